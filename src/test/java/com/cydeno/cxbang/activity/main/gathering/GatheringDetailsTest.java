package com.cydeno.cxbang.activity.main.gathering;

import static com.cydeno.cxbang.StubBackend.waitFor;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.tap;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.text;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.toast;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.server.StubServer;
import com.cydeno.cxbang.server.StubState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 6 to 9: a task's screen for its status, opened with the extras the task list sets. */
@RunWith(RobolectricTestRunner.class)
public class GatheringDetailsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = GatheringSession.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void collectorCollectsPricesAndGoesOnToTheNextTask() {
        GatheringSession.login("lina");
        CxbConfiguration.getInstance().setIsSigned(true);
        Activity a = open(GatheringDetailsWGAActivity.class, 101, "WGA", "红富士");
        assertEquals("特", text(a, R.id.tv_gathering_detail_grade));
        assertEquals(2, ((ListView) a.findViewById(R.id.lv_gathering_detail_arrt)).getAdapter().getCount());
        assertTrue(text(a, R.id.tv_gathering_detail_end_time).matches("\\d\\d:\\d\\d"));

        tap(a, R.id.btn_gathering_detail_save);
        assertEquals("供货量或价格为空！", toast());
        type(a, R.id.ev_gathering_detail_quantity, "0");
        type(a, R.id.ev_gathering_detail_price, "2.5");
        tap(a, R.id.btn_gathering_detail_save);
        assertEquals("供货量必须大于0！", toast());
        type(a, R.id.ev_gathering_detail_quantity, "30");
        type(a, R.id.ev_gathering_detail_price, "0");
        tap(a, R.id.btn_gathering_detail_save);
        assertEquals("价格必须大于0！", toast());

        type(a, R.id.ev_gathering_detail_price, "2.85");
        type(a, R.id.ev_gathering_detail_description, "新货上市");
        tap(a, R.id.btn_gathering_detail_save_next);
        waitFor(() -> "荷兰十五".equals(text(a, R.id.tv_gathering_detail_name)), 10000);
        assertEquals("保存采价成功！", toast());
        assertEquals("优", text(a, R.id.tv_gathering_detail_grade));
        assertEquals("", text(a, R.id.ev_gathering_detail_quantity));
        StubState.PriceTask saved = task(0, 0);
        assertEquals("OGA 30 2.85 新货上市", saved.status + " " + saved.quantity + " " + saved.price + " " + saved.description);

