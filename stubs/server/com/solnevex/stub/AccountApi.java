/*
 * Replacement server (see StubServer): login, WeChat code exchange, environments, version check,
 * agreement pages, registration and the account (password, phone, email, real name, company).
 */
package com.solnevex.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        api("/api/park_user/GenBindSms", req -> {
            String phone = req.get("mobileNo");
            boolean known = user(phone) != null;
            // 0 register and 2 a new phone need an unused number; 1 (reset) a known one
            if (!phone.matches("1\\d{10}") || known != "1".equals(req.get("Smstype"))) {
                throw new StubServer.Fail(3, known ? "该手机号已注册" : "该手机号未注册");
            }
            return sendCode(phone);
        });
        api("/api/RegisterUser/Register", req -> {
            String phone = req.get("user_account");
            checkCode(phone, req.get("VerificationCode"));
            JSONObject user = new JSONObject();
            user.put("user_id", "u" + System.nanoTime());
            user.put("user_name", phone);
            user.put("user_account", phone);
            user.put("user_pwd", req.get("user_pwd"));
            DATA.getJSONArray("users").add(user);
            return session(user);
        });
        api("/api/RegisterUser/ResetPwd", req -> {
            checkCode(req.get("user_account"), req.get("VerificationCode"));
            user(req.get("user_account")).put("user_pwd", req.get("user_pwd"));
            return null;
        });
        api("/api/park_user/UpdatePwd", req -> {
            JSONObject user = req.user();
            if (!user.getString("user_pwd").equals(req.get("old_pwd"))) {
                throw new StubServer.Fail(4, "原密码错误");
            }
            user.put("user_pwd", req.get("user_pwd"));
            return null;
        });
        api("/api/RegisterUser/CheckUserPwd", req -> {
            if (!req.user().getString("user_pwd").equals(req.get("user_pwd"))) {
                throw new StubServer.Fail(4, "密码错误");
            }
            return null;
        });
        api("/api/RegisterUser/UpdateUser_account", req -> {
            JSONObject user = req.user();
            checkCode(req.get("user_account"), req.get("VerificationCode"));
            user.put("user_account", req.get("user_account"));
            return null;
        });
        api("/api/RegisterUser/SendEmailCode", req -> sendCode(req.get("email")));
        api("/api/RegisterUser/BindEmail", req -> {
            JSONObject user = req.user();
            checkCode(req.get("email"), req.get("VerificationCode"));
            user.put("user_email", req.get("email"));
            return null;
        });
        api("/api/RegisterUser/RealNameVerify", req -> {
            JSONObject user = req.user();
            String name = req.get("real_name");
            String id = req.get("id_num");
            boolean passed = validId(id);
            if (passed) {
                user.put("real_name", name);
                user.put("id_num", id);
            }
            JSONObject result = new JSONObject();
            result.put("passed", passed);
            result.put("real_name", name);
            result.put("id_num", id.length() > 8 ? id.substring(0, 4) + "**********" + id.substring(id.length() - 4) : id);
            result.put("auth_state", passed ? "认证成功" : "认证失败");
            result.put("auth_state_tip", passed ? "您已完成实名认证" : "身份证号校验未通过，请核对后重新认证");
            return result;
        });
        api("/api/company/Search", req -> {
            JSONArray found = new JSONArray();
            for (Object c : DATA.getJSONArray("companies")) {
                if (((JSONObject) c).getString("company_name").contains(req.get("keyword"))) {
                    found.add(c);
                }
            }
            return found;
        });
        api("/api/company/Join", req -> {
            JSONObject company = find(DATA.getJSONArray("companies"), "company_id", req.get("company_id"));
            if (company == null) {
                throw new StubServer.Fail(5, "企业不存在");
            }
            company.getJSONArray("applicants").add(req.user().getString("user_id"));
            return null;
        });
        api("/api/company/Create", req -> {
            String name = req.get("company_name");
            if (find(DATA.getJSONArray("companies"), "company_name", name) != null) {
                throw new StubServer.Fail(6, "该企业已存在");
            }
            JSONObject company = new JSONObject();
            company.put("company_id", "c" + System.nanoTime());
            company.put("company_name", name);
            company.put("owner", req.user().getString("user_id"));
            company.put("applicants", new JSONArray());
            DATA.getJSONArray("companies").add(company);
            return company;
        });
        api("/gateway/solnevex-system/api/parkPrivacyinfoLookupLog/addParkPrivacyinfoLookupLog", req -> {
            JSONObject log = new JSONObject(new HashMap<>(req.json));
            log.put("user_id", req.user().getString("user_id"));
            DATA.getJSONArray("privacy_lookup_logs").add(log);
            return null;
        });
        // UploadHelper's multipart form with one part "file"; the server keeps its bytes and the
        // reply is the URL it serves them at
        api("/api/file/Upload", req -> {
            req.user();
            // one char per byte, so places in the text are places in the body
            String body = new String(req.body, StandardCharsets.ISO_8859_1);
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(body);
            if (!m.find()) {
                throw new StubServer.Fail(1, "没有文件");
            }
            String name = new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String boundary = body.substring(0, body.indexOf("\r\n"));
            int from = body.indexOf("\r\n\r\n", m.end()) + 4;
            String path = "/files/" + UUID.randomUUID() + "/" + name;
            StubServer.FILES.put(path, Arrays.copyOfRange(req.body, from, body.indexOf("\r\n" + boundary, from)));
            return req.base + path;
        });
        page("/weixin/agreement", req -> "<html><body>" + DATA.getJSONObject("agreements").getString(req.get("key")) + "</body></html>");
    }

    static JSONObject user(String account) {
        return find(DATA.getJSONArray("users"), "user_account", account);
    }

    /** Sends (here: keeps) a new 6-digit code for a phone or address; SMS and mail can't be had. */
    static Object sendCode(String to) {
        DATA.getJSONObject("sent_codes").put(to, String.valueOf(100000 + new Random().nextInt(900000)));
        return null;
    }

    /** A code is good once. */
    static void checkCode(String to, String code) throws StubServer.Fail {
        if (code == null || !code.equals(DATA.getJSONObject("sent_codes").getString(to))) {
            throw new StubServer.Fail(7, "验证码错误");
        }
        DATA.getJSONObject("sent_codes").remove(to);
    }

    /** An 18-character ID number whose last character is its check digit. */
    static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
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
