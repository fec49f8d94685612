/*
 * Lets the user close an activity by dragging its content rightward from the left screen edge.
 * attachToActivity moves the window's decor content into this frame. A ViewDragHelper, fed by the
 * two touch handlers, moves that content, and computeScroll animates the settle after release.
 * When the content reaches the full width, the activity finishes with no transition animation.
 */
package com.cydeno.cxbang.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 从屏幕左边缘向右滑动关闭Activity：attachToActivity把窗口内容包进本布局
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * 松手时超过宽度的这一比例就关闭
     */
    private static final float FINISH_RATIO = 0.3f;

    private Activity mActivity;
    private View mContentView;
    private final ViewDragHelper mDragHelper;

    public SwipeBackLayout(Context context) {
        super(context);
        // Sensitivity 1.0 keeps the helper's default touch slop. Only left-edge touches are
        // tracked, and tryCaptureView also requires them.
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // The decor's first child must be detached before it is added here, because a view can
        // have only one parent; this frame is then added to the decor in its place.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming, so the helper sees the whole drag.
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between 0 and the full width, so it can slide only rightward and
            // only until it is fully off screen.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // 内容完全滑出后关闭
            if (left >= getWidth() && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any positive horizontal velocity, or a release past 30% of the width, slides the
            // content out. Example: with a width of 1080, a release at left 400 (over 324) settles
            // at 1080, while a release at 200 returns to 0.
            int finalLeft = (xvel > 0 || releasedChild.getLeft() > getWidth() * FINISH_RATIO) ? getWidth() : 0;
            mDragHelper.settleCapturedViewAt(finalLeft, 0);
            invalidate();
        }
    }
}
