/*
 * Feeds a list of purchase business entries to an Android list view, one inflated row per entry.
 * getView builds a row the first time, keeps its bound widgets in a ViewHolder stored as the
 * view's tag, and reuses that holder when a row is recycled. Then it copies the entry's fields
 * into the widgets.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;

import java.util.List;

public class BusinessAdapter extends BaseAdapter {

    /**
     * The caller's list itself is kept, not a copy. Later changes to it show up in getCount and
     * getView, and a null list fails on the first getCount call.
     */
    private List<PurchaseBusinessEntity> mSupplyBusinessEntities = null;

    /**
     * This context is used only to get a LayoutInflater for new rows.
     */
    private Context mConetxt;

    public BusinessAdapter(Context conetxt, List<PurchaseBusinessEntity> supplyBusinessEntities) {
        mConetxt = conetxt;
        this.mSupplyBusinessEntities = supplyBusinessEntities;
    }

    @Override public int getCount() {
        return mSupplyBusinessEntities.size();
    }

    @Override public Object getItem(int position) {
        return mSupplyBusinessEntities.get(position);
    }

    /**
     * The position is the id, so ids shift whenever entries are inserted or removed.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. The layout is inflated with parent
        // but attachToRoot false, so it picks up the parent's layout params and leaves attaching
        // to the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(mConetxt).inflate(R.layout.item_business, parent, false);
            holder = new ViewHolder(convertView);
            // Storing the holder as the tag is what lets the else branch find it again when this
            // row comes back.
            convertView.setTag(holder);
        } else {
            // A recycled row still shows the previous entry, so every widget below is overwritten.
            // The image flag sets visibility in both branches for this reason.
            holder = (ViewHolder) convertView.getTag();
        }
        PurchaseBusinessEntity supplyBusinessEntity = mSupplyBusinessEntities.get(position);
        holder.mTvItemBusinessProductName.setText(supplyBusinessEntity.getProductName());
        // The flag is checked for null first so a missing flag does not fail while unboxing. A
        // flag of 0 shows the image marker; 1, null or any other value hides it with GONE.
        if (supplyBusinessEntity.getImgFlag() != null && supplyBusinessEntity.getImgFlag() == 0) {
            holder.mTvItemBusinessHasImage.setVisibility(View.VISIBLE);
        } else {
            holder.mTvItemBusinessHasImage.setVisibility(View.GONE);
        }
        holder.mTvItemBusinessPrice.setText(supplyBusinessEntity.getPrice());
        holder.mTvItemBusinessUnit.setText(supplyBusinessEntity.getPriceUnitName());
        holder.mTvItemBusinessDescription.setText(supplyBusinessEntity.getDescription());
        holder.mTvItemBusinessProductPlace.setText(supplyBusinessEntity.getProductPlace());
        holder.mTvItemBusinessCreateTime.setText(supplyBusinessEntity.getCreateTime());
        // A numeric count is turned into text, so 3 shows as "3". Passed as an int, it would go to
        // setText(int), which reads the number as a string resource id.
        holder.mTvItemBusinessChatNum.setText(String.valueOf(supplyBusinessEntity.getChatNum()));
        return convertView;
    }

    /**
     * Holds the widgets of one row so that a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {

        @Bind(R.id.tv_item_business_product_name) TextView mTvItemBusinessProductName;

        @Bind(R.id.tv_item_business_has_image) ImageView mTvItemBusinessHasImage;

        @Bind(R.id.tv_item_business_unit) TextView mTvItemBusinessUnit;

        @Bind(R.id.tv_item_business_price) TextView mTvItemBusinessPrice;

        @Bind(R.id.tv_item_business_description) TextView mTvItemBusinessDescription;

        @Bind(R.id.tv_item_business_product_place) TextView mTvItemBusinessProductPlace;

        @Bind(R.id.tv_item_business_create_time) TextView mTvItemBusinessCreateTime;

        @Bind(R.id.image_item_business_news) ImageView mImageItemBusinessNews;

        @Bind(R.id.tv_item_business_chat_num) TextView mTvItemBusinessChatNum;

        @Bind(R.id.tv_item_business_view_details) TextView mTvItemBusinessViewDetails;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
