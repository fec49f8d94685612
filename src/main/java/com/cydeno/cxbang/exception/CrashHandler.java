/*
 * Global handler for uncaught exceptions. It formats the crash details, logs them, writes them to
 * a log file and then hands the crash to the handler that was installed before it. init must be
 * called before it takes effect, because init installs it and also stores the context used to read
 * package info. The log directory is static, so cleanLogFile uses whichever directory the last
 * init chose.
 */
package com.cydeno.cxbang.exception;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.cydeno.cxbang.constant.Constants;
import com.cydeno.cxbang.utils.FileTool;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理：把崩溃信息写入日志目录，再交给系统默认的处理。
 * 在SharedPreferencesUtils初始化之前调用，所以这里不读写SP。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private static CrashHandler instance;

    /**
     * 崩溃日志目录：有外部存储时为Constants.PATH_LOGCAT，否则在应用的files目录下
     */
    private static String logDir = Constants.PATH_LOGCAT;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Calling init again replaces the stored context and may change the log directory.
     */
    public void init(Context context) {
        mContext = context;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logDir = new File(context.getFilesDir(), "logcat").getAbsolutePath();
        }
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // 重复init时不把自己当成默认处理
        if (current != this) {
            mDefaultHandler = current;
        }
        // Installed only after the previous handler has been saved, so the crash can still be
        // passed on to it.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(thread, ex);
        // Passing the crash on lets the earlier handler end the process in its usual way.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            // With no earlier handler, the process is killed here so that it does not keep running
            // after an uncaught exception.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 写入 crash-时间.log：应用版本、设备信息和异常栈
     */
    private void saveCrashInfo(Thread thread, Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        pw.println("time=" + time);
        // Reading package info can throw; in that case an empty versionName line is written and
        // versionCode is left out.
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            pw.println("versionName=" + pi.versionName);
            pw.println("versionCode=" + pi.versionCode);
        } catch (Exception e) {
            pw.println("versionName=");
        }
        pw.println("model=" + Build.MODEL);
        pw.println("os=" + Build.MANUFACTURER + Build.VERSION.RELEASE);
        pw.println("thread=" + thread.getName());
        ex.printStackTrace(pw);
        pw.close();
        String info = sw.toString();
        // Logged before the file is written, so the details reach logcat even when the directory
        // or the file cannot be written.
        Log.e(TAG, info);

        // When the directory cannot be made, the file step is skipped and only the logcat copy
        // remains.
        if (!FileTool.mkdirFile(logDir)) {
            return;
        }
        // The file name uses the time pattern yyyyMMdd-HHmmss, taken when this line runs.
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(new Date()) + ".log";
        try {
            FileWriter writer = new FileWriter(new File(logDir, name));
            try {
                writer.write(info);
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "写入崩溃日志失败", e);
        }
    }

    /**
     * 删除日志目录下的所有崩溃日志
     */
    public static void cleanLogFile() {
        // listFiles returns null when the directory does not exist or cannot be read, and then
        // nothing is deleted.
        File[] files = new File(logDir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only regular files are deleted; subdirectories are left alone.
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
