/*
 * Robolectric tests for the invoice detail screen, opened through its ARouter route with a record
 * id: the fields it lists, downloading and opening a PDF, refusing a non-PDF, doing nothing
 * without a file, and keeping the detail hidden for an unknown id. texts flattens a view tree into
 * its TextView strings for comparison.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.park.function.R;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MidnightSnackDetailTest {
    private Application app;

    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Ui.login(app);
    }

    /** Opened by its route with the record's id, as its callers do. */
    private MidnightSnackDetailActivity open(String id) throws Exception {
        // Navigating from the application records the start on its shadow, and that intent is then
        // built into the activity.
        ARouter.getInstance().build("/midnight_snack_detail/home").withString("id", id).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MidnightSnackDetailActivity.class, intent).setup().get();
    }

    /**
     * Walks depth first in child order, adding each TextView's text, subclasses such as buttons
     * included, and skipping other leaves; the same list is returned.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void invoiceIsShownAndItsPdfDownloadedAndOpened() throws Exception {
        MidnightSnackDetailActivity detail = open("inv1");
        Ui.await(() -> detail.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        // Labels and values alternate, in the order the view holds them.
        assertEquals("[发票抬头, 星辰科技有限公司, 抬头类型, 企业, 发票金额, ¥123.45, 开票日期, 2026-12-01 21:30:00, "
                        + "收款方, 园区餐饮服务中心, 发票代码, 031002300111, 发票号码, 00012345, 开票内容, 餐饮服务]",
                texts(detail.mItemManagementView, new ArrayList<>()).toString());

        // a device whose shared storage holds the app's download folder, with storage access granted
        ShadowEnvironment.setExternalStorageDirectory(SDCardUtils.PROPERTY_FILE.getParentFile().getParentFile().toPath());
        ShadowEnvironment.addExternalDir("sdcard");
        // FileProvider caches resolved roots per authority in the static sCache, so clearing it
        // makes the next lookup use the storage root set above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Ui.click(detail.findViewById(R.id.rl_next));
        // A one-element array lets the lambda keep the intent it finds; each pass takes the next
        // started activity and skips any that is not a PDF view.
        Intent[] viewer = new Intent[1];
        Ui.await(() -> {
            Intent next = shadowOf(detail).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction()) && "application/pdf".equals(next.getType())) {
                viewer[0] = next;
            }
            return viewer[0] != null;
        });
        Uri uri = viewer[0].getData();
        // FileProvider hands out a content URI, not a file path.
        assertEquals("content", uri.getScheme());
        // the URI names the file saved in the download folder
        File saved = new File(SDCardUtils.PROPERTY_FILE, uri.getLastPathSegment());
        // ASCII decoding is enough to check the PDF header and the text marker carrying the
        // invoice number.
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.US_ASCII);
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("(Invoice 00012345)"));
    }

    @Test
    public void personalInvoiceWithoutPdfIsNotOpened() throws Exception {
        MidnightSnackDetailActivity other = open("inv2");
        Ui.await(() -> other.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        assertTrue(texts(other.mItemManagementView, new ArrayList<>()).contains("个人"));
        Ui.click(other.findViewById(R.id.rl_next));
        assertEquals("仅支持pdf", ShadowToast.getTextOfLatestToast());

        // Clearing toasts lets the null check below see only what the third record's tap produced.
        ShadowToast.reset();
        MidnightSnackDetailActivity none = open("inv3");
        Ui.await(() -> none.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        Ui.click(none.findViewById(R.id.rl_next));
        assertNull(ShadowToast.getTextOfLatestToast());
        // The record without a file neither toasts nor starts a screen.
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void unknownRecordKeepsTheDetailHidden() throws Exception {
        MidnightSnackDetailActivity detail = open("no-such-id");
        Ui.await(() -> "发票记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The detail stays invisible after the not-found toast, and back still closes the screen.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.scroll_view).getVisibility());
        Ui.click(detail.findViewById(R.id.back));
        assertTrue(detail.isFinishing());
    }
}
