/*
 * Lets the signed-in user change their password. initView reads the cached user from
 * CxbConfiguration and hooks up the button. A click runs checkPsw over the three text fields, and
 * only when it passes and a user is cached does changePassword send the request through
 * DataManager, whose callback turns the server code into a toast. The three password strings are
 * fields that checkPsw writes and the click handler reads right after, so checkPsw must run first.
 */
package com.cydeno.cxbang.activity.main.my.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.ChangePasswordResult;

public class ModifyPasswordActivity extends BaseToolbarAct {
    @Bind(R.id.et_old_psw)
    EditText mEtOldPsw;
    @Bind(R.id.et_new_psw)
    EditText mEtNewPsw;
    @Bind(R.id.et_affirm_new_psw)
    EditText mEtAffirmNewPsw;
    @Bind(R.id.bt_login)
    Button mBtLogin;

    private String newPsw;
    private String oldPsw;
    private String affirmPsw;
    private UserEntity user = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initView() {
        initTitle("修改密码");
        // The user is read once at view setup; if it is null here, every later click stops after
        // validation without sending anything.
        user = CxbConfiguration.getInstance().getUser();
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
        mBtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkPsw()) {
                    if (user != null) {
                        // The configured user name goes in as the cardId argument, together with
                        // the trimmed values that checkPsw just stored.
                        changePassword(CxbConfiguration.getInstance().getUserName(), oldPsw, newPsw);
                    }
                }
            }
        });

    }

    // 检查密码
    private boolean checkPsw(){
        // The branches run in order and only the matching-confirmation branch returns true. For
        // example, old "a1" with new "a1" stops at the unchanged check, while new "b2" with
        // confirmation "b3" reaches the mismatch toast.
        boolean bPsw = false;
        // Values are trimmed, so input made only of spaces counts as empty.
        oldPsw = mEtOldPsw.getText().toString().trim();
        newPsw = mEtNewPsw.getText().toString().trim();
        affirmPsw = mEtAffirmNewPsw.getText().toString().trim();

        if(TextUtils.isEmpty(oldPsw)){
            Toast.makeText(ct, "原密码不能为空", Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(newPsw) || TextUtils.isEmpty(affirmPsw)){
            Toast.makeText(ct, "新密码或确认密码不能为空", Toast.LENGTH_SHORT).show();
        }else if(oldPsw.equals(newPsw)){
            Toast.makeText(ct, "密码没有改变...", Toast.LENGTH_SHORT).show();
        } else if(newPsw.equals(affirmPsw)){
            bPsw = true;
        } else if(!newPsw.equals(affirmPsw)) {
            Toast.makeText(ct, "两次密码不一致", Toast.LENGTH_SHORT).show();
        }
        return bPsw;
    }

    // 修改密码
    private void changePassword(String cardId, String oldCode, String newCode){
        DataManager.getInstance().reqChangePsw(cardId, oldCode, newCode, new ICallbackListener() {

            @Override
            public void onSuccess(IEntity result) {
                ChangePasswordResult changePasswordResult = (ChangePasswordResult)result;
                int code = changePasswordResult.getCode();
                changePasswordResult.getMessage();
                // Zero is the only success code; any other code is reported as a wrong original
                // password.
                if(code == 0){
                    showToast("密码修改成功");
                }else{
                    showToast("初始密码错误！");
                }
            }

            @Override
            public void onError(int errorCode, String strError) {
                showToast("请求修改失败" + errorCode + "------" + strError);
            }
        });
    }
}
