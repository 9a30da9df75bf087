/*
 * Replacement server (see StubServer): decoration licences and inspections, renovation /
 * construction passes, car passes and parking orders, and stopped parking cards.
 * Data: seed-decoration-parking.json.
 */
package com.solnevex.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import static com.solnevex.stub.StubServer.DATA;
import static com.solnevex.stub.StubServer.api;
import static com.solnevex.stub.StubServer.find;

class DecorationParkingApi {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String ULTRALIGHT = "/gateway/solnevex-ultralight/api";

    static void register() {
        // ---- decoration licences and inspections
        api("/api/VisitorConstructionApply/GetLicenceDetailsAsync", req -> {
            JSONObject licence = licenceByCode(req.get("licence_code"));
            if (licence.getString("licence_end").compareTo(now()) < 0) {
                throw new StubServer.Fail(2, "此装修许可证已过期");
            }
            JSONObject shown = new JSONObject();
            for (String key : new String[]{"licence_id", "licence_code", "licence_start", "licence_end", "room_name"}) {
                shown.put(key, licence.get(key));
            }
            return shown;
        });
        api("/api/pms_decoration/GetLicenceDetail", req -> {
            JSONObject licence = find(licences(), "licence_id", req.get("licence_id"));
            if (licence == null) {
                throw new StubServer.Fail(1, "许可证不存在");
            }
            JSONObject detail = new JSONObject();
            detail.put("licence_type", licence.get("licence_type"));
            detail.put("releated_manual", licence.get("releated_manual"));
            detail.put("releated_decoration_process", licence.get("releated_decoration_process"));
            return detail;
        });
        api("/api/pms_decoration/GetMyInspectionList", req -> {
            String userId = req.user().getString("user_id");
            String status = req.get("status");
            JSONArray rows = new JSONArray();
            for (int i = inspections().size() - 1; i >= 0; i--) {
                JSONObject row = inspections().getJSONObject(i);
                if (userId.equals(row.getString("user_id"))
                        && (status == null || "全部".equals(status) || status.equals(row.getString("status")))) {
                    rows.add(row);
                }
            }
            return rows;
        });
        api("/api/pms_decoration/GetInspectionList", req -> {
            req.user();
            JSONObject licence = find(licences(), "licence_id", req.get("licence_id"));
            String code = licence != null ? licence.getString("licence_code") : licenceByCode(req.get("licence_code")).getString("licence_code");
            JSONArray rows = new JSONArray();
            for (int i = inspections().size() - 1; i >= 0; i--) {
                if (code.equals(inspections().getJSONObject(i).getString("licence_code"))) {
                    rows.add(inspections().getJSONObject(i));
                }
            }
            return rows;
        });
        api("/api/pms_decoration/AddInspection", req -> {
            JSONObject user = req.user();
            JSONObject licence = licenceByCode(req.get("licence_code"));
            String status = req.get("status");
            if (!"正常".equals(status) && !"异常待处理".equals(status) && !"异常已处理".equals(status)) {
                throw new StubServer.Fail(1, "请选择巡检状态");
            }
            JSONObject row = new JSONObject();
            row.put("inspection_id", "I" + UUID.randomUUID().toString().substring(0, 8));
            row.put("user_id", user.getString("user_id"));
            row.put("user_name", user.getString("user_name"));
            row.put("user_dept", DATA.getJSONObject("decoration_depts").getString(user.getString("user_id")));
            row.put("licence_code", licence.getString("licence_code"));
            row.put("room_names", licence.getString("room_name"));
            row.put("status", status);
            for (String key : new String[]{"description", "concealed", "rectification", "img_path"}) {
                row.put(key, req.get(key) == null ? "" : req.get(key));
            }
            row.put("inspection_time", now());
            row.put("modify_time", now());
            inspections().add(row);
            return row.getString("inspection_id");
        });
        api("/api/pms_decoration/UpdateInspection", req -> {
            req.user();
            JSONObject row = find(inspections(), "inspection_id", req.get("inspection_id"));
            if (row == null) {
                throw new StubServer.Fail(1, "巡检记录不存在");
            }
            if (req.get("rectification") == null || req.get("rectification").isEmpty()) {
                throw new StubServer.Fail(1, "处理结果不能为空");
            }
            row.put("rectification", req.get("rectification"));
            row.put("status", req.get("status"));
            row.put("modify_time", now());
            return null;
        });

        // ---- renovation (0) and construction (1) passes
        api("/api/VisitorConstructionApply/GetPassList", req -> {
            req.user();
            JSONArray rows = new JSONArray();
            for (int i = passes().size() - 1; i >= 0; i--) {
                JSONObject row = passes().getJSONObject(i);
                if (row.getString("construction_type").equals(req.get("construction_type"))
                        && row.getString("audit_status").equals(req.get("audit_status"))) {
                    rows.add(row);
                }
            }
            return rows;
        });
        api("/api/VisitorConstructionApply/AddPass", req -> {
            JSONObject user = req.user();
            for (String key : new String[]{"start_time", "end_time", "create_user_name", "phone", "construction_site"}) {
                if (req.get(key) == null || req.get(key).trim().isEmpty()) {
                    throw new StubServer.Fail(1, "请填写完整的申请信息");
                }
            }
            if (req.get("end_time").compareTo(req.get("start_time")) < 0) {
                throw new StubServer.Fail(1, "结束日期不能早于开始日期");
            }
            JSONArray users = req.json.getJSONArray("users");
            if (users == null || users.isEmpty()) {
                throw new StubServer.Fail(1, "请添加人员");
            }
            JSONObject row = new JSONObject();
            row.putAll(req.json);
            row.put("pass_id", "R" + UUID.randomUUID().toString().substring(0, 8));
            row.put("audit_status", 0);
            row.put("created_user_id", user.getString("user_id"));
            passes().add(row);
            return row.getString("pass_id");
        });

        // ---- car passes and parking orders (the park id ends the page path)
        Set<String> parks = new HashSet<>();
        for (int i = 0; i < DATA.getJSONArray("users").size(); i++) {
            parks.add(DATA.getJSONArray("users").getJSONObject(i).getString("park_id"));
        }
        for (final String park : parks) {
            api(ULTRALIGHT + "/parkCarPass/getParkCarPassPage/" + park, req -> {
                req.user();
                String filter = req.get("filter") == null ? "" : req.get("filter").trim().toUpperCase();
                JSONArray rows = new JSONArray();
                JSONArray all = DATA.getJSONArray("parking_passes");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JSONObject row = all.getJSONObject(i);
                    if (park.equals(row.getString("parkId")) && row.getString("carNum").contains(filter)) {
                        rows.add(row);
                    }
                }
                return StubServer.pageOf(rows, Integer.parseInt(req.get("pageNo")), Integer.parseInt(req.get("pageSize")));
            });
        }
        api(ULTRALIGHT + "/parkCarPass/getParkCarPassModel", req -> {
            req.user();
            JSONObject pass = find(DATA.getJSONArray("parking_passes"), "id", req.get("id"));
            if (pass == null) {
                throw new StubServer.Fail(1, "放行记录不存在");
            }
            return pass;
        });
        api(ULTRALIGHT + "/parkCarOrder/getParkCarOrderSelect", req -> {
            req.user();
            JSONObject order = openOrder(req.get("parkId"), req.get("carNo"));
            JSONObject reply = new JSONObject();
            if (order == null) {
                reply.put("errorCode", 2);
                reply.put("errorMessage", "未查询到该车辆的在场记录");
                return reply;
            }
            reply.putAll(order);
            reply.put("errorCode", order.getBooleanValue("paid") ? 3 : order.getDoubleValue("amount") > 0 ? 0 : 1);
            reply.put("errorMessage", "");
            reply.put("parkTime", duration(order.getString("inTime")));
            return reply;
        });
        api(ULTRALIGHT + "/parkCarOrder/passParkCarOrder", req -> {
            JSONObject user = req.user();
            JSONObject order = find(DATA.getJSONArray("parking_orders"), "orderId", req.get("orderId"));
            if (order == null || !order.getString("parkId").equals(req.get("parkId")) || order.getBooleanValue("out")) {
                throw new StubServer.Fail(1, "该车辆已放行或订单不存在");
            }
            order.put("out", true);
            JSONObject pass = new JSONObject();
            pass.put("id", "P" + UUID.randomUUID().toString().substring(0, 8));
            pass.put("parkId", order.getString("parkId"));
            pass.put("carNum", order.getString("carNo"));
            pass.put("carPassTime", now());
            pass.put("orgName", DATA.getJSONObject("decoration_depts").getString(user.getString("user_id")));
            pass.put("userParkName", user.getString("user_name"));
            DATA.getJSONArray("parking_passes").add(pass);
            return pass.getString("id");
        });

