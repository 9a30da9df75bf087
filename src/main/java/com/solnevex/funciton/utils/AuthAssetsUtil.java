package com.solnevex.funciton.utils;

import android.content.Context;

import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedPreferencesHelper;

/**
 * The logged-in user's role in asset management, as the login stored it.
 */
public class AuthAssetsUtil {

    /** The role (101 or 1: asset administrator); 0 when nobody is logged in. */
    public static int getAssetsAdmin(Context context) {
        User user = SharedPreferencesHelper.getUserFromSP(context);
        return user == null ? 0 : user.getAssetsAuthType();
    }
}
