/*
 * Base activity that runs a fixed setup sequence in onCreate: register with the activity manager,
 * beforeContentView, set the layout from getContentView, initToolbar, bind views with ButterKnife,
 * obtainParam with the starting intent, then initView and initData. Subclasses fill in these
 * hooks, most of which are empty here. Request results come back through BaseCallBackListener. It
 * routes an entity with a non-negative code to responseSuccess and anything else to responseError,
 * which shows the message as a toast unless the code is 1.
 */
package com.cydeno.cxbang.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cydeno.cxbang.app.ActivityManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.widget.SwipeBackLayout;
import com.cydeno.cxbang.widget.view.CustomToast;

/**
 * 基类
 */
public abstract class BaseAct extends AppCompatActivity implements IBasePager {
    public Context ct;
    public SwipeBackLayout layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //向ActivityManager中添加每个创建的Activity
        ActivityManager.getActivityManager().addActivity(this);
        ct = this;
        this.beforeContentView();
        // The layout must be set before initToolbar and ButterKnife.bind, because both look up
        // views inside it.
        this.setContentView(getContentView());
        //工具栏初始化
        this.initToolbar();
        //注册控件初始化
        ButterKnife.bind(this);
        // Parameters are read before initView and initData so that both can use them.
        this.obtainParam(this.getIntent());
        this.initView();
        this.initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消Activity与ButterKnife绑定的关系
        ButterKnife.unbind(this);
    }

    /**
     * Wraps this activity in a SwipeBackLayout; onCreate does not call this, so a subclass must
     * call it itself to get swipe-back.
     */
    protected void setSwpieBack() {
        layout = new SwipeBackLayout(this);
        layout.attachToActivity(this);
    }

    //默认返回 参见IBasePager
    @Override
    public void defaultFinish() {
        this.finish();
    }

    @Override
    public void beforeContentView() {

    }

    @Override
    public abstract int getContentView();

    @Override
    public void initToolbar() {

    }

    @Override
    public Toolbar getTitleBar() {
        return null;
    }

    @Override
    public void obtainParam(Intent intent) {

    }

    @Override
    public void initData() {

    }

    //当前activity引用 参见IBasePager
    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    //回调监听 参见IBasePager
    @Override
    public BaseCallBackListener getCallBack() {
        // Returns a new inner listener on every call; as an inner class it holds this activity, so
        // its callbacks reach this instance's overrides.
        return this.new BaseCallBackListener();
    }

    public void pick(boolean isCommit) {

    }

    public void imageCapture(boolean isCommit) {

    }

    //执行返回 参见IBasePager
    @Override
    public void responseSuccess(IEntity entity) {
    }

    public void fragmentListener(IFragmentListenter listenter) {
    }

    //回调错误提示 参见IBasePager
    @Override
    public void responseError(int code, String errorMsg) {
        this.responseCodeError(code, errorMsg);
    }

    private void responseCodeError(int code, String errorMsg) {
        // Code 1 is dropped without any toast; every other code, including negative entity codes
        // from onSuccess, shows errorMsg.
        switch (code) {
            case 1:
                break;
            default:
                this.showToast(errorMsg);
                break;
        }
    }

    //回调监听类
    public class BaseCallBackListener implements ICallbackListener {
        @Override
        public void onSuccess(IEntity entity) {
            // A code of 0 or above counts as success; for example, -1 goes to responseError with
            // the entity's message.
            if (entity.getCode() >= 0) {
                responseSuccess(entity);
            } else {
                responseError(entity.getCode(), entity.getMessage());
            }
        }

        @Override
        public void onError(int code, String errorMsg) {
            responseError(code, errorMsg);
        }
    }

    //错误提示显示
    public void showToast(String content) {
        // A null or empty message is ignored, so no blank toast appears.
        if (content != null && !content.equals("")) {
            CustomToast.makeText(ct, content, Toast.LENGTH_SHORT).show();
        }
    }
}
