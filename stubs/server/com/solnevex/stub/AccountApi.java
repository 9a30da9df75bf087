/*
 * Replacement server (see StubServer): login, WeChat code exchange, environments, version check
 * and agreement pages.
 */
package com.solnevex.stub;

import com.alibaba.fastjson.JSONObject;

import static com.solnevex.stub.StubServer.DATA;
import static com.solnevex.stub.StubServer.api;
import static com.solnevex.stub.StubServer.find;
import static com.solnevex.stub.StubServer.page;

class AccountApi {
    static void register() {
        api("/api/park_user/Login", req -> {
            JSONObject user = find(DATA.getJSONArray("users"), "user_account", req.get("user_account"));
            if (user == null || !user.getString("user_pwd").equals(req.get("user_pwd"))) {
                throw new StubServer.Fail(1, "账号或密码错误");
            }
            return session(user);
        });
        api("/api/park_user/WxLogin", req -> {
            String openid = DATA.getJSONObject("wechat_codes").getString(req.get("code"));
            JSONObject user = find(DATA.getJSONArray("users"), "wx_openid", openid);
            if (user == null) {
                throw new StubServer.Fail(2, "该微信未绑定账号");
            }
            return session(user);
        });
        api("/api/SystemUpdate/GetappenvironmentDetails", req -> {
            int type = Integer.parseInt(req.get("apptypeId"));
            JSONObject env = new JSONObject();
            env.put("apptypeId", type);
            env.put("apiSite", req.base + "/env" + type);
            env.put("weiXinSite", req.base + "/env" + type + "/weixin");
            env.put("parkSite", req.base + "/env" + type);
            return env;
        });
        api("/api/SystemUpdate/GetNewVersion", req -> DATA.getJSONObject("version"));
        page("/weixin/agreement", req -> "<html><body>" + DATA.getJSONObject("agreements").getString(req.get("key")) + "</body></html>");
    }

    /** A new session for the user: the user without the password, a token and the park. */
    static JSONObject session(JSONObject user) {
        JSONObject shown = (JSONObject) user.clone();
        shown.remove("user_pwd");
        JSONObject token = new JSONObject();
        token.put("access_token", StubServer.newToken(user.getString("user_id")));
        JSONObject session = new JSONObject();
        session.put("user", shown);
        session.put("token", token);
        session.put("park_id", user.getString("park_id"));
        return session;
    }
}
