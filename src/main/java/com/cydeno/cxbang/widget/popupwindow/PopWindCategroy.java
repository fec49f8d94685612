/*
 * Shows a drop-down with three list columns for picking a category level by level. Column one
 * shows the given list. Clicking an item clears the columns to its right, and open() then either
 * selects the item at once or requests its children and fills the next column behind a leading 不限
 * row. parents records which item each later column belongs to, so replies that arrive after the
 * user has clicked elsewhere are dropped. Every selection goes through choose(), which posts the
 * entity to the handler and closes the window; the close view posts POPU_CLOSE instead.
 */
package com.cydeno.cxbang.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesEntity;
import com.cydeno.cxbang.model.result.GoodsTypesResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 品类下拉选择：左列为传入的品类（首项"不限"），点击后向右逐级展开子品类。
 * 选中结果以 what=1 的消息发给 handler，Bundle 中 "p" 为 GoodsTypesEntity：
 * 没有子品类的品类直接选中，子列表首行"不限"选中其上一级品类。
 */
public class PopWindCategroy {
    /**
     * Message what posted when the user closes the window without choosing; selections use what 1.
     */
    public static final int POPU_CLOSE = 14;

    /**
     * 每列当前展开的上一级品类，迟到的回复若已不属于它则丢弃
     */
    private GoodsTypesEntity[] parents = new GoodsTypesEntity[2];

    /**
     * Column one shows the data list directly and indexes into it on click; show is the anchor
     * view the window drops below.
     */
    public PopupWindow showPopupWindowCategory(final Context context, final List<GoodsTypesEntity> data, View show, final Handler handler) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_business_category, null);
        ListView lv = (ListView) view.findViewById(R.id.lv1);
        ListView lv2 = (ListView) view.findViewById(R.id.lv2);
        ListView lv3 = (ListView) view.findViewById(R.id.lv3);
        // Rows of columns two and three. open() refills these same lists, and the adapters, which
        // hold the references, redraw on notifyDataSetChanged.
        final List<GoodsTypesEntity> typeOne = new ArrayList<>();
        final List<GoodsTypesEntity> typeTwo = new ArrayList<>();
        final TypeAdapter adapter = new TypeAdapter(context, data, true);
        final TypeAdapter adapter2 = new TypeAdapter(context, typeOne, false);
        final TypeAdapter adapter3 = new TypeAdapter(context, typeTwo, false);
        lv.setAdapter(adapter);
        lv2.setAdapter(adapter2);
        lv3.setAdapter(adapter3);
        final PopupWindow popuWindowCategory = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.singOne(position);
                typeTwo.clear();
                adapter3.notifyDataSetChanged();
                // Clearing parents[1] makes any pending column-three reply for the previous branch
                // fail the identity check, so it is dropped.
                parents[1] = null;
                open(context, data.get(position), 0, typeOne, adapter2, handler, popuWindowCategory);
            }
        });
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter2.singOne(position);
                // Row 0 is the 不限 row that open() added, so it selects parents[0], the column-one
                // item whose children are listed.
                if (position == 0) {
                    choose(parents[0], handler, popuWindowCategory);
                } else {
                    open(context, typeOne.get(position), 1, typeTwo, adapter3, handler, popuWindowCategory);
                }
            }
        });
        lv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter3.singOne(position);
                // The same rule one level down: row 0 selects parents[1], the column-two item
                // being expanded.
                choose(position == 0 ? parents[1] : typeTwo.get(position), handler, popuWindowCategory);
            }
        });
        view.findViewById(R.id.v_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popuWindowCategory.dismiss();
                handler.sendEmptyMessage(POPU_CLOSE);
            }
        });
        popuWindowCategory.setBackgroundDrawable(new BitmapDrawable());
        popuWindowCategory.setOutsideTouchable(false);
        popuWindowCategory.setTouchable(true);
        popuWindowCategory.setFocusable(true);
        popuWindowCategory.showAsDropDown(show);
        popuWindowCategory.update();
        return popuWindowCategory;
    }

    /**
     * "不限"（id 0）直接选中；其余先取子品类，没有子品类则选中它本身，否则在 list 列出"不限"和子品类
     */
    private void open(final Context context, final GoodsTypesEntity type, final int column, final List<GoodsTypesEntity> list,
                      final TypeAdapter adapter, final Handler handler, final PopupWindow popupWindow) {
        // The list is emptied first so old rows vanish while the request is pending.
        // parents[column] is set before the request so the reply can be matched to it.
        list.clear();
        adapter.notifyDataSetChanged();
        parents[column] = type;
        // An id that is null or 0 needs no request, and the item is selected as is.
        if (type.getTypesId() == null || type.getTypesId() == 0) {
            choose(type, handler, popupWindow);
            return;
        }
        DataManager.getInstance().reqGoodsTypes(type.getTypesId(), new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                // If another item was opened in this column since the request, or the column was
                // reset, the reply is ignored.
                if (!(entity instanceof GoodsTypesResult) || parents[column] != type) {
                    return;
                }
                List<GoodsTypesEntity> children = ((GoodsTypesResult) entity).getResponse();
                if (children == null || children.isEmpty()) {
                    // A category with no children is selected itself instead of opening an empty
                    // column.
                    choose(type, handler, popupWindow);
                    return;
                }
                // Placeholder with no id. Clicks on row 0 map to the parent entity, so this object
                // itself is never sent.
                GoodsTypesEntity any = new GoodsTypesEntity();
                any.setTypesName("不限");
                list.add(any);
                list.addAll(children);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // On failure only a toast appears; the column stays empty and nothing is selected.
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void choose(GoodsTypesEntity type, Handler handler, PopupWindow popupWindow) {
        // The handler receives what 1 with the entity under key "p" in the message data, and the
        // window is dismissed after posting.
        Message msg = Message.obtain();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putSerializable("p", type);
        msg.setData(bundle);
        handler.sendMessage(msg);
        popupWindow.dismiss();
    }

    /**
     * 单选列表，选中行换底色
     */
    static class TypeAdapter extends BaseAdapter {
        private Context mContext;
        private List<GoodsTypesEntity> mTypes;
        private boolean isRoot;

        TypeAdapter(Context context, List<GoodsTypesEntity> types, boolean isRoot) {
            this.mContext = context;
            this.mTypes = types;
            this.isRoot = isRoot;
        }

        @Override
        public int getCount() {
            return mTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return mTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        void singOne(int position) {
            // Clears the flag on every entity in this list, then sets it on the clicked one,
            // making the column single-choice. The flags are stored on the entities themselves, so
            // they stay set on the caller's data.
            for (GoodsTypesEntity type : mTypes) {
                type.setStatus(false);
            }
            mTypes.get(position).setStatus(true);
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_root, parent, false);
            }
            GoodsTypesEntity type = mTypes.get(position);
            TextView name = (TextView) convertView.findViewById(R.id.tv_name);
            name.setText(type.getTypesName());
            // A null status counts as unchecked. Background and text color are set on every bind,
            // so a reused row never keeps another row's highlight.
            boolean checked = type.getStatus() != null && type.getStatus();
            convertView.setBackgroundColor(mContext.getResources().getColor(checked
                    ? (isRoot ? R.color.color_a6bad6 : R.color.color_c0cac6) : (isRoot ? R.color.white : R.color.bj)));
            name.setTextColor(mContext.getResources().getColor(checked ? R.color.white : R.color.black));
            return convertView;
        }
    }
}
