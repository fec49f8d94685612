/*
 * Runs the customer search screen under Robolectric as a logged-in user in one ordered scenario. A
 * keyword is typed and submitted with key events, then the scenario checks the two result lists,
 * the detail launch, the no-match toast, the stored history and its clearing, and the
 * other-customers shortcut. The history checks depend on the searches made earlier in the same
 * test, so the steps cannot be reordered or split without changing the expected lists.
 */
package com.cydeno.cxbang.activity.main.customer;

import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.rows;
import static com.cydeno.cxbang.Ui.start;
import static com.cydeno.cxbang.Ui.tapRow;
import static com.cydeno.cxbang.Ui.toast;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerSearchActivity;
import com.cydeno.cxbang.utils.SharedPreferencesTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Customer search with its history, as the tab's search box opens it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchTest {

    /** Types key into the search box and presses the keyboard's search key (which sends ENTER). */
    static void search(CustomerSearchActivity a, String key) {
        EditText box = (EditText) a.findViewById(R.id.cet_search);
        box.setText(key);
        // A down and an up event are both dispatched, so the box receives one complete ENTER press
        // rather than a lone key-down.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void findsCustomersAndEnterprisesAndKeepsTheHistory() {
        login("zhangwei");
        CustomerSearchActivity a = start(CustomerSearchActivity.class, null);
        // Before any search has been stored, the history block starts hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_historicalRecordRoot).getVisibility());

        search(a, "建国");
        ListView customers = (ListView) a.findViewById(R.id.lv_search_customer);
        ListView linkmen = (ListView) a.findViewById(R.id.lv_search_linkman);
        // Results arrive asynchronously. The enterprise list getting an adapter is the signal that
        // this search has finished, before either list is read.
        waitFor(() -> linkmen.getAdapter() != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_search_customer).getVisibility());
        assertEquals("[王建国]", rows(customers, R.id.tv_search_customer).toString());
        assertEquals("[北京建国果蔬批发有限公司]", rows(linkmen, R.id.tv_linkman_enterprise).toString());
        tapRow(linkmen, 0, R.id.rl_item_search_enterpise);
        // The default of 0 passed to getIntExtra means a missing extra fails the check. This
        // enterprise row opens customer 1.
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("CUSTOMERID", 0));

        search(a, "张三丰");
        // A keyword with no match shows a toast instead of rows, and the enterprise section is
        // hidden.
        waitFor(() -> "没有该客户，请重新输入搜索关键字...".equals(toast()));
        assertEquals(View.GONE, a.findViewById(R.id.ll_search_linkman).getVisibility());

        // the history, newest first, when the search opens again; a tap searches again
        CustomerSearchActivity again = start(CustomerSearchActivity.class, null);
        ListView history = (ListView) again.findViewById(R.id.lv_historicalRecord);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_historicalRecordRoot).getVisibility());
        // The history is newest first. The middle entry was never typed, so it was recorded when
        // the result was opened in the first search.
        assertEquals("[张三丰, 王建国, 建国]", rows(history, R.id.tv_name).toString());
        // Row 2 is the oldest entry, 建国. Tapping it runs that search again and gives the same
        // single customer as before.
        tapRow(history, 2, R.id.ll_item_customer_list);
        ListView found = (ListView) again.findViewById(R.id.lv_search_customer);
        waitFor(() -> found.getAdapter() != null);
        assertEquals("[王建国]", rows(found, R.id.tv_search_customer).toString());

        click(again, R.id.tv_clean);
        assertEquals(View.GONE, again.findViewById(R.id.ll_historicalRecordRoot).getVisibility());
        // Clearing also empties the stored history_code preference, not just the visible block.
        assertEquals("", SharedPreferencesTool.getSharedPreferences(RuntimeEnvironment.getApplication(), "history_code", ""));
        search(again, "王");
        // A freshly started screen lists only the search made after clearing, so the history
        // restarted from nothing.
        ListView fresh = (ListView) start(CustomerSearchActivity.class, null).findViewById(R.id.lv_historicalRecord);
        assertEquals("[王]", rows(fresh, R.id.tv_name).toString());

        click(again, R.id.tv_cust_search_other);
        Intent list = shadowOf(again).getNextStartedActivity();
        assertEquals("其他客户", list.getStringExtra("ACL_TITLE"));
        // The customer type arrives as the string "3", not as an int.
        assertEquals("3", list.getStringExtra("CUSTOMERTYPE"));
    }
}
