/*
 * Shows the current cash balance with two decimals, read from CxbConfiguration, and opens the
 * withdrawal screen when the collect label is tapped. That screen is started for a result under
 * SHOW_REQ_CODE. When it returns with data, the new balance in its "new_cash" extra replaces the
 * shown value. The same value is then passed on to this screen's own caller as a formatted string
 * under "newCash", with SHOW_RES_CODE.
 */
package com.cydeno.cxbang.activity.main.my.cash;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.common.CxbConfiguration;

import java.text.DecimalFormat;

public class ShowMyCashActivity extends BaseToolbarAct {

    public int SHOW_REQ_CODE = 11;

    public int SHOW_RES_CODE = 13;

    @Bind(R.id.tv_cash)
    TextView mTvCash;
    @Bind(R.id.tv_collect_cash)
    TextView mTvCollectCash;

    private int accountCash;

    public static final String ACCOUNT_CASH = "account_cash";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_my_cash;
    }

    @Override
    public void initView() {
        initTitle("我的现金");
        double myAccountCash = CxbConfiguration.getInstance().getMyAccountCash();
        DecimalFormat df = new DecimalFormat("######0.00");
        String str_account_cash = df.format(myAccountCash);
        mTvCash.setText(str_account_cash);

        mTvCollectCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ct, CommitMyCashActivity.class);
                startActivityForResult(intent, SHOW_REQ_CODE);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initTitleListenr(int resId) {

        super.initTitleListenr(resId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; any returned intent counts. CommitMyCashActivity sets a
        // result only after a successful withdrawal, so a plain back press arrives with null data
        // and is skipped.
        if (requestCode == SHOW_REQ_CODE) {
            if (data != null) {
                // Falls back to 0 if the extra is absent, which would show "0.00".
                double newCash = data.getDoubleExtra("new_cash", 0);
                DecimalFormat df = new DecimalFormat("######0.00");
                String new_cash = df.format(newCash);
                mTvCash.setText(new_cash);
                Intent intent = new Intent();
                // Sent as the formatted string, e.g. "69.50", not as a double, so this screen's
                // caller must read it as a string.
                intent.putExtra("newCash", new_cash);
                setResult(SHOW_RES_CODE, intent);
            }
        }
    }
}
