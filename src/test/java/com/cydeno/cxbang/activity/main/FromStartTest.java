/*
 * Follows whole journeys from the launcher through the real MainTableAct: a collector collecting a
 * price task and then withdrawing cash, a manager publishing a purchase and commenting on it, and
 * a manager adding a customer visit. Each test calls start() first, which logs in and keeps the
 * main screen in the main field. page() resolves the current page's view again on every call, so
 * lookups follow tab switches and pages the pager rebuilt. tap() clicks a view on that page, or
 * else on the main screen, and then waits once. Child screens are reached with next() or opened()
 * and returned from with back(), which hands their result to the screen that started them.
 */
package com.cydeno.cxbang.activity.main;

import static com.cydeno.cxbang.Ui.back;
import static com.cydeno.cxbang.Ui.choose;
import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.next;
import static com.cydeno.cxbang.Ui.opened;
import static com.cydeno.cxbang.Ui.pause;
import static com.cydeno.cxbang.Ui.splash;
import static com.cydeno.cxbang.Ui.tabs;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.type;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.Ui;
import com.cydeno.cxbang.activity.main.busines.PublishPurchaseBusinessActivity;
import com.cydeno.cxbang.activity.main.busines.SupplyBusinessDetailAct;
import com.cydeno.cxbang.activity.main.choose.ChooseCategroyActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseMarketActivity;
import com.cydeno.cxbang.activity.main.customer.add.VisitInsertActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerDetailActivity;
import com.cydeno.cxbang.activity.main.customer.list.CustomerListActivity;
import com.cydeno.cxbang.activity.main.gathering.GatheringDetailsWGAActivity;
import com.cydeno.cxbang.activity.main.my.cash.CommitMyCashActivity;
import com.cydeno.cxbang.activity.main.my.cash.ShowMyCashActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each area from the launcher: LogoAct's login, the real MainTableAct with its five tabs (pager, offscreen
 * limit 1), the tab's entry or row, the screen it starts and the result it hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class FromStartTest {

    @Rule
    public final StubBackend.Fresh server = new StubBackend.Fresh();

    /**
     * Set only by start(); page() and tap() read it, so every test must call start() before using
     * them.
     */
    private MainTableAct main;

    @Test
    public void collectorCollectsATaskFromTheTaskTabThenWithdrawsCashOnTheMeTab() {
        start("wangqiang");
        // A collector has both the business and the customer buttons disabled.
        assertTrue(!main.findViewById(R.id.rb_business).isEnabled() && !main.findViewById(R.id.rb_customer).isEnabled());
        waitFor(() -> page().findViewById(R.id.li_task_new_gathering_price_count).isShown());
        // The task page shows a count of exactly one new gathering price for this user.
        assertEquals("1", text(page(), R.id.tv_task_new_gathering_price_count));
        waitFor(() -> CxbConfiguration.getInstance().isSigned());   // signed in today: the check on resume

        // The entry switches the pager to the gathering page and hides the main title bar.
        tap(R.id.li_task_new_gathering_price);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_gathering)).isChecked());
        assertEquals(View.GONE, main.getTitleBar().getVisibility());
        ExpandableListView tasks = (ExpandableListView) page().findViewById(R.id.elv_price_task_today);
        waitFor(() -> tasks.getExpandableListAdapter() != null);
        // Group 0 must be expanded before its child has a row in the flat list; status() then
        // reads the status of child 0 of group 0.
        tasks.expandGroup(0);
        assertEquals("待采集", status(tasks));
        pause();
        // getPackedPositionForChild(0, 0) packs group 0, child 0, and getFlatListPosition turns it
        // into that child's position in the visible list, which exists only because of the expand
        // above.
        tasks.performItemClick(null, tasks.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        Activity wga = next(main, GatheringDetailsWGAActivity.class);
        waitFor(() -> "螺丝椒".equals(text(wga.getWindow().getDecorView(), R.id.tv_gathering_detail_name)));
        type(wga, R.id.ev_gathering_detail_quantity, "25");
        type(wga, R.id.ev_gathering_detail_price, "3.1");
        // Saving 25 at 3.1 must finish the detail screen; back() returns to the main screen, after
        // which the task row must read as collected.
        click(wga, R.id.btn_gathering_detail_save);
        waitFor(wga::isFinishing);
        back(main, wga);
        waitFor(() -> "已采集".equals(status(tasks)));

        // Me, two tabs away from the task tab: the balance, the cash screens, the balance reloaded
        tap(R.id.rb_my);
        // The Me page is two tabs from the gathering page; its balance must load as 128.00 before
        // the cash screens open.
        waitFor(() -> "128.00".equals(text(page(), R.id.tv_my_cash)));
        tap(R.id.rl_mycash);
        Activity show = next(main, ShowMyCashActivity.class);
        click(show, R.id.tv_collect_cash);
        Activity commit = next(show, CommitMyCashActivity.class);
        // The account number on the withdrawal screen loads after the screen opens, so the test
        // waits for it before typing an amount.
        waitFor(() -> text(commit.getWindow().getDecorView(), R.id.tv_pay_id).startsWith("6222"));
        type(commit, R.id.et_number_cash, "28");
        click(commit, R.id.btn_commit);
        waitFor(() -> commit.findViewById(R.id.tv_prompt).isShown());
        click(commit, R.id.imb_title_left);
        back(show, commit);
        // Withdrawing 28 from 128.00 leaves 100.00 (128.00 − 28), which the show screen displays
        // once the withdrawal screen has handed back.
        assertEquals("100.00", text(show.getWindow().getDecorView(), R.id.tv_cash));
        click(show, R.id.imb_title_left);
        back(main, show);
        // The Me page reloads the balance to the same 100.00 after the show screen closes.
        waitFor(() -> "100.00".equals(text(page(), R.id.tv_my_cash)));
    }

    @Test
    public void managerPublishesAPurchaseFromTheBusinessTabThenCommentsOnIt() {
        start("zhangwei");
        tap(R.id.li_task_new_business);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_business)).isChecked());
        // rows() counts without the header and footer, so the supply list's first page must hold
        // exactly 10 rows.
        waitFor(() -> rows((ListView) page().findViewById(R.id.lv_business)) == 10);
        tap(R.id.rb_title_mian_feedback);
        waitFor(() -> rows((ListView) page().findViewById(R.id.lv_business_purchase)) > 0);
        // two tabs away and back: the page is rebuilt on the purchase list it showed
        tap(R.id.rb_my);
        tap(R.id.rb_business);
        // After going two tabs away and back, the page is rebuilt yet keeps the purchase list
        // selected.
        assertTrue(((RadioButton) page().findViewById(R.id.rb_title_mian_feedback)).isChecked());
        // This reference to the rebuilt page's list is kept and later waited on after publishing.
        ListView purchases = (ListView) page().findViewById(R.id.lv_business_purchase);
        assertTrue(purchases.isShown());

        // publish: started by the tab's fragment, its pickers by the form, the result back to the fragment
        tap(R.id.tv_title_mian_right);
        choose("采购商机");
        Activity form = next(main, PublishPurchaseBusinessActivity.class);
        click(form, R.id.lay_publish_purchase_business_choose_category);
        Activity category = next(form, ChooseCategroyActivity.class);
        // The category is picked over four levels in order; pick() waits for each list to hold the
        // name, since each level loads after the one before it.
        pick(category, R.id.lv_categroy_root, "水果");
        pick(category, R.id.lv_categroy_child_one, "仁果类");
        pick(category, R.id.lv_categroy_child_two, "苹果");
        pick(category, R.id.lv_categroy_goods_model, "嘎啦");
        back(form, category);
        click(form, R.id.lay_publish_purchase_business_choose_market);
        Activity market = next(form, ChooseMarketActivity.class);
        pick(market, R.id.lv_root, "北京市");
        pick(market, R.id.lv_child, "北京大洋路农副产品批发市场");
        back(form, market);
        type(form, R.id.edit_publish_purchase_business_price_min_price, "3");
        type(form, R.id.edit_publish_purchase_business_price_max_price, "3.6");
        type(form, R.id.edit_publish_purchase_business_purchase_number, "15");
        // The unit and the time limit are chosen from choices that load first, through
        // chooseLoaded().
        Ui.chooseLoaded(form, R.id.lay_publish_purchase_business_purchase_number_unit, "箱");
        Ui.chooseLoaded(form, R.id.tv_publish_purchase_business_price_time, "10天内");
        type(form, R.id.edit_publish_purchase_business_desc, "采购嘎啦，单果200克以上");
        type(form, R.id.edit_publish_purchase_business_prompt, "请产地报价");
        click(form, R.id.btn_publish_purchase_business);
        waitFor(form::isFinishing);
        back(main, form);
        // getItem(1) reads the wrapping adapter, where position 0 is the header, so it is the
        // first real row: the new purchase must be on top.
        waitFor(() -> rows(purchases) > 0 && "采购嘎啦，单果200克以上".equals(
                ((PurchaseBusinessEntity) purchases.getAdapter().getItem(1)).getDescription()));

        // its detail: a comment shows on top
        purchases.performItemClick(purchases.getAdapter().getView(1, null, purchases), 1, 0);
        // The detail screen is the one started by the click on row 1, the new purchase.
        SupplyBusinessDetailAct detail = opened(main, SupplyBusinessDetailAct.class);
        View d = detail.getWindow().getDecorView();
        waitFor(() -> "苹果（嘎啦）".equals(text(d, R.id.tv_purchase_detail_product_name)));
        type(detail, R.id.et_purchase_detail_comment_content, "栖霞有货，单果220克");
        click(detail, R.id.btn_purchase_detail_send);
        LinearLayout comments = (LinearLayout) d.findViewById(R.id.li_purchase_detail_comments);
        // After sending, the comment list must hold one child showing the text just typed.
        waitFor(() -> comments.getChildCount() == 1
                && "栖霞有货，单果220克".equals(text(comments.getChildAt(0), R.id.tv_comment_content)));
    }

    @Test
    public void managerAddsAVisitFromTheCustomerTabAndTheRecentVisitsFollow() {
        start("zhangwei");
        tap(R.id.rb_customer);
        ListView recent = (ListView) page().findViewById(R.id.lv_recently_visit);
        // The customer tab loads four recent visits before anything is added.
        waitFor(() -> recent.getAdapter() != null && recent.getAdapter().getCount() == 4);
        assertEquals("王建国", text(recent.getAdapter().getView(0, null, recent), R.id.tv_name));

        tap(R.id.ll_pin);
        CustomerListActivity list = opened(main, CustomerListActivity.class);
        ListView customers = (ListView) list.findViewById(R.id.ll_list);
        waitFor(() -> customers.getAdapter() != null && customers.getAdapter().getCount() == 6);
        // Row 0 of the customer list is the customer the visit is added to.
        assertEquals("安娜", text(customers.getAdapter().getView(0, null, customers), R.id.tv_sort_name));
        customers.performItemClick(customers.getAdapter().getView(0, null, customers), 0, 0);
        CustomerDetailActivity detail = opened(list, CustomerDetailActivity.class);
        // The detail screen must show that customer with a visit count of 0 before the visit is
        // added.
        waitFor(() -> "安娜".equals(text(detail.getWindow().getDecorView(), R.id.tv_name))
                && "0".equals(text(detail.getWindow().getDecorView(), R.id.tv_visitNumber)));
        click(detail, R.id.ll_addVisit);
        Activity visit = next(detail, VisitInsertActivity.class);
        type(visit, R.id.et_visitInfo, "看冷库存货");
        type(visit, R.id.et_opinion, "希望周末也能送货");
        click(visit, R.id.tv_title_right);
        waitFor(visit::isFinishing);
        back(detail, visit);
        // After the visit is saved and handed back, the count on the detail screen goes from 0 to
        // 1.
        waitFor(() -> "1".equals(text(detail.getWindow().getDecorView(), R.id.tv_visitNumber)));
        // the tab heard of it and reloaded its recent visits
        waitFor(() -> recent.getAdapter().getCount() == 5
                && "安娜".equals(text(recent.getAdapter().getView(0, null, recent), R.id.tv_name)));
        // two tabs away and back: the rebuilt page loads them again when the tab is picked
        tap(R.id.rb_task);
        // Returning from the task tab, two tabs away, makes the pager build the customer page
        // again.
        tap(R.id.rb_customer);
        ListView rebuilt = (ListView) page().findViewById(R.id.lv_recently_visit);
        // rebuilt != recent proves the page's view was created anew and not reused, and its list
        // must again load the five visits.
        waitFor(() -> rebuilt != recent && rebuilt.getAdapter() != null && rebuilt.getAdapter().getCount() == 5);
    }

    /** LogoAct: the splash, the login form, then the tabs it opens. */
    private void start(String user) {
        // The splash's login screen is passed to tabs(), which logs the user in and returns the
        // main screen.
        main = tabs(splash(), user);
    }

    /** The view of the page the pager shows. */
    private View page() {
        ViewPager pager = (ViewPager) main.findViewById(R.id.pag_main);
        // getView() is null while the fragment has no view, so this works only for a page the
        // pager has created.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** A tap on the tabs' screen: on the page shown, else on the bottom buttons. */
    private void tap(int id) {
        (page().findViewById(id) != null ? page().findViewById(id) : main.findViewById(id)).performClick();
        // The condition holds at once, so the wait ends on its first check.
        waitFor(() -> true);
    }

    private static String status(ExpandableListView tasks) {
        // getChildView with a null convertView builds a new row for group 0, child 0 from the
        // adapter's data.
        return text(tasks.getExpandableListAdapter().getChildView(0, 0, false, null, tasks), R.id.tv_item_gptask_children_status);
    }

    /** Taps the row showing name in a picker's list, once it has come. */
    private static void pick(Activity a, int listId, String name) {
        ListView lv = (ListView) a.findViewById(listId);
        // Waits until the list's names include the one wanted, since picker lists fill only after
        // they load.
        waitFor(() -> lv.getAdapter() != null && !Ui.rows(lv, R.id.tv_name).isEmpty() && Ui.rows(lv, R.id.tv_name).contains(name));
        Ui.pick(lv, name);
    }

    /** a list's own rows, without the header and footer */
    private static int rows(AdapterView<?> list) {
        Adapter a = list.getAdapter();
        // Unwraps a HeaderViewListAdapter, so a list with a header, a footer and 10 rows counts
        // 10, not 12.
        return (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a).getCount();
    }
}
