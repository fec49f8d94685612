/*
 * Shows a list of markets, each as a name with a checkbox, where the entry at position 0 is a
 * select-all switch for the rest. Rows are reused through a ViewHolder kept in each view's tag.
 * Each bind fills the row from the entity at its position and sends checkbox clicks to singAll,
 * which rewrites status flags in the shared list and redraws. Callers read the selection through
 * getCheckMarketEntitis, which returns that same list.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.model.entity.MarketsEntity;

import java.util.List;

/**
 * 市场列表
 */
public class MarketAdapter extends BaseAdapter {
    private List<MarketsEntity> marketsEntities;
    private Context mContext;

    public MarketAdapter(Context context, List<MarketsEntity> marketsEntities) {
        this.mContext = context;
        this.marketsEntities = marketsEntities;
    }

    @Override
    public int getCount() {
        return marketsEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return marketsEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is given; otherwise the holder stored in
        // its tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_market_all_root, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setView(mContext, position, convertView);

        return convertView;
    }


    class ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.checkbox)
        CheckBox mCheckbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setView(Context cxt, final int position, final View view) {

            final MarketsEntity marketsEntity = marketsEntities.get(position);
            mTvName.setText(marketsEntity.getMarketName());

            // A null status shows as unchecked.
            mCheckbox.setChecked(marketsEntity.getStatus() == null ? false : marketsEntity.getStatus());

            // The listener is replaced on every bind, so a recycled row always toggles its current
            // position.
            mCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    singAll(position);
                }
            });

            if (marketsEntity.getStatus() == null || !marketsEntity.getStatus()) {
                mTvName.setTextColor(cxt.getResources().getColor(R.color.black));
            }


        }
    }


    private int oneIndex = -1;

    public List<MarketsEntity> getCheckMarketEntitis() {
        return marketsEntities;
    }

    public void singAll(int position) {
        // Old state of the clicked entry, with null counted as false; each branch below sets new
        // states from it.
        Boolean isCheck = marketsEntities.get(position).getStatus() == null ? false : marketsEntities.get(position).getStatus();

        if (position == 0) {

            for (MarketsEntity marketsEntity : marketsEntities) {
                marketsEntity.setStatus(!isCheck);
            }

        } else {

            marketsEntities.get(position).setStatus(!isCheck);

            // Unchecking any market also unchecks the select-all entry at 0.
            if (isCheck) {
                marketsEntities.get(0).setStatus(isCheck ? false : true);

            } else {

                //其余的是否都是选中的，如果都是选中的则单击也选中
                boolean isCheckAll = true;
                // Otherwise entry 0 is checked only if entries 1 to size-1 are all checked now;
                // with [all, A=true, B=false], clicking B sets B true, the loop finds none
                // unchecked, and entry 0 becomes true.
                for (int i = 1; i < marketsEntities.size(); i++) {

                    if (marketsEntities.get(i).getStatus() == null || !marketsEntities.get(i).getStatus()) {
                        isCheckAll = false;
                    }
                }
                marketsEntities.get(0).setStatus(isCheckAll);
            }

        }


        notifyDataSetChanged();
    }
}
