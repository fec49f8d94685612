package com.cydeno.cxbang.activity.main.customer;

import static com.cydeno.cxbang.activity.main.customer.Screens.back;
import static com.cydeno.cxbang.activity.main.customer.Screens.click;
import static com.cydeno.cxbang.activity.main.customer.Screens.login;
import static com.cydeno.cxbang.activity.main.customer.Screens.opened;
import static com.cydeno.cxbang.activity.main.customer.Screens.rows;
import static com.cydeno.cxbang.activity.main.customer.Screens.text;
import static com.cydeno.cxbang.activity.main.customer.Screens.toast;
import static com.cydeno.cxbang.activity.main.customer.Screens.type;
import static com.cydeno.cxbang.activity.main.customer.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.customer.add.VisitInsertActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 26: a visit record added from the customer's detail. */
@RunWith(RobolectricTestRunner.class)
public class VisitInsertTest {

    @Test
    public void savedVisitShowsInTheDetailAndTellsTheCustomerTab() {
        login("lina");
        CustomerDetailActivity detail = CustomerDetailTest.open(13);
        assertEquals("0", text(detail, R.id.tv_visitNumber));
        click(detail, R.id.ll_addVisit);
        VisitInsertActivity a = opened(detail, VisitInsertActivity.class);
        assertFalse(a.findViewById(R.id.tv_title_right).isClickable());

        type(a, R.id.et_visitInfo, "  ");
        type(a, R.id.et_opinion, "希望多发冷链车");
        assertTrue(a.findViewById(R.id.tv_title_right).isClickable());
        click(a, R.id.tv_title_right);
        assertEquals("请输入拜访信息", toast());

        type(a, R.id.et_visitInfo, "查看苹果库存");
        click(a, R.id.tv_title_right);
        waitFor(a::isFinishing);
        assertEquals("新增拜访添加成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(VisitInsertActivity.action, sent.getAction());

        back(detail, a);
        waitFor(() -> "1".equals(text(detail, R.id.tv_visitNumber)));
        assertEquals("[拜访内容：查看苹果库存]",
                rows((ListView) detail.findViewById(R.id.listView), R.id.tv_visit_content).toString());
        assertEquals("[李娜]", rows((ListView) detail.findViewById(R.id.listView), R.id.tv_visit_name).toString());
    }
}
