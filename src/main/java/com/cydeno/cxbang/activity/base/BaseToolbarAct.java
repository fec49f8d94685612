/*
 * Activity base that supplies a shared toolbar layout and places the subclass content inside it.
 * getContentView returns a fixed toolbar layout. initToolbar, which BaseAct.onCreate runs before
 * view binding, finds the CoordinatorLayout and Toolbar and installs the toolbar as the action
 * bar. It then fills the toolbar with either the layout from customTitleLayout or the default
 * title layout, and inflates getLayoutResId into the CoordinatorLayout. With the default layout,
 * the initTitle overloads set the back button, centre label, right text and right image, and
 * clicks go through initTitleListenr.
 */
package com.cydeno.cxbang.activity.base;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.utils.StringUtils;

/**
 * 封装了带Toolbar的行为界面
 * 使用继承此类的宿主Activity只需重写getLayoutResId方法返回内容布局即可正常使用
 */
public class BaseToolbarAct extends BaseAct {

    private CoordinatorLayout mCoordinatorLayout;
    private Toolbar mToolbar;
    private RelativeLayout mRlToolBar;

    private ImageButton mImbTitleLeft;
    private TextView mTvTitleLabel;
    private TextView mTvTitleRight;
    private ImageButton mImbTitleRight;

    @Override
    public int getContentView() {
        return R.layout.toolbar_base;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Clears the action bar's own title so only the title views inflated below show text.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        initToolBar(mToolbar);
        // Content is inflated last and added as children of the CoordinatorLayout; subclasses
        // override getLayoutResId to supply their content layout.
        getLayoutInflater().inflate(getLayoutResId(), mCoordinatorLayout);
    }

    /**
     * 内容布局入口，填充到CoordinatorLayout中
     *
     * @return 布局Id
     */
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void initView() {
    }


    private void initToolBar(Toolbar toolbar) {
        //去除默认内间距
        toolbar.setContentInsetsRelative(0, 0);
        toolbar.hideOverflowMenu();
        int customLayoutId = customTitleLayout();
        // Any positive id selects the custom layout, and the default -1 falls through to
        // toolbar_def. The title fields are initialized only in that default case, so initTitle
        // changes nothing when a custom layout is used.
        if (customLayoutId > 0) {
            getLayoutInflater().inflate(customLayoutId, toolbar);
            customTitleListener(toolbar);
        } else {
            getLayoutInflater().inflate(R.layout.toolbar_def, toolbar);
            initTitleView(toolbar);
        }
    }

    /**
     * 自定义TitleLayout布局文件(使用之后默认标题栏的初始化标题等操作均不生效)
     *
     * @return 带自定义ToolBar的布局ID
     */
    public int customTitleLayout() {
        return -1;
    }

    /**
     * 自定义Title布局需要的响应事件
     *
     * @param toolbar 自定义Toolbar
     */
    public void customTitleListener(Toolbar toolbar) {

    }

    /**
     * 获取toolBar
     *
     * @return ToolBar
     */
    @Override
    public Toolbar getTitleBar() {
        return mToolbar;
    }

    /**
     * 改变toolbar颜色
     *
     * @param color 颜色值
     */
    public void changeBackColor(int color) {
        // Looks up rl_toolbar inside the toolbar on each call, so that id must exist in whichever
        // title layout was inflated.
        mRlToolBar = (RelativeLayout) getTitleBar().findViewById(R.id.rl_toolbar);
        mRlToolBar.setBackgroundColor(color);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView(Toolbar toolbar) {
        // The lookups go through the activity, which finds these views because the toolbar is
        // already part of the content view.
        mImbTitleLeft = (ImageButton) findViewById(R.id.imb_title_left);
        mImbTitleLeft.setOnClickListener(mTitleClickListener);

        mTvTitleLabel = (TextView) findViewById(R.id.tv_title_label);

        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mTvTitleRight.setOnClickListener(mTitleClickListener);

        mImbTitleRight = (ImageButton) findViewById(R.id.imb_title_right);
        mImbTitleRight.setOnClickListener(mTitleClickListener);
    }

    //标题栏点击
    public View.OnClickListener mTitleClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Delegates by view id, so a subclass can override initTitleListenr to handle the
            // right-hand title views.
            initTitleListenr(v.getId());
        }
    };

    public void initTitleListenr(int id) {
        switch (id) {
            case R.id.imb_title_left:
                // Only the left button acts here, by closing the activity; the right text and
                // right image have no action unless a subclass adds one.
                this.finish();
                break;
            case R.id.tv_title_right:
                break;
            case R.id.imb_title_right:
                break;
            default:
                break;
        }
    }

    public void initTitle(String title) {
        // Shorthand that shows the back button and the centre title, with no right text and no
        // right image.
        initTitle(true, title, null, 0);
    }

    public void initTitle(boolean isLeft, String title, String textRight) {
        initTitle(isLeft, title, textRight, 0);
    }

    public void initTitle(boolean isLeft, String title, int imgRes) {
        initTitle(isLeft, title, null, imgRes);
    }

    /**
     * @param isLeft     是否显示返回键
     * @param title      是否显示标题 为空则不显示
     * @param textRight  是否显示右边title
     * @param drawableId 是否显示图片 为0代表隐藏
     */
    private void initTitle(boolean isLeft, String title, String textRight, int drawableId) {
        // All four default title views must be present; if any is null, as after a custom title
        // layout, the call does nothing.
        if (mImbTitleLeft != null && mTvTitleLabel != null && mTvTitleRight != null
                && mImbTitleRight != null) {
            if (isLeft) {
                mImbTitleLeft.setVisibility(View.VISIBLE);
            } else {
                mImbTitleLeft.setVisibility(View.GONE);
            }
            // 中间标题
            if (!StringUtils.isEmpty(title)) {
                // A non-empty title shows the label; a title StringUtils.isEmpty accepts clears
                // the text and hides the label with GONE, so it takes no space.
                mTvTitleLabel.setText(title);
                mTvTitleLabel.setVisibility(View.VISIBLE);
            } else {
                mTvTitleLabel.setText("");
                mTvTitleLabel.setVisibility(View.GONE);
            }
            // 右边文字标题
            if (!StringUtils.isEmpty(textRight)) {
                mTvTitleRight.setText(textRight);
                mTvTitleRight.setVisibility(View.VISIBLE);
            } else {
                mTvTitleRight.setText("");
                mTvTitleRight.setVisibility(View.GONE);
            }

            // 右边图片
            if (drawableId != 0) {
                // A drawableId of 0 hides the right button; for example, initTitle(true, "A",
                // someIcon) shows it with that image.
                mImbTitleRight.setVisibility(View.VISIBLE);
                mImbTitleRight.setImageResource(drawableId);
            } else {
                mImbTitleRight.setVisibility(View.GONE);
            }
        }
    }

    public void hideToolbar() {
        // The null check covers calls made before initToolbar has assigned the toolbar.
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }

    }

}
