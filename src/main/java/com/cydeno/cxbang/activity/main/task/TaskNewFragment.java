/*
 * Fragment for a task page that shows navigation rows and a badge counting tasks whose status
 * matches a role-dependent set. After the layout is inflated and bound, onActivityCreated sets up
 * the title views, shows or hides rows by the configured user's role and requests the task list.
 * The asynchronous result flows into updateData, which counts matching statuses and updates the
 * badge. Row clicks go to a host-supplied ICheckId as an integer code, and lazyLoad hides the
 * activity toolbar. The bound view fields are shared state that onDestroyView clears.
 */
package com.cydeno.cxbang.activity.main.task;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseVpagerFragment;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.TasksEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.TasksResult;
import com.cydeno.cxbang.utils.ViewUtils;

import java.util.List;

public class TaskNewFragment extends BaseVpagerFragment {

    @Bind(R.id.li_task_new_business_count)
    LinearLayout mLiTaskNewBusinessCount;
    @Bind(R.id.li_task_new_business)
    RelativeLayout mLiTaskNewBusiness;
    @Bind(R.id.li_task_new_coustomer_count)
    LinearLayout mLiTaskNewCoustomerCount;
    @Bind(R.id.li_task_new_coustomer)
    RelativeLayout mLiTaskNewCoustomer;
    @Bind(R.id.tv_task_new_gathering_price_count)
    TextView mTvTaskNewGatheringPriceCount;
    @Bind(R.id.li_task_new_gathering_price_count)
    LinearLayout mLiTaskNewGatheringPriceCount;
    @Bind(R.id.img_arrow_right_g)
    ImageView mImgArrowRightG;
    @Bind(R.id.li_task_new_gathering_price)
    RelativeLayout mLiTaskNewGatheringPrice;
    @Bind(R.id.ll_root)
    LinearLayout mLlRoot;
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
    private TextView mTitleLabel;
    private LinearLayout mLayoutTaskLeft;
    private ImageButton mImbTaskRight;
    private TextView tvTitleMianRight;
    private RadioGroup mRadioGroup;
    private UserEntity user = null;
    /**
     * Receives row clicks; while it is null, onClick does nothing.
     */
    private ICheckId checkId;

    public ICheckId getCheckId() {
        return checkId;
    }

