/*
 * Covers the enterprise screen reached from a customer detail, both for viewing and editing an
 * existing enterprise and for adding one to a customer that has none. Each case opens the detail
 * through CustomerDetailTest.open, reaches the enterprise screen through the detail's row, saves
 * with the title button, and hands the result back to the detail. It then reopens the screen to
 * check what was stored. The add case depends on the detail reloading after that result, which it
 * polls for by clicking the row until the launch carries an enterprise id.
 */
package com.cydeno.cxbang.activity.main.customer;

import static com.cydeno.cxbang.Ui.back;
import static com.cydeno.cxbang.Ui.click;
import static com.cydeno.cxbang.Ui.find;
import static com.cydeno.cxbang.Ui.later;
import static com.cydeno.cxbang.Ui.login;
import static com.cydeno.cxbang.Ui.next;
import static com.cydeno.cxbang.Ui.says;
import static com.cydeno.cxbang.Ui.tapRow;
import static com.cydeno.cxbang.Ui.text;
import static com.cydeno.cxbang.Ui.type;
import static com.cydeno.cxbang.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.customer.detail.ChooseAreaActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerDetailActivity;
import com.cydeno.cxbang.activity.main.customer.detail.EnterpriseInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A customer's enterprise, opened from the detail (EnterpriseId, customerid). */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseInfoTest {

    private static EnterpriseInfoActivity openFrom(CustomerDetailActivity detail) {
        return next(detail, R.id.ll_enterpriseInfo, EnterpriseInfoActivity.class);
    }

    /**
     * Checks the whole save path in order. First a toast whose view contains tip, then the screen
     * finishing with RESULT_OK and is_complete set to true, and last the result delivered to
     * detail. A save with a different message never satisfies the first wait.
     */
    private static void saved(CustomerDetailActivity detail, EnterpriseInfoActivity a, String tip) {
        click(a, R.id.tv_title_right);
        waitFor(() -> ShadowToast.getLatestToast() != null
                && find(ShadowToast.getLatestToast().getView(), tip, false) != null);
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("is_complete", false));
        // Handing the result back last lets the detail react to the save, which the add case
        // relies on for its reload.
        back(detail, a);
    }

    @Test
    public void viewAndEditWithDateAndAreaPickers() {
        login("zhangwei");
        CustomerDetailActivity detail = CustomerDetailTest.open(1);
        // Customer 1 already has a complete enterprise, so the prompt reads 已完善 and the screen
        // opens in view-and-edit mode.
        assertEquals("已完善", text(detail, R.id.tv_enterpriseInfo_prompt));
        EnterpriseInfoActivity a = openFrom(detail);
        // The fields fill only after the enterprise loads, so a non-empty name is the ready
        // signal.
        waitFor(() -> !text(a, R.id.et_name).isEmpty());
        assertEquals("企业信息", text(a, R.id.tv_title_label));
        assertEquals("北京建国果蔬批发有限公司", text(a, R.id.et_name));
        // The name of an existing enterprise cannot be edited.
        assertFalse(a.findViewById(R.id.et_name).isEnabled());
        assertEquals("2009-4-16", text(a, R.id.tv_timeInfo));
        assertEquals("北京市-市辖区-丰台区", text(a, R.id.tv_areaInfo));

        click(a, R.id.ll_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 4, day 20 shows as 2010-5-20. The label
        // has no zero padding, as the loaded 2009-4-16 also shows.
        date.updateDate(2010, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(20);
        assertEquals("2010-5-20", text(a, R.id.tv_timeInfo));
        ChooseAreaActivity area = next(a, R.id.ll_area, ChooseAreaActivity.class);
        assertEquals("公司所在地址", text(area, R.id.tv_title_label));
        // Rows 2, 0 and 0 across the province, city and district lists give 山东省-济南市-历下区, joined
        // with hyphens.
        tapRow((ListView) area.findViewById(R.id.lv_area1), 2, 0);
        tapRow((ListView) area.findViewById(R.id.lv_area2), 0, 0);
        tapRow((ListView) area.findViewById(R.id.lv_area3), 0, 0);
        back(a, area);
        assertEquals("山东省-济南市-历下区", text(a, R.id.tv_areaInfo));
        type(a, R.id.et_lagalPhone, "13901099999");
        saved(detail, a, "保存成功");

        EnterpriseInfoActivity again = openFrom(detail);
        // The phone was empty before the edit, so waiting for it on a newly opened screen shows
        // that the saved values were loaded back.
        waitFor(() -> !text(again, R.id.et_lagalPhone).isEmpty());
        assertEquals("13901099999", text(again, R.id.et_lagalPhone));
        assertEquals("2010-5-20", text(again, R.id.tv_timeInfo));
        assertEquals("山东省-济南市-历下区", text(again, R.id.tv_areaInfo));
    }

    @Test
    public void addedWhenTheCustomerHasNone() {
        login("zhangwei");
        CustomerDetailActivity detail = CustomerDetailTest.open(4);
        // Customer 4 has no enterprise, so the prompt reads 未完善 and the screen opens as an add
        // form.
        assertEquals("未完善", text(detail, R.id.tv_enterpriseInfo_prompt));
        EnterpriseInfoActivity a = openFrom(detail);
        assertEquals("添加企业信息", text(a, R.id.tv_title_label));
        // Save starts unclickable, yet tapping it still shows the empty-name message. It becomes
        // clickable once a name is typed.
        assertFalse(a.findViewById(R.id.tv_title_right).isClickable());
        says(a, R.id.tv_title_right, "企业用户名不能为空");

        type(a, R.id.et_name, "济南志强蔬菜有限公司");
        assertTrue(a.findViewById(R.id.tv_title_right).isClickable());
        type(a, R.id.et_lagal, "陈志强");
        saved(detail, a, "新增成功");

        // the detail reloads: now the row opens the new enterprise, which has fields left to fill
        waitFor(() -> {
            click(detail, R.id.ll_enterpriseInfo);
            // Each poll clicks the row and inspects the launch. An EnterpriseId still at the
            // default 0 means the detail has not reloaded the new enterprise yet.
            return shadowOf(detail).getNextStartedActivityForResult().intent.getIntExtra("EnterpriseId", 0) > 0;
        });
        EnterpriseInfoActivity again = openFrom(detail);
        waitFor(() -> !text(again, R.id.et_name).isEmpty());
        assertEquals("济南志强蔬菜有限公司", text(again, R.id.et_name));
        assertEquals("陈志强", text(again, R.id.et_lagal));
        // Only the name and legal person were filled, so the detail still reports the enterprise
        // as incomplete.
        assertEquals("未完善", text(detail, R.id.tv_enterpriseInfo_prompt));
    }
}
