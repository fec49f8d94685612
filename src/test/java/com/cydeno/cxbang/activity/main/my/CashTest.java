package com.cydeno.cxbang.activity.main.my;

import static com.cydeno.cxbang.StubBackend.waitFor;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.tap;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.text;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.toast;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.gathering.GatheringSession;
import com.cydeno.cxbang.activity.main.my.cash.CommitMyCashActivity;
import com.cydeno.cxbang.activity.main.my.cash.ShowMyCashActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: withdrawing cash, from the balance the Me tab fetched. */
@RunWith(RobolectricTestRunner.class)
public class CashTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = GatheringSession.start();
        GatheringSession.login("lina");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void collectorWithdrawsCashAndTheBalanceDrops() {
        CxbConfiguration.getInstance().setMyAccountCash(356.5);    // as the Me tab keeps it
        Activity show = Robolectric.buildActivity(ShowMyCashActivity.class).setup().get();
        assertEquals("356.50", text(show, R.id.tv_cash));
        tap(show, R.id.tv_collect_cash);
        Intent commit = GatheringSession.started(show, CommitMyCashActivity.class);

        Activity a = open();
        assertEquals("微信支付账号", text(a, R.id.tv_pay_type));
        assertEquals("当前现金余额为356.50元", ((EditText) a.findViewById(R.id.et_number_cash)).getHint().toString());
        tap(a, R.id.btn_commit);
        assertEquals("请输入提现金额", toast());
        for (String[] bad : new String[][]{{"-5", "输入金额不能为负数"}, {"0", "输入金额不能为0"}, {"400", "输入金额大于余额"}}) {
            type(a, R.id.et_number_cash, bad[0]);
            tap(a, R.id.btn_commit);
            assertEquals(bad[1], toast());
        }
        type(a, R.id.et_number_cash, "100.5");
        tap(a, R.id.btn_commit);
        waitFor(() -> a.findViewById(R.id.tv_prompt).isShown(), 10000);
        assertEquals("提现资金100.5元", toast());
        assertEquals("当前现金余额为256.00元", ((EditText) a.findViewById(R.id.et_number_cash)).getHint().toString());
        assertEquals(256.0, server.state().accounts.get(0).myCash, 0);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(12, shadowOf(a).getResultCode());

        shadowOf(show).receiveResult(commit, 12, result);
        assertEquals("256.00", text(show, R.id.tv_cash));
        assertEquals(13, shadowOf(show).getResultCode());
    }

    @Test
    public void amountInputKeepsTwoDecimalsAndWarnsAboveTheBalance() {
        CxbConfiguration.getInstance().setMyAccountCash(356.5);
        Activity a = open();
        EditText amount = (EditText) a.findViewById(R.id.et_number_cash);
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
        amount.setText(".");
        assertEquals("0.", amount.getText().toString());
        amount.setText("05");
        assertEquals("0", amount.getText().toString());
        amount.setText("50");
        amount.append("0");
        assertEquals("余额不足", toast());
    }

    @Test
    public void serverRefusesMoreThanItsBalance() {
        CxbConfiguration.getInstance().setMyAccountCash(1000.0);   // fetched before a withdrawal elsewhere
        Activity a = open();
        type(a, R.id.et_number_cash, "500");
        tap(a, R.id.btn_commit);
        waitFor(() -> "余额不足".equals(toast()), 10000);
        assertEquals(356.5, server.state().accounts.get(0).myCash, 0);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    private static Activity open() {
        Activity a = Robolectric.buildActivity(CommitMyCashActivity.class).setup().get();
        waitFor(() -> "lina_1391045".equals(text(a, R.id.tv_pay_id)), 10000);
        return a;
    }
}
