/*
 * Process-wide registry of created activities, used to close all of them at once when the app
 * exits. Activities are held through weak references, and cleared references are pruned each time
 * a new activity is added.
 */
package com.cydeno.cxbang.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录已创建的Activity，退出时一并关闭
 */
public class ActivityManager {

    private static ActivityManager instance;

    /**
     * 弱引用，已销毁的Activity可被回收
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    private ActivityManager() {
    }

    /**
     * Created lazily under the class lock, so concurrent first calls share a single instance.
     */
    public static synchronized ActivityManager getActivityManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Goes backwards so that removing an entry does not shift the elements still to be
        // checked.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).get() == null) {
                activities.remove(i);
            }
        }
        activities.add(new WeakReference<Activity>(activity));
    }

    /**
     * 关闭所有记录的Activity（后打开的先关闭）
     */
    public synchronized void finishAllActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            // Skips activities that are already finishing, so finish is not called on them a
            // second time.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied afterwards, so a later call does nothing until new activities are
        // added.
        activities.clear();
    }
}
