/*
 * Adds one customer of each group (sales, origin and other) by starting the matching add form with
 * the extras the type drawer passes, filling it and saving it. Then it finds all three through the
 * search and opens the first in detail to check the saved fields. extras builds the starting
 * Intent, pickArea walks ChooseAreaActivity column by column and returns to the form, fillCommon
 * fills the fields the origin and other forms share, and saved expects the success toast. All
 * three saves come after one login, so the search at the end sees every one of them.
 */
package com.cydeno.cxbang.activity.main.customer;

import static com.cydeno.cxbang.Ui.back;
import static com.cydeno.cxbang.Ui.choose;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.next;
import static com.cydeno.cxbang.Ui.rows;
import static com.cydeno.cxbang.Ui.start;
import static com.cydeno.cxbang.Ui.submit;
import static com.cydeno.cxbang.Ui.tapRow;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.type;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.customer.add.AddOtherCustomerActivity;
import com.cydeno.cxbang.activity.main.customer.add.AddProductCustomerActivity;
import com.cydeno.cxbang.activity.main.customer.add.AddSalesCustomerActivity;
import com.cydeno.cxbang.activity.main.customer.detail.ChooseAreaActivity;
import com.cydeno.cxbang.activity.main.customer.detail.ChooseCustomerMarketActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerDetailActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A customer of each group, through the forms the tab's type drawer opens. */
@RunWith(RobolectricTestRunner.class)
public class AddCustomerTest {

    /**
     * CUSTOMERROLES selects the group ("1" sales, "2" origin, "3" other, as used below),
     * CUSTOMERTYPE the type id, and CUSTOMERTYPETEXT the title the form shows on tv_title_label.
     */
    static Intent extras(String roles, String type, String text) {
        return new Intent().putExtra("CUSTOMERROLES", roles).putExtra("CUSTOMERTYPE", type)
                .putExtra("CUSTOMERTYPETEXT", text);
    }

    /** Taps the row, then in the area picker the given row of each column. */
    static void pickArea(Activity form, int row, int... picks) {
        // next opens the picker from the form row, and back returns to the form, which then shows
        // the picked area in its text field.
        ChooseAreaActivity area = next(form, row, ChooseAreaActivity.class);
        int[] lists = {R.id.lv_area1, R.id.lv_area2, R.id.lv_area3};
        // Columns are tapped left to right, one pick each. Two picks stop at the second level, as
        // for the native place below; more than three would index past lists.
        for (int i = 0; i < picks.length; i++) {
            tapRow((ListView) area.findViewById(lists[i]), picks[i], 0);
        }
        back(form, area);
    }

    static void fillCommon(Activity a, String name, String phone) {
        type(a, R.id.et_fuZeRen, name);
        type(a, R.id.et_phone, phone);
        // Picks 2, 3, 2 give 山东省-潍坊市-寿光市, which the origin form shows below.
        pickArea(a, R.id.ll_area, 2, 3, 2);
        choose(a, R.id.ll_customerStatus, "潜在客户");
    }

    static void saved(Activity a) {
        // Clicks save and expects the toast 添加客户成功.
        submit(a, R.id.tv_save_customer_info, "添加客户成功");
    }

    @Test
    public void addsOneOfEachGroupThroughItsPickers() {
        login("liuyang");
        // sales area, a first-level wholesaler: cold storage and market of the picked province
        AddSalesCustomerActivity sales = start(AddSalesCustomerActivity.class, extras("1", "4", "一级批发商"));
        assertEquals("一级批发商", text(sales, R.id.tv_title_label));
        type(sales, R.id.et_fuZeRen, "新发果品行");
        type(sales, R.id.et_phone, "13912340001");
        // Two picks give a two-level place: row 5 then row 1 is 河北省-廊坊市.
        pickArea(sales, R.id.ll_native_place, 5, 1);
        assertEquals("河北省-廊坊市", text(sales, R.id.tv_NativePlace));
        pickArea(sales, R.id.ll_area, 0, 0, 3);
        assertEquals("北京市-市辖区-丰台区", text(sales, R.id.tv_area));
        choose(sales, R.id.ll_lengKu, "是");
        // The market picker lists the markets of the province picked just before (北京), so it is
        // read only after its adapter is set.
        ChooseCustomerMarketActivity market = next(sales, R.id.ll_choose_market, ChooseCustomerMarketActivity.class);
        ListView markets = (ListView) market.findViewById(R.id.lv_child);
        waitFor(() -> markets.getAdapter() != null);
        assertEquals("[北京新发地农产品批发市场, 北京大洋路农副产品批发市场]", rows(markets, R.id.tv_name).toString());
        tapRow(markets, 1, 0);
        back(sales, market);
        assertEquals("北京大洋路农副产品批发市场", text(sales, R.id.tv_marketInfo));
        type(sales, R.id.et_stallname, "C区5号");
        choose(sales, R.id.ll_customerStatus, "VIP");
        choose(sales, R.id.ll_register, "否");
        choose(sales, R.id.ll_certificationCooperation, "否");
        saved(sales);

        // origin, a big grower: registered and cooperating, with its agreement number
        AddProductCustomerActivity product = start(AddProductCustomerActivity.class, extras("2", "9", "种植大户"));
        // Origin customers have no market row.
        assertEquals(View.GONE, product.findViewById(R.id.ll_choose_market).getVisibility());
        fillCommon(product, "新田种植场", "13912340002");
        assertEquals("山东省-潍坊市-寿光市", text(product, R.id.tv_area));
        choose(product, R.id.ll_lengKu, "否");
        choose(product, R.id.ll_register, "是");
        choose(product, R.id.ll_certificationCooperation, "是");
        type(product, R.id.et_protocolno, "XY-2016-120");
        saved(product);

        // other, a processor
        AddOtherCustomerActivity other = start(AddOtherCustomerActivity.class, extras("3", "14", "加工企业"));
        // Other customers have no cold-storage row.
        assertEquals(View.GONE, other.findViewById(R.id.ll_lengKu).getVisibility());
        fillCommon(other, "新鲁食品厂", "13912340003");
        choose(other, R.id.ll_register, "否");
        choose(other, R.id.ll_certificationCooperation, "否");
        saved(other);

        CustomerSearchActivity search = start(CustomerSearchActivity.class, null);
        // The keyword 新 matches all three new names, and the list is expected in the order they
        // were saved.
        CustomerSearchTest.search(search, "新");
        ListView found = (ListView) search.findViewById(R.id.lv_search_customer);
        waitFor(() -> found.getAdapter() != null);
        assertEquals("[新发果品行, 新田种植场, 新鲁食品厂]", rows(found, R.id.tv_search_customer).toString());
        tapRow(found, 0, R.id.ll_item_search_customer);
        // The row tap starts the detail with CUSTOMERID. The id is read from that Intent and a
        // fresh detail is opened through CustomerDetailTest.open, which waits for the load.
        int id = shadowOf(search).getNextStartedActivity().getIntExtra("CUSTOMERID", 0);
        CustomerDetailActivity detail = CustomerDetailTest.open(id);
        // The status picked as VIP shows in detail as VIP客户.
        assertEquals("VIP客户", text(detail, R.id.tv_statusInfo));
        assertEquals("河北省-廊坊市", text(detail, R.id.tv_nativePlace));
        assertEquals("北京市-市辖区-丰台区", text(detail, R.id.tv_area));
        assertEquals("北京大洋路农副产品批发市场", text(detail, R.id.tv_marketInfo));
        assertEquals("C区5号", text(detail, R.id.et_stallname));
    }
}
