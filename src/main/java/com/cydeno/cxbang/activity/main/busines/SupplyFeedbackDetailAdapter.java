/*
 * Adapts a list of supply feedback detail records to a ListView. getView inflates a row only when
 * no recycled view is offered, keeps a ViewHolder in the row's tag, and on every call refills that
 * holder from the record at the position. The holder's views are bound by ButterKnife from its
 * annotations. updateView sets three texts and chooses the status button's background color from
 * the status text.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.model.entity.SupplyFeedbackDetails;

import java.util.List;

public class SupplyFeedbackDetailAdapter extends BaseAdapter {
    private Context mContext = null;
    /**
     * Only the reference is stored, so changes the caller makes to this list show after
     * notifyDataSetChanged. getCount, getItem and getView all read it, so it must not be null.
     */
    private List<SupplyFeedbackDetails> mSupplyFeedbackDetailses;

    public SupplyFeedbackDetailAdapter(Context context, List<SupplyFeedbackDetails> supplyFeedbackDetailses) {
        mContext = context;
        mSupplyFeedbackDetailses = supplyFeedbackDetailses;
    }

    @Override
    public int getCount() {
        return mSupplyFeedbackDetailses.size();
    }

    @Override
    public Object getItem(int position) {
        return mSupplyFeedbackDetailses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_supply_feedback_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set when it was inflated, so this cast holds as
            // long as only this adapter fills these rows.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.updateView(mContext, mSupplyFeedbackDetailses.get(position));
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.image_item_supply_feedback_detail)
        ImageView mImageItemSupplyFeedbackDetail;
        @Bind(R.id.tv_item_supply_feedback_detail_marketName)
        TextView mTvItemSupplyFeedbackDetailMarketName;
        @Bind(R.id.tv_item_supply_feedback_detail_manager)
        TextView mTvItemSupplyFeedbackDetailManager;
        @Bind(R.id.tv_item_supply_feedback_detail_status)
        Button mTvItemSupplyFeedbackDetailStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void updateView(Context context, SupplyFeedbackDetails supplyFeedbackDetails) {
            mTvItemSupplyFeedbackDetailMarketName.setText(supplyFeedbackDetails.getMarketName());
            mTvItemSupplyFeedbackDetailManager.setText(supplyFeedbackDetails.getManager());
            mTvItemSupplyFeedbackDetailStatus.setText(supplyFeedbackDetails.getFeedbackStatus());

            // With the constant on the left, a null status does not throw here. A status equal to
            // the fixed text gets color_b3b3b3, and any other value, null included, gets
            // color_8dcefe.
            if ("未反馈".equals(supplyFeedbackDetails.getFeedbackStatus())) {
                mTvItemSupplyFeedbackDetailStatus.setBackgroundColor(context.getResources().getColor(R.color.color_b3b3b3));
            } else {
                mTvItemSupplyFeedbackDetailStatus.setBackgroundColor(context.getResources().getColor(R.color.color_8dcefe));
            }
        }
    }
}