    public void setCheckId(ICheckId checkId) {
        this.checkId = checkId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_new_task, container, false);
        // Binding here fills the @Bind fields before onActivityCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initTitle touches bound views, so it depends on onCreateView having run first.
        initTitle();
        user = CxbConfiguration.getInstance().getUser();
        // With no user, the rows keep whatever visibility the layout declares and no request is
        // made.
        if (null != user) {
            // The SLM-AUX role hides the business and customer rows, and every other role shows
            // them.
            if ("SLM-AUX".equals(user.getRole())) {
                mLiTaskNewBusiness.setVisibility(View.GONE);
                mLiTaskNewCoustomer.setVisibility(View.GONE);
            } else {
                mLiTaskNewBusiness.setVisibility(View.VISIBLE);
                mLiTaskNewCoustomer.setVisibility(View.VISIBLE);
            }
        }
        // The badge starts hidden with the text 0 until a result with a positive count arrives.
        mLiTaskNewGatheringPriceCount.setVisibility(View.GONE);
        mTvTaskNewGatheringPriceCount.setText("0");
        // 请求最新任务状态
        if (null != user) {
            reqPriceTask();
        }
    }


    /**
     * Requests the task list for the user's id and passes a TasksResult on to updateData; other
     * result types and errors are ignored. The call is skipped when ViewUtils.isFastClick()
     * returns true. It reads user, which must be non-null.
     */
    public void reqPriceTask() {
        if (!ViewUtils.isFastClick()) {
            DataManager.getInstance().reqTasksList(user.getDesUserId(), new ICallbackListener() {
                @Override
                public void onSuccess(IEntity result) {
                    if (result instanceof TasksResult) {
                        updateData((TasksResult) result);
                    }
                }

                @Override
                public void onError(int errorCode, String erorrMsg) {
                }
            });
        }
    }

    /**
     * Counts, across all task groups, the tasks whose status matches the current role: WGA for
     * SLM-AUX, OGA or NGA otherwise. Null or empty lists add nothing. For example, 150 matches
     * show as 99+, 42 shows as 42, and 0 hides the badge.
     */
    public void updateData(TasksResult result) {
        String cStr;
        int count = 0;
        List<TasksEntity> tasksEntitys = result.getResponse();
        if (null != tasksEntitys && tasksEntitys.size() > 0) {
            for (TasksEntity tasksEntity : tasksEntitys) {
                List<TasksEntity.Tasks> tasks = tasksEntity.getTasks();
                if (null != tasks && tasks.size() > 0) {
                    // The role is read from the configuration once per group, not from the cached
                    // user field.
                    if ("SLM-AUX".equals(CxbConfiguration.getInstance().getUser().getRole())) {
                        for (TasksEntity.Tasks taskss : tasks) {
                            if ("WGA".equals(taskss.getStatus())) {
                                count = count + 1;
                            }
                        }
                    } else {
                        for (TasksEntity.Tasks taskss : tasks) {
                            if ("OGA".equals(taskss.getStatus()) || "NGA".equals(taskss.getStatus())) {
                                count = count + 1;
                            }
                        }
                    }
                }
            }
        }
        // The callback can arrive after onDestroyView has unbound the views and left these fields
        // null, so the method returns here before touching them.
        if (null == mLiTaskNewGatheringPriceCount || null == mTvTaskNewGatheringPriceCount) {
            return;
        }
        if (count > 0) {
            // Counts above 99 are capped at the text 99+ to keep the badge short.
            if (count > 99) {
                cStr = String.valueOf(99) + "+";
            } else {
                cStr = String.valueOf(count);
            }
            mLiTaskNewGatheringPriceCount.setVisibility(View.VISIBLE);
            mTvTaskNewGatheringPriceCount.setText(cStr);
        } else {
            mLiTaskNewGatheringPriceCount.setVisibility(View.GONE);
        }

    }


    /**
     * Passes the toolbar from baseAct, which BaseVpagerFragment provides, to initTitleBar so that
     * it gets hidden.
     */
    @Override
    protected void lazyLoad() {
        initTitleBar(baseAct.getTitleBar());
    }

    /**
     * Shows only the label text and hides the title row's radio group, left layout, right button
     * and right text.
     */
    public void initTitle() {
        mTvTitleMianLabel.setVisibility(View.VISIBLE);
        mTvTitleMianLabel.setText("任务");
        mRgTitleMian.setVisibility(View.GONE);
        mLayoutTitleMianLeft.setVisibility(View.GONE);
        mImbTitleMianRight.setVisibility(View.GONE);
        mTvTitleMianRight.setVisibility(View.GONE);
    }

    /**
     * 隐藏头部标题栏
     */
    public void initTitleBar(Toolbar too) {
        // A null toolbar only produces a short toast and nothing else changes.
        if (null == too) {
            Toast.makeText(getActivity(), "无法获取标题!", Toast.LENGTH_SHORT).show();
        } else {
            too.setVisibility(View.GONE);
        }
    }

    /**
     * 根据点击项切换到对应页面
     *
     * @param view 被点击的条目
     */
    @OnClick({R.id.li_task_new_business, R.id.li_task_new_coustomer, R.id.li_task_new_gathering_price})
    public void onClick(View view) {
        // Without a registered ICheckId, the click is dropped.
        if (null == this.checkId)
            return;
        // The codes sent are 2 for the business row, 3 for the customer row and 1 for the
        // gathering-price row; any other id sends nothing.
        switch (view.getId()) {
            case R.id.li_task_new_business:
                checkId.iCheck(2);
                break;
            case R.id.li_task_new_coustomer:
                checkId.iCheck(3);
                break;
            case R.id.li_task_new_gathering_price:
                checkId.iCheck(1);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed, and updateData relies on that null
        // state.
        ButterKnife.unbind(this);
    }

    /**
     * The int this receives is one of the codes chosen in onClick, not an Android view id despite
     * the parameter name.
     */
    public interface ICheckId {
        void iCheck(int viewId);
    }
}
