/*
 * Runs the goods category, market, multi-market, multi-area, city and origin pickers under
 * Robolectric and checks what each one puts into its result Intent before it finishes. Each picker
 * is started through Ui.start with the extras its callers pass. Lists that fill after start
 * returns are awaited with waitFor; the others are read at once. Row text comes from the text
 * helper, which reads each row's tv_name through Ui.rows, and taps go through Ui.tapRow. The two
 * multi-select tests read the adapter's own check list to follow the "all" row as single rows
 * change.
 */
package com.cydeno.cxbang.activity.main.choose;

import static com.cydeno.cxbang.Ui.rows;
import static com.cydeno.cxbang.Ui.start;
import static com.cydeno.cxbang.Ui.tapRow;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.common.AreaJsonObject;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.model.entity.GoodsModelsEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The pickers, started with the extras their callers give, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePickersTest {

    @Before
    public void setUp() {
        // Runs before every test, so each picker starts with StubBackend in place; the category
        // picker's first column is still awaited below because it fills after start returns.
        StubBackend.use();
    }

    /**
     * Reads the tv_name text of one row; pos must be inside the list that rows returns, or get
     * fails with an index error.
     */
    static String text(ListView lv, int pos) {
        return rows(lv, R.id.tv_name).get(pos);
    }

    /**
     * The cast is unchecked, so an id that names another kind of view fails with
     * ClassCastException, and an id missing from the layout gives null.
     */
    static ListView lv(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    @Test
    public void categoryWalksTypeTreeToModel() {
        // The category picker needs no extras, so null is passed.
        ChooseCategroyActivity a = start(ChooseCategroyActivity.class, null);
        ListView root = lv(a, R.id.lv_categroy_root);
        ListView one = lv(a, R.id.lv_categroy_child_one);
        ListView two = lv(a, R.id.lv_categroy_child_two);
        ListView models = lv(a, R.id.lv_categroy_goods_model);
        // Waiting for exactly 3 rows keeps the first text read from racing the asynchronous load
        // of the root column.
        waitFor(() -> root.getAdapter().getCount() == 3);
        assertEquals("蔬菜", text(root, 0));

        // Each tap loads the column to its right: root row 0 fills column one, and its row 0 fills
        // column two, whose first row is expected to be 马铃薯.
        tapRow(root, 0, 0);
        waitFor(() -> one.getAdapter().getCount() == 3);
        tapRow(one, 0, 0);
        waitFor(() -> two.getAdapter().getCount() == 3);
        assertEquals("马铃薯", text(two, 0));
        tapRow(two, 0, 0);
        waitFor(() -> models.getVisibility() == View.VISIBLE);
        // Once a third-level type is picked, the models list shows and the root column is hidden.
        assertEquals(View.GONE, root.getVisibility());
        assertEquals(3, models.getAdapter().getCount());

        // deselecting the third level brings the root column back
        tapRow(two, 0, 0);
        assertEquals(View.VISIBLE, root.getVisibility());
        // Row 1 of the third level has a single model, so the wait checks for both a visible list
        // and a count of 1 before tapping it.
        tapRow(two, 1, 0);
        waitFor(() -> models.getVisibility() == View.VISIBLE && models.getAdapter().getCount() == 1);
        tapRow(models, 0, 0);
        // Picking a model ends the picker; the result holds the model under goodsModel and its
        // type under CHOOSE_CATGORY_MODLES, keys spelled as the picker writes them.
        Intent r = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("三红胡萝卜", ((GoodsModelsEntity) r.getSerializableExtra("goodsModel")).getGoodsName());
        assertEquals("胡萝卜", ((GoodsTypesEntity) r.getSerializableExtra("CHOOSE_CATGORY_MODLES")).getTypesName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void marketPicksProvinceThenMarket() {
        ChooseMarketActivity a = start(ChooseMarketActivity.class, null);
        ListView root = lv(a, R.id.lv_root);
        ListView child = lv(a, R.id.lv_child);
        // The province column is read without a wait, so it is filled by the time start returns;
        // only the market column loads after a tap.
        assertEquals("山东省", text(root, 2));
        tapRow(root, 2, 0);
        waitFor(() -> child.getAdapter() != null);
        assertEquals(2, child.getAdapter().getCount());
        tapRow(child, 1, 0);
        Intent r = shadowOf(a).getResultIntent();
        assertEquals("济南堤口果品批发市场", ((MarketsEntity) r.getSerializableExtra("chooseMarkets")).getMarketName());
        // The result also names the province the market came from, under market_city.
        assertEquals("山东省", r.getStringExtra("market_city"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void severalMarketsKeepTheAllRowInStep() {
        ArrayList<MarketsEntity> list = new ArrayList<>();
        // The "all" row comes first with id 0; each later row gets size()+2, so the two markets
        // get ids 3 and 4. Every row starts checked.
        for (String n : new String[]{"所有市场", "寿光农产品物流园", "上海江桥批发市场"}) {
            MarketsEntity m = new MarketsEntity();
            m.setMarketName(n);
            m.setMarketId(list.size() == 0 ? 0 : list.size() + 2);
            m.setStatus(true);
            list.add(m);
        }
        Intent in = new Intent().putExtra("MARKET", (Serializable) list);
        ChooseMarketAllActivity a = start(ChooseMarketAllActivity.class, in);
        ListView lv = lv(a, R.id.lv_market_all);
        // getView with a null convertView builds a new row each time, so the row is fetched again
        // before every click instead of being reused.
        View row = lv.getAdapter().getView(2, null, lv);
        row.findViewById(R.id.checkbox).performClick();      // unchecking one market clears "all"
        // marketsIn reads the adapter's list, which the checkbox clicks change in place.
        List<MarketsEntity> state = marketsIn(a);
        assertFalse(state.get(0).getStatus());
        assertFalse(state.get(2).getStatus());
        lv.getAdapter().getView(2, null, lv).findViewById(R.id.checkbox).performClick();
        assertTrue(marketsIn(a).get(0).getStatus());          // all checked again
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.checkbox).performClick();
        assertFalse(marketsIn(a).get(1).getStatus());         // "all" off unchecks every market

        // The title's right button confirms; the result holds all 3 entries under
        // choose_market_all, unchecked ones included.
        a.findViewById(R.id.tv_title_right).performClick();
        @SuppressWarnings("unchecked")
        List<MarketsEntity> back = (List<MarketsEntity>) shadowOf(a).getResultIntent().getSerializableExtra("choose_market_all");
        assertEquals(3, back.size());
        assertFalse(back.get(2).getStatus());
    }

    @SuppressWarnings("unchecked")
    private static List<MarketsEntity> marketsIn(ChooseMarketAllActivity a) {
        // Reaches the list through the ListView's adapter cast to MarketAdapter, so any other
        // adapter in that list fails the cast.
        return (List<MarketsEntity>) ((MarketAdapter) ((ListView) a.findViewById(R.id.lv_market_all)).getAdapter()).getCheckMarketEntitis();
    }

    @Test
    public void severalAreasReturnTheirChecks() {
        ArrayList<AreaJsonObject> areas = new ArrayList<>();
        // Builds the list a caller passes: an "all" row with areacode "0" first, then a copy of
        // each top-level area (parentid null or empty), every one checked.
        AreaJsonObject all = new AreaJsonObject();
        all.areaname = "所有产地";
        all.areacode = "0";
        all.status = true;
        areas.add(all);
        for (AreaJsonObject o : CxbConfiguration.getInstance().getAreaInfo()) {
            if (o.parentid == null || o.parentid.isEmpty()) {
                AreaJsonObject c = new AreaJsonObject();
                c.areaname = o.areaname;
                c.areacode = o.areacode;
                c.status = true;
                areas.add(c);
            }
        }
        Intent in = new Intent().putExtra("areaAll", areas);
        ChooseAreaAllActivity a = start(ChooseAreaAllActivity.class, in);
        ListView lv = lv(a, R.id.lv_market_all);
        // One row per entry, the "all" row included.
        assertEquals(areas.size(), lv.getAdapter().getCount());
        // Unchecking row 1 also clears the "all" row (entry 0), while row 2 keeps its check.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.checkbox).performClick();
        a.findViewById(R.id.tv_title_right).performClick();
        @SuppressWarnings("unchecked")
        List<AreaJsonObject> back = (List<AreaJsonObject>) shadowOf(a).getResultIntent().getSerializableExtra("choose_area_all");
        assertFalse(back.get(0).status);
        assertFalse(back.get(1).status);
        assertTrue(back.get(2).status);
    }

    @Test
    public void cityEndsAtSecondLevelAndOriginAtThird() {
        // The city picker has two levels, so the third column stays hidden.
        ChooseCityActivity city = start(ChooseCityActivity.class, null);
        ListView c1 = lv(city, R.id.lv_origin_1);
        ListView c2 = lv(city, R.id.lv_origin_2);
        assertEquals(View.GONE, city.findViewById(R.id.lv_origin_3).getVisibility());
        tapRow(c1, 2, 0);
        assertEquals("济南市", text(c2, 0));
        // Province row 2 then city row 3 gives 山东省-潍坊市, and the second-level pick ends the picker.
        tapRow(c2, 3, 0);
        assertEquals("山东省-潍坊市", shadowOf(city).getResultIntent().getStringExtra("choose_area"));
        assertTrue(city.isFinishing());

        ChooseOriginActivity origin = start(ChooseOriginActivity.class, null);
        ListView o1 = lv(origin, R.id.lv_origin_1);
        ListView o2 = lv(origin, R.id.lv_origin_2);
        ListView o3 = lv(origin, R.id.lv_origin_3);
        // The same two taps in the origin picker do not finish it; they fill the third column
        // instead.
        tapRow(o1, 2, 0);
        tapRow(o2, 3, 0);
        assertFalse(origin.isFinishing());
        assertEquals("寿光市", text(o3, 2));
        // a new province empties the county list
        tapRow(o1, 0, 0);
        assertEquals(0, o3.getAdapter().getCount());
        tapRow(o1, 2, 0);
        tapRow(o2, 3, 0);
        tapRow(o3, 2, 0);
        // The result joins all three levels with hyphens under choose_area, the key the city
        // picker also uses.
        assertEquals("山东省-潍坊市-寿光市", shadowOf(origin).getResultIntent().getStringExtra("choose_area"));
        assertTrue(origin.isFinishing());
    }
}
