/*
 * Drives the feedback flow of a supply opportunity under Robolectric. A user other than the owner
 * opens the detail screen, switches to the feedback tab, fills and commits the add-feedback form,
 * and checks that the list grew by exactly one with the new quote at index 0. The owner's view of
 * the same opportunity is then opened to check that the immediate-feedback button is gone and that
 * the title's right action leads to a per-market status list. feedbacks is the shared way to read
 * the list, and DetailTest.open and DetailTest.market supply the detail screen and the market
 * picking steps.
 */
package com.cydeno.cxbang.activity.main.busines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.Ui;
import com.cydeno.cxbang.model.entity.FeedbackEntity;
import com.cydeno.cxbang.model.entity.SupplyFeedbackDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Feedback: the feedback tab of an opportunity, adding a quote, the owner's feedback-status page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {

    /**
     * Reads the adapter wrapped by HeaderViewListAdapter, so getCount and getItem cover only
     * feedback entries and leave out header and footer views; the cast relies on the list's
     * adapter being wrapped.
     */
    private static ListAdapter feedbacks(SupplyBusinessDetailAct detail) {
        return ((HeaderViewListAdapter) ((ListView) detail.findViewById(R.id.lv_feedback_business_list)).getAdapter()).getWrappedAdapter();
    }

    @Test
    public void quoteOnASupplyThenTheOwnerSeesWhichMarketsAnswered() throws Exception {
        // The first argument is the login; false selects a supply rather than a purchase, and 1 is
        // the opportunity id, the same one the owner opens further down.
        SupplyBusinessDetailAct detail = DetailTest.open("liuyang", false, 1);
        Ui.click(detail, R.id.rb_title_mian_feedback);
        // The view is checked for null before counting because the list is only looked at after
        // the tab switch, and counting a missing list would throw.
        Ui.waitFor(() -> detail.findViewById(R.id.lv_feedback_business_list) != null && feedbacks(detail).getCount() > 0);
        // The count is kept so growth is checked relative to whatever the stub data already holds.
        int before = feedbacks(detail).getCount();
        assertEquals("寿光农产品物流园", ((FeedbackEntity) feedbacks(detail).getItem(0)).getMarketName());
        // Visible for this user; the owner sees it as GONE further down, which is the contrast
        // this test draws.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_immediately_feedback_business).getVisibility());

        SupplyAddFeedbackActivity form = Ui.next(detail, R.id.btn_immediately_feedback_business, SupplyAddFeedbackActivity.class);
        LinearLayout attrs = (LinearLayout) form.findViewById(R.id.lay_add_feedback_arrt);
        // The attribute rows arrive after loading; the first keeps its prefilled value and the
        // second is changed through its own button and a sheet choice.
        Ui.waitFor(() -> attrs.getChildCount() == 2);
        assertEquals("大薯(200g以上)", Ui.text(attrs.getChildAt(0), R.id.tv_item_add_feedback_value));
        attrs.getChildAt(1).findViewById(R.id.imb_item_add_feedback).performClick();
        Ui.choose("红皮黄心");
        // Min 1.05 and max 1.2 come back in the list as "1.05-1.2", joined by a hyphen.
        Ui.type(form, R.id.ev_add_feedback_min_price, "1.05");
        Ui.type(form, R.id.ev_add_feedback_max_price, "1.2");
        Ui.chooseLoaded(form, R.id.tv_add_feedback_price_unit, "元/斤");
        Ui.type(form, R.id.ev_add_feedback_quantity, "12");
        Ui.chooseLoaded(form, R.id.tv_add_feedback_quantity_unit, "吨");
        Ui.choose(form, R.id.imb_add_feedback_sale_style, "代销");
        Ui.type(form, R.id.ev_add_feedback_disease_description, "郑州到货需求稳定");
        DetailTest.market(form, R.id.imb_add_feedback_market, "河南省", "郑州万邦国际农产品物流城");
        Ui.choose(form, R.id.imb_add_feedback_sync_disease, "是");
        Device.screenshot(form, "add_feedback");
        Ui.click(form, R.id.btn_add_feedback_commit);
        Ui.waitFor(form::isFinishing);
        // Hands the finished form's result back to the detail screen, which triggers the reload
        // checked next.
        Ui.back(detail, form);

        // the list starts over and shows the new quote once, on top
        Ui.waitFor(() -> feedbacks(detail).getCount() == before + 1);
        // After the count is reached, waiting longer and asserting it again catches a second load
        // that would add the quote twice.
        Ui.later(2000);
        assertEquals(before + 1, feedbacks(detail).getCount());
        FeedbackEntity mine = (FeedbackEntity) feedbacks(detail).getItem(0);
        assertEquals("刘洋", mine.getUserName());
        // Quantity and its unit are separate fields, so "12" and "吨" are joined to compare with
        // what was typed.
        assertEquals("12吨", mine.getQuantity() + mine.getQuantityUnit());
        assertEquals("1.05-1.2", mine.getPrice());
        // Index 1 is the attribute changed through the second row's button above.
        assertEquals("红皮黄心", mine.getAttributes().get(1).getValue());
        Device.screenshot(detail, "feedback_list");

        // the owner: no "feedback now", and "详情" opens which markets answered
        SupplyBusinessDetailAct own = DetailTest.open("zhangwei", false, 1);
        Ui.click(own, R.id.rb_title_mian_feedback);
        Ui.waitFor(() -> own.findViewById(R.id.btn_immediately_feedback_business) != null);
        assertEquals(View.GONE, own.findViewById(R.id.btn_immediately_feedback_business).getVisibility());
        assertEquals("详情", Ui.text(own, R.id.tv_title_business_right));
        Ui.click(own, R.id.tv_title_business_right);
        // Ui.opened only takes the screen the click above started, rather than tapping anything
        // itself.
        SupplyFeedbackDetailAct status = Ui.opened(own, SupplyFeedbackDetailAct.class);
        ListView rows = (ListView) status.findViewById(R.id.lv_supply_feedback);
        // Three rows, one per market in the opportunity's scope, including the market the new
        // quote chose.
        Ui.waitFor(() -> rows.getAdapter().getCount() == 3);
        assertEquals("2016-03-21 09:20", Ui.text(status, R.id.tv_supply_feedback_end_time));
        // The third entry is the market chosen in the form, now shown as answered because of the
        // commit above.
        String[] expected = {"北京新发地农产品批发市场 李娜 未反馈", "寿光农产品物流园 王强 已反馈", "郑州万邦国际农产品物流城 刘洋 已反馈"};
        for (int i = 0; i < 3; i++) {
            SupplyFeedbackDetails r = (SupplyFeedbackDetails) rows.getAdapter().getItem(i);
            assertEquals(expected[i], r.getMarketName() + " " + r.getManager() + " " + r.getFeedbackStatus());
        }
        // A fresh row view built from position 0 shows that the unanswered market's status button
        // carries the same text as its entity.
        View first = rows.getAdapter().getView(0, null, rows);
        assertTrue(((Button) first.findViewById(R.id.tv_item_supply_feedback_detail_status)).getText().toString().equals("未反馈"));
        Device.screenshot(status, "feedback_status");
    }
}
