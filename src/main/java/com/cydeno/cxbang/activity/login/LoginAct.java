/*
 * Login screen that prefills the username and password from shared preferences and sends a login
 * request when both fields are non-empty. On success it stores the user and opens the main screen.
 * The login click calls DataManager.reqLogin with BaseAct's callback, and a successful result
 * lands in responseSuccess here. There the user id is encrypted with a key taken from the MD5 of
 * the request token, and then the user, name and password go to CxbConfiguration. A hidden
 * environment button would open a sheet that sets the server address.
 */
package com.cydeno.cxbang.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseAct;
import com.cydeno.cxbang.activity.main.MainTableAct;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.LoginResult;
import com.cydeno.cxbang.utils.DesUtils;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.utils.MD5Tool;
import com.cydeno.cxbang.utils.SharedPreferencesUtils;
import com.cydeno.cxbang.utils.StringUtils;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;

public class LoginAct extends BaseAct {


    @Bind(R.id.btn_login_service)
    Button mBtnLoginService;
    @Bind(R.id.et_user)
    EditText mEtUser;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.bt_login)
    Button mBtLogin;
    @Bind(R.id.btn_update_env)
    Button mBtnUpdateEnv;

    private String userName;
    private String pwd;

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // The environment button is hidden here, so chooseService cannot be opened from this
        // screen as written.
        mBtnUpdateEnv.setVisibility(View.GONE);
        String userSp = SharedPreferencesUtils.getInstance().getStringValue("sp_user_name");
        String pwdSp = SharedPreferencesUtils.getInstance().getStringValue("sp_pwd");
        if (!StringUtils.isEmpty(userSp)) {
            mEtUser.setText(userSp);
        }
        if (!StringUtils.isEmpty(pwdSp)) {
            mEtPassword.setText(pwdSp);
        }


        // The watcher is attached after the prefill above, so restoring the saved values does not
        // clear the password. After that, any edit that leaves the username non-empty empties the
        // password field.
        mEtUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String userStr = s.toString();
                if (!StringUtils.isEmpty(userStr)) {
                    mEtPassword.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.bt_login, R.id.btn_update_env})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                userName = mEtUser.getText().toString().trim();
                pwd = mEtPassword.getText().toString().trim();
                // If either field is empty after trimming, the method returns with no request and
                // no message.
                if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(pwd)) {
                    return;
                }
                // The result arrives through BaseCallBackListener: non-negative codes reach
                // responseSuccess below, and others go to responseError.
                DataManager.getInstance().reqLogin(userName, pwd, getCallBack());
                break;
            case R.id.btn_update_env:
                chooseService();
                break;
            default:
                break;

        }
    }

    @Override
    public void responseSuccess(IEntity entity) {
        super.responseSuccess(entity);
        if (entity instanceof LoginResult) {
            LoginResult result = (LoginResult) entity;
            UserEntity userEntity = result.getResponse();
            // The key is the first 24 characters of the MD5 string of DataManager's token, and
            // substring needs that string to be at least 24 characters long.
            String key = MD5Tool.stringMD5(DataManager.getToken()).substring(0, 24);
            String encryptData = "";
            try {
                encryptData = DesUtils.encrypt(String.valueOf(userEntity.getId()), key);
                userEntity.setDesUserId(encryptData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The user, the username and the trimmed password are saved before switching to
            // MainTableAct.
            CxbConfiguration.getInstance().setUser(userEntity);
            CxbConfiguration.getInstance().setUserName(userName);
            CxbConfiguration.getInstance().setPwd(pwd);
            LanuchUtils.toAct(this, MainTableAct.class, true);
        } else {
            // Any other entity type that arrives as a success shows a plain toast instead of
            // navigating.
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void responseError(int code, String errorMsg) {
        super.responseError(code, errorMsg);
    }

    public void chooseService() {
        new ActionSheetDialog(this).builder().addSheetItem("开发环境", null,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Each sheet item only sets the base address in CxbConfiguration; the
                        // items run in order: development, test, UAT, production.
                        CxbConfiguration.getInstance().setServerAddress("http://dev.api.example/");
                    }
                }).addSheetItem("测试环境", null,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        CxbConfiguration.getInstance().setServerAddress("http://tst.api.example/");
                    }
                }).addSheetItem("uat环境", null,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        CxbConfiguration.getInstance().setServerAddress("http://uat.api.example/");
                    }
                }).addSheetItem("正式环境", null,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        CxbConfiguration.getInstance().setServerAddress("http://api.example/");
                    }
                }).show();
    }
}
