package com.solnevex.library.callback;

/**
 * Told when the permissions asked for are granted.
 */
public class PermissionsResultImpl {
    public void onSuccess() {
    }
}
