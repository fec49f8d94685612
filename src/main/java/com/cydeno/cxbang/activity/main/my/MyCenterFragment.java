/*
 * Builds the "my" page inside a view-pager host: it inflates and binds the layout, sets up its own
 * title row, and hides the host toolbar when the page is lazily loaded. The stored user's role
 * decides whether the account-cash row is shown; only role "SLM-AUX" keeps it and triggers a cash
 * request through DataManager. The cash result is written to CxbConfiguration and the cash text
 * view. Opening the cash screen uses a request code, so returning from it requests the cash again.
 * Views are bound in onCreateView and unbound in onDestroyView, so callbacks check for null before
 * touching them.
 */
package com.cydeno.cxbang.activity.main.my;

import android.content.Intent;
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

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseVpagerFragment;
import com.cydeno.cxbang.activity.main.my.cash.ShowMyCashActivity;
import com.cydeno.cxbang.activity.main.my.setting.SettingActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.MyCashEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.MyCashResult;
import com.cydeno.cxbang.utils.IntentTool;

import java.text.DecimalFormat;

/**
 * 个人中心 Fragment
 */
public class MyCenterFragment extends BaseVpagerFragment {
    /**
     * Read from CxbConfiguration in initView; stays null when no user is stored, and then neither
     * the first request nor the refresh after the cash screen is made.
     */
    private UserEntity user = null;
    @Bind(R.id.tv_my_cash)
    TextView mTvMyCash;
    @Bind(R.id.iv_my_cash_right)
    ImageView mIvMyCashRight;
    @Bind(R.id.rl_mycash)
    RelativeLayout mRlMycash;
    @Bind(R.id.tv_setting)
    TextView mTvSetting;
    @Bind(R.id.rl_setting)
    RelativeLayout mRlSetting;
    @Bind(R.id.below_my_casgh)
    View below_my_casgh;
    @Bind(R.id.tv_below_my_cash)
    TextView tv_below_my_cash;
    @Bind(R.id.before_setting)
    View before_setting;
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
    private ImageButton mImbTaskRight;

    private TextView mTitleLabel;
    private LinearLayout mLayoutTaskLeft;
    private RadioGroup mRadioGroup;

    private TextView tvTitleMianRight;

    /**
     * Last cash value received; it starts at 0 and is overwritten by each successful response.
     */
    private double my_cash = 0;
    /**
     * Request code for the cash screen; onActivityResult compares against it to decide whether to
     * refresh.
     */
    public int CENTER_REQ_CODE = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_center, container, false);
        // Fills the @Bind fields from this view; they stay null until this runs and after
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are already bound when this runs; initView must run before initEvent only in
        // the sense that both rely on the bound rows, and the role check in initView may start a
        // network request.
        initTitle();
        initView();
        initEvent();
        initData();

    }

    /**
     * 初始化标题
     */
    public void initTitle() {
        // Shows only the plain "我的" label and hides the radio group, the left layout and both
        // right-hand controls of the shared title row.
        mTvTitleMianLabel.setVisibility(View.VISIBLE);
        mTvTitleMianLabel.setText("我的");
        mRgTitleMian.setVisibility(View.GONE);
        mLayoutTitleMianLeft.setVisibility(View.GONE);
        mImbTitleMianRight.setVisibility(View.GONE);
        mTvTitleMianRight.setVisibility(View.GONE);
    }

    @Override
    protected void lazyLoad() {
        // Called when the page becomes visible; this page draws its own title row, so the host
        // activity's toolbar is hidden.
        initTitleBar(baseAct.getTitleBar());
    }

    public void initTitleBar(Toolbar title) {
        if (title == null) {
            // A null toolbar only produces a short toast; nothing else on the page depends on it.
            Toast.makeText(getActivity(), "无法获取标题!", Toast.LENGTH_SHORT).show();
        } else {
            title.setVisibility(View.GONE);
        }
    }

    private void initView() {
        user = CxbConfiguration.getInstance().getUser();
        if (user != null) {
            String role = user.getRole();
            // Exact, case-sensitive match: a null role or any other value hides the cash row
            // together with its divider views, and no cash request is made.
            if (!"SLM-AUX".equals(role)) {//不是 SLM-AUX 角色，则隐藏“我的账户”，仅显示“设置”
                mRlMycash.setVisibility(View.GONE);
                below_my_casgh.setVisibility(View.GONE);
                tv_below_my_cash.setVisibility(View.GONE);
                before_setting.setVisibility(View.GONE);
            } else {//获取“我的账户”
                getMyCash(user.getDesUserId());
            }
        }
    }

    private void initEvent() {
        mRlMycash.setOnClickListener(mOnClickListener);
        mRlSetting.setOnClickListener(mOnClickListener);
    }

    private void initData() {

    }


    public void getMyCash(String userID) {
        DataManager.getInstance().reqMyCash(userID, new ICallbackListener() {

            @Override
            public void onSuccess(IEntity entity) {
                if (entity instanceof MyCashResult) {
                    MyCashResult result = (MyCashResult) entity;
                    MyCashEntity cashEntity = result.getResponse();
                    // Stored globally as well, so other screens can read the same balance.
                    my_cash = cashEntity.getMy_cash();
                    CxbConfiguration.getInstance().setMyAccountCash(my_cash);
                    // Always two decimals with at least one integer digit: 12.5 becomes "12.50",
                    // 0.456 becomes "0.46", 1234 becomes "1234.00".
                    DecimalFormat df = new DecimalFormat("######0.00");
                    String myCash = df.format(my_cash);
                    // The response can arrive after onDestroyView has unbound the views, so the
                    // text view may already be null.
                    if (mTvMyCash != null) {
                        mTvMyCash.setText(myCash);
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // getActivity returns null once the fragment is detached, and a toast needs a
                // context.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.rl_mycash:
                    intent = new Intent(MyCenterFragment.this.getActivity(), ShowMyCashActivity.class);
                    // Started for a result so that returning from the cash screen reaches
                    // onActivityResult and reloads the balance.
                    startActivityForResult(intent, CENTER_REQ_CODE);
                    break;
                case R.id.rl_setting:
                    IntentTool.startActivity(getActivity(), SettingActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored: any return from the cash screen, including a
        // cancel, triggers a fresh request when a user is known.
        if (requestCode == CENTER_REQ_CODE) {
            if (user != null)
                getMyCash(user.getDesUserId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; every bound field is null after this.
        ButterKnife.unbind(this);
    }
}
