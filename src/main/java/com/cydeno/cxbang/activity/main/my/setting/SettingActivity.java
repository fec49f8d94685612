/*
 * Runs the settings screen, where one shared click listener routes four views to password change,
 * log cleanup, a version check or a logout prompt. The version check requests update info through
 * UpdateService on an io thread and handles the reply on the main thread, comparing the server's
 * version code with the installed one. When the server version is newer, a dialog's confirm button
 * downloads the APK with xUtils HttpUtils into external storage and shows progress. After the
 * download, the file's package name and signatures are checked against this app before the system
 * installer is opened.
 */
package com.cydeno.cxbang.activity.main.my.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.my.HttpAppVersionResult;
import com.cydeno.cxbang.app.ActivityManager;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.common.FilePath;
import com.cydeno.cxbang.exception.CrashHandler;
import com.cydeno.cxbang.manager.api.UpdateService;
import com.cydeno.cxbang.utils.DialogHelper;
import com.cydeno.cxbang.utils.FileTool;
import com.cydeno.cxbang.utils.FileUtils;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.widget.view.AlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseToolbarAct{
	@Bind(R.id.ll_pwd)
	LinearLayout mLlPwd;
	@Bind(R.id.lv_clear)
	LinearLayout mLvClear;
	@Bind(R.id.tv_check_version)
	TextView mTvCheckVersion;
	@Bind(R.id.bt_login_off)
	Button mBtLoginOff;

	private String info = "";
	/**
	 * Request code that onActivityResult matches when the installer activity returns.
	 */
	protected static final int REQUEST_INSTALL_CODE = 100;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_setting;
	}

	@Override
	public void initView() {
		initTitle("设置");
		initEvent();
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void initTitleListenr(int id) {
		super.initTitleListenr(id);

	}

	private void initEvent(){
		// All four views share one listener, which tells them apart by view id.
		mLlPwd.setOnClickListener(click);
		mLvClear.setOnClickListener(click);
		mTvCheckVersion.setOnClickListener(click);
		// 退出
		mBtLoginOff.setOnClickListener(click);
	}

	private View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				// 修改密码
				case R.id.ll_pwd:
					IntentTool.startActivity(SettingActivity.this, ModifyPasswordActivity.class);
					break;
				// 清除缓存
				case R.id.lv_clear:
					// Clearing the cache here means the crash handler's log cleanup, and the
					// success toast follows unconditionally.
					CrashHandler.getInstance();
					CrashHandler.cleanLogFile();
					showToast("缓存清除成功");
					break;
				// 检查版本
				case R.id.tv_check_version:
					// Passing true makes network failures visible to the user through onError.
					doCheckVersion(true);
					break;
				// 退出
				case R.id.bt_login_off:
					DialogHelper.promptDialog(ct, null, "是否要退出系统~", new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Runs only when the prompt's confirm listener fires; logout works by
							// finishing every tracked activity.
							ActivityManager.getActivityManager().finishAllActivity();
						}
					});
					break;
			}
		}
	};

	/**
	 * 检查新版本
	 *
	 */
	public void doCheckVersion(final boolean showCheckVersionTips) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "version");
		params.put("plat", "android");

		// The version sent comes from the cached device info, alongside the fixed type and
		// platform params.
		Observable<HttpAppVersionResult> observable = UpdateService.Creator.newApiService().reqUpdate(params, CxbConfiguration.getInstance().getDeviceInfo().getVersion());
		// Network work goes on the io scheduler and callbacks return on the main thread, which the
		// toasts and the dialog require.
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<HttpAppVersionResult>() {
					@Override
					public void onCompleted() {
						unsubscribe();
					}

					@Override
					public void onError(Throwable e) {
						// Failures show a message when the check was requested with tips.
						if (showCheckVersionTips) {
							showToast("检查版本失败，请稍后重试");
						}
						unsubscribe();
					}

					@Override
					public void onNext(final HttpAppVersionResult entity) {
						PackageManager pm = ct.getPackageManager();
						PackageInfo pakageInfo = null;
						try {
							pakageInfo = pm.getPackageInfo(ct.getPackageName(), 0);
							int code = pakageInfo.versionCode;
							// Example: server code 12 with installed code 12 gives the up-to-date
							// toast, while server code 13 opens the update dialog. Equal codes
							// count as current.
							if(entity.Data.versioncode <= code) {
								showToast("已经是最新版本");
							} else {
								checkVersion(entity);
							}
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
					}
				});

	}

	private void checkVersion(final HttpAppVersionResult versionResult) {
		if (null != versionResult) {
			// Makes sure the update directory exists before the dialog appears.
			String upPath = FileUtils.getRootFilePath(FilePath.UPDATE_PATH);
			FileTool.mkdirFile(upPath);
			new AlertDialog(ct).builder().setCancelable(true)
					.setTitle("发现新版本：" + versionResult.Data.versionname)
					.setMsg(showMessage(versionResult.Data))
					.setNegativeButton("下次再说", new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					})
					.setPositiveButton("立即更新", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The download starts only on confirmation; the other button's
							// listener does nothing itself.
							downloadNewVersion(versionResult.Data.downloadurl);
						}
					}).show();
		}
	}

	/**
	 * 下载新版本
	 */
	private void downloadNewVersion(String url) {
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// The dialog cannot be cancelled, so it stays until onSuccess or onFailure dismisses it.
		dialog.setCancelable(false);
		dialog.show();

		HttpUtils utils = new HttpUtils();
		// A millisecond timestamp names the file, so each download gets a new name instead of
		// overwriting an earlier one.
		String apkName = System.currentTimeMillis() + ".apk";
		final File file = new File(Environment.getExternalStorageDirectory(), apkName);

		String target = file.getAbsolutePath();
		utils.download(url, target, new RequestCallBack<File>() {
			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				dialog.dismiss();
				// An archive that fails the package or signature check is deleted and never handed
				// to the installer.
				if (!isSignedLikeThisApp(file)) {
					file.delete();
					return;
				}
				//下载完成，跳转安装界面
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.addCategory("android.intent.category.DEFAULT");
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				startActivityForResult(intent, REQUEST_INSTALL_CODE);
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				// Progress and max are byte counts, narrowed to int on each callback.
				dialog.setProgress((int)current);
				dialog.setMax((int)total);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				dialog.dismiss();
			}
		});
	}

	private boolean isSignedLikeThisApp(File apk) {
		PackageManager pm = getPackageManager();
		try {
			PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			// Missing archive info, an empty signature list or a different package name rejects
			// the file before any signatures are compared.
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| installed.signatures == null || !getPackageName().equals(archive.packageName)) {
				return false;
			}
			// Comparing as sets ignores order and duplicates, so both sides must hold exactly the
			// same distinct signatures.
			Set<Signature> archiveSigs = new HashSet<Signature>(Arrays.asList(archive.signatures));
			Set<Signature> installedSigs = new HashSet<Signature>(Arrays.asList(installed.signatures));
			return archiveSigs.equals(installedSigs);
		} catch (PackageManager.NameNotFoundException e) {
			// If this app's own package cannot be found, that also counts as a rejection.
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_INSTALL_CODE:
				switch (resultCode) {
					default:
						break;
				}
		}
	}


	/**
	 * Rebuilds the shared info field on each call. For example, details ["a","b"] with time T give
	 * "\na\nb\n\n" followed by the updated-at label and T.
	 */
	public String showMessage(HttpAppVersionResult.VersionData data) {
		info = "";
		for (int i = 0; i < data.details.size(); i++) {
			info += "\n" + data.details.get(i);
		}
		info += "\n\n更新于：" + data.time;
		return info;
	}

}
