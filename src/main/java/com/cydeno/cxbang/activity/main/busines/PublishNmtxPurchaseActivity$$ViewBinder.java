/*
 * Connects each annotated view field of PublishNmtxPurchaseActivity to its view in the inflated
 * layout, and releases those references again. bind looks up every id through the supplied Finder,
 * casts the view to the field's declared type and stores it on the target. For the three clickable
 * rows and the publish button it also installs a debouncing listener, so every click on them ends
 * up in the target's single onClick(View) method, which branches on the view id. unbind clears the
 * same fields so the activity stops holding view references once binding is torn down.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

/**
 * Typed on T so the same binder also works for subclasses of the activity, since it only touches
 * fields and onClick declared there.
 */
public class PublishNmtxPurchaseActivity$$ViewBinder<T extends PublishNmtxPurchaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup, because each view is needed only long enough
    // to cast it and perhaps attach a listener.
    View view;
    // The quoted description is only used to build the error message if the id cannot be found, so
    // a missing view fails binding at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_purchase_product_name, "field 'mTvPublishNmtxPurchaseProductName'");
    // castView converts the found View to the field's declared type, for example TextView here,
    // and reports the same description if the view has a different type.
    target.mTvPublishNmtxPurchaseProductName = finder.castView(view, R.id.tv_publish_nmtx_purchase_product_name, "field 'mTvPublishNmtxPurchaseProductName'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_purchase_description, "field 'mEditPublishNmtxPurchaseDescription'");
    target.mEditPublishNmtxPurchaseDescription = finder.castView(view, R.id.edit_publish_nmtx_purchase_description, "field 'mEditPublishNmtxPurchaseDescription'");
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_purchase_pro_place, "field 'mTvPublishNmtxPurchaseProPlace'");
    target.mTvPublishNmtxPurchaseProPlace = finder.castView(view, R.id.tv_publish_nmtx_purchase_pro_place, "field 'mTvPublishNmtxPurchaseProPlace'");
    // This row is both stored in a field and made clickable, which is why its description names
    // the field and the onClick method.
    view = finder.findRequiredView(source, R.id.lay_publish_nmtx_purchase_pro_place, "field 'mLayPublishNmtxPurchaseProPlace' and method 'onClick'");
    target.mLayPublishNmtxPurchaseProPlace = finder.castView(view, R.id.lay_publish_nmtx_purchase_pro_place, "field 'mLayPublishNmtxPurchaseProPlace'");
    // The debouncing listener drops rapid repeated taps, so a double tap does not open the city
    // chooser twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through unchanged so the activity can tell the four
          // clickable views apart by getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_purchase_purchase_time, "field 'mTvPublishNmtxPurchasePurchaseTime'");
    target.mTvPublishNmtxPurchasePurchaseTime = finder.castView(view, R.id.tv_publish_nmtx_purchase_purchase_time, "field 'mTvPublishNmtxPurchasePurchaseTime'");
    view = finder.findRequiredView(source, R.id.lay_publish_nmtx_purchase_purchase_time, "field 'mLayPublishNmtxPurchasePurchaseTime' and method 'onClick'");
    target.mLayPublishNmtxPurchasePurchaseTime = finder.castView(view, R.id.lay_publish_nmtx_purchase_purchase_time, "field 'mLayPublishNmtxPurchasePurchaseTime'");
    // Tapping the purchase-time row leads the activity to show its time-choice sheet.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_purchase_price_unit, "field 'mTvPublishNmtxPurchasePriceUnit'");
    target.mTvPublishNmtxPurchasePriceUnit = finder.castView(view, R.id.tv_publish_nmtx_purchase_price_unit, "field 'mTvPublishNmtxPurchasePriceUnit'");
    view = finder.findRequiredView(source, R.id.lay_publish_nmtx_purchase_price_unit, "field 'mLayPublishNmtxPurchasePriceUnit' and method 'onClick'");
    target.mLayPublishNmtxPurchasePriceUnit = finder.castView(view, R.id.lay_publish_nmtx_purchase_price_unit, "field 'mLayPublishNmtxPurchasePriceUnit'");
    // This listener is attached the same way as the others and forwards to the same onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_purchase_min_price, "field 'mEditPublishNmtxPurchaseMinPrice'");
    target.mEditPublishNmtxPurchaseMinPrice = finder.castView(view, R.id.edit_publish_nmtx_purchase_min_price, "field 'mEditPublishNmtxPurchaseMinPrice'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_purchase_max_price, "field 'mEditPublishNmtxPurchaseMaxPrice'");
    target.mEditPublishNmtxPurchaseMaxPrice = finder.castView(view, R.id.edit_publish_nmtx_purchase_max_price, "field 'mEditPublishNmtxPurchaseMaxPrice'");
    // The activity declares this field as a TextView, so the cast targets that type even though
    // the id is named like an edit field.
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_purchase_number, "field 'mEditPublishNmtxPurchaseNumber'");
    target.mEditPublishNmtxPurchaseNumber = finder.castView(view, R.id.edit_publish_nmtx_purchase_number, "field 'mEditPublishNmtxPurchaseNumber'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_purchase_number_unit, "field 'mEditPublishNmtxPurchaseNumberUnit'");
    target.mEditPublishNmtxPurchaseNumberUnit = finder.castView(view, R.id.edit_publish_nmtx_purchase_number_unit, "field 'mEditPublishNmtxPurchaseNumberUnit'");
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_purchase_place, "field 'mTvPublishNmtxPurchasePlace'");
    target.mTvPublishNmtxPurchasePlace = finder.castView(view, R.id.tv_publish_nmtx_purchase_place, "field 'mTvPublishNmtxPurchasePlace'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_purchase_address, "field 'mEditPublishNmtxPurchaseAddress'");
    target.mEditPublishNmtxPurchaseAddress = finder.castView(view, R.id.edit_publish_nmtx_purchase_address, "field 'mEditPublishNmtxPurchaseAddress'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_purchase_contacts, "field 'mEditPublishNmtxPurchaseContacts'");
    target.mEditPublishNmtxPurchaseContacts = finder.castView(view, R.id.edit_publish_nmtx_purchase_contacts, "field 'mEditPublishNmtxPurchaseContacts'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_purchase_contacts_photo, "field 'mEditPublishNmtxPurchaseContactsPhoto'");
    target.mEditPublishNmtxPurchaseContactsPhoto = finder.castView(view, R.id.edit_publish_nmtx_purchase_contacts_photo, "field 'mEditPublishNmtxPurchaseContactsPhoto'");
    view = finder.findRequiredView(source, R.id.btn_publish_nmtx_purchase, "field 'mBtnPublishNmtxPurchase' and method 'onClick'");
    target.mBtnPublishNmtxPurchase = finder.castView(view, R.id.btn_publish_nmtx_purchase, "field 'mBtnPublishNmtxPurchase'");
    // Debouncing here also limits double submissions before the activity's own isCommit flag is
    // set.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTvPublishNmtxPurchaseProductName = null;
    target.mEditPublishNmtxPurchaseDescription = null;
    target.mTvPublishNmtxPurchaseProPlace = null;
    target.mLayPublishNmtxPurchaseProPlace = null;
    target.mTvPublishNmtxPurchasePurchaseTime = null;
    target.mLayPublishNmtxPurchasePurchaseTime = null;
    target.mTvPublishNmtxPurchasePriceUnit = null;
    target.mLayPublishNmtxPurchasePriceUnit = null;
    target.mEditPublishNmtxPurchaseMinPrice = null;
    target.mEditPublishNmtxPurchaseMaxPrice = null;
    target.mEditPublishNmtxPurchaseNumber = null;
    target.mEditPublishNmtxPurchaseNumberUnit = null;
    target.mTvPublishNmtxPurchasePlace = null;
    target.mEditPublishNmtxPurchaseAddress = null;
    target.mEditPublishNmtxPurchaseContacts = null;
    target.mEditPublishNmtxPurchaseContactsPhoto = null;
    target.mBtnPublishNmtxPurchase = null;
  }
}
