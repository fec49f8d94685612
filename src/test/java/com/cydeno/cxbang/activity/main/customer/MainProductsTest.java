/*
 * Tests a customer's main-products list and the add, detail, spec-update and province screens
 * reached from it, for a sales customer (type "4", roles "1") and an origin customer (type "9",
 * roles "2"). Static helpers open the list and wait for a row count, walk the category picker and
 * the spec form, and return a finished screen's result to the list while waiting for it to reload.
 * Each test is one ordered scenario whose later assertions depend on data saved by earlier steps.
 * Both tests rely on the list reloading page 1 after every returned result.
 */
package com.cydeno.cxbang.activity.main.customer;

import static com.cydeno.cxbang.Ui.back;
import static com.cydeno.cxbang.Ui.choose;
import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.drag;
import static com.cydeno.cxbang.Ui.later;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.next;
import static com.cydeno.cxbang.Ui.rows;
import static com.cydeno.cxbang.Ui.says;
import static com.cydeno.cxbang.Ui.start;
import static com.cydeno.cxbang.Ui.submit;
import static com.cydeno.cxbang.Ui.tapRow;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.toast;
import static com.cydeno.cxbang.Ui.type;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.choose.ChooseCategroyActivity;
import com.cydeno.cxbang.activity.main.customer.add.ProductCustomerAddPrimaryBusinessActivity;
import com.cydeno.cxbang.activity.main.customer.add.SalesCustomerAddPrimaryBusinessActivity;
import com.cydeno.cxbang.activity.main.customer.add.SpecificaitonUpdateActivity;
import com.cydeno.cxbang.activity.main.customer.add.SpecificationAddActivity;
import com.cydeno.cxbang.activity.main.customer.detail.ChooseProvinceActivity;
import com.cydeno.cxbang.activity.main.customer.detail.ProductMainVarietiesActivity;
import com.cydeno.cxbang.activity.main.customer.detail.SalesMainVarietiesActivity;
import com.cydeno.cxbang.activity.main.customer.list.MainVarietiesListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A customer's main products, as the detail opens them (CUSTOMERID, CUSTOMERTYPE, CUSTOMERROLES). */
@RunWith(RobolectricTestRunner.class)
public class MainProductsTest {

    /**
     * Starts the list with the same three extras the detail passes and waits until exactly rows
     * product rows show. Callers must know the first-page count, which is 2 for customer 1 and 10
     * for customer 7 here.
     */
    static MainVarietiesListActivity list(int customerId, String type, String roles, int rows) {
        MainVarietiesListActivity a = start(MainVarietiesListActivity.class, new Intent().putExtra("CUSTOMERID", customerId)
                .putExtra("CUSTOMERTYPE", type).putExtra("CUSTOMERROLES", roles));
        waitFor(() -> rows(listView(a), R.id.tv_varities_type_name).size() == rows);
        return a;
    }

    static ListView listView(Activity a) {
        return (ListView) a.findViewById(R.id.lv_varieties_list);
    }

    /** Hands finished's result back to the list and waits until the list has loaded page 1 again. */
    static void backAndReload(MainVarietiesListActivity a, Activity finished) {
        // The object at position 1 is captured before returning. The wait compares by reference,
        // so it ends once a different object sits there, even if it shows the same product.
        // Callers use it only on lists with at least two rows.
        Object shown = listView(a).getAdapter().getItem(1);
        back(a, finished);
        waitFor(() -> listView(a).getAdapter().getItem(1) != shown);
    }

    static String names(MainVarietiesListActivity a) {
        // Joins the printed type-name list and model-name list, for example "[马铃薯, 苹果][荷兰十五,
        // 红富士]", so one string checks both columns and their row order.
        return rows(listView(a), R.id.tv_varities_type_name) + "" + rows(listView(a), R.id.tv_varities_model_name);
    }

    /** Picks root, first and second level type and the model in the category picker. */
    static void pickCategory(Activity form, int... rows) {
        ChooseCategroyActivity pick = next(form, R.id.ll_category, ChooseCategroyActivity.class);
        // The four list ids are ordered root, first level, second level, model, matching the order
        // of rows. Passing fewer values stops at that level.
        int[] lists = {R.id.lv_categroy_root, R.id.lv_categroy_child_one, R.id.lv_categroy_child_two,
                R.id.lv_categroy_goods_model};
        for (int i = 0; i < rows.length; i++) {
            ListView lv = (ListView) pick.findViewById(lists[i]);
            // Each level's rows appear only after the tap on the level above, so each list is
            // awaited before it is tapped.
            waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
            tapRow(lv, rows[i], 0);
        }
        // Returning the picker's result fills the form, for example rows 1, 0, 0, 1 give 苹果-嘎啦.
        back(form, pick);
    }

