/*
 * Robolectric tests that drive the team-visit screens as a user would, against the StubServer seed
 * data, with a logged-in session set up before each test. Each test builds an activity, reads the
 * intent it started from its shadow, and builds the next screen from that intent, so screens are
 * chained by hand. List sizes are read through rows(), which asks a fragment's swipe_target
 * adapter for its item count. The upload test registers the nested Gallery provider under the
 * media authority, so the content uris given to the upload screen resolve to temporary files.
 */
package com.solnevex.funciton.view.teamvisit;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.intelligencespace.solnevex.park.MainActivity;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorItem;
import com.solnevex.funciton.fragment.TeamVisitorMainFragment;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.park.function.R;
import com.solnevex.stub.StubServer;
import com.solnevex.support.Ui;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on the JVM against Robolectric's Android framework, so started activities are only recorded
 * by their shadows and must be built by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamVisitTest {

    /**
     * Runs before each test, so every screen built afterwards finds a session in the shared
     * application.
     */
    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns -1 while the fragment has no view, so an awaited row count stays false until the
     * fragment is created instead of throwing; otherwise the count comes from the adapter, not
     * from laid-out children.
     */
    private static int rows(Fragment f) {
        View v = f.getView();
        return v == null ? -1 : ((RecyclerView) v.findViewById(R.id.swipe_target)).getAdapter().getItemCount();
    }

    /**
     * Builds the launch intent a list screen would send: a TeamVisitorItem holding only the apply
     * id, stored under the class's simple name, the same key the notice test reads back as a
     * literal.
     */
    private static Intent with(Class<?> screen, String applyId) {
        TeamVisitorItem item = new TeamVisitorItem();
        item.setVisitor_team_apply_id(applyId);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(TeamVisitorItem.class.getSimpleName(), item);
    }

    @Test
    public void homePagesTheTabsAndFiltersByTheCalendarDate() throws Exception {
        // setup() takes the activity through create, start and resume, so the main menu list is
        // filled before it is searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView entries = main.findViewById(com.intelligencespace.solnevex.park.R.id.main_list);
        int at = 0;
        // The entry is found by its text, so the test does not depend on its position in the menu.
        while (!"团队来访".equals(entries.getItemAtPosition(at))) {
            at++;
        }
        // performItemClick with a null view still calls the list's item click listener with the
        // position, which is what starts the team-visit screen.
        entries.performItemClick(null, at, at);
        // The home screen is built from the recorded intent so it gets the extras the menu put in
        // it.
        TeamVisitActivity home = Robolectric.buildActivity(TeamVisitActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("团队来访", home.mTitle.getText().toString());
        TeamVisitorMainFragment all = home.mList.get(0);
        TeamVisitorMainFragment waiting = home.mList.get(1);
        // Both tabs must have loaded their first page before the all tab is asked for more.
        Ui.await(() -> rows(all) == 10 && rows(waiting) == 4);
        ((SwipeToLoadLayout) all.getView().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Load-more grows the all tab from 10 to 12 rows, so the second page is appended to the
        // first rather than replacing it.
        Ui.await(() -> rows(all) == 12);

        // The more icon opens the calendar filter; its intent is checked by class before the
        // screen is built from it.
        Ui.click(home.mIvMore);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(TeamVisitCalendarActivity.class.getName(), open.getComponent().getClassName());
        TeamVisitCalendarActivity calendar = Robolectric.buildActivity(TeamVisitCalendarActivity.class, open).setup().get();
        // CalendarView keeps its listener in a private delegate, so it is fetched by reflection
        // and called directly, the same call a tap on a day makes.
        CalendarView.OnDateChangeListener picked = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendar.mCalendar, "mDelegate"), "mOnDateChangeListener");
        // CalendarView months are zero-based, so 11 is the twelfth month.
        picked.onSelectedDayChange(calendar.mCalendar, 2026, 11, 18);
        // Confirming the day finishes the calendar screen, after which both tabs reload for that
        // day.
        Ui.click(calendar.findViewById(R.id.more));
        assertEquals(true, calendar.isFinishing());
        // tv1 and tv2 visit that day; of them only tv1 awaits confirmation
        Ui.await(() -> rows(all) == 2 && rows(waiting) == 1);
        // The filtered reload puts the all tab back on its first page after it had loaded a
        // second.
        assertEquals(1, all.currentPage);

        // A second calendar built from the same intent checks that tv_all clears the day filter
        // and restores the counts of 10 and 4.
        TeamVisitCalendarActivity again = Robolectric.buildActivity(TeamVisitCalendarActivity.class, open).setup().get();
        Ui.click(again.findViewById(R.id.tv_all));
        Ui.await(() -> rows(all) == 10 && rows(waiting) == 4);
    }

    @Test
    public void closedHomeNoLongerReceivesTheRefreshEvent() {
        // setup() registers the home screen on the default EventBus, which the next assertion
        // checks.
        ActivityController<TeamVisitActivity> controller = Robolectric.buildActivity(TeamVisitActivity.class).setup();
        TeamVisitActivity home = controller.get();
        assertEquals(true, EventBus.getDefault().isRegistered(home));
        // Taking the controller through pause, stop and destroy must unregister the screen from
        // the bus.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(home));
        // Posting the refresh event after destroy must not reach the destroyed screen; the test
        // fails if this post throws.
        EventBus.getDefault().post(new MessageEvent(10000));
    }

    @Test
    public void staffNoticeIsSentToTheTickedStaffAndListed() throws Exception {
        // The controller is kept so the list can be paused and resumed once the notice is sent.
        ActivityController<TeamVisitNoticeListActivity> controller = Robolectric.buildActivity(TeamVisitNoticeListActivity.class, with(TeamVisitNoticeListActivity.class, "tv3")).setup();
        TeamVisitNoticeListActivity list = controller.get();
        Ui.click(list.findViewById(R.id.ll_add_visit_notice));
        Intent open = shadowOf(list).getNextStartedActivity();
        // The add button forwards the same item, so the notice screen knows which visit it belongs
        // to.
        assertEquals("tv3", ((TeamVisitorItem) open.getSerializableExtra("TeamVisitorItem")).getVisitor_team_apply_id());
        TeamVisitNoticeActivity notice = Robolectric.buildActivity(TeamVisitNoticeActivity.class, open).setup().get();
        // Staff rows are counted as laid-out children, so the condition holds only once both rows
        // are bound and laid out.
        Ui.await(() -> notice.mRvMember.getChildCount() == 2);
        // Sending with no staff ticked shows a toast and keeps the screen open.
        Ui.click(notice.findViewById(R.id.more));
        assertEquals("请选择工作人员", ShadowToast.getTextOfLatestToast());
        Ui.click(notice.mRvMember.getChildAt(0).findViewById(R.id.check));
        Ui.click(notice.mRvMember.getChildAt(1).findViewById(R.id.check));
        // With both rows ticked the send goes through and the screen finishes.
        Ui.click(notice.findViewById(R.id.more));
        Ui.await(notice::isFinishing);

        // Resuming the list makes it reload, so the new notice appears as its single row.
        controller.pause().resume();
        Ui.await(() -> list.mRvMember.getChildCount() == 1);
        View row = list.mRvMember.getChildAt(0);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The time cell is today's date in yyyy-MM-dd followed by the recipient count in brackets,
        // so two ticked staff give a suffix of (2).
        assertEquals(today + " (2)", ((TextView) row.findViewById(R.id.time)).getText().toString());
        // The list joins recipient names with a comma, while the detail screen joins them with a
        // newline.
        assertEquals("张工,李工", ((TextView) row.findViewById(R.id.name)).getText().toString());
        Ui.click(row);
        // Tapping the row starts the detail screen, which is built here from the recorded intent.
        TeamVisitNoticeDetaiActivity detail = Robolectric.buildActivity(TeamVisitNoticeDetaiActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("张工\n李工", ((TextView) detail.findViewById(R.id.name)).getText().toString());
    }

    /** The gallery: one picked file, whose path and name are in the _data and _display_name columns. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test sets it before
         * registering the provider and again before the second pick.
         */
        static String path;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as ready.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns one row built from path, whatever the uri, projection or
            // selection; the display name is the file's last path element, so a path ending in
            // gate.jpg gives gate.jpg.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{path, new File(path).getName()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the same JPEG type.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert gives no uri, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void photosAndFilesAreUploadedAndListedOnTheirTabs() throws Exception {
        // The photo and the spreadsheet are written to a temporary directory so the paths Gallery
        // reports point to files that exist.
        File dir = Files.createTempDirectory("visit").toFile();
        File photo = new File(dir, "gate.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        File plan = new File(dir, "budget-2027.xlsx");
        Files.write(plan.toPath(), "budget".getBytes());
        Gallery.path = photo.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");

        TeamVisitUpFileActivity up = Robolectric.buildActivity(TeamVisitUpFileActivity.class, with(TeamVisitUpFileActivity.class, "tv4")).setup().get();
        // Fragment 0 is the photo tab and fragment 1 the files tab, in the order the activity
        // added them.
        Fragment photos = up.getSupportFragmentManager().getFragments().get(0);
        Fragment files = up.getSupportFragmentManager().getFragments().get(1);
        // Both tabs start empty for apply id tv4.
        Ui.await(() -> rows(photos) == 0 && rows(files) == 0);
        // the picker answers the activity, which hands the photos to the photo tab
        up.onActivityResult(23, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Ui.await(() -> rows(photos) == 1);
        RecyclerView rv = photos.getView().findViewById(R.id.swipe_target);
        Ui.await(() -> rv.getChildCount() == 1);
        // Each photo row is itself a TextView holding the display name from the provider.
        assertEquals("gate.jpg", ((TextView) rv.getChildAt(0)).getText().toString());

        Ui.click(files.getView().findViewById(R.id.tv_add));
        // The add button must start an ACTION_GET_CONTENT chooser for a result; the recorded
        // request supplies the intent the result is matched against.
        ShadowActivity.IntentForResult pick = shadowOf(up).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // a document provider's address, whose last segment holds a "/"; the name comes from the provider
        Gallery.path = plan.getPath();
        Uri document = Uri.parse("content://media/document/primary%3ADownload%2Fbudget-2027.xlsx");
        // The shadow resolver serves the file's bytes for this uri, while Gallery, queried for the
        // same uri, supplies its path and name.
        shadowOf(up.getContentResolver()).registerInputStream(document, new FileInputStream(plan));
        // receiveResult routes the result back under the request code the chooser was started
        // with, unlike the photo result delivered by hand above.
        shadowOf(up).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(document));
        Ui.await(() -> rows(files) == 1);
        // Adding a file leaves the photo tab's single row in place.
        assertEquals(1, rows(photos));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // the server serves the uploaded bytes back at the address it gave
        JSONArray stored = StubServer.DATA.getJSONArray("teamvisit_files");
        // The upload is taken to be the last entry of the teamvisit_files array.
        String url = stored.getJSONObject(stored.size() - 1).getString("file_url");
        // The stored url ends with the display name from Gallery, not with the encoded last
        // segment of the document uri.
        assertTrue(url, url.endsWith("/budget-2027.xlsx"));
        // Reading the url back must return exactly the six bytes written to the spreadsheet file.
        assertEquals("budget", Ui.read(url));
    }
}
