/*
 * Exercises the price-task detail screens, one activity per task status (WGA, OGA, NGA, EGA), each
 * opened through open with the taskId and taskStatus extras the task list sends. The server rule's
 * state is both seeded, for example with a deadline already passed, and read back through
 * task(group, index) to check what a save stored. Collector and manager accounts see different
 * controls on the same screen, and some tests switch login to compare them. Saves that close the
 * screen go through saved, which also demands result code 258, while save-and-next keeps the
 * screen open and loads the following task.
 */
package com.cydeno.cxbang.activity.main.gathering;

import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.says;
import static com.cydeno.cxbang.Ui.start;
import static com.cydeno.cxbang.Ui.submit;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.toast;
import static com.cydeno.cxbang.Ui.type;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.server.StubState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A task's screen for its status, opened with the extras the task list sets. */
@RunWith(RobolectricTestRunner.class)
public class GatheringDetailsTest {

    /**
     * state() is both the setup the tests change before opening a screen and the record they
     * inspect after a save, so it is read only after the save's toast has been seen.
     */
    @Rule
    public final StubBackend.Fresh server = new StubBackend.Fresh();

    @Test
    public void collectorCollectsPricesAndGoesOnToTheNextTask() {
        login("lina");
        // The sign-in flag is set before opening, matching the state in which the task list lets a
        // collector reach this screen.
        CxbConfiguration.getInstance().setIsSigned(true);
        Activity a = open(GatheringDetailsWGAActivity.class, 101, "WGA", "红富士");
        assertEquals("特", text(a, R.id.tv_gathering_detail_grade));
        assertEquals(2, ((ListView) a.findViewById(R.id.lv_gathering_detail_arrt)).getAdapter().getCount());
        // The deadline comes from an offset in minutes (see endOffsetMinutes below), so only its
        // HH:mm shape is stable across runs.
        assertTrue(text(a, R.id.tv_gathering_detail_end_time).matches("\\d\\d:\\d\\d"));

        // With both fields empty the save is refused for the missing pair; the next two calls each
        // zero one field while the other is valid, so each message belongs to a single check.
        says(a, R.id.btn_gathering_detail_save, "供货量或价格为空！");
        collect(a, "0", "2.5", "供货量必须大于0！");
        collect(a, "30", "0", "价格必须大于0！");

        // The quantity 30 typed by the last collect call is still in its field, so only the price
        // and description are typed before saving.
        type(a, R.id.ev_gathering_detail_price, "2.85");
        type(a, R.id.ev_gathering_detail_description, "新货上市");
        click(a, R.id.btn_gathering_detail_save_next);
        // Save-and-next loads the following task into the same screen, so the wait is on the name
        // changing rather than on the screen closing; the quantity field is then empty again for
        // the new task.
        waitFor(() -> "荷兰十五".equals(text(a, R.id.tv_gathering_detail_name)));
        assertEquals("保存采价成功！", toast());
        assertEquals("优", text(a, R.id.tv_gathering_detail_grade));
        assertEquals("", text(a, R.id.ev_gathering_detail_quantity));
        StubState.PriceTask saved = task(0, 0);
        // The first task now has status OGA with the typed figures, joined into one string: OGA,
        // 30, 2.85 and the description.
        assertEquals("OGA 30 2.85 新货上市", saved.status + " " + saved.quantity + " " + saved.price + " " + saved.description);

        type(a, R.id.ev_gathering_detail_quantity, "12");
        type(a, R.id.ev_gathering_detail_price, "0.9");
        // Once the second task is saved no waiting task is left, so save-and-next ends with the
        // all-done toast and closes the screen with 258 instead of loading another.
        saved(a, R.id.btn_gathering_detail_save_next, "保存采价全部完成,");
        assertEquals("OGA", task(0, 1).status);
    }

