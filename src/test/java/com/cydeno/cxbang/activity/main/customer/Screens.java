package com.cydeno.cxbang.activity.main.customer;

import static com.cydeno.cxbang.StubBackend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.LoginResult;
import com.cydeno.cxbang.utils.DesUtils;
import com.cydeno.cxbang.utils.MD5Tool;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper for the customer screens: log in as the app does, start screens, find and tap views. */
final class Screens {

    private Screens() {
    }

    /** Points the app at the stand-in server and logs userName in the way LogoAct stores the user. */
    static UserEntity login(String userName) {
        StubBackend.use();
        UserEntity u = ((LoginResult) call(l -> DataManager.getInstance().reqLogin(userName, "cxb123", l)).entity)
                .getResponse();
        try {
            u.setDesUserId(DesUtils.encrypt(String.valueOf(u.getId()),
                    MD5Tool.stringMD5(DataManager.getToken()).substring(0, 24)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        CxbConfiguration.getInstance().setUser(u);
        return u;
    }

    static <T extends Activity> T start(Class<T> type, Intent extras) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            i.putExtras(extras);
        }
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The screen that caller started for a result, started as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T opened(Activity caller, Class<T> type) {
        Intent i = shadowOf(caller).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), i.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, i).setup().get();
    }

    /** Hands the finished screen's result to caller, as Android does when it closes. */
    static void back(Activity caller, Activity finished) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /**
     * Lets the app run until condition holds (10 s at most), then until nothing is due: the device's
     * clock moves on by 5 ms for each task, so animations that repost themselves (pull-to-refresh) end.
     */
    static void waitFor(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (looper.getNextScheduledTaskTime().isZero()) {
                try {
                    Thread.sleep(5); // a reply is on its way
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                ShadowSystemClock.advanceBy(Duration.ofMillis(5));
                looper.runOneTask();
            }
        }
        settle();
    }

    /** Runs what is due now, moving the clock on as above. */
    static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 5000; i++) {
            Duration next = looper.getNextScheduledTaskTime();
            if (next.isZero() || next.toMillis() > SystemClock.uptimeMillis() + 20) {
                return;
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(5));
            looper.runOneTask();
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Taps the item with this text in the dialog on top (an action sheet or a prompt). */
    static void choose(String item) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        View v = withText(d.getWindow().getDecorView(), item);
        assertNotNull("no item " + item, v);
        v.performClick();
        settle();
    }

    /** The first view under root showing exactly text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The texts that the list's rows show in view id (every row built as the list would). */
    static List<String> rows(AbsListView list, int id) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            View row = a.getView(i, null, list);
            View v = row.findViewById(id);
            if (v != null) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** Builds row i of the list and taps its view id, or the row itself (id 0: its own listener, else the list's). */
    static void tapRow(AbsListView list, int i, int id) {
        View row = list.getAdapter().getView(i, null, list);
        if (id != 0) {
            row.findViewById(id).performClick();
        } else if (!row.performClick()) {
            list.performItemClick(row, i, list.getAdapter().getItemId(i));
        }
        settle();
    }
}
