/*
 * Logs in as lina before each test and drives the settings screens against the StubBackend server.
 * The password test feeds invalid inputs first, then a wrong old password, then a valid change,
 * and proves the change by logging in with both passwords. The version test clears a planted crash
 * log, accepts the offered update and expects the download to finish with no APK kept and no
 * installer started. The last test sets an installed version high enough to be told it is current,
 * then logs out and expects every open screen to finish.
 */
package com.cydeno.cxbang.activity.main.my;

import static com.cydeno.cxbang.StubBackend.call;
import static com.cydeno.cxbang.Ui.choose;
import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.says;
import static com.cydeno.cxbang.Ui.start;
import static com.cydeno.cxbang.Ui.toast;
import static com.cydeno.cxbang.Ui.type;
import static com.cydeno.cxbang.Ui.waitFor;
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
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.activity.main.my.setting.ModifyPasswordActivity;
import com.cydeno.cxbang.activity.main.my.setting.SettingActivity;
import com.cydeno.cxbang.manager.DataManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The settings: password, cache, new version, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Rule
    public final StubBackend.Fresh server = new StubBackend.Fresh();

    @Before
    public void setUp() {
        login("lina");
    }

    @Test
    public void passwordChangeChecksItsInputAndTheOldPassword() {
        Activity a = start(ModifyPasswordActivity.class, null);
        // Each row is old, new and confirm password, then the message expected on pressing
        // bt_login; e.g. cxb123 in all three fields passes the empty checks and fails because the
        // new password equals the old.
        String[][] cases = {
                {"", "", "", "原密码不能为空"},
                {"cxb123", "", "x", "新密码或确认密码不能为空"},
                {"cxb123", "cxb123", "cxb123", "密码没有改变..."},
                {"cxb123", "new456", "new457", "两次密码不一致"}};
        for (String[] c : cases) {
            type(a, R.id.et_old_psw, c[0]);
            type(a, R.id.et_new_psw, c[1]);
            type(a, R.id.et_affirm_new_psw, c[2]);
            says(a, R.id.bt_login, c[3]);
        }
        // The last row left the new field at new456, so setting confirm to new456 makes the pair
        // match and leaves only the old password to fail, which the server rejects.
        type(a, R.id.et_old_psw, "wrong");
        type(a, R.id.et_affirm_new_psw, "new456");
        click(a, R.id.bt_login);
        waitFor(() -> "初始密码错误！".equals(toast()));

        // New and confirm still hold new456, so only the old password is corrected here.
        type(a, R.id.et_old_psw, "cxb123");
        click(a, R.id.bt_login);
        waitFor(() -> "密码修改成功".equals(toast()));
        // -20002 is the wrong-password code seen in DataManagerTest, so the old password no longer
        // works, while the new one logs in with code 0.
        assertEquals(-20002, call(l -> DataManager.getInstance().reqLogin("lina", "cxb123", l)).code);
        assertEquals(0, call(l -> DataManager.getInstance().reqLogin("lina", "new456", l)).code);
    }

    @Test
    public void clearsCacheFindsANewVersionAndDownloadsIt() throws Exception {
        // A file under files/logcat serves as a crash log that clearing the cache is expected to
        // delete.
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logcat/crash-1.log");
        log.getParentFile().mkdirs();
        assertTrue(log.createNewFile());
        Activity a = start(SettingActivity.class, null);
        says(a, R.id.lv_clear, "缓存清除成功");
        assertFalse(log.exists());

        click(a, R.id.tv_check_version);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本：1.1.0", ((TextView) d.findViewById(R.id.txt_title)).getText().toString());
        String msg = ((TextView) d.findViewById(R.id.txt_msg)).getText().toString();
        // Only the ends of the notes are pinned: the first line and the closing update date.
        assertTrue(msg, msg.startsWith("\n采价支持保存并采集下一条\n") && msg.endsWith("\n\n更新于：2016-03-28"));

        choose("立即更新");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Progress equal to a positive max after the dialog closes means the whole package
        // arrived, which makes the file and installer checks below meaningful.
        waitFor(() -> !progress.isShowing());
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
        // Raising the installed versionCode to 2 is expected to make the check report this build
        // as current instead of offering 1.1.0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        Activity a = start(SettingActivity.class, null);
        click(a, R.id.tv_check_version);
        waitFor(() -> "已经是最新版本".equals(toast()));

        // A second screen is opened, so logging out must finish more than the settings screen.
        Activity other = start(ModifyPasswordActivity.class, null);
        click(a, R.id.bt_login_off);
        choose("确定");
        assertTrue(a.isFinishing());
        assertTrue(other.isFinishing());
    }
}
