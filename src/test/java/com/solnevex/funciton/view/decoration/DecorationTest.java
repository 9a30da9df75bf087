package com.solnevex.funciton.view.decoration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.Decoration;
import com.solnevex.funciton.bean.Inspection;
import com.solnevex.funciton.bean.ReleatedManual;
import com.solnevex.park.function.R;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.solnevex.funciton.Area5.rows;
import static com.solnevex.funciton.Area5.stored;
import static com.solnevex.funciton.Area5.text;
import static com.solnevex.funciton.Area5.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DecorationTest {
    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    private static RecyclerView list(Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.swipe_target);
    }

    private static Fragment tab(MyDecorationActivity activity, String status) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (status.equals(page.getArguments().getString("status"))) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void myRecordsListTheUsersRecordsByStatusAndOpenTheDetail() throws Exception {
        MyDecorationActivity activity = Robolectric.buildActivity(MyDecorationActivity.class).setup().get();
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        Ui.await(() -> rows(list(all)) >= 3 && text(list(all), 0, R.id.status_text).length() > 0);
        for (int i = 0; i < rows(list(all)); i++) {
            assertFalse("李工's record is not listed", text(list(all), i, R.id.licence_id).contains("ZX2026002") && text(list(all), i, R.id.status_text).equals("异常待处理"));
        }
        activity.mViewpager.setCurrentItem(3);
        Ui.await(() -> tab(activity, "异常已处理") != null && tab(activity, "异常已处理").getView() != null);
        Fragment handled = tab(activity, "异常已处理");
        Ui.await(() -> rows(list(handled)) >= 1 && text(list(handled), 0, R.id.status_text).length() > 0);
        for (int i = 0; i < rows(list(handled)); i++) {
            assertEquals("异常已处理", text(list(handled), i, R.id.status_text));
        }
        Ui.click(list(handled).getChildAt(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DecorationDetailActivity.class.getName(), detail.getComponent().getClassName());
        Inspection item = (Inspection) detail.getSerializableExtra(Inspection.class.getSimpleName());
        assertEquals("异常已处理", item.getStatus());

        DecorationDetailActivity screen = Robolectric.buildActivity(DecorationDetailActivity.class, detail).setup().get();
        assertEquals(View.GONE, screen.addLin.getVisibility());
        assertEquals(View.VISIBLE, screen.mRectification.getVisibility());
        Inspection photos = JSONObject.parseObject(stored("decoration_inspections", "inspection_id", "I0001").toJSONString(), Inspection.class);
        DecorationDetailActivity normal = Robolectric.buildActivity(DecorationDetailActivity.class,
                new Intent().putExtra(Inspection.class.getSimpleName(), photos)).setup().get();
        assertEquals(View.VISIBLE, normal.mBanner.getVisibility());
        assertEquals(View.GONE, normal.rectificationLin.getVisibility());
        assertEquals("A栋101、A栋102", normal.decorationUnit.getText().toString());
    }

    @Test
    public void newAbnormalRecordThenHandlingResultIsStoredAsHandled() throws Exception {
        AddDecorationActivity add = Robolectric.buildActivity(AddDecorationActivity.class,
                new Intent().putExtra("code", "ZX2026002")).setup().get();
        Ui.await(() -> "B栋305".equals(add.shopInfoEnvironment.getText().toString()));
        Ui.click(add.rlShopInfoAddress);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("异常待处理", add.upperLimit.getText().toString());
        Ui.click(add.rlActivityTitle);
        Intent edit = shadowOf(add).getNextStartedActivity();
        assertEquals(11, edit.getIntExtra("stateTxt", 0));
        AddDecorationEditActivity editor = Robolectric.buildActivity(AddDecorationEditActivity.class, edit).setup().get();
        assertEquals("请输入现场情况描述", editor.mEditName.getHint().toString());
        editor.mEditName.setText("堵塞消防通道-测试");
        Ui.click(editor.mMore);
        assertEquals(11, shadowOf(editor).getResultCode());
        shadowOf(add).receiveResult(edit, 11, shadowOf(editor).getResultIntent());
        assertEquals("堵塞消防通道-测试", add.shopInfoNameHint.getText().toString());
        Ui.click(add.mMore);
        Ui.await(add::isFinishing);
        JSONObject row = stored("decoration_inspections", "description", "堵塞消防通道-测试");
        assertEquals("异常待处理", row.getString("status"));
        assertEquals("ZX2026002", row.getString("licence_code"));

        Inspection item = JSONObject.parseObject(row.toJSONString(), Inspection.class);
        DecorationDetailActivity detail = Robolectric.buildActivity(DecorationDetailActivity.class,
                new Intent().putExtra(Inspection.class.getSimpleName(), item)).setup().get();
        assertEquals(View.VISIBLE, detail.addLin.getVisibility());
        assertEquals(View.GONE, detail.mBanner.getVisibility());
        Ui.click(detail.addLin);
        Intent handle = shadowOf(detail).getNextStartedActivity();
        AddDecorationEditActivity result = Robolectric.buildActivity(AddDecorationEditActivity.class, handle).setup().get();
        Ui.click(result.mMore);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        result.mEditName.setText("已清理通道");
        Ui.click(result.mMore);
        Ui.await(result::isFinishing);
        assertEquals(44, shadowOf(result).getResultCode());
        assertEquals("异常已处理", row.getString("status"));
        assertEquals("已清理通道", row.getString("rectification"));
        shadowOf(detail).receiveResult(handle, 44, shadowOf(result).getResultIntent());
        assertEquals(View.GONE, detail.addLin.getVisibility());
        assertEquals(10000, shadowOf(detail).getResultCode());
    }

    @Test
    public void newRecordNeedsAKnownLicenceAndAStatus() throws Exception {
        AddDecorationActivity add = Robolectric.buildActivity(AddDecorationActivity.class).setup().get();
        add.licenceId.setText("ZX0000000");
        Ui.click(add.shopInfoPics.getRootView().findViewById(R.id.shop_info_logo));
        Ui.await(() -> "装修许可证不存在".equals(ShadowToast.getTextOfLatestToast()));
        add.licenceId.setText("ZX2026001");
        Ui.click(add.mMore);
        assertEquals("请选择巡检状态", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void scannedLicenceShowsArchiveAndHistory() throws Exception {
        ScanDecorationActivity hub = Robolectric.buildActivity(ScanDecorationActivity.class, new Intent()
                .putExtra("qr_json_param", "{\"id\":\"L1001\",\"code\":\"ZX2026001\"}")).setup().get();
        Fragment history = hub.getSupportFragmentManager().getFragments().get(0);
        Fragment archive = hub.getSupportFragmentManager().getFragments().get(1);
        TextView code = (TextView) archive.getView().findViewById(R.id.archives_id);
        Ui.await(() -> "ZX2026001".equals(code.getText().toString()));
        assertEquals("星河科技有限公司(企业)", ((TextView) archive.getView().findViewById(R.id.customer_name)).getText().toString());
        assertEquals("1、拆除隔墙\n2、新砌墙体\n3、水电改造\n4、新增空调内机\n5、喷淋头移位\n",
                ((TextView) archive.getView().findViewById(R.id.content)).getText().toString());
        Ui.await(() -> rows(list(history)) >= 2);
        for (int i = 0; i < rows(list(history)); i++) {
            assertTrue(text(list(history), i, R.id.licence_id).endsWith("ZX2026001"));
        }
        assertNotNull(withText(hub.getWindow().getDecorView(), "装修档案"));
        assertEquals(null, withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "此装修许可证已过期"));
    }

    @Test
    public void expiredLicenceWarnsAndHubFromARecordShowsItsArchive() throws Exception {
        ScanDecorationActivity expired = Robolectric.buildActivity(ScanDecorationActivity.class, new Intent()
                .putExtra("qr_json_param", "{\"id\":\"L0901\",\"code\":\"ZX2025009\"}")).setup().get();
        Ui.await(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "此装修许可证已过期") != null);

        Decoration decoration = new Decoration();
        decoration.setLicence_type(1);
        ReleatedManual manual = new ReleatedManual();
        manual.setLicence_code("ZX2026001");
        manual.setCustomer_name("星河科技有限公司");
        manual.setCustomer_type(2);
        decoration.setReleated_manual(manual);
        ScanDecorationActivity hub = Robolectric.buildActivity(ScanDecorationActivity.class, new Intent()
                .putExtra(Decoration.class.getSimpleName(), decoration)).setup().get();
        Fragment archive = hub.getSupportFragmentManager().getFragments().get(1);
        Fragment history = hub.getSupportFragmentManager().getFragments().get(0);
        assertEquals("ZX2026001", ((TextView) archive.getView().findViewById(R.id.archives_id)).getText().toString());
        assertEquals("星河科技有限公司(个人)", ((TextView) archive.getView().findViewById(R.id.customer_name)).getText().toString());
        Ui.await(() -> rows(list(history)) >= 2 && text(list(history), 0, R.id.licence_id).endsWith("ZX2026001"));
        Ui.click(hub.more);
        assertEquals("", shadowOf(hub).getNextStartedActivity().getStringExtra("code"));
    }

    @Test
    public void editorModesReturnTheTextUnderTheirCode() {
        AddDecorationEditActivity editor = Robolectric.buildActivity(AddDecorationEditActivity.class, new Intent()
                .putExtra("stateTxt", 22).putExtra("briefingTxt", "暗管")).setup().get();
        assertEquals("编辑隐蔽工程", editor.mTitle.getText().toString());
        assertEquals("请输入", editor.mEditName.getHint().toString());
        assertEquals("暗管", editor.mEditName.getText().toString());
        editor.mEditName.setText("暗管已封闭");
        Ui.click(editor.mMore);
        assertEquals(22, shadowOf(editor).getResultCode());
        assertEquals("暗管已封闭", shadowOf(editor).getResultIntent().getStringExtra("content"));

        AddDecorationEditActivity back = Robolectric.buildActivity(AddDecorationEditActivity.class, new Intent()
                .putExtra("stateTxt", 33).putExtra("resultTxt", "")).setup().get();
        assertEquals("请输入结果", back.mEditName.getHint().toString());
        Ui.click(back.mLlBack);
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
    }
}
