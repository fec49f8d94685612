package com.cydeno.cxbang.activity.main.my;

import static com.cydeno.cxbang.StubBackend.call;
import static com.cydeno.cxbang.StubBackend.waitFor;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.tap;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.toast;
import static com.cydeno.cxbang.activity.main.gathering.GatheringSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.gathering.GatheringSession;
import com.cydeno.cxbang.activity.main.my.setting.ModifyPasswordActivity;
import com.cydeno.cxbang.activity.main.my.setting.SettingActivity;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Job 14: the settings: password, cache, new version, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = GatheringSession.start();
        GatheringSession.login("lina");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void passwordChangeChecksItsInputAndTheOldPassword() {
        Activity a = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        String[][] cases = {
                {"", "", "", "原密码不能为空"},
                {"cxb123", "", "x", "新密码或确认密码不能为空"},
                {"cxb123", "cxb123", "cxb123", "密码没有改变..."},
                {"cxb123", "new456", "new457", "两次密码不一致"}};
        for (String[] c : cases) {
            type(a, R.id.et_old_psw, c[0]);
            type(a, R.id.et_new_psw, c[1]);
            type(a, R.id.et_affirm_new_psw, c[2]);
            tap(a, R.id.bt_login);
            assertEquals(c[3], toast());
        }
        type(a, R.id.et_old_psw, "wrong");
        type(a, R.id.et_affirm_new_psw, "new456");
        tap(a, R.id.bt_login);
        waitFor(() -> "初始密码错误！".equals(toast()), 10000);

        type(a, R.id.et_old_psw, "cxb123");
        tap(a, R.id.bt_login);
        waitFor(() -> "密码修改成功".equals(toast()), 10000);
        assertEquals(-20002, call(l -> DataManager.getInstance().reqLogin("lina", "cxb123", l)).code);
        assertEquals(0, call(l -> DataManager.getInstance().reqLogin("lina", "new456", l)).code);
    }

    @Test
    public void clearsCacheFindsANewVersionAndDownloadsIt() throws Exception {
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logcat/crash-1.log");
        log.getParentFile().mkdirs();
        assertTrue(log.createNewFile());
        Activity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(a, R.id.lv_clear);
        assertEquals("缓存清除成功", toast());
        assertFalse(log.exists());

        tap(a, R.id.tv_check_version);
        waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本：1.1.0", ((TextView) d.findViewById(R.id.txt_title)).getText().toString());
        String msg = ((TextView) d.findViewById(R.id.txt_msg)).getText().toString();
        assertTrue(msg, msg.startsWith("\n采价支持保存并采集下一条\n") && msg.endsWith("\n\n更新于：2016-03-28"));

        GatheringSession.tapInDialog("立即更新");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing(), 10000);
        assertTrue(progress.getMax() > 0);
        assertEquals(progress.getMax(), progress.getProgress());
        // not a package signed like this app: dropped, nothing installed
        assertNotNull(Environment.getExternalStorageDirectory().list());
        for (String f : Environment.getExternalStorageDirectory().list()) {
            assertFalse(f, f.endsWith(".apk"));
        }
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void upToDateVersionIsSaidSoAndLogOutClosesTheScreens() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        Activity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(a, R.id.tv_check_version);
        waitFor(() -> "已经是最新版本".equals(toast()), 10000);

        Activity other = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        tap(a, R.id.bt_login_off);
        GatheringSession.tapInDialog("确定");
        assertTrue(a.isFinishing());
        assertTrue(other.isFinishing());
    }
}
