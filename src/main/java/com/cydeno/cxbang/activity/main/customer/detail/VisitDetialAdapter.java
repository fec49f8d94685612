/*
 * Shows a customer's visit records in a list. Each record has a visit time, the person who
 * visited, the visit content and the advice given. Data is replaced as a whole through setData,
 * which also refreshes the list. The layout inflater passed in is also used for its context, to
 * load the formatted strings.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.model.entity.VisitDetailsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情的拜访记录：拜访时间、拜访人、拜访内容和意见建议
 */
public class VisitDetialAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Starts as an empty list, so getCount and getView work before setData is first called.
     */
    private List<VisitDetailsEntity> data = new ArrayList<>();

    public VisitDetialAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * null按空列表处理
     */
    public void setData(List<VisitDetailsEntity> data) {
        // Replacing null with a new empty list keeps the rule that data is never null.
        this.data = data != null ? data : new ArrayList<VisitDetailsEntity>();
        // Without this call, a list already on screen would go on showing the old rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row view is inflated only when there is no recycled one to reuse.
            convertView = inflater.inflate(R.layout.item_visit_detail, parent, false);
        }
        VisitDetailsEntity entity = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_visit_time)).setText(entity.getVisitTime());
        ((TextView) convertView.findViewById(R.id.tv_visit_name)).setText(entity.getRealName());
        ((TextView) convertView.findViewById(R.id.tv_visit_content)).setText(
                inflater.getContext().getString(R.string.visit_content, entity.getVisitContent()));
        ((TextView) convertView.findViewById(R.id.tv_visit_advise)).setText(
                inflater.getContext().getString(R.string.visit_advise, entity.getAdvise()));
        return convertView;
    }
}
