package com.cydeno.cxbang.activity.main.busines;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.cydeno.cxbang.Ui;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The device around the business screens: gallery and camera photos, other apps' replies, screenshots. */
final class Device {

    private Device() {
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

    /** A result as another app (gallery, camera, crop) would hand it back for the intent the caller started. */
    static Intent reply(Activity caller, int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", started);
        shadowOf(caller).receiveResult(started.intent, resultCode, Ui.parcelled(data));
        Ui.later(20);
        return started.intent;
    }

    /** uCrop's screen as the caller started it: its crop button, and the result handed back. */
    static void crop(Activity caller) {
        UCropActivity crop = Ui.next(caller, UCropActivity.class);
        Ui.later(500);
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        Ui.waitFor(crop::isFinishing);
        Ui.back(caller, crop);
    }

    /** Draws the window into target/screens/NAME.png (NATIVE graphics). */
    static void screenshot(Activity a, String name) throws Exception {
        Ui.later(500);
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
