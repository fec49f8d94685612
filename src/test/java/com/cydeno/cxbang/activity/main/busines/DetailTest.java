/*
 * Opens the business detail screen for a supply as its owner and for a purchase as another user,
 * and checks the data shown, the owner's photos, text and photo comments, call and SMS intents and
 * user cards. open() logs in, hosts a BusinessFragment, switches to the purchase list if asked,
 * finds the row with the given id on the first page, taps it and returns the detail screen. setUp
 * keeps the stub's business state so a test can check what was stored after a photo or comment.
 * photo() picks a generated gallery image and crops it; firstComment() reads the top comment.
 */
package com.cydeno.cxbang.activity.main.busines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.Ui;
import com.cydeno.cxbang.activity.main.choose.ChooseMarketActivity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;
import com.cydeno.cxbang.server.BusinessState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** An opportunity's detail: photos, data, comments, the owner's photos, calls and user cards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailTest {

    /**
     * The business state of the stub returned in setUp, read to check stored photos and comments.
     */
    private BusinessState server;

    @Before
    public void setUp() {
        // Called before each test, so open() and its login use the stub from the first call.
        server = StubBackend.use().business();
    }

    /** Logs in, opens the business tab (purchase tab if asked) and taps the row of that opportunity. */
    static SupplyBusinessDetailAct open(String user, boolean purchase, int id) throws Exception {
        Ui.login(user);
        Ui.Host host = Ui.host(new BusinessFragment());
        int listId = purchase ? R.id.lv_business_purchase : R.id.lv_business;
        ListView lv = (ListView) host.findViewById(listId);
        // For the purchase list, the supply list's rows must come first; only then is the purchase
        // title clicked and the purchase rows waited for.
        if (purchase) {
            ListView supply = (ListView) host.findViewById(R.id.lv_business);
            Ui.waitFor(() -> ((HeaderViewListAdapter) supply.getAdapter()).getWrappedAdapter().getCount() > 0);
            Ui.click(host, R.id.rb_title_mian_feedback);
        }
        Ui.waitFor(() -> ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() > 0);
        // Positions run from 1 to count − 2 on the wrapping adapter, skipping the header at 0 and
        // the footer at the end; 10 rows give a count of 12 and i from 1 to 10.
        for (int i = 1; i < lv.getAdapter().getCount() - 1; i++) {
            PurchaseBusinessEntity e = (PurchaseBusinessEntity) lv.getAdapter().getItem(i);
            // A purchase row matches on its purchase id, a supply row on its supply id.
            if ((purchase ? e.getPurchaseBoId() : e.getSupplyBoId()) == id) {
                Ui.tapRow(lv, i, 0);
                SupplyBusinessDetailAct detail = Ui.opened(host, SupplyBusinessDetailAct.class);
                Ui.later(50);
                return detail;
            }
        }
        // Only the rows of the first page are searched; an id not among them fails the test.
        throw new AssertionError("opportunity " + id + " not on the first page");
    }

    /** Taps rowId, then in the market picker it opens a province and one of its markets. */
    static void market(Activity form, int rowId, String province, String name) {
        // next() taps rowId on the form and returns the market picker it starts.
        ChooseMarketActivity market = Ui.next(form, rowId, ChooseMarketActivity.class);
        Ui.pick((ListView) market.findViewById(R.id.lv_root), province);
        ListView markets = (ListView) market.findViewById(R.id.lv_child);
        // The market list fills only after a province is picked, so the test waits for its
        // adapter.
        Ui.waitFor(() -> markets.getAdapter() != null);
        Ui.pick(markets, name);
        // back() hands the picker's result to the form that started it.
        Ui.back(form, market);
    }

    /** the photo sheet of a detail screen: gallery, then uCrop; the upload follows */
    private static void photo(SupplyBusinessDetailAct detail, int buttonId) throws Exception {
        Ui.choose(detail, buttonId, "相册选取");
        // The gallery's reply is an OK result carrying a generated green photo, after which
        // Device.crop() performs the crop step that leads to the upload.
        Device.reply(detail, Activity.RESULT_OK, new Intent().setData(Device.photo(detail, Color.rgb(90, 170, 90))));
        Device.crop(detail);
    }

    private static String firstComment(SupplyBusinessDetailAct detail, int listId) {
        LinearLayout comments = (LinearLayout) detail.findViewById(listId);
        // With no comment rows yet this returns an empty string, so a wait for a given comment
        // keeps polling instead of failing on a missing child.
        return comments.getChildCount() == 0 ? "" : Ui.text(comments.getChildAt(0), R.id.tv_comment_content);
    }

    @Test
    public void ownerSeesSupplyAddsAPhotoCommentsCallsAndOpensCards() throws Exception {
        SupplyBusinessDetailAct detail = open("zhangwei", false, 1);
        Ui.waitFor(() -> "马铃薯（荷兰十五）".equals(Ui.text(detail, R.id.tv_supple_detail_product_name)));
        assertEquals("0.9-1.2", Ui.text(detail, R.id.tv_supple_detail_price));
        assertEquals("山东省-潍坊市-寿光市", Ui.text(detail, R.id.tv_supple_detail_supply_area));
        assertEquals("三月上旬至五月下旬", Ui.text(detail, R.id.tv_supple_detail_supply_time));
        // The top row is the newest comment already stored for supply 1.
        assertEquals("有，三两以上约占四成", firstComment(detail, R.id.li_supple_detail_comments));   // newest on top
        assertEquals("发布", Ui.text(detail, R.id.tv_title_business_right));
        // The owner sees the title's publish button and the photo button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_imb_supple_detail).getVisibility());

        // the owner adds a photo: it shows in the pager and is stored with the supply
        int before = server.supply(1).imgs.size();
        // The count taken before the upload lets the wait detect exactly one new image on supply
        // 1.
        photo(detail, R.id.imb_supple_detail);
        Ui.waitFor(() -> server.supply(1).imgs.size() == before + 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_vp_supple_detail).getVisibility());
        // The new image, at index before, must have an address under the stub server's
        // "qiniu/file/" path.
        assertTrue(server.supply(1).imgs.get(before).imgUrl.startsWith(StubBackend.server().baseUrl() + "qiniu/file/"));

        // a text comment, then a photo comment, each on top after the reload
        Ui.type(detail, R.id.et_supple_detail_comment_content, "今天可以看货吗？");
        Ui.click(detail, R.id.btn_supple_detail_send);
        Ui.waitFor(() -> "今天可以看货吗？".equals(firstComment(detail, R.id.li_supple_detail_comments)));
        // Sending clears the comment input.
        assertEquals("", Ui.text(detail, R.id.et_supple_detail_comment_content));
        photo(detail, R.id.imb_supple_detail_comment);
        LinearLayout comments = (LinearLayout) detail.findViewById(R.id.li_supple_detail_comments);
        Ui.waitFor(() -> comments.getChildAt(0).findViewById(R.id.image_comment_picture).getVisibility() == View.VISIBLE);
        // A photo comment shows its picture and hides its text view.
        assertEquals(View.GONE, comments.getChildAt(0).findViewById(R.id.tv_comment_content).getVisibility());
        Device.screenshot(detail, "detail_supply");

        // call the poster; the poster's card; a commenter's card
        Ui.click(detail, R.id.image_supple_detail_photo);
        // Tapping the poster's photo starts an ACTION_CALL intent to the poster's tel: number.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13811026631", call.getDataString());
        Ui.click(detail, R.id.lay_supple_detail_user);
        UserInfoActivity card = Ui.opened(detail, UserInfoActivity.class);
        Ui.waitFor(() -> "张伟".equals(Ui.text(card, R.id.tv_user_info_real_name)));
        assertEquals("业务经理", Ui.text(card, R.id.tv_user_info_position));
        assertEquals("北京市丰台区", Ui.text(card, R.id.tv_user_info_area));
        Device.screenshot(card, "user_card");
        // CALL_PHONE is granted on the Robolectric application before the card's phone button is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Ui.click(card, R.id.imb_user_info_tel);
        assertEquals("tel:13811026631", shadowOf(card).getNextStartedActivity().getDataString());
        Ui.click(card, R.id.imb_user_info_information);
        assertEquals("smsto:13811026631", shadowOf(card).getNextStartedActivity().getDataString());
        // Comments are newest first, so the last child is the oldest comment, whose author's card
        // opens.
        comments.getChildAt(comments.getChildCount() - 1).findViewById(R.id.image_comment_people).performClick();
        UserInfoActivity asker = Ui.opened(detail, UserInfoActivity.class);
        Ui.waitFor(() -> "刘洋".equals(Ui.text(asker, R.id.tv_user_info_real_name)));
    }

    @Test
    public void othersSeePurchaseWithoutAddingPhotosAndComment() throws Exception {
        SupplyBusinessDetailAct detail = open("liuyang", true, 2);
        Ui.waitFor(() -> "苹果（红富士）".equals(Ui.text(detail, R.id.tv_purchase_detail_product_name)));
        assertEquals("山东省,河北省", Ui.text(detail, R.id.tv_purchase_detail_purchase_area));
        assertEquals("7天内", Ui.text(detail, R.id.tv_purchase_detail_purchase_time));
        assertEquals("20", Ui.text(detail, R.id.tv_purchase_detail_purchase_number));
        // Another user sees neither the photo button nor the title's right-hand button.
        assertEquals(View.GONE, detail.findViewById(R.id.lay_imb_purchase_detail).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_title_business_right).getVisibility());

        Ui.type(detail, R.id.et_purchase_detail_comment_content, "烟台有货，条红80以上");
        Ui.click(detail, R.id.btn_purchase_detail_send);
        Ui.waitFor(() -> "烟台有货，条红80以上".equals(firstComment(detail, R.id.li_purchase_detail_comments)));
        photo(detail, R.id.imb_purchase_detail_comment);
        LinearLayout comments = (LinearLayout) detail.findViewById(R.id.li_purchase_detail_comments);
        // A text comment and then a photo comment give two rows, with the photo comment on top.
        Ui.waitFor(() -> comments.getChildCount() == 2
                && comments.getChildAt(0).findViewById(R.id.image_comment_picture).getVisibility() == View.VISIBLE);
        assertEquals(2, server.purchase(2).comments.size());
        // The stub stores both comments for purchase 2, and the one at index 1 carries user id 4.
        assertEquals(4, server.purchase(2).comments.get(1).userId);
        Device.screenshot(detail, "detail_purchase");
    }
}
