/*
 * Covers republishing the owner's own opportunity to a portal. The owner opens the detail screen,
 * confirms "发布" from the title's right action, and lands on the portal form for a supply or a
 * purchase. form only returns once the product name is shown, so the prefilled fields can be
 * asserted straight away before the remaining choices are made. published returns the parameters
 * the stub backend recorded for the submit, read from the backend's list at the size it had just
 * before submitting.
 */
package com.cydeno.cxbang.activity.main.busines;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.Ui;
import com.cydeno.cxbang.activity.main.choose.ChooseCityActivity;
import com.cydeno.cxbang.server.BusinessState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/** Republishing an own opportunity to the portal, from its detail screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortalTest {

    /**
     * The business part of the stub backend; its portalSupplies and portalPurchases lists hold one
     * parameter map per portal request received.
     */
    private BusinessState server;

    @Before
    public void setUp() {
        // Taken afresh before each test, so each test reads the lists of the backend it installed.
        server = StubBackend.use().business();
    }

    /** The detail's "发布", confirmed: the portal form, once it shows the product. */
    private static <T extends Activity> T form(boolean purchase, int id, Class<T> type, int nameId, String name) throws Exception {
        // Opens as the owner; purchase picks the kind and id the opportunity.
        SupplyBusinessDetailAct detail = DetailTest.open("zhangwei", purchase, id);
        // The right title action asks for confirmation, and "确定" is the answer that starts the
        // portal form.
        Ui.choose(detail, R.id.tv_title_business_right, "确定");
        T form = Ui.opened(detail, type);
        // A product name equal to the expected one signals that the opportunity's data has filled
        // the form.
        Ui.waitFor(() -> name.equals(Ui.text(form, nameId)));
        return form;
    }

    /** Publishes the form and returns what the server received. */
    private static Map<String, String> published(Activity form, int buttonId, String toast, List<Map<String, String>> sent) {
        // The size before submitting is the index the new request lands at; if nothing reached the
        // backend, sent.get throws IndexOutOfBoundsException.
        int before = sent.size();
        Ui.submit(form, buttonId, toast);
        return sent.get(before);
    }

    @Test
    public void ownSupplyGoesToThePortalWithASalesMarket() throws Exception {
        PublishNmtxSupplyActivity form = form(false, 3, PublishNmtxSupplyActivity.class, R.id.tv_publish_nmtx_supply_product_name, "生姜（山东大姜）");
        assertEquals("30", Ui.text(form, R.id.edit_publish_nmtx_supply_number));
        assertEquals("5", Ui.text(form, R.id.edit_publish_nmtx_supply_price_min_price));
        assertEquals("6.5", Ui.text(form, R.id.edit_publish_nmtx_supply_dprice));
        assertEquals("四月下旬", Ui.text(form, R.id.tv_publish_nmtx_supply_price_max_time));
        assertEquals("13811026631", Ui.text(form, R.id.edit_publish_nmtx_supply_contacts_photo));

        // Choosing "不限" keeps the consignment price row visible and is sent as price-type 2 in the
        // request checked below.
        Ui.choose(form, R.id.lay_publish_nmtx_supply_price_type, "不限");
        assertEquals(View.VISIBLE, form.findViewById(R.id.lay_publish_nmtx_supply_dpr).getVisibility());
        // The market chosen here is sent as to-market-id 6.
        DetailTest.market(form, R.id.lay_publish_nmtx_supply_to_market, "上海市", "上海江桥批发市场");
        Ui.type(form, R.id.edit_publish_nmtx_supply_address, "青州市谭坊镇姜库");
        Device.screenshot(form, "portal_supply");
        Map<String, String> sent = published(form, R.id.btn_publish_nmtx_supply, "发布到农麦天下成功！", server.portalSupplies);
        // Province, municipality and county were never entered in this test, so they come from the
        // opportunity; only the address was typed.
        assertEquals("6|2|山东省|潍坊市|青州市|青州市谭坊镇姜库", sent.get("to-market-id") + "|" + sent.get("price-type") + "|"
                + sent.get("province") + "|" + sent.get("municipality") + "|" + sent.get("county") + "|" + sent.get("address"));
    }

    @Test
    public void ownPurchaseGoesToThePortalWithATargetOrigin() throws Exception {
        PublishNmtxPurchaseActivity form = form(true, 2, PublishNmtxPurchaseActivity.class, R.id.tv_publish_nmtx_purchase_product_name, "苹果（红富士）");
        assertEquals("北京新发地农产品批发市场", Ui.text(form, R.id.tv_publish_nmtx_purchase_place));
        assertEquals("北京市丰台区", Ui.text(form, R.id.edit_publish_nmtx_purchase_address));
        assertEquals("（吨）", Ui.text(form, R.id.edit_publish_nmtx_purchase_number_unit));

        // The target origin is picked as province then city, and is sent as "山东省-烟台市".
        ChooseCityActivity city = Ui.next(form, R.id.lay_publish_nmtx_purchase_pro_place, ChooseCityActivity.class);
        Ui.pick((ListView) city.findViewById(R.id.lv_origin_1), "山东省");
        Device.screenshot(city, "picker_city");
        Ui.pick((ListView) city.findViewById(R.id.lv_origin_2), "烟台市");
        Ui.back(form, city);
        Ui.choose(form, R.id.lay_publish_nmtx_purchase_purchase_time, "15天内");
        Device.screenshot(form, "portal_purchase");
        // Min price 3 and max price 4 were not typed here, so they come from the form's prefill,
        // as does the purchase place asserted above.
        Map<String, String> sent = published(form, R.id.btn_publish_nmtx_purchase, "成功发布到农迈天下！", server.portalPurchases);
        assertEquals("山东省-烟台市|15天内|3|4|北京新发地农产品批发市场", sent.get("pro-place") + "|" + sent.get("purchase-time") + "|"
                + sent.get("min-price") + "|" + sent.get("max-price") + "|" + sent.get("purchase-place"));
    }
}
