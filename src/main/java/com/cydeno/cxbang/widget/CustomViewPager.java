/*
 * ViewPager whose swipe paging can be switched off with setSlideable, while setCurrentItem keeps
 * working.
 */
package com.cydeno.cxbang.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势滑动的ViewPager，禁止时只能通过setCurrentItem切换页面
 */
public class CustomViewPager extends ViewPager {

    private boolean slideable = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When paging is disabled, both handlers return false without calling the parent, so the
        // pager neither steals nor consumes touches.
        return slideable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slideable && super.onTouchEvent(ev);
    }
}
