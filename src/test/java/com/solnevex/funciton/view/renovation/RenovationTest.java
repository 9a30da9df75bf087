/*
 * Robolectric tests of the renovation and construction pass screens: lists split by audit state,
 * adding a worker with an ID photo, and submitting a construction pass with its workers. They use
 * the statically imported ListsAndStore helpers page, text, rows and stored. stored reads back the
 * renovation_passes record a submit produced. StubServer.start() gives the base the uploaded
 * photo's URL must start with. Ui.login runs on the application before each test.
 */
package com.solnevex.funciton.view.renovation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.RenovationUser;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.park.function.R;
import com.solnevex.stub.StubServer;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.solnevex.funciton.ListsAndStore.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RenovationTest {
    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    @Test
    public void passListsShowEachTypeByAuditState() throws Exception {
        MyRenovationActivity renovation = Robolectric.buildActivity(MyRenovationActivity.class).setup().get();
        // page is asked for the list whose audit_status is 1; the wait retries until its first row
        // names A栋101.
        RecyclerView audited = page(renovation, "audit_status", 1);
        Ui.await(() -> "A栋101".equals(text(audited, 0, R.id.construction_site)));
        MyConstructionActivity construction = Robolectric.buildActivity(MyConstructionActivity.class).setup().get();
        // The construction pager is moved to its third page before the list for audit_status 3 is
        // looked up.
        construction.mViewpager.setCurrentItem(2);
        RecyclerView issued = page(construction, "audit_status", 3);
        Ui.await(() -> "园区东门道路".equals(text(issued, 0, R.id.construction_site)));
        // The more button of the construction list opens the form for a new construction pass.
        Ui.click(construction.more);
        assertEquals(AddConstructionActivity.class.getName(), shadowOf(construction).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workerWithANewPhotoIsReturnedWithTheUploadedUrl() throws Exception {
        AddRenovationItemActivity item = Robolectric.buildActivity(AddRenovationItemActivity.class).setup().get();
        Ui.click(item.mMore);
        // Submitting with no name is refused locally with a toast.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        item.mEtName.setText("吴师傅");
        item.mWorkNature.setText("油漆工");
        // The getSex value of 0 asserted at the end follows this click.
        Ui.click(item.tabRightRadiusLin);
        Ui.click(item.mPositivePhoto);
        File photo = File.createTempFile("id-front", ".jpg");
        // The temporary photo holds three bytes, so the upload has a non-empty file.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // what CustomCameraActivity hands back for a photo taken
        item.onActivityResult(5, 5, new Intent().putExtra(MultiMedia.class.getSimpleName(), new MultiMedia(1, photo.getPath())));
        Ui.click(item.mMore);
        Ui.await(item::isFinishing);
        // The worker screen finishes with result code 10 and returns the worker as a serializable
        // RenovationUser keyed by its simple class name.
        assertEquals(10, shadowOf(item).getResultCode());
        RenovationUser user = (RenovationUser) shadowOf(item).getResultIntent().getSerializableExtra(RenovationUser.class.getSimpleName());
        assertEquals(0, user.getSex());
        // The positive ID image holds the URL returned by the upload, under StubServer's /files/
        // path, not the local file path.
        assertTrue(user.getIdentity_img_positive().startsWith(StubServer.start() + "/files/"));
    }

    @Test
    public void constructionPassIsStoredWithItsWorkersAndChecked() throws Exception {
        AddConstructionActivity add = Robolectric.buildActivity(AddConstructionActivity.class).setup().get();
        assertEquals("申请施工出入证", add.mTitle.getText().toString());
        add.startTime.setText("2026-06-10");
        // The end date is set before the start date on purpose, so the date check can be hit
        // later.
        add.endTime.setText("2026-06-01");
        add.createUserName.setText("测试申请人");
        add.phone.setText("13911112222");
        add.constructionSite.setText("D栋机房-测试");
        Ui.click(add.mMore);
        // The worker check runs before the date check: with no workers, this toast appears even
        // though the dates are out of order.
        assertEquals("请添加人员", ShadowToast.getTextOfLatestToast());
        Ui.click(add.findViewById(R.id.item_add_apply));
        Intent addWorker = shadowOf(add).getNextStartedActivity();
        RenovationUser worker = new RenovationUser();
        worker.setUser_name("郑师傅");
        worker.setWork_nature("焊工");
        worker.setSex(1);
        // A worker is handed back with result code 10, the code the worker screen uses, and shows
        // as name plus (男) for sex 1.
        shadowOf(add).receiveResult(addWorker, 10, new Intent().putExtra(RenovationUser.class.getSimpleName(), worker));
        assertEquals("郑师傅(男)", text(add.swipeTarget, 0, R.id.user_name));
        Ui.click(add.mMore);
        // With a worker present, the reversed dates are now refused and the form stays open.
        Ui.await(() -> "结束日期不能早于开始日期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        add.endTime.setText("2026-08-01");
        Ui.click(add.mMore);
        Ui.await(add::isFinishing);
        JSONObject pass = stored("renovation_passes", "construction_site", "D栋机房-测试");
        assertEquals(1, pass.getIntValue("construction_type"));
        assertEquals(0, pass.getIntValue("audit_status"));
        // The stored pass has construction_type 1, starts at audit_status 0 and embeds the workers
        // by name.
        assertEquals("郑师傅", pass.getJSONArray("users").getJSONObject(0).getString("user_name"));
        // The worker list still holds its single row after the submit.
        assertEquals(1, rows(add.swipeTarget));
    }
}
