/*
 * Shows SortModel rows, expected to be already sorted by sort letter, and puts the letter header
 * only above the first row of each group. A group is identified by the first character of its sort
 * letters. For each row it builds, the header check scans the list from the start.
 */
package com.cydeno.cxbang.widget.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydeno.cxbang.R;

import java.util.List;

/**
 * 按首字母分组的列表：每组第一项上方显示该组的字母
 */
public class SortAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<SortModel> list;

    public SortAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 该位置数据的id
     */
    public int getDataId(int position) {
        return list.get(position).Id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Rows are recycled through the ViewHolder kept in the tag, so the code below must set
            // both the header's visibility and the texts, or a reused row keeps the old header.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_list, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) view.findViewById(R.id.tv_catalog);
            holder.tvName = (TextView) view.findViewById(R.id.tv_sort_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SortModel model = list.get(position);
        // 该组的第一项显示字母
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(model.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(model.getName());
        return view;
    }

    /**
     * 该位置所在组的字母（char值）
     */
    public int getSectionForPosition(int position) {
        // Returns the first character as an int, e.g. 65 for "A" and 35 for "#"; an empty
        // sort-letter string throws.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 首字母为section的第一项的位置，没有则为-1
     */
    public int getPositionForSection(int section) {
        // A linear scan, so the first matching row wins; letters are upper-cased before the
        // comparison.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
    }
}
