/*
 * Connects the widgets of the publish-purchase screen to the matching fields of a
 * PublishPurchaseBusinessActivity and sends their taps into it. bind looks up each widget by
 * resource id through the finder, casts it to the field's declared type and stores it on the
 * target. For the widgets that must react to taps, it attaches a debouncing listener that forwards
 * the click to the target's single onClick method, which then branches on the view id. unbind is
 * the counterpart: it clears every field that bind filled, so it belongs after bind.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

/**
 * The type parameter lets this binder serve the activity or any subclass of it, since every field
 * it writes is reached through T.
 */
public class PublishPurchaseBusinessActivity$$ViewBinder<T extends PublishPurchaseBusinessActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per binding. source is handed back to finder on every lookup, so the finder
     * decides how each id is resolved against it, and the same lookups work for any kind of source
     * the finder supports.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable holds each looked-up widget in turn. A listener must be attached to
        // it before the next lookup overwrites it, which is why each setOnClickListener call sits
        // directly after its own lookup and cast.
        View view;
        // findRequiredView throws with the given description if the id is not found. A layout
        // change that drops any of these ids therefore fails here at bind time instead of leaving
        // a null field. The description names both the field and onClick because this widget feeds
        // both.
        view = finder.findRequiredView(source, R.id.imb_publish_purchase_business_add_photo, "field 'mImbPublishPurchaseBusinessAddPhoto' and method 'onClick'");
        // castView converts the found View to the field's declared type (ImageButton here) and
        // reports the same description if the widget in the layout is of another type.
        target.mImbPublishPurchaseBusinessAddPhoto = finder.castView(view, R.id.imb_publish_purchase_business_add_photo, "field 'mImbPublishPurchaseBusinessAddPhoto'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every forwarded click lands in the same target.onClick, which tells the sources
                // apart by view.getId(). The add-photo button, the five delete buttons and the
                // tappable rows below all share it.
                target.onClick(p0);
            }
        });
        // The picture views get no listener: only the delete button beside each picture reacts to
        // taps, and the activity fills the picture through Glide.
        view = finder.findRequiredView(source, R.id.image_publish_purchase_business_add_1, "field 'mImagePublishPurchaseBusinessAdd1'");
        target.mImagePublishPurchaseBusinessAdd1 = finder.castView(view, R.id.image_publish_purchase_business_add_1, "field 'mImagePublishPurchaseBusinessAdd1'");
        // Delete buttons 1 to 5 each repeat the add-photo pattern. The activity maps each button
        // to a fixed list index, 0 through 4.
        view = finder.findRequiredView(source, R.id.image_publish_purchase_business_add_1_delete, "field 'mImagePublishPurchaseBusinessAdd1Delete' and method 'onClick'");
        target.mImagePublishPurchaseBusinessAdd1Delete = finder.castView(view, R.id.image_publish_purchase_business_add_1_delete, "field 'mImagePublishPurchaseBusinessAdd1Delete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each lay_..._add_N container wraps one picture and its delete button. The activity shows
        // or hides it as a unit, depending on how many image paths it holds.
        view = finder.findRequiredView(source, R.id.lay_publish_purchase_business_add_1, "field 'mLayPublishPurchaseBusinessAdd1'");
        target.mLayPublishPurchaseBusinessAdd1 = finder.castView(view, R.id.lay_publish_purchase_business_add_1, "field 'mLayPublishPurchaseBusinessAdd1'");
        view = finder.findRequiredView(source, R.id.image_publish_purchase_business_add_2, "field 'mImagePublishPurchaseBusinessAdd2'");
        target.mImagePublishPurchaseBusinessAdd2 = finder.castView(view, R.id.image_publish_purchase_business_add_2, "field 'mImagePublishPurchaseBusinessAdd2'");
        view = finder.findRequiredView(source, R.id.image_publish_purchase_business_add_2_delete, "field 'mImagePublishPurchaseBusinessAdd2Delete' and method 'onClick'");
        target.mImagePublishPurchaseBusinessAdd2Delete = finder.castView(view, R.id.image_publish_purchase_business_add_2_delete, "field 'mImagePublishPurchaseBusinessAdd2Delete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_publish_purchase_business_add_2, "field 'mLayPublishPurchaseBusinessAdd2'");
        target.mLayPublishPurchaseBusinessAdd2 = finder.castView(view, R.id.lay_publish_purchase_business_add_2, "field 'mLayPublishPurchaseBusinessAdd2'");
        view = finder.findRequiredView(source, R.id.image_publish_purchase_business_add_3, "field 'mImagePublishPurchaseBusinessAdd3'");
        target.mImagePublishPurchaseBusinessAdd3 = finder.castView(view, R.id.image_publish_purchase_business_add_3, "field 'mImagePublishPurchaseBusinessAdd3'");
        view = finder.findRequiredView(source, R.id.image_publish_purchase_business_add_3_delete, "field 'mImagePublishPurchaseBusinessAdd3Delete' and method 'onClick'");
        target.mImagePublishPurchaseBusinessAdd3Delete = finder.castView(view, R.id.image_publish_purchase_business_add_3_delete, "field 'mImagePublishPurchaseBusinessAdd3Delete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_publish_purchase_business_add_3, "field 'mLayPublishPurchaseBusinessAdd3'");
        target.mLayPublishPurchaseBusinessAdd3 = finder.castView(view, R.id.lay_publish_purchase_business_add_3, "field 'mLayPublishPurchaseBusinessAdd3'");
        view = finder.findRequiredView(source, R.id.image_publish_purchase_business_add_4, "field 'mImagePublishPurchaseBusinessAdd4'");
        target.mImagePublishPurchaseBusinessAdd4 = finder.castView(view, R.id.image_publish_purchase_business_add_4, "field 'mImagePublishPurchaseBusinessAdd4'");
        view = finder.findRequiredView(source, R.id.image_publish_purchase_business_add_4_delete, "field 'mImagePublishPurchaseBusinessAdd4Delete' and method 'onClick'");
        target.mImagePublishPurchaseBusinessAdd4Delete = finder.castView(view, R.id.image_publish_purchase_business_add_4_delete, "field 'mImagePublishPurchaseBusinessAdd4Delete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_publish_purchase_business_add_4, "field 'mLayPublishPurchaseBusinessAdd4'");
        target.mLayPublishPurchaseBusinessAdd4 = finder.castView(view, R.id.lay_publish_purchase_business_add_4, "field 'mLayPublishPurchaseBusinessAdd4'");
        // The activity switches this container together with slot 1, and lay_image_2 together with
        // slot 5. Neither container gets a listener.
        view = finder.findRequiredView(source, R.id.lay_image_1, "field 'mLayImage1'");
        target.mLayImage1 = finder.castView(view, R.id.lay_image_1, "field 'mLayImage1'");
        view = finder.findRequiredView(source, R.id.image_publish_purchase_business_add_5, "field 'mImagePublishPurchaseBusinessAdd5'");
        target.mImagePublishPurchaseBusinessAdd5 = finder.castView(view, R.id.image_publish_purchase_business_add_5, "field 'mImagePublishPurchaseBusinessAdd5'");
        view = finder.findRequiredView(source, R.id.image_publish_purchase_business_add_5_delete, "field 'mImagePublishPurchaseBusinessAdd5Delete' and method 'onClick'");
        target.mImagePublishPurchaseBusinessAdd5Delete = finder.castView(view, R.id.image_publish_purchase_business_add_5_delete, "field 'mImagePublishPurchaseBusinessAdd5Delete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_publish_purchase_business_add_5, "field 'mLayPublishPurchaseBusinessAdd5'");
        target.mLayPublishPurchaseBusinessAdd5 = finder.castView(view, R.id.lay_publish_purchase_business_add_5, "field 'mLayPublishPurchaseBusinessAdd5'");
        // Like lay_image_1, this outer container is bound only for visibility changes.
        view = finder.findRequiredView(source, R.id.lay_image_2, "field 'mLayImage2'");
        target.mLayImage2 = finder.castView(view, R.id.lay_image_2, "field 'mLayImage2'");
        // For the category, market, unit, area and feedback-time rows, the text view only shows
        // the chosen value. The surrounding layout carries the click listener, so a tap anywhere
        // on the row opens the chooser.
        view = finder.findRequiredView(source, R.id.tv_publish_purchase_business_choose_category, "field 'mTvPublishPurchaseBusinessChooseCategory'");
        target.mTvPublishPurchaseBusinessChooseCategory = finder.castView(view, R.id.tv_publish_purchase_business_choose_category, "field 'mTvPublishPurchaseBusinessChooseCategory'");
        view = finder.findRequiredView(source, R.id.lay_publish_purchase_business_choose_category, "field 'mLayPublishPurchaseBusinessChooseCategory' and method 'onClick'");
        target.mLayPublishPurchaseBusinessChooseCategory = finder.castView(view, R.id.lay_publish_purchase_business_choose_category, "field 'mLayPublishPurchaseBusinessChooseCategory'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The market text is filled from the ChooseMarketActivity result; its row layout on the
        // next lines is what receives taps.
        view = finder.findRequiredView(source, R.id.tv_publish_purchase_business_choose_market, "field 'mTvPublishPurchaseBusinessChooseMarket'");
        target.mTvPublishPurchaseBusinessChooseMarket = finder.castView(view, R.id.tv_publish_purchase_business_choose_market, "field 'mTvPublishPurchaseBusinessChooseMarket'");
        view = finder.findRequiredView(source, R.id.lay_publish_purchase_business_choose_market, "field 'mLayPublishPurchaseBusinessChooseMarket' and method 'onClick'");
        target.mLayPublishPurchaseBusinessChooseMarket = finder.castView(view, R.id.lay_publish_purchase_business_choose_market, "field 'mLayPublishPurchaseBusinessChooseMarket'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // In the activity, a tap on the unit rows sends a server request for a unit list rather
        // than opening a local dialog. Only the layout, not the text view, is clickable.
        view = finder.findRequiredView(source, R.id.tv_publish_purchase_business_price_unit, "field 'mTvPublishPurchaseBusinessPriceUnit'");
        target.mTvPublishPurchaseBusinessPriceUnit = finder.castView(view, R.id.tv_publish_purchase_business_price_unit, "field 'mTvPublishPurchaseBusinessPriceUnit'");
        view = finder.findRequiredView(source, R.id.lay_publish_purchase_business_price_unit, "field 'mLayPublishPurchaseBusinessPriceUnit' and method 'onClick'");
        target.mLayPublishPurchaseBusinessPriceUnit = finder.castView(view, R.id.lay_publish_purchase_business_price_unit, "field 'mLayPublishPurchaseBusinessPriceUnit'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two price fields are plain inputs with no listener; their text is read only when the
        // publish button is pressed.
        view = finder.findRequiredView(source, R.id.edit_publish_purchase_business_price_min_price, "field 'mEditPublishPurchaseBusinessPriceMinPrice'");
        target.mEditPublishPurchaseBusinessPriceMinPrice = finder.castView(view, R.id.edit_publish_purchase_business_price_min_price, "field 'mEditPublishPurchaseBusinessPriceMinPrice'");
        view = finder.findRequiredView(source, R.id.edit_publish_purchase_business_price_max_price, "field 'mEditPublishPurchaseBusinessPriceMaxPrice'");
        target.mEditPublishPurchaseBusinessPriceMaxPrice = finder.castView(view, R.id.edit_publish_purchase_business_price_max_price, "field 'mEditPublishPurchaseBusinessPriceMaxPrice'");
        // The quantity-unit pair mirrors the price-unit pair above, with the text view for display
        // and the layout for taps.
        view = finder.findRequiredView(source, R.id.tv_publish_purchase_business_purchase_number_unit, "field 'mTvPublishPurchaseBusinessPurchaseNumberUnit'");
        target.mTvPublishPurchaseBusinessPurchaseNumberUnit = finder.castView(view, R.id.tv_publish_purchase_business_purchase_number_unit, "field 'mTvPublishPurchaseBusinessPurchaseNumberUnit'");
        view = finder.findRequiredView(source, R.id.lay_publish_purchase_business_purchase_number_unit, "field 'mLayPublishPurchaseBusinessPurchaseNumberUnit' and method 'onClick'");
        target.mLayPublishPurchaseBusinessPurchaseNumberUnit = finder.castView(view, R.id.lay_publish_purchase_business_purchase_number_unit, "field 'mLayPublishPurchaseBusinessPurchaseNumberUnit'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This input is also in the activity's @OnClick set, so it receives a forwarding listener
        // in addition to accepting typed text.
        view = finder.findRequiredView(source, R.id.edit_publish_purchase_business_purchase_number, "field 'mEditPublishPurchaseBusinessPurchaseNumber' and method 'onClick'");
        target.mEditPublishPurchaseBusinessPurchaseNumber = finder.castView(view, R.id.edit_publish_purchase_business_purchase_number, "field 'mEditPublishPurchaseBusinessPurchaseNumber'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Here the time text view itself is the clickable target, with no wrapping layout, and the
        // activity opens its list of purchase periods from it.
        view = finder.findRequiredView(source, R.id.tv_publish_purchase_business_price_time, "field 'mTvPublishPurchaseBusinessPriceTime' and method 'onClick'");
        target.mTvPublishPurchaseBusinessPriceTime = finder.castView(view, R.id.tv_publish_purchase_business_price_time, "field 'mTvPublishPurchaseBusinessPriceTime'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description field, like the prompt field further down, is read only at publish time
        // and has no listener.
        view = finder.findRequiredView(source, R.id.edit_publish_purchase_business_desc, "field 'mEditPublishPurchaseBusinessDesc'");
        target.mEditPublishPurchaseBusinessDesc = finder.castView(view, R.id.edit_publish_purchase_business_desc, "field 'mEditPublishPurchaseBusinessDesc'");
        view = finder.findRequiredView(source, R.id.tv_publish_purchase_business_purchase_area, "field 'mTvPublishPurchaseBusinessPurchaseArea'");
        target.mTvPublishPurchaseBusinessPurchaseArea = finder.castView(view, R.id.tv_publish_purchase_business_purchase_area, "field 'mTvPublishPurchaseBusinessPurchaseArea'");
        view = finder.findRequiredView(source, R.id.lay_publish_purchase_business_purchase_area, "field 'mLayPublishPurchaseBusinessPurchaseArea' and method 'onClick'");
        target.mLayPublishPurchaseBusinessPurchaseArea = finder.castView(view, R.id.lay_publish_purchase_business_purchase_area, "field 'mLayPublishPurchaseBusinessPurchaseArea'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The feedback-time text is filled from a fixed four-item sheet in the activity; the row
        // layout below opens it.
        view = finder.findRequiredView(source, R.id.tv_publish_purchase_business_feedback_time, "field 'mTvPublishPurchaseBusinessFeedbackTime'");
        target.mTvPublishPurchaseBusinessFeedbackTime = finder.castView(view, R.id.tv_publish_purchase_business_feedback_time, "field 'mTvPublishPurchaseBusinessFeedbackTime'");
        view = finder.findRequiredView(source, R.id.lay_publish_purchase_business_feedback_time, "field 'mLayPublishPurchaseBusinessFeedbackTime' and method 'onClick'");
        target.mLayPublishPurchaseBusinessFeedbackTime = finder.castView(view, R.id.lay_publish_purchase_business_feedback_time, "field 'mLayPublishPurchaseBusinessFeedbackTime'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_publish_purchase_business_prompt, "field 'mEditPublishPurchaseBusinessPrompt'");
        target.mEditPublishPurchaseBusinessPrompt = finder.castView(view, R.id.edit_publish_purchase_business_prompt, "field 'mEditPublishPurchaseBusinessPrompt'");
        // The publish button is the last binding. Its click leads to the activity's field checks
        // and the publish request.
        view = finder.findRequiredView(source, R.id.btn_publish_purchase_business, "field 'mBtnPublishPurchaseBusiness' and method 'onClick'");
        target.mBtnPublishPurchaseBusiness = finder.castView(view, R.id.btn_publish_purchase_business, "field 'mBtnPublishPurchaseBusiness'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only clears field references, so the activity stops pointing at its views. The click
     * listeners set in bind stay on the views themselves. Reading any of these fields after this
     * call gives null.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order bind assigned them, one per lookup, which makes it
        // easy to check that a newly added binding is also cleared here.
        target.mImbPublishPurchaseBusinessAddPhoto = null;
        target.mImagePublishPurchaseBusinessAdd1 = null;
        target.mImagePublishPurchaseBusinessAdd1Delete = null;
        target.mLayPublishPurchaseBusinessAdd1 = null;
        target.mImagePublishPurchaseBusinessAdd2 = null;
        target.mImagePublishPurchaseBusinessAdd2Delete = null;
        target.mLayPublishPurchaseBusinessAdd2 = null;
        target.mImagePublishPurchaseBusinessAdd3 = null;
        target.mImagePublishPurchaseBusinessAdd3Delete = null;
        target.mLayPublishPurchaseBusinessAdd3 = null;
        target.mImagePublishPurchaseBusinessAdd4 = null;
        target.mImagePublishPurchaseBusinessAdd4Delete = null;
        target.mLayPublishPurchaseBusinessAdd4 = null;
        target.mLayImage1 = null;
        target.mImagePublishPurchaseBusinessAdd5 = null;
        target.mImagePublishPurchaseBusinessAdd5Delete = null;
        target.mLayPublishPurchaseBusinessAdd5 = null;
        target.mLayImage2 = null;
        target.mTvPublishPurchaseBusinessChooseCategory = null;
        target.mLayPublishPurchaseBusinessChooseCategory = null;
        target.mTvPublishPurchaseBusinessChooseMarket = null;
        target.mLayPublishPurchaseBusinessChooseMarket = null;
        target.mTvPublishPurchaseBusinessPriceUnit = null;
        target.mLayPublishPurchaseBusinessPriceUnit = null;
        target.mEditPublishPurchaseBusinessPriceMinPrice = null;
        target.mEditPublishPurchaseBusinessPriceMaxPrice = null;
        target.mTvPublishPurchaseBusinessPurchaseNumberUnit = null;
        target.mLayPublishPurchaseBusinessPurchaseNumberUnit = null;
        target.mEditPublishPurchaseBusinessPurchaseNumber = null;
        target.mTvPublishPurchaseBusinessPriceTime = null;
        target.mEditPublishPurchaseBusinessDesc = null;
        target.mTvPublishPurchaseBusinessPurchaseArea = null;
        target.mLayPublishPurchaseBusinessPurchaseArea = null;
        target.mTvPublishPurchaseBusinessFeedbackTime = null;
        target.mLayPublishPurchaseBusinessFeedbackTime = null;
        target.mEditPublishPurchaseBusinessPrompt = null;
        target.mBtnPublishPurchaseBusiness = null;
    }
}
