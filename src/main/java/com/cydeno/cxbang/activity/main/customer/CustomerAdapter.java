/*
 * Backs a ListView of recently visited customers. Each row shows the customer's name, and tapping
 * the row opens CustomerDetailActivity with that customer's id. The list passed to the constructor
 * is kept as is, not copied. The context is kept so that click handlers can start the detail
 * screen.
 */
package com.cydeno.cxbang.activity.main.customer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerDetailActivity;
import com.cydeno.cxbang.model.entity.VisitCustomersEntity;
import com.cydeno.cxbang.utils.IntentTool;

import java.util.List;

/**
 * 最近拜访的客户：显示客户名称，点击进入客户详情
 */
public class CustomerAdapter extends BaseAdapter {

    /**
     * Used to build the Intent and to start the detail activity from a row click.
     */
    private Context ct;
    private List<VisitCustomersEntity> data;
    private LayoutInflater inflater;

    public CustomerAdapter(Context ct, List<VisitCustomersEntity> data, LayoutInflater inflater) {
        this.ct = ct;
        this.data = data;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the adapter can be created before data arrives.
        return data != null ? data.size() : 0;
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
        // A recycled row view is reused; a new one is inflated only when none is offered.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_customer_list, parent, false);
        }
        // Declared final so the anonymous click listener can capture the row's own entity.
        final VisitCustomersEntity entity = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(entity.getName());
        // A new listener is set on every bind, so a recycled view opens the customer now shown in
        // it and not the one it showed before.
        convertView.findViewById(R.id.ll_item_customer_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ct, CustomerDetailActivity.class);
                // The customer id is passed under the key "CUSTOMERID", which the detail screen
                // must read with the same key.
                intent.putExtra("CUSTOMERID", entity.getCustomerId());
                IntentTool.startActivity(ct, intent);
            }
        });
        return convertView;
    }
}
