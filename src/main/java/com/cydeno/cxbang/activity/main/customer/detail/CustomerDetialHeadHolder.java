/*
 * Holds a customer detail header view and registers one shared click listener on five of its
 * children, which dispatches on the clicked view's id.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cydeno.cxbang.R;

public class CustomerDetialHeadHolder {


    private View view;
    private Context ct;
    private View.OnClickListener click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                default:
                    break;
            }
        }
    };

    /**
     * The view must contain all five ids, since each lookup's result is used directly; the
     * listener is attached before the context is stored.
     */
    public CustomerDetialHeadHolder(Activity ct, View view) {
        initHeadListener(view);
        this.ct = ct;

    }

    private void initHeadListener(View view) {
        this.view = view;
        view.findViewById(R.id.ll_customerStatus).setOnClickListener(click);
        view.findViewById(R.id.ll_distribution).setOnClickListener(click);
        view.findViewById(R.id.iv_phone).setOnClickListener(click);
        view.findViewById(R.id.iv_sms).setOnClickListener(click);
        view.findViewById(R.id.ll_varieties).setOnClickListener(click);
    }

}
