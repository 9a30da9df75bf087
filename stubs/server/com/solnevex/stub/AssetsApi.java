/*
 * Replacement server (see StubServer): asset inspection (plans, the task assets to inspect,
 * their results and the counts of the inspection home) and asset work (repair) records.
 */
package com.solnevex.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static com.solnevex.stub.StubServer.DATA;
import static com.solnevex.stub.StubServer.api;
import static com.solnevex.stub.StubServer.find;

class AssetsApi {
    private static final String BASE = "/gateway/solnevex-assets/api/";

    static void register() {
        // each user's asset role travels with the user, so the login hands it to the app
        JSONObject roles = DATA.getJSONObject("assets_auth_types");
        for (Object o : DATA.getJSONArray("users")) {
            JSONObject user = (JSONObject) o;
            user.put("assetsAuthType", roles.getIntValue(user.getString("user_id")));
        }
        api(BASE + "statistics/getInspectionPlanCount", req -> {
            req.user();
            return DATA.getJSONArray("assets_plans").size();
        });
        api(BASE + "statistics/getInspectionPlanTaskCount", req -> userTasks(req.user()).size());
        api(BASE + "statistics/getInspectionPlanMissedPatrolCount", req -> {
            req.user();
            return missedTasks().size();
        });
        api(BASE + "parkInspectionPlan/getParkInspectionPlanList", req -> {
            req.user();
            JSONArray list = new JSONArray();
            for (Object o : DATA.getJSONArray("assets_plans")) {
                JSONObject plan = (JSONObject) ((JSONObject) o).clone();
                StringBuilder names = new StringBuilder();
                for (Object id : plan.getJSONArray("userIds")) {
                    JSONObject u = find(DATA.getJSONArray("users"), "user_id", (String) id);
                    names.append(names.length() > 0 ? "、" : "").append(u != null ? u.getString("user_name") : id);
                }
                int count = 0;
                for (Object t : DATA.getJSONArray("assets_tasks")) {
                    if (plan.getString("id").equals(((JSONObject) t).getString("planId"))) {
                        count++;
                    }
                }
                plan.put("userNames", names.toString());
                plan.put("assetsCount", count);
                list.add(plan);
            }
            return list;
        });
        api(BASE + "parkTaskAssets/getUserTaskList", req -> userTasks(req.user()));
        api(BASE + "parkTaskAssets/getMissedPatrolList", req -> {
            req.user();
            return missedTasks();
        });
        api(BASE + "parkTaskAssets/updateParkTaskAssets", req -> {
            JSONObject user = req.user();
            JSONObject task = find(DATA.getJSONArray("assets_tasks"), "id", req.get("id"));
            if (task == null) {
                throw new StubServer.Fail(1, "巡检任务不存在");
            }
            if (task.getIntValue("status") != 0) {
                throw new StubServer.Fail(1, "该资产已巡检");
            }
            JSONArray items = req.json.getJSONArray("maintainArray");
            if (items == null || items.isEmpty()) {
                throw new StubServer.Fail(1, "没有巡检项目");
            }
            for (Object o : items) {
                String result = ((JSONObject) o).getString("result");
                if (result == null || result.isEmpty()) {
                    throw new StubServer.Fail(1, "请完成所有巡检项目");
                }
            }
            task.put("maintainArray", items);
            task.put("status", 1);
            task.put("picUserId", user.getString("user_id"));
            task.put("picUserName", user.getString("user_name"));
            task.put("inspectTime", now());
            return null;
        });
        api(BASE + "assetsRecord/getAssetsRecordList", req -> {
            req.user();
            JSONArray list = new JSONArray();
            for (Object o : DATA.getJSONArray("assets_records")) {
                JSONObject a = (JSONObject) o;
                String code = req.get("assetsCode");
                if (code == null || code.equalsIgnoreCase(a.getString("assetsCode"))) {
                    list.add(assets(a.getString("id")));
                }
            }
            return list;
        });
        api(BASE + "assetsWorkList/getRepairResultList", req -> DATA.getJSONArray("assets_repair_results"));
        api(BASE + "assetsWorkList/getRepairUserList", req -> {
            req.user();
            JSONArray list = new JSONArray();
            for (Object o : DATA.getJSONArray("users")) {
                JSONObject u = new JSONObject();
                u.put("user_id", ((JSONObject) o).getString("user_id"));
                u.put("user_name", ((JSONObject) o).getString("user_name"));
                list.add(u);
            }
            return list;
        });
        api(BASE + "assetsWorkList/addAssetsWorkList", req -> {
            JSONObject user = req.user();
            JSONArray ids = req.json.getJSONArray("assetsIds");
            if (ids == null || ids.isEmpty()) {
                throw new StubServer.Fail(1, "请选择资产");
            }
            for (Object id : ids) {
                if (find(DATA.getJSONArray("assets_records"), "id", (String) id) == null) {
                    throw new StubServer.Fail(1, "资产不存在");
                }
            }
            if (req.get("content") == null || req.get("content").trim().isEmpty()) {
                throw new StubServer.Fail(1, "请输入维修内容");
            }
            if (!Arrays.asList("待维修", "维修中", "已完成").contains(req.get("state"))) {
                throw new StubServer.Fail(1, "状态不正确");
            }
            JSONObject work = (JSONObject) req.json.clone();
            work.put("id", "W" + (DATA.getJSONArray("assets_work_lists").size() + 1));
            work.put("createUserId", user.getString("user_id"));
            work.put("createTime", now());
            DATA.getJSONArray("assets_work_lists").add(work);
            return work;
        });
    }

    /** Tasks still open whose deadline has not passed, in the plans the user inspects for. */
    private static JSONArray userTasks(JSONObject user) {
        JSONArray list = new JSONArray();
        for (Object o : DATA.getJSONArray("assets_tasks")) {
            JSONObject t = (JSONObject) o;
            JSONObject plan = find(DATA.getJSONArray("assets_plans"), "id", t.getString("planId"));
            if (t.getIntValue("status") == 0 && t.getString("endTime").compareTo(now()) >= 0
                    && plan.getJSONArray("userIds").contains(user.getString("user_id"))) {
                list.add(task(t));
            }
        }
        return list;
    }

    /** Tasks still open whose deadline has passed. */
    private static JSONArray missedTasks() {
        JSONArray list = new JSONArray();
        for (Object o : DATA.getJSONArray("assets_tasks")) {
            JSONObject t = (JSONObject) o;
            if (t.getIntValue("status") == 0 && t.getString("endTime").compareTo(now()) < 0) {
                list.add(task(t));
            }
        }
        return list;
    }

    /** A task as the app reads it: with its plan's name and its asset (and the asset's type). */
    private static JSONObject task(JSONObject t) {
        JSONObject task = (JSONObject) t.clone();
        task.put("planName", find(DATA.getJSONArray("assets_plans"), "id", t.getString("planId")).getString("planName"));
        task.put("assetsRecordResp", assets(t.getString("assetsId")));
        return task;
    }

    private static JSONObject assets(String id) {
        JSONObject assets = (JSONObject) find(DATA.getJSONArray("assets_records"), "id", id).clone();
        assets.put("assetsType", find(DATA.getJSONArray("assets_types"), "id", assets.getString("typeId")));
        return assets;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
