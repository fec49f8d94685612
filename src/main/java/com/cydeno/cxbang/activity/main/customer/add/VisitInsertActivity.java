/*
 * Collects a new visit record for one customer from two text fields and saves it through
 * DataManager. Two TextWatchers each keep a flag for their field and enable the toolbar's right
 * "done" text only while both fields hold text. Tapping it rechecks the trimmed text, then sends
 * the customer id from the launching Intent along with the current user's id. On success the
 * screen returns RESULT_OK with an "update_visit" extra, broadcasts the refresh action and closes.
 * The left title button asks for confirmation and closes 500 ms later.
 */
package com.cydeno.cxbang.activity.main.customer.add;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.utils.DialogHelper;

/**
 * @description: 拜访记录新增界面
 */
public class VisitInsertActivity extends BaseToolbarAct {
    @Bind(R.id.et_visitInfo)
    EditText mEtVisitInfo;
    @Bind(R.id.et_opinion)
    EditText mEtOpinion;
    /**
     * Each flag is written only by its own field's watcher, and both must be true for the done
     * text to be clickable.
     */
    private boolean hasVisitInfo,hasAgainstInfo;//两个输入框是否有内容
    /**
     * -1 when the Intent carries no "CUSTOMERID" extra; the value is passed to the save request
     * unchanged.
     */
    private int customerId;//接受客户id
    /**
     * Created with the activity, so the delayed finish posted through it runs on the activity's
     * thread.
     */
    private Handler mHandler = new Handler();
    private TextView tv_right;
    private Toolbar mToolbar;


    /**
     * Public and static so receivers can register for the same action string that sedBoradCastInfo
     * sends.
     */
    public static String action = "com.cydeno.cxb.refresh";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_visit_insert;
    }

    @Override
    public void obtainParam(Intent intent) {
        customerId = intent.getIntExtra("CUSTOMERID", -1);
    }

    @Override
    public void initView() {
        initTitle(true, "添加拜访记录", "完成");
        mToolbar = getTitleBar();
        // The right title view belongs to the toolbar set up by initTitle, so it is looked up
        // there rather than bound.
        tv_right = (TextView) mToolbar.findViewById(R.id.tv_title_right);
        //设置初始不可点击
        tv_right.setTextColor(Color.GRAY);
        // Starts disabled because both fields start empty, matching the false defaults of the two
        // flags.
        tv_right.setClickable(false);
        //当前两个editText都得用值时方可实现
        //监听当前访问详情时候有内容
        mEtVisitInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the raw length, so a field holding only spaces counts as filled; e.g. " "
                // can enable the button, but checkVisitInfo then rejects it on tap.
                if (s.length() > 0) {
                    hasVisitInfo = true;
                } else {
                    hasVisitInfo = false;
                }
                // Recomputed from both flags, so clearing either field disables the button again.
                if (hasVisitInfo && hasAgainstInfo) {
                    tv_right.setClickable(true);
                    tv_right.setTextColor(Color.WHITE);
                } else {
                    tv_right.setClickable(false);
                    tv_right.setTextColor(Color.GRAY);
                }
            }
        });


        //监听当前建议时候有内容
        mEtOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the visit-info watcher, updating the other flag.
                if (s.length() > 0) {
                    hasAgainstInfo = true;
                } else {
                    hasAgainstInfo = false;
                }

                if (hasVisitInfo && hasAgainstInfo) {
                    tv_right.setClickable(true);
                    tv_right.setTextColor(Color.WHITE);
                } else {
                    tv_right.setClickable(false);
                    tv_right.setTextColor(Color.GRAY);
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initTitleListenr(int resId) {
        switch (resId) {
            case R.id.imb_title_left://左侧返回按钮
                // Finishing is not immediate: the dialog's confirm listener schedules finish() on
                // mHandler 500 ms later.
                DialogHelper.promptDialog(ct, "提示", "确定要退出这次编辑？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 延迟500毫秒
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                });
                break;
            case R.id.tv_title_right: //右侧点击完成
                //先校验输入框是否输入
                if (checkVisitInfo()) {
                    String userId = CxbConfiguration.getInstance().getUser().getDesUserId();
                    String content = mEtVisitInfo.getText().toString().trim();
                    String advise = mEtOpinion.getText().toString().trim();
                    // Sends the trimmed texts, not the raw field contents.
                    saveVisitRecord(customerId, content, advise, userId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @description: 新增客户的拜访记录
     */
    private void saveVisitRecord(int customerId, String visitContent, String advise, String uerId) {
        DataManager.getInstance().reqSaveVisitRecord(customerId, visitContent, advise, uerId, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                // Result for the calling screen; the "update_visit" flag tells it a record was
                // added.
                Intent intent = new Intent();
                //传给详情
                intent.putExtra("update_visit", true);
                setResult(Activity.RESULT_OK, intent);
                //广播更新最近拜访信息
                sedBoradCastInfo();
                showToast("新增拜访添加成功");
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // On error the screen stays open with the typed text, so the save can be retried.
                showToast(errorMsg);
            }
        });
    }

    /**
     * @description: 校验输入框是否有值
     */
    private boolean checkVisitInfo() {
        boolean isInfo = true;
        // Returns false with a toast when either trimmed field is empty; e.g. "  " in the opinion
        // field gives false and nothing is saved.
        if (TextUtils.isEmpty(mEtVisitInfo.getText().toString().trim()) || TextUtils.isEmpty(mEtOpinion.getText().toString().trim())) {
            isInfo = false;
            showToast("请输入拜访信息");
        }
        return isInfo;
    }


    /**
     * @description: 保存拜访记录  发送广播更新最近拜访时间
     */
    protected void sedBoradCastInfo() {
        //广播里加个标识
        Intent intent = new Intent(action);
        // The "refreshData" extra lets receivers of the shared action recognise this refresh
        // request.
        intent.putExtra("refreshData", true);
        sendBroadcast(intent);
    }

}
