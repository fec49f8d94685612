/*
 * Drives the add-visit screen from a customer's detail screen under Robolectric and checks each
 * stage in turn. The save control starts unclickable and becomes clickable once any field has
 * text, but a visit description of only spaces is still refused. A save while StubBackend is
 * unreachable must leave the screen open with its text. The later save must set RESULT_OK and send
 * a broadcast with the screen's action, and the detail screen must then show the visit count
 * raised from 0 to 1 with the new row and its author.
 */
package com.cydeno.cxbang.activity.main.customer;

import static com.cydeno.cxbang.Ui.back;
import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.next;
import static com.cydeno.cxbang.Ui.rows;
import static com.cydeno.cxbang.Ui.says;
import static com.cydeno.cxbang.Ui.submit;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.toast;
import static com.cydeno.cxbang.Ui.type;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.activity.main.customer.add.VisitInsertActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A visit record added from the customer's detail. */
@RunWith(RobolectricTestRunner.class)
public class VisitInsertTest {

    @Test
    public void savedVisitShowsInTheDetailAndTellsTheCustomerTab() {
        login("lina");
        CustomerDetailActivity detail = CustomerDetailTest.open(13);
        assertEquals("0", text(detail, R.id.tv_visitNumber));
        VisitInsertActivity a = next(detail, R.id.ll_addVisit, VisitInsertActivity.class);
        assertFalse(a.findViewById(R.id.tv_title_right).isClickable());

        // Two spaces count as text for making the save control clickable but not as visit
        // information, so the save is refused with the prompt for it.
        type(a, R.id.et_visitInfo, "  ");
        type(a, R.id.et_opinion, "希望多发冷链车");
        assertTrue(a.findViewById(R.id.tv_title_right).isClickable());
        says(a, R.id.tv_title_right, "请输入拜访信息");

        type(a, R.id.et_visitInfo, "查看苹果库存");
        // a failed save keeps the screen and its text for another try
        StubBackend.unreachable();
        click(a, R.id.tv_title_right);
        waitFor(() -> "网络请求失败！".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals("查看苹果库存", text(a, R.id.et_visitInfo));
        // The backend is switched back before the retry, so the same text typed earlier can now be
        // saved.
        StubBackend.use();
        submit(a, R.id.tv_title_right, "新增拜访添加成功");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Index 0 holds only if the save sent the first broadcast the application sent in this
        // test.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(VisitInsertActivity.action, sent.getAction());

        // The count is waited for rather than read at once, since the detail screen's data changes
        // only after the add screen has returned.
        back(detail, a);
        waitFor(() -> "1".equals(text(detail, R.id.tv_visitNumber)));
        assertEquals("[拜访内容：查看苹果库存]",
                rows((ListView) detail.findViewById(R.id.listView), R.id.tv_visit_content).toString());
        assertEquals("[李娜]", rows((ListView) detail.findViewById(R.id.listView), R.id.tv_visit_name).toString());
    }
}
