/*
 * Checks cash withdrawal from the balance held in CxbConfiguration, which both the show screen and
 * the commit screen display. The first test walks the commit screen's rejections, a successful
 * withdrawal that lowers both the shown hint and the server account, and the result handed back to
 * the show screen. The second checks how the amount field rewrites what is typed; the third sets a
 * local balance above the server's and checks that the server refuses and the account is
 * unchanged. open waits for the pay account id, which appears once the account has loaded.
 */
package com.cydeno.cxbang.activity.main.my;

import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.says;
import static com.cydeno.cxbang.Ui.start;
import static com.cydeno.cxbang.Ui.started;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.toast;
import static com.cydeno.cxbang.Ui.type;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.activity.main.my.cash.CommitMyCashActivity;
import com.cydeno.cxbang.activity.main.my.cash.ShowMyCashActivity;
import com.cydeno.cxbang.common.CxbConfiguration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Withdrawing cash, from the balance the Me tab fetched. */
@RunWith(RobolectricTestRunner.class)
public class CashTest {

    @Rule
    public final StubBackend.Fresh server = new StubBackend.Fresh();

    @Before
    public void setUp() {
        login("lina");
    }

    @Test
    public void collectorWithdrawsCashAndTheBalanceDrops() {
        CxbConfiguration.getInstance().setMyAccountCash(356.5);    // as the Me tab keeps it
        Activity show = start(ShowMyCashActivity.class, null);
        assertEquals("356.50", text(show, R.id.tv_cash));
        click(show, R.id.tv_collect_cash);
        // Kept so the same intent can be handed back with the result in receiveResult.
        Intent commit = started(show, CommitMyCashActivity.class);

        Activity a = open();
        assertEquals("微信支付账号", text(a, R.id.tv_pay_type));
        assertEquals("当前现金余额为356.50元", ((EditText) a.findViewById(R.id.et_number_cash)).getHint().toString());
        says(a, R.id.btn_commit, "请输入提现金额");
        // Each wrong amount replaces the one before; 400 is above the 356.50 balance.
        for (String[] bad : new String[][]{{"-5", "输入金额不能为负数"}, {"0", "输入金额不能为0"}, {"400", "输入金额大于余额"}}) {
            type(a, R.id.et_number_cash, bad[0]);
            says(a, R.id.btn_commit, bad[1]);
        }
        type(a, R.id.et_number_cash, "100.5");
        click(a, R.id.btn_commit);
        waitFor(() -> a.findViewById(R.id.tv_prompt).isShown());
        assertEquals("提现资金100.5元", toast());
        // 356.50 - 100.5 = 256.00, shown with two decimals in the hint and held as 256.0 in the
        // server account.
        assertEquals("当前现金余额为256.00元", ((EditText) a.findViewById(R.id.et_number_cash)).getHint().toString());
        assertEquals(256.0, server.state().accounts.get(0).myCash, 0);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(12, shadowOf(a).getResultCode());

        // Feeding the commit screen's result to the show screen makes it redisplay the balance and
        // set its own result code, 13.
        shadowOf(show).receiveResult(commit, 12, result);
        assertEquals("256.00", text(show, R.id.tv_cash));
        assertEquals(13, shadowOf(show).getResultCode());
    }

    @Test
    public void amountInputKeepsTwoDecimalsAndWarnsAboveTheBalance() {
        CxbConfiguration.getInstance().setMyAccountCash(356.5);
        Activity a = open();
        EditText amount = (EditText) a.findViewById(R.id.et_number_cash);
        // Digits beyond two decimals are cut rather than rounded: 12.345 becomes 12.34.
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
        amount.setText(".");
        // A lone point gets a leading zero, and a leading zero followed by a digit keeps only the
        // zero.
        assertEquals("0.", amount.getText().toString());
        amount.setText("05");
        assertEquals("0", amount.getText().toString());
        amount.setText("50");
        // Appending 0 to 50 makes 500, above the 356.5 balance, which brings up the balance toast
        // while typing, before any commit.
        amount.append("0");
        assertEquals("余额不足", toast());
    }

    @Test
    public void serverRefusesMoreThanItsBalance() {
        CxbConfiguration.getInstance().setMyAccountCash(1000.0);   // fetched before a withdrawal elsewhere
        Activity a = open();
        type(a, R.id.et_number_cash, "500");
        click(a, R.id.btn_commit);
        waitFor(() -> "余额不足".equals(toast()));
        // The server account keeps 356.5 and the screen's result stays RESULT_CANCELED, so a
        // refused withdrawal changes neither.
        assertEquals(356.5, server.state().accounts.get(0).myCash, 0);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    private static Activity open() {
        Activity a = start(CommitMyCashActivity.class, null);
        // Waiting on the pay account id makes sure the account has loaded before a test types an
        // amount.
        waitFor(() -> "lina_1391045".equals(text(a, R.id.tv_pay_id)));
        return a;
    }
}