    /** Adds a spec and packing: the value row of each attribute, then the packing. */
    static SpecificationAddActivity addSpec(Activity form, String packing, String... values) {
        SpecificationAddActivity spec = next(form, R.id.ll_addSpeci, SpecificationAddActivity.class);
        ListView attrs = (ListView) spec.findViewById(R.id.lv_addList);
        waitFor(() -> attrs.getAdapter() != null);
        // values holds one choice per attribute row, in row order. Each tap opens that row's
        // options and choose picks the named one.
        for (int i = 0; i < values.length; i++) {
            tapRow(attrs, i, R.id.ll_speci);
            choose(values[i]);
        }
        type(spec, R.id.et_sepcifaction, packing);
        click(spec, R.id.tv_title_right);
        // Saving finishes the spec screen, and only then is its result handed back to the form.
        waitFor(spec::isFinishing);
        back(form, spec);
        return spec;
    }

    @Test
    public void salesCustomerAddsOpensEditsAndDeletesItsProducts() {
        login("zhangwei");
        MainVarietiesListActivity a = list(1, "4", "1", 2);
        assertEquals("[马铃薯, 苹果][荷兰十五, 红富士]", names(a));

        SalesCustomerAddPrimaryBusinessActivity add = next(a, R.id.imb_title_right, SalesCustomerAddPrimaryBusinessActivity.class);
        // With no category chosen, both the spec row and save refuse. Save's checks come in order,
        // category first and then sales model.
        says(add, R.id.ll_addSpeci, "请先选择品类");
        says(add, R.id.tv_title_right, "请选择品类");
        pickCategory(add, 1, 0, 0, 1);
        assertEquals("苹果-嘎啦", text(add, R.id.tv_variNmae));
        says(add, R.id.tv_title_right, "请选择销售模式");
        choose(add, R.id.ll_salesModel, "购销");
        type(add, R.id.et_yearNumber, "500.456");
        // The annual volume keeps two decimals by cutting the rest: 500.456 becomes 500.45, not
        // 500.46.
        assertEquals("500.45", text(add, R.id.et_yearNumber));
        type(add, R.id.et_channel, "烟台栖霞");
        addSpec(add, "纸箱10斤", "75-80mm", "条红");
        assertEquals("添加成功", toast());
        addSpec(add, "纸箱25斤", "80mm以上", "条红");
        submit(add, R.id.tv_title_right, "添加主营产品成功");
        backAndReload(a, add);
        // The new product is listed first, ahead of the two that were already there.
        assertEquals("[苹果, 马铃薯, 苹果][嘎啦, 荷兰十五, 红富士]", names(a));

        // open the new one: its figures and its specs; edit and save
        tapRow(listView(a), 1, R.id.rl_varities_content);
        SalesMainVarietiesActivity detail = next(a, SalesMainVarietiesActivity.class);
        assertEquals("苹果-嘎啦", text(detail, R.id.tv_variNmae));
        assertEquals("500.45", text(detail, R.id.et_yearNumber));
        assertEquals("销购", text(detail, R.id.tv_salesModelInfo));
        ListView packings = (ListView) detail.findViewById(R.id.lv_packing_list);
        // Each spec row lists attribute name and value pairs, each ending in a semicolon. The
        // packing is shown in its own row with a 包装： prefix.
        assertEquals("[果径：75-80mm;着色：条红;, 果径：80mm以上;着色：条红;]", rows(packings, R.id.tv_speriInfo).toString());
        assertEquals("[包装：纸箱10斤, 包装：纸箱25斤]", rows(packings, R.id.tv_packigInfo).toString());
        choose(detail, R.id.ll_salesModel, "代销");
        type(detail, R.id.et_settlement, "月结");
        // An empty annual volume makes save refuse on this screen, so the value is restored before
        // the real save.
        type(detail, R.id.et_yearNumber, "");
        says(detail, R.id.tv_title_right, "请输入正确的年用量");
        type(detail, R.id.et_yearNumber, "500.45");
        submit(detail, R.id.tv_title_right, "修改成功");
        backAndReload(a, detail);

        // add a second spec to it from its detail
        tapRow(listView(a), 1, R.id.rl_varities_content);
        SalesMainVarietiesActivity again = next(a, SalesMainVarietiesActivity.class);
        assertEquals("代销", text(again, R.id.tv_salesModelInfo));
        assertEquals("月结", text(again, R.id.et_settlement));
        // Adding a spec from the detail saves it at once and also finishes the detail, as the next
        // two checks show.
        addSpec(again, "礼盒5斤", "80mm以上", "全红");
        assertEquals("添加包装规格成功", toast());
        assertTrue(again.isFinishing());
        backAndReload(a, again);

        // and change the second spec, one of those saved with the product
        tapRow(listView(a), 1, R.id.rl_varities_content);
        SalesMainVarietiesActivity third = next(a, SalesMainVarietiesActivity.class);
        ListView specs = (ListView) third.findViewById(R.id.lv_packing_list);
        assertEquals("[包装：纸箱10斤, 包装：纸箱25斤, 包装：礼盒5斤]", rows(specs, R.id.tv_packigInfo).toString());
        // Row 1 is the 纸箱25斤 spec. Its change control opens the update screen prefilled with its
        // packing and attribute values.
        tapRow(specs, 1, R.id.rl_change_speri);
        SpecificaitonUpdateActivity update = next(third, SpecificaitonUpdateActivity.class);
        assertEquals("纸箱25斤", text(update, R.id.et_update_sepcifaction));
        ListView attrs = (ListView) update.findViewById(R.id.lv_updateList);
        waitFor(() -> attrs.getAdapter() != null);
        assertEquals("[80mm以上, 条红]", rows(attrs, R.id.tv_speciInfo).toString());
        // Attribute row 1 is the colour, so 条红 becomes 片红 while the size stays 80mm以上.
        tapRow(attrs, 1, R.id.ll_speci);
        choose("片红");
        type(update, R.id.et_update_sepcifaction, "");
        says(update, R.id.tv_title_right, "包装不能为空");
        type(update, R.id.et_update_sepcifaction, "纸箱30斤");
        submit(update, R.id.tv_title_right, "修改包装规格成功");
        // The update hands its result to the detail, which then finishes, so both results are
        // passed back in turn.
        back(third, update);
        assertTrue(third.isFinishing());
        backAndReload(a, third);
        tapRow(listView(a), 1, R.id.rl_varities_content);
        SalesMainVarietiesActivity fourth = next(a, SalesMainVarietiesActivity.class);
        ListView last = (ListView) fourth.findViewById(R.id.lv_packing_list);
        // The edited spec keeps its place in the middle, with the new colour and packing.
        assertEquals("[果径：75-80mm;着色：条红;, 果径：80mm以上;着色：片红;, 果径：80mm以上;着色：全红;]",
                rows(last, R.id.tv_speriInfo).toString());
        assertEquals("[包装：纸箱10斤, 包装：纸箱30斤, 包装：礼盒5斤]", rows(last, R.id.tv_packigInfo).toString());

        // the delete under a row
        tapRow(listView(a), 1, R.id.delete);
        waitFor(() -> "删除主营产品成功".equals(toast()));
        assertEquals("[马铃薯, 苹果][荷兰十五, 红富士]", names(a));
        assertEquals("[马铃薯, 苹果][荷兰十五, 红富士]", names(list(1, "4", "1", 2)));
    }

