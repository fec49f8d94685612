/*
 * Lists a price-collection task's attributes, one name and value pair per row. The list given to
 * the constructor is kept by reference, so it is read from each time the view asks for a row.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.model.entity.TaskDetailsEntity;

import java.util.List;

/**
 * 采价任务详情的属性列表（名称：值），等级属性由详情页单独显示
 */
public class GatheringDetatilsAttrAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Must not be null, because getCount calls size on it without a check.
     */
    private List<TaskDetailsEntity.Attributes> attributes;

    public GatheringDetatilsAttrAdapter(Context context, List<TaskDetailsEntity.Attributes> attributes) {
        mContext = context;
        this.attributes = attributes;
    }

    @Override
    public int getCount() {
        return attributes.size();
    }

    @Override
    public Object getItem(int position) {
        return attributes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflater is looked up from the stored context each time a row view has to be
            // created.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gathering_details_attr, parent, false);
        }
        TaskDetailsEntity.Attributes attr = attributes.get(position);
        ((TextView) convertView.findViewById(R.id.tv_attr_name)).setText(attr.getName());
        ((TextView) convertView.findViewById(R.id.tv_attr_value)).setText(attr.getValue());
        return convertView;
    }
}
