/*
 * Static helpers that put phone calls, camera, gallery picking, storage, location, fingerprint and
 * APK install behind Android permission checks. Most entry points first call requestAllPermission.
 * They then build a PermissionsRequest with the permission names and a prompt label, attach a
 * PermissionsResultImpl, and call reqActivity. The follow-up action (dialing, opening the camera
 * or the Matisse picker, installing) runs only from that callback's onSuccess. Picker results come
 * back through onActivityResult with the caller's request code. The getImagePath family turns them
 * into file paths by querying MediaStore's DATA column for each returned Uri.
 */
package com.solnevex.library.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.solnevex.library.R;
import com.solnevex.library.bean.PrivateInfo;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.bean.Version;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.camera.CustomCameraActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.status.PermissionsRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ explain:权限请求
 */
public class PermissionUtils {
    //拨打电话
    public static void reqTel(final Activity context, final PrivateInfo info) {
        // The number comes from the privacy record. A value that StringUtils.isNotEmpty rejects
        // shows only a toast, and no dialog is built.
        final String tel = info.getDataContent();
        if(StringUtils.isNotEmpty(tel)){
            // The dialog is built before the isCall branch so both paths show the same instance.
            // Its confirm button dismisses it, asks for CALL_PHONE, and dials only from the
            // permission callback's onSuccess.
            final ZLDialog zlDialog = new ZLDialog(context);
            zlDialog.builderSelectTipDialog().setTitle("拨打电话").setContent(tel)
                    .setConfirm(context.getResources().getString(R.string.call), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            String[] permission = new String[]{ "android.permission.CALL_PHONE"};
                            PermissionsRequest requestVoice = new PermissionsRequest(context);
                            requestVoice.setValue(permission, "电话");
                            requestVoice.setResult(new PermissionsResultImpl() {
                                @Override
                                public void onSuccess() {
                                    SystemTool.callTel(context, tel);
                                }
                            });
                            requestVoice.reqActivity();
                        }
                    });
            // A record not flagged by isCall opens the dialog at once. Otherwise the lookup of the
            // number is first posted to the privacy lookup-log endpoint, and the dialog is shown
            // only from that request's onSuccess.
            if(!info.isCall()){
                zlDialog.show();
            }else{
                String url = SolneVexConfig.getGatewayUrl("/solnevex-system/api/parkPrivacyinfoLookupLog/addParkPrivacyinfoLookupLog");
                // The log body carries the number, the record's id, location, operation text and
                // remark, plus the park id read through LoginUtils.getParkID.
                Map<String, Object> map = new HashMap<>();
                map.put("dataContent",tel);
                map.put("dataId",info.getDataId());
                map.put("dataLocation",info.getDataLocation());
                map.put("operationContent",info.getOperationContent());
                map.put("parkId", LoginUtils.getParkID(context));
                map.put("remark",info.getRemark());
                NetHelper2.reqPostJson(context, url, map, new HttpCallback() {

                    @Override
                    public void onSuccess(NetBean result) {
                        zlDialog.show();
                    }
                },true);
            }

        }else{
            ToastUtils.toast("暂无联系方式");
        }

    }

    /**
     * Same dial flow as the PrivateInfo overload, but the dialog is shown directly and no lookup
     * log is posted.
     */
    public static void reqTel(final Activity context, final String tel) {
        if(StringUtils.isNotEmpty(tel)){
            final ZLDialog zlDialog = new ZLDialog(context);
            zlDialog.builderSelectTipDialog().setTitle("拨打电话").setContent(tel)
                    .setConfirm(context.getResources().getString(R.string.call), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            String[] permission = new String[]{ "android.permission.CALL_PHONE"};
                            PermissionsRequest requestVoice = new PermissionsRequest(context);
                            requestVoice.setValue(permission, "电话");
                            requestVoice.setResult(new PermissionsResultImpl() {
                                @Override
                                public void onSuccess() {
                                    SystemTool.callTel(context, tel);
                                }
                            });
                            requestVoice.reqActivity();
                        }
                    });
            zlDialog.show();
        }else{
            ToastUtils.toast("暂无联系方式");
        }

    }

    //自定义拍照
    public static void requestCustomCamera(final Activity activity) {
        // requestAllPermission returns true on every path, so this check never stops the flow. On
        // Android 11 and later it may open the settings screen while the runtime request below
        // starts.
        final boolean result = requestAllPermission(activity);
        if(result){
            // Camera, microphone and external-storage write are asked for in one request. The
            // camera screen opens only from onSuccess.
            String[] permission = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(permission, "需要拍照权限");
            reqPermission.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(activity, CustomCameraActivity.class);
                    // Request code 5 is fixed here. Use the overload that takes requestCode when
                    // onActivityResult must tell this result apart from others.
                    activity.startActivityForResult(intent, 5);
                }
            });
            reqPermission.reqActivity();
        }

    }
    /**
     * The request is built on the fragment and startActivityForResult is called on the fragment,
     * so code 5 arrives in the fragment's onActivityResult. fragment.getActivity() is used for the
     * settings step and the intent, so the fragment should be attached.
     */
    public static void requestCustomCamera(final Fragment fragment) {
        final boolean result = requestAllPermission(fragment.getActivity());
        if(result){
            String[] permission = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
            PermissionsRequest reqPermission = new PermissionsRequest(fragment);
            reqPermission.setValue(permission, "需要拍照权限");
            reqPermission.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(fragment.getActivity(), CustomCameraActivity.class);
                    fragment.startActivityForResult(intent, 5);
                }
            });
            reqPermission.reqActivity();
        }

    }
    //自定义拍照
    public static void requestCustomCamera(final Activity activity, final int requestCode) {
        // Same flow as the single-argument Activity overload, except the caller's requestCode is
        // passed through to startActivityForResult.
        final boolean result = requestAllPermission(activity);
        if(result){
            String[] permission = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(permission, "需要拍照权限");
            reqPermission.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(activity, CustomCameraActivity.class);
                    activity.startActivityForResult(intent, requestCode);
                }
            });
            reqPermission.reqActivity();
        }

    }

    //获取图片
    public static void requestImage(final Activity activity, final int maxSelectable, final int requestCode) {
        final boolean result = requestAllPermission(activity);
        if(result){
            String[] permission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(permission, "访问图库需要权限");
            reqPermission.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    // Matisse is set to images only with a single media type and numbered
                    // selection up to maxSelectable. In-grid capture uses the FileProvider
                    // authority from SystemTool, thumbnails are at 0.85 scale and Glide loads
                    // them. The selection returns with requestCode.
                    Matisse.from(activity)
                            .choose(MimeType.ofImage(), true)//图片
                            .showSingleMediaType(true)//只能一种
                            .countable(true)//显示数
                            .captureStrategy(new CaptureStrategy(true, SystemTool.getFileprovider(activity)))//相机
                            .maxSelectable(maxSelectable)//最大选择数
                            .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.size_120))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(requestCode);
                }
            });
            reqPermission.reqActivity();
        }

    }

    //获取相机
    public static void requestCamera(final Activity activity, PermissionsResultImpl impl) {
        // A null activity makes this a no-op and impl is never called. Here the caller supplies
        // the callback and decides what happens once CAMERA is granted.
        if(activity!=null){
            final boolean result = requestAllPermission(activity);
            if(result){
                String[] permission = new String[]{"android.permission.CAMERA"};
                PermissionsRequest reqPermission = new PermissionsRequest(activity);
                reqPermission.setValue(permission, "相机");
                reqPermission.setResult(impl);
                reqPermission.reqActivity();
            }
        }

    }



    //获取音视频
    public static void requestMedia(final Activity activity, final int maxSelectable,final int requestCode) {
        final boolean result = requestAllPermission(activity);
        if(result){
            String[] permission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            PermissionsRequest reqPermission = new PermissionsRequest(activity);
            reqPermission.setValue(permission, "访问图库需要权限");
            reqPermission.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    // Unlike requestImage, every MIME type is offered, and the false flag allows
                    // images and videos in one selection.
                    Matisse.from(activity)
                            .choose(MimeType.ofAll(), false)//全部
                            .countable(true)//显示数
                            .maxSelectable(maxSelectable)//最大选择数
                            .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.size_120))
                            .captureStrategy(new CaptureStrategy(true,SystemTool.getFileprovider(activity)))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(requestCode);
                }
            });
            reqPermission.reqActivity();
        }

    }

    //获取音视频
    public static void requestMedia(final Fragment fragment, final int maxSelectable, final int requestCode) {
        // The host activity feeds requestAllPermission, Matisse and the grid size resource, while
        // the permission request itself is built on the fragment.
        final boolean result = requestAllPermission(fragment.getActivity());
        if(result){
            String[] permission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            PermissionsRequest reqPermission = new PermissionsRequest(fragment);
            reqPermission.setValue(permission, "访问图库需要权限");
            reqPermission.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    // Matisse is started from the host activity, not the fragment. The capture
                    // authority here is a fixed string rather than SystemTool.getFileprovider.
                    Matisse.from(fragment.getActivity())
                            .choose(MimeType.ofAll(), false)//全部
                            .countable(true)//显示数
                            .maxSelectable(maxSelectable)//最大选择数
                            .gridExpectedSize(fragment.getResources().getDimensionPixelSize(R.dimen.size_120))
                            .captureStrategy(new CaptureStrategy(true, "com.intelligencespace.solnevex.fileprovider"))//相机
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//方向
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(requestCode);
                }
            });
            reqPermission.reqActivity();
        }

    }

    public static void requestImage(Activity activity, int maxSelectable) {
        // Defaults the request code to 6, so onActivityResult must match this picker's result
        // against 6.
        requestImage(activity, maxSelectable, 6);
    }

    /**
     * Returns the DATA-column path of the last row of the last Uri, so with several picks only the
     * final one survives. For example, picks giving /x/a.jpg then /x/b.jpg return /x/b.jpg. Null
     * data or an empty selection gives an empty string, and a null cursor for any Uri returns an
     * empty string at once.
     */
    public static String getImagePath(Intent data, Activity activity) {
        String imgPath = "";
        if (data == null) {
            ZLLogger.debug("返回数据为空");
        } else {
            List<Uri> obtainResult = Matisse.obtainResult(data);
            if (obtainResult != null && obtainResult.size() > 0) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                for (Uri uri : obtainResult) {
                    Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
                    if(cursor==null){
                        return "";
                    }
                    while (cursor.moveToNext()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imgPath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
            }
        }
        return imgPath;
    }
    /**
     * Collects one path per returned Uri in selection order. Null data yields an empty list, and a
     * null cursor ends the loop, returning the paths gathered so far.
     */
    public static List<String> getImagePathList(Intent data, Activity activity) {
        List<String> list = new ArrayList<>();
        String imgPath = "";
        if (data == null) {
            ZLLogger.debug("返回数据为空");
        } else {
            List<Uri> obtainResult = Matisse.obtainResult(data);
            if (obtainResult != null && obtainResult.size() > 0) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                for (Uri uri : obtainResult) {
                    Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
                    if(cursor==null){
                        return list;
                    }
                    while (cursor.moveToNext()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imgPath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                    list.add(imgPath);
                }
            }
        }
        return list;
    }
    /**
     * Builds one PushImage per Uri, choosing its first constructor argument from the file
     * extension. Null data or a null cursor behave as in getImagePathList.
     */
    public static List<PushImage> getPushImagePathList(Intent data, Activity activity) {
        List<PushImage> list = new ArrayList<>();
        String imgPath = "";
        if (data == null) {
            ZLLogger.debug("返回数据为空");
        } else {
            List<Uri> obtainResult = Matisse.obtainResult(data);
            if (obtainResult != null && obtainResult.size() > 0) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                for (Uri uri : obtainResult) {
                    Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
                    if(cursor==null){
                        return list;
                    }
                    while (cursor.moveToNext()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imgPath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                    PushImage pushImage = null;
                    // The extension is the text after the last dot. /x/clip.mp4 gives mp4. With no
                    // dot, lastIndexOf gives -1, so /x/photo yields the whole path and reaches the
                    // default case. A path ending in a dot yields an empty extension, and that Uri
                    // is skipped.
                    String format = imgPath.substring(imgPath.lastIndexOf(".") + 1);
                    if(StringUtils.isNotEmpty(format)){
                        // The switch is case-sensitive. Only exactly mp4 gets 3; any other
                        // extension, including MP4, gets 1. The other arguments are 0 and the path
                        // in both cases.
                        switch (format){
                            case "mp4":
                                pushImage = new PushImage(3, 0, imgPath);
                                break;
                            default:
                                pushImage = new PushImage(1, 0, imgPath);
                                break;
                        }
                        list.add(pushImage);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 指纹权限
     */
     public static boolean reqFingerPermission(Activity activity, int requestCode){
        // Below Android 6.0 it returns true without a check. From 6.0 on, true means already
        // granted. False means a request was started, and the answer arrives later in the
        // activity's onRequestPermissionsResult with requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                String[] perm = new String[]{Manifest.permission.USE_FINGERPRINT};
                ActivityCompat.requestPermissions(activity, perm, requestCode);
                return false;
            }else{
                return true;
            }
        }else{
            return true;
        }
    }

    /**
     * 安装权限
     */
    public static void requestInstallApk(final Activity activity, final ZLBaseDialog dialog, final Version version, final Handler handler){
        // Once storage write is granted, SDCardUtils.selectApkNetOrLoc receives the dialog,
        // version and handler as passed in.
        final boolean result = requestAllPermission(activity);
        if(result){
            String[] perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            PermissionsRequest request = new PermissionsRequest(activity);
            request.setValue(perms, "需要存储读写权限");
            request.setResult(new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    SDCardUtils.selectApkNetOrLoc(activity,dialog,version,handler);
                }
            });
            request.reqActivity();
        }

    }

    /**
     * 读写权限
     */
    public static void requestSDCard(Activity activity, PermissionsResultImpl result){
        // A null activity is ignored and result is never called. Otherwise result receives the
        // outcome of the WRITE_EXTERNAL_STORAGE request.
        if(activity!=null){
            final boolean allowed = requestAllPermission(activity);
            if(allowed){
                String[] permission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                PermissionsRequest reqPermission = new PermissionsRequest(activity);
                reqPermission.setValue(permission, "存储");
                reqPermission.setResult(result);
                reqPermission.reqActivity();
            }
        }

    }

    /**
     * 位置权限
     */
    public static void requestLocation(Activity activity, PermissionsResultImpl result){
        if(activity!=null){
            final boolean allowed = requestAllPermission(activity);
            if(allowed){
                // Fine and coarse location are asked for together under one label, and the
                // caller's result handles the outcome.
                String[] permission = new String[]{ "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                PermissionsRequest request = new PermissionsRequest(activity);
                request.setValue(permission, "位置信息");
                request.setResult(result);
                request.reqActivity();
            }
        }


    }

    /**
     * Returns true only when context is non-null, every name passes
     * ActivityCompat.checkSelfPermission, and AndPermission.hasPermission also agrees. The loop
     * does not stop at the first denial; it only clears the flag. An empty array passes the first
     * check and leaves the answer to AndPermission. A null array throws NullPointerException in
     * the for-each.
     */
    public static boolean hasPermission(Context context,String [] perms){
        if(context!=null){
            boolean isSystem = true;
            for(String perm: perms){
                if (ActivityCompat.checkSelfPermission(context, perm)
                        != PackageManager.PERMISSION_GRANTED) {
                    isSystem = false;
                }
            }
            if(isSystem&& AndPermission.hasPermission(context,perms)){
                return true;
            }
        }

        return false;
    }


    /**
     * On Android 11 and later without all-files access, it opens the system settings page for this
     * package using a package:<name> Uri. It does not wait for the user's choice, and it returns
     * true in every branch.
     */
    public static boolean requestAllPermission(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                activity.startActivity(intent);
            } else {
                return true;
            }
        }
        return true;
    }
}
