/*
 * Lets the user drill down four tiers (root type, child type one, child type two, then goods
 * model) and returns the chosen model to the caller. Each list's click handler first clears every
 * deeper list and sets level to the tier it expects next. It then either deselects a row that is
 * already highlighted or requests that row's children through DataManager with getCallBack().
 * responseSuccess puts a GoodsTypesResult into whichever list level names, and puts a
 * GoodsModelResult into the model list only while level is GOODS_MODEL_TYPE, showing the model
 * list in place of the root list. Clicking a model puts it and the chosen child-two type into the
 * result intent and finishes.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.GoodsModelsEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesEntity;
import com.cydeno.cxbang.model.result.GoodsModelResult;
import com.cydeno.cxbang.model.result.GoodsTypesResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseCategroyActivity extends BaseToolbarAct {
    //分类总类型
    private final static int GOODS_TYPE_ROOT = 0x01;
    //分类第二层
    private final static int GOODS_TYPE_CHILD_ONE = 0x02;

    /**
     * Third tier; it is set when a child-one row is clicked, so the next GoodsTypesResult fills
     * mGoodsTypesChildTwoEntities.
     */
    private final static int GOODS_TYPE_CHILD_TWO = 0x03;
    //型号
    private final static int GOODS_MODEL_TYPE = 0x04;


    /**
     * Intent extra key under which the finished activity returns the child-two GoodsTypesEntity at
     * childTwoPosition.
     */
    public static final String CHOOSE_CATEGORY_MODELS = "CHOOSE_CATGORY_MODLES";

    /**
     * 返回参数
     */
    public static final String CHOOSE_CATEGORY = "goodsModel";

    /**
     * initView calls methods on the list fields, so these views must already be bound when it
     * runs.
     */
    @Bind(R.id.lay_categroy_left)
    LinearLayout mLayCategroyLeft;

    @Bind(R.id.lv_categroy_root)
    ListView mLvCategroyRoot;

    @Bind(R.id.lv_categroy_child_one)
    ListView mLvCategroyChildOne;

    @Bind(R.id.lv_categroy_child_two)
    ListView mLvCategroyChildTwo;

    @Bind(R.id.lv_categroy_goods_model)
    ListView mLvCategroyGoodsModel;

    /**
     * Each of these four lists is the same object its adapter holds. Code updates them in place
     * with clear and addAll and then notifies the adapter, so replacing a list with a new instance
     * would leave the adapter showing the old one.
     */
    private List<GoodsTypesEntity> mGoodsTypesRootEntities;

    private List<GoodsTypesEntity> mGoodsTypesChildOneEntities;

    private List<GoodsTypesEntity> mGoodsTypesChildTwoEntities;

    private List<GoodsModelsEntity> mGoodsModelsEntities;

    /**
     * Child one and child two both use the GoodTypeChildAdapter class, so their rows look alike,
     * but each instance keeps its own selection index.
     */
    private GoodTypeChildAdapter mChildOneAdapter;

    private GoodTypeChildAdapter mChildTwoAdapter;

    private GoodTypeRootAdapter mRootAdapter;

    private GoodModelRootAdapter mModelAdapter;

    /**
     * Tier the next response belongs to. The click handlers set it before issuing a request, and
     * responseSuccess reads it to pick the target list; it starts at GOODS_TYPE_ROOT for the
     * initial request.
     */
    private int level = GOODS_TYPE_ROOT;


    /**
     * Index of the last clicked child-two row; the model click handler reads it to fetch the
     * matching child-two entity, and it stays 0 until a child-two row is clicked.
     */
    private int childTwoPosition=0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_categroy;
    }


    @Override
    public void obtainParam(Intent intent) {
        super.obtainParam(intent);
    }

    @Override
    public void initView() {
        initTitle("选择品类");
        // Reset so that the root request at the end of initView lands in the root list.
        level = GOODS_TYPE_ROOT;
        mGoodsTypesRootEntities = new ArrayList<>();
        mRootAdapter = new GoodTypeRootAdapter(this, mGoodsTypesRootEntities);
        mLvCategroyRoot.setAdapter(mRootAdapter);

        // A root click collapses everything below it before deciding whether to toggle or load, so
        // stale child and model rows do not stay on screen.
        mLvCategroyRoot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsTypesEntity rootEntity = mGoodsTypesRootEntities.get(position);
                // Brings the root list back in case a model response had replaced it with the
                // model list.
                mLvCategroyRoot.setVisibility(View.VISIBLE);
                mLvCategroyGoodsModel.setVisibility(View.GONE);
                // Set before the request so that the resulting GoodsTypesResult is routed to child
                // one.
                level = GOODS_TYPE_CHILD_ONE;
                mGoodsTypesChildOneEntities.clear();
                mChildOneAdapter.notifyDataSetChanged();

                mGoodsTypesChildTwoEntities.clear();
                mChildTwoAdapter.notifyDataSetChanged();

                mGoodsModelsEntities.clear();
                mModelAdapter.notifyDataSetChanged();

                // A null status counts as unselected. Clicking the highlighted row again clears
                // every highlight and sends no request, leaving the cleared lists empty. Otherwise
                // the row's children are requested by its types id, and the row becomes the only
                // one highlighted.
                if (rootEntity.getStatus() != null && rootEntity.getStatus()) {
                    mRootAdapter.singOne(position, false);
                } else {
                    DataManager.getInstance().reqGoodsTypes(rootEntity.getTypesId(),
                            getCallBack());
                    mRootAdapter.singOne(position);
                }

            }
        });

        mGoodsTypesChildOneEntities = new ArrayList<>();
        mChildOneAdapter = new GoodTypeChildAdapter(this, mGoodsTypesChildOneEntities);
        mLvCategroyChildOne.setAdapter(mChildOneAdapter);
        mLvCategroyChildOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsTypesEntity childOneEntity = mGoodsTypesChildOneEntities.get(position);
                mLvCategroyRoot.setVisibility(View.VISIBLE);
                mLvCategroyGoodsModel.setVisibility(View.GONE);
                // From here on, responses fill child two; the root list keeps its contents, and
                // only the child-two and model lists are cleared.
                level = GOODS_TYPE_CHILD_TWO;
                mGoodsTypesChildTwoEntities.clear();
                mChildTwoAdapter.notifyDataSetChanged();

                mGoodsModelsEntities.clear();
                mModelAdapter.notifyDataSetChanged();

                // Same toggle as the root list: a second click on the highlighted row deselects it
                // without sending a request.
                if (childOneEntity.getStatus() != null && childOneEntity.getStatus()) {
                    mChildOneAdapter.singOne(position, false);
                } else {
                    DataManager.getInstance().reqGoodsTypes(childOneEntity.getTypesId(),
                            getCallBack());
                    mChildOneAdapter.singOne(position);
                }
            }
        });


        mGoodsTypesChildTwoEntities = new ArrayList<>();
        mChildTwoAdapter = new GoodTypeChildAdapter(this, mGoodsTypesChildTwoEntities);
        mLvCategroyChildTwo.setAdapter(mChildTwoAdapter);

        mLvCategroyChildTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsTypesEntity childTwoEntity = mGoodsTypesChildTwoEntities.get(position);
                // Set even when deselecting; a GoodsModelResult is accepted only while level
                // equals GOODS_MODEL_TYPE.
                level = GOODS_MODEL_TYPE;

                mGoodsModelsEntities.clear();
                mModelAdapter.notifyDataSetChanged();
                // Recorded on every click, whether it selects or deselects, and read later by the
                // model click handler.
                childTwoPosition=position;
                // Deselecting restores the root list and hides the model list right away, because
                // this branch sends no request. Selecting requests the models and leaves the list
                // swap to responseSuccess.
                if (childTwoEntity.getStatus() != null && childTwoEntity.getStatus()) {
                    mChildTwoAdapter.singOne(position, false);
                    mLvCategroyRoot.setVisibility(View.VISIBLE);
                    mLvCategroyGoodsModel.setVisibility(View.GONE);
                } else {
                    DataManager.getInstance().reqGoodsModel(childTwoEntity.getTypesId(),
                            getCallBack());
                    mChildTwoAdapter.singOne(position);
                }

            }
        });

        mGoodsModelsEntities = new ArrayList<>();
        mModelAdapter = new GoodModelRootAdapter(this, mGoodsModelsEntities);
        mLvCategroyGoodsModel.setAdapter(mModelAdapter);
        mLvCategroyGoodsModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped model, returns it together with the child-two entity at
                // childTwoPosition under RESULT_OK, and closes the activity.
                mModelAdapter.singOne(position);
                Intent intent = new Intent();
                // Both casts require the entities to implement Serializable; otherwise a
                // ClassCastException is thrown here, before setResult runs.
                intent.putExtra(CHOOSE_CATEGORY, (Serializable) mGoodsModelsEntities.get(position));

                intent.putExtra(CHOOSE_CATEGORY_MODELS,
                        (Serializable) mGoodsTypesChildTwoEntities.get(childTwoPosition));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Initial request for the root tier with types id 0. It is issued last, once every list
        // and adapter that responseSuccess or a later click could touch has been created.
        DataManager.getInstance().reqGoodsTypes(0, getCallBack());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void responseSuccess(IEntity entity) {
        super.responseSuccess(entity);
        // A GoodsTypesResult replaces the entire list named by level. For example, after a root
        // click level is GOODS_TYPE_CHILD_ONE, so the reply fills child one; at GOODS_MODEL_TYPE
        // it falls to default and is ignored.
        if (entity instanceof GoodsTypesResult) {
            GoodsTypesResult result = (GoodsTypesResult) entity;
            switch (level) {
                case GOODS_TYPE_ROOT:
                    mGoodsTypesRootEntities.clear();
                    mGoodsTypesRootEntities.addAll(result.getResponse());
                    mRootAdapter.notifyDataSetChanged();
                    break;
                case GOODS_TYPE_CHILD_ONE:
                    mGoodsTypesChildOneEntities.clear();
                    mGoodsTypesChildOneEntities.addAll(result.getResponse());
                    mChildOneAdapter.notifyDataSetChanged();
                    break;
                case GOODS_TYPE_CHILD_TWO:
                    mGoodsTypesChildTwoEntities.clear();
                    mGoodsTypesChildTwoEntities.addAll(result.getResponse());
                    mChildTwoAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

        // Model results are dropped unless level is still GOODS_MODEL_TYPE, so a result arriving
        // after the user clicks a higher tier is not shown.
        if (entity instanceof GoodsModelResult && level == GOODS_MODEL_TYPE) {
            GoodsModelResult result = (GoodsModelResult) entity;
            mGoodsModelsEntities.clear();
            mGoodsModelsEntities.addAll(result.getResponse());
            mModelAdapter.notifyDataSetChanged();

            // The model list takes the root list's place; a root or child-one click, or
            // deselecting a child-two row, brings the root list back.
            mLvCategroyRoot.setVisibility(View.GONE);
            mLvCategroyGoodsModel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void responseError(int code, String errorMsg) {
        super.responseError(code, errorMsg);
    }


    /**
     * Adapter over the activity's root list. A row counts as selected when its entity's status is
     * true, and after singOne runs at most one row is selected.
     */
    public class GoodTypeRootAdapter extends BaseAdapter {
        private Context mContext;
        private List<GoodsTypesEntity> mGoodsTypesEntityList;
        /**
         * Index last passed to singOne; it is -1 until the first call.
         */
        private int oneIndex = -1;

        public GoodTypeRootAdapter(Context context, List<GoodsTypesEntity> goodsTypesEntityList) {
            mContext = context;
            mGoodsTypesEntityList = goodsTypesEntityList;
        }

        @Override
        public int getCount() {
            return mGoodsTypesEntityList.size();
        }

        @Override
        public Object getItem(int position) {
            return mGoodsTypesEntityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they do not stay stable when the list is refilled.
            return position;
        }

        public void singOne(int position) {
            singOne(position, true);
        }

        /**
         * Clears every entity's status, sets the one at position to isStatus, and redraws. Example
         * with three rows and position 1: true gives false,true,false, while false leaves all
         * three false. A position outside the list throws IndexOutOfBoundsException from get.
         */
        public void singOne(int position, boolean isStatus) {
            for (GoodsTypesEntity goodsTypesEntity : mGoodsTypesEntityList) {
                goodsTypesEntity.setStatus(false);
            }
            // The size check keeps a stale oneIndex from throwing after the list has shrunk.
            if (oneIndex != -1 && oneIndex < mGoodsTypesEntityList.size()) {
                mGoodsTypesEntityList.get(oneIndex).setStatus(false);
            }
            mGoodsTypesEntityList.get(position).setStatus(isStatus);
            notifyDataSetChanged();
            oneIndex = position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its holder stored as the tag only when
            // convertView is null; otherwise the holder in the tag is reused.
            if (convertView == null) {
                convertView =
                        LayoutInflater.from(mContext).inflate(R.layout.item_goods_root, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rebinding on every call matters because a recycled row still shows the previous
            // item's name and colors.
            holder.setView(mContext, mGoodsTypesEntityList.get(position), position, convertView);
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView mTvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            public void setView(Context context, GoodsTypesEntity goodsTypesEntity, int position,
                    View view) {
                mTvName.setText(goodsTypesEntity.getTypesName());
                // Both branches set the background and text color, so a recycled row never keeps
                // another row's highlight; a null status draws as unselected.
                if (goodsTypesEntity.getStatus() != null && goodsTypesEntity.getStatus()) {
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
     * Serves both child lists with the same selection logic as GoodTypeRootAdapter; unselected
     * rows use the color_f1f1f1 background and selected rows use color_c0cac6.
     */
    public class GoodTypeChildAdapter extends BaseAdapter {
        private Context mContext;
        private List<GoodsTypesEntity> mGoodsTypesEntityList;

        private int oneIndex = -1;

        public GoodTypeChildAdapter(Context context, List<GoodsTypesEntity> goodsTypesEntityList) {
            mContext = context;
            mGoodsTypesEntityList = goodsTypesEntityList;
        }

        @Override
        public int getCount() {
            return mGoodsTypesEntityList.size();
        }

        @Override
        public Object getItem(int position) {
            return mGoodsTypesEntityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void singOne(int position) {
            singOne(position, true);
        }

        /**
         * Same single-selection rule as the root adapter; position must lie inside the list.
         */
        public void singOne(int position, boolean isStatus) {
            for (GoodsTypesEntity goodsTypesEntity : mGoodsTypesEntityList) {
                goodsTypesEntity.setStatus(false);
            }
            if (oneIndex != -1 && oneIndex < mGoodsTypesEntityList.size()) {
                mGoodsTypesEntityList.get(oneIndex).setStatus(false);
            }
            mGoodsTypesEntityList.get(position).setStatus(isStatus);
            notifyDataSetChanged();
            oneIndex = position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Child rows reuse the item_goods_root row layout.
                convertView =
                        LayoutInflater.from(mContext).inflate(R.layout.item_goods_root, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setView(mContext, mGoodsTypesEntityList.get(position), position, convertView);
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView mTvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            public void setView(Context context, GoodsTypesEntity goodsTypesEntity, int position,
                    View view) {
                mTvName.setText(goodsTypesEntity.getTypesName());
                if (goodsTypesEntity.getStatus() != null && goodsTypesEntity.getStatus()) {
                    view.setBackgroundColor(context.getResources().getColor(R.color.color_c0cac6));
                    mTvName.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    view.setBackgroundColor(context.getResources().getColor(R.color.color_f1f1f1));
                    mTvName.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        }
    }


    /**
     * Adapter for the model list. Rows show getGoodsName, and singOne sets GoodsModelsEntity
     * status the same way the type adapters do.
     */
    public class GoodModelRootAdapter extends BaseAdapter {


        private Context mContext;
        private List<GoodsModelsEntity> mGoodsModelsEntities;
        private int oneIndex = -1;

        public GoodModelRootAdapter(Context context,
                List<GoodsModelsEntity> goodsModelsEntityList) {
            mContext = context;
            mGoodsModelsEntities = goodsModelsEntityList;
        }

        @Override
        public int getCount() {
            return mGoodsModelsEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return mGoodsModelsEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void singOne(int position) {
            singOne(position, true);
        }

        /**
         * The model click handler calls this with the default true just before the activity
         * finishes.
         */
        public void singOne(int position, boolean isStatus) {
            for (GoodsModelsEntity goodsTypesEntity : mGoodsModelsEntities) {
                goodsTypesEntity.setStatus(false);
            }
            if (oneIndex != -1 && oneIndex < mGoodsModelsEntities.size()) {
                mGoodsModelsEntities.get(oneIndex).setStatus(false);
            }
            mGoodsModelsEntities.get(position).setStatus(isStatus);
            notifyDataSetChanged();
            oneIndex = position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView =
                        LayoutInflater.from(mContext).inflate(R.layout.item_goods_root, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setView(mContext, mGoodsModelsEntities.get(position), position, convertView);
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView mTvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            public void setView(Context context, GoodsModelsEntity goodsModelsEntityList,
                    int position, View view) {
                mTvName.setText(goodsModelsEntityList.getGoodsName());
                // Unselected rows use the bj color resource and selected rows use color_c9d0d9; a
                // null status counts as unselected.
                if (goodsModelsEntityList.getStatus() != null && goodsModelsEntityList.getStatus()) {
                    view.setBackgroundColor(context.getResources().getColor(R.color.color_c9d0d9));
                    mTvName.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    view.setBackgroundColor(context.getResources().getColor(R.color.bj));
                    mTvName.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        }
    }
}
