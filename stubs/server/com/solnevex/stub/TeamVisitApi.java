/*
 * Replacement server (see StubServer): team visit applications, their staff notifications and
 * uploaded material, and the file upload every UploadHelper call goes to.
 */
package com.solnevex.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.solnevex.stub.StubServer.DATA;
import static com.solnevex.stub.StubServer.api;
import static com.solnevex.stub.StubServer.find;

class TeamVisitApi {
    private static final AtomicInteger FILES = new AtomicInteger();
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    static void register() {
        api("/api/visitor/VisitorTeamApplyPage", req -> {
            String park = req.user().getString("park_id");
            String status = req.get("status");
            String date = req.get("visit_date");
            JSONArray found = new JSONArray();
            for (JSONObject apply : DATA.getJSONArray("teamvisit_applies").toJavaList(JSONObject.class)) {
                if (park.equals(apply.getString("park_id"))
                        && (empty(status) || status.equals(apply.getString("status")))
                        && (empty(date) || date.equals(apply.getString("visit_date")))) {
                    found.add(apply);
                }
            }
            return StubServer.pageOf(found, Integer.parseInt(req.get("pageIndex")), Integer.parseInt(req.get("pageSize")));
        });
        api("/api/visitor/VisitorTeamNotificationToList", req -> {
            apply(req);
            return of("teamvisit_notices", req.get("visitor_team_apply_id"), null);
        });
        api("/api/visitor/AddVisitorTeamNotification", req -> {
            JSONObject apply = apply(req);
            JSONArray users = new JSONArray();
            for (String id : String.valueOf(req.get("user_ids")).split(",")) {
                JSONObject user = find(DATA.getJSONArray("users"), "user_id", id);
                if (user != null && user.getString("park_id").equals(apply.getString("park_id"))) {
                    JSONObject shown = new JSONObject();
                    shown.put("user_id", id);
                    shown.put("user_name", user.getString("user_name"));
                    users.add(shown);
                }
            }
            if (users.isEmpty()) {
                throw new StubServer.Fail(1, "请选择工作人员");
            }
            JSONObject notice = new JSONObject();
            notice.put("visitor_team_apply_id", apply.getString("visitor_team_apply_id"));
            notice.put("notification_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            notice.put("visitor_users_json", users.toJSONString());
            DATA.getJSONArray("teamvisit_notices").add(notice);
            return null;
        });
        api("/api/visitor/VisitorTeamFileList", req -> {
            apply(req);
            return of("teamvisit_files", req.get("visitor_team_apply_id"), req.get("file_type"));
        });
        api("/api/visitor/VisitorTeamFileAdd", req -> {
            JSONObject apply = apply(req);
            if (empty(req.get("file_url"))) {
                throw new StubServer.Fail(1, "文件地址为空");
            }
            JSONObject file = new JSONObject();
            file.put("visitor_team_apply_id", apply.getString("visitor_team_apply_id"));
            file.put("file_type", req.get("file_type"));
            file.put("file_name", req.get("file_name"));
            file.put("file_url", req.get("file_url"));
            DATA.getJSONArray("teamvisit_files").add(file);
            return null;
        });
        // multipart form with one part "file"; the reply is the stored file's URL
        api("/api/file/Upload", req -> {
            req.user();
            Matcher m = FILE_NAME.matcher(new String(req.body, StandardCharsets.UTF_8));
            if (!m.find()) {
                throw new StubServer.Fail(1, "没有文件");
            }
            return req.base + "/files/" + FILES.incrementAndGet() + "/" + m.group(1);
        });
    }

    /** The entries of the list that belong to the application (and have the file type, if given). */
    private static JSONArray of(String list, String applyId, String fileType) {
        JSONArray found = new JSONArray();
        for (JSONObject item : DATA.getJSONArray(list).toJavaList(JSONObject.class)) {
            if (applyId.equals(item.getString("visitor_team_apply_id"))
                    && (fileType == null || fileType.equals(item.getString("file_type")))) {
                found.add(item);
            }
        }
        return found;
    }

    /** The application of the request's visitor_team_apply_id, in the user's park. */
    private static JSONObject apply(StubServer.Req req) throws StubServer.Fail {
        JSONObject apply = find(DATA.getJSONArray("teamvisit_applies"), "visitor_team_apply_id", req.get("visitor_team_apply_id"));
        if (apply == null || !apply.getString("park_id").equals(req.user().getString("park_id"))) {
            throw new StubServer.Fail(1, "来访申请不存在");
        }
        return apply;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
