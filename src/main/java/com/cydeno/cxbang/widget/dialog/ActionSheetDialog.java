/*
 * Bottom sheet of clickable text rows, with an optional title and a cancel row. builder() must be
 * called first: it inflates the layout, creates the dialog pinned to the bottom-left at full
 * screen width, and sets the view fields that setTitle and show use. addSheetItem only queues
 * items. show() turns the queue into rows, and each row dismisses the dialog and reports its
 * index.
 */
package com.cydeno.cxbang.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.utils.StringUtils;
import com.cydeno.cxbang.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项列表，用法：new ActionSheetDialog(ct).builder().setTitle(..)
 * .addSheetItem(文字, 颜色或null, 监听)...show()；点选一项后关闭，底部有“取消”
 */
public class ActionSheetDialog {

    /**
     * 选项文字颜色，null为默认蓝色
     */
    public enum SheetItemColor {
        /**
         * Hex strings passed to Color.parseColor when a row is built.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which 选项的序号，从0开始
         */
        void onClick(int which);
    }

    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private ScrollView sLayoutContent;
    private LinearLayout lLayoutContent;
    /**
     * Items queued by addSheetItem in display order; their positions are the indices passed to
     * listeners.
     */
    private List<SheetItem> sheetItemList = new ArrayList<SheetItem>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A minimum width of the full screen keeps the sheet from shrinking to fit its content.
        view.setMinimumWidth(dm.widthPixels);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        sLayoutContent = (ScrollView) view.findViewById(R.id.sLayout_content);
        lLayoutContent = (LinearLayout) view.findViewById(R.id.lLayout_content);
        TextView txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the sheet; no item listener is called.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.BaseDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // With bottom-left gravity, zero offsets place the window flush against the bottom edge,
        // and its width matches the screen.
        lp.x = 0;
        lp.y = 0;
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        // An empty title leaves the title view as it is; show() reads its visibility to decide
        // whether the first row gets a divider.
        if (!StringUtils.isEmpty(title)) {
            txtTitle.setText(title);
            txtTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * 生成选项后显示；选项多时列表最高为半屏，可滚动
     */
    public void show() {
        // Clears the rows from any earlier show(), so calling it again rebuilds the list instead
        // of duplicating it.
        lLayoutContent.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        int itemHeight = ViewUtils.dip2px(context, 45);
        int size = sheetItemList.size();
        int maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
        // Example: 45dp at density 3 is 135 px, and on a 1920 px screen the limit is 960. Eight
        // items (1080 px) cap the scroll area at 960, while seven (945 px) keep the layout height.
        if (size * itemHeight > maxHeight) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayoutContent.getLayoutParams();
            params.height = maxHeight;
            sLayoutContent.setLayoutParams(params);
        }
        for (int i = 0; i < size; i++) {
            // Copied to a final local so that each click callback reports its own position.
            final int index = i;
            final SheetItem item = sheetItemList.get(i);
            // A divider goes before every row except the first, plus one above the first row when
            // the title is showing.
            if (i > 0 || txtTitle.getVisibility() == View.VISIBLE) {
                View line = new View(context);
                line.setBackgroundColor(context.getResources().getColor(R.color.base_line));
                lLayoutContent.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
            }
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            // A null color falls back to blue.
            textView.setTextColor(Color.parseColor(item.color == null ? SheetItemColor.Blue.color : item.color.color));
            textView.setBackgroundResource(R.drawable.base_sheet_item_bg);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling the listener; a null listener just closes the
                    // sheet.
                    dialog.dismiss();
                    if (item.itemClickListener != null) {
                        item.itemClickListener.onClick(index);
                    }
                }
            });
            lLayoutContent.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        dialog.show();
    }

    /**
     * One queued row: its label, optional color and optional listener.
     */
    private static class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }
}
