package com.solnevex.library.config;

import com.solnevex.library.R;

/**
 * App-wide settings.
 */
public class ZLConfig {
    /** 0 develop, 1 test, 2 production, 3 pre-production. */
    public static int envMode = 0;
    /** The WeChat app id, from the system property "solnevex.wechat.appid". */
    public static String WECHAT_APP_KEY = System.getProperty("solnevex.wechat.appid", "");

    private static final ProjectConfig PROJECT_CONFIG = new ProjectConfig();

    public static ProjectConfig getProjectConfig() {
        return PROJECT_CONFIG;
    }

    public static class ProjectConfig {
        public int getLoginIcon() {
            return R.drawable.login_logo;
        }
    }
}
