package com.cydeno.cxbang.activity.main.busines;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.activity.main.choose.ChooseCityActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseMarketActivity;
import com.cydeno.cxbang.server.BusinessApi;
import com.cydeno.cxbang.server.BusinessState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** Republishing an own opportunity to the portal (job 20), from its detail screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortalTest {

    private BusinessState server;

    @Before
    public void setUp() {
        server = BusinessApi.of(StubBackend.use());
    }

    @Test
    public void ownSupplyGoesToThePortalWithASalesMarket() throws Exception {
        SupplyBusinessDetailAct detail = DetailTest.open("zhangwei", false, 3);
        Ui.click(detail, R.id.tv_title_business_right);
        Ui.choose("确定");
        PublishNmtxSupplyActivity form = Ui.opened(detail, PublishNmtxSupplyActivity.class);
        View f = form.getWindow().getDecorView();
        Ui.await(() -> "生姜（山东大姜）".equals(Ui.text(f, R.id.tv_publish_nmtx_supply_product_name)), 10000);
        assertEquals("30", Ui.text(f, R.id.edit_publish_nmtx_supply_number));
        assertEquals("5", Ui.text(f, R.id.edit_publish_nmtx_supply_price_min_price));
        assertEquals("6.5", Ui.text(f, R.id.edit_publish_nmtx_supply_dprice));
        assertEquals("四月下旬", Ui.text(f, R.id.tv_publish_nmtx_supply_price_max_time));
        assertEquals("13811026631", Ui.text(f, R.id.edit_publish_nmtx_supply_contacts_photo));

        Ui.click(form, R.id.lay_publish_nmtx_supply_price_type);
        Ui.choose("不限");
        assertEquals(View.VISIBLE, f.findViewById(R.id.lay_publish_nmtx_supply_dpr).getVisibility());
        Ui.click(form, R.id.lay_publish_nmtx_supply_to_market);
        ChooseMarketActivity market = Ui.next(form, ChooseMarketActivity.class);
        Ui.pick((ListView) market.findViewById(R.id.lv_root), "上海市");
        ListView markets = (ListView) market.findViewById(R.id.lv_child);
        Ui.await(() -> markets.getAdapter() != null, 10000);
        Ui.pick(markets, "上海江桥批发市场");
        Ui.back(form, market);
        Ui.type(form, R.id.edit_publish_nmtx_supply_address, "青州市谭坊镇姜库");
        Ui.screenshot(form, "portal_supply");
        int before = server.portalSupplies.size();
        Ui.click(form, R.id.btn_publish_nmtx_supply);
        Ui.await(form::isFinishing, 10000);
        assertEquals("发布到农麦天下成功！", Ui.toast());
        Map<String, String> sent = server.portalSupplies.get(before);
        assertEquals("6|2|山东省|潍坊市|青州市|青州市谭坊镇姜库", sent.get("to-market-id") + "|" + sent.get("price-type") + "|"
                + sent.get("province") + "|" + sent.get("municipality") + "|" + sent.get("county") + "|" + sent.get("address"));
    }

    @Test
    public void ownPurchaseGoesToThePortalWithATargetOrigin() throws Exception {
        SupplyBusinessDetailAct detail = DetailTest.open("zhangwei", true, 2);
        Ui.click(detail, R.id.tv_title_business_right);
        Ui.choose("确定");
        PublishNmtxPurchaseActivity form = Ui.opened(detail, PublishNmtxPurchaseActivity.class);
        View f = form.getWindow().getDecorView();
        Ui.await(() -> "苹果（红富士）".equals(Ui.text(f, R.id.tv_publish_nmtx_purchase_product_name)), 10000);
        assertEquals("北京新发地农产品批发市场", Ui.text(f, R.id.tv_publish_nmtx_purchase_place));
        assertEquals("北京市丰台区", Ui.text(f, R.id.edit_publish_nmtx_purchase_address));
        assertEquals("（吨）", Ui.text(f, R.id.edit_publish_nmtx_purchase_number_unit));

        Ui.click(form, R.id.lay_publish_nmtx_purchase_pro_place);
        ChooseCityActivity city = Ui.next(form, ChooseCityActivity.class);
        Ui.pick((ListView) city.findViewById(R.id.lv_origin_1), "山东省");
        Ui.screenshot(city, "picker_city");
        Ui.pick((ListView) city.findViewById(R.id.lv_origin_2), "烟台市");
        Ui.back(form, city);
        Ui.click(form, R.id.lay_publish_nmtx_purchase_purchase_time);
        Ui.choose("15天内");
        Ui.screenshot(form, "portal_purchase");
        int before = server.portalPurchases.size();
        Ui.click(form, R.id.btn_publish_nmtx_purchase);
        Ui.await(form::isFinishing, 10000);
        assertEquals("成功发布到农迈天下！", Ui.toast());
        Map<String, String> sent = server.portalPurchases.get(before);
        assertEquals("山东省-烟台市|15天内|3|4|北京新发地农产品批发市场", sent.get("pro-place") + "|" + sent.get("purchase-time") + "|"
                + sent.get("min-price") + "|" + sent.get("max-price") + "|" + sent.get("purchase-place"));
    }
}
