package com.cydeno.cxbang.activity.main.busines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.LoginResult;
import com.cydeno.cxbang.utils.DesUtils;
import com.cydeno.cxbang.utils.MD5Tool;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** What a user does on the business screens: log in, tap texts, pick in sheets, run the screens started for a result. */
final class Ui {

    /** the intent each screen from next() was started with */
    private static final Map<Activity, Intent> STARTED = new WeakHashMap<>();
    /** who is logged in */
    static UserEntity user;

    private Ui() {
    }

    /** Logs in as LogoAct does: the user with its desUserId under the current token. */
    static UserEntity login(String name) throws Exception {
        UserEntity u = ((LoginResult) StubBackend.call(l -> DataManager.getInstance().reqLogin(name, "cxb123", l)).entity).getResponse();
        u.setDesUserId(DesUtils.encrypt(String.valueOf(u.getId()), MD5Tool.stringMD5(DataManager.getToken()).substring(0, 24)));
        CxbConfiguration.getInstance().setUser(u);
        return user = u;
    }

    /**
     * Lets time pass on the main thread: due tasks run one by one with the clock moving on, so
     * animations that re-post themselves (pull to refresh) end, and delayed work runs.
     */
    static void later(long ms) {
        ShadowPausedLooper l = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + ms;
        while (SystemClock.uptimeMillis() < end) {
            step(l);
        }
        while (!l.isIdle()) {
            step(l);
        }
    }

    /** Runs the main thread as later() does until condition holds (replies come from other threads). */
    static void await(BooleanSupplier condition, long timeoutMs) {
        ShadowPausedLooper l = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out after " + timeoutMs + " ms", System.currentTimeMillis() < end);
            if (l.isIdle()) {
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            step(l);
        }
    }

    private static void step(ShadowPausedLooper l) {
        if (l.isIdle()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        } else {
            l.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
    }

    /** A request made directly, as another screen would, waited for with await(). */
    static StubBackend.Reply call(Consumer<ICallbackListener> request) {
        StubBackend.Reply r = new StubBackend.Reply();
        request.accept(r);
        await(() -> r.done, 10000);
        return r;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap on a view of the screen (ButterKnife's click guard re-arms on the next main-loop turn). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        later(20);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view showing exactly this text (e.g. an item of the latest dialog). */
    static void tap(View root, String label) {
        View v = find(root, label);
        assertNotNull("no \"" + label + "\" on screen", v);
        v.performClick();
        later(20);
    }

    /** The dialog showing (an action sheet or a prompt). */
    static View sheet() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** Taps an item of the action sheet or prompt that is showing. */
    static void choose(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        tap(d.getWindow().getDecorView(), label);
    }

    /** The shown view with exactly this text. */
    static View find(View v, String label) {
        return v == null ? null : find(v, label, true);
    }

    private static View find(View v, String label, boolean shown) {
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

    /** Taps the row of a list that shows this name (the row's own listener, else the list's). */
    static void pick(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (find(row, name, false) != null) {
                if (!row.performClick()) {
                    lv.performItemClick(row, i, lv.getAdapter().getItemId(i));
                }
                return;
            }
        }
        throw new AssertionError("no row \"" + name + "\"");
    }

    /** A photo as the gallery hands it over: a JPEG file. */
    static Uri photo(Context c, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(c.getCacheDir(), "gallery_" + color + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(f);
    }

    /** A slow finger drag over v by dy pixels (negative = towards the top), as a user scrolls or pulls. */
    static void drag(View v, float dy) {
        later(50);
        float x = v.getWidth() / 2f, y = dy < 0 ? v.getHeight() * 0.9f : v.getHeight() * 0.1f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40, MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Taps row pos of a list (its header rows counted, as ListView counts them). */
    static void tapRow(ListView lv, int pos) {
        View row = lv.getAdapter().getView(pos, null, lv);
        lv.performItemClick(row, pos, lv.getAdapter().getItemId(pos));
    }

    /** The screen the caller started for a result, created from the caller's intent. */
    static <T extends Activity> T next(Activity caller, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, parcelled(started.intent)).setup().get();
        STARTED.put(screen, started.intent);
        return screen;
    }

    /** The screen the caller started (not for a result), created from the caller's intent. */
    static <T extends Activity> T opened(Activity caller, Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, parcelled(intent)).setup().get();
    }

    /** An intent as it crosses between screens on a device: written to a parcel and read back (extras are copies). */
    static Intent parcelled(Intent intent) {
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

    /** Hands the result of the screen from next() back to its caller. */
    static void back(Activity caller, Activity screen) {
        shadowOf(caller).receiveResult(STARTED.get(screen), shadowOf(screen).getResultCode(), parcelled(shadowOf(screen).getResultIntent()));
        later(20);
    }

    /** A result as another app (gallery, camera, crop) would hand it back for the intent the caller started. */
    static Intent reply(Activity caller, int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", started);
        shadowOf(caller).receiveResult(started.intent, resultCode, parcelled(data));
        later(20);
        return started.intent;
    }

    /** Draws the window into target/screens/NAME.png (NATIVE graphics). */
    static void screenshot(Activity a, String name) throws Exception {
        later(500);
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File f = new File("target/screens/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The device's media scanner as far as a camera intent needs it (a file to hand out as a content uri). */
    public static class MediaScanner extends ContentProvider {
        static String file;

        static void install() {
            Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            file = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
