/*
 * Replacement server (see StubServer): work orders (process instances, the repair and workflow
 * pages), patrol locations, devices and tasks, visit work orders, the park's staff and companies.
 * Data: the "worklist_*" keys of seed-worklist.json; a company's work orders carry its company_id.
 */
package com.solnevex.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static com.solnevex.stub.StubServer.DATA;
import static com.solnevex.stub.StubServer.api;
import static com.solnevex.stub.StubServer.find;
import static com.solnevex.stub.StubServer.page;

class WorklistApi {
    private static final AtomicInteger NEXT = new AtomicInteger(1000);
    private static final String[] PATROL_STATES = {"待巡更", "巡更中", "已完成", "已终止"};

    static void register() {
        workOrders();
        patrol();
        visitOrders();
    }

    private static JSONArray data(String key) {
        return DATA.getJSONArray(key);
    }

    private static String id(String prefix) {
        return prefix + NEXT.incrementAndGet();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int intOf(String s, int def) {
        return empty(s) ? def : Integer.parseInt(s.trim());
    }

    // ---------------------------------------------------------------- work orders

    private static void workOrders() {
        api("/api/pms_repairs/GetProcessInstance", req -> {
            req.user();
            int status = intOf(req.get("status"), -1);
            int priority = intOf(req.get("priority"), -1);
            String keyword = req.get("keyword");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject item : instances()) {
                if ((status == -1 || item.getIntValue("status") == status)
                        && (priority == -1 || item.getIntValue("priority") == priority)
                        && (empty(keyword) || matches(item, keyword.trim()))) {
                    rows.add(item);
                }
            }
            return workPage(rows, req);
        });
        api("/api/wf_process_instance/GetUserInstance", req -> {
            String me = req.user().getString("user_id");
            int state = intOf(req.get("state"), -1);
            if (state < 1 || state > 3) {
                throw new StubServer.Fail(1, "未知的工单状态");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject item : instances()) {
                boolean in = state == 1 ? me.equals(item.getString("created_user_id"))
                        : state == 2 ? item.getIntValue("status") == 1 && me.equals(item.getString("todo_user_id"))
                        : item.getJSONArray("done_user_ids").contains(me);
                if (in) {
                    rows.add(item);
                }
            }
            return workPage(rows, req);
        });
        api("/api/wf_process_mainifest/GetProcessTree", req -> data("worklist_process_tree"));
        api("/api/park_org/GetTreeList", req -> data("worklist_org_tree"));
        // the repair form page posts here
        api("/api/pms_repairs/AddRepair", req -> {
            JSONObject me = req.user();
            JSONObject process = process(req.get("process_id"));
            if (process == null) {
                throw new StubServer.Fail(1, "流程不存在");
            }
            if (empty(req.get("description"))) {
                throw new StubServer.Fail(1, "请填写报修内容");
            }
            JSONObject item = new JSONObject();
            String n = id("");
            item.put("instance_id", "i" + n);
            item.put("instance_code", "BX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + n);
            item.put("instance_sn", "sn" + n);
            item.put("process_id", process.getString("id"));
            item.put("process_name", process.getString("text"));
            item.put("node_name", "待受理");
            item.put("third_config", "repair");
            item.put("description", req.get("description"));
            item.put("created_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            item.put("created_user_id", me.getString("user_id"));
            item.put("created_user_name", me.getString("user_name"));
            item.put("status", 1);
            item.put("priority", intOf(req.get("priority"), 0));
            item.put("todo_user_id", me.getString("user_id"));
            item.put("done_user_ids", new JSONArray());
            item.put("park_id", me.getString("park_id"));
            data("worklist_instances").add(item);
            return item;
        });
        // the workflow pages post here: the current handler completes the order
        api("/api/wf_process_instance/Handle", req -> {
            String me = req.user().getString("user_id");
            JSONObject item = find(data("worklist_instances"), "instance_id", req.get("instance_id"));
            if (item == null) {
                throw new StubServer.Fail(1, "工单不存在");
            }
            if (item.getIntValue("status") != 1 || !me.equals(item.getString("todo_user_id"))) {
                throw new StubServer.Fail(1, "当前无需您办理该工单");
            }
            item.put("status", 2);
            item.put("node_name", "已完成");
            item.put("todo_user_id", null);
            item.getJSONArray("done_user_ids").add(me);
            return item;
        });
        page("/v2/app.html/workorder/repair", req -> {
            JSONObject process = process(req.get("process_id"));
            if (process == null) {
                return html("报修", "<p>流程不存在</p>");
            }
            return html(process.getString("text"), "<p>流程：" + process.getString("text") + "</p>"
                    + "<textarea id='d' placeholder='报修内容'></textarea>"
                    + "<select id='p'><option value='0'>一般</option><option value='1'>紧急</option><option value='2'>非常紧急</option></select>"
                    + "<button onclick=\"post('/api/pms_repairs/AddRepair','process_id=" + process.getString("id")
                    + "&priority='+p.value+'&description='+encodeURIComponent(d.value))\">提交</button>", req.get("token"));
        });
        page("/v2/app.html/workorder/workflow", req -> flowPage(req.get("instance_id"), req.get("token")));
        page("/Workflow/FlowAudit", req -> flowPage(req.get("keyValue"), req.get("token")));
    }

    private static List<JSONObject> instances() {
        List<JSONObject> list = data("worklist_instances").toJavaList(JSONObject.class);
        list.sort((a, b) -> b.getString("created_time").compareTo(a.getString("created_time")));
        return list;
    }

    private static boolean matches(JSONObject item, String keyword) {
        for (String field : new String[]{"instance_code", "process_name", "node_name", "created_user_name"}) {
            if (String.valueOf(item.getString(field)).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject workPage(List<JSONObject> rows, StubServer.Req req) {
        int page = intOf(req.get("page"), 1);
        int size = intOf(req.get("page_size"), 10);
        JSONObject reply = new JSONObject();
        reply.put("pageCount", (rows.size() + size - 1) / size);
        reply.put("total", rows.size());
        int from = Math.min(rows.size(), (page - 1) * size);
        reply.put("items", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)))));
        return reply;
    }

    private static JSONObject process(String id) {
        for (int i = 0; i < data("worklist_process_tree").size(); i++) {
            JSONObject child = find(data("worklist_process_tree").getJSONObject(i).getJSONArray("children"), "id", id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static String flowPage(String instanceId, String token) {
        JSONObject item = find(data("worklist_instances"), "instance_id", instanceId);
        if (item == null) {
            return html("工单详情", "<p>工单不存在</p>");
        }
        String body = "<p>工单编号：" + item.getString("instance_code") + "</p><p>流程：" + item.getString("process_name")
                + "</p><p>当前节点：" + item.getString("node_name") + "</p><p>申请人：" + item.getString("created_user_name") + "</p>";
        if (item.getIntValue("status") == 1) {
            body += "<button onclick=\"post('/api/wf_process_instance/Handle','instance_id=" + instanceId + "')\">办理完成</button>";
        }
        return html("工单详情", body, token);
    }

    private static String html(String title, String body) {
        return html(title, body, "");
    }

    /** A page whose post(path, form) sends the form with the token, then returns to the app. */
    private static String html(String title, String body, String token) {
        return "<html><head><meta charset='utf-8'><title>" + title + "</title><script>"
                + "function post(path,form){fetch(path,{method:'POST',headers:{'Content-Type':'application/x-www-form-urlencoded','token':'"
                + token + "'},body:form}).then(function(r){return r.json()}).then(function(j){"
                + "if(j.repCode==0){if(window.android)android.finishWork()}else alert(j.repMsg)})}"
                + "</script></head><body>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- patrol

    private static void patrol() {
        api("/api/pms_patrol/GetLocationTree", req -> {
            req.user();
            return children(null, "true".equals(req.get("with_device")));
        });
        api("/api/pms_patrol/AppendLocation", req -> {
            JSONObject me = req.user();
            String name = req.get("location_name");
            if (empty(name) || name.length() > 50) {
                throw new StubServer.Fail(1, "地点名称须为1到50个字");
            }
            String parent = empty(req.get("parent_id")) ? null : req.get("parent_id");
            if (parent != null && find(data("worklist_locations"), "id", parent) == null) {
                throw new StubServer.Fail(1, "上级地点不存在");
            }
            JSONObject location = new JSONObject();
            location.put("id", id("L"));
            location.put("parent_id", parent);
            location.put("text", name);
            location.put("remark", req.get("remark"));
            location.put("park_id", empty(req.get("park_id")) ? me.getString("park_id") : req.get("park_id"));
            data("worklist_locations").add(location);
            return location;
        });
        api("/api/pms_patrol/GetDeviceList", req -> {
            req.user();
            JSONArray devices = new JSONArray();
            for (int i = 0; i < data("worklist_devices").size(); i++) {
                devices.add(device(data("worklist_devices").getJSONObject(i)));
            }
            JSONObject reply = new JSONObject();
            reply.put("devices", devices);
            reply.put("found", data("worklist_found_devices"));
            return reply;
        });
        api("/api/pms_patrol/AppendDevice", req -> {
            JSONObject me = req.user();
            location(req.get("location_id"));
            String sn = req.get("device_sn");
            if (empty(sn) || empty(req.get("device_name"))) {
                throw new StubServer.Fail(1, "设备名称和编号不能为空");
            }
            if (find(data("worklist_devices"), "device_sn", sn) != null) {
                throw new StubServer.Fail(1, "该设备已添加");
            }
            JSONObject device = new JSONObject();
            device.put("device_id", id("D"));
            device.put("device_name", req.get("device_name"));
            device.put("device_sn", sn);
            device.put("device_battery", intOf(req.get("device_battery"), 0));
            device.put("device_type", req.get("device_type"));
            device.put("location_id", req.get("location_id"));
            device.put("park_id", empty(req.get("park_id")) ? me.getString("park_id") : req.get("park_id"));
            data("worklist_devices").add(device);
            data("worklist_found_devices").remove(find(data("worklist_found_devices"), "device_sn", sn));
            return device(device);
        });
        api("/api/pms_patrol/UpdateDevice", req -> {
            req.user();
            JSONObject device = find(data("worklist_devices"), "device_id", req.get("device_id"));
            if (device == null) {
                throw new StubServer.Fail(1, "设备不存在");
            }
            location(req.get("location_id"));
            device.put("location_id", req.get("location_id"));
            return device(device);
        });
        api("/api/pms_patrol/GetPatrolTask", req -> records(req.user().getString("user_id"), true));
        api("/api/pms_patrol/GetPatrolRecord", req -> records(req.user().getString("user_id"), false));
        api("/api/pms_patrol/PatrolAbort", req -> {
            String me = req.user().getString("user_id");
            JSONObject record = find(data("worklist_patrol_records"), "record_id", req.get("record_id"));
            if (record == null || !me.equals(record.getString("user_id"))) {
                throw new StubServer.Fail(1, "巡更任务不存在");
            }
            if (record.getIntValue("status") > 1) {
                throw new StubServer.Fail(1, "该任务已结束");
            }
            if (empty(req.get("abort_reason"))) {
                throw new StubServer.Fail(1, "请填写终止原因");
            }
            record.put("status", 3);
            record.put("abort_reason", req.get("abort_reason"));
            return null;
        });
    }

    /** The location tree under a parent (null: the top), with the devices as leaves if asked. */
    private static JSONArray children(String parent, boolean withDevice) {
        JSONArray nodes = new JSONArray();
        for (int i = 0; i < data("worklist_locations").size(); i++) {
            JSONObject location = data("worklist_locations").getJSONObject(i);
            if (parent == null ? location.getString("parent_id") == null : parent.equals(location.getString("parent_id"))) {
                JSONObject node = new JSONObject();
                node.put("id", location.getString("id"));
                node.put("parentId", parent);
                node.put("text", location.getString("text"));
                JSONArray children = children(location.getString("id"), withDevice);
                if (withDevice) {
                    for (int j = 0; j < data("worklist_devices").size(); j++) {
                        JSONObject device = data("worklist_devices").getJSONObject(j);
                        if (location.getString("id").equals(device.getString("location_id"))) {
                            JSONObject leaf = new JSONObject();
                            leaf.put("id", device.getString("device_id"));
                            leaf.put("parentId", location.getString("id"));
                            leaf.put("text", device.getString("device_name"));
                            leaf.put("children", new JSONArray());
                            children.add(leaf);
                        }
                    }
                }
                node.put("children", children);
                nodes.add(node);
            }
        }
        return nodes;
    }

    private static JSONObject location(String id) throws StubServer.Fail {
        JSONObject location = find(data("worklist_locations"), "id", id);
        if (location == null) {
            throw new StubServer.Fail(1, "设备位置不存在");
        }
        return location;
    }

    private static JSONObject device(JSONObject stored) {
        JSONObject device = (JSONObject) stored.clone();
        JSONObject location = find(data("worklist_locations"), "id", stored.getString("location_id"));
        device.put("location_name", location == null ? "" : location.getString("text"));
        return device;
    }

    private static JSONArray records(String userId, boolean openOnly) {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < data("worklist_patrol_records").size(); i++) {
            JSONObject record = data("worklist_patrol_records").getJSONObject(i);
            if (userId.equals(record.getString("user_id")) && (!openOnly || record.getIntValue("status") <= 1)) {
                JSONObject row = (JSONObject) record.clone();
                row.put("status_name", PATROL_STATES[record.getIntValue("status")]);
                rows.add(row);
            }
        }
        return rows;
    }

    // ---------------------------------------------------------------- visit work orders, staff, companies

    private static void visitOrders() {
        String base = "/gateway/solnevex-system/api/visitWorkOrder/";
        api(base + "addOrder", req -> {
            JSONObject me = req.user();
            JSONObject order = new JSONObject();
            order.put("id", id("v"));
            order.put("companyId", empty(req.get("companyId")) ? "0" : req.get("companyId"));
            if (empty(req.get("companyName"))) {
                throw new StubServer.Fail(1, "请输入企业名称");
            }
            order.put("companyName", req.get("companyName"));
            fill(order, req);
            order.put("status", 0);
            order.put("createUserId", me.getString("user_id"));
            data("worklist_visit_orders").add(order);
            return shown(order);
        });
        api(base + "updateOrder", req -> {
            req.user();
            JSONObject order = order(req.get("id"));
            fill(order, req);
            return shown(order);
        });
        api(base + "getOrderModel", req -> {
            req.user();
            return shown(order(req.get("id")));
        });
        api(base + "getVisitWorkOrderPage", req -> {
            String me = req.user().getString("user_id");
            JSONArray rows = new JSONArray();
            for (int i = data("worklist_visit_orders").size() - 1; i >= 0; i--) {
                JSONObject order = shown(data("worklist_visit_orders").getJSONObject(i));
                if (("1".equals(req.get("isGetHandleSelf")) && !me.equals(order.getString("handleUserId")))
                        || !between(order.getString("visitTime"), req.get("ge_visitTime"), req.get("le_visitTime"))
                        || !between(order.getString("deadlineTime"), req.get("ge_deadlineTime"), req.get("le_deadlineTime"))
                        || !like(order.getString("companyName"), req.get("like_companyName"))
                        || !like(order.getString("handleUserName"), req.get("like_handleUserName"))) {
                    continue;
                }
                rows.add(order);
            }
            return StubServer.pageOf(rows, intOf(req.get("pageNo"), 1), intOf(req.get("pageSize"), 20));
        });
        api("/api/park_user/GetParkUserList", req -> {
            String park = empty(req.get("park_id")) ? req.user().getString("park_id") : req.get("park_id");
            req.user();
            JSONArray users = new JSONArray();
            for (int i = 0; i < data("users").size(); i++) {
                JSONObject user = data("users").getJSONObject(i);
                if (park.equals(user.getString("park_id"))) {
                    JSONObject shown = new JSONObject();
                    shown.put("user_id", user.getString("user_id"));
                    shown.put("user_name", user.getString("user_name"));
                    shown.put("user_account", user.getString("user_account"));
                    users.add(shown);
                }
            }
            return users;
        });
    }

    /** The fields an order is created and edited with, checked as the form checks them. */
    private static void fill(JSONObject order, StubServer.Req req) throws StubServer.Fail {
        JSONObject handler = find(data("users"), "user_id", req.get("handleUserId"));
        if (handler == null) {
            throw new StubServer.Fail(1, "请选择处理人");
        }
        for (String field : new String[]{"serviceName", "visitTime", "deadlineTime", "followUpMatter"}) {
            if (empty(req.get(field))) {
                throw new StubServer.Fail(1, "请填写" + field);
            }
        }
        if (req.get("followUpMatter").length() > 600) {
            throw new StubServer.Fail(1, "跟进事项不能超过600字");
        }
        order.put("handleUserId", req.get("handleUserId"));
        order.put("serviceName", req.get("serviceName"));
        order.put("visitTime", req.get("visitTime").substring(0, 10));
        order.put("deadlineTime", req.get("deadlineTime").substring(0, 10));
        order.put("followUpMatter", req.get("followUpMatter"));
    }

    private static JSONObject order(String id) throws StubServer.Fail {
        JSONObject order = find(data("worklist_visit_orders"), "id", id);
        if (order == null) {
            throw new StubServer.Fail(1, "走访工单不存在");
        }
        return order;
    }

    /** The order with its handler's name and phone, and overdue (2) when open past its deadline. */
    private static JSONObject shown(JSONObject order) {
        JSONObject shown = (JSONObject) order.clone();
        JSONObject handler = find(data("users"), "user_id", order.getString("handleUserId"));
        shown.put("handleUserName", handler == null ? "" : handler.getString("user_name"));
        shown.put("handleUserTel", handler == null ? "" : handler.getString("user_account"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (order.getIntValue("status") == 0 && order.getString("deadlineTime").compareTo(today) < 0) {
            shown.put("status", 2);
        }
        return shown;
    }

    private static boolean between(String day, String from, String to) {
        return (empty(from) || day.compareTo(from) >= 0) && (empty(to) || day.compareTo(to) <= 0);
    }

    private static boolean like(String value, String part) {
        return empty(part) || (value != null && value.contains(part.trim()));
    }
}
