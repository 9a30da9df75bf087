/*
 * Replacement server (see StubServer): enterprise visits (the companies to visit, added by users
 * and visited once a visit date is given; the store of visit records, which a park company's
 * records are read from by its companyId) and the industry label tree.
 */
package com.solnevex.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.solnevex.stub.StubServer.DATA;
import static com.solnevex.stub.StubServer.api;

class EnterpriseVisitApi {
    private static final String BASE = "/gateway/solnevex-system/api/companyVisitRecord/";

    static void register() {
        api("/gateway/solnevex-system/api/dictsValues/getDictsValuesTree", req -> {
            JSONArray tree = DATA.getJSONObject("enterprise_dicts").getJSONArray(req.get("eq_typeCode"));
            return tree != null ? tree : new JSONArray();
        });
        api(BASE + "getVisitCompanyAmount", req -> {
            req.user();
            int visited = 0;
            int unVisited = 0;
            for (Object o : records()) {
                if (isEmpty(((JSONObject) o).getString("visitTime"))) {
                    unVisited++;
                } else {
                    visited++;
                }
            }
            JSONObject amount = new JSONObject();
            amount.put("visitCount", visited);
            amount.put("unVisitCount", unVisited);
            return amount;
        });
        api(BASE + "addCompanyVisitRecord", req -> {
            JSONObject user = req.user();
            if (isEmpty(req.get("companyName"))) {
                throw new StubServer.Fail(1, "企业名称不能为空");
            }
            JSONObject record = new JSONObject();
            record.put("id", "V" + (records().size() + 1));
            for (String key : new String[]{"companyId", "companyName", "contactName", "contactTel", "visitTime", "visitContent"}) {
                record.put(key, req.get(key) == null ? "" : req.get(key).trim());
            }
            JSONArray labels = req.json.getJSONArray("labels");
            record.put("labels", labels != null ? labels : new JSONArray());
            record.put("addUserId", user.getString("user_id"));
            record.put("addUserName", user.getString("user_name"));
            record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            records().add(record);
            return record;
        });
        // type "0": added by me, "1": visited, "2": not visited; the query form's filters
        // (visit dates between startTime and endTime, parts of the company and adding user's names)
        api(BASE + "getCompanyVisitRecordList", req -> {
            JSONObject user = req.user();
            String type = req.get("type");
            String start = req.get("startTime");
            String end = req.get("endTime");
            JSONArray list = new JSONArray();
            for (int i = records().size() - 1; i >= 0; i--) {
                JSONObject r = records().getJSONObject(i);
                String visitTime = r.getString("visitTime");
                boolean keep = ("0".equals(type) ? user.getString("user_id").equals(r.getString("addUserId")) : true)
                        && (!"1".equals(type) || !isEmpty(visitTime))
                        && (!"2".equals(type) || isEmpty(visitTime))
                        && (isEmpty(start) || !isEmpty(visitTime) && visitTime.compareTo(start) >= 0)
                        && (isEmpty(end) || !isEmpty(visitTime) && visitTime.compareTo(end) <= 0)
                        && (isEmpty(req.get("companyName")) || r.getString("companyName").contains(req.get("companyName").trim()))
                        && (isEmpty(req.get("userName")) || r.getString("addUserName").contains(req.get("userName").trim()));
                if (keep) {
                    list.add(r);
                }
            }
            return list;
        });
    }

    private static JSONArray records() {
        return DATA.getJSONArray("enterprise_visit_records");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
