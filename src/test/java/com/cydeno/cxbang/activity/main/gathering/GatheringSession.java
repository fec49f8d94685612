package com.cydeno.cxbang.activity.main.gathering;

import static com.cydeno.cxbang.StubBackend.call;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseAct;
import com.cydeno.cxbang.activity.main.task.TaskNewFragment;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.LoginResult;
import com.cydeno.cxbang.server.StubServer;
import com.cydeno.cxbang.utils.DesUtils;
import com.cydeno.cxbang.utils.MD5Tool;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for the task, gathering and Me screens: a fresh stand-in server per test (so one
 * test's saves don't reach another), the app pointed at it, a user logged in as LogoAct does it,
 * and a small host for the main tabs' fragments.
 */
public final class GatheringSession {

    private GatheringSession() {
    }

    /** A new server with the seed's state; the app's API and update addresses point at it. */
    public static StubServer start() {
        try {
            StubServer s = new StubServer().start(0);
            RuntimeEnvironment.getApplication().getSharedPreferences("cxb_shared", Context.MODE_PRIVATE).edit()
                    .putString("sp_service_path", s.baseUrl()).putString("sp_update_path", s.baseUrl()).commit();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in and keeps the user as LogoAct does (desUserId keyed by the token). */
    public static UserEntity login(String userName) {
        UserEntity u = ((LoginResult) call(l -> DataManager.getInstance().reqLogin(userName, "cxb123", l)).entity)
                .getResponse();
        try {
            u.setDesUserId(DesUtils.encrypt(String.valueOf(u.getId()),
                    MD5Tool.stringMD5(DataManager.getToken()).substring(0, 24)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        CxbConfiguration.getInstance().setUser(u);
        CxbConfiguration.getInstance().setUserName(userName);
        return u;
    }

    /** Lets ViewUtils.isFastClick's 500 ms window from an earlier tap pass. */
    public static void pause() {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity that a screen started last, checked to be of type. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The view under root showing exactly text (e.g. a dialog's button), or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the button labelled text in the dialog shown last. */
    public static void tapInDialog(String text) {
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into an EditText of a. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a view and lets the main thread run what the tap posted. */
    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Host host(Fragment fragment) {
        Host h = Robolectric.buildActivity(Host.class).setup().get();
        h.getSupportFragmentManager().beginTransaction().add(R.id.coordinatorLayout, fragment).commit();
        h.getSupportFragmentManager().executePendingTransactions();
        return h;
    }

    /** Stands in for MainTableAct: a BaseAct with a toolbar that hosts one tab fragment and records tab switches. */
    public static class Host extends BaseAct implements TaskNewFragment.ICheckId {
        public final List<Integer> checked = new ArrayList<>();

        @Override
        public int getContentView() {
            return R.layout.toolbar_base;
        }

        @Override
        public void initView() {
        }

        @Override
        public Toolbar getTitleBar() {
            return (Toolbar) findViewById(R.id.toolbar);
        }

        @Override
        public void iCheck(int viewId) {
            checked.add(viewId);
        }

        public boolean toolbarHidden() {
            return getTitleBar().getVisibility() == View.GONE;
        }
    }
}