    @Test
    public void collectionAfterTheDeadlineIsRefusedAndOthersOnlyLook() {
        // An offset of -1 puts the first group's deadline one minute in the past before the screen
        // loads, so the end time reads as closed.
        server.state().priceTasks.get(0).endOffsetMinutes = -1;
        login("lina");
        Activity a = open(GatheringDetailsWGAActivity.class, 101, "WGA", "红富士");
        assertEquals("已截止", text(a, R.id.tv_gathering_detail_end_time));
        collect(a, "30", "2.5", "提交已截止！");
        // The refused save leaves the task's status WGA in the server state.
        assertEquals("WGA", task(0, 0).status);

        // Logged in as the manager account, the waiting task 102 can only be viewed: both inputs
        // and both save buttons are GONE.
        login("liuyang");
        Activity m = open(GatheringDetailsWGAActivity.class, 102, "WGA", "荷兰十五");
        for (int id : new int[]{R.id.ev_gathering_detail_quantity, R.id.ev_gathering_detail_price,
                R.id.btn_gathering_detail_save, R.id.btn_gathering_detail_save_next}) {
            assertEquals(View.GONE, m.findViewById(id).getVisibility());
        }
    }

    @Test
    public void collectorCorrectsHisCollectedFigures() {
        login("lina");
        // Task 103 is already collected (OGA), so the collector's screen opens with the saved
        // figures in editable fields and without the quantity adjust button.
        Activity a = open(GatheringDetailsOGAActivity.class, 103, "OGA", "北京新三号");
        assertEquals("35", text(a, R.id.ev_gathering_detail_quantity));
        assertEquals("0.45", text(a, R.id.ev_gathering_detail_price));
        assertEquals(View.GONE, a.findViewById(R.id.btn_gathering_detail_quantity).getVisibility());
        type(a, R.id.ev_gathering_detail_price, "0");
        says(a, R.id.btn_gathering_detail_save, "价格必须大于0！");
        type(a, R.id.ev_gathering_detail_price, "0.5");
        // The corrected price 0.5 replaces 0.45 in the third task of the first group, and the
        // screen closes with result 258.
        saved(a, R.id.btn_gathering_detail_save, "保存采价成功！");
        assertEquals("0.5", task(0, 2).price);
    }

