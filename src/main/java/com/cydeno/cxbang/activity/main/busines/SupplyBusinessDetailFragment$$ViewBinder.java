/*
 * Binds the views of the supply-detail fragment's layout to that fragment's fields and routes
 * three of those views' clicks to its onClick method. bind runs when the fragment calls
 * ButterKnife.bind in onCreateView. It looks each view up by resource id and casts it to the
 * field's declared type. For the phone-label, comment-image and send-button views it also installs
 * a click listener. unbind runs from ButterKnife.unbind in onDestroyView and nulls every field
 * bind set, so the fragment holds no views once its view hierarchy is gone.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

/**
 * SupplyBusinessDetailFragment 的视图绑定类
 */
public class SupplyBusinessDetailFragment$$ViewBinder<T extends SupplyBusinessDetailFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Field assignments follow the declaration order of the fragment's fields. Any id absent from
     * the inflated layout makes findRequiredView fail immediately with the quoted field
     * description. This stops binding before later fields are set, so a layout change must keep
     * every listed id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. The click listeners are attached to the view
        // just found, so each listener must be installed before the next lookup overwrites the
        // variable.
        View view;
        // The quoted text is only used in the error message when the view is missing or has the
        // wrong type. It names both the field and, for clickable views, the onClick method.
        view = finder.findRequiredView(source, R.id.vp_supple_detail, "field 'mVpSuppleDetail'");
        target.mVpSuppleDetail = finder.castView(view, R.id.vp_supple_detail, "field 'mVpSuppleDetail'");
        view = finder.findRequiredView(source, R.id.tv_supple_detail_product_name, "field 'mTvSuppleDetailProductName'");
        target.mTvSuppleDetailProductName = finder.castView(view, R.id.tv_supple_detail_product_name, "field 'mTvSuppleDetailProductName'");
        view = finder.findRequiredView(source, R.id.tv_supple_detail_price, "field 'mTvSuppleDetailPrice'");
        target.mTvSuppleDetailPrice = finder.castView(view, R.id.tv_supple_detail_price, "field 'mTvSuppleDetailPrice'");
        view = finder.findRequiredView(source, R.id.tv_supple_detail_price_unit, "field 'mTvSuppleDetailPriceUnit'");
        target.mTvSuppleDetailPriceUnit = finder.castView(view, R.id.tv_supple_detail_price_unit, "field 'mTvSuppleDetailPriceUnit'");
        view = finder.findRequiredView(source, R.id.tv_supple_detail_create_time, "field 'mTvSuppleDetailCreateTime'");
        target.mTvSuppleDetailCreateTime = finder.castView(view, R.id.tv_supple_detail_create_time, "field 'mTvSuppleDetailCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_supple_detail_supply_area, "field 'mTvSuppleDetailSupplyArea'");
        target.mTvSuppleDetailSupplyArea = finder.castView(view, R.id.tv_supple_detail_supply_area, "field 'mTvSuppleDetailSupplyArea'");
        view = finder.findRequiredView(source, R.id.tv_supple_detail_supply_number, "field 'mTvSuppleDetailSupplyNumber'");
        target.mTvSuppleDetailSupplyNumber = finder.castView(view, R.id.tv_supple_detail_supply_number, "field 'mTvSuppleDetailSupplyNumber'");
        view = finder.findRequiredView(source, R.id.tv_supple_detail_supply_unit, "field 'mTvSuppleDetailSupplyUnit'");
        target.mTvSuppleDetailSupplyUnit = finder.castView(view, R.id.tv_supple_detail_supply_unit, "field 'mTvSuppleDetailSupplyUnit'");
        view = finder.findRequiredView(source, R.id.tv_supple_detail_supply_time, "field 'mTvSuppleDetailSupplyTime'");
        target.mTvSuppleDetailSupplyTime = finder.castView(view, R.id.tv_supple_detail_supply_time, "field 'mTvSuppleDetailSupplyTime'");
        view = finder.findRequiredView(source, R.id.tv_supple_detail_description, "field 'mTvSuppleDetailDescription'");
        target.mTvSuppleDetailDescription = finder.castView(view, R.id.tv_supple_detail_description, "field 'mTvSuppleDetailDescription'");
        view = finder.findRequiredView(source, R.id.lay_supple_detail_user, "field 'mLaySuppleDetailUser'");
        target.mLaySuppleDetailUser = finder.castView(view, R.id.lay_supple_detail_user, "field 'mLaySuppleDetailUser'");
        view = finder.findRequiredView(source, R.id.image_supple_detail_user_name, "field 'mImageSuppleDetailUserName'");
        target.mImageSuppleDetailUserName = finder.castView(view, R.id.image_supple_detail_user_name, "field 'mImageSuppleDetailUserName'");
        view = finder.findRequiredView(source, R.id.image_supple_detail_user_phone, "field 'mImageSuppleDetailUserPhone'");
        target.mImageSuppleDetailUserPhone = finder.castView(view, R.id.image_supple_detail_user_phone, "field 'mImageSuppleDetailUserPhone'");
        //注册点击事件监听
        view = finder.findRequiredView(source, R.id.image_supple_detail_photo, "field 'mImageSuppleDetailPhoto' and method 'onClick'");
        // The cast result goes into the field, but the listener below is set on the same untyped
        // view, so either reference reaches the same widget.
        target.mImageSuppleDetailPhoto = finder.castView(view, R.id.image_supple_detail_photo, "field 'mImageSuppleDetailPhoto'");
        // DebouncingOnClickListener drops extra clicks that arrive before the previous click has
        // been handled. This keeps a double tap from placing two calls or sending a comment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same target method. The fragment tells the sources
                // apart by the clicked view's id, so an id added here needs a matching case there.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.li_supple_detail_comments, "field 'mLiSuppleDetailComments'");
        target.mLiSuppleDetailComments = finder.castView(view, R.id.li_supple_detail_comments, "field 'mLiSuppleDetailComments'");
        view = finder.findRequiredView(source, R.id.et_supple_detail_comment_content, "field 'mEtSuppleDetailCommentContent'");
        target.mEtSuppleDetailCommentContent = finder.castView(view, R.id.et_supple_detail_comment_content, "field 'mEtSuppleDetailCommentContent'");
        //注册点击事件监听
        view = finder.findRequiredView(source, R.id.btn_supple_detail_send, "field 'mBtnSuppleDetailSend' and method 'onClick'");
        target.mBtnSuppleDetailSend = finder.castView(view, R.id.btn_supple_detail_send, "field 'mBtnSuppleDetailSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The add-image bar, the pager container, the add-image button and the dot strip are bound
        // without click handlers here. The fragment attaches its own listeners to some of them in
        // onActivityCreated.
        view = finder.findRequiredView(source, R.id.lay_imb_supple_detail, "field 'mLayImbSuppleDetail'");
        target.mLayImbSuppleDetail = finder.castView(view, R.id.lay_imb_supple_detail, "field 'mLayImbSuppleDetail'");
        view = finder.findRequiredView(source, R.id.lay_vp_supple_detail, "field 'mLayVpSuppleDetail'");
        target.mLayVpSuppleDetail = finder.castView(view, R.id.lay_vp_supple_detail, "field 'mLayVpSuppleDetail'");
        view = finder.findRequiredView(source, R.id.imb_supple_detail, "field 'mImbSuppleDetail'");
        target.mImbSuppleDetail = finder.castView(view, R.id.imb_supple_detail, "field 'mImbSuppleDetail'");
        view = finder.findRequiredView(source, R.id.lay_supply_dot, "field 'mLaySupplyDot'");
        target.mLaySupplyDot = finder.castView(view, R.id.lay_supply_dot, "field 'mLaySupplyDot'");
        //注册点击事件监听
        view = finder.findRequiredView(source, R.id.imb_supple_detail_comment, "field 'mImbSuppleDetailComment' and method 'onClick'");
        target.mImbSuppleDetailComment = finder.castView(view, R.id.imb_supple_detail_comment, "field 'mImbSuppleDetailComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Runs after the fragment's view is destroyed. Network callbacks that land later see these
     * nulls; the detail callback checks the product-name field for that reason.
     */
    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, one for one, so a newly bound view needs a
        // matching line in this list.
        target.mVpSuppleDetail = null;
        target.mTvSuppleDetailProductName = null;
        target.mTvSuppleDetailPrice = null;
        target.mTvSuppleDetailPriceUnit = null;
        target.mTvSuppleDetailCreateTime = null;
        target.mTvSuppleDetailSupplyArea = null;
        target.mTvSuppleDetailSupplyNumber = null;
        target.mTvSuppleDetailSupplyUnit = null;
        target.mTvSuppleDetailSupplyTime = null;
        target.mTvSuppleDetailDescription = null;
        target.mLaySuppleDetailUser = null;
        target.mImageSuppleDetailUserName = null;
        target.mImageSuppleDetailUserPhone = null;
        target.mImageSuppleDetailPhoto = null;
        target.mLiSuppleDetailComments = null;
        target.mEtSuppleDetailCommentContent = null;
        target.mBtnSuppleDetailSend = null;
        target.mLayImbSuppleDetail = null;
        target.mLayVpSuppleDetail = null;
        target.mImbSuppleDetail = null;
        target.mLaySupplyDot = null;
        target.mImbSuppleDetailComment = null;
    }
}
