/*
 * Reads and writes the private preference file named solnevex, storing objects as fastjson
 * strings. The logged-in user is kept as one JSON object. Finger-login users are kept as one JSON
 * array, and addAndUpdateFingerAuth rewrites it whole, dropping any entry with the same user id
 * before appending the new one. get picks the typed getter from the default's runtime type, so the
 * default decides how a key is read.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.solnevex.library.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Local storage. The logged-in user is kept under "user"; the users that have finger login set
 * up under "finger_auth".
 */
public class SharedPreferencesHelper {
    private static final String USER = "user";
    private static final String FINGER_AUTH = "finger_auth";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("solnevex", Context.MODE_PRIVATE);
    }

    public static User getUserFromPreferences(Context context) {
        return getUserFromSP(context);
    }

    public static User getUserFromSP(Context context) {
        String json = sp(context).getString(USER, null);
        // Null when no user is stored.
        return json == null ? null : JSON.parseObject(json, User.class);
    }

    public static void saveUserToSP(Context context, User user) {
        putObjectToSP(context, user, USER);
    }

    public static void putObjectToSP(Context context, Object value, String key) {
        // apply writes to disk in the background, but later reads through this file see the new
        // value at once.
        sp(context).edit().putString(key, JSON.toJSONString(value)).apply();
    }

    /** The finger-login entry of this user, or null. */
    public static User getFingerAuthList(Context context, User user) {
        for (User u : fingerUsers(context)) {
            // Entries without an id never match; a null id on the argument never matches either,
            // since equals(null) is false.
            if (u.getUser_id() != null && u.getUser_id().equals(user.getUser_id())) {
                return u;
            }
        }
        return null;
    }

    public static void addAndUpdateFingerAuth(Context context, User user) {
        List<User> users = fingerUsers(context);
        // Walks backwards so that removing by index doesn't skip the element that slides into the
        // freed slot. Every duplicate of the id is removed, and the new entry ends up last.
        for (int i = users.size() - 1; i >= 0; i--) {
            if (users.get(i).getUser_id() != null && users.get(i).getUser_id().equals(user.getUser_id())) {
                users.remove(i);
            }
        }
        users.add(user);
        putObjectToSP(context, users, FINGER_AUTH);
    }

    private static List<User> fingerUsers(Context context) {
        String json = sp(context).getString(FINGER_AUTH, null);
        // Copied into a new ArrayList, which addAndUpdateFingerAuth then changes in place.
        return json == null ? new ArrayList<User>() : new ArrayList<>(JSON.parseArray(json, User.class));
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** A stored value of the default's type; the default when none is stored. */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // E.g. get(ctx, "n", 0) reads an int, while a null default falls through to getString.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }
}
