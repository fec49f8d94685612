/*
 * Places the customer tab fragment in a test host after login, then checks the recent-visits list,
 * the shortcuts to a customer list and to search, and the add-customer drawer. Recent visits are
 * requested by calling the fragment's method directly. The drawer's type groups load
 * asynchronously, so each list is read only after a wait on its adapter. Expanding a group and
 * choosing a type must happen in that order, because the flat positions clicked depend on which
 * group is open.
 */
package com.cydeno.cxbang.activity.main.customer;

import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.host;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.rows;
import static com.cydeno.cxbang.Ui.started;
import static com.cydeno.cxbang.Ui.tapRow;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.Ui;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.activity.main.customer.add.AddProductCustomerActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerDetailActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerSearchActivity;
import com.cydeno.cxbang.activity.main.customer.list.CustomerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The customer tab, a page of the main tabs, here in a small host of the same kind. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTabTest {

    @Test
    public void recentVisitsAndTheTypeDrawerOpenTheirScreens() {
        login("zhangwei");
        Ui.Host a = host(new CustomerFragment());
        // the tab brings its own title row
        assertTrue(a.toolbarHidden());

        // MainTableAct asks for the recent visits when the tab is picked
        CustomerFragment tab = (CustomerFragment) a.getSupportFragmentManager().getFragments().get(0);
        // The user id comes from the session that login set up, so login must come before this
        // call.
        tab.getRecentlyVistInfo(CxbConfiguration.getInstance().getUser().getDesUserId(), 1, 5);
        ListView recent = (ListView) a.findViewById(R.id.lv_recently_visit);
        waitFor(() -> recent.getAdapter() != null);
        assertEquals("[王建国, 赵海燕, 孙丽, 郑州顺达物流]", rows(recent, R.id.tv_name).toString());
        // Row 2 is 孙丽, whose detail opens with CUSTOMERID 7.
        tapRow(recent, 2, R.id.ll_item_customer_list);
        assertEquals(7, started(a, CustomerDetailActivity.class).getIntExtra("CUSTOMERID", 0));

        click(a, R.id.ll_pin);
        Intent list = started(a, CustomerListActivity.class);
        // The list shortcut passes its customer type as the string "1" alongside the title.
        assertEquals("销地客户", list.getStringExtra("ACL_TITLE"));
        assertEquals("1", list.getStringExtra("CUSTOMERTYPE"));
        click(a, R.id.tv_cutomerSearch);
        started(a, CustomerSearchActivity.class);

        // the drawer: groups from the server's types, a type opens the add form of its group
        click(a, R.id.rl_title_right);
        // The drawer shows as soon as it opens, but its types fill in later, which the wait below
        // covers.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_add_cust_drawer).getVisibility());
        ExpandableListView types = (ExpandableListView) a.findViewById(R.id.elv_chose_cust_type);
        waitFor(() -> types.getExpandableListAdapter().getGroupCount() == 3);
        // Flat position 1 is the second group's header. Clicking it expands that group, which is
        // why the labels then include its six children between 产地客户 and 其他客户.
        types.performItemClick(null, 1, 0);
        assertEquals("[销地客户, 产地客户, 种植大户, 农民合作社, 产地经纪人, 产地批发商, 农业企业, 家庭农场, 其他客户]",
                labels(types).toString());
        // With group 1 expanded, flat position 3 is its second child, 农民合作社. Choosing it closes
        // the drawer and opens the add form with the group's role "2", the type code "10" and the
        // type's label.
        types.performItemClick(null, 3, 0);
        assertEquals(View.GONE, a.findViewById(R.id.ll_add_cust_drawer).getVisibility());
        Intent add = started(a, AddProductCustomerActivity.class);
        assertEquals("2", add.getStringExtra("CUSTOMERROLES"));
        assertEquals("10", add.getStringExtra("CUSTOMERTYPE"));
        assertEquals("农民合作社", add.getStringExtra("CUSTOMERTYPETEXT"));
    }

    /**
     * Reads the flattened rows the adapter currently exposes, so a collapsed group contributes
     * only its header. Each row view must be a TextView, or the cast fails.
     */
    private static List<String> labels(ExpandableListView v) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < v.getAdapter().getCount(); i++) {
            View row = v.getAdapter().getView(i, null, v);
            out.add(((TextView) row).getText().toString());
        }
        return out;
    }
}
