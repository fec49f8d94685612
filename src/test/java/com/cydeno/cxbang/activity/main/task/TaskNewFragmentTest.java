/*
 * Hosts the task tab fragment and checks its badge count and its entry clicks for each role.
 * open() builds the fragment and gives it the host as its check target, so each entry click lands
 * in host.checked as a tab number. The collector lina sees 2 tasks and only the price entry, which
 * jumps to tab 1. The manager liuyang sees 3 and reaches tabs 2, 3 and 1. A seeded group of 150
 * tasks shows the badge as 99+.
 */
package com.cydeno.cxbang.activity.main.task;

import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.Ui;
import com.cydeno.cxbang.server.StubState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The task tab's badge and its entries, in a host standing in for MainTableAct. */
@RunWith(RobolectricTestRunner.class)
public class TaskNewFragmentTest {

    @Rule
    public final StubBackend.Fresh server = new StubBackend.Fresh();

    @Test
    public void collectorSeesHisTasksToCollectAndJumpsToGathering() {
        login("lina");
        Ui.Host host = open();
        waitFor(() -> badge(host).isShown());
        // Counts come from the server's seeded tasks: 2 for lina here, 3 for liuyang below.
        assertEquals("2", badge(host).getText().toString());
        assertTrue(host.toolbarHidden());
        assertEquals(View.GONE, host.findViewById(R.id.li_task_new_business).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.li_task_new_coustomer).getVisibility());

        click(host, R.id.li_task_new_gathering_price);
        assertEquals(Arrays.asList(1), host.checked);
    }

    @Test
    public void managerCountsTasksToCheckAndSwitchesToEachTab() {
        login("liuyang");
        Ui.Host host = open();
        waitFor(() -> badge(host).isShown());
        assertEquals("3", badge(host).getText().toString());

        click(host, R.id.li_task_new_business);
        click(host, R.id.li_task_new_coustomer);
        click(host, R.id.li_task_new_gathering_price);
        // Order follows the clicks: li_task_new_business gives 2, li_task_new_coustomer 3,
        // li_task_new_gathering_price 1.
        assertEquals(Arrays.asList(2, 3, 1), host.checked);
    }

    @Test
    public void badgeCapsAt99Plus() {
        StubState.PriceTaskGroup big = new StubState.PriceTaskGroup();
        big.id = 9;
        big.name = "批量任务";
        // Collector 2 is lina's user id, as DataManagerTest shows, so the whole group counts
        // toward her badge.
        big.collectorId = 2;
        big.endOffsetMinutes = 240;
        big.tasks = new ArrayList<>();
        // At least 150 tasks push the count past 99, so the badge must show 99+ rather than the
        // number.
        for (int i = 0; i < 150; i++) {
            StubState.PriceTask t = new StubState.PriceTask();
            t.id = 900 + i;
            t.name = "任务" + i;
            t.status = "WGA";
            big.tasks.add(t);
        }
        server.state().priceTasks.add(big);
        login("lina");
        Ui.Host host = open();
        waitFor(() -> badge(host).isShown());
        assertEquals("99+", badge(host).getText().toString());
    }

    private static Ui.Host open() {
        Ui.pause();
        TaskNewFragment f = new TaskNewFragment();
        Ui.Host host = Ui.host(f);
        // Gives the fragment the host as its check target; the tests read the resulting tab
        // switches from host.checked.
        f.setCheckId(host);
        return host;
    }

    private static TextView badge(Ui.Host host) {
        return (TextView) host.findViewById(R.id.tv_task_new_gathering_price_count);
    }
}
