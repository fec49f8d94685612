/*
 * Wires click handling for a customer screen's header view. The search row and search text open
 * CustomerSearchActivity, and the three customer-type rows open CustomerListActivity with a title
 * and a type code. A single shared listener switches on the clicked view's id, and every launch
 * goes through IntentTool.startActivity with the stored context.
 */
package com.cydeno.cxbang.activity.main.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerSearchActivity;
import com.cydeno.cxbang.activity.main.customer.list.CustomerListActivity;
import com.cydeno.cxbang.utils.IntentTool;

public class CustomerHeadHolder {
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i;
            switch (v.getId()) {
                case R.id.ll_cutomerSearch:
                    i = new Intent(ct, CustomerSearchActivity.class);
                    IntentTool.startActivity(ct, i);
                    break;
                case R.id.tv_cutomerSearch:
                    i = new Intent(ct, CustomerSearchActivity.class);
                    IntentTool.startActivity(ct, i);
                    break;
                // Each type row passes a display title and a type code from "1" to "3", which
                // updateCutomerList puts into the intent under ACL_TITLE and CUSTOMERTYPE.
                case R.id.ll_pin:
                    updateCutomerList("销地客户", "1");

                    break;
                case R.id.ll_production:
                    updateCutomerList("产地客户", "2");

                    break;
                case R.id.ll_other:
                    updateCutomerList("其他客户", "3");
                    break;

            }
        }

        private void updateCutomerList(String acl_title, String customerType) {
            Intent i;
            i = new Intent(ct, CustomerListActivity.class);
            i.putExtra("ACL_TITLE", acl_title);
            i.putExtra("CUSTOMERTYPE", customerType);
            IntentTool.startActivity(ct, i);
        }
    };
    Context ct;

    /**
     * Listeners are attached before ct is assigned; this works because ct is read only when a
     * click fires, after the constructor has returned.
     */
    public CustomerHeadHolder(Activity ct, View view) {
        initHeadListener(view);
        this.ct = ct;
    }

    private void initHeadListener(View v) {
        v.findViewById(R.id.ll_cutomerSearch).setOnClickListener(click);
        v.findViewById(R.id.tv_cutomerSearch).setOnClickListener(click);
        v.findViewById(R.id.ll_pin).setOnClickListener(click);
        v.findViewById(R.id.ll_production).setOnClickListener(click);
        v.findViewById(R.id.tv_cutomerSearch).setOnClickListener(click);
        v.findViewById(R.id.ll_other).setOnClickListener(click);
    }
}
