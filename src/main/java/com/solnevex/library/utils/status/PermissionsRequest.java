/*
 * Checks a set of runtime permissions and, when any is missing, asks for all of them through a
 * RequestFragment added to the host's fragment manager. Callers set the permissions, a label and a
 * result callback, then call reqActivity. onSuccess runs at once when every permission is already
 * granted, or later from onAnswer when every answer is a grant. Any refusal shows a toast with the
 * label instead.
 */
package com.solnevex.library.utils.status;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.utils.ToastUtils;

/**
 * Asks for runtime permissions and tells the result once all of them are granted. The request
 * runs through a fragment without a view added to the host, which receives the answer.
 */
public class PermissionsRequest {
    private final Activity activity;
    private final Fragment fragment;
    private String[] permissions;
    private String label;
    private PermissionsResultImpl result;

    public PermissionsRequest(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public PermissionsRequest(Fragment fragment) {
        // The activity is taken now, so the fragment has to be attached when this object is built.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
    }

    public void setValue(String[] permissions, String label) {
        this.permissions = permissions;
        this.label = label;
    }

    public void setResult(PermissionsResultImpl result) {
        this.result = result;
    }

    public void reqActivity() {
        boolean granted = true;
        for (String p : permissions) {
            // &= keeps checking every permission; a single missing one is enough to ask for the
            // whole set.
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            result.onSuccess();
            return;
        }
        // A fragment host uses its child manager, so the request fragment lives under that
        // fragment; an activity host must be a FragmentActivity for the cast.
        FragmentManager fm = fragment != null ? fragment.getChildFragmentManager()
                : ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment request = new RequestFragment();
        request.owner = this;
        // commitNow attaches the fragment before requestPermissions is called on it.
        fm.beginTransaction().add(request, "permissions").commitNow();
        // Request code 1; the fragment's callback doesn't check the code.
        request.requestPermissions(permissions, 1);
    }

    void onAnswer(int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A result array shorter than the request counts as a refusal, and so does an empty
            // one.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.toast(label + "权限被拒绝");
                return;
            }
        }
        result.onSuccess();
    }

    public static class RequestFragment extends Fragment {
        PermissionsRequest owner;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The fragment removes itself before reporting, allowing state loss because the answer
            // can arrive around a state save.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // owner is a plain field, so it is null on a fragment the system creates again; then
            // nothing is reported.
            if (owner != null) {
                owner.onAnswer(grantResults);
            }
        }
    }
}
