/*
 * Connects the activity's view fields and its click handling to the inflated layout, following
 * ButterKnife's ViewBinder contract. bind goes through the layout ids in a fixed order. For each
 * id it finds the view under source, casts it to the field's declared type and stores it on
 * target. For the fifteen interactive ids it also attaches a listener that passes the click to
 * target.onClick, where a switch on the view id chooses the action. unbind sets the same 38 fields
 * back to null, so bind must run after the layout exists and before any code reads the fields.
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
 * T is bounded by the activity class, so every field write and onClick call below resolves against
 * that class's members. Those members must stay at least package-visible, because this class
 * writes them directly from the same package.
 */
public class PublishSupplyBusinessActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.busines.PublishSupplyBusinessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder performs each lookup against source. findRequiredView fails with the quoted description
   * when the id is absent, rather than returning null. If the layout lacks one of these ids,
   * binding stops at that point and the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view. Every lookup overwrites it, so a listener has to be
    // attached before the next findRequiredView replaces the reference. That is why each
    // setOnClickListener sits directly after its own castView.
    View view;
    view = finder.findRequiredView(source, R.id.tv_publish_supply_business_choose_category, "field 'mTvPublishSupplyBusinessChooseCategory'");
    // castView checks the found view against the field's declared type, TextView here. If the
    // layout has some other widget under this id, binding fails with the field description at this
    // point instead of failing later wherever the field is used.
    target.mTvPublishSupplyBusinessChooseCategory = finder.castView(view, R.id.tv_publish_supply_business_choose_category, "field 'mTvPublishSupplyBusinessChooseCategory'");
    // The description names both the field and onClick because this one lookup serves two
    // bindings: the LinearLayout field and the click listener attached just below.
    view = finder.findRequiredView(source, R.id.lay_publish_supply_business_choose_category, "field 'mLayPublishSupplyBusinessChooseCategory' and method 'onClick'");
    target.mLayPublishSupplyBusinessChooseCategory = finder.castView(view, R.id.lay_publish_supply_business_choose_category, "field 'mLayPublishSupplyBusinessChooseCategory'");
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners.
    // After one click, any further click on these views is ignored until the main thread runs the
    // re-enable it posts. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every listener in bind passes the clicked view, p0, to the same onClick. The activity
          // tells the cases apart by view.getId(), so each id bound here needs a matching case
          // label there, or the click does nothing.
          target.onClick(p0);
        }
      });
    // The origin label gets no listener; the activity writes the chosen origin into it when the
    // origin picker returns.
    view = finder.findRequiredView(source, R.id.tv_publish_supply_business_choose_origin, "field 'mTvPublishSupplyBusinessChooseOrigin'");
    target.mTvPublishSupplyBusinessChooseOrigin = finder.castView(view, R.id.tv_publish_supply_business_choose_origin, "field 'mTvPublishSupplyBusinessChooseOrigin'");
    // The field named mLayPublishSupplyBusinessChooseMarket receives the view whose id is
    // lay_publish_supply_business_choose_origin. The activity's onClick handles clicks on it under
    // that origin id, so the field name plays no part in which case runs.
    view = finder.findRequiredView(source, R.id.lay_publish_supply_business_choose_origin, "field 'mLayPublishSupplyBusinessChooseMarket' and method 'onClick'");
    target.mLayPublishSupplyBusinessChooseMarket = finder.castView(view, R.id.lay_publish_supply_business_choose_origin, "field 'mLayPublishSupplyBusinessChooseMarket'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The price-unit label only displays the unit chosen later; the click target is the
    // surrounding row bound next.
    view = finder.findRequiredView(source, R.id.tv_publish_supply_business_price_unit, "field 'mTvPublishSupplyBusinessPriceUnit'");
    target.mTvPublishSupplyBusinessPriceUnit = finder.castView(view, R.id.tv_publish_supply_business_price_unit, "field 'mTvPublishSupplyBusinessPriceUnit'");
    // A click on this row leads the activity to request a unit list and then show a choice sheet;
    // the chosen unit is written back into the label above.
    view = finder.findRequiredView(source, R.id.lay_publish_supply_business_price_unit, "field 'mLayPublishSupplyBusinessPriceUnit' and method 'onClick'");
    target.mLayPublishSupplyBusinessPriceUnit = finder.castView(view, R.id.lay_publish_supply_business_price_unit, "field 'mLayPublishSupplyBusinessPriceUnit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The min and max price EditTexts get no listener. Their text is read and parsed only when the
    // user publishes.
    view = finder.findRequiredView(source, R.id.edit_publish_supply_business_price_min_price, "field 'mEditPublishSupplyBusinessPriceMinPrice'");
    target.mEditPublishSupplyBusinessPriceMinPrice = finder.castView(view, R.id.edit_publish_supply_business_price_min_price, "field 'mEditPublishSupplyBusinessPriceMinPrice'");
    view = finder.findRequiredView(source, R.id.edit_publish_supply_business_price_max_price, "field 'mEditPublishSupplyBusinessPriceMaxPrice'");
    target.mEditPublishSupplyBusinessPriceMaxPrice = finder.castView(view, R.id.edit_publish_supply_business_price_max_price, "field 'mEditPublishSupplyBusinessPriceMaxPrice'");
    // The quantity-unit label and its row mirror the price-unit pair: the row takes the click and
    // the label shows the result.
    view = finder.findRequiredView(source, R.id.tv_publish_supply_business_supply_number_unit, "field 'mTvPublishSupplyBusinessSupplyNumberUnit'");
    target.mTvPublishSupplyBusinessSupplyNumberUnit = finder.castView(view, R.id.tv_publish_supply_business_supply_number_unit, "field 'mTvPublishSupplyBusinessSupplyNumberUnit'");
    view = finder.findRequiredView(source, R.id.lay_publish_supply_business_supply_number_unit, "field 'mLayPublishSupplyBusinessSupplyNumberUnit' and method 'onClick'");
    target.mLayPublishSupplyBusinessSupplyNumberUnit = finder.castView(view, R.id.lay_publish_supply_business_supply_number_unit, "field 'mLayPublishSupplyBusinessSupplyNumberUnit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The quantity EditText, like the price fields, is bound only for reading at publish time.
    view = finder.findRequiredView(source, R.id.edit_publish_supply_business_supply_number, "field 'mEditPublishSupplyBusinessSupplyNumber'");
    target.mEditPublishSupplyBusinessSupplyNumber = finder.castView(view, R.id.edit_publish_supply_business_supply_number, "field 'mEditPublishSupplyBusinessSupplyNumber'");
    // The two supply-time TextViews are clickable themselves. The other pickers instead take
    // clicks on their surrounding LinearLayout. Both time views lead to the same choice sheet in
    // the activity.
    view = finder.findRequiredView(source, R.id.tv_publish_supply_business_price_min_time, "field 'mTvPublishSupplyBusinessPriceMinTime' and method 'onClick'");
    target.mTvPublishSupplyBusinessPriceMinTime = finder.castView(view, R.id.tv_publish_supply_business_price_min_time, "field 'mTvPublishSupplyBusinessPriceMinTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Same binding as the start-time view above, differing only in id and target field.
    view = finder.findRequiredView(source, R.id.tv_publish_supply_business_price_max_time, "field 'mTvPublishSupplyBusinessPriceMaxTime' and method 'onClick'");
    target.mTvPublishSupplyBusinessPriceMaxTime = finder.castView(view, R.id.tv_publish_supply_business_price_max_time, "field 'mTvPublishSupplyBusinessPriceMaxTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The description EditText carries no listener; its text is checked and sent at publish time.
    view = finder.findRequiredView(source, R.id.edit_publish_supply_business_desc, "field 'mEditPublishSupplyBusinessDesc'");
    target.mEditPublishSupplyBusinessDesc = finder.castView(view, R.id.edit_publish_supply_business_desc, "field 'mEditPublishSupplyBusinessDesc'");
    // The publish-scope label shows either an all-markets text or a count of chosen markets after
    // the market picker returns.
    view = finder.findRequiredView(source, R.id.tv_publish_supply_business_supply_area, "field 'mTvPublishSupplyBusinessSupplyArea'");
    target.mTvPublishSupplyBusinessSupplyArea = finder.castView(view, R.id.tv_publish_supply_business_supply_area, "field 'mTvPublishSupplyBusinessSupplyArea'");
    // Clicking the publish-scope row opens the market picker with the current market list.
    view = finder.findRequiredView(source, R.id.lay_publish_supply_business_supply_area, "field 'mLayPublishSupplyBusinessSupplyArea' and method 'onClick'");
    target.mLayPublishSupplyBusinessSupplyArea = finder.castView(view, R.id.lay_publish_supply_business_supply_area, "field 'mLayPublishSupplyBusinessSupplyArea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The feedback-time label is filled from a fixed four-choice sheet opened by the row bound
    // next.
    view = finder.findRequiredView(source, R.id.tv_publish_supply_business_feedback_time, "field 'mTvPublishSupplyBusinessFeedbackTime'");
    target.mTvPublishSupplyBusinessFeedbackTime = finder.castView(view, R.id.tv_publish_supply_business_feedback_time, "field 'mTvPublishSupplyBusinessFeedbackTime'");
    view = finder.findRequiredView(source, R.id.lay_publish_supply_business_feedback_time, "field 'mLayPublishSupplyBusinessFeedbackTime' and method 'onClick'");
    target.mLayPublishSupplyBusinessFeedbackTime = finder.castView(view, R.id.lay_publish_supply_business_feedback_time, "field 'mLayPublishSupplyBusinessFeedbackTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The prompt EditText has no listener and is read only when publishing.
    view = finder.findRequiredView(source, R.id.edit_publish_supply_business_prompt, "field 'mEditPublishSupplyBusinessPrompt'");
    target.mEditPublishSupplyBusinessPrompt = finder.castView(view, R.id.edit_publish_supply_business_prompt, "field 'mEditPublishSupplyBusinessPrompt'");
    // The publish button's click starts validation and the publish request. Debouncing here and
    // the activity's isCommit flag both stand between a double tap and a second request.
    view = finder.findRequiredView(source, R.id.btn_publish_supply_business, "field 'mBtnPublishSupplyBusiness' and method 'onClick'");
    target.mBtnPublishSupplyBusiness = finder.castView(view, R.id.btn_publish_supply_business, "field 'mBtnPublishSupplyBusiness'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The add-photo button is clickable. The image slots bound after it are not; only their delete
    // buttons are.
    view = finder.findRequiredView(source, R.id.imb_publish_supply_business_add_photo, "field 'mImbPublishSupplyBusinessAddPhoto' and method 'onClick'");
    target.mImbPublishSupplyBusinessAddPhoto = finder.castView(view, R.id.imb_publish_supply_business_add_photo, "field 'mImbPublishSupplyBusinessAddPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Each of the five image slots follows one pattern: an ImageView with no listener, a delete
    // ImageButton that passes its click on, and a LinearLayout wrapper whose visibility the
    // activity switches.
    view = finder.findRequiredView(source, R.id.image_publish_supply_business_add_1, "field 'mImagePublishSupplyBusinessAdd1'");
    target.mImagePublishSupplyBusinessAdd1 = finder.castView(view, R.id.image_publish_supply_business_add_1, "field 'mImagePublishSupplyBusinessAdd1'");
    // The slot-1 delete button makes the activity remove list index 0 and redraw every slot.
    view = finder.findRequiredView(source, R.id.image_publish_supply_business_add_1_delete, "field 'mImagePublishSupplyBusinessAdd1Delete' and method 'onClick'");
    target.mImagePublishSupplyBusinessAdd1Delete = finder.castView(view, R.id.image_publish_supply_business_add_1_delete, "field 'mImagePublishSupplyBusinessAdd1Delete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The slot-1 wrapper is hidden or shown as a whole, which hides its image and delete button
    // together.
    view = finder.findRequiredView(source, R.id.lay_publish_supply_business_add_1, "field 'mLayPublishSupplyBusinessAdd1'");
    target.mLayPublishSupplyBusinessAdd1 = finder.castView(view, R.id.lay_publish_supply_business_add_1, "field 'mLayPublishSupplyBusinessAdd1'");
    // Slots 2 to 4 repeat the slot-1 binding with their own ids and fields.
    view = finder.findRequiredView(source, R.id.image_publish_supply_business_add_2, "field 'mImagePublishSupplyBusinessAdd2'");
    target.mImagePublishSupplyBusinessAdd2 = finder.castView(view, R.id.image_publish_supply_business_add_2, "field 'mImagePublishSupplyBusinessAdd2'");
    view = finder.findRequiredView(source, R.id.image_publish_supply_business_add_2_delete, "field 'mImagePublishSupplyBusinessAdd2Delete' and method 'onClick'");
    target.mImagePublishSupplyBusinessAdd2Delete = finder.castView(view, R.id.image_publish_supply_business_add_2_delete, "field 'mImagePublishSupplyBusinessAdd2Delete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_publish_supply_business_add_2, "field 'mLayPublishSupplyBusinessAdd2'");
    target.mLayPublishSupplyBusinessAdd2 = finder.castView(view, R.id.lay_publish_supply_business_add_2, "field 'mLayPublishSupplyBusinessAdd2'");
    view = finder.findRequiredView(source, R.id.image_publish_supply_business_add_3, "field 'mImagePublishSupplyBusinessAdd3'");
    target.mImagePublishSupplyBusinessAdd3 = finder.castView(view, R.id.image_publish_supply_business_add_3, "field 'mImagePublishSupplyBusinessAdd3'");
    view = finder.findRequiredView(source, R.id.image_publish_supply_business_add_3_delete, "field 'mImagePublishSupplyBusinessAdd3Delete' and method 'onClick'");
    target.mImagePublishSupplyBusinessAdd3Delete = finder.castView(view, R.id.image_publish_supply_business_add_3_delete, "field 'mImagePublishSupplyBusinessAdd3Delete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_publish_supply_business_add_3, "field 'mLayPublishSupplyBusinessAdd3'");
    target.mLayPublishSupplyBusinessAdd3 = finder.castView(view, R.id.lay_publish_supply_business_add_3, "field 'mLayPublishSupplyBusinessAdd3'");
    view = finder.findRequiredView(source, R.id.image_publish_supply_business_add_4, "field 'mImagePublishSupplyBusinessAdd4'");
    target.mImagePublishSupplyBusinessAdd4 = finder.castView(view, R.id.image_publish_supply_business_add_4, "field 'mImagePublishSupplyBusinessAdd4'");
    view = finder.findRequiredView(source, R.id.image_publish_supply_business_add_4_delete, "field 'mImagePublishSupplyBusinessAdd4Delete' and method 'onClick'");
    target.mImagePublishSupplyBusinessAdd4Delete = finder.castView(view, R.id.image_publish_supply_business_add_4_delete, "field 'mImagePublishSupplyBusinessAdd4Delete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_publish_supply_business_add_4, "field 'mLayPublishSupplyBusinessAdd4'");
    target.mLayPublishSupplyBusinessAdd4 = finder.castView(view, R.id.lay_publish_supply_business_add_4, "field 'mLayPublishSupplyBusinessAdd4'");
    // mLayImage1 is a container row bound between slot 4 and slot 5. It has no listener and is
    // shown whenever at least one image exists.
    view = finder.findRequiredView(source, R.id.lay_image_1, "field 'mLayImage1'");
    target.mLayImage1 = finder.castView(view, R.id.lay_image_1, "field 'mLayImage1'");
    // Slot 5 is bound with the same three views as the others.
    view = finder.findRequiredView(source, R.id.image_publish_supply_business_add_5, "field 'mImagePublishSupplyBusinessAdd5'");
    target.mImagePublishSupplyBusinessAdd5 = finder.castView(view, R.id.image_publish_supply_business_add_5, "field 'mImagePublishSupplyBusinessAdd5'");
    view = finder.findRequiredView(source, R.id.image_publish_supply_business_add_5_delete, "field 'mImagePublishSupplyBusinessAdd5Delete' and method 'onClick'");
    target.mImagePublishSupplyBusinessAdd5Delete = finder.castView(view, R.id.image_publish_supply_business_add_5_delete, "field 'mImagePublishSupplyBusinessAdd5Delete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_publish_supply_business_add_5, "field 'mLayPublishSupplyBusinessAdd5'");
    target.mLayPublishSupplyBusinessAdd5 = finder.castView(view, R.id.lay_publish_supply_business_add_5, "field 'mLayPublishSupplyBusinessAdd5'");
    // mLayImage2 is the second container row. The activity shows it only when a fifth image
    // exists.
    view = finder.findRequiredView(source, R.id.lay_image_2, "field 'mLayImage2'");
    target.mLayImage2 = finder.castView(view, R.id.lay_image_2, "field 'mLayImage2'");
  }

  /**
   * Sets every field bound above back to null, in the same order, so the activity drops its view
   * references. The click listeners stay attached to the views themselves. Any activity code that
   * reads a bound field after this gets null.
   */
  @Override
  public void unbind(T target) {
    target.mTvPublishSupplyBusinessChooseCategory = null;
    target.mLayPublishSupplyBusinessChooseCategory = null;
    target.mTvPublishSupplyBusinessChooseOrigin = null;
    target.mLayPublishSupplyBusinessChooseMarket = null;
    target.mTvPublishSupplyBusinessPriceUnit = null;
    target.mLayPublishSupplyBusinessPriceUnit = null;
    target.mEditPublishSupplyBusinessPriceMinPrice = null;
    target.mEditPublishSupplyBusinessPriceMaxPrice = null;
    target.mTvPublishSupplyBusinessSupplyNumberUnit = null;
    target.mLayPublishSupplyBusinessSupplyNumberUnit = null;
    target.mEditPublishSupplyBusinessSupplyNumber = null;
    target.mTvPublishSupplyBusinessPriceMinTime = null;
    target.mTvPublishSupplyBusinessPriceMaxTime = null;
    target.mEditPublishSupplyBusinessDesc = null;
    target.mTvPublishSupplyBusinessSupplyArea = null;
    target.mLayPublishSupplyBusinessSupplyArea = null;
    target.mTvPublishSupplyBusinessFeedbackTime = null;
    target.mLayPublishSupplyBusinessFeedbackTime = null;
    target.mEditPublishSupplyBusinessPrompt = null;
    target.mBtnPublishSupplyBusiness = null;
    target.mImbPublishSupplyBusinessAddPhoto = null;
    target.mImagePublishSupplyBusinessAdd1 = null;
    target.mImagePublishSupplyBusinessAdd1Delete = null;
    target.mLayPublishSupplyBusinessAdd1 = null;
    target.mImagePublishSupplyBusinessAdd2 = null;
    target.mImagePublishSupplyBusinessAdd2Delete = null;
    target.mLayPublishSupplyBusinessAdd2 = null;
    target.mImagePublishSupplyBusinessAdd3 = null;
    target.mImagePublishSupplyBusinessAdd3Delete = null;
    target.mLayPublishSupplyBusinessAdd3 = null;
    target.mImagePublishSupplyBusinessAdd4 = null;
    target.mImagePublishSupplyBusinessAdd4Delete = null;
    target.mLayPublishSupplyBusinessAdd4 = null;
    target.mLayImage1 = null;
    target.mImagePublishSupplyBusinessAdd5 = null;
    target.mImagePublishSupplyBusinessAdd5Delete = null;
    target.mLayPublishSupplyBusinessAdd5 = null;
    target.mLayImage2 = null;
  }
}
