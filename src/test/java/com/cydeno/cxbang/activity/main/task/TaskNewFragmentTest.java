package com.cydeno.cxbang.activity.main.task;

import static com.cydeno.cxbang.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.gathering.GatheringSession;
import com.cydeno.cxbang.server.StubServer;
import com.cydeno.cxbang.server.StubState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 4: the task tab's badge and its entries, in a host standing in for MainTableAct. */
@RunWith(RobolectricTestRunner.class)
public class TaskNewFragmentTest {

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
    public void collectorSeesHisTasksToCollectAndJumpsToGathering() {
        GatheringSession.login("lina");
        GatheringSession.Host host = open();
        waitFor(() -> badge(host).isShown(), 10000);
        assertEquals("2", badge(host).getText().toString());
        assertTrue(host.toolbarHidden());
        assertEquals(View.GONE, host.findViewById(R.id.li_task_new_business).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.li_task_new_coustomer).getVisibility());

        GatheringSession.tap(host, R.id.li_task_new_gathering_price);
        assertEquals(Arrays.asList(1), host.checked);
    }

    @Test
    public void managerCountsTasksToCheckAndSwitchesToEachTab() {
        GatheringSession.login("liuyang");
        GatheringSession.Host host = open();
        waitFor(() -> badge(host).isShown(), 10000);
        assertEquals("3", badge(host).getText().toString());

        GatheringSession.tap(host, R.id.li_task_new_business);
        GatheringSession.tap(host, R.id.li_task_new_coustomer);
        GatheringSession.tap(host, R.id.li_task_new_gathering_price);
        assertEquals(Arrays.asList(2, 3, 1), host.checked);
    }

    @Test
    public void badgeCapsAt99Plus() {
        StubState.PriceTaskGroup big = new StubState.PriceTaskGroup();
        big.id = 9;
        big.name = "批量任务";
        big.collectorId = 2;
        big.endOffsetMinutes = 240;
        big.tasks = new ArrayList<>();
        for (int i = 0; i < 150; i++) {
            StubState.PriceTask t = new StubState.PriceTask();
            t.id = 900 + i;
            t.name = "任务" + i;
            t.status = "WGA";
            big.tasks.add(t);
        }
        server.state().priceTasks.add(big);
        GatheringSession.login("lina");
        GatheringSession.Host host = open();
        waitFor(() -> badge(host).isShown(), 10000);
        assertEquals("99+", badge(host).getText().toString());
    }

    private static GatheringSession.Host open() {
        GatheringSession.pause();
        TaskNewFragment f = new TaskNewFragment();
        GatheringSession.Host host = GatheringSession.host(f);
        f.setCheckId(host);
        return host;
    }

    private static TextView badge(GatheringSession.Host host) {
        return (TextView) host.findViewById(R.id.tv_task_new_gathering_price_count);
    }
}
