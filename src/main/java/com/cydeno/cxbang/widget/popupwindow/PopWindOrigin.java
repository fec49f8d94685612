/*
 * Builds a two-level area picker, shows it as a drop-down PopupWindow and reports the choice to
 * the caller's Handler. The left list holds a leading entry with areacode "0", followed by each
 * item of data whose parentid is empty. Tapping a root either reports it at once (code "0") or
 * rebuilds the right list from that root's direct children behind a leading "0" entry. Picks go
 * out as Messages carrying an AreaJsonObject under "area": what 22 for a whole root, what 2 for a
 * child. originPosition links the two lists, and both adapters mark the highlighted row through
 * the status flag on the shared items.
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

import java.util.ArrayList;
import java.util.List;

public class PopWindOrigin {
    static PopupWindow popuWindow;
    static GridView gv_category;
    public static final int POPU_OPEN = 13;
    /**
     * Message code sent to the handler, with no data, when the close view is tapped.
     */
    public static final int POPU_CLOSE = 14;
    /**
     * Index in the root list of the last tapped root row; the child list's leading row reports the
     * root at this index. It starts at 0, the synthetic "0" entry, and as an instance field it
     * carries over between popups shown by the same object.
     */
    private int originPosition = 0;


    /**
     * Inflates the popup, fills the root list from data, wires the click handlers and shows the
     * window below show before returning it. data must be non-null, and its items are shared with
     * the adapters, which rewrite their status and parentName fields.
     */
    public PopupWindow showPopupOrigin(Context context, final List<AreaJsonObject> data, View show, final Handler handler) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_business_category, null);
        ListView lv = (ListView) view.findViewById(R.id.lv1);
        ListView lv2 = (ListView) view.findViewById(R.id.lv2);
        final ListView lv3 = (ListView) view.findViewById(R.id.lv3);
        // Only two levels are used, so the third list in the layout is hidden.
        lv3.setVisibility(View.GONE);
        // The synthetic first root has areacode "0", which is how the root click handler tells it
        // apart from real areas.
        final List<AreaJsonObject> areaOne = new ArrayList<>();
        AreaJsonObject ajo = new AreaJsonObject();
        ajo.areaname = "全国";
        ajo.areacode = "0";
        areaOne.add(ajo);
        // Roots are items whose parentid is null or empty, kept in data order; their status is
        // cleared so a highlight left from an earlier popup does not show.
        for (AreaJsonObject areaJsonObject : data) {
            if (TextUtils.isEmpty(areaJsonObject.parentid)) {
                areaJsonObject.status = false;
                areaOne.add(areaJsonObject);
            }
        }
        final AreaRootAdapter adapter = new AreaRootAdapter(context, areaOne);
        lv.setAdapter(adapter);
        // The child list starts empty. adapter2 holds this same list object, so the root handler
        // can clear it and add to it in place and then only needs notifyDataSetChanged.
        final List<AreaJsonObject> areaTwo = new ArrayList<>();
        final AreaChildAdapter adapter2 = new AreaChildAdapter(context, areaTwo);
        lv2.setAdapter(adapter2);
        // Full width and content height; the window is created before the listeners so they can
        // dismiss it.
        final PopupWindow popuWindowCategory = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlight and originPosition are updated before branching, because the child
                // list's leading row reads originPosition later.
                adapter.singOne(position);
                originPosition = position;
                // A root whose areacode is "0" is reported immediately with what 22 and the popup
                // closes; putting the constant first in equals also copes with a null areacode.
                if ("0".equals(areaOne.get(position).areacode)) {
                    Message msg = Message.obtain();
                    msg.what = 22;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("area",areaOne.get(position));
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                    popuWindowCategory.dismiss();

                } else {

                    // The child list is rebuilt from scratch: tapping root "11" and then "12"
                    // leaves only the "0" entry and the children of "12".
                    areaTwo.clear();
                    // Leading child row with code "0" and the root's name in parentName; tapping
                    // it reports the root itself, not this object.
                    AreaJsonObject ajo = new AreaJsonObject();
                    ajo.areaname = "不限";
                    ajo.areacode = "0";
                    ajo.parentName = areaOne.get(position).areaname;
                    areaTwo.add(ajo);
                    for (AreaJsonObject areaJsonObject : data) {

                        // Only direct children match: an item is listed when its non-empty
                        // parentid equals the root's areacode, so root "11" collects items with
                        // parentid "11" and nothing nested below them.
                        if (!TextUtils.isEmpty(areaJsonObject.parentid)) {
                            if (areaOne.get(position).areacode.equals(areaJsonObject.parentid)) {
                                // These writes change the caller's objects in data, so parentName
                                // and the cleared status stay set on them after the popup closes.
                                areaJsonObject.parentName = areaOne.get(position).areaname;
                                areaJsonObject.status = false;
                                areaTwo.add(areaJsonObject);
                            }
                        }


                    }
                    adapter2.notifyDataSetChanged();
                }
            }
        });

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener()

                                   {
                                       @Override
                                       public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                           adapter2.singOne(position);

                                           // Row 0 is always the synthetic entry, so picking it
                                           // sends the remembered root with the same what 22 that
                                           // a root pick uses.
                                           if (position == 0) {
                                               Message msg = Message.obtain();
                                               msg.what = 22;
                                               Bundle bundle = new Bundle();
                                               bundle.putSerializable("area", areaOne.get(originPosition));
                                               msg.setData(bundle);
                                               handler.sendMessage(msg);
                                               popuWindowCategory.dismiss();
                                           } else {

                                               // A real child is sent with what 2, and its
                                               // parentName already holds the root's name.
                                               Message msg = Message.obtain();
                                               msg.what = 2;
                                               Bundle bundle = new Bundle();
                                               bundle.putSerializable("area", areaTwo.get(position));
                                               msg.setData(bundle);
                                               handler.sendMessage(msg);
                                               popuWindowCategory.dismiss();
                                           }
                                       }
                                   }

        );
        // Closing without a choice still notifies the caller through POPU_CLOSE.
        view.findViewById(R.id.v_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popuWindowCategory.dismiss();
                handler.sendEmptyMessage(POPU_CLOSE);
            }
        });
        // On older platform versions a focusable PopupWindow can be dismissed with the back key
        // only when it has a background; outside touches are ignored here.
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
     * Adapter for the root list. It reads the list passed in directly, so changes to that list
     * show after notifyDataSetChanged, and the selected row is stored as status true on its item.
     */
    public static class AreaRootAdapter extends BaseAdapter {
        /**
         * Last position passed to singOne; -1 until the first selection.
         */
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
         * Clears status on every item, marks position, refreshes the list and records position.
         * position must be a valid index, or get throws IndexOutOfBoundsException.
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
         * Reuses a recycled row and its tagged ViewHolder and inflates item_goods_root only for
         * new rows; setView then restyles the row, since a recycled row may still show the colours
         * of the item it last held.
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
             * Both branches set the background and the text colour, so nothing from a previous
             * item survives: selected rows use color_a6bad6 with white text, and other rows use
             * white with black text.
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

    /**
     * Works like AreaRootAdapter but for the child list, and its list is the areaTwo instance that
     * the root click handler rebuilds in place.
     */
    public static class AreaChildAdapter extends BaseAdapter {
        private int oneIndex = -1;
        private Context mContext;
        private List<AreaJsonObject> nAreaOne;

        public AreaChildAdapter(Context context, List<AreaJsonObject> areaOne) {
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
         * As in the root adapter, clears every status, marks position, refreshes the list and
         * remembers position.
         */
        public void singOne(int position) {
            for (AreaJsonObject entity : nAreaOne) {
                entity.status = false;
            }
            // the list may have been refilled with fewer items since the last selection
            if (oneIndex != -1 && oneIndex < nAreaOne.size()) {
                nAreaOne.get(oneIndex).status = false;
            }
            nAreaOne.get(position).status = true;
            notifyDataSetChanged();
            oneIndex = position;
        }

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
             * Selected child rows use color_c0cac6 with white text, and other rows use the bj
             * colour with black text.
             */
            public void setView(Context context, AreaJsonObject areaJsonObject, int position, View view) {
                mTvName.setText(areaJsonObject.areaname);
                if (areaJsonObject.status) {
                    view.setBackgroundColor(context.getResources().getColor(R.color.color_c0cac6));
                    mTvName.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    view.setBackgroundColor(context.getResources().getColor(R.color.bj));
                    mTvName.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        }
    }

}
