/*
 * Lets the user withdraw part of their cash balance to the payout account on file. initView reads
 * the balance from CxbConfiguration and shows it as the input hint. initData asks DataManager for
 * the payout account, and the payType, payAccount and payId it fills in drive the labels and the
 * later request. A text watcher keeps the amount input well formed, and the commit button checks
 * it against the balance. After a successful request the local balance is lowered and returned to
 * the caller under "new_cash".
 */
package com.cydeno.cxbang.activity.main.my.cash;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.PayCashEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.MyEnchashMentResult;
import com.cydeno.cxbang.model.result.PayCashResult;

import java.text.DecimalFormat;

public class CommitMyCashActivity extends BaseToolbarAct {

    private static final int DECIMAL_DIGITS = 2;
    @Bind(R.id.tv_pay_type)
    TextView mTvPayType;
    @Bind(R.id.tv_pay_id)
    TextView mTvPayId;
    @Bind(R.id.et_number_cash)
    EditText mEtNumberCash;
    @Bind(R.id.tv_prompt)
    TextView mTvPrompt;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;

    private String payType;

    private String payAccount;

    /**
     * Zero until the payout info request succeeds; passed as the payout id of every withdrawal
     * request.
     */
    private int payId;

    private int accountCash;

    private String chooseCashs;

    private UserEntity user = null;

    /**
     * Balance in yuan, loaded in initView and lowered locally after each successful withdrawal;
     * both the commit checks and the text watcher compare input against it.
     */
    private Double myAccountCash = 0.0;

