/*
 * Supplies rows of feedback entries to a list view from a list owned by the caller. The adapter
 * keeps a reference to that list, so later changes the caller makes to it are what getCount and
 * getView read. getView inflates item_feedback_detail only when no recycled row is offered, caches
 * the holder in the row's tag, and then fills in text from the FeedbackEntity. It also shows up to
 * four attribute name/value slots and hides any slot that has no attribute.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.model.entity.FeedbackAttributesEntity;
import com.cydeno.cxbang.model.entity.FeedbackEntity;

import java.util.List;

public class FeedbackDetailAdapter extends BaseAdapter {

    /**
     * mConetxt is used only to obtain a LayoutInflater. mFeedbackEntities is the caller's list and
     * is read on every call.
     */
    private Context mConetxt = null;
    private List<FeedbackEntity> mFeedbackEntities = null;

    /**
     * feedbackEntities must not be null, because getCount and getView call methods on it without
     * checking.
     */
    public FeedbackDetailAdapter(Context context,
                                 List<FeedbackEntity> feedbackEntities) {
        mConetxt = context;
        mFeedbackEntities = feedbackEntities;
    }

    @Override
    public int getCount() {
        // The row count follows the list size at the moment the list view asks for it.
        return mFeedbackEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return mFeedbackEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means the list view has no row to recycle. Only in that case is the
        // layout inflated and bound.
        if (convertView == null) {
            convertView = LayoutInflater.from(mConetxt).inflate(
                    R.layout.item_feedback_detail, parent, false);
            holder = new ViewHolder(convertView);
            // The tag stores the holder so that the else branch can reuse it when this row is
            // recycled, without looking up its views again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field that is set below is set on every call, because a recycled row still shows
        // text from the entry it displayed before.
        FeedbackEntity entity = mFeedbackEntities.get(position);
        holder.mTvItemFeedbackUserName.setText(entity.getUserName());
        holder.mTvItemFeedbackMarketName.setText(entity.getMarketName());
        holder.mTvItemFeedbackFeedbackTime.setText(entity.getFeedbackTime());
        holder.mTvItemFeedbackQuantity.setText(entity.getQuantity() + entity.getQuantityUnit());
        holder.mTvItemFeedbackPriceUnit.setText(entity.getPriceUnit());
        holder.mTvItemFeedbackSaleStyle.setText(entity.getSaleStyle());
        // Slot N is filled only when the list has more than N-1 entries. For example, with two
        // attributes, slots 1 and 2 become VISIBLE and slots 3 and 4 become GONE. With a null or
        // empty list, all four slots are GONE, and any attributes after the fourth are not shown.
        List<FeedbackAttributesEntity> FeedbackAttributesEntityList = entity.getAttributes();
        if (FeedbackAttributesEntityList != null && FeedbackAttributesEntityList.size() > 0) {
            holder.mTvItemFeedbackAttr1.setText(FeedbackAttributesEntityList.get(0).getName());
            holder.mTvItemFeedbackValue1.setText(FeedbackAttributesEntityList.get(0).getValue());
            holder.mLayItemFeedbackAttr1.setVisibility(View.VISIBLE);
        } else {
            // Setting GONE explicitly is needed because a recycled row may still be VISIBLE from a
            // previous entry that had this attribute.
            holder.mLayItemFeedbackAttr1.setVisibility(View.GONE);
        }
        if (FeedbackAttributesEntityList != null && FeedbackAttributesEntityList.size() > 1) {
            holder.mTvItemFeedbackAttr2.setText(FeedbackAttributesEntityList.get(1).getName());
            holder.mTvItemFeedbackValue2.setText(FeedbackAttributesEntityList.get(1).getValue());
            holder.mLayItemFeedbackAttr2.setVisibility(View.VISIBLE);
        } else {
            holder.mLayItemFeedbackAttr2.setVisibility(View.GONE);
        }
        if (FeedbackAttributesEntityList != null && FeedbackAttributesEntityList.size() > 2) {
            holder.mTvItemFeedbackAttr3.setText(FeedbackAttributesEntityList.get(2).getName());
            holder.mTvItemFeedbackValue3.setText(FeedbackAttributesEntityList.get(2).getValue());
            holder.mLayItemFeedbackAttr3.setVisibility(View.VISIBLE);
        } else {
            holder.mLayItemFeedbackAttr3.setVisibility(View.GONE);
        }
        if (FeedbackAttributesEntityList != null && FeedbackAttributesEntityList.size() > 3) {
            holder.mTvItemFeedbackAttr4.setText(FeedbackAttributesEntityList.get(3).getName());
            holder.mTvItemFeedbackValue4.setText(FeedbackAttributesEntityList.get(3).getValue());
            holder.mLayItemFeedbackAttr4.setVisibility(View.VISIBLE);
        } else {
            holder.mLayItemFeedbackAttr4.setVisibility(View.GONE);
        }
        // The description is set after the attribute slots, and the filled row is returned for the
        // list view to display.
        holder.mTvItemFeedbackDiseaseDescription.setText(entity.getDiseaseDescription());
        return convertView;
    }

    /**
     * 查看Holder
     */
    static class ViewHolder {
        @Bind(R.id.image_item_feedback_feedback)
        ImageView mImageItemFeedbackFeedback;
        @Bind(R.id.tv_item_feedback_user_name)
        TextView mTvItemFeedbackUserName;
        @Bind(R.id.tv_item_feedback_market_name)
        TextView mTvItemFeedbackMarketName;
        @Bind(R.id.tv_item_feedback_feedback_time)
        TextView mTvItemFeedbackFeedbackTime;
        @Bind(R.id.tv_item_feedback_quantity_arrt)
        TextView mTvItemFeedbackQuantityArrt;
        @Bind(R.id.tv_item_feedback_quantity)
        TextView mTvItemFeedbackQuantity;
        @Bind(R.id.tv_item_feedback_price)
        TextView mTvItemFeedbackPrice;
        @Bind(R.id.tv_item_feedback_price_unit)
        TextView mTvItemFeedbackPriceUnit;
        @Bind(R.id.tv_item_feedback_sale_style_attr)
        TextView mTvItemFeedbackSaleStyleAttr;
        @Bind(R.id.tv_item_feedback_sale_style)
        TextView mTvItemFeedbackSaleStyle;
        @Bind(R.id.tv_item_feedback_attr_1)
        TextView mTvItemFeedbackAttr1;
        @Bind(R.id.tv_item_feedback_value_1)
        TextView mTvItemFeedbackValue1;
        @Bind(R.id.lay_item_feedback_attr_1)
        RelativeLayout mLayItemFeedbackAttr1;
        @Bind(R.id.tv_item_feedback_attr_2)
        TextView mTvItemFeedbackAttr2;
        @Bind(R.id.tv_item_feedback_value_2)
        TextView mTvItemFeedbackValue2;
        @Bind(R.id.lay_item_feedback_attr_2)
        RelativeLayout mLayItemFeedbackAttr2;
        @Bind(R.id.tv_item_feedback_attr_3)
        TextView mTvItemFeedbackAttr3;
        @Bind(R.id.tv_item_feedback_value_3)
        TextView mTvItemFeedbackValue3;
        @Bind(R.id.lay_item_feedback_attr_3)
        RelativeLayout mLayItemFeedbackAttr3;
        @Bind(R.id.tv_item_feedback_attr_4)
        TextView mTvItemFeedbackAttr4;
        @Bind(R.id.tv_item_feedback_value_4)
        TextView mTvItemFeedbackValue4;
        @Bind(R.id.lay_item_feedback_attr_4)
        RelativeLayout mLayItemFeedbackAttr4;
        @Bind(R.id.tv_item_feedback_disease_description)
        TextView mTvItemFeedbackDiseaseDescription;

        /**
         * Binding happens once, when the holder is created for a newly inflated row. Recycled rows
         * reuse the holder from the tag and do not bind again.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
