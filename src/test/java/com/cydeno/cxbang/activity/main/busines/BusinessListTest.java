package com.cydeno.cxbang.activity.main.busines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.Ui;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** The business tab: both lists, paging, pull to refresh, the drop-down filters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessListTest {

    private Ui.Host host;

    @Before
    public void setUp() {
        Ui.login("zhangwei");
        host = Ui.host(new BusinessFragment());
    }

    private ListView list(int id) {
        return (ListView) host.findViewById(id);
    }

    /** the fragment's own rows (without the spacer header and the load-more footer) */
    private ListAdapter rowsOf(int id) {
        return ((HeaderViewListAdapter) list(id).getAdapter()).getWrappedAdapter();
    }

    private int rows(int id) {
        return rowsOf(id).getCount();
    }

    private PurchaseBusinessEntity row(int id, int i) {
        return (PurchaseBusinessEntity) rowsOf(id).getItem(i);
    }

    /** Opens a drop-down and taps one name in each of its lists, left to right. */
    private void popup(int anchorId, String... taps) {
        host.findViewById(anchorId).performClick();
        View p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int[] lists = {R.id.lv1, R.id.lv2, R.id.lv3};
        for (int i = 0; i < taps.length; i++) {
            ListView lv = (ListView) p.findViewById(lists[i]);
            String t = taps[i];
            Ui.waitFor(() -> Ui.find(lv, t) != null);
            Ui.pick(lv, t);
        }
    }

    @Test
    public void supplyListPagesRefreshesAndFilters() throws Exception {
        int supply = R.id.lv_business;
        Ui.waitFor(() -> rows(supply) == 10);
        Device.screenshot(host, "business_supply");
        // pull to refresh: a supply published meanwhile shows on top
        StubBackend.call(l -> DataManager.getInstance().reqPublishSupplyBusinessOpportunity("", 2011, 212, "河北省-石家庄市-长安区",
                2.6, 3.1, 2, 12, 13, "全年", "全年", "新到酥梨", "1,2", "24小时内", "请反馈", CxbConfiguration.getInstance().getUser().getDesUserId(), l));
        Ui.drag(host.findViewById(R.id.lv_business_load_more_list_ptr_frame), 600);
        Ui.later(600);
        Ui.waitFor(() -> "新到酥梨".equals(row(supply, 0).getDescription()));
        assertEquals(10, rows(supply));
        // paging: scrolling to the end loads page 2 a second later
        int total = StubBackend.server().business().supplies.size();
        Ui.drag(list(supply), -3000);
        Ui.later(1000);
        Ui.waitFor(() -> rows(supply) == total);
        assertEquals("玉米（黄玉米）", row(supply, total - 1).getProductName());
        // a short last page ends the paging
        Ui.later(50);
        Ui.drag(list(supply), -3000);
        Ui.later(1500);
        assertTrue(Ui.find(list(supply), host.getString(in.srain.cube.R.string.cube_views_load_more_loaded_no_more)) != null);
        assertEquals(total, rows(supply));

        // category: 蔬菜, then "不限" of its children = all vegetables; origin: 山东省 - 潍坊市
        popup(R.id.lay_category, "蔬菜", "不限");
        Ui.waitFor(() -> rows(supply) == 7);
        assertEquals("蔬菜", Ui.text(host, R.id.tv_category));
        popup(R.id.lay_origin, "山东省", "潍坊市");
        Ui.waitFor(() -> rows(supply) == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(row(supply, i).getProductPlace().startsWith("山东省-潍坊市-"));
        }

        // a row opens the detail with the row and the kind
        Ui.tapRow(list(supply), 1, 0);
        Intent detail = Ui.started(host, SupplyBusinessDetailAct.class);
        assertEquals(1, detail.getExtras().getInt("curr_business"));
        assertEquals(row(supply, 0).getSupplyBoId(), ((PurchaseBusinessEntity) detail.getSerializableExtra("business")).getSupplyBoId());
    }

    @Test
    public void purchaseTabPagesAndFiltersByAreaMarketAndCategory() throws Exception {
        int purchase = R.id.lv_business_purchase;
        Ui.waitFor(() -> rows(R.id.lv_business) == 10);
        host.findViewById(R.id.rb_title_mian_feedback).performClick();
        Ui.waitFor(() -> rows(purchase) == 10);
        assertEquals(View.GONE, host.findViewById(R.id.lv_business_load_more_list_ptr_frame).getVisibility());
        assertEquals("采购地", Ui.text(host, R.id.tv_origin));
        Device.screenshot(host, "business_purchase");
        int total = StubBackend.server().business().purchases.size();
        Ui.drag(list(purchase), -3000);
        Ui.later(1000);
        Ui.waitFor(() -> rows(purchase) == total);

        // a market of a province: only that market's purchases; the province's "不限": the whole province
        popup(R.id.lay_origin, "山东省", "寿光农产品物流园");
        Ui.waitFor(() -> rows(purchase) == 2);
        assertEquals("寿光农产品物流园", Ui.text(host, R.id.tv_origin));
        assertEquals("寿光农产品物流园", row(purchase, 1).getProductPlace());
        popup(R.id.lay_origin, "山东省", "不限");
        Ui.waitFor(() -> rows(purchase) == 3);
        // the category adds to the area: grains bought in Shandong
        popup(R.id.lay_category, "粮油", "不限");
        Ui.waitFor(() -> rows(purchase) == 1);
        assertEquals("玉米（黄玉米）", row(purchase, 0).getProductName());
        popup(R.id.lay_origin, "全国");
        Ui.waitFor(() -> rows(purchase) == 2);

        Ui.tapRow(list(purchase), 1, 0);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(2, detail.getExtras().getInt("curr_business"));
        assertEquals(row(purchase, 0).getPurchaseBoId(), ((PurchaseBusinessEntity) detail.getSerializableExtra("business")).getPurchaseBoId());
    }
}
