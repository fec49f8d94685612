/*
 * Opens the income screen for the collector and checks that its four month buttons are labelled
 * newest first, with a placeholder where the server has no month. Clicking a month redraws five
 * figures, which body joins with | into one string: revenue, then four counts. The rules button is
 * checked for starting its screen, which is then started on its own to read its title and text.
 */
package com.cydeno.cxbang.activity.main.gathering;

import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.start;
import static com.cydeno.cxbang.Ui.started;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The collector's income by month and the charging rules. */
@RunWith(RobolectricTestRunner.class)
public class GatheringMyIncomeTest {

    @Rule
    public final StubBackend.Fresh server = new StubBackend.Fresh();

    @Test
    public void collectorReadsHisIncomeByMonthAndTheChargingRules() {
        login("lina");
        Activity a = start(GatheringMyIncomeActivity.class, null);
        waitFor(() -> "2016-03 月".equals(text(a, R.id.rb_month_one)));
        assertEquals("2016-02 月|2016-01 月|--", text(a, R.id.rb_month_two) + "|"
                + text(a, R.id.rb_month_three) + "|" + text(a, R.id.rb_month_four));
        // The first month is shown on load; the last three counts add up to the second one, 198 +
        // 6 + 2 = 206.
        assertEquals("412.0 元|206|198|6|2", body(a));

        click(a, R.id.rb_month_two);
        // The second month follows the same sum, 180 + 3 + 1 = 184.
        assertEquals("368.0 元|184|180|3|1", body(a));
        click(a, R.id.rb_month_four);                     // no such month: the shown one stays
        assertEquals("368.0 元|184|180|3|1", body(a));

        click(a, R.id.btn_my_income_details);
        started(a, GatheringMyIncomeDetailsActivity.class);
        // Only the intent was checked by started, so the rules screen is started directly to read
        // its content.
        Activity rules = start(GatheringMyIncomeDetailsActivity.class, null);
        waitFor(() -> !text(rules, R.id.tv_income_detail).isEmpty());
        assertEquals("计费规则", text(rules, R.id.tv_title_label));
        assertTrue(text(rules, R.id.tv_income_detail).startsWith("采价员每完成一条有效采价记录计费2元\n\n当日截止"));
    }

    private static String body(Activity a) {
        return String.join("|", text(a, R.id.tv_my_income_month_revenue), text(a, R.id.tv_my_income_month_gathering),
                text(a, R.id.tv_my_income_actual_gathering), text(a, R.id.tv_my_income_incomplete),
                text(a, R.id.tv_my_income_wrong_gathering));
    }
}
