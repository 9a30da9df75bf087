/*
 * Shows one monthly card's details from a UserCardItem passed in the starting Intent. initData
 * paints the watermark, reads the item and fills the plate, owner and phone, a status label, the
 * card kind, the apply time, the expiry date and the vehicle image. limitClick uses the same item
 * to open the image viewer or request a phone call, and checks that the item is present first. If
 * the Intent has no item, every view keeps its layout defaults.
 */
package com.solnevex.funciton.view.customerquery;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.UserCardItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.PrivateInfo;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 月卡详情
 */
public class CardDetailActivity extends BaseActivity {

    @BindView(R.id.card_num)
    TextView mCardNum;
    @BindView(R.id.card_type)
    TextView mCardType;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_tel)
    TextView mUserTel;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout mLLEndTime;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;
    private UserCardItem mItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.company_card_detail);
    }

    @Override
    protected void initData() {
        // The white watermark drawable is set as the background of a container laid over the page.
        Drawable drawable = WaterMarkUtil.drawWhiteBitmap(this);
        viewWaterMark.setBackground(drawable);

        // The extra is looked up under UserCardItem's simple class name, so the starting screen
        // must put it under that same key.
        mItem = (UserCardItem) getIntent().getSerializableExtra(UserCardItem.class.getSimpleName());

        if (mItem != null) {
            mTitle.setText(mItem.getCar_num());
            mCardNum.setText(mItem.getCar_num());
            mUserName.setText(mItem.getCar_name());
            // The formatted phone number is shown inside parentheses, e.g. "(" + formatted + ")".
            mUserTel.setText("(" + StringUtils.fomatTel(mItem.getCar_tel()) + ")");

            int auditStatus = mItem.getAudit_status(); // 审核状态
            int status = mItem.getCard_code_expire_time_status();  // 卡状态

            // Maps the audit status to a label: 0 and 1 show in approval, 2 and 4 rejected, 3, 5
            // and 6 approved, 7 disabled. For 8, 9 and 10 the label depends on the expiry status,
            // where 1 is expired and 2 is voided. Any other value, or an expiry status outside 0
            // to 2, leaves the label unchanged.
            switch (auditStatus) {
                case 0:
                case 1:
                    mCardType.setText("审批中");
                    break;
                case 2:
                    mCardType.setText("审批未通过");
                    break;
                case 3:
                case 5:
                    mCardType.setText("审批通过");
                    break;
                case 4:
                    mCardType.setText("审批未通过");
                    break;
                case 6:
                    mCardType.setText("审批通过");
                    break;
                case 7:
                    mCardType.setText("已禁用");
                    break;
                case 8:
                    // For status 8 an expiry status of 0 shows the card as in effect.
                    if (status == 0) {
                        mCardType.setText("已生效");
                    } else if (status == 1) {
                        mCardType.setText("已过期");
                    } else if (status == 2) {
                        mCardType.setText("月卡已作废");
                    }
                    break;
                case 9:
                case 10:
                    // For statuses 9 and 10 an expiry status of 0 shows the card as opened by
                    // hand.
                    if (status == 0) {
                        mCardType.setText("人工开卡");
                    } else if (status == 1) {
                        mCardType.setText("已过期");
                    } else if (status == 2) {
                        mCardType.setText("月卡已作废");
                    }
                    break;
            }

            // Only 0 means the off-peak monthly card; every other value is shown as the standard
            // card.
            if (mItem.getCard_code_type()==0){
                mType.setText("闲时月卡");
            }else {
                mType.setText("标准月卡");
            }

            mStartTime.setText(mItem.getApply_time());

            // Reformats the expiry time from PATTERN_S to PATTERN_Y, and the end-time row is shown
            // only when that result is non-empty.
            String endTime = DateUtil.formatString(mItem.getCard_code_expire_time(),
                    DateUtil.PATTERN_S, DateUtil.PATTERN_Y);
            if(!StringUtils.isEmpty(endTime)){
                mLLEndTime.setVisibility(View.VISIBLE);
            }else {
                mLLEndTime.setVisibility(View.GONE);
            }
            mEndTime.setText(endTime);

            // Loads the vehicle image URL from getCar_info, scaled to fit the centre of mIvImg.
            GlideUtils.loadImageViewGrayFitCenter(CardDetailActivity.this, mItem.getCar_info(), mIvImg);
        }
    }

    /**
     * 返回、查看大图与拨打电话
     */
    @OnClick({R.id.back, R.id.iv_img,
            R.id.user_tel})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Back closes the screen, the image opens the viewer, and the phone number starts a call
        // request. Without a card item there is no image or number, so those taps do nothing.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.iv_img) {
            // The viewer is opened only when there is a non-empty image URL.
            if (mItem != null && !StringUtils.isEmpty(mItem.getCar_info())) {
                PicController picController = new PicController(this);
                List<String> mImageList = new ArrayList<>();
                mImageList.add(mItem.getCar_info());
                // The viewer gets a one-image list with the tapped view as its source, and
                // position 0 selects that only image.
                picController.addViewAndImageUrls(view, mImageList);
                picController.setPosition(0);
                picController.start();
            }
        }else if(view.getId() == R.id.user_tel && mItem != null){
            // The number is wrapped in PrivateInfo and passed to PermissionUtils.reqTel, which
            // handles the call request.
            PermissionUtils.reqTel(this, new PrivateInfo(mItem.getCar_tel()));
        }
    }
}
