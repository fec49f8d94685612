/*
 * Contract for a row holder that fills its view from an item list and a position, and returns that
 * view.
 */
package com.cydeno.cxbang.activity.main.customer.list;

import android.view.View;

import java.util.List;

/**
 * 功能：Viewholder 设计
 */
public interface ViewHolder<T> {
    public void setContent(View convertView,List<T> data,int position);
    public View getConvertView();

}
