package com.cydeno.cxbang.activity.main.customer;

import static com.cydeno.cxbang.activity.main.customer.Screens.back;
import static com.cydeno.cxbang.activity.main.customer.Screens.choose;
import static com.cydeno.cxbang.activity.main.customer.Screens.click;
import static com.cydeno.cxbang.activity.main.customer.Screens.login;
import static com.cydeno.cxbang.activity.main.customer.Screens.opened;
import static com.cydeno.cxbang.activity.main.customer.Screens.rows;
import static com.cydeno.cxbang.activity.main.customer.Screens.start;
import static com.cydeno.cxbang.activity.main.customer.Screens.tapRow;
import static com.cydeno.cxbang.activity.main.customer.Screens.text;
import static com.cydeno.cxbang.activity.main.customer.Screens.toast;
import static com.cydeno.cxbang.activity.main.customer.Screens.type;
import static com.cydeno.cxbang.activity.main.customer.Screens.waitFor;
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

/** Job 25: a customer's detail as the list or the search opens it (extra CUSTOMERID). */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest {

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
        assertEquals("0", text(a, R.id.tv_visitNumber));
        assertEquals("0", text(a, R.id.tv_businessNumber));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_enterpriseInfo).getVisibility());
        assertEquals("未完善", text(a, R.id.tv_enterpriseInfo_prompt));

        // basic data: native place through the picker, cold storage, cooperation with its number
        click(a, R.id.rb_basic_data);
        assertEquals("保存", text(a, R.id.tv_title_right));
        type(a, R.id.et_hobby, "跑步");
        click(a, R.id.tv_nativePlace);
        ChooseAreaActivity area = opened(a, ChooseAreaActivity.class);
        tapRow((ListView) area.findViewById(R.id.lv_area1), 2, 0);
        tapRow((ListView) area.findViewById(R.id.lv_area2), 3, 0);
        back(a, area);
        assertEquals("山东省-潍坊市", text(a, R.id.tv_nativePlace));
        click(a, R.id.tv_lkInfo);
        choose("是");
        click(a, R.id.tv_certificationCooperationInfo);
        choose("是");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_argeementNumber).getVisibility());
        click(a, R.id.tv_title_right);
        assertEquals("请输入协议编号", toast());
        type(a, R.id.et_protocolno, "XY-2016-088");
        click(a, R.id.tv_title_right);
        waitFor(() -> "修改客户成功".equals(toast()));

        // the header's status is sent at once
        click(a, R.id.ll_cutinfo_customerStatus);
        choose("无意向客户");
        waitFor(() -> "无意向客户".equals(text(a, R.id.tv_statusInfo)));

        // a collector's job only
        click(a, R.id.ll_distribution);
        assertEquals("权限不够", toast());

        click(a, R.id.iv_phone);
        assertEquals("无法获取拨打电话权限", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a, R.id.iv_phone);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13801023456", call.getDataString());
        click(a, R.id.iv_sms);
        assertEquals("smsto:13801023456", shadowOf(a).getNextStartedActivity().getDataString());

        click(a, R.id.ll_varieties);
        Intent products = shadowOf(a).getNextStartedActivity();
        assertEquals(MainVarietiesListActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("6", products.getStringExtra("CUSTOMERTYPE"));
        assertEquals("1", products.getStringExtra("CUSTOMERROLES"));

        // what the server kept shows when the detail opens again
        CustomerDetailActivity again = open(2);
        assertEquals("无意向客户", text(again, R.id.tv_statusInfo));
        assertEquals("跑步", text(again, R.id.et_hobby));
        assertEquals("山东省-潍坊市", text(again, R.id.tv_nativePlace));
        assertEquals("是", text(again, R.id.tv_lkInfo));
        assertEquals("XY-2016-088", text(again, R.id.et_protocolno));
        assertEquals("[]", rows((ListView) again.findViewById(R.id.listView), R.id.tv_visit_content).toString());
    }

    @Test
    public void collectorHandsTheCustomerToThePickedFollower() {
        login("lina");
        CustomerDetailActivity a = open(12);
        assertEquals("李娜", text(a, R.id.tv_follow));
        click(a, R.id.ll_distribution);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        choose("王强");
        waitFor(() -> "修改跟进人成功".equals(toast()));
        assertEquals("王强", text(a, R.id.tv_follow));
        assertEquals("王强", text(open(12), R.id.tv_follow));
    }
}
