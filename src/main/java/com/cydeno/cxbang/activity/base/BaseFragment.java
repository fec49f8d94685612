/*
 * Keeps a typed reference to the host activity when that activity is a BaseAct, so subclasses can
 * use its members without casting.
 */
package com.cydeno.cxbang.activity.base;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Fragment基类，baseAct为宿主Activity（在onAttach中设置，onCreate里即可使用）
 */
public class BaseFragment extends Fragment {

    protected BaseAct baseAct;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves baseAct null, so subclasses must be able to cope with a null
        // value.
        if (context instanceof BaseAct) {
            baseAct = (BaseAct) context;
        }
    }
}
