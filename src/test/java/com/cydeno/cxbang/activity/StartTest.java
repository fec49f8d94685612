/*
 * Drives the app from its launcher screen under Robolectric: the splash and login form of LogoAct,
 * the login's refusals, and the MainTableAct it opens with its bottom buttons and pager. setUp
 * calls StubBackend.use() before each test, ahead of any screen. The Ui helpers chain the steps:
 * splash() yields the login screen, tabs() logs a user in from it and returns the main screen, and
 * pager() reads which page that screen shows. The asserts read the singletons CxbConfiguration and
 * SharedPreferencesUtils, which hold state after the login.
 */
package com.cydeno.cxbang.activity;

import static com.cydeno.cxbang.StubBackend.call;
import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.says;
import static com.cydeno.cxbang.Ui.splash;
import static com.cydeno.cxbang.Ui.tabs;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.toast;
import static com.cydeno.cxbang.Ui.type;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.activity.main.MainTableAct;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the launcher: the splash, logging in, and the main tabs it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Runs before every test body, so the stub is in place before splash() creates the first
        // screen.
        StubBackend.use();
    }

    @Test
    public void splashShowsLoginFormWithTheLastUserName() {
        // The user name is written to the same "cxb_shared" file that prefs() opens, before the
        // splash exists; commit() writes synchronously, so the value is stored when the login form
        // is built.
        prefs().edit().putString("sp_user_name", "lina").commit();
        LogoAct act = splash();
        assertEquals("lina", text(act, R.id.et_user));
        // isShown() is false if the view or any ancestor is not VISIBLE, so each of the five views
        // must really be on screen.
        for (int id : new int[]{R.id.iv_logo, R.id.iv22, R.id.ll_write_user, R.id.ll_write_password, R.id.tv_login_in}) {
            assertTrue(act.findViewById(id).isShown());
        }
    }

    @Test
    public void loginRefusesEmptyFieldsShowsTheServersMessageThenOpensTheTabs() {
        LogoAct act = splash();
        // With both fields empty the login gives this message; getNextStartedActivity() then
        // returns null, which shows no screen was started.
        says(act, R.id.tv_login_in, "用户名和密码不能为空！");
        assertNull(shadowOf(act).getNextStartedActivity());

        type(act, R.id.et_user, "lina");
        type(act, R.id.et_password, "wrong");
        click(act, R.id.tv_login_in);
        // A wrong password goes to the server, whose message must come back as a toast while the
        // login screen stays open.
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(act.isFinishing());

        // A proper login from the same screen then fills the configuration with the name and user
        // id 2, stores a non-empty "sp_u_des_id", and the pager starts on item 0.
        MainTableAct main = tabs(act, "lina");
        assertEquals("lina", CxbConfiguration.getInstance().getUserName());
        assertEquals(2L, (long) CxbConfiguration.getInstance().getUser().getId());
        assertFalse(SharedPreferencesUtils.getInstance().getStringValue("sp_u_des_id").isEmpty());
        assertEquals(0, pager(main).getCurrentItem());
    }

    @Test
    public void managerSwitchesEveryTabWithItsButton() {
        MainTableAct main = tabs(splash(), "liuyang");
        int[] buttons = {R.id.rb_task, R.id.rb_gathering, R.id.rb_business, R.id.rb_customer, R.id.rb_my};
        // buttons is indexed by page number, so buttons[page] must show pager item page; for
        // example clicking buttons[4], rb_my, must make item 4 current, and the order 4, 2, 3, 1,
        // 0 changes the page on every click and ends back on 0.
        for (int page : new int[]{4, 2, 3, 1, 0}) {
            assertTrue(main.findViewById(buttons[page]).isEnabled());
            click(main, buttons[page]);
            assertEquals(page, pager(main).getCurrentItem());
        }
    }

    @Test
    public void collectorGetsBusinessAndCustomerDisabledSignInCheckAndTaskEntries() {
        // signed in today already (e.g. on another device): the check on resume finds it
        MainTableAct main = tabs(splash(), "lina", () -> call(l -> DataManager.getInstance().reqSaveSign(
                CxbConfiguration.getInstance().getUser().getDesUserId(), "116.40", "39.90", null, "北京市东城区", l)));
        // A collector's business and customer buttons are disabled; isSigned() becomes true only
        // once the check finds the sign-in saved in the extra step passed to tabs().
        assertFalse(main.findViewById(R.id.rb_business).isEnabled());
        assertFalse(main.findViewById(R.id.rb_customer).isEnabled());
        waitFor(() -> CxbConfiguration.getInstance().isSigned());

        // The task entry appears only after the task page has loaded; tapping it moves the pager
        // to item 1 and checks the gathering button with it.
        waitFor(() -> main.findViewById(R.id.li_task_new_gathering_price).isShown());
        click(main, R.id.li_task_new_gathering_price);
        assertEquals(1, pager(main).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_gathering)).isChecked());
    }

    private static ViewPager pager(MainTableAct main) {
        // pag_main is looked up on the activity and cast, so this fails if the layout's view under
        // that id is not a ViewPager.
        return (ViewPager) main.findViewById(R.id.pag_main);
    }

    private static android.content.SharedPreferences prefs() {
        // The first test writes the last user name into this file before the splash is created.
        return RuntimeEnvironment.getApplication().getSharedPreferences("cxb_shared", Context.MODE_PRIVATE);
    }
}
