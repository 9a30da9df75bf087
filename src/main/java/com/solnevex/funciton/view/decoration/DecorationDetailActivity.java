/*
 * Shows one inspection record passed in as a serialized Inspection: the inspector, licence code,
 * description, concealed-work note, rectification text, rooms, time and a photo banner. The status
 * string sets the status icon and decides whether the add row is offered. Tapping that row opens
 * AddDecorationEditActivity in mode 44. A result of 44 with non-empty text switches the screen to
 * the handled state in place, and the result returned on back tells the caller whether that
 * happened.
 */
package com.solnevex.funciton.view.decoration;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.park.function.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.solnevex.funciton.bean.Inspection;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideImageLoader;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DecorationDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Read from the launching intent under the class's simple name, the same key
     * AddDecorationEditActivity reads, and dereferenced at once in initData, so the caller must
     * always supply it.
     */
    private Inspection item;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.licence_id)
    TextView licenceId;//装修许可证编号
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.concealed)
    TextView mConcealed;
    @BindView(R.id.rectification)
    TextView mRectification;
    @BindView(R.id.decoration_unit)
    TextView decorationUnit;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.description_lin)
    LinearLayout descriptionLin;
    @BindView(R.id.concealed_lin)
    LinearLayout concealedLin;
    @BindView(R.id.rectification_lin)
    LinearLayout rectificationLin;
    @BindView(R.id.add_lin)
    LinearLayout addLin;
    @BindView(R.id.status)
    ImageView mStatus;

    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Starts at -1, the value of Activity.RESULT_OK, and becomes 10000 once a rectification has
     * been saved from this screen.
     */
    private int resultValue = -1;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_decoration_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("巡检详情");
        item = (Inspection) getIntent().getSerializableExtra(Inspection.class.getSimpleName());
        userName.setText(item.getUser_name() + "(" + item.getUser_dept() + ")");
        licenceId.setText("装修许可证编号: " + item.getLicence_code());
        if (StringUtils.isEmpty(item.getDescription())) {
            descriptionLin.setVisibility(View.VISIBLE);
            mDescription.setText("");
        } else {
            descriptionLin.setVisibility(View.VISIBLE);
            mDescription.setText(item.getDescription());
        }
        if (StringUtils.isEmpty(item.getConcealed())) {
            concealedLin.setVisibility(View.GONE);
            mConcealed.setText("");
        } else {
            concealedLin.setVisibility(View.VISIBLE);
            mConcealed.setText(item.getConcealed());
        }
        if (StringUtils.isEmpty(item.getRectification())) {
            mRectification.setText("");
        } else {
            mRectification.setText(item.getRectification());
        }
        String time = DateUtil.formatString(item.getInspection_time(), DateUtil.PATTERN_S, DateUtil.PATTERN);
        String modify_time = DateUtil.formatString(item.getModify_time(), DateUtil.PATTERN_S, DateUtil.PATTERN);
        List<String> list = StringUtils.splitByComma(item.getRoom_names(), "\\|");
        String roomNames = "";
        if (list.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String name : list) {
                // Each name is followed by "、", and the substring drops the last one; for example,
                // "A" and "B" become "A、B、" and then "A、B". With no names the unit text stays as
                // the layout set it.
                stringBuffer.append(name).append("、");
            }
            roomNames = stringBuffer.substring(0, stringBuffer.length() - 1);
            decorationUnit.setText(roomNames);
        }
        mTime.setText(time);
        // Made visible first so that only the normal status hides it; a status matching no case
        // keeps this row and the layout's own visibility for addLin and mRectification.
        rectificationLin.setVisibility(View.VISIBLE);
        switch (item.getStatus()) {
            // This is the status AddDecorationEditActivity posts in mode 44, so a handled record
            // opened later lands here with the add row hidden.
            case "异常已处理":
                addLin.setVisibility(View.GONE);
                mRectification.setVisibility(View.VISIBLE);
                mStatus.setImageResource(R.mipmap.renovation_untreated);
                break;
            case "异常待处理":
                addLin.setVisibility(View.VISIBLE);
                mRectification.setVisibility(View.GONE);
                mStatus.setImageResource(R.mipmap.renovation_treated);
                break;
            case "正常":
                rectificationLin.setVisibility(View.GONE);
                mStatus.setImageResource(R.mipmap.renovation_normal);
                break;

        }
        initBanner();
        setBanner();
    }

    private void initBanner() {
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置轮播时间
        mBanner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);

        // A tap on a slide opens PicController over the full path list, starting at the tapped
        // index; with no paths it does nothing.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                PicController p = new PicController(DecorationDetailActivity.this);
                List<String> imgs = StringUtils.splitByComma(item.getImg_path());
                if (imgs.size() > 0) {
                    p.addViewAndImageUrls(mBanner, imgs);
                    p.setPosition(position);
                    p.start();
                }
            }
        });
    }

    /**
     * 设置Banner
     */
    private void setBanner() {
        List<Object> imgs = new ArrayList<Object>();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        List<String> paths = StringUtils.splitByComma(item.getImg_path());
        // With no image paths the banner is hidden and never started, so its click listener has no
        // slide to fire on.
        if (paths.size() > 0) {
            for (String img : paths) {
                imgs.add(img);
            }
            mBanner.setImages(imgs);
            mBanner.start();
        } else {
            mBanner.setVisibility(View.GONE);
        }

    }

    @Override
    @OnClick({R.id.back, R.id.add_lin})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            // Returns RESULT_OK unless a rectification was saved here, in which case the caller
            // receives 10000.
            setResult(resultValue);
            finish();
        } else if (view.getId() == R.id.add_lin) {
            Intent intent = new Intent(this, AddDecorationEditActivity.class);
            intent.putExtra(Inspection.class.getSimpleName(), item);
            intent.putExtra("stateTxt", 44);
            // Request code 44 pairs with the result code 44 that the editor sets after a
            // successful post; onActivityResult requires both.
            startActivityForResult(intent, 44);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String resultTxt;
        // The editor's back button returns RESULT_OK, not 44, so only a saved rectification passes
        // this check, and data is read only after it.
        if (requestCode == 44 && resultCode == 44) {
            resultTxt = data.getStringExtra("content");
            if (resultTxt != null && !"".equals(resultTxt)) {
                rectificationLin.setVisibility(View.VISIBLE);
                mRectification.setVisibility(View.VISIBLE);
                addLin.setVisibility(View.GONE);
                mStatus.setImageResource(R.mipmap.renovation_untreated);
                mRectification.setText(resultTxt);
                // Set here as well as on back, so the result is already 10000 if the activity
                // finishes by another route.
                resultValue = 10000;
                setResult(resultValue);
            }
        }
    }
}
