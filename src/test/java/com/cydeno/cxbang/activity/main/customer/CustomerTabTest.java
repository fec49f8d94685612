package com.cydeno.cxbang.activity.main.customer;

import static com.cydeno.cxbang.activity.main.customer.Screens.click;
import static com.cydeno.cxbang.activity.main.customer.Screens.login;
import static com.cydeno.cxbang.activity.main.customer.Screens.rows;
import static com.cydeno.cxbang.activity.main.customer.Screens.tapRow;
import static com.cydeno.cxbang.activity.main.customer.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseAct;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.activity.main.customer.add.AddProductCustomerActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerDetailActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerSearchActivity;
import com.cydeno.cxbang.activity.main.customer.list.CustomerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 22: the customer tab, a page of the main tabs, here in a small host of the same kind. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTabTest {

    /** Stands in for MainTableAct: a BaseAct with a title bar that holds the tab's fragment. */
    public static class Host extends BaseAct {
        @Override
        public int getContentView() {
            return R.layout.toolbar_base;
        }

        @Override
        public Toolbar getTitleBar() {
            return (Toolbar) findViewById(R.id.toolbar);
        }

        @Override
        public void initView() {
            getSupportFragmentManager().beginTransaction().add(R.id.coordinatorLayout, new CustomerFragment()).commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Test
    public void recentVisitsAndTheTypeDrawerOpenTheirScreens() {
        login("zhangwei");
        Host a = Robolectric.buildActivity(Host.class).setup().get();
        // the tab brings its own title row
        assertEquals(View.GONE, a.getTitleBar().getVisibility());

        // MainTableAct asks for the recent visits when the tab is picked
        CustomerFragment tab = (CustomerFragment) a.getSupportFragmentManager().getFragments().get(0);
        tab.getRecentlyVistInfo(CxbConfiguration.getInstance().getUser().getDesUserId(), 1, 5);
        ListView recent = (ListView) a.findViewById(R.id.lv_recently_visit);
        waitFor(() -> recent.getAdapter() != null);
        assertEquals("[王建国, 赵海燕, 孙丽, 郑州顺达物流]", rows(recent, R.id.tv_name).toString());
        tapRow(recent, 2, R.id.ll_item_customer_list);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("CUSTOMERID", 0));

        click(a, R.id.ll_pin);
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("销地客户", list.getStringExtra("ACL_TITLE"));
        assertEquals("1", list.getStringExtra("CUSTOMERTYPE"));
        click(a, R.id.tv_cutomerSearch);
        assertEquals(CustomerSearchActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // the drawer: groups from the server's types, a type opens the add form of its group
        click(a, R.id.rl_title_right);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_add_cust_drawer).getVisibility());
        ExpandableListView types = (ExpandableListView) a.findViewById(R.id.elv_chose_cust_type);
        waitFor(() -> types.getExpandableListAdapter().getGroupCount() == 3);
        types.performItemClick(null, 1, 0);
        assertEquals("[销地客户, 产地客户, 种植大户, 农民合作社, 产地经纪人, 产地批发商, 农业企业, 家庭农场, 其他客户]",
                labels(types).toString());
        types.performItemClick(null, 3, 0);
        assertEquals(View.GONE, a.findViewById(R.id.ll_add_cust_drawer).getVisibility());
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddProductCustomerActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("2", add.getStringExtra("CUSTOMERROLES"));
        assertEquals("10", add.getStringExtra("CUSTOMERTYPE"));
        assertEquals("农民合作社", add.getStringExtra("CUSTOMERTYPETEXT"));
    }

    private static List<String> labels(ExpandableListView v) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < v.getAdapter().getCount(); i++) {
            View row = v.getAdapter().getView(i, null, v);
            out.add(((TextView) row).getText().toString());
        }
        return out;
    }
}
