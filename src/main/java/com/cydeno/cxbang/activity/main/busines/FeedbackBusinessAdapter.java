/*
 * Shows feedback entries in an Android list, one row per entry, and adds a variable number of
 * attribute lines to each row. getView inflates a row or reuses a recycled one through the
 * ViewHolder kept in its tag. It then hands the entry to ViewHolder.setView. setView fills the
 * fixed text fields, empties the attribute container and adds one inflated line per attribute,
 * built by ViewHolder.getView.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.model.entity.FeedbackAttributesEntity;
import com.cydeno.cxbang.model.entity.FeedbackEntity;

import java.util.List;

public class FeedbackBusinessAdapter extends BaseAdapter {

    /**
     * The list is kept by reference, so the caller's later changes show through. A null list fails
     * on the first getCount.
     */
    private List<FeedbackEntity> mFeedbackEntities = null;

    /**
     * Used to inflate row layouts, and passed on to setView for the attribute lines.
     */
    private Context mConetxt;

    public FeedbackBusinessAdapter(Context conetxt, List<FeedbackEntity> feedbackEntities) {
        mConetxt = conetxt;
        this.mFeedbackEntities = feedbackEntities;
    }

    @Override public int getCount() {
        return mFeedbackEntities.size();
    }

    @Override public Object getItem(int position) {
        return mFeedbackEntities.get(position);
    }

    /**
     * Ids are positions, so they are not stable when the list changes.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mConetxt).inflate(R.layout.item_feedback_business, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The context goes along with the entry because setView inflates new attribute lines on
        // every call.
        holder.setView(mConetxt, mFeedbackEntities.get(position));
        return convertView;
    }

    /**
     * Caches a row's widgets and rebuilds the attribute lines from whichever entry it is given, so
     * a recycled row can show a different entry.
     */
    static class ViewHolder {

        @Bind(R.id.image_item_feedback_feedback) ImageView mImageItemFeedbackFeedback;

        @Bind(R.id.tv_item_feedback_user_name) TextView mTvItemFeedbackUserName;

        @Bind(R.id.tv_item_feedback_market_name) TextView mTvItemFeedbackMarketName;

        @Bind(R.id.tv_item_feedback_feedback_time) TextView mTvItemFeedbackFeedbackTime;

        @Bind(R.id.tv_item_feedback_quantity_arrt) TextView mTvItemFeedbackQuantityArrt;

        @Bind(R.id.tv_item_feedback_quantity) TextView mTvItemFeedbackQuantity;

        @Bind(R.id.tv_item_feedback_price) TextView mTvItemFeedbackPrice;

        @Bind(R.id.tv_item_feedback_price_unit) TextView mTvItemFeedbackPriceUnit;

        @Bind(R.id.tv_item_feedback_sale_style_attr) TextView mTvItemFeedbackSaleStyleAttr;

        @Bind(R.id.tv_item_feedback_sale_style) TextView mTvItemFeedbackSaleStyle;

        @Bind(R.id.lay_item_feedback_attr) LinearLayout mLayItemFeedbackAttr;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Every text field is rewritten on each call, so nothing from a recycled row's earlier
         * entry remains. The quantity attribute label is bound but not written here.
         */
        public void setView(Context context,FeedbackEntity feedbackEntity){
            mTvItemFeedbackUserName.setText(feedbackEntity.getUserName());
            mTvItemFeedbackMarketName.setText(feedbackEntity.getMarketName());
            mTvItemFeedbackFeedbackTime.setText(feedbackEntity.getFeedbackTime());
            // Quantity and unit are joined with no separator; a quantity of 5 and a unit of "kg"
            // give "5kg".
            mTvItemFeedbackQuantity.setText(feedbackEntity.getQuantity() + feedbackEntity.getQuantityUnit());
            // A numeric price is converted to text first, so it is not passed to setText(int) as a
            // resource id.
            mTvItemFeedbackPrice.setText(String.valueOf(feedbackEntity.getPrice()));
            mTvItemFeedbackPriceUnit.setText(feedbackEntity.getPriceUnit());
            mTvItemFeedbackSaleStyle.setText(feedbackEntity.getSaleStyle());
            List<FeedbackAttributesEntity> feedbackAttributesEntityList = feedbackEntity.getAttributes();
            // Clearing comes first because recycled rows still hold the previous entry's lines.
            // Without it, lines pile up on every scroll.
            mLayItemFeedbackAttr.removeAllViews();
            // A null or empty attribute list leaves the container empty.
            if(feedbackAttributesEntityList != null && feedbackAttributesEntityList.size() > 0){
                for (FeedbackAttributesEntity feedbackAttributesEntity : feedbackAttributesEntityList){
                    mLayItemFeedbackAttr.addView(getView(context,feedbackAttributesEntity));
                }
            }
        }

        /**
         * Builds one label and value line for a single attribute. A new view is inflated on each
         * call and none is reused.
         */
        public RelativeLayout getView(Context context,FeedbackAttributesEntity feedbackAttributesEntity){
            // Inflating with a null root drops the layout_ attributes of the XML root. The line
            // then gets the default params that the LinearLayout's addView supplies.
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_feedback_attr, null);
            TextView mTvArrt = (TextView) view.findViewById(R.id.tv_item_feedback_business_attr);
            // A full-width colon is appended to the name, so "Color" shows as "Color：".
            mTvArrt.setText(feedbackAttributesEntity.getName()+"：");
            TextView mTvValue = (TextView) view.findViewById(R.id.tv_item_feedback_business_value);
            mTvValue.setText(feedbackAttributesEntity.getValue());
            return view;
        }
    }
}
