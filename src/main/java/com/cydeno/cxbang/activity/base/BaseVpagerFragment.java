/*
 * Calls lazyLoad only when the page is both visible to the user and has a view. Visibility hints
 * and view creation can arrive in either order, so each path checks the other's condition.
 */
package com.cydeno.cxbang.activity.base;

import android.os.Bundle;
import android.view.View;

/**
 * ViewPager中的Fragment基类：页面可见且视图已创建时调用lazyLoad（每次切换到该页都会调用）
 */
public abstract class BaseVpagerFragment extends BaseFragment {

    /**
     * 视图是否已创建
     */
    private boolean isPrepared;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onViewCreated is skipped here; onViewCreated then reads
        // getUserVisibleHint and does the load itself.
        if (isVisibleToUser && isPrepared) {
            lazyLoad();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so a page whose view is rebuilt loads again only after its new
        // view exists.
        isPrepared = false;
        super.onDestroyView();
    }

    /**
     * 页面可见时加载
     */
    protected abstract void lazyLoad();
}
