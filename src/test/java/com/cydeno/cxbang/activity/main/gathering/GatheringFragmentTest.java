/*
 * Hosts GatheringFragment and drives its expandable list of today's price tasks, grouped by
 * market, for a collector and a manager. open waits for the adapter, checks the group count and
 * expands every group so child rows get flat positions; tapTask then clicks a child at its flat
 * position. Row text and colour are read from views the adapter builds on each call rather than
 * from the views on screen. The collector test also feeds result 258 back to the host and calls
 * onRefresh, checking that each reload picks up the changed server state.
 */
package com.cydeno.cxbang.activity.main.gathering;

import static com.cydeno.cxbang.Ui.choose;
import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.host;
import static com.cydeno.cxbang.Ui.later;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.pause;
import static com.cydeno.cxbang.Ui.started;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.Ui;
import com.cydeno.cxbang.common.CxbConfiguration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Today's price tasks in the gathering tab, and where each task leads. */
@RunWith(RobolectricTestRunner.class)
public class GatheringFragmentTest {

    @Rule
    public final StubBackend.Fresh server = new StubBackend.Fresh();
    /**
     * Set by open and used by every helper, so open must run before any tap or read.
     */
    private Ui.Host host;
    private ExpandableListView list;

    @Test
    public void collectorSeesHisMarketsSignsInFirstThenCollects() {
        login("lina");
        open(2);
        assertTrue(host.toolbarHidden());
        assertEquals("北京新发地农产品批发市场", groupText(0, R.id.tv_item_gptask_parent_market));
        // A group whose deadline is still ahead shows a time today; a passed one shows a month-day
        // date with the closed label.
        assertTrue(groupText(0, R.id.tv_item_gptask_parent_end_time).matches("今日\\d\\d:\\d\\d 截止"));
        assertTrue(groupText(1, R.id.tv_item_gptask_parent_end_time).matches("\\d\\d-\\d\\d 已截止"));
        assertEquals("待采集", status(0, 0));
        assertEquals(host.getResources().getColor(R.color.red1), statusView(0, 0).getCurrentTextColor());
        assertEquals("已采集", status(0, 2));
        assertEquals("未完成", status(1, 0));

        // Without the day's sign-in, tapping a waiting task asks for confirmation, and confirming
        // leads to the sign-in screen instead of the task.
        tapTask(0, 0);                                  // not signed in today
        choose("确定");
        started(host, RegistrationActivity.class);

        CxbConfiguration.getInstance().setIsSigned(true);
        tapTask(0, 0);
        Intent wga = started(host, GatheringDetailsWGAActivity.class);
        assertEquals(101, wga.getIntExtra("taskId", 0));
        assertEquals("WGA", wga.getStringExtra("taskStatus"));

        // The server state is set by hand to the status a save would store, so the reload after
        // result 258 has a change to show.
        server.state().priceTasks.get(0).tasks.get(0).status = "OGA";   // what the screen saved
        shadowOf(host).receiveResult(wga, 258, new Intent());
        waitFor(() -> "已采集".equals(status(0, 0)));

        server.state().priceTasks.get(0).tasks.get(1).status = "OGA";   // saved on another device
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) host.findViewById(R.id.refresh_layout);
        // The refreshing flag is set first so the test can wait for the fragment to clear it when
        // the reload ends; onRefresh is called directly on the first fragment instead of through a
        // swipe.
        refresh.setRefreshing(true);
        ((GatheringFragment) host.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("已采集", status(0, 1));

        click(host, R.id.layout_title_mian_left);
        started(host, RegistrationActivity.class);
        click(host, R.id.imb_title_mian_right);
        started(host, GatheringMyIncomeActivity.class);
    }

    @Test
    public void managerSeesEveryMarketAndEachStatusOpensItsScreen() {
        login("liuyang");
        open(3);
        assertEquals(View.GONE, host.findViewById(R.id.layout_title_mian_left).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.imb_title_mian_right).getVisibility());
        // Colours are looked up from the same resources the adapter uses, so the test does not
        // depend on their values.
        int grey = host.getResources().getColor(R.color.tv_999999);
        int red = host.getResources().getColor(R.color.red1);
        assertEquals(grey, statusView(0, 0).getCurrentTextColor());     // WGA: the collector's to do
        assertEquals(red, statusView(0, 2).getCurrentTextColor());      // OGA: to check
        assertEquals(red, statusView(0, 3).getCurrentTextColor());      // NGA: to replenish
        assertEquals("采集有误", status(1, 1));
        assertEquals(grey, statusView(2, 0).getCurrentTextColor());     // FGA

        // The manager's tap goes straight to the task screen with no sign-in dialog, although the
        // sign-in flag is never set in this test.
        opens(0, 0, GatheringDetailsWGAActivity.class, 101);           // no sign-in asked of a manager
        opens(0, 2, GatheringDetailsOGAActivity.class, 103);
        opens(0, 3, GatheringDetailsNGAActivity.class, 104);
        opens(1, 1, GatheringDetailsEGAActivity.class, 202);
        // A task in the third group opens the NGA screen with taskId 301, the same screen used for
        // incomplete tasks.
        opens(2, 0, GatheringDetailsNGAActivity.class, 301);
    }

    private void opens(int group, int child, Class<? extends Activity> screen, int taskId) {
        tapTask(group, child);
        Intent i = started(host, screen);
        assertEquals(taskId, i.getIntExtra("taskId", 0));
        // Only that a status extra is present and not empty is checked here; exact values are
        // checked by the collector test.
        assertFalse(i.getStringExtra("taskStatus").isEmpty());
    }

    private void open(int groups) {
        pause();
        host = host(new GatheringFragment());
        list = (ExpandableListView) host.findViewById(R.id.elv_price_task_today);
        waitFor(() -> list.getExpandableListAdapter() != null);
        assertEquals(groups, list.getExpandableListAdapter().getGroupCount());
        for (int g = 0; g < groups; g++) {
            // Children have flat list positions only inside expanded groups, so tapTask needs
            // every group expanded.
            list.expandGroup(g);
        }
    }

    private void tapTask(int group, int child) {
        pause();
        // Flat positions count group headers too: with every group expanded, child (0, 0) is at
        // flat position 1, after the header at 0.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(null, flat, 0);
        later(20);
    }

    private String groupText(int group, int id) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        // Passing null as convertView makes the adapter build a new view on each read, so the
        // values follow its current data.
        return ((TextView) a.getGroupView(group, false, null, list).findViewById(id)).getText().toString();
    }

    private TextView statusView(int group, int child) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        return (TextView) a.getChildView(group, child, false, null, list).findViewById(R.id.tv_item_gptask_children_status);
    }

    private String status(int group, int child) {
        return statusView(group, child).getText().toString();
    }
}
