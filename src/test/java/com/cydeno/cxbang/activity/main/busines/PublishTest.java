package com.cydeno.cxbang.activity.main.busines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.activity.main.choose.ChooseAreaAllActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseCategroyActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseMarketActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseMarketAllActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseOriginActivity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Publishing a supply (job 16) and a purchase (job 17) from the business tab, through the pickers, with a photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest {

    private BusinessListTest.Host host;

    @Before
    public void setUp() throws Exception {
        StubBackend.use();
        Ui.login("zhangwei");
        host = Robolectric.buildActivity(BusinessListTest.Host.class).setup().get();
        Ui.await(() -> rows(R.id.lv_business) > 0, 10000);
    }

    private PurchaseBusinessEntity top(int listId) {
        return (PurchaseBusinessEntity) ((HeaderViewListAdapter) ((ListView) host.findViewById(listId)).getAdapter()).getItem(1);
    }

    private int rows(int listId) {
        return ((HeaderViewListAdapter) ((ListView) host.findViewById(listId)).getAdapter()).getWrappedAdapter().getCount();
    }

    /** "发布" on the tab, then the kind in the sheet */
    private <T extends Activity> T open(String kind, Class<T> form) {
        Ui.tap(host.getWindow().getDecorView(), "发布");
        Ui.choose(kind);
        return Ui.next(host, form);
    }

    /** a gallery photo, cropped in uCrop's own screen, uploaded */
    private void addPhoto(Activity form, int addId, int slotId) throws Exception {
        form.findViewById(addId).performClick();
        Ui.choose("相册选取");
        Intent pick = Ui.reply(form, Activity.RESULT_OK, new Intent().setData(Ui.photo(form, Color.rgb(200, 120, 40))));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        crop(form);
        Ui.await(() -> form.findViewById(slotId).getVisibility() == View.VISIBLE, 10000);
    }

    /** uCrop's screen as the form started it: its crop button */
    private void crop(Activity form) {
        UCropActivity crop = Ui.next(form, UCropActivity.class);
        Ui.later(500);
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        Ui.await(crop::isFinishing, 10000);
        Ui.back(form, crop);
    }

    /** ticks or unticks the check box of the row showing name */
    private static void check(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                row.findViewById(R.id.checkbox).performClick();
            }
        }
    }

    private void pickIn(Activity screen, int listId, String... names) {
        for (String n : names) {
            ListView lv = (ListView) screen.findViewById(listId);
            Ui.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0, 10000);
            Ui.pick(lv, n);
        }
    }

    private void category(Activity form, int rowId) throws Exception {
        form.findViewById(rowId).performClick();
        ChooseCategroyActivity c = Ui.next(form, ChooseCategroyActivity.class);
        pickIn(c, R.id.lv_categroy_root, "水果");
        pickIn(c, R.id.lv_categroy_child_one, "仁果类");
        pickIn(c, R.id.lv_categroy_child_two, "苹果");
        Ui.await(() -> c.findViewById(R.id.lv_categroy_goods_model).getVisibility() == View.VISIBLE, 10000);
        Ui.screenshot(c, "picker_category");
        pickIn(c, R.id.lv_categroy_goods_model, "嘎啦");
        Ui.back(form, c);
    }

    @Test
    public void supplyThroughItsPickersWithAPhotoShowsInTheList() throws Exception {
        PublishSupplyBusinessActivity form = open("供应商机", PublishSupplyBusinessActivity.class);
        addPhoto(form, R.id.imb_publish_supply_business_add_photo, R.id.lay_publish_supply_business_add_1);
        category(form, R.id.lay_publish_supply_business_choose_category);
        Ui.click(form, R.id.lay_publish_supply_business_choose_origin);
        ChooseOriginActivity origin = Ui.next(form, ChooseOriginActivity.class);
        pickIn(origin, R.id.lv_origin_1, "山东省");
        pickIn(origin, R.id.lv_origin_2, "烟台市");
        Ui.screenshot(origin, "picker_origin");
        pickIn(origin, R.id.lv_origin_3, "栖霞市");
        Ui.back(form, origin);
        Ui.type(form, R.id.edit_publish_supply_business_price_min_price, "2.8");
        Ui.type(form, R.id.edit_publish_supply_business_price_max_price, "3.5");
        Ui.click(form, R.id.lay_publish_supply_business_price_unit);
        Ui.await(() -> Ui.find(Ui.sheet(), "元/公斤") != null, 10000);
        Ui.choose("元/公斤");
        Ui.type(form, R.id.edit_publish_supply_business_supply_number, "40");
        Ui.click(form, R.id.lay_publish_supply_business_supply_number_unit);
        Ui.await(() -> Ui.find(Ui.sheet(), "吨") != null, 10000);
        Ui.choose("吨");
        Ui.click(form, R.id.tv_publish_supply_business_price_min_time);
        Ui.choose("九月上旬");
        Ui.click(form, R.id.tv_publish_supply_business_price_max_time);
        Ui.choose("十二月下旬");
        Ui.type(form, R.id.edit_publish_supply_business_desc, "嘎啦果，果径75以上");
        Ui.click(form, R.id.lay_publish_supply_business_supply_area);
        ChooseMarketAllActivity scope = Ui.next(form, ChooseMarketAllActivity.class);
        ListView markets = (ListView) scope.findViewById(R.id.lv_market_all);
        for (String name : new String[]{"所有市场", "北京新发地农产品批发市场", "上海江桥批发市场"}) {
            check(markets, name);
        }
        Ui.screenshot(scope, "picker_markets");
        Ui.click(scope, R.id.tv_title_right);
        Ui.back(form, scope);
        assertEquals("已选择2个市场", Ui.text(form.getWindow().getDecorView(), R.id.tv_publish_supply_business_supply_area));
        Ui.click(form, R.id.lay_publish_supply_business_feedback_time);
        Ui.choose("48小时内");
        Ui.type(form, R.id.edit_publish_supply_business_prompt, "请北京、上海市场反馈");
        Ui.screenshot(form, "publish_supply");

        Ui.click(form, R.id.btn_publish_supply_business);
        Ui.await(form::isFinishing, 10000);
        assertEquals("成功发布供应商机！", Ui.toast());
        Ui.back(host, form);
        Ui.await(() -> "嘎啦果，果径75以上".equals(top(R.id.lv_business).getDescription()), 10000);
        PurchaseBusinessEntity row = top(R.id.lv_business);
        assertEquals("苹果（嘎啦）", row.getProductName());
        assertEquals("2.8-3.5", row.getPrice());
        assertEquals("山东省-烟台市-栖霞市", row.getProductPlace());
        assertEquals(0, (int) row.getImgFlag());
    }

    @Test
    public void purchaseThroughItsPickersWithACameraPhotoShowsInTheList() throws Exception {
        Ui.click(host, R.id.rb_title_mian_feedback);
        Ui.await(() -> rows(R.id.lv_business_purchase) > 0, 10000);
        PublishPurchaseBusinessActivity form = open("采购商机", PublishPurchaseBusinessActivity.class);
        // the camera writes the photo where the screen asked, then uCrop crops it
        Ui.MediaScanner.install();
        Ui.click(form, R.id.imb_publish_purchase_business_add_photo);
        Ui.choose("相机拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(form).peekNextStartedActivityForResult().intent.getAction());
        Files.copy(new File(Ui.photo(form, Color.rgb(60, 140, 200)).getPath()).toPath(), new File(Ui.MediaScanner.file).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        Ui.reply(form, Activity.RESULT_OK, null);
        crop(form);
        Ui.await(() -> form.findViewById(R.id.lay_publish_purchase_business_add_1).getVisibility() == View.VISIBLE, 10000);

        category(form, R.id.lay_publish_purchase_business_choose_category);
        Ui.click(form, R.id.lay_publish_purchase_business_choose_market);
        ChooseMarketActivity market = Ui.next(form, ChooseMarketActivity.class);
        pickIn(market, R.id.lv_root, "北京市");
        Ui.await(() -> ((ListView) market.findViewById(R.id.lv_child)).getAdapter() != null, 10000);
        Ui.screenshot(market, "picker_market");
        pickIn(market, R.id.lv_child, "北京大洋路农副产品批发市场");
        Ui.back(form, market);
        Ui.type(form, R.id.edit_publish_purchase_business_price_min_price, "3");
        Ui.type(form, R.id.edit_publish_purchase_business_price_max_price, "3.6");
        Ui.type(form, R.id.edit_publish_purchase_business_purchase_number, "15");
        Ui.click(form, R.id.lay_publish_purchase_business_purchase_number_unit);
        Ui.await(() -> Ui.find(Ui.sheet(), "箱") != null, 10000);
        Ui.choose("箱");
        Ui.click(form, R.id.tv_publish_purchase_business_price_time);
        Ui.choose("10天内");
        Ui.type(form, R.id.edit_publish_purchase_business_desc, "采购嘎啦，单果200克以上");
        Ui.click(form, R.id.lay_publish_purchase_business_purchase_area);
        ChooseAreaAllActivity area = Ui.next(form, ChooseAreaAllActivity.class);
        ListView areas = (ListView) area.findViewById(R.id.lv_market_all);
        for (String name : new String[]{"所有产地", "山东省", "河北省"}) {
            check(areas, name);
        }
        Ui.screenshot(area, "picker_areas");
        Ui.click(area, R.id.tv_title_right);
        Ui.back(form, area);
        assertEquals("已选择2个产地", Ui.text(form.getWindow().getDecorView(), R.id.tv_publish_purchase_business_purchase_area));
        Ui.type(form, R.id.edit_publish_purchase_business_prompt, "山东、河北产地请报价");
        Ui.screenshot(form, "publish_purchase");

        Ui.click(form, R.id.btn_publish_purchase_business);
        Ui.await(form::isFinishing, 10000);
        assertEquals("成功发布采购商机！", Ui.toast());
        Ui.back(host, form);
        Ui.await(() -> rows(R.id.lv_business_purchase) > 0 && "采购嘎啦，单果200克以上".equals(top(R.id.lv_business_purchase).getDescription()), 10000);
        PurchaseBusinessEntity row = top(R.id.lv_business_purchase);
        assertEquals("北京大洋路农副产品批发市场", row.getProductPlace());
        assertEquals("3-3.6", row.getPrice());
        assertEquals("元/公斤", row.getPriceUnitName());
    }
}
