/*
 * Publishes a supply and a purchase from the business tab fragment, walking each picker screen the
 * forms open and attaching a photo that goes through uCrop. Each test opens its form through the
 * tab's "发布" sheet, takes each picker's result back with Ui.back, then submits and waits for the
 * new entry to reach the top of the tab's list. The gallery photo is a generated JPEG sent in
 * reply to ACTION_PICK. For the camera photo, Device.MediaScanner is installed so the form's
 * provider call gets a content uri, and the test writes the generated photo to the path the form
 * passed into that call. All helpers work through the host field set up after login.
 */
package com.cydeno.cxbang.activity.main.busines;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.Ui;
import com.cydeno.cxbang.activity.main.choose.ChooseAreaAllActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseCategroyActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseMarketActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseMarketAllActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseOriginActivity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Publishing a supply and a purchase from the business tab, through the pickers, with a photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest {

    /**
     * The activity holding BusinessFragment; list lookups, tab clicks and picker results all go
     * through it.
     */
    private Ui.Host host;

    @Before
    public void setUp() {
        Ui.login("zhangwei");
        host = Ui.host(new BusinessFragment());
        // Each test starts only once the supply list has loaded at least one row.
        Ui.waitFor(() -> rows(R.id.lv_business) > 0);
    }

    /**
     * Position 1 of the wrapping adapter is the first real entry when the list has one header view
     * at position 0.
     */
    private PurchaseBusinessEntity top(int listId) {
        return (PurchaseBusinessEntity) ((HeaderViewListAdapter) ((ListView) host.findViewById(listId)).getAdapter()).getItem(1);
    }

    /**
     * Counts through the wrapped adapter, so header and footer views are not counted.
     */
    private int rows(int listId) {
        return ((HeaderViewListAdapter) ((ListView) host.findViewById(listId)).getAdapter()).getWrappedAdapter().getCount();
    }

    /** "发布" on the tab, then the kind in the sheet */
    private <T extends Activity> T open(String kind, Class<T> form) {
        // The button is found by its text anywhere in the window, and the sheet then offers the
        // kind to publish.
        Ui.tap(host.getWindow().getDecorView(), "发布");
        Ui.choose(kind);
        return Ui.next(host, form);
    }

    /** a gallery photo, cropped in uCrop's own screen, uploaded */
    private void addPhoto(Activity form, int addId, int slotId) throws Exception {
        form.findViewById(addId).performClick();
        Ui.choose("相册选取");
        // Device.reply answers the intent the form started, here with the generated photo's file
        // uri, and returns that intent so its action can be checked.
        Intent pick = Device.reply(form, Activity.RESULT_OK, new Intent().setData(Device.photo(form, Color.rgb(200, 120, 40))));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Presses uCrop's crop menu item and hands the crop result back to the form.
        Device.crop(form);
        // The first photo slot turning visible is the sign the cropped photo has been taken in.
        Ui.waitFor(() -> form.findViewById(slotId).getVisibility() == View.VISIBLE);
    }

    /** ticks or unticks the check box of each row showing one of names */
    private static void check(ListView lv, String... names) {
        // Each matching row's check box is clicked, so a name given twice is toggled twice. At the
        // supply scope, three names are toggled and the form then reports two markets.
        for (String name : names) {
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                // A null convert view makes the adapter build a fresh row for the check.
                View row = lv.getAdapter().getView(i, null, lv);
                if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                    row.findViewById(R.id.checkbox).performClick();
                }
            }
        }
    }

    /** publishes the form and sees it close with the toast and hand its result to the tab */
    private void published(Activity form, int buttonId, String toast) {
        Ui.submit(form, buttonId, toast);
        // Hands the closed form's result to the host, which is what refreshes the tab's list.
        Ui.back(host, form);
    }

    private void pickIn(Activity screen, int listId, String... names) {
        for (String n : names) {
            // The list is looked up again for each name, since picking on one level makes the next
            // level load; Ui.pick only runs once that list has rows.
            ListView lv = (ListView) screen.findViewById(listId);
            Ui.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
            Ui.pick(lv, n);
        }
    }

    /**
     * Picks three category levels, then a goods model from the list that only becomes visible
     * after the third; the entry later shows this as "苹果（嘎啦）".
     */
    private void category(Activity form, int rowId) throws Exception {
        form.findViewById(rowId).performClick();
        ChooseCategroyActivity c = Ui.next(form, ChooseCategroyActivity.class);
        pickIn(c, R.id.lv_categroy_root, "水果");
        pickIn(c, R.id.lv_categroy_child_one, "仁果类");
        pickIn(c, R.id.lv_categroy_child_two, "苹果");
        Ui.waitFor(() -> c.findViewById(R.id.lv_categroy_goods_model).getVisibility() == View.VISIBLE);
        Device.screenshot(c, "picker_category");
        pickIn(c, R.id.lv_categroy_goods_model, "嘎啦");
        Ui.back(form, c);
    }

    @Test
    public void supplyThroughItsPickersWithAPhotoShowsInTheList() throws Exception {
        PublishSupplyBusinessActivity form = open("供应商机", PublishSupplyBusinessActivity.class);
        addPhoto(form, R.id.imb_publish_supply_business_add_photo, R.id.lay_publish_supply_business_add_1);
        category(form, R.id.lay_publish_supply_business_choose_category);
        // The three origin levels come back as the product place "山东省-烟台市-栖霞市".
        ChooseOriginActivity origin = Ui.next(form, R.id.lay_publish_supply_business_choose_origin, ChooseOriginActivity.class);
        pickIn(origin, R.id.lv_origin_1, "山东省");
        pickIn(origin, R.id.lv_origin_2, "烟台市");
        Device.screenshot(origin, "picker_origin");
        pickIn(origin, R.id.lv_origin_3, "栖霞市");
        Ui.back(form, origin);
        Ui.type(form, R.id.edit_publish_supply_business_price_min_price, "2.8");
        Ui.type(form, R.id.edit_publish_supply_business_price_max_price, "3.5");
        Ui.chooseLoaded(form, R.id.lay_publish_supply_business_price_unit, "元/公斤");
        Ui.type(form, R.id.edit_publish_supply_business_supply_number, "40");
        Ui.chooseLoaded(form, R.id.lay_publish_supply_business_supply_number_unit, "吨");
        Ui.choose(form, R.id.tv_publish_supply_business_price_min_time, "九月上旬");
        Ui.choose(form, R.id.tv_publish_supply_business_price_max_time, "十二月下旬");
        Ui.type(form, R.id.edit_publish_supply_business_desc, "嘎啦果，果径75以上");
        ChooseMarketAllActivity scope = Ui.next(form, R.id.lay_publish_supply_business_supply_area, ChooseMarketAllActivity.class);
        check((ListView) scope.findViewById(R.id.lv_market_all), "所有市场", "北京新发地农产品批发市场", "上海江桥批发市场");
        Device.screenshot(scope, "picker_markets");
        // The title's right action confirms the market selection before the screen is closed.
        Ui.click(scope, R.id.tv_title_right);
        Ui.back(form, scope);
        assertEquals("已选择2个市场", Ui.text(form, R.id.tv_publish_supply_business_supply_area));
        Ui.choose(form, R.id.lay_publish_supply_business_feedback_time, "48小时内");
        Ui.type(form, R.id.edit_publish_supply_business_prompt, "请北京、上海市场反馈");
        Device.screenshot(form, "publish_supply");

        published(form, R.id.btn_publish_supply_business, "成功发布供应商机！");
        // The new entry reaches the list asynchronously, so the test waits until the top row
        // carries the typed description.
        Ui.waitFor(() -> "嘎啦果，果径75以上".equals(top(R.id.lv_business).getDescription()));
        PurchaseBusinessEntity row = top(R.id.lv_business);
        assertEquals("苹果（嘎啦）", row.getProductName());
        assertEquals("2.8-3.5", row.getPrice());
        assertEquals("山东省-烟台市-栖霞市", row.getProductPlace());
        assertEquals(0, (int) row.getImgFlag());
    }

    @Test
    public void purchaseThroughItsPickersWithACameraPhotoShowsInTheList() throws Exception {
        // Clicking this radio button brings up the purchase list, whose rows are awaited before
        // publishing.
        Ui.click(host, R.id.rb_title_mian_feedback);
        Ui.waitFor(() -> rows(R.id.lv_business_purchase) > 0);
        PublishPurchaseBusinessActivity form = open("采购商机", PublishPurchaseBusinessActivity.class);
        // the camera writes the photo where the screen asked, then uCrop crops it
        Device.MediaScanner.install();
        Ui.choose(form, R.id.imb_publish_purchase_business_add_photo, "相机拍照");
        // Only peeked, so Device.reply below still finds the started camera intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(form).peekNextStartedActivityForResult().intent.getAction());
        // Fills the path the form asked for with a generated JPEG; REPLACE_EXISTING lets the copy
        // overwrite a file already at that path.
        Files.copy(new File(Device.photo(form, Color.rgb(60, 140, 200)).getPath()).toPath(), new File(Device.MediaScanner.file).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // The camera's reply carries no data; the photo is only in the file written above.
        Device.reply(form, Activity.RESULT_OK, null);
        Device.crop(form);
        Ui.waitFor(() -> form.findViewById(R.id.lay_publish_purchase_business_add_1).getVisibility() == View.VISIBLE);

        category(form, R.id.lay_publish_purchase_business_choose_category);
        ChooseMarketActivity market = Ui.next(form, R.id.lay_publish_purchase_business_choose_market, ChooseMarketActivity.class);
        pickIn(market, R.id.lv_root, "北京市");
        // Waits for the market list of the chosen province before the screenshot and the pick.
        Ui.waitFor(() -> ((ListView) market.findViewById(R.id.lv_child)).getAdapter() != null);
        Device.screenshot(market, "picker_market");
        pickIn(market, R.id.lv_child, "北京大洋路农副产品批发市场");
        Ui.back(form, market);
        Ui.type(form, R.id.edit_publish_purchase_business_price_min_price, "3");
        Ui.type(form, R.id.edit_publish_purchase_business_price_max_price, "3.6");
        Ui.type(form, R.id.edit_publish_purchase_business_purchase_number, "15");
        Ui.chooseLoaded(form, R.id.lay_publish_purchase_business_purchase_number_unit, "箱");
        Ui.choose(form, R.id.tv_publish_purchase_business_price_time, "10天内");
        Ui.type(form, R.id.edit_publish_purchase_business_desc, "采购嘎啦，单果200克以上");
        ChooseAreaAllActivity area = Ui.next(form, R.id.lay_publish_purchase_business_purchase_area, ChooseAreaAllActivity.class);
        // Three names toggled here leave the form reporting two origins.
        check((ListView) area.findViewById(R.id.lv_market_all), "所有产地", "山东省", "河北省");
        Device.screenshot(area, "picker_areas");
        Ui.click(area, R.id.tv_title_right);
        Ui.back(form, area);
        assertEquals("已选择2个产地", Ui.text(form, R.id.tv_publish_purchase_business_purchase_area));
        Ui.type(form, R.id.edit_publish_purchase_business_prompt, "山东、河北产地请报价");
        Device.screenshot(form, "publish_purchase");

        published(form, R.id.btn_publish_purchase_business, "成功发布采购商机！");
        // The row count is checked first so top is not read from an empty list while it refreshes.
        Ui.waitFor(() -> rows(R.id.lv_business_purchase) > 0 && "采购嘎啦，单果200克以上".equals(top(R.id.lv_business_purchase).getDescription()));
        PurchaseBusinessEntity row = top(R.id.lv_business_purchase);
        // For a purchase, the market picked above is what the list shows as the product place.
        assertEquals("北京大洋路农副产品批发市场", row.getProductPlace());
        assertEquals("3-3.6", row.getPrice());
        // No price unit was chosen in this form, so this is the unit it publishes by default.
        assertEquals("元/公斤", row.getPriceUnitName());
    }
}
