package com.solnevex.library;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: holds the instance that the library reaches without a Context and starts ARouter.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    /** Cleared by the login screen when it opens, closes or goes back. */
    public static boolean isFlag;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerRoutes();
        ARouter.init(this);
    }

    /**
     * ARouter finds its generated route tables by scanning dex files, which a JVM host has not got,
     * so the tables that arouter-compiler generated are registered by name, before init.
     */
    private void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        for (String module : new String[]{"arouterapi", "app"}) {
            try {
                IRouteRoot root = (IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module).newInstance();
                root.loadInto(groups);
            } catch (Exception e) {
                // a module without routes has no table
            }
        }
        for (Map.Entry<String, Class<? extends IRouteGroup>> entry : groups.entrySet()) {
            try {
                LogisticsCenter.addRouteGroupDynamic(entry.getKey(), entry.getValue().newInstance());
            } catch (Exception e) {
                throw new IllegalStateException("route group " + entry.getKey(), e);
            }
        }
    }
}
