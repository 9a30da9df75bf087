package com.solnevex.library.config;

import android.content.Context;

/**
 * The server bases of each environment (ZLConfig.envMode: 0 develop, 1 test, 2 production,
 * 3 pre-production) and the URL builders on them. Every base starts from one setting, the
 * system property "solnevex.server" (default http://localhost:8090); the login screen may
 * replace the bases of an environment with the server's answer.
 */
public class SolneVexConfig {
    public static final String SERVER = System.getProperty("solnevex.server", "http://localhost:8090");

    public static String USER_DEVELOP_SOLNEVEX = SERVER;
    public static String USER_DEVELOP_WEIXINSITE = SERVER + "/weixin";
    public static String PARK_DEVELOP_SOLNEVEX = SERVER;
    public static String USER_TEST_SOLNEVEX = SERVER;
    public static String USER_TEST_WEIXINSITE = SERVER + "/weixin";
    public static String PARK_TEST_SOLNEVEX = SERVER;
    public static String USER_PROD_SOLNEVEX = SERVER;
    public static String USER_PROD_WEIXINSITE = SERVER + "/weixin";
    public static String PARK_PROD_SOLNEVEX = SERVER;
    public static String USER_PRE_SOLNEVEX = SERVER;
    public static String USER_PRE_PROD_WEIXINSITE = SERVER + "/weixin";
    public static String PARK_PRE_SOLNEVEX = SERVER;
    /** The gateway (/solnevex-system, /solnevex-ultralight, /solnevex-assets services). */
    public static String GATEWAY = SERVER + "/gateway";

    private static String pick(String develop, String test, String prod, String pre) {
        switch (ZLConfig.envMode) {
            case 1:
                return test;
            case 2:
                return prod;
            case 3:
                return pre;
            default:
                return develop;
        }
    }

    public static String getZLUserHttpUrl(String path) {
        return pick(USER_DEVELOP_SOLNEVEX, USER_TEST_SOLNEVEX, USER_PROD_SOLNEVEX, USER_PRE_SOLNEVEX) + path;
    }

    public static String getZLParkHttpUrl(String path) {
        return pick(PARK_DEVELOP_SOLNEVEX, PARK_TEST_SOLNEVEX, PARK_PROD_SOLNEVEX, PARK_PRE_SOLNEVEX) + path;
    }

    public static String getGatewayUrl(String path) {
        return GATEWAY + path;
    }

    public static String getGatewayParkUrl(Context context, String path) {
        return getGatewayUrl(path);
    }

    /** The agreement page of a key; it carries a query string, so callers append with "&". */
    public static String getAgreementUrl(String key) {
        return pick(USER_DEVELOP_WEIXINSITE, USER_TEST_WEIXINSITE, USER_PROD_WEIXINSITE, USER_PRE_PROD_WEIXINSITE)
                + "/agreement?key=" + key;
    }
}
