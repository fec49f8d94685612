/*
 * List adapter base whose rows all allow swiping unless a subclass overrides the per-position
 * check.
 */
package com.cydeno.cxbang.activity.main.customer.list;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {
    public boolean getSwipEnableByPosition(int position){
        return true;
    }
}
