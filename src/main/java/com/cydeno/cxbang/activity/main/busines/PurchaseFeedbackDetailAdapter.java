/*
 * Supplies one list row per purchase feedback entry, showing its province, manager and feedback
 * status. getView inflates a row only when no recycled view is offered, stores a ViewHolder in the
 * row's tag, and on later calls reuses that holder, so binding happens once per row view;
 * updateView then fills the fields for the current position.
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
import com.cydeno.cxbang.model.entity.PurchaseFeedbackDetails;

import java.util.List;

public class PurchaseFeedbackDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<PurchaseFeedbackDetails> mPurchaseFeedbackDetailses;
    /**
     * The list reference is stored as given, and every count and item lookup reads it directly, so
     * it must be non-null.
     */
    public PurchaseFeedbackDetailAdapter(Context context, List<PurchaseFeedbackDetails> purchaseFeedbackDetailses) {
        mContext = context;
        mPurchaseFeedbackDetailses = purchaseFeedbackDetailses;
    }
    @Override
    public int getCount() {
        return mPurchaseFeedbackDetailses.size();
    }
    @Override
    public Object getItem(int position) {
        return mPurchaseFeedbackDetailses.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying an
        // entry.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PurchaseFeedbackDetailAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_feedback_detail, parent, false);
            holder = new PurchaseFeedbackDetailAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag set above, so no new binding is
            // needed.
            holder = (PurchaseFeedbackDetailAdapter.ViewHolder) convertView.getTag();
        }
        holder.updateView(mContext, mPurchaseFeedbackDetailses.get(position));
        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.image_item_purchase_feedback_detail)
        ImageView mImageItemPurchaseFeedbackDetail;
        @Bind(R.id.tv_item_purchase_feedback_detail_province)
        TextView mTvItemPurchaseFeedbackDetailProvince;
        @Bind(R.id.tv_item_purchase_feedback_detail_manager)
        TextView mTvItemPurchaseFeedbackDetailManager;
        @Bind(R.id.tv_item_purchase_feedback_detail_status)
        Button mTvItemPurchaseFeedbackDetailStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        public void updateView(Context context, PurchaseFeedbackDetails feedbackDetails) {
            mTvItemPurchaseFeedbackDetailProvince.setText(feedbackDetails.getProvince());
            mTvItemPurchaseFeedbackDetailManager.setText(feedbackDetails.getManager());
            mTvItemPurchaseFeedbackDetailStatus.setText(feedbackDetails.getFeedbackStatus());
            // The literal comes first so a null status takes the else branch instead of throwing;
            // only an exact match gets the b3b3b3 colour, and any other status gets the 8dcefe
            // colour.
            if ("未反馈".equals(feedbackDetails.getFeedbackStatus())) {
                mTvItemPurchaseFeedbackDetailStatus.setBackgroundColor(context.getResources().getColor(R.color.color_b3b3b3));
            } else {
                mTvItemPurchaseFeedbackDetailStatus.setBackgroundColor(context.getResources().getColor(R.color.color_8dcefe));
            }
        }
    }
}
