/*
 * Binds the views of the supply-publishing screen to the fields of PublishNmtxSupplyActivity and
 * removes those bindings again. bind looks up each view by its resource id in the source, casts it
 * to the type of the target field and assigns it. Five of the views (price type, market, price
 * unit, dpr unit id and the publish button) also get a click listener that forwards to
 * target.onClick, which tells them apart by view id. unbind sets the same 27 fields back to null,
 * so bind has to run before any field is read and nothing may use the views after unbind.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

/**
 * ButterKnife looks this class up by the "$$ViewBinder" suffix on the activity's class name, and
 * it is typed to T so the bindings also work for subclasses of the activity. It reads and writes
 * the package-private fields of the activity directly, so those fields cannot be made private.
 */
public class PublishNmtxSupplyActivity$$ViewBinder<T extends PublishNmtxSupplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. On the click-bound ids it also holds the raw view that
    // gets the listener after the field has been cast and assigned.
    View view;
    // findRequiredView fails with an error that quotes the description string if the id is missing
    // from the source. A layout that drops any of these ids therefore breaks binding at once, not
    // later with a null field.
    view = finder.findRequiredView(source, R.id.lay_publish_nmtx_supply_image, "field 'mLayPublishNmtxSupplyImage'");
    // castView checks the found view against the declared field type (a LinearLayout here) and
    // names the field in its error. Changing a widget type in the layout without changing the
    // field type fails at this step.
    target.mLayPublishNmtxSupplyImage = finder.castView(view, R.id.lay_publish_nmtx_supply_image, "field 'mLayPublishNmtxSupplyImage'");
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_supply_title_product_name, "field 'mTvPublishNmtxSupplyTitleProductName'");
    target.mTvPublishNmtxSupplyTitleProductName = finder.castView(view, R.id.tv_publish_nmtx_supply_title_product_name, "field 'mTvPublishNmtxSupplyTitleProductName'");
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_supply_product_name, "field 'mTvPublishNmtxSupplyProductName'");
    target.mTvPublishNmtxSupplyProductName = finder.castView(view, R.id.tv_publish_nmtx_supply_product_name, "field 'mTvPublishNmtxSupplyProductName'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_supply_description, "field 'mEditPublishNmtxSupplyDescription'");
    target.mEditPublishNmtxSupplyDescription = finder.castView(view, R.id.edit_publish_nmtx_supply_description, "field 'mEditPublishNmtxSupplyDescription'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_supply_number, "field 'mEditPublishNmtxSupplyNumber'");
    target.mEditPublishNmtxSupplyNumber = finder.castView(view, R.id.edit_publish_nmtx_supply_number, "field 'mEditPublishNmtxSupplyNumber'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_supply_number_unit, "field 'mEditPublishNmtxSupplyNumberUnit'");
    target.mEditPublishNmtxSupplyNumberUnit = finder.castView(view, R.id.edit_publish_nmtx_supply_number_unit, "field 'mEditPublishNmtxSupplyNumberUnit'");
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_supply_price_type, "field 'mTvPublishNmtxSupplyPriceType'");
    target.mTvPublishNmtxSupplyPriceType = finder.castView(view, R.id.tv_publish_nmtx_supply_price_type, "field 'mTvPublishNmtxSupplyPriceType'");
    // The description mentions both the field and the method 'onClick' because this view is both
    // assigned and wired for clicks. Any error message then covers both uses.
    view = finder.findRequiredView(source, R.id.lay_publish_nmtx_supply_price_type, "field 'mLayPublishNmtxSupplyPriceType' and method 'onClick'");
    target.mLayPublishNmtxSupplyPriceType = finder.castView(view, R.id.lay_publish_nmtx_supply_price_type, "field 'mLayPublishNmtxSupplyPriceType'");
    // DebouncingOnClickListener ignores a second click until the main thread has re-enabled clicks
    // after the first one. A fast double tap on this row therefore runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click bindings call the same target.onClick with the clicked view. The
        // activity's switch on view.getId() decides what each one does.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_supply_to_market, "field 'mTvPublishNmtxSupplyToMarket'");
    target.mTvPublishNmtxSupplyToMarket = finder.castView(view, R.id.tv_publish_nmtx_supply_to_market, "field 'mTvPublishNmtxSupplyToMarket'");
    view = finder.findRequiredView(source, R.id.lay_publish_nmtx_supply_to_market, "field 'mLayPublishNmtxSupplyToMarket' and method 'onClick'");
    target.mLayPublishNmtxSupplyToMarket = finder.castView(view, R.id.lay_publish_nmtx_supply_to_market, "field 'mLayPublishNmtxSupplyToMarket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_supply_price_unit, "field 'mTvPublishNmtxSupplyPriceUnit'");
    target.mTvPublishNmtxSupplyPriceUnit = finder.castView(view, R.id.tv_publish_nmtx_supply_price_unit, "field 'mTvPublishNmtxSupplyPriceUnit'");
    view = finder.findRequiredView(source, R.id.lay_publish_nmtx_supply_price_unit, "field 'mLayPublishNmtxSupplyPriceUnit' and method 'onClick'");
    target.mLayPublishNmtxSupplyPriceUnit = finder.castView(view, R.id.lay_publish_nmtx_supply_price_unit, "field 'mLayPublishNmtxSupplyPriceUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_supply_price_min_price, "field 'mEditPublishNmtxSupplyPriceMinPrice'");
    target.mEditPublishNmtxSupplyPriceMinPrice = finder.castView(view, R.id.edit_publish_nmtx_supply_price_min_price, "field 'mEditPublishNmtxSupplyPriceMinPrice'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_supply_price_max_price, "field 'mEditPublishNmtxSupplyPriceMaxPrice'");
    target.mEditPublishNmtxSupplyPriceMaxPrice = finder.castView(view, R.id.edit_publish_nmtx_supply_price_max_price, "field 'mEditPublishNmtxSupplyPriceMaxPrice'");
    view = finder.findRequiredView(source, R.id.lay_publish_nmtx_supply_price, "field 'mLayPublishNmtxSupplyPrice'");
    target.mLayPublishNmtxSupplyPrice = finder.castView(view, R.id.lay_publish_nmtx_supply_price, "field 'mLayPublishNmtxSupplyPrice'");
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_supply_dpr_unit_id, "field 'mTvPublishNmtxSupplyDprUnitId'");
    target.mTvPublishNmtxSupplyDprUnitId = finder.castView(view, R.id.tv_publish_nmtx_supply_dpr_unit_id, "field 'mTvPublishNmtxSupplyDprUnitId'");
    view = finder.findRequiredView(source, R.id.lay_publish_nmtx_supply_dpr_unit_id, "field 'mLayPublishNmtxSupplyDprUnitId' and method 'onClick'");
    target.mLayPublishNmtxSupplyDprUnitId = finder.castView(view, R.id.lay_publish_nmtx_supply_dpr_unit_id, "field 'mLayPublishNmtxSupplyDprUnitId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_supply_dlowprice, "field 'mEditPublishNmtxSupplyDlowprice'");
    target.mEditPublishNmtxSupplyDlowprice = finder.castView(view, R.id.edit_publish_nmtx_supply_dlowprice, "field 'mEditPublishNmtxSupplyDlowprice'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_supply_dprice, "field 'mEditPublishNmtxSupplyDprice'");
    target.mEditPublishNmtxSupplyDprice = finder.castView(view, R.id.edit_publish_nmtx_supply_dprice, "field 'mEditPublishNmtxSupplyDprice'");
    view = finder.findRequiredView(source, R.id.lay_publish_nmtx_supply_dpr, "field 'mLayPublishNmtxSupplyDpr'");
    target.mLayPublishNmtxSupplyDpr = finder.castView(view, R.id.lay_publish_nmtx_supply_dpr, "field 'mLayPublishNmtxSupplyDpr'");
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_supply_price_min_time, "field 'mTvPublishNmtxSupplyPriceMinTime'");
    target.mTvPublishNmtxSupplyPriceMinTime = finder.castView(view, R.id.tv_publish_nmtx_supply_price_min_time, "field 'mTvPublishNmtxSupplyPriceMinTime'");
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_supply_price_max_time, "field 'mTvPublishNmtxSupplyPriceMaxTime'");
    target.mTvPublishNmtxSupplyPriceMaxTime = finder.castView(view, R.id.tv_publish_nmtx_supply_price_max_time, "field 'mTvPublishNmtxSupplyPriceMaxTime'");
    view = finder.findRequiredView(source, R.id.tv_publish_nmtx_supply_province, "field 'mTvPublishNmtxSupplyProvince'");
    target.mTvPublishNmtxSupplyProvince = finder.castView(view, R.id.tv_publish_nmtx_supply_province, "field 'mTvPublishNmtxSupplyProvince'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_supply_address, "field 'mEditPublishNmtxSupplyAddress'");
    target.mEditPublishNmtxSupplyAddress = finder.castView(view, R.id.edit_publish_nmtx_supply_address, "field 'mEditPublishNmtxSupplyAddress'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_supply_contacts, "field 'mEditPublishNmtxSupplyContacts'");
    target.mEditPublishNmtxSupplyContacts = finder.castView(view, R.id.edit_publish_nmtx_supply_contacts, "field 'mEditPublishNmtxSupplyContacts'");
    view = finder.findRequiredView(source, R.id.edit_publish_nmtx_supply_contacts_photo, "field 'mEditPublishNmtxSupplyContactsPhoto'");
    target.mEditPublishNmtxSupplyContactsPhoto = finder.castView(view, R.id.edit_publish_nmtx_supply_contacts_photo, "field 'mEditPublishNmtxSupplyContactsPhoto'");
    // The publish button is the last binding. Its debouncing adds to the isCommit guard in the
    // activity, which blocks a second publish request while one is still open.
    view = finder.findRequiredView(source, R.id.btn_publish_nmtx_supply, "field 'mBtnPublishNmtxSupply' and method 'onClick'");
    target.mBtnPublishNmtxSupply = finder.castView(view, R.id.btn_publish_nmtx_supply, "field 'mBtnPublishNmtxSupply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called when the activity releases its bindings. Every field bound above is cleared, so the
   * activity holds no more references to the views. The listeners set in bind are left on the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mLayPublishNmtxSupplyImage = null;
    target.mTvPublishNmtxSupplyTitleProductName = null;
    target.mTvPublishNmtxSupplyProductName = null;
    target.mEditPublishNmtxSupplyDescription = null;
    target.mEditPublishNmtxSupplyNumber = null;
    target.mEditPublishNmtxSupplyNumberUnit = null;
    target.mTvPublishNmtxSupplyPriceType = null;
    target.mLayPublishNmtxSupplyPriceType = null;
    target.mTvPublishNmtxSupplyToMarket = null;
    target.mLayPublishNmtxSupplyToMarket = null;
    target.mTvPublishNmtxSupplyPriceUnit = null;
    target.mLayPublishNmtxSupplyPriceUnit = null;
    target.mEditPublishNmtxSupplyPriceMinPrice = null;
    target.mEditPublishNmtxSupplyPriceMaxPrice = null;
    target.mLayPublishNmtxSupplyPrice = null;
    target.mTvPublishNmtxSupplyDprUnitId = null;
    target.mLayPublishNmtxSupplyDprUnitId = null;
    target.mEditPublishNmtxSupplyDlowprice = null;
    target.mEditPublishNmtxSupplyDprice = null;
    target.mLayPublishNmtxSupplyDpr = null;
    target.mTvPublishNmtxSupplyPriceMinTime = null;
    target.mTvPublishNmtxSupplyPriceMaxTime = null;
    target.mTvPublishNmtxSupplyProvince = null;
    target.mEditPublishNmtxSupplyAddress = null;
    target.mEditPublishNmtxSupplyContacts = null;
    target.mEditPublishNmtxSupplyContactsPhoto = null;
    target.mBtnPublishNmtxSupply = null;
  }
}