    /**
     * Result code set together with the "new_cash" extra after a successful withdrawal;
     * ShowMyCashActivity reads the extra without comparing this code.
     */
    public int COMMIT_RES_CODE = 12;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_commit_my_cash;
    }

    @Override
    public void initView() {
        initTitle("我的现金");
        myAccountCash = CxbConfiguration.getInstance().getMyAccountCash();
        user = CxbConfiguration.getInstance().getUser();
        if (myAccountCash != null) {
            // The pattern forces two decimals and at least one integer digit, e.g. 5.5 becomes
            // "5.50" and 0.3 becomes "0.30".
            DecimalFormat df = new DecimalFormat("######0.00");
            String my_account_cash = df.format(myAccountCash);
            mEtNumberCash.setHint("当前现金余额为" + my_account_cash + "元");
        }

        // Listeners are attached only after the views are bound and the balance is loaded, because
        // both are read inside them.
        initEvent();
    }

    @Override
    public void initData() {
        // Without a user no payout info is fetched, so the labels stay empty and the commit button
        // sends nothing even after validation passes.
        if (user != null) {
            getPayCashInfo(user.getDesUserId());
        }
    }


    @Override
    public void initTitleListenr(int resId) {
        super.initTitleListenr(resId);
    }

    private void initEvent() {
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kept in a field; the success callback subtracts the amount passed with the
                // request from the balance.
                chooseCashs = mEtNumberCash.getText().toString().trim();
                if (TextUtils.isEmpty(chooseCashs)) {
                    Toast.makeText(CommitMyCashActivity.this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                } else {
                    // Checks run in order: negative, zero, then above balance. Only an amount
                    // passing all three is sent, and it is sent as the trimmed text rather than
                    // the parsed number.
                    double num = Double.parseDouble(chooseCashs);
                    if (num < 0) {
                        Toast.makeText(CommitMyCashActivity.this, "输入金额不能为负数", Toast.LENGTH_SHORT).show();
                    } else if (num == 0) {
                        Toast.makeText(CommitMyCashActivity.this, "输入金额不能为0", Toast.LENGTH_SHORT).show();
                    } else if (num > myAccountCash) {
                        Toast.makeText(CommitMyCashActivity.this, "输入金额大于余额", Toast.LENGTH_SHORT).show();
                    } else {
                        if (user != null) {
                            commitEnchashment(user.getDesUserId(), payId, chooseCashs);
                        }
                    }
                }
            }
        });

        mEtNumberCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // keep at most two decimal places
                if (charSequence.toString().contains(".")) {
                    // Trace: "12.345" has length 6 and the point at 2, so 6-1-2 = 3 > 2 and the
                    // text is cut to "12.34" with the caret at the end. setText runs this watcher
                    // again on the shortened text.
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        mEtNumberCash.setText(charSequence);
                        mEtNumberCash.setSelection(charSequence.length());
                    }
                }

                // A lone "." becomes "0." with the caret after the point, so a decimal amount
                // always has an integer digit.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    mEtNumberCash.setText(charSequence);
                    mEtNumberCash.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is cut back to "0" and the
                // watcher stops, so values like "007" cannot form.
                if (charSequence.toString().startsWith("0") &&
                        charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        mEtNumberCash.setText(charSequence.subSequence(0, 1));
                        mEtNumberCash.setSelection(1);
                        return;
                    }
                }

                // start > 0 means the change was not at the first character. The whole text is
                // then parsed and a warning is shown if it exceeds the balance, e.g. with a
                // balance of 10, typing 1 then 5 warns on "15".
                if (start > 0) {
                    double cash = Double.parseDouble(charSequence.toString());
                    if (cash > myAccountCash) {
                        showToast("余额不足");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 获取支付信息
     *
     * @param userID：用户id
     */
    private void getPayCashInfo(String userID) {
        DataManager.getInstance().reqPayCash(userID, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                // The response fills all three payout fields before setUIByPayInfo reads them.
                PayCashResult payCashResult = (PayCashResult) entity;
                PayCashEntity paycashEntity = payCashResult.getResponse();
                payAccount = paycashEntity.getPay_account();
                payId = paycashEntity.getPay_id();
                payType = paycashEntity.getPay_type();
                setUIByPayInfo();
            }

            @Override
            public void onError(int code, String errorMsg) {
                showToast("获取支付信息失败：" + code + "---" + errorMsg);
            }
        });
    }

    /**
     * 按支付信息更新ui
     */
    private void setUIByPayInfo() {
        mTvPayId.setText("" + payAccount);
        // Only WXPAY, BANK and ALPAY set a label; any other type leaves the type label as it was.
        if (payType.equals("WXPAY")) {
            mTvPayType.setText("微信支付账号");
        }
        if (payType.equals("BANK")) {
            mTvPayType.setText("银行卡账号");
        }
        if (payType.equals("ALPAY")) {
            mTvPayType.setText("支付宝账号");
        }
    }

    /**
     * 提交现金
     *
     * @param userID 用户id
     * @param payID  支付id
     * @param ammount 提交金额
     */
    private void commitEnchashment(String userID, int payID, final String ammount) {

        DataManager.getInstance().reqCommitCash(userID, payID, ammount, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                MyEnchashMentResult result = (MyEnchashMentResult) entity;
                // Only code 0 counts as success. Any other code leaves the balance and input
                // unchanged and shows no message.
                if (result.getCode() == 0) {
                    mTvPrompt.setVisibility(View.VISIBLE);
                    if (myAccountCash != null) {
                        // The balance is lowered locally by the submitted amount rather than
                        // fetched again, e.g. 100.00 minus "30.5" gives a hint of "69.50".
                        myAccountCash = myAccountCash - Double.valueOf(ammount);
                        mEtNumberCash.setText("");
                        DecimalFormat df = new DecimalFormat("######0.00");
                        String new_hint = df.format(myAccountCash);
                        mEtNumberCash.setHint("当前现金余额为" + new_hint + "元");
                        Intent intent = new Intent();
                        intent.putExtra("new_cash", myAccountCash);
                        // The activity stays open after the result is set, so the user may
                        // withdraw again; the caller receives the last result set.
                        setResult(COMMIT_RES_CODE, intent);
                        Toast.makeText(CommitMyCashActivity.this, "提现资金" + ammount + "元", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }
}
