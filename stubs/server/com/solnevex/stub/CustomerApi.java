/*
 * Replacement server (see StubServer): park companies (list, details, business information, and
 * their work orders and visit records, read by company from the work-order and visit stores),
 * month cards, buildings and their enterprise operation figures, and the marketing customers with
 * their reservations.
 */
package com.solnevex.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import static com.solnevex.stub.StubServer.DATA;
import static com.solnevex.stub.StubServer.api;
import static com.solnevex.stub.StubServer.find;
import static com.solnevex.stub.StubServer.pageOf;

class CustomerApi {
    static void register() {
        api("/gateway/solnevex-system/api/company/getParkCompanyPage", req -> {
            String name = req.get("like_companyName");
            String building = req.get("buildingId");
            JSONArray rows = new JSONArray();
            for (Object o : DATA.getJSONArray("customer_companies")) {
                JSONObject c = (JSONObject) o;
                if ((name == null || c.getString("companyName").contains(name)) && inBuilding(c, building)) {
                    rows.add(c);
                }
            }
            return pageOf(rows, num(req.get("pageNo"), 1), num(req.get("pageSize"), 10));
        });
        api("/gateway/solnevex-system/api/company/getParkCompanyDetails", req -> company(req.get("id")));
        api("/gateway/solnevex-system/api/company/getCompanyPropertyTypes", req -> {
            String companyId = company(req.get("companyId")).getString("id");
            JSONArray types = new JSONArray();
            for (Object o : DATA.getJSONArray("customer_property_types")) {
                JSONObject type = (JSONObject) ((JSONObject) o).clone();
                type.put("propertydata_count", businessInfo(companyId, type.getString("property_type")).size());
                types.add(type);
            }
            return types;
        });
        api("/gateway/solnevex-system/api/company/getCompanyBusinessInfoList",
                req -> businessInfo(company(req.get("companyId")).getString("id"), req.get("subType")));
        api("/api/wf_process_instance/GetCustomerInstance", req -> {
            JSONArray items = ofCompany("worklist_instances", "company_id", company(req.get("id")).getString("id"));
            JSONObject page = pageOf(items, num(req.get("page"), 1), num(req.get("page_size"), 10));
            JSONObject list = new JSONObject();
            list.put("pageCount", page.get("totalPage"));
            list.put("items", page.get("rows"));
            return list;
        });
        api("/gateway/solnevex-system/api/companyVisitRecord/getCompanyVisitRecordPage", req -> {
            JSONArray rows = new JSONArray();
            for (Object o : ofCompany("enterprise_visit_records", "companyId", company(req.get("companyId")).getString("id"))) {
                JSONObject visit = (JSONObject) o;
                JSONObject row = new JSONObject();
                row.put("userName", visit.get("addUserName"));
                row.put("visitTime", visit.get("visitTime"));
                row.put("content", visit.get("visitContent"));
                rows.add(row);
            }
            return pageOf(rows, num(req.get("pageNo"), 1), num(req.get("pageSize"), 10));
        });
        api("/api/pms_month_card/GetMonthCardList", req -> DATA.getJSONArray("customer_month_cards"));
        api("/api/pms_base_buildings/GetBuildingsTree", req -> DATA.getJSONArray("customer_buildings"));
        api("/api/pms_base_buildings/GetEnterpriseOperation", req -> {
            long since = System.currentTimeMillis() - new long[]{7, 30, 90}[num(req.get("type"), 0)] * 24L * 3600 * 1000;
            int companies = 0, settled = 0, orders = 0;
            for (Object o : DATA.getJSONArray("customer_companies")) {
                JSONObject c = (JSONObject) o;
                if (!inBuilding(c, req.get("building_id"))) {
                    continue;
                }
                companies++;
                if (time(c.getString("settleTime")) >= since) {
                    settled++;
                }
                for (Object w : ofCompany("worklist_instances", "company_id", c.getString("id"))) {
                    if (time(((JSONObject) w).getString("created_time")) >= since) {
                        orders++;
                    }
                }
            }
            JSONObject figures = new JSONObject();
            figures.put("companyCount", companies);
            figures.put("settledCount", settled);
            figures.put("workOrderCount", orders);
            return figures;
        });
        api("/api/national_markting/GetCustomerList", req -> {
            String userId = req.user().getString("user_id");
            JSONArray list = new JSONArray();
            for (Object o : DATA.getJSONArray("customer_marketing")) {
                if ("1".equals(req.get("is_all")) || userId.equals(((JSONObject) o).getString("user_id"))) {
                    list.add(o);
                }
            }
            return list;
        });
        api("/api/national_markting/GetReserveDetail", req -> {
            for (Object o : DATA.getJSONArray("customer_marketing")) {
                JSONObject room = find(((JSONObject) o).getJSONArray("rooms"), "reserve_id", req.get("reserve_id"));
                if (room != null && room.getString("intention_id").equals(req.get("intention_id"))) {
                    return room;
                }
            }
            throw new StubServer.Fail(1, "预定信息不存在");
        });
    }

    static JSONObject company(String id) throws StubServer.Fail {
        JSONObject company = find(DATA.getJSONArray("customer_companies"), "id", id);
        if (company == null) {
            throw new StubServer.Fail(1, "企业不存在");
        }
        return company;
    }

    /** A building id of null, "" or "0" means every building. */
    static boolean inBuilding(JSONObject company, String building) {
        return building == null || building.isEmpty() || "0".equals(building) || building.equals(company.getString("buildingId"));
    }

    static JSONArray businessInfo(String companyId, String subType) {
        JSONArray rows = new JSONArray();
        for (Object o : ofCompany("customer_business_info", "companyId", companyId)) {
            if (((JSONObject) o).getString("subType").equals(subType)) {
                rows.add(o);
            }
        }
        return rows;
    }

    static JSONArray ofCompany(String key, String field, String companyId) {
        JSONArray rows = new JSONArray();
        for (Object o : DATA.getJSONArray(key)) {
            if (companyId.equals(((JSONObject) o).getString(field))) {
                rows.add(o);
            }
        }
        return rows;
    }

    static int num(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static long time(String value) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
