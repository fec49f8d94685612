package com.cydeno.cxbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cydeno.cxbang.activity.LogoAct;
import com.cydeno.cxbang.activity.base.BaseAct;
import com.cydeno.cxbang.activity.main.MainTableAct;
import com.cydeno.cxbang.activity.main.task.TaskNewFragment;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.LoginResult;
import com.cydeno.cxbang.utils.DesUtils;
import com.cydeno.cxbang.utils.MD5Tool;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

/** Test helper: what a user does on the screens: log in, start screens, type, tap, pick in sheets and lists, wait. */
public final class Ui {

    /** the intent each screen from next() was started with */
    private static final Map<Activity, Intent> STARTED = new WeakHashMap<>();

    private Ui() {
    }

    /**
     * Logs in and keeps the user as LogoAct does (desUserId keyed by the token, the user name); the app is
     * pointed at the JVM's server first unless the test pointed it at its own (StubBackend.Fresh).
     */
    public static void login(String name) {
        if (!RuntimeEnvironment.getApplication().getSharedPreferences("cxb_shared", Context.MODE_PRIVATE).contains("sp_service_path")) {
            StubBackend.use();
        }
        UserEntity u = ((LoginResult) StubBackend.call(l -> DataManager.getInstance().reqLogin(name, "cxb123", l)).entity).getResponse();
        try {
            u.setDesUserId(DesUtils.encrypt(String.valueOf(u.getId()), MD5Tool.stringMD5(DataManager.getToken()).substring(0, 24)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        CxbConfiguration.getInstance().setUser(u);
        CxbConfiguration.getInstance().setUserName(name);
    }

    /**
     * Lets time pass on the main thread: due tasks run one by one with the clock moving on (16 ms a frame
     * when nothing is due), then what is due at the end. Idling alone is not enough for the screens: the
     * animations that re-post themselves (pull to refresh, load-more, fling) only end, and delayed work
     * (paging a second later, closing after a toast) only runs, when the device's clock moves.
     */
    public static void later(long ms) {
        ShadowPausedLooper l = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + ms;
        while (SystemClock.uptimeMillis() < end || !l.isIdle()) {
            if (l.isIdle()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            } else {
                l.runOneTask();
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            }
        }
    }

    /** Runs the main thread as later() does until condition holds (replies come from other threads); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        later(0);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out after 10000 ms", System.currentTimeMillis() < end);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            later(16);
        }
    }

    /** The app's start: the launcher LogoAct, its splash run until the login rows show (by 3.8 s). */
    public static LogoAct splash() {
        LogoAct act = start(LogoAct.class, null);
        later(5000);
        return act;
    }

    /** Logs in on the splash's form and opens the main tabs that it starts. */
    public static MainTableAct tabs(LogoAct act, String user) {
        return tabs(act, user, () -> { });
    }

    /** As tabs(act, user); beforeTabs runs once the user is stored, before the tabs open. */
    public static MainTableAct tabs(LogoAct act, String user, Runnable beforeTabs) {
        type(act, R.id.et_user, user);
        type(act, R.id.et_password, "cxb123");
        click(act, R.id.tv_login_in);
        waitFor(act::isFinishing);
        Intent next = started(act, MainTableAct.class);
        beforeTabs.run();
        return build(MainTableAct.class, next);
    }

    /** Lets ViewUtils.isFastClick's 500 ms window from an earlier tap pass. */
    public static void pause() {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a screen as the app starts it, with these extras (or none). */
    public static <T extends Activity> T start(Class<T> type, Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            i.putExtras(extras);
        }
        return build(type, i);
    }

    /**
     * Creates and shows a screen. Robolectric idles the main thread inside setup() without moving the clock, and a
     * pull-to-refresh header scrolling back (PtrFrameLayout's ScrollChecker re-posts itself until its time is up)
     * spins there forever when a reply that starts it lands during setup(). So what earlier screens left running
     * ends first, with the clock moving, and while setup() idles for more than 200 ms another thread moves the
     * clock on, as a device's clock moves.
     */
    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        later(0);
        Thread main = Thread.currentThread();
        Thread clock = new Thread(() -> {
            for (int idling = 0; ; idling = idles(main) ? idling + 1 : 0) {
                if (idling > 20) {
                    ShadowSystemClock.advanceBy(Duration.ofMillis(16));
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException built) {
                    return;
                }
            }
        });
        clock.setDaemon(true);
        clock.start();
        try {
            return Robolectric.buildActivity(type, intent).setup().get();
        } finally {
            clock.interrupt();
            try {
                clock.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Whether thread t runs tasks inside a Robolectric idle(). */
    private static boolean idles(Thread t) {
        for (StackTraceElement f : t.getStackTrace()) {
            if (f.getClassName().equals(ShadowPausedLooper.class.getName() + "$IdlingRunnable")) {
                return true;
            }
        }
        return false;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A tap on a view of the screen (ButterKnife's click guard re-arms on the next main-loop turn). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        later(20);
    }

    /** Taps view id and checks the toast the screen shows. */
    public static void says(Activity a, int id, String toast) {
        click(a, id);
        assertEquals(toast, toast());
    }

    /** Taps view id, waits until the screen closes and checks the toast it leaves. */
    public static void submit(Activity a, int id, String toast) {
        click(a, id);
        waitFor(a::isFinishing);
        assertEquals(toast, toast());
    }

    /** The dialog showing (an action sheet or a prompt), or null. */
    public static View sheet() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** Taps the shown view with exactly this text (e.g. an item of the dialog showing). */
    public static void tap(View root, String label) {
        View v = find(root, label);
        assertNotNull("no \"" + label + "\" on screen", v);
        v.performClick();
        later(20);
    }

    /** Taps an item of the action sheet or prompt that is showing. */
    public static void choose(String label) {
        tap(sheet(), label);
    }

    /** Taps view id, then the item showing label in the sheet it opens. */
    public static void choose(Activity a, int id, String label) {
        click(a, id);
        choose(label);
    }

    /** As choose(a, id, label), for a sheet that loads its items first: waits until label shows. */
    public static void chooseLoaded(Activity a, int id, String label) {
        click(a, id);
        waitFor(() -> find(sheet(), label) != null);
        choose(label);
    }

    /** The shown view under v with exactly this text, or null. */
    public static View find(View v, String label) {
        return find(v, label, true);
    }

    /** The view under v with exactly this text, also one not on screen unless shown (rows built apart, a toast's view). */
    public static View find(View v, String label, boolean shown) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText()) && (!shown || v.isShown())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label, shown);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The texts that the list's rows show in view id (every row built as the list would). */
    public static List<String> rows(AbsListView list, int id) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            View v = a.getView(i, null, list).findViewById(id);
            if (v != null) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** Builds row i of the list and taps its view id, or the row itself (id 0: its own listener, else the list's). */
    public static void tapRow(AbsListView list, int i, int id) {
        View row = list.getAdapter().getView(i, null, list);
        if (id != 0) {
            row.findViewById(id).performClick();
        } else if (!row.performClick()) {
            list.performItemClick(row, i, list.getAdapter().getItemId(i));
        }
        later(20);
    }

    /** Taps the row of a list that shows this text, as tapRow does. */
    public static void pick(AbsListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (find(list.getAdapter().getView(i, null, list), name, false) != null) {
                tapRow(list, i, 0);
                return;
            }
        }
        throw new AssertionError("no row \"" + name + "\"");
    }

    /** A slow finger drag over v by dy pixels (negative = towards the top), as a user scrolls or pulls. */
    public static void drag(View v, float dy) {
        later(50);
        float x = v.getWidth() / 2f, y = dy < 0 ? v.getHeight() * 0.9f : v.getHeight() * 0.1f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40, MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The intent of the screen that from started last (not for a result), checked to be of type. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** That screen, created from the caller's intent. */
    public static <T extends Activity> T opened(Activity caller, Class<T> type) {
        return build(type, parcelled(started(caller, type)));
    }

    /** The screen the caller started for a result, created from the caller's intent. */
    public static <T extends Activity> T next(Activity caller, Class<T> type) {
        ShadowActivity.IntentForResult i = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", i);
        assertEquals(type.getName(), i.intent.getComponent().getClassName());
        T screen = build(type, parcelled(i.intent));
        STARTED.put(screen, i.intent);
        return screen;
    }

    /** Taps view id of caller, then next(caller, type). */
    public static <T extends Activity> T next(Activity caller, int id, Class<T> type) {
        click(caller, id);
        return next(caller, type);
    }

    /** An intent as it crosses between screens on a device: written to a parcel and read back (extras are copies). */
    public static Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    /** Hands the result of the screen from next() back to its caller, as Android does when it closes. */
    public static void back(Activity caller, Activity screen) {
        shadowOf(caller).receiveResult(STARTED.get(screen), shadowOf(screen).getResultCode(), parcelled(shadowOf(screen).getResultIntent()));
        later(20);
    }

    /** A tab's fragment in a host standing in for MainTableAct. */
    public static Host host(Fragment fragment) {
        Host h = build(Host.class, null);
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
