/*
 * Shows the signed-in user's task groups in a pull-to-refresh expandable list and opens a detail
 * screen for a tapped task according to its status. onActivityCreated reads the user and sets up
 * the title. Only when a user is present does it wire the group, child and refresh listeners and
 * load the list through reqPriceTask. Results reach updateData, which rebuilds the task list, the
 * id-to-tasks map and the adapter, then re-expands groups recorded in mapGroupPosition and scrolls
 * back to currGroupPosition. Both click handlers write currGroupPosition, and a matching result
 * from a detail screen triggers a reload.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseVpagerFragment;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.TasksEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.TasksResult;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.utils.NetWorkUtils;
import com.cydeno.cxbang.utils.ViewUtils;
import com.cydeno.cxbang.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采集项目
 */
public class GatheringFragment extends BaseVpagerFragment implements SwipeRefreshLayout.OnRefreshListener, ExpandableListView.OnChildClickListener {

    /**
     * Request code given to startActivityForResult for detail screens. onActivityResult reloads
     * only when this request comes back with GATHERING_RESULT_CODE.
     */
    public static final int GATHERING_REQUEST_CODE = 0x0101;
    public static final int GATHERING_RESULT_CODE = 0x0102;

    @Bind(R.id.elv_price_task_today)
    ExpandableListView mElvPriceTaskToday;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.tv_title_mian_label)
    TextView mTvTitleMianLabel;
    @Bind(R.id.rb_title_mian_business)
    RadioButton mRbTitleMianBusiness;
    @Bind(R.id.rb_title_mian_feedback)
    RadioButton mRbTitleMianFeedback;
    @Bind(R.id.rg_title_mian)
    RadioGroup mRgTitleMian;
    @Bind(R.id.layout_title_mian_left)
    LinearLayout mLayoutTitleMianLeft;
    @Bind(R.id.imb_title_mian_right)
    ImageButton mImbTitleMianRight;
    @Bind(R.id.tv_title_mian_right)
    TextView mTvTitleMianRight;

    /**
     * Set in onActivityCreated. reqPriceTask and onChildClick dereference it, and initTitle uses
     * its role to show or hide the title controls.
     */
    private UserEntity user = null;
    private List<TasksEntity> tasksEntitys = new ArrayList<TasksEntity>();
    /**
     * Maps each TasksEntity id to that entity's task list. onChildClick reaches a child through
     * tasksEntitys.get(group) and then this map, so both collections must be rebuilt together, as
     * updateData does. If several entities share an id, only the last one's list is kept.
     */
    private Map<Integer, List<TasksEntity.Tasks>> map = new HashMap<Integer, List<TasksEntity.Tasks>>();
    private GatheringPriceTaskAdapter mAdapteer = null;
    //展开未关闭的group的position
    private Map<Integer, Boolean> mapGroupPosition = new HashMap<Integer, Boolean>();

    //当前需要刷新的位置
    private int currGroupPosition = 0;

    /**
     * Shared by the two title controls registered in initTitle. The left layout opens
     * RegistrationActivity and the right image button opens GatheringMyIncomeActivity.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_title_mian_left:
                    IntentTool.startActivity(GatheringFragment.this.getActivity(), RegistrationActivity.class);
                    break;
                case R.id.imb_title_mian_right://我的收入
                    LanuchUtils.toAct(GatheringFragment.this.getActivity(), GatheringMyIncomeActivity.class, false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gathering, container, false);
        // Fills the @Bind fields from the inflated view. They stay non-null until
        // ButterKnife.unbind runs in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The user is read before initTitle because the visibility of the title buttons depends on
        // the user's role.
        user = CxbConfiguration.getInstance().getUser();
        initTitle();
        //清空容器
        mapGroupPosition.clear();
        // Without a user no listener is set and nothing is loaded, so the list stays empty and
        // pull-to-refresh gets no handler here.
        if (user != null) {
            //注册子节点点击监听事件
            mElvPriceTaskToday.setOnChildClickListener(this);
            //记录各group的展开状态
            mElvPriceTaskToday.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    //记录当前刷新的位置
                    currGroupPosition = groupPosition;
                    // Toggles the recorded state: the first click on a group records true, the
                    // next false, and so on. For example, clicking group 2 twice leaves {2=false}.
                    if (mapGroupPosition.containsKey(groupPosition)) {
                        if (mapGroupPosition.get(groupPosition)) {
                            mapGroupPosition.put(groupPosition, false);
                        } else {
                            mapGroupPosition.put(groupPosition, true);
                        }
                    } else {
                        mapGroupPosition.put(groupPosition, true);
                    }
                    // Returning false leaves the click unconsumed, so the ExpandableListView still
                    // expands or collapses the group itself.
                    return false;
                }
            });
            mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            mRefreshLayout.setOnRefreshListener(this);
            // Initial load with isClear true, so updateData first discards any recorded expansion
            // state.
            reqPriceTask(true);
        }
    }

    @Override
    protected void lazyLoad() {
        // Hides the host activity's toolbar, leaving only this fragment's own title views.
        initTitleBar(baseAct.getTitleBar());
    }


    public void initTitle() {
        mTvTitleMianLabel.setVisibility(View.VISIBLE);
        mTvTitleMianLabel.setText("任务");
        mRgTitleMian.setVisibility(View.GONE);
        mLayoutTitleMianLeft.setVisibility(View.VISIBLE);
        mLayoutTitleMianLeft.setOnClickListener(click);
        mImbTitleMianRight.setVisibility(View.VISIBLE);
        mImbTitleMianRight.setOnClickListener(click);
        mTvTitleMianRight.setVisibility(View.GONE);

        if (user != null) {
            // Only the role SLM-AUX keeps both title controls. Other roles get them hidden and
            // disabled. With no user, the visible state set above remains.
            if ("SLM-AUX".equals(user.getRole())) {
                mLayoutTitleMianLeft.setVisibility(View.VISIBLE);
                mImbTitleMianRight.setVisibility(View.VISIBLE);
            } else {
                mLayoutTitleMianLeft.setVisibility(View.GONE);
                mLayoutTitleMianLeft.setEnabled(false);
                mImbTitleMianRight.setVisibility(View.GONE);
                mImbTitleMianRight.setEnabled(false);
            }
        }
    }

    public void initTitleBar(Toolbar toolbar) {
        if (toolbar == null) {
            // A missing toolbar only produces a toast. Nothing else here depends on it.
            Toast.makeText(getActivity(), "无法获取标题!", Toast.LENGTH_SHORT).show();
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新方法，用于下拉刷新
     */
    @Override
    public void onRefresh() {
        //检测网络状态
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            // Without a connection no request is sent, and refreshing is stopped so the spinner
            // does not keep running.
            mRefreshLayout.setRefreshing(false);
        } else {
            reqPriceTask(true);
        }
    }

    /**
     * 请求数据--价格采集
     */
    public void reqPriceTask(final boolean isClear) {
        // The request is asynchronous, and its callback may run after this fragment's views have
        // been destroyed.
        DataManager.getInstance().reqTasksList(user.getDesUserId(), new ICallbackListener() {

            @Override
            public void onSuccess(IEntity entity) {
                // A null mRefreshLayout means onDestroyView has already unbound the views, so the
                // result is dropped rather than touching cleared fields.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.setRefreshing(false);
                if (entity instanceof TasksResult) {
                    // Any other entity type is ignored once the spinner has stopped.
                    updateData((TasksResult) entity, isClear);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * 更新数据
     *
     * @param entity
     */
    public void updateData(TasksResult entity, boolean isClear) {
        // When isClear is true the expansion record is emptied, so the re-expansion loop below has
        // nothing to restore.
        if (isClear) {
            //清空容器
            mapGroupPosition.clear();
        }
        int count = 0;
        tasksEntitys.clear();
        map.clear();

        // The lists are cleared and refilled in place, and the adapter is then given these same
        // collection objects.
        tasksEntitys.addAll(entity.getResponse());

        if (tasksEntitys.size() >= 0) {
            //初始化map集合
            for (TasksEntity task : tasksEntitys) {
                map.put(task.getId(), task.getTasks());
            }

            // A new adapter is created and set on every update, which collapses all groups. The
            // loop below re-expands those recorded as open.
            mAdapteer = new GatheringPriceTaskAdapter(getActivity(), tasksEntitys, map);

            mElvPriceTaskToday.setAdapter(mAdapteer);
            if (mapGroupPosition.size() > 0) {
                //获取展示的group个数
                count = mElvPriceTaskToday.getCount();
                for (Map.Entry<Integer, Boolean> mgp : mapGroupPosition.entrySet()) {
                    // An entry is re-expanded only if its key does not exceed the count read just
                    // above and its recorded value is true.
                    if (mgp.getKey() <= count) {
                        if (mgp.getValue()) {
                            mElvPriceTaskToday.expandGroup(mgp.getKey());
                        }
                    }
                }
                // Scrolls to the group last touched by a group or child click, for example after
                // returning from a detail screen, when that position does not exceed count.
                if (count >= currGroupPosition) {
                    mElvPriceTaskToday.setSelectedGroup(currGroupPosition);
                }
            }
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // When ViewUtils.isFastClick reports a fast click, the tap is skipped but is still
        // consumed by the return below.
        if (!ViewUtils.isFastClick()) {
            //记录当前刷新的位置
            currGroupPosition = groupPosition;
            TasksEntity tasksRowsEntity = tasksEntitys.get(groupPosition);
            // The child comes from the map entry for the group's entity id, so childPosition
            // indexes that entity's own task list.
            TasksEntity.Tasks pgcas = map.get(tasksRowsEntity.getId()).get(childPosition);
            //获取任务id
            int taskId = pgcas.getId();
            //获取任务状态
            String taskStatus = pgcas.getStatus();
            //页面跳转
            Bundle bundle = new Bundle();
            // The detail screen receives the task id and status under the keys taskId and
            // taskStatus.
            bundle.putInt("taskId", taskId);
            bundle.putString("taskStatus", taskStatus);
            Class clazz = null;
            if ("WGA".equals(taskStatus)) {//待采集
                // For a WGA task, when isSigned() is false and the role is SLM-AUX, a prompt
                // appears instead of the detail screen. clazz stays null, so nothing is started,
                // and choosing the 确定 button opens RegistrationActivity.
                if (!(CxbConfiguration.getInstance().isSigned()) && ("SLM-AUX".equals(user.getRole()))) {
                    CustomDialog.showAlertView(getActivity(), 0, "提示", "你好，请先签到，然后进行采集", "取消",
                            new String[]{"确定"}, new CustomDialog.OnAlertViewClickListener() {
                                @Override
                                public void confirm(String result) {
                                    if (result.equals("确定")) {
                                        IntentTool.startActivity(GatheringFragment.this.getActivity(), RegistrationActivity.class);
                                    }
                                }

                                @Override
                                public void cancel() {
                                }
                            }, true);

                } else {
                    clazz = GatheringDetailsWGAActivity.class;
                }
            } else if ("OGA".equals(taskStatus)) {
                clazz = GatheringDetailsOGAActivity.class;
            } else if ("NGA".equals(taskStatus) || "FGA".equals(taskStatus)) {
                clazz = GatheringDetailsNGAActivity.class;
            } else if ("EGA".equals(taskStatus)) {
                clazz = GatheringDetailsEGAActivity.class;
            }
            if (clazz != null) {
                Intent intent = new Intent(getActivity(), clazz);
                intent.putExtras(bundle);
                // Started for a result so that onActivityResult can reload the list when the
                // detail screen finishes.
                startActivityForResult(intent, GATHERING_REQUEST_CODE);
            }
        }
        // Returning true marks every child click as handled, including skipped fast clicks and
        // unknown statuses.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情页保存后刷新任务列表
        if (requestCode == GATHERING_REQUEST_CODE && resultCode == GATHERING_RESULT_CODE) {
            // Reloads with isClear true. currGroupPosition, set by the child click, is still where
            // updateData scrolls back to.
            reqPriceTask(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null. Pending request callbacks then see mRefreshLayout as
        // null and return early.
        ButterKnife.unbind(this);
    }
}
