/*
 * Shows a list of areas with one checkbox each, where the entry at index 0 acts as "all" for every
 * other entry. Rows are reused through a holder kept in the view tag. Each time a row is shown,
 * the holder copies the name and status into its views and attaches a click listener that calls
 * singAll with that row's position. singAll changes status flags in the shared list in place,
 * keeps the index-0 flag in line with the rest, and redraws. The same mutated list object is what
 * getCheckMarketEntitis returns.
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
import com.cydeno.cxbang.common.AreaJsonObject;

import java.util.List;

/*
** 全部地区列表，根节点为全部地区，下面是正常的地区列表
** 点击根节点则全部切换，点击单项则切换该项并判断子节点是否全选中
*/
public class AreaAllAdapter extends BaseAdapter{
    private Context mContext;
    private List<AreaJsonObject> mAreaRoot;
    private  int oneIndex = -1;

    public AreaAllAdapter(Context mContext, List<AreaJsonObject> mAreaRoot) {
        this.mContext = mContext;
        this.mAreaRoot = mAreaRoot;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because the size is read directly.
        return mAreaRoot.size();
    }

    @Override
    public Object getItem(int position) {
        return mAreaRoot.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_market_all_root, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This runs for reused rows too, so the click listener is replaced each time and always
        // carries the position currently shown.
        holder.setView(mContext, position,convertView);
        return convertView;
    }

    class ViewHolder{
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.checkbox)
        CheckBox mCheckbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        public void setView(Context context, final int position, View convertView) {
            AreaJsonObject mType = (AreaJsonObject)mAreaRoot.get(position);
            mTvName.setText(mType.areaname);
            // The model decides what the checkbox shows; any check state left over from a reused
            // row is overwritten here.
            mCheckbox.setChecked(mType.status);
            mCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    singAll(position);
                }
            });
        }


    }

    public List<AreaJsonObject> getCheckMarketEntitis() {
        return mAreaRoot;
    }

    /**
     * Reads the clicked entry's old flag first, so every decision below is based on the state
     * before the click.
     */
    public void singAll(int position) {
        boolean isCheck = mAreaRoot.get(position).status;
        if(position == 0) {//全部市场
            // Sets every entry, including the root, to the inverse of the root's old flag; for
            // example, a root that was true leaves all entries false.
            for(AreaJsonObject model :mAreaRoot) {
                model.status=!isCheck;
            }
        } else {//具体地址
            mAreaRoot.get(position).status=!isCheck;
            if(isCheck) {//取消选定则根节点不再全选
                // This branch only runs when isCheck is true, so the root is always set to false.
                mAreaRoot.get(0).status=isCheck ? false : true;
            } else {//选定需要判断是否全选
                boolean isCheckAll = true ;
                // Starts at 1 to skip the root; for example, if entries 1 to 3 are all true after
                // this click, the root becomes true.
                for(int i=1;i<mAreaRoot.size();i++) {
                    if(!mAreaRoot.get(i).status) {
                        isCheckAll = false;
                    }
                }
                mAreaRoot.get(0).status = isCheckAll;
            }
        }
        // Redraws the rows so every checkbox matches the flags changed above.
        notifyDataSetChanged();
    }

}