    @Test
    public void managerAdjustsCollectedQuantityAndPriceWithReasons() {
        login("liuyang");
        // For the manager the OGA screen shows the collected figures as read-only text with units,
        // and the save button stays GONE until an adjustment is opened.
        Activity a = open(GatheringDetailsOGAActivity.class, 302, "OGA", "大叶菠菜");
        assertEquals("8 吨", text(a, R.id.tv_gathering_detail_quantity));
        assertEquals("1.60 元/斤", text(a, R.id.tv_gathering_detail_price));
        assertEquals(View.GONE, a.findViewById(R.id.btn_gathering_detail_save).getVisibility());

        // Opening the quantity adjustment reveals its input block; the checks that follow try it
        // empty, zero, then a valid figure without a reason, one message each.
        click(a, R.id.btn_gathering_detail_quantity);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lv_gathering_detail_quantity).getVisibility());
        says(a, R.id.btn_gathering_detail_save, "禾源调量不能为空！");
        type(a, R.id.ev_gathering_detail_nm_quantity, "0");
        says(a, R.id.btn_gathering_detail_save, "禾源调量必须大于0！");
        type(a, R.id.ev_gathering_detail_nm_quantity, "7.5");
        says(a, R.id.btn_gathering_detail_save, "禾源调量理由不能为空！");
        type(a, R.id.ev_gathering_detail_nm_quantity_description, "复核到货量");
        // Once the price adjustment is opened as well, it must be filled too, so its empty figure
        // and missing reason are refused after the quantity pair has passed.
        click(a, R.id.btn_gathering_detail_price);
        says(a, R.id.btn_gathering_detail_save, "禾源调价不能为空！");
        type(a, R.id.ev_gathering_detail_nm_price, "1.5");
        says(a, R.id.btn_gathering_detail_save, "禾源调价理由不能为空！");
        type(a, R.id.ev_gathering_detail_nm_price_description, "成交价偏低");
        submit(a, R.id.btn_gathering_detail_save, "保存成功！");
        // Task 302 sits at index 1 of the third group; a save with both adjustments moves it to
        // EGA and stores both figures with their reasons.
        StubState.PriceTask t = task(2, 1);
        assertEquals("EGA 7.5 复核到货量 1.5 成交价偏低",
                t.status + " " + t.nmQuantity + " " + t.nmQuantityDescription + " " + t.nmPrice + " " + t.nmPriceDescription);
    }

    @Test
    public void managerReplenishesTheMissingPriceOfAnIncompleteTask() {
        login("liuyang");
        // For an incomplete task (NGA) the manager adds only a missing price; the quantity
        // adjustment control is hidden.
        Activity a = open(GatheringDetailsNGAActivity.class, 104, "NGA", "硬粉番茄");
        assertEquals("良", text(a, R.id.tv_gathering_detail_grade));
        assertEquals(View.GONE, a.findViewById(R.id.tv_gathering_detail_quantity_right).getVisibility());
        click(a, R.id.btn_gathering_detail_price);
        says(a, R.id.btn_gathering_detail_save, "补充调价不能为空！");
        type(a, R.id.ev_gathering_detail_nm_price, "0");
        says(a, R.id.btn_gathering_detail_save, "补充调价必需大于0！");
        type(a, R.id.ev_gathering_detail_nm_price, "2.1");
        type(a, R.id.ev_gathering_detail_nm_price_description, "参考邻近市场");
        saved(a, R.id.btn_gathering_detail_save, "补充成功！");
        StubState.PriceTask t = task(0, 3);
        // The replenished task moves to FGA and keeps nmQuantity null, as no quantity was entered.
        assertEquals("FGA 2.1", t.status + " " + t.nmPrice);
        assertNull(t.nmQuantity);
    }

    @Test
    public void failedTasksAndTheCollectorsIncompleteOnesAreReadOnly() {
        login("liuyang");
        // Task 301 is opened as FGA on the NGA screen: stored adjustments appear as text with
        // units, with no save button and no price input.
        Activity a = open(GatheringDetailsNGAActivity.class, 301, "FGA", "砂糖橘");
        assertEquals(View.GONE, a.findViewById(R.id.btn_gathering_detail_save).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ev_gathering_detail_nm_price).getVisibility());
        assertTrue(a.findViewById(R.id.tv_gathering_detail_nm_quantity_dun).isShown());
        assertEquals("6 吨", text(a, R.id.tv_gathering_detail_nm_quantity_dun));
        assertEquals("2.30 元/斤", text(a, R.id.tv_gathering_detail_nm_price_yuan));

        // The collector opening the same incomplete task gets neither adjust control, the price
        // block or the save button.
        login("lina");
        Activity c = open(GatheringDetailsNGAActivity.class, 104, "NGA", "硬粉番茄");
        for (int id : new int[]{R.id.btn_gathering_detail_quantity, R.id.btn_gathering_detail_price,
                R.id.lv_gathering_detail_price, R.id.btn_gathering_detail_save}) {
            assertEquals(View.GONE, c.findViewById(id).getVisibility());
        }
    }

    @Test
    public void erroneousTaskShowsCollectedAndAdjustedFigures() {
        login("liuyang");
        // An EGA task is read-only; seven text views are joined with | so one assertion checks
        // collected figures, adjustments, reasons and the note in that order.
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
        // The task arrives after the screen starts, so the wait is on the task's name; the status
        // passed need not match the stored one, as task 301 shows.
        Activity a = start(screen, new Intent().putExtra("taskId", taskId).putExtra("taskStatus", status));
        waitFor(() -> name.equals(text(a, R.id.tv_gathering_detail_name)));
        return a;
    }

    /** Types the collected quantity and price, saves and checks the toast. */
    private static void collect(Activity a, String quantity, String price, String toast) {
        type(a, R.id.ev_gathering_detail_quantity, quantity);
        type(a, R.id.ev_gathering_detail_price, price);
        says(a, R.id.btn_gathering_detail_save, toast);
    }

    /** Saves, sees the screen close with the toast and the result the task list reloads on (258). */
    private static void saved(Activity a, int buttonId, String toast) {
        submit(a, buttonId, toast);
        assertEquals(258, shadowOf(a).getResultCode());
    }

    private StubState.PriceTask task(int group, int index) {
        // Both indexes are zero-based: group picks a market's entry in priceTasks and index the
        // task within it, so task(2, 1) reads task 302.
        return server.state().priceTasks.get(group).tasks.get(index);
    }
}