    /** Slow finger drags up over the list until its last row shows, as a user scrolls to its end. */
    static void scrollToEnd(ListView lv) {
        // At most five drags, stopping early once the last row is visible. Each drag moves up by
        // one list height and is followed by a short pause so paging can add rows.
        for (int k = 0; k < 5 && lv.getLastVisiblePosition() < lv.getCount() - 1; k++) {
            drag(lv, -lv.getHeight());
            later(20);
        }
    }

    @Test
    public void originCustomerPagesAddsWithProvincesAndEditsWithItsChecks() {
        login("zhangwei");
        // Customer 7 shows 10 rows first. The first scroll to the end loads 2 more for 12, and
        // scrolling again brings the toast saying all data is loaded.
        MainVarietiesListActivity a = list(7, "9", "2", 10);
        scrollToEnd(listView(a));
        waitFor(() -> rows(listView(a), R.id.tv_varities_type_name).size() == 12);
        scrollToEnd(listView(a));
        waitFor(() -> "所有数据已经加载完成".equals(toast()));

        ProductCustomerAddPrimaryBusinessActivity add = next(a, R.id.imb_title_right, ProductCustomerAddPrimaryBusinessActivity.class);
        says(add, R.id.tv_title_right, "请选择品类");
        pickCategory(add, 0, 2, 0, 0);
        assertEquals("番茄-硬粉番茄", text(add, R.id.tv_variNmae));
        // Each pair is a refusal message and the value that clears it. Every save attempt names
        // the next empty field, so scale, output and cycle are checked one at a time.
        String[][] steps = {{"请输入产地规模", "80亩"}, {"请输入产量", "120.5"}, {"请输入产出周期", "5个月"}};
        int[] fields = {R.id.et_plantScale, R.id.et_plantNumber, R.id.et_plantCycle};
        for (int i = 0; i < steps.length; i++) {
            says(add, R.id.tv_title_right, steps[i][0]);
            type(add, fields[i], steps[i][1]);
        }
        says(add, R.id.tv_title_right, "请选择销售模式");
        choose(add, R.id.ll_salesModel, "代购");
        ChooseProvinceActivity provinces = next(add, R.id.ll_salesProvince, ChooseProvinceActivity.class);
        ListView lv = (ListView) provinces.findViewById(R.id.lv_province_list);
        assertEquals("[北京市, 上海市, 山东省, 河南省, 广东省, 河北省]", rows(lv, R.id.tv_text).toString());
        tapRow(lv, 0, R.id.ll_root);
        tapRow(lv, 4, R.id.ll_root);
        click(provinces, R.id.tv_title_right);
        back(add, provinces);
        // Rows 0 and 4 pick 北京市 and 广东省. The summary joins them in list order with a space before
        // each, so it starts with a space.
        assertEquals(" 北京市 广东省", text(add, R.id.tv_salesProvinceInfo));
        addSpec(add, "筐装20斤", "大果");
        submit(add, R.id.tv_title_right, "添加主营产品成功");
        backAndReload(a, add);
        assertEquals("[番茄]", rows(listView(a), R.id.tv_varities_type_name).subList(0, 1).toString());
        // paging goes on after the reloaded first page
        scrollToEnd(listView(a));
        // Paging continues after the reload: 12 rows plus the new product give 13.
        waitFor(() -> rows(listView(a), R.id.tv_varities_type_name).size() == 13);

        tapRow(listView(a), 1, R.id.rl_varities_content);
        ProductMainVarietiesActivity detail = next(a, ProductMainVarietiesActivity.class);
        assertEquals("番茄-硬粉番茄", text(detail, R.id.tv_variNmae));
        assertEquals("120.5", text(detail, R.id.et_plantNumber));
        // The saved provinces come back without the leading space.
        assertEquals("北京市 广东省", text(detail, R.id.tv_salesProvinceInfo));
        // the picker opens with the saved provinces checked, and leaving it keeps them
        back(detail, next(detail, R.id.ll_salesProvince, ChooseProvinceActivity.class));
        assertEquals("北京市 广东省", text(detail, R.id.tv_salesProvinceInfo));
        ChooseProvinceActivity more = next(detail, R.id.ll_salesProvince, ChooseProvinceActivity.class);
        tapRow((ListView) more.findViewById(R.id.lv_province_list), 1, R.id.ll_root);
        click(more, R.id.tv_title_right);
        back(detail, more);
        // Adding 上海市 gives all three in list order, again with the leading space the picker's
        // result carries.
        assertEquals(" 北京市 上海市 广东省", text(detail, R.id.tv_salesProvinceInfo));
        assertEquals("[果型：大果;]", rows((ListView) detail.findViewById(R.id.lv_packing_list), R.id.tv_speriInfo).toString());
        type(detail, R.id.et_plantNumber, "");
        says(detail, R.id.tv_title_right, "请输入产量");
        type(detail, R.id.et_plantNumber, "130");
        // an empty annual volume is sent as 0
        type(detail, R.id.et_yearNumber, "");
        submit(detail, R.id.tv_title_right, "修改成功");
        backAndReload(a, detail);
        tapRow(listView(a), 1, R.id.rl_varities_content);
        // A newly opened detail shows the saved 130.
        assertEquals("130", text(next(a, ProductMainVarietiesActivity.class), R.id.et_plantNumber));
    }
}
