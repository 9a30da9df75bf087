/*
 * Replacement server (see StubServer): casual photos (随手拍) and their review and handling, the
 * park dictionaries and the park's staff.
 */
package com.solnevex.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static com.solnevex.stub.StubServer.DATA;
import static com.solnevex.stub.StubServer.api;
import static com.solnevex.stub.StubServer.find;

class ReadilyPhotoApi {
    static void register() {
        api("/api/sys_dict/GetDictValues", req -> {
            JSONArray values = DATA.getJSONObject("readily_dicts").getJSONArray(req.get("dict_code"));
            if (values == null) {
                throw new StubServer.Fail(1, "字典不存在");
            }
            return values;
        });
        api("/api/park_user/GetParkUsers", req -> {
            String park = req.user().getString("park_id");
            JSONArray staff = new JSONArray();
            for (JSONObject user : DATA.getJSONArray("users").toJavaList(JSONObject.class)) {
                if (park.equals(user.getString("park_id"))) {
                    JSONObject shown = new JSONObject();
                    shown.put("user_id", user.getString("user_id"));
                    shown.put("user_name", user.getString("user_name"));
                    staff.add(shown);
                }
            }
            return staff;
        });
        api("/api/CasualPicture/GetList", req -> {
            String park = req.user().getString("park_id");
            JSONArray mine = new JSONArray();
            for (JSONObject photo : DATA.getJSONArray("readily_photos").toJavaList(JSONObject.class)) {
                if (park.equals(photo.getString("park_id"))) {
                    mine.add(photo);
                }
            }
            return mine;
        });
        api("/api/CasualPicture/GetDetail", req -> photo(req));
        api("/api/CasualPicture/approve", req -> {
            JSONObject photo = photo(req);
            if (photo.getIntValue("states") != 1) {
                throw new StubServer.Fail(2, "该随手拍已审阅");
            }
            photo.put("states", Integer.parseInt(req.get("states")));
            photo.put("reply", req.get("reply"));
            return null;
        });
        api("/api/CasualPicture/handle", req -> {
            JSONObject photo = photo(req);
            if (photo.getIntValue("states") != 2) {
                throw new StubServer.Fail(2, "该随手拍不在待处理状态");
            }
            if (find(DATA.getJSONArray("users"), "user_id", req.get("department_head_id")) == null) {
                throw new StubServer.Fail(1, "部门负责人不存在");
            }
            for (String field : new String[]{"readily_type", "emergency_degree", "department_head_id", "department_head", "comment", "location"}) {
                photo.put(field, req.get(field));
            }
            photo.put("handle_user_id", req.user().getString("user_id"));
            photo.put("states", 3);
            return null;
        });
    }

    /** The casual photo of the request's id, in the user's park. */
    private static JSONObject photo(StubServer.Req req) throws StubServer.Fail {
        JSONObject photo = find(DATA.getJSONArray("readily_photos"), "id", req.get("id"));
        if (photo == null || !photo.getString("park_id").equals(req.user().getString("park_id"))) {
            throw new StubServer.Fail(1, "随手拍不存在");
        }
        return photo;
    }
}
