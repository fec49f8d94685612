package com.cydeno.cxbang.activity.main.my;

import static com.cydeno.cxbang.StubBackend.waitFor;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.started;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.tap;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.gathering.GatheringSession;
import com.cydeno.cxbang.activity.main.my.cash.ShowMyCashActivity;
import com.cydeno.cxbang.activity.main.my.setting.SettingActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the Me tab, in a host standing in for MainTableAct. */
@RunWith(RobolectricTestRunner.class)
public class MyCenterFragmentTest {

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
    public void collectorSeesHisBalanceAndOpensCashAndSettings() {
        GatheringSession.login("lina");
        GatheringSession.Host host = GatheringSession.host(new MyCenterFragment());
        waitFor(() -> "356.50".equals(text(host, R.id.tv_my_cash)), 10000);
        assertTrue(host.toolbarHidden());
        assertEquals("我的", text(host, R.id.tv_title_mian_label));
        assertEquals(356.5, CxbConfiguration.getInstance().getMyAccountCash(), 0);

        tap(host, R.id.rl_mycash);
        Intent cash = started(host, ShowMyCashActivity.class);
        server.state().accounts.get(0).myCash = 256;    // withdrawn there
        shadowOf(host).receiveResult(cash, 13, new Intent().putExtra("newCash", "256.00"));
        waitFor(() -> "256.00".equals(text(host, R.id.tv_my_cash)), 10000);

        tap(host, R.id.rl_setting);
        started(host, SettingActivity.class);
    }

    @Test
    public void managerHasNoCashRow() {
        GatheringSession.login("liuyang");
        GatheringSession.Host host = GatheringSession.host(new MyCenterFragment());
        for (int id : new int[]{R.id.rl_mycash, R.id.below_my_casgh, R.id.tv_below_my_cash, R.id.before_setting}) {
            assertEquals(View.GONE, host.findViewById(id).getVisibility());
        }
        assertTrue(host.findViewById(R.id.rl_setting).isShown());
    }
}