        // ---- stopped parking cards
        api(ULTRALIGHT + "/parkCard/getParkCardStopPage", req -> {
            req.user();
            String filter = req.get("filter") == null ? "" : req.get("filter").trim();
            JSONArray rows = new JSONArray();
            JSONArray all = DATA.getJSONArray("cardstop_cards");
            for (int i = 0; i < all.size(); i++) {
                JSONObject row = all.getJSONObject(i);
                if (row.getString("parkId").equals(req.get("parkId"))
                        && (row.getString("car_num").contains(filter.toUpperCase()) || row.getString("car_name").contains(filter))) {
                    rows.add(row);
                }
            }
            return StubServer.pageOf(rows, Integer.parseInt(req.get("pageNo")), Integer.parseInt(req.get("pageSize")));
        });
    }

    private static JSONArray licences() {
        return DATA.getJSONArray("decoration_licences");
    }

    private static JSONArray inspections() {
        return DATA.getJSONArray("decoration_inspections");
    }

    private static JSONArray passes() {
        return DATA.getJSONArray("renovation_passes");
    }

    private static JSONObject licenceByCode(String code) throws StubServer.Fail {
        JSONObject licence = find(licences(), "licence_code", code == null ? null : code.trim());
        if (licence == null) {
            throw new StubServer.Fail(1, "装修许可证不存在");
        }
        return licence;
    }

    private static JSONObject openOrder(String parkId, String carNo) {
        JSONArray orders = DATA.getJSONArray("parking_orders");
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (order.getString("parkId").equals(parkId) && order.getString("carNo").equals(carNo) && !order.getBooleanValue("out")) {
                return order;
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** Time parked since the entry, e.g. "2小时5分". */
    private static String duration(String inTime) {
        try {
            long minutes = (System.currentTimeMillis() - new SimpleDateFormat(TIME).parse(inTime).getTime()) / 60000;
            return (minutes / 60) + "小时" + (minutes % 60) + "分";
        } catch (ParseException e) {
            return "";
        }
    }
}
