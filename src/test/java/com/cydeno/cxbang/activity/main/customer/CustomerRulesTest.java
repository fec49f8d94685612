/*
 * Checks the rules the customer screens keep. These include the add form's order of checks and the
 * server's refusal of a known phone, the area picker's reset on a new province and its refusal
 * without a title, and the letter bar and locked detail fields. The search history limit, the
 * specification form's checks and the reload of recent visits after a broadcast are covered as
 * well. save clicks the save row and expects a given toast, pickMarket takes the first market the
 * picker lists, and touch turns a letter into a tap at its y position on a SideBar.
 * CustomerListTest also uses touch.
 */
package com.cydeno.cxbang.activity.main.customer;

import static com.cydeno.cxbang.StubBackend.call;
import static com.cydeno.cxbang.Ui.back;
import static com.cydeno.cxbang.Ui.choose;
import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.later;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.next;
import static com.cydeno.cxbang.Ui.rows;
import static com.cydeno.cxbang.Ui.says;
import static com.cydeno.cxbang.Ui.start;
import static com.cydeno.cxbang.Ui.tapRow;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.toast;
import static com.cydeno.cxbang.Ui.type;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.Ui;
import com.cydeno.cxbang.activity.main.customer.add.AddOtherCustomerActivity;
import com.cydeno.cxbang.activity.main.customer.add.AddSalesCustomerActivity;
import com.cydeno.cxbang.activity.main.customer.add.SpecificationAddActivity;
import com.cydeno.cxbang.activity.main.customer.add.VisitInsertActivity;
import com.cydeno.cxbang.activity.main.customer.detail.ChooseAreaActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerDetailActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerSearchActivity;
import com.cydeno.cxbang.activity.main.customer.list.CustomerListActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.widget.sortlistview.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules and error paths the customer jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRulesTest {

    private static void save(Activity a, String expected) {
        // says clicks the view and expects this toast, so each call shows the first check that
        // still fails.
        says(a, R.id.tv_save_customer_info, expected);
    }

    @Test
    public void addFormChecksInOrderThenTheServersRule() {
        login("liuyang");
        AddSalesCustomerActivity a = start(AddSalesCustomerActivity.class, AddCustomerTest.extras("1", "4", "一级批发商"));
        save(a, "请输入负责人");
        type(a, R.id.et_fuZeRen, "重复手机");
        // The phone is checked for presence, then format. 127... is refused, while 147... passes
        // the format and stops at the area, the next check.
        save(a, "请输入联系电话");
        type(a, R.id.et_phone, "12712345678");
        save(a, "手机号码格式不对");
        type(a, R.id.et_phone, "14712345678");
        save(a, "请选择所属区域");
        type(a, R.id.et_phone, "13901012345");
        AddCustomerTest.pickArea(a, R.id.ll_area, 0, 0, 0);
        save(a, "请选择客户状态");
        choose(a, R.id.ll_customerStatus, "普通客户");
        save(a, "请选择是否注册");
        choose(a, R.id.ll_register, "是");
        save(a, "请选择是否认证合作");
        choose(a, R.id.ll_certificationCooperation, "是");
        // the common fields are complete: now the type's own (a wholesaler needs cold storage and market)
        save(a, "请选择是否冷库");
        choose(a, R.id.ll_lengKu, "否");
        save(a, "请选择市场");
        pickMarket(a);
        // a market of the province left behind is not kept
        AddCustomerTest.pickArea(a, R.id.ll_area, 2, 3, 2);
        AddCustomerTest.pickArea(a, R.id.ll_area, 0, 0, 0);
        save(a, "请选择市场");
        pickMarket(a);
        // Cooperation 是 requires an agreement number; the expected toast is matched exactly as the
        // form spells it.
        save(a, "请选输入协议编号");
        // "否" hides the number and clears it
        type(a, R.id.et_protocolno, "XY-1");
        // Switching to 否 hides the number row and empties its field, so XY-1 is never sent.
        choose(a, R.id.ll_certificationCooperation, "否");
        assertEquals(View.GONE, a.findViewById(R.id.ll_argementNuber).getVisibility());
        assertEquals("", text(a, R.id.et_protocolno));
        // the phone of 王建国: the server refuses and the form stays
        click(a, R.id.tv_save_customer_info);
        waitFor(() -> "该手机号码的客户已存在：王建国".equals(toast()));
        assertFalse(a.isFinishing());

        // other customers: registration is asked of types 14 and 15 only
        AddOtherCustomerActivity logistics = start(AddOtherCustomerActivity.class, AddCustomerTest.extras("3", "13", "物流公司"));
        assertEquals(View.GONE, logistics.findViewById(R.id.ll_register).getVisibility());
        AddCustomerTest.fillCommon(logistics, "快运车队", "13912340009");
        choose(logistics, R.id.ll_certificationCooperation, "否");
        click(logistics, R.id.tv_save_customer_info);
        waitFor(logistics::isFinishing);
        AddOtherCustomerActivity processor = start(AddOtherCustomerActivity.class, AddCustomerTest.extras("3", "14", "加工企业"));
        AddCustomerTest.fillCommon(processor, "豆制品厂", "13912340010");
        choose(processor, R.id.ll_certificationCooperation, "否");
        save(processor, "请选择是否注册");
    }

    private static void pickMarket(Activity a) {
        // The picker is named in full because this file does not import it.
        Activity market = next(a, R.id.ll_choose_market, com.cydeno.cxbang.activity.main.customer.detail.ChooseCustomerMarketActivity.class);
        ListView markets = (ListView) market.findViewById(R.id.lv_child);
        // The market column is set only after the province's markets load.
        waitFor(() -> markets.getAdapter() != null);
        tapRow(markets, 0, 0);
        back(a, market);
    }

    @Test
    public void areaPickerSurvivesAChangeOfProvince() {
        ChooseAreaActivity a = start(ChooseAreaActivity.class,
                new Intent().putExtra("args_title", "所在区域选择").putExtra("area_status_code", 2));
        ListView one = (ListView) a.findViewById(R.id.lv_area1);
        ListView two = (ListView) a.findViewById(R.id.lv_area2);
        tapRow(one, 2, 0);
        tapRow(two, 3, 0);
        assertEquals("[潍城区, 青州市, 寿光市]", rows((ListView) a.findViewById(R.id.lv_area3), R.id.tv_name).toString());
        // A new province replaces the second column with its own cities and leaves a new third
        // column to pick from.
        tapRow(one, 3, 0);
        assertEquals("[郑州市, 新乡市]", rows(two, R.id.tv_name).toString());
        tapRow(two, 1, 0);
        // The third-level pick ends the picker, with each level in its own extra: areaOne, areaTwo
        // and areaThree.
        tapRow((ListView) a.findViewById(R.id.lv_area3), 1, 0);
        assertTrue(a.isFinishing());
        Intent r = shadowOf(a).getResultIntent();
        assertEquals("河南省 新乡市 获嘉县", r.getStringExtra("areaOne") + " " + r.getStringExtra("areaTwo") + " "
                + r.getStringExtra("areaThree"));

        // no title: refused
        ChooseAreaActivity bare = Robolectric.buildActivity(ChooseAreaActivity.class).create().get();
        assertEquals("参数不完整！", toast());
        assertTrue(bare.isFinishing());
    }

    @Test
    public void letterBarSortAndLockedDetailFields() {
        login("zhangwei");
        CustomerListActivity list = start(CustomerListActivity.class,
                new Intent().putExtra("ACL_TITLE", "产地客户").putExtra("CUSTOMERTYPE", "2"));
        ListView lv = (ListView) list.findViewById(R.id.ll_list);
        waitFor(() -> lv.getAdapter() != null);
        // same letter: by the rest of the pinyin; a letter with no customer leaves the list where it is
        assertEquals("[孙丽, 吴刚, 周明]", rows(lv, R.id.tv_sort_name).toString());
        assertEquals("[S, W, Z]", rows(lv, R.id.tv_catalog).toString());
        SideBar bar = (SideBar) list.findViewById(R.id.sb_sidrbar);
        touch(bar, 'Z');
        assertEquals(2, lv.getSelectedItemPosition());
        // No customer starts with B, so the selection stays on the last Z row, position 2.
        touch(bar, 'B');
        assertEquals(2, lv.getSelectedItemPosition());

        // 王建国 is registered and has a native place: both stay as they are
        CustomerDetailActivity detail = CustomerDetailTest.open(1);
        // Customer 1 is registered and has a native place, so tapping either field only toasts a
        // refusal.
        says(detail, R.id.tv_registerInfo, "不可随意更改注册");
        says(detail, R.id.tv_nativePlace, "不能随意修改籍贯");
        // a save sends no native place then: the server keeps the one it has
        click(detail, R.id.rb_basic_data);
        click(detail, R.id.tv_title_right);
        waitFor(() -> "修改客户成功".equals(toast()));
        assertEquals("山东省-潍坊市", text(CustomerDetailTest.open(1), R.id.tv_nativePlace));

        // An id the server doesn't know gives the toast 客户不存在 and leaves the fields empty.
        CustomerDetailActivity unknown = start(CustomerDetailActivity.class, new Intent().putExtra("CUSTOMERID", 999));
        waitFor(() -> "客户不存在".equals(toast()));
        assertEquals("", text(unknown, R.id.tv_name));
    }

    static void touch(SideBar bar, char letter) {
        // The letter's index counts from 'A', so this needs LETTERS to begin with A, B, C in
        // order. y is the middle of that letter's band: with 27 entries and a height of 540, W (i
        // = 22) gives 540 × 22.5 / 27 = 450. A height of 0 puts every letter at y 0.
        int i = letter - 'A';
        float y = bar.getHeight() * ((i + 0.5f) / SideBar.LETTERS.length);
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point make one tap; x 5 keeps the tap inside the bar's left
        // edge.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, y, 0));
        // Lets the work the tap posts run before the caller reads the list's selection.
        later(20);
    }

    @Test
    public void searchHistoryKeepsTheSixNewest() {
        login("zhangwei");
        CustomerSearchActivity a = start(CustomerSearchActivity.class, null);
        // Seven searches in one screen; a fresh screen then shows the saved history, newest first,
        // keeping six, so the oldest (一) is dropped.
        for (String key : new String[]{"一", "二", "三", "四", "五", "六", "七"}) {
            CustomerSearchTest.search(a, key);
        }
        ListView history = (ListView) start(CustomerSearchActivity.class, null).findViewById(R.id.lv_historicalRecord);
        assertEquals("[七, 六, 五, 四, 三, 二]", rows(history, R.id.tv_name).toString());
    }

    @Test
    public void specNeedsEveryAttributeAndAPacking() {
        login("zhangwei");
        // The form is started with goods type 111 and packing code 2.
        SpecificationAddActivity a = start(SpecificationAddActivity.class,
                new Intent().putExtra("goods_type_id", 111).putExtra("packing_code", 2));
        ListView attrs = (ListView) a.findViewById(R.id.lv_addList);
        waitFor(() -> attrs.getAdapter() != null);
        // The save is refused until every attribute row has a value.
        says(a, R.id.tv_title_right, "请选择所有产品规格");
        tapRow(attrs, 0, R.id.ll_speci);
        choose("中薯(100-200g)");
        tapRow(attrs, 1, R.id.ll_speci);
        choose("红皮黄心");
        // With both attributes picked, it still asks for a packing.
        says(a, R.id.tv_title_right, "请添加包装");
        type(a, R.id.et_sepcifaction, "网袋");
        click(a, R.id.tv_title_right);
        // The attributes come back as name：value pairs, each followed by |, the last one included.
        assertEquals("规格：中薯(100-200g)|颜色：红皮黄心|", shadowOf(a).getResultIntent().getStringExtra("specifacaiont_values"));
        assertEquals("网袋", shadowOf(a).getResultIntent().getStringExtra("packing"));
    }

    @Test
    public void aSavedVisitReloadsTheTabsRecentVisits() {
        login("liuyang");
        // Hosts the customer tab's fragment so its recent-visits list is on screen.
        Ui.Host host = Ui.host(new CustomerFragment());
        String me = CxbConfiguration.getInstance().getUser().getDesUserId();
        // Saves a visit for customer 14 straight through DataManager, as the logged-in user, so no
        // visit form is opened.
        call(l -> DataManager.getInstance().reqSaveVisitRecord(14, "送货上门", "希望每天早上送", me, l));
        // The broadcast the visit form would send is sent by hand; the tab reloads its recent
        // visits on it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(VisitInsertActivity.action));
        ListView recent = (ListView) host.findViewById(R.id.lv_recently_visit);
        waitFor(() -> recent.getAdapter() != null);
        assertEquals("[黄磊]", rows(recent, R.id.tv_name).toString());
    }
}
