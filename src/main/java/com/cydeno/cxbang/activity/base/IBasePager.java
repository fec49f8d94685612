package com.cydeno.cxbang.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.cydeno.cxbang.model.IEntity;

/**
 * Activity要实现的基础接口
 */
public interface IBasePager {

    /**
     * 在“绑定布局文件”之前执行.
     */
    void beforeContentView();

    /**
     * 获取 contentView 的布局资源 Id.
     *
     * @return contentView 的布局资源 Id.
     */
    int getContentView();

    /**
     * 用于初始化上方的 Toolbar.
     */
    void initToolbar();

    /**
     * 获得 Toolbar 实例.
     *
     * @return Toolbar 实例.
     */
    Toolbar getTitleBar();

    /**
     * 获得传入的参数
     *
     * @param intent Starting intent.
     */
    void obtainParam(Intent intent);

    /**
     * 用于初始化 ContentView 中的各个控件.
     */
    void initView();

    /**
     * 用于初始化数据.
     */
    void initData();

    /**
     * 用于设置默认的返回操作.
     */
    void defaultFinish();

    /**
     * 返回当前的Activity
     */
    Activity getCurrentActivity();

    /**
     * 返回结果处理
     */
    void responseSuccess(IEntity entity);

    /**
     * 获取回调监听
     */
    BaseAct.BaseCallBackListener getCallBack();

    /**
     * 返回错误处理
     */
    void responseError(int code, String errorMsg);

    /**
     * 是否使用照相机
     */
    void imageCapture(boolean isCommit);

    /**
     * 是否使用图库
     */
    void pick(boolean isCommit);

    /**
     * 向Fragment设置回调接口
     */
    void fragmentListener(IFragmentListenter listenter);
}