        type(a, R.id.ev_gathering_detail_quantity, "12");
        type(a, R.id.ev_gathering_detail_price, "0.9");
        tap(a, R.id.btn_gathering_detail_save_next);
        waitFor(a::isFinishing, 10000);
        assertEquals("保存采价全部完成,", toast());
        assertEquals(258, shadowOf(a).getResultCode());
        assertEquals("OGA", task(0, 1).status);
    }

    @Test
    public void collectionAfterTheDeadlineIsRefusedAndOthersOnlyLook() {
        server.state().priceTasks.get(0).endOffsetMinutes = -1;
        GatheringSession.login("lina");
        Activity a = open(GatheringDetailsWGAActivity.class, 101, "WGA", "红富士");
        assertEquals("已截止", text(a, R.id.tv_gathering_detail_end_time));
        type(a, R.id.ev_gathering_detail_quantity, "30");
        type(a, R.id.ev_gathering_detail_price, "2.5");
        tap(a, R.id.btn_gathering_detail_save);
        assertEquals("提交已截止！", toast());
        assertEquals("WGA", task(0, 0).status);

        GatheringSession.login("liuyang");
        Activity m = open(GatheringDetailsWGAActivity.class, 102, "WGA", "荷兰十五");
        for (int id : new int[]{R.id.ev_gathering_detail_quantity, R.id.ev_gathering_detail_price,
                R.id.btn_gathering_detail_save, R.id.btn_gathering_detail_save_next}) {
            assertEquals(View.GONE, m.findViewById(id).getVisibility());
        }
    }

    @Test
    public void collectorCorrectsHisCollectedFigures() {
        GatheringSession.login("lina");
        Activity a = open(GatheringDetailsOGAActivity.class, 103, "OGA", "北京新三号");
        assertEquals("35", text(a, R.id.ev_gathering_detail_quantity));
        assertEquals("0.45", text(a, R.id.ev_gathering_detail_price));
        assertEquals(View.GONE, a.findViewById(R.id.btn_gathering_detail_quantity).getVisibility());
        type(a, R.id.ev_gathering_detail_price, "0");
        tap(a, R.id.btn_gathering_detail_save);
        assertEquals("价格必须大于0！", toast());
        type(a, R.id.ev_gathering_detail_price, "0.5");
        tap(a, R.id.btn_gathering_detail_save);
        waitFor(a::isFinishing, 10000);
        assertEquals("保存采价成功！", toast());
        assertEquals(258, shadowOf(a).getResultCode());
        assertEquals("0.5", task(0, 2).price);
    }

    @Test
    public void managerAdjustsCollectedQuantityAndPriceWithReasons() {
        GatheringSession.login("liuyang");
        Activity a = open(GatheringDetailsOGAActivity.class, 302, "OGA", "大叶菠菜");
        assertEquals("8 吨", text(a, R.id.tv_gathering_detail_quantity));
        assertEquals("1.60 元/斤", text(a, R.id.tv_gathering_detail_price));
        assertEquals(View.GONE, a.findViewById(R.id.btn_gathering_detail_save).getVisibility());

        tap(a, R.id.btn_gathering_detail_quantity);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lv_gathering_detail_quantity).getVisibility());
        tap(a, R.id.btn_gathering_detail_save);
        assertEquals("禾源调量不能为空！", toast());
        type(a, R.id.ev_gathering_detail_nm_quantity, "0");
        tap(a, R.id.btn_gathering_detail_save);
        assertEquals("禾源调量必须大于0！", toast());
        type(a, R.id.ev_gathering_detail_nm_quantity, "7.5");
        tap(a, R.id.btn_gathering_detail_save);
        assertEquals("禾源调量理由不能为空！", toast());
        type(a, R.id.ev_gathering_detail_nm_quantity_description, "复核到货量");
        tap(a, R.id.btn_gathering_detail_price);
        tap(a, R.id.btn_gathering_detail_save);
        assertEquals("禾源调价不能为空！", toast());
        type(a, R.id.ev_gathering_detail_nm_price, "1.5");
        tap(a, R.id.btn_gathering_detail_save);
        assertEquals("禾源调价理由不能为空！", toast());
        type(a, R.id.ev_gathering_detail_nm_price_description, "成交价偏低");
        tap(a, R.id.btn_gathering_detail_save);
        waitFor(a::isFinishing, 10000);
        assertEquals("保存成功！", toast());
        StubState.PriceTask t = task(2, 1);
        assertEquals("EGA 7.5 复核到货量 1.5 成交价偏低",
                t.status + " " + t.nmQuantity + " " + t.nmQuantityDescription + " " + t.nmPrice + " " + t.nmPriceDescription);
    }

    @Test
    public void managerReplenishesTheMissingPriceOfAnIncompleteTask() {
        GatheringSession.login("liuyang");
        Activity a = open(GatheringDetailsNGAActivity.class, 104, "NGA", "硬粉番茄");
        assertEquals("良", text(a, R.id.tv_gathering_detail_grade));
        assertEquals(View.GONE, a.findViewById(R.id.tv_gathering_detail_quantity_right).getVisibility());
        tap(a, R.id.btn_gathering_detail_price);
        tap(a, R.id.btn_gathering_detail_save);
        assertEquals("补充调价不能为空！", toast());
        type(a, R.id.ev_gathering_detail_nm_price, "0");
        tap(a, R.id.btn_gathering_detail_save);
        assertEquals("补充调价必需大于0！", toast());
        type(a, R.id.ev_gathering_detail_nm_price, "2.1");
        type(a, R.id.ev_gathering_detail_nm_price_description, "参考邻近市场");
        tap(a, R.id.btn_gathering_detail_save);
        waitFor(a::isFinishing, 10000);
        assertEquals("补充成功！", toast());
        assertEquals(258, shadowOf(a).getResultCode());
        StubState.PriceTask t = task(0, 3);
        assertEquals("FGA 2.1", t.status + " " + t.nmPrice);
        assertNull(t.nmQuantity);
    }

    @Test
    public void failedTasksAndTheCollectorsIncompleteOnesAreReadOnly() {
        GatheringSession.login("liuyang");
        Activity a = open(GatheringDetailsNGAActivity.class, 301, "FGA", "砂糖橘");
        assertEquals(View.GONE, a.findViewById(R.id.btn_gathering_detail_save).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ev_gathering_detail_nm_price).getVisibility());
        assertTrue(a.findViewById(R.id.tv_gathering_detail_nm_quantity_dun).isShown());
        assertEquals("6 吨", text(a, R.id.tv_gathering_detail_nm_quantity_dun));
        assertEquals("2.30 元/斤", text(a, R.id.tv_gathering_detail_nm_price_yuan));

        GatheringSession.login("lina");
        Activity c = open(GatheringDetailsNGAActivity.class, 104, "NGA", "硬粉番茄");
        for (int id : new int[]{R.id.btn_gathering_detail_quantity, R.id.btn_gathering_detail_price,
                R.id.lv_gathering_detail_price, R.id.btn_gathering_detail_save}) {
            assertEquals(View.GONE, c.findViewById(id).getVisibility());
        }
    }

    @Test
    public void erroneousTaskShowsCollectedAndAdjustedFigures() {
        GatheringSession.login("liuyang");
        Activity a = open(GatheringDetailsEGAActivity.class, 202, "EGA", "山东大姜");
        assertEquals("优", text(a, R.id.tv_gathering_detail_grade));
        assertEquals("20 吨|18 吨|复核到货量|3.20 元/斤|2.90 元/斤|当日成交价偏低|误报", String.join("|",
                text(a, R.id.tv_gathering_detail_quantity), text(a, R.id.tv_gathering_detail_nm_quantity),
                text(a, R.id.tv_gathering_detail_nm_quantity_description), text(a, R.id.tv_gathering_detail_price),
                text(a, R.id.tv_gathering_detail_nm_price), text(a, R.id.tv_gathering_detail_nm_price_description),
                text(a, R.id.tv_gathering_detail_description)));
    }

    /** Opens the screen as the task list does (extras taskId, taskStatus) and waits for its task. */
    static Activity open(Class<? extends Activity> screen, int taskId, String status, String name) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("taskId", taskId)
                .putExtra("taskStatus", status);
        Activity a = Robolectric.buildActivity(screen, i).setup().get();
        waitFor(() -> name.equals(text(a, R.id.tv_gathering_detail_name)), 10000);
        return a;
    }

    private StubState.PriceTask task(int group, int index) {
        return server.state().priceTasks.get(group).tasks.get(index);
    }
}
