/*
 * Opens CustomerDetailActivity with a CUSTOMERID extra and checks the header fields, the
 * basic-data edit and save, the status change and the follower handover. It also checks the call
 * and SMS Intents and the varieties link. open waits until both the name and the visit count show,
 * so callers, other test classes included, can read loaded fields at once. Both tests open the
 * same customer again at the end to see that the server kept the change.
 */
package com.cydeno.cxbang.activity.main.customer;

import static com.cydeno.cxbang.Ui.back;
import static com.cydeno.cxbang.Ui.choose;
import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.next;
import static com.cydeno.cxbang.Ui.rows;
import static com.cydeno.cxbang.Ui.says;
import static com.cydeno.cxbang.Ui.sheet;
import static com.cydeno.cxbang.Ui.start;
import static com.cydeno.cxbang.Ui.started;
import static com.cydeno.cxbang.Ui.tapRow;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.toast;
import static com.cydeno.cxbang.Ui.type;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.customer.detail.ChooseAreaActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerDetailActivity;
import com.cydeno.cxbang.activity.main.customer.list.MainVarietiesListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A customer's detail as the list or the search opens it (extra CUSTOMERID). */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest {

    /**
     * Waiting on both the name and the visit number makes sure the customer and its counts are
     * loaded before any field is read.
     */
    static CustomerDetailActivity open(int customerId) {
        CustomerDetailActivity a = start(CustomerDetailActivity.class, new Intent().putExtra("CUSTOMERID", customerId));
        waitFor(() -> !text(a, R.id.tv_name).isEmpty() && !text(a, R.id.tv_visitNumber).isEmpty());
        return a;
    }

    @Test
    public void showsVisitsEditsBasicDataChangesStatusAndCalls() {
        login("zhangwei");
        CustomerDetailActivity a = open(2);
        assertEquals("超市", text(a, R.id.tv_companyName));
        assertEquals("普通客户", text(a, R.id.tv_statusInfo));
        assertEquals("张伟", text(a, R.id.tv_follow));
        // A customer with no visits or deals shows "0" in both counters.
        assertEquals("0", text(a, R.id.tv_visitNumber));
        assertEquals("0", text(a, R.id.tv_businessNumber));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_enterpriseInfo).getVisibility());
        assertEquals("未完善", text(a, R.id.tv_enterpriseInfo_prompt));

        // basic data: native place through the picker, cold storage, cooperation with its number
        click(a, R.id.rb_basic_data);
        assertEquals("保存", text(a, R.id.tv_title_right));
        type(a, R.id.et_hobby, "跑步");
        ChooseAreaActivity area = next(a, R.id.tv_nativePlace, ChooseAreaActivity.class);
        tapRow((ListView) area.findViewById(R.id.lv_area1), 2, 0);
        tapRow((ListView) area.findViewById(R.id.lv_area2), 3, 0);
        back(a, area);
        assertEquals("山东省-潍坊市", text(a, R.id.tv_nativePlace));
        choose(a, R.id.tv_lkInfo, "是");
        // Cooperation 是 shows the agreement-number row, and the save is then refused with 请输入协议编号
        // until a number is typed.
        choose(a, R.id.tv_certificationCooperationInfo, "是");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_argeementNumber).getVisibility());
        says(a, R.id.tv_title_right, "请输入协议编号");
        type(a, R.id.et_protocolno, "XY-2016-088");
        click(a, R.id.tv_title_right);
        waitFor(() -> "修改客户成功".equals(toast()));

        // the header's status is sent at once
        choose(a, R.id.ll_cutinfo_customerStatus, "无意向客户");
        waitFor(() -> "无意向客户".equals(text(a, R.id.tv_statusInfo)));

        // a collector's job only
        says(a, R.id.ll_distribution, "权限不够");

        // Without CALL_PHONE the tap only toasts. Once the permission is granted, the same tap
        // starts ACTION_CALL on the customer's tel: URI.
        says(a, R.id.iv_phone, "无法获取拨打电话权限");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a, R.id.iv_phone);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13801023456", call.getDataString());
        // The SMS button opens smsto: with the same number and is not asked for a permission here.
        click(a, R.id.iv_sms);
        assertEquals("smsto:13801023456", shadowOf(a).getNextStartedActivity().getDataString());

        click(a, R.id.ll_varieties);
        // The varieties link passes the customer's own type "6" and role "1" on to the list.
        Intent products = started(a, MainVarietiesListActivity.class);
        assertEquals("6", products.getStringExtra("CUSTOMERTYPE"));
        assertEquals("1", products.getStringExtra("CUSTOMERROLES"));

        // what the server kept shows when the detail opens again
        CustomerDetailActivity again = open(2);
        assertEquals("无意向客户", text(again, R.id.tv_statusInfo));
        assertEquals("跑步", text(again, R.id.et_hobby));
        assertEquals("山东省-潍坊市", text(again, R.id.tv_nativePlace));
        assertEquals("是", text(again, R.id.tv_lkInfo));
        assertEquals("XY-2016-088", text(again, R.id.et_protocolno));
        // The visit list stays empty.
        assertEquals("[]", rows((ListView) again.findViewById(R.id.listView), R.id.tv_visit_content).toString());
    }

    @Test
    public void collectorHandsTheCustomerToThePickedFollower() {
        login("lina");
        // Logged in with the collector role, the handover row opens a sheet of followers instead
        // of refusing.
        CustomerDetailActivity a = open(12);
        assertEquals("李娜", text(a, R.id.tv_follow));
        click(a, R.id.ll_distribution);
        waitFor(() -> sheet() != null);
        // Picks a follower in the sheet by its label.
        choose("王强");
        waitFor(() -> "修改跟进人成功".equals(toast()));
        assertEquals("王强", text(a, R.id.tv_follow));
        // Reopening shows that the server kept the new follower.
        assertEquals("王强", text(open(12), R.id.tv_follow));
    }
}
