/*
 * Persists the logged-in user by handing it to SharedPreferencesHelper.saveUserToSP; this class
 * keeps no copy in memory.
 */
package com.solnevex.library.config;

import android.content.Context;

import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedPreferencesHelper;

/**
 * The cached logged-in user.
 */
public class ZLCacheConfig {
    public static void putUserCache(Context context, User user) {
        SharedPreferencesHelper.saveUserToSP(context, user);
    }
}
