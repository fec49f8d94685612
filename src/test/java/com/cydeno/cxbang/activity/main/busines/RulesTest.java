/*
 * Checks the validation of the business forms. Each form is started directly with Ui.start, and
 * its button is tapped again after each field is filled, so every refusal message belongs to the
 * first field still missing or out of range. Picker screens are never opened: picked taps the row
 * and answers the started intent with a hand-built result, whose extras such as "goodsModel",
 * "choose_area" or "chooseMarkets" are what the form reads back. Besides the checks, the tests
 * cover the supply form's five-photo cap and its leave confirmation, the purchase form's default
 * price unit as stored by the stub backend, the feedback form's need for category attributes, the
 * portal forms, and the per-province feedback status of a purchase.
 */
package com.cydeno.cxbang.activity.main.busines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.Ui;
import com.cydeno.cxbang.common.AreaJsonObject;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.entity.GoodsModelsEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;
import com.cydeno.cxbang.model.entity.PurchaseFeedbackDetails;
import com.cydeno.cxbang.model.result.PurchaseBusinessListResult;
import com.cydeno.cxbang.model.result.SupplyBusinessListResult;
import com.cydeno.cxbang.server.StubServer;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The checks of the business forms, in the order the forms run them, and the limits they rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void setUp() {
        // The owner login is the default; tests that act as another user log in again themselves.
        Ui.login("zhangwei");
    }

    /** taps the button and expects the form to refuse with this message */
    private static void refused(Activity form, int buttonId, String message) {
        Ui.says(form, buttonId, message);
        // Ui.says covers the message; the form also has to stay open, since a form that finishes
        // has not refused.
        assertFalse(form.isFinishing());
    }

    /** a picker's answer, as the picker started by tapping rowId hands it back */
    private static void picked(Activity form, int rowId, Intent result) {
        // The click starts the picker and the reply answers exactly that started intent.
        Ui.click(form, rowId);
        Device.reply(form, Activity.RESULT_OK, result);
    }

    /**
     * Parsed with the stub backend's Gson into a goods model of type 111, the category later used
     * to query the published purchase and the feedback status.
     */
    private static Intent model() {
        return new Intent().putExtra("goodsModel", StubServer.GSON.fromJson(
                "{\"goods-id\":1001,\"goods-types-id\":111,\"goods-name\":\"荷兰十五\"}", GoodsModelsEntity.class));
    }

    /**
     * MAIN_BUSINESS carries the kind: 1 for the supply form, 2 for the purchase form in these
     * tests.
     */
    private static <T extends Activity> T form(Class<T> type, int kind) {
        return Ui.start(type, new Intent().putExtra("MAIN_BUSINESS", kind));
    }

    @Test
    public void supplyFormChecksInOrderCapsPhotosAndAsksBeforeLeaving() throws Exception {
        PublishSupplyBusinessActivity form = form(PublishSupplyBusinessActivity.class, 1);
        int publish = R.id.btn_publish_supply_business;
        // Each refusal is reached only after every earlier field passes, so the sequence below is
        // also the order the form checks in.
        refused(form, publish, "请选择品类！");
        picked(form, R.id.lay_publish_supply_business_choose_category, model());
        refused(form, publish, "请选择产地！");
        picked(form, R.id.lay_publish_supply_business_choose_origin, new Intent().putExtra("choose_area", "河北省-廊坊市-安次区"));
        refused(form, publish, "最小金额不能为空！");
        Ui.type(form, R.id.edit_publish_supply_business_price_min_price, "0");
        // "0" passes the empty check and fails the positive check, giving a second message for the
        // same field.
        refused(form, publish, "最小金额必须大于0！");
        Ui.type(form, R.id.edit_publish_supply_business_price_min_price, "1.5");
        refused(form, publish, "最大金额不能为空！");
        Ui.type(form, R.id.edit_publish_supply_business_price_max_price, "1.4");
        refused(form, publish, "最大金额不能小于最小金额！");
        // Max 1.4 against min 1.5 is refused, while 1.5 equal to the min is accepted and moves on
        // to the quantity.
        Ui.type(form, R.id.edit_publish_supply_business_price_max_price, "1.5");
        refused(form, publish, "数量不能为空！");
        Ui.type(form, R.id.edit_publish_supply_business_supply_number, "0");
        refused(form, publish, "数量必须大于0！");
        Ui.type(form, R.id.edit_publish_supply_business_supply_number, "8");
        refused(form, publish, "开始时间不能为空！");
        Ui.choose(form, R.id.tv_publish_supply_business_price_min_time, "全年");
        refused(form, publish, "结束时间不能为空！");
        Ui.choose(form, R.id.tv_publish_supply_business_price_max_time, "全年");
        refused(form, publish, "产品描述不能为空！");
        Ui.type(form, R.id.edit_publish_supply_business_desc, "冷库荷兰十五");
        // no market left in the scope
        Ui.waitFor(() -> Ui.find(form.getWindow().getDecorView(), "所有市场") != null);
        // A scope holding only the all-markets entry, id 0 and status false, counts as zero
        // markets and is refused.
        ArrayList<MarketsEntity> none = new ArrayList<>();
        MarketsEntity all = new MarketsEntity();
        all.setMarketId(0);
        all.setStatus(false);
        none.add(all);
        picked(form, R.id.lay_publish_supply_business_supply_area, new Intent().putExtra("choose_market_all", none));
        assertEquals("已选择0个市场", Ui.text(form, R.id.tv_publish_supply_business_supply_area));
        refused(form, publish, "请选择发布范围！");
        // Added to the same list, so the second reply carries the all-markets entry plus market 6
        // with status true, which passes and leaves the prompt as the next missing field.
        MarketsEntity jiangqiao = new MarketsEntity();
        jiangqiao.setMarketId(6);
        jiangqiao.setStatus(true);
        none.add(jiangqiao);
        picked(form, R.id.lay_publish_supply_business_supply_area, new Intent().putExtra("choose_market_all", none));
        refused(form, publish, "提示语不能为空！");

        // five photos at most; deleting one moves the others up
        for (int i = 0; i < 5; i++) {
            // Each round answers two intents in order: the gallery pick, then the uCrop screen
            // with EXTRA_OUTPUT_URI set to another generated photo.
            Ui.choose(form, R.id.imb_publish_supply_business_add_photo, "相册选取");
            Device.reply(form, Activity.RESULT_OK, new Intent().setData(Device.photo(form, Color.rgb(40 * i, 100, 100))));
            Intent crop = Device.reply(form, Activity.RESULT_OK,
                    new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Device.photo(form, Color.rgb(40 * i, 90, 90))));
                assertTrue(crop.getComponent().getClassName().endsWith("UCropActivity"));
            // A fresh local for the lambda; shown selects the slot, e.g. i = 4 gives shown 5 and
            // the fifth slot.
            int shown = i + 1;
            Ui.waitFor(() -> form.findViewById(new int[]{R.id.lay_publish_supply_business_add_1, R.id.lay_publish_supply_business_add_2,
                    R.id.lay_publish_supply_business_add_3, R.id.lay_publish_supply_business_add_4,
                    R.id.lay_publish_supply_business_add_5}[shown - 1]).getVisibility() == View.VISIBLE);
        }
        // With five photos in, a sixth tap on the add button is refused.
        refused(form, R.id.imb_publish_supply_business_add_photo, "一次最多上传5张照片");
        Ui.click(form, R.id.image_publish_supply_business_add_1_delete);
        assertEquals(View.GONE, form.findViewById(R.id.lay_image_2).getVisibility());

        // Answering the leave sheet with "取消" keeps the form open; the second tap asks again and
        // "确定" closes it.
        Ui.choose(form, R.id.imb_title_left, "取消");
        assertFalse(form.isFinishing());
        Ui.click(form, R.id.imb_title_left);
        assertTrue(Ui.find(Ui.sheet(), "信息尚未发布，确定离开吗？") != null);
        Ui.choose("确定");
        assertTrue(form.isFinishing());
    }

    @Test
    public void purchaseFormChecksInOrderAndPublishesWithDefaultUnits() throws Exception {
        PublishPurchaseBusinessActivity form = form(PublishPurchaseBusinessActivity.class, 2);
        int publish = R.id.btn_publish_purchase_business;
        refused(form, publish, "请选择品类！");
        picked(form, R.id.lay_publish_purchase_business_choose_category, model());
        // The purchase form's next check after the category is the market, and the market's reply
        // also carries its province under market_city.
        refused(form, publish, "请选择市场！");
        MarketsEntity market = new MarketsEntity();
        market.setMarketId(5);
        market.setMarketName("郑州万邦国际农产品物流城");
        picked(form, R.id.lay_publish_purchase_business_choose_market, new Intent().putExtra("chooseMarkets", market).putExtra("market_city", "河南省"));
        // Here min 2 and max 1 give the purchase form's own wording for a max below the min.
        Ui.type(form, R.id.edit_publish_purchase_business_price_min_price, "2");
        Ui.type(form, R.id.edit_publish_purchase_business_price_max_price, "1");
        refused(form, publish, "最大金额不能低于最小金额！");
        Ui.type(form, R.id.edit_publish_purchase_business_price_max_price, "2.4");
        Ui.type(form, R.id.edit_publish_purchase_business_purchase_number, "60");
        refused(form, publish, "开始时间不能为空！");
        Ui.choose(form, R.id.tv_publish_purchase_business_price_time, "全年采购");
        refused(form, publish, "请输入产品描述！");
        Ui.type(form, R.id.edit_publish_purchase_business_desc, "常年收购马铃薯");
        // The same all-origins object added twice, with status never set, is treated as no origin
        // and refused.
        ArrayList<AreaJsonObject> none = new ArrayList<>();
        AreaJsonObject all = new AreaJsonObject();
        all.areaname = "所有产地";
        none.add(all);
        none.add(all);
        picked(form, R.id.lay_publish_purchase_business_purchase_area, new Intent().putExtra("choose_area_all", none));
        refused(form, publish, "请选择发布范围！");
        // The all-origins entry plus one province with status true shows as one origin, so the all
        // entry is not counted.
        ArrayList<AreaJsonObject> one = new ArrayList<>();
        one.add(all);
        AreaJsonObject henan = new AreaJsonObject();
        henan.areaname = "河南省";
        henan.status = true;
        one.add(henan);
        picked(form, R.id.lay_publish_purchase_business_purchase_area, new Intent().putExtra("choose_area_all", one));
        assertEquals("已选择1个产地", Ui.text(form, R.id.tv_publish_purchase_business_purchase_area));
        refused(form, publish, "请输入提示语！");
        Ui.type(form, R.id.edit_publish_purchase_business_prompt, "河南产地请报价");
        // Publishes without choosing any unit, which the form accepts.
        Ui.submit(form, publish, "成功发布采购商机！");
        // Queries page 1 of 10 purchases by category 111, market "5" and "河南省", and takes index 0
        // as the entry just published.
        PurchaseBusinessEntity top = ((PurchaseBusinessListResult) StubBackend.call(l -> DataManager.getInstance()
                .reqPurchaseBusinessOpportunitiesList(1, 10, 111, "5", "河南省", l)).entity).getResponse().get(0);
        assertEquals("常年收购马铃薯", top.getDescription());
        assertEquals("元/公斤", top.getPriceUnitName());   // the form's default price unit 2
    }

    /**
     * Loads up to 100 supplies with no filters and returns the one with this id, failing the test
     * if it is not on that page.
     */
    private static PurchaseBusinessEntity supply(int id) {
        for (PurchaseBusinessEntity e : ((SupplyBusinessListResult) StubBackend.call(l -> DataManager.getInstance()
                .reqSupplyBusinessOpportunitiesList(1, 100, 0, "", "", l)).entity).getResponse()) {
            if (e.getSupplyBoId() == id) return e;
        }
        throw new AssertionError("no supply " + id);
    }

    /**
     * The extras these screens are started with here: the kind under curr_business (1 supply, 2
     * purchase) and the entity under business.
     */
    private static Bundle opened(int kind, PurchaseBusinessEntity e) {
        Bundle b = new Bundle();
        b.putSerializable("curr_business", kind);
        b.putSerializable("business", e);
        return b;
    }

    @Test
    public void feedbackFormChecksInOrderAndNeedsAttributes() throws Exception {
        // Feedback is given as a user other than the owner.
        Ui.login("liuyang");
        SupplyAddFeedbackActivity form = Ui.start(SupplyAddFeedbackActivity.class, new Intent().putExtras(opened(1, supply(4))));
        int commit = R.id.btn_add_feedback_commit;
        // Messages are compared exactly, and this form mixes ASCII "!" with full-width "！" from
        // one check to the next.
        refused(form, commit, "最低价格不能为空!");
        Ui.type(form, R.id.ev_add_feedback_min_price, "0");
        refused(form, commit, "最小金额必须大于0！");
        Ui.type(form, R.id.ev_add_feedback_min_price, "0.4");
        refused(form, commit, "最高价格不能为空!");
        Ui.type(form, R.id.ev_add_feedback_max_price, "0.3");
        refused(form, commit, "最高价格不能低于最低价格!");
        Ui.type(form, R.id.ev_add_feedback_max_price, "0.45");
        refused(form, commit, "数量不能为空!");
        Ui.type(form, R.id.ev_add_feedback_quantity, "0");
        refused(form, commit, "数量必须大于0！");
        Ui.type(form, R.id.ev_add_feedback_quantity, "30");
        refused(form, commit, "描述不能为空！");
        Ui.type(form, R.id.ev_add_feedback_disease_description, "包心紧实");
        refused(form, commit, "请选择市场!");

        // a category without attributes can't be answered
        SupplyAddFeedbackActivity ginger = Ui.start(SupplyAddFeedbackActivity.class, new Intent().putExtras(opened(1, supply(3))));
        // Gives the form time to load the supply's category before the fields are filled.
        Ui.later(1000);
        // Each one-element array names a field; min, max and quantity all get "5", so the price
        // order passes.
        for (int[] f : new int[][]{{R.id.ev_add_feedback_min_price}, {R.id.ev_add_feedback_max_price}, {R.id.ev_add_feedback_quantity}}) {
            Ui.type(ginger, f[0], "5");
        }
        Ui.type(ginger, R.id.ev_add_feedback_disease_description, "无");
        MarketsEntity market = new MarketsEntity();
        market.setMarketId(6);
        market.setMarketName("上海江桥批发市场");
        picked(ginger, R.id.imb_add_feedback_market, new Intent().putExtra("chooseMarkets", market));
        // With every field filled and a market chosen, only the missing attributes of this
        // supply's category are left to refuse.
        refused(ginger, commit, "当前品类无属性，无法提交!");
    }

    @Test
    public void portalFormsCheckTheirFields() throws Exception {
        PublishNmtxSupplyActivity supply = Ui.start(PublishNmtxSupplyActivity.class, new Intent().putExtras(opened(1, supply(10))));
        // A non-empty product name shows the supply has filled the portal form.
        Ui.waitFor(() -> Ui.text(supply, R.id.tv_publish_nmtx_supply_product_name).length() > 0);
        int publish = R.id.btn_publish_nmtx_supply;
        refused(supply, publish, "请选择销地市场！");
        MarketsEntity market = new MarketsEntity();
        market.setMarketId(2);
        market.setMarketName("北京大洋路农副产品批发市场");
        picked(supply, R.id.lay_publish_nmtx_supply_to_market, new Intent().putExtra("chooseMarkets", market));
        Ui.type(supply, R.id.edit_publish_nmtx_supply_dlowprice, "4");
        // 4 is refused and 2.5 accepted when compared with the form's prefilled higher consignment
        // price.
        refused(supply, publish, "最高代销价格不能小于最代销销价格！");
        Ui.type(supply, R.id.edit_publish_nmtx_supply_dlowprice, "2.5");
        refused(supply, publish, "详细地址不能为空！");
        Ui.type(supply, R.id.edit_publish_nmtx_supply_address, "长安区冷库");
        Ui.type(supply, R.id.edit_publish_nmtx_supply_contacts_photo, "12345678901");
        // An eleven-digit number starting with 12 is refused by the phone check.
        refused(supply, publish, "联系人电话不合法！");

        // Takes the first purchase listed for market "6", with no category or city filter.
        PurchaseBusinessEntity p = ((PurchaseBusinessListResult) StubBackend.call(l -> DataManager.getInstance()
                .reqPurchaseBusinessOpportunitiesList(1, 10, 0, "6", "", l)).entity).getResponse().get(0);
        PublishNmtxPurchaseActivity purchase = Ui.start(PublishNmtxPurchaseActivity.class, new Intent().putExtras(opened(2, p)));
        Ui.waitFor(() -> Ui.text(purchase, R.id.tv_publish_nmtx_purchase_product_name).length() > 0);
        refused(purchase, R.id.btn_publish_nmtx_purchase, "请选择目标产地！");
        picked(purchase, R.id.lay_publish_nmtx_purchase_pro_place, new Intent().putExtra("choose_area", "河北省-廊坊市"));
        Ui.type(purchase, R.id.edit_publish_nmtx_purchase_min_price, "9");
        // Min price 9 is compared with the purchase's prefilled max price.
        refused(purchase, R.id.btn_publish_nmtx_purchase, "最低单价不能高于最高单价！");
    }

    @Test
    public void purchaseFeedbackStatusIsByProvince() throws Exception {
        Ui.login("liuyang");
        // Looks up a purchase of category 111 at market "3" and opens its feedback status page as
        // a user other than the owner.
        PurchaseBusinessEntity p = ((PurchaseBusinessListResult) StubBackend.call(l -> DataManager.getInstance()
                .reqPurchaseBusinessOpportunitiesList(1, 10, 111, "3", "", l)).entity).getResponse().get(0);
        SupplyFeedbackDetailAct status = Ui.start(SupplyFeedbackDetailAct.class, new Intent().putExtras(opened(2, p)));
        // For a purchase the status list is per province rather than per market, held in its own
        // list view.
        ListView rows = (ListView) status.findViewById(R.id.lv_purchase_feedback);
        Ui.waitFor(() -> rows.getAdapter().getCount() == 2);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PurchaseFeedbackDetails r = (PurchaseFeedbackDetails) rows.getAdapter().getItem(i);
            seen.add(r.getProvince() + " " + r.getManager() + " " + r.getFeedbackStatus());
        }
        // List.toString joins the rows as "[a, b]", so this checks both rows and their order
        // together.
        assertEquals("[山东省 王强 已反馈, 河北省 张伟 未反馈]", seen.toString());
        assertEquals("2016-03-20 11:30", Ui.text(status, R.id.tv_supply_feedback_end_time));
    }
}
