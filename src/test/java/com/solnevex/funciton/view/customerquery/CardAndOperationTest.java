/*
 * Covers the monthly-card detail and the enterprise-operation screens. openCard goes through the
 * card list each time, so every detail is built from the intent the list sends for a row. The card
 * cases differ only by row: 0 is an active card, 1 a rejected one and 2 a voided one. The
 * operation test follows a building pick through to the figures, and the company search through to
 * the basic-info screen.
 */
package com.solnevex.funciton.view.customerquery;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.park.function.R;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.solnevex.funciton.view.customerquery.Rows.count;
import static com.solnevex.funciton.view.customerquery.Rows.row;
import static com.solnevex.funciton.view.customerquery.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardAndOperationTest {
    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    /** The card detail as the card list opens it for the row. */
    private CardDetailActivity openCard(int position) throws Exception {
        OwnerCardQueryActivity cards = Robolectric.buildActivity(OwnerCardQueryActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.swipe_target);
        // The stub holds three cards, and the rows must be present before the row at position can
        // be tapped.
        Ui.await(() -> count(list) == 3);
        Ui.click(row(list, position));
        Intent next = shadowOf(cards).getNextStartedActivity();
        return Robolectric.buildActivity(CardDetailActivity.class, next).setup().get();
    }

    @Test
    public void aCardShowsItsStateAndOpensThePhotoAndTheCall() throws Exception {
        CardDetailActivity card = openCard(0);
        assertEquals("沪A12345", card.mTitle.getText().toString());
        assertEquals("已生效", card.mCardType.getText().toString());
        assertEquals("标准月卡", card.mType.getText().toString());
        assertEquals("2030-12-31", card.mEndTime.getText().toString());
        assertEquals(View.VISIBLE, card.mLLEndTime.getVisibility());
        Ui.click(card.mIvImg);
        // Tapping the photo of an active card opens a dialog. It is dismissed so that the next
        // check sees the call dialog and not this one.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Ui.click(card.mUserTel);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cardStatesDependOnAuditAndExpiry() throws Exception {
        CardDetailActivity rejected = openCard(1);
        assertEquals("审批未通过", rejected.mCardType.getText().toString());
        assertEquals("闲时月卡", rejected.mType.getText().toString());
        // A rejected card hides the end-time row.
        assertEquals(View.GONE, rejected.mLLEndTime.getVisibility());
        Ui.click(rejected.mIvImg);
        // getLatestDialog is null when no dialog has been shown, so both null and a hidden dialog
        // count as nothing opened.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        CardDetailActivity voided = openCard(2);
        assertEquals("月卡已作废", voided.mCardType.getText().toString());
        Ui.click(voided.mUserTel);
        // A voided card has no number to call, so the tap only shows the no-contact toast.
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast());

        // opened without a card: the photo and the number do nothing
        CardDetailActivity none = Robolectric.buildActivity(CardDetailActivity.class).setup().get();
        Ui.click(none.mIvImg);
        Ui.click(none.mUserTel);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void operationFiguresFollowThePickedBuildingAndSearchOpensACompany() throws Exception {
        EnterpriseOperationActivity operation = Robolectric.buildActivity(EnterpriseOperationActivity.class).setup().get();
        // The test holds until the more icon is visible before it reads the title and the pager.
        Ui.await(() -> operation.mIvMore.getVisibility() == View.VISIBLE);
        assertEquals("全部", operation.title.getText().toString());
        ViewPager pager = operation.mViewPager;
        assertEquals("近三月", pager.getAdapter().getPageTitle(2));
        // The figures are on the pager's first child page. This view is kept and read again after
        // the building changes.
        TextView companies = pager.getChildAt(0).findViewById(R.id.tv_company_count);
        Ui.await(() -> "3".equals(companies.getText().toString()));
        LinearLayout buildings = operation.findViewById(R.id.enterprise_operation_lin);
        // There are three building entries. Picking index 2 changes the title, and the company
        // count drops from 3 to 1.
        assertEquals(3, buildings.getChildCount());
        Ui.click(buildings.getChildAt(2));
        assertEquals("B座", operation.title.getText().toString());
        Ui.await(() -> "1".equals(companies.getText().toString()));

        Ui.click(operation.mIvMore);
        Intent scan = shadowOf(operation).getNextStartedActivity();
        EnterpriseOperationScanActivity search = Robolectric.buildActivity(EnterpriseOperationScanActivity.class, scan).setup().get();
        // A search with an empty field is refused with a prompt for the company name.
        Ui.click(search.findViewById(R.id.select));
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        // The one-character query matches two companies, and row 1 opens basic info with id c3.
        search.mSearch.setText("星");
        Ui.click(search.findViewById(R.id.select));
        RecyclerView found = search.findViewById(R.id.swipe_target);
        Ui.await(() -> count(found) == 2);
        assertEquals("星辰物流有限公司", text(row(found, 1), R.id.tv_name));
        Ui.click(row(found, 1));
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CompanyBasicInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c3", next.getStringExtra("company_id"));
        search.mSearch.setText("不存在");
        Ui.click(search.findViewById(R.id.select));
        // A query with no match shows the not-found toast.
        Ui.await(() -> "没有找到相关企业".equals(ShadowToast.getTextOfLatestToast()));
    }
}
