/*
 * Edits one renovation worker record and hands it back to the calling screen. The form starts from
 * a RenovationUser passed in the intent, or from an empty record. The user picks a sex tab and up
 * to three photos, either from the camera or from the gallery. On confirm, the required fields are
 * checked, and every photo picked in this session is uploaded through UploadHelper. The handler
 * gathers the upload results and, once every upload has reported, writes the returned URLs into
 * the record by code 1, 2 or 3. It then returns the record as the result. The type field links a
 * photo-slot tap to the later camera result, and imglist and pList together track when the upload
 * batch is finished.
 */
package com.solnevex.funciton.view.renovation;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.RenovationUser;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.UpLoadDialogCancel;
import com.solnevex.library.camera.CustomCameraActivity;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;

import java.util.ArrayList;
import java.util.List;

public class AddRenovationItemActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.other_photo)
    ImageView mOtherPhoto;
    @BindView(R.id.photo)
    ImageView mPhoto;
    @BindView(R.id.positive_photo)
    ImageView mPositivePhoto;
    @BindView(R.id.shop_mgmt_status)
    TextView shopMgmtStatus;
    @BindView(R.id.shop_mgmt_class)
    TextView shopMgmtClass;
    @BindView(R.id.work_nature)
    EditText mWorkNature;
    @BindView(R.id.id_number)
    EditText idNumber;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tab_left_radius_lin)
    LinearLayout tabLeftRadiusLin;
    @BindView(R.id.tab_right_radius_lin)
    LinearLayout tabRightRadiusLin;
    @BindView(R.id.native_place)
    EditText nativePlace;

    /**
     * These values act both as request codes and as slot numbers: 1 is mPositivePhoto and
     * identity_img_positive, 2 is mOtherPhoto and identity_img, 3 is mPhoto and user_img.
     */
    private static final int REQUEST_CODE_POSITIVE = 1;
    private static final int REQUEST_CODE_OTHER = 2;
    private static final int REQUEST_CODE_PHOTO = 3;

    private DialogLoading mLoadDialog;
    /**
     * The slot the user tapped most recently; the camera result carries no slot, so
     * onActivityResult reads it from here.
     */
    private int type = 0;

    /**
     * A PushImage built with first argument 0 and a non-empty URL is uploaded by reqPost; one
     * built with 1 holds an already stored URL and is skipped.
     */
    private volatile RenovationUser mRenoUser;
    /**
     * 1 means the left tab is selected, 0 the right tab; saved into the record on confirm.
     */
    private int sex = 1;
    volatile PushImage imgPositive;
    volatile PushImage imgIdentity;
    volatile PushImage imgUser;
    List<PushImage> imglist;
    /**
     * Set to 10 for a new record and 11 for an edited one, and passed to setResult so the caller
     * can tell the two apart.
     */
    public int resultType = 0;    //装修人员添加状态


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_add_renovation_item);
    }

    @Override
    protected void initData() {
        mTitle.setText("装修人员信息");
        mMore.setText(getString(R.string.comfirm));
        mMore.setVisibility(View.VISIBLE);
        mMore.setTextColor(getResources().getColor(R.color.blue));

        mLoadDialog = new DialogLoading(this);
        mLoadDialog.setShowMsg("正在提交");
        mLoadDialog.setOnCancelListener(new UpLoadDialogCancel(this));

        // The caller passes the record under the simple class name as its key; the same key is
        // used when the result is returned.
        mRenoUser = (RenovationUser) getIntent().getSerializableExtra(RenovationUser.class.getSimpleName());
        if (mRenoUser == null) {
            // The empty-URL placeholders mean reqPost uploads nothing for a slot until a photo is
            // picked for it.
            mRenoUser = new RenovationUser();
            imgPositive = new PushImage(0, "");
            imgIdentity = new PushImage(0, "");
            imgUser = new PushImage(0, "");
            selectIndex(sex);
            resultType=10;
        } else {
            mEtName.setText(mRenoUser.getUser_name());
            mWorkNature.setText(mRenoUser.getWork_nature());
            nativePlace.setText(mRenoUser.getNativePlace());
            idNumber.setText(mRenoUser.getIdNumber());
            // Existing images are marked type 1 so they are not uploaded again; the third argument
            // is the slot code.
            imgPositive = new PushImage(1, mRenoUser.getIdentity_img_positive(), 1);
            imgIdentity = new PushImage(1, mRenoUser.getIdentity_img(), 2);
            imgUser = new PushImage(1, mRenoUser.getUser_img(), 3);
            selectIndex(mRenoUser.getSex());
            // An empty URL means no image is stored, so the placeholder is kept for that slot.
            if (!"".equals(mRenoUser.getIdentity_img_positive()))
                GlideUtils.loadImageViewGray(this, mRenoUser.getIdentity_img_positive(), mPositivePhoto);
            if (!"".equals(mRenoUser.getIdentity_img()))
                GlideUtils.loadImageViewGray(this, mRenoUser.getIdentity_img(), mOtherPhoto);
            if (!"".equals(mRenoUser.getUser_img()))
                GlideUtils.loadImageViewGray(this, mRenoUser.getUser_img(), mPhoto);
            resultType=11;
        }
    }


    @OnClick({R.id.back, R.id.positive_photo, R.id.other_photo, R.id.photo, R.id.tab_left_radius_lin, R.id.tab_right_radius_lin, R.id.more})
    @Override
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.positive_photo) {
            type = 1;
            showBottomDialog(type);
        } else if (view.getId() == R.id.other_photo) {
            type = 2;
            showBottomDialog(type);
        } else if (view.getId() == R.id.photo) {
            type = 3;
            showBottomDialog(type);
        } else if (view.getId() == R.id.tab_left_radius_lin) {

            // The left tab stands for sex 1 and the right tab for sex 0.
            selectIndex(1);
        } else if (view.getId() == R.id.tab_right_radius_lin) {
            selectIndex(0);
        } else if (view.getId() == R.id.more) {
            // Only name and work nature are required; native place and ID number are copied as
            // entered, even when empty.
            final String userName = mEtName.getText().toString();
            final String workNature = mWorkNature.getText().toString();
            if ("".equals(userName)) {
                ToastUtils.toast("姓名不能为空");
            } else if ("".equals(workNature)) {
                ToastUtils.toast("工作性质不能为空");
            } else {
                mRenoUser.setUser_name(userName);
                mRenoUser.setWork_nature(workNature);
                mRenoUser.setSex(sex);
                mRenoUser.setNativePlace(nativePlace.getText().toString());
                mRenoUser.setIdNumber(idNumber.getText().toString());
                reqPost();
            }
        }
    }

    private void showBottomDialog(final int type) {
        // The camera option does not pass type, so the camera result relies on the type field
        // still holding the tapped slot.
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍摄", new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(AddRenovationItemActivity.this);
            }
        });

        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
                PermissionUtils.requestMedia(AddRenovationItemActivity.this, 1, type);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                List<PushImage> filePaths;
                filePaths = PermissionUtils.getPushImagePathList(data, this);
                switch (requestCode) {
                    case REQUEST_CODE_POSITIVE:
                        // Only the first image in the returned list is used.
                        GlideUtils.loadImageViewGray(this, filePaths.get(0).getUrl(), mPositivePhoto);
                        // The record holds the local path for now; the handler replaces it with
                        // the uploaded URL.
                        mRenoUser.setIdentity_img_positive(filePaths.get(0).getUrl());
                        imgPositive = new PushImage(0, filePaths.get(0).getUrl());
                        break;
                    case REQUEST_CODE_OTHER:
                        GlideUtils.loadImageViewGray(this, filePaths.get(0).getUrl(), mOtherPhoto);
                        mRenoUser.setIdentity_img(filePaths.get(0).getUrl());
                        imgIdentity = new PushImage(0, filePaths.get(0).getUrl());
                        break;
                    case REQUEST_CODE_PHOTO:
                        GlideUtils.loadImageViewGray(this, filePaths.get(0).getUrl(), mPhoto);
                        mRenoUser.setUser_img(filePaths.get(0).getUrl());
                        imgUser = new PushImage(0, filePaths.get(0).getUrl());
                        break;
                    default:
                        break;
                }
            } else if (requestCode == 5) {
                if (resultCode == CustomCameraActivity.RESULT_CAPTURED && data != null) {
                    MultiMedia multi = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                    // Only media of type 1 is accepted; any other captured type is ignored.
                    switch (multi.getType()) {
                        case 1:
                            List<PushImage> filePaths = new ArrayList<>();
                            filePaths.add(new PushImage(0, multi.getUrl()));
                            switch (type) {
                                case REQUEST_CODE_POSITIVE:
                                    GlideUtils.loadImageViewGray(this, filePaths.get(0).getUrl(), mPositivePhoto);
                                    mRenoUser.setIdentity_img_positive(filePaths.get(0).getUrl());
                                    imgPositive = new PushImage(0, filePaths.get(0).getUrl());
                                    break;
                                case REQUEST_CODE_OTHER:
                                    GlideUtils.loadImageViewGray(this, filePaths.get(0).getUrl(), mOtherPhoto);
                                    mRenoUser.setIdentity_img(filePaths.get(0).getUrl());
                                    imgIdentity = new PushImage(0, filePaths.get(0).getUrl());
                                    break;
                                case REQUEST_CODE_PHOTO:
                                    GlideUtils.loadImageViewGray(this, filePaths.get(0).getUrl(), mPhoto);
                                    mRenoUser.setUser_img(filePaths.get(0).getUrl());
                                    imgUser = new PushImage(0, filePaths.get(0).getUrl());
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Collects the photos that still need uploading and tags each one with its slot code. Example:
     * for a new record with only the front and user photos picked, imglist holds two items with
     * codes 1 and 3, and the handler waits for two successful uploads.
     */
    private void reqPost() {
        imglist = new ArrayList<>();
        if (imgPositive.getType() == 0 && !"".equals(imgPositive.getUrl())) {
            imgPositive.setCode(1);
            imglist.add(imgPositive);
        }
        if (imgIdentity.getType() == 0 && !"".equals(imgIdentity.getUrl())) {
            imgIdentity.setCode(2);
            imglist.add(imgIdentity);
        }
        if (imgUser.getType() == 0 && !"".equals(imgUser.getUrl())) {
            imgUser.setCode(3);
            imglist.add(imgUser);
        }
        // With nothing to upload, the record is returned at once and the loading dialog is never
        // shown.
        if (imglist.size() <= 0) {

            Intent intent = new Intent();
            intent.putExtra(RenovationUser.class.getSimpleName(), mRenoUser);
            setResult(resultType, intent);
            finish();
        } else {
            mLoadDialog.show();
            // Results from an earlier, unfinished attempt are cleared so they are not counted
            // toward this batch.
            pList.clear();
            UploadHelper.reqUploadPushImageList(this, imglist, handler);
        }
    }

    private List<PushImage> pList = new ArrayList<>();
    /**
     * Created on the main thread with no looper given, so the upload callbacks run on the UI
     * thread and can touch views and finish the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UploadHelper.UPLOAD_OK:
                    PushImage p = (PushImage) msg.getData().getSerializable(PushImage.class.getSimpleName());
                    // A message that carries no PushImage does not count toward completion.
                    if (p != null) pList.add(p);
                    // The batch is complete when the number of results matches the number
                    // submitted; arrival order does not matter because each result carries its own
                    // slot code.
                    if (pList.size() == imglist.size()) {
                        for (PushImage pushImage : pList) {
                            switch (pushImage.getCode()) {
                                case 1:
                                    mRenoUser.setIdentity_img_positive(pushImage.getUrl());
                                    break;
                                case 2:
                                    mRenoUser.setIdentity_img(pushImage.getUrl());
                                    break;
                                case 3:
                                    mRenoUser.setUser_img(pushImage.getUrl());
                                    break;
                                default:
                                    break;
                            }
                        }
                        ZLLogger.debug("-->" + pList.toString());
                        Intent intent = new Intent();
                        intent.putExtra(RenovationUser.class.getSimpleName(), mRenoUser);
                        setResult(resultType, intent);
                        finish();
                        mLoadDialog.dismiss();
                    }
                    break;
                // On failure the dialog is closed and the activity stays open; confirming again
                // rebuilds imglist and clears pList.
                case UploadHelper.UPLOAD_FAIL:
                    mLoadDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Any index other than 1 is treated as 0. The selected tab gets the blue background with white
     * text, and the other tab gets the plain background with blue text.
     */
    private void selectIndex(int index) {
        clearStyle();
        if (index == 1) {
            sex = 1;
            shopMgmtStatus.setTextColor(getResources().getColor(R.color.white));
            shopMgmtClass.setTextColor(getResources().getColor(R.color.blue));
            tabLeftRadiusLin.setBackgroundResource(R.drawable.bg_left_radius_blue_tab);
            tabRightRadiusLin.setBackgroundResource(R.drawable.bg_right_radius_un_blue_tab);
        } else {
            sex = 0;
            shopMgmtStatus.setTextColor(getResources().getColor(R.color.blue));
            shopMgmtClass.setTextColor(getResources().getColor(R.color.white));
            tabLeftRadiusLin.setBackgroundResource(R.drawable.bg_left_radius_un_blue_tab);
            tabRightRadiusLin.setBackgroundResource(R.drawable.bg_right_radius_blue_tab);
        }
    }

    /**
     * Puts both tabs into the unselected style; selectIndex then overrides whichever tab is
     * chosen.
     */
    private void clearStyle() {
        shopMgmtStatus.setTextColor(getResources().getColor(R.color.white));
        shopMgmtClass.setTextColor(getResources().getColor(R.color.white));
        tabLeftRadiusLin.setBackgroundResource(R.drawable.bg_left_radius_un_blue_tab);
        tabRightRadiusLin.setBackgroundResource(R.drawable.bg_right_radius_un_blue_tab);
    }
}
