/*
 * Shows an area-then-market picker as a drop-down PopupWindow and reports the choice to the
 * caller's Handler. The left list has a leading areacode "0" entry plus each item of data with an
 * empty parentid. Tapping a real area asks DataManager for that area's markets by name. The right
 * list fills only when the callback delivers a MarketsListResult, behind a placeholder first row.
 * Area picks go out as what 3 with the AreaJsonObject under "area". purchasePosition ties the
 * right list's leading row back to the chosen area, and the adapters keep their highlight in each
 * item's status.
 */
package com.cydeno.cxbang.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.common.AreaJsonObject;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;
import com.cydeno.cxbang.model.result.MarketsListResult;

import java.util.ArrayList;
import java.util.List;

public class PopWindPurchase {
    static PopupWindow popuWindow;
    static GridView gv_category;
    public static final int POPU_OPEN = 13;
    /**
     * Message code sent to the handler, with no data, when the close view is tapped.
     */
    public static final int POPU_CLOSE = 14;
    /**
     * Index of the last tapped root row, starting at 0, the synthetic "0" entry. The market list's
     * row 0 reports the area at this index, and market picks read it for the "city" name.
     */
    private int purchasePosition = 0;


    /**
     * Inflates the popup, builds the area list, wires the handlers and shows the window below show
     * before returning it. data must be non-null, and its items are shared with the adapter, which
     * rewrites their status.
     */
    public PopupWindow showPopupPurchase(Context context, List<AreaJsonObject> data, View show, final Handler handler) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_business_category, null);
        ListView lv = (ListView) view.findViewById(R.id.lv1);
        ListView lv2 = (ListView) view.findViewById(R.id.lv2);
        final ListView lv3 = (ListView) view.findViewById(R.id.lv3);
        // Only two levels are used, so the layout's third list is hidden.
        lv3.setVisibility(View.GONE);
        final List<AreaJsonObject> areaOne = new ArrayList<>();
        AreaJsonObject ajo = new AreaJsonObject();
        ajo.areaname = "全国";
        ajo.areacode = "0";
        areaOne.add(ajo);
        // status is cleared on every item of data, children included, before the items with an
        // empty parentid are taken as roots in data order.
        for (AreaJsonObject areaJsonObject : data) {
            areaJsonObject.status = false;
            if (TextUtils.isEmpty(areaJsonObject.parentid)) {

                areaOne.add(areaJsonObject);
            }
        }
        final AreaRootAdapter adapter = new AreaRootAdapter(context, areaOne);
        lv.setAdapter(adapter);
        // The market list stays empty until the first successful response; goodModelAdapter reads
        // this same list object.
        final List<MarketsEntity> marketsEntities = new ArrayList<>();
        final GoodModelAdapter goodModelAdapter = new GoodModelAdapter(context, marketsEntities);
        lv2.setAdapter(goodModelAdapter);
        final PopupWindow popuWindowCategory = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()

                                  {
                                      @Override
                                      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                          // The highlight and purchasePosition are set before
                                          // branching, since the market list's handlers read
                                          // purchasePosition later.
                                          adapter.singOne(position);
                                          purchasePosition = position;
                                          // The synthetic "0" entry, or any root with areacode
                                          // "0", is reported at once with what 3 and the popup
                                          // closes.
                                          if ("0".equals(areaOne.get(position).areacode)) {
                                              Message msg = Message.obtain();
                                              msg.what = 3;
                                              Bundle bundle = new Bundle();
                                              bundle.putSerializable("area", areaOne.get(position));
                                              msg.setData(bundle);
                                              handler.sendMessage(msg);
                                              popuWindowCategory.dismiss();

                                          } else {

                                              // The old markets are dropped before the request.
                                              // The list is only refreshed on success, and onError
                                              // leaves it as cleared.
                                              marketsEntities.clear();
                                              // Markets are requested by the root's areaname, not
                                              // its code, and the result arrives later through the
                                              // callback.
                                              DataManager.getInstance().reqGetMarkets(areaOne.get(position).areaname, new ICallbackListener() {
                                                  @Override
                                                  public void onSuccess(IEntity iEntity) {
                                                      // Only a MarketsListResult fills the list; any other
                                                      // entity type is ignored.
                                                      if (iEntity instanceof MarketsListResult) {
                                                          MarketsListResult result = (MarketsListResult) iEntity;
                                                          // The placeholder market always sits at position 0,
                                                          // which is the row the second click handler treats
                                                          // as "whole area".
                                                          MarketsEntity marketsEntity = new MarketsEntity();
                                                          marketsEntity.setMarketName("不限");
                                                          marketsEntities.add(marketsEntity);
                                                          // Response markets follow the placeholder, so the
                                                          // market at index i of the response is shown at
                                                          // position i + 1.
                                                          marketsEntities.addAll(result.getResponse());
                                                          goodModelAdapter.notifyDataSetChanged();
                                                      }
                                                  }

                                                  @Override
                                                  public void onError(int code, String errorMsg) {

                                                  }
                                              });
                                          }
                                      }
                                  }

        );

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener()

                                   {
                                       @Override
                                       public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                           // Highlights the tapped market before reporting it.
                                           goodModelAdapter.singOne(position);
                                           // Row 0 is the placeholder, so the remembered area is
                                           // sent instead with the same what 3 used for direct
                                           // area picks.
                                           if (position == 0) {
                                               Message msg = Message.obtain();
                                               msg.what = 3;
                                               Bundle bundle = new Bundle();
                                               bundle.putSerializable("area", areaOne.get(purchasePosition));
                                               msg.setData(bundle);
                                               handler.sendMessage(msg);
                                               popuWindowCategory.dismiss();
                                           } else {
                                               // A real market is sent with what=4, carrying the
                                               // market under "marketsEntity" and the chosen area's
                                               // name under "city".
                                               Message msg = Message.obtain();
                                               msg.what = 4;
                                               Bundle bundle = new Bundle();
                                               bundle.putSerializable("marketsEntity", marketsEntities.get(position));
                                               bundle.putString("city", areaOne.get(purchasePosition).areaname);
                                               msg.setData(bundle);
                                               handler.sendMessage(msg);
                                               popuWindowCategory.dismiss();
                                           }
                                       }
                                   }

        );
        // Closing without a choice still notifies the caller with POPU_CLOSE.
        view.findViewById(R.id.v_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popuWindowCategory.dismiss();
                handler.sendEmptyMessage(POPU_CLOSE);
            }
        });
        // On older platform versions a focusable PopupWindow can be dismissed with the back key
        // only when it has a background; outside touches are ignored.
        popuWindowCategory.setBackgroundDrawable(new BitmapDrawable());
        popuWindowCategory.setOutsideTouchable(false);
        popuWindowCategory.setTouchable(true);
        popuWindowCategory.setFocusable(true);
        // Anchored directly below show; the returned window lets the caller dismiss it later.
        popuWindowCategory.showAsDropDown(show);
        popuWindowCategory.update();

        return popuWindowCategory;
    }

    /**
     * Adapter for the market list, reading the list passed in directly. As a non-static inner
     * class it can only be created through a PopWindPurchase instance.
     */
    public class GoodModelAdapter extends BaseAdapter {
        /**
         * Last position passed to singOne; -1 until the first selection.
         */
        private int oneIndex = -1;
        private Context mContext;
        private List<MarketsEntity> mMarketsEntities;

        public GoodModelAdapter(Context context, List<MarketsEntity> marketsEntities) {
            mContext = context;
            mMarketsEntities = marketsEntities;
        }

        @Override
        public int getCount() {
            return mMarketsEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return mMarketsEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Sets every market's status to false, marks position true, refreshes the list and records
         * position; position must be a valid index in the current list.
         */
        public void singOne(int position) {

            for (MarketsEntity marketsEntity : mMarketsEntities) {

                marketsEntity.setStatus(false);

            }
            // the list may have been refilled with fewer items since the last selection
            if (oneIndex != -1 && mMarketsEntities.size() > oneIndex) {

                mMarketsEntities.get(oneIndex).setStatus(false);
            }
            mMarketsEntities.get(position).setStatus(true);
            notifyDataSetChanged();
            oneIndex = position;
        }

        /**
         * Reuses a recycled row and its tagged ViewHolder and inflates item_goods_root only for
         * new rows, then lets setView restyle it fully.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_root, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setView(mContext, mMarketsEntities.get(position), position, convertView);
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView mTvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * getStatus is checked for null before it is unboxed, and a null status is styled like
             * an unselected row: bj background with black text. Selected rows get color_c0cac6
             * with white text.
             */
            public void setView(Context context, MarketsEntity marketsEntitie, int position, View view) {
                mTvName.setText(marketsEntitie.getMarketName());
                if (marketsEntitie.getStatus() != null) {
                    if (marketsEntitie.getStatus()) {
                        view.setBackgroundColor(context.getResources().getColor(R.color.color_c0cac6));
                        mTvName.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        view.setBackgroundColor(context.getResources().getColor(R.color.bj));
                        mTvName.setTextColor(context.getResources().getColor(R.color.black));
                    }
                } else {
                    view.setBackgroundColor(context.getResources().getColor(R.color.bj));
                    mTvName.setTextColor(context.getResources().getColor(R.color.black));
                }

            }
        }
    }

    /**
     * Root-area adapter; its selection is kept in each item's status field. It is a non-static
     * inner class, so it needs a PopWindPurchase instance.
     */
    public class AreaRootAdapter extends BaseAdapter {
        private int oneIndex = -1;
        private Context mContext;
        private List<AreaJsonObject> nAreaOne;

        public AreaRootAdapter(Context context, List<AreaJsonObject> areaOne) {
            this.mContext = context;
            this.nAreaOne = areaOne;
        }

        @Override
        public int getCount() {
            return nAreaOne.size();
        }

        @Override
        public Object getItem(int position) {
            return nAreaOne.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Clears status on every item, marks position, refreshes the list and records it; get
         * throws IndexOutOfBoundsException for an invalid position.
         */
        public void singOne(int position) {
            for (AreaJsonObject entity : nAreaOne) {
                entity.status = false;
            }
            if (oneIndex != -1 && oneIndex <= nAreaOne.size()) {
                nAreaOne.get(oneIndex).status = false;
            }
            nAreaOne.get(position).status = true;
            notifyDataSetChanged();
            oneIndex = position;
        }

        /**
         * Reuses recycled rows through the ViewHolder stored in the row's tag and inflates
         * item_goods_root only when convertView is null.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_root, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setView(mContext, nAreaOne.get(position), position, convertView);
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView mTvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * Both branches set the background and the text colour so a recycled row keeps nothing
             * from its previous item: selected rows use color_a6bad6 with white text, and others
             * use white with black text.
             */
            public void setView(Context context, AreaJsonObject areaJsonObject, int position, View view) {
                mTvName.setText(areaJsonObject.areaname);
                if (areaJsonObject.status) {
                    view.setBackgroundColor(context.getResources().getColor(R.color.color_a6bad6));
                    mTvName.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    view.setBackgroundColor(context.getResources().getColor(R.color.white));
                    mTvName.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        }
    }
}
