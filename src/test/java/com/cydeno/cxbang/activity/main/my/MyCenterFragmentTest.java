/*
 * Hosts the Me tab fragment after logging in as one of two users and checks what each one sees. As
 * lina, the balance label is expected to reach the server's 356.50, the toolbar is hidden and the
 * shared configuration holds 356.5. The cash and settings rows then start their screens, and a
 * result from the cash screen updates the label. As liuyang, the four views around the cash row
 * are gone while settings stays visible.
 */
package com.cydeno.cxbang.activity.main.my;

import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.host;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.started;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.Ui;
import com.cydeno.cxbang.activity.main.my.cash.ShowMyCashActivity;
import com.cydeno.cxbang.activity.main.my.setting.SettingActivity;
import com.cydeno.cxbang.common.CxbConfiguration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Me tab, in a host standing in for MainTableAct. */
@RunWith(RobolectricTestRunner.class)
public class MyCenterFragmentTest {

    @Rule
    public final StubBackend.Fresh server = new StubBackend.Fresh();

    @Test
    public void collectorSeesHisBalanceAndOpensCashAndSettings() {
        login("lina");
        Ui.Host host = host(new MyCenterFragment());
        // Expected once the server's reply arrives; the label shows two decimals for 356.5.
        waitFor(() -> "356.50".equals(text(host, R.id.tv_my_cash)));
        assertTrue(host.toolbarHidden());
        assertEquals("我的", text(host, R.id.tv_title_mian_label));
        assertEquals(356.5, CxbConfiguration.getInstance().getMyAccountCash(), 0);

        click(host, R.id.rl_mycash);
        Intent cash = started(host, ShowMyCashActivity.class);
        // The server's balance is lowered too, so the label must read 256.00 whether the fragment
        // takes the newCash extra or asks the server again.
        server.state().accounts.get(0).myCash = 256;    // withdrawn there
        // Hands the cash screen's intent back with result code 13 and the new balance as a string
        // extra.
        shadowOf(host).receiveResult(cash, 13, new Intent().putExtra("newCash", "256.00"));
        waitFor(() -> "256.00".equals(text(host, R.id.tv_my_cash)));

        click(host, R.id.rl_setting);
        started(host, SettingActivity.class);
    }

    @Test
    public void managerHasNoCashRow() {
        login("liuyang");
        Ui.Host host = host(new MyCenterFragment());
        // rl_mycash and the three views named with it must all be GONE for the manager, not merely
        // INVISIBLE.
        for (int id : new int[]{R.id.rl_mycash, R.id.below_my_casgh, R.id.tv_below_my_cash, R.id.before_setting}) {
            assertEquals(View.GONE, host.findViewById(id).getVisibility());
        }
        assertTrue(host.findViewById(R.id.rl_setting).isShown());
    }
}
