/*
 * Opens the sales group's customer list and checks its sort, the letter bar and the filter drawer.
 * Rows are sorted by pinyin under catalog letters, and a name that starts with no letter goes last
 * under #. Confirming the drawer requires a choice on both the status side and the type side,
 * either a rows pick or the "all" tick, and it narrows the list to the customers that match both.
 * A choice that matches nobody gives a toast and an empty list.
 */
package com.cydeno.cxbang.activity.main.customer;

import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.rows;
import static com.cydeno.cxbang.Ui.says;
import static com.cydeno.cxbang.Ui.start;
import static com.cydeno.cxbang.Ui.tapRow;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.activity.main.customer.list.CustomerListActivity;
import com.cydeno.cxbang.widget.sortlistview.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customers of one group, as the tab's rows open it (ACL_TITLE, CUSTOMERTYPE = the group). */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {

    @Test
    public void sortedWithLetterBarAndFilteredByStatusAndType() {
        login("zhangwei");
        CustomerListActivity a = start(CustomerListActivity.class,
                new Intent().putExtra("ACL_TITLE", "销地客户").putExtra("CUSTOMERTYPE", "1"));
        assertEquals("销地客户", text(a, R.id.tv_title_label));
        ListView list = (ListView) a.findViewById(R.id.ll_list);
        // The list loads asynchronously; the wait is for all 6 rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        assertEquals("[安娜, 陈志强, 李秀英, 王建国, 赵海燕, 8号冷库]", rows(list, R.id.tv_sort_name).toString());
        // 8号冷库 starts with a digit, so it sorts after every letter under #.
        assertEquals("[A, C, L, W, Z, #]", rows(list, R.id.tv_catalog).toString());

        // the letter bar: touching W brings 王建国 up
        CustomerRulesTest.touch((SideBar) a.findViewById(R.id.sb_sidrbar), 'W');
        assertEquals(3, list.getSelectedItemPosition());

        // the drawer: every side needs "all" or a pick
        waitFor(() -> CxbConfiguration.getInstance().getCustomerStatus().size() == 5);
        click(a, R.id.imb_title_right);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_drawer).getVisibility());
        // Checks run status first, then type: each confirm names only the first side still empty.
        says(a, R.id.tv_confirm_screen, "请选择客户状态!");
        // ll_statusText ticks "all" on the status side.
        click(a, R.id.ll_statusText);
        says(a, R.id.tv_confirm_screen, "请选择客户类型!");
        ListView types = (ListView) a.findViewById(R.id.lv_type);
        assertEquals("[一级批发商, 二级批发商, 超市, 农贸市场商户, 配送商, 餐饮单位, 电商]",
                rows(types, R.id.tv_cust_type).toString());
        // Type rows 0 and 3 (一级批发商 and 农贸市场商户) with all statuses leave two customers.
        tapRow(types, 0, 0);
        tapRow(types, 3, 0);
        click(a, R.id.tv_confirm_screen);
        assertEquals(View.GONE, a.findViewById(R.id.ll_drawer).getVisibility());
        assertEquals("[王建国, 8号冷库]", rows(list, R.id.tv_sort_name).toString());

        // a status with all types, ticked on the "all" box itself
        click(a, R.id.imb_title_right);
        ListView statuses = (ListView) a.findViewById(R.id.lv_status);
        click(a, R.id.ll_statusText);
        // Status row 4 picked, and the type side's own "all" box ticked instead of single rows.
        tapRow(statuses, 4, 0);
        click(a, R.id.cb_boxType);
        click(a, R.id.tv_confirm_screen);
        assertEquals("[8号冷库]", rows(list, R.id.tv_sort_name).toString());
        tapRow(list, 0, 0);
        // The remaining row starts the detail with CUSTOMERID 6.
        assertEquals(6, shadowOf(a).getNextStartedActivity().getIntExtra("CUSTOMERID", 0));

        // both sides picked: only customers matching both stay
        click(a, R.id.imb_title_right);
        click(a, R.id.ll_typeText);
        // Status row 0 with type row 4 matches no customer, so confirm gives the toast and the
        // list is emptied.
        tapRow((ListView) a.findViewById(R.id.lv_status), 0, 0);
        tapRow((ListView) a.findViewById(R.id.lv_type), 4, 0);
        says(a, R.id.tv_confirm_screen, "没有符合筛选条件的数据!");
        assertEquals(0, list.getAdapter().getCount());
    }
}
