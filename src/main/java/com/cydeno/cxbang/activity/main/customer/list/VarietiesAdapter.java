/*
 * Shows a list of varieties taken from a MainVarietiesResult, one row per entry, and opens a
 * detail screen when a row is tapped. getView reuses row views through a ViewHolder kept in the
 * view tag. The holder fills the two names, picks an icon from the sale model and sets the click
 * listener. Because it is an inner class, it reads the adapter's data list directly. The list
 * reference is taken once, in the constructor.
 */
package com.cydeno.cxbang.activity.main.customer.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.customer.detail.MainVarietiesActivity;
import com.cydeno.cxbang.model.result.MainVarietiesResult;
import com.cydeno.cxbang.utils.IntentTool;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：品种列表页面规格adapter
 */
public class VarietiesAdapter extends BaseAdapter {
	private MainVarietiesResult mResult;
	private List<MainVarietiesResult.Varieties>     data;
	private LayoutInflater                          inflater;
	private Context                                 ct;
	
	
	public VarietiesAdapter(MainVarietiesResult mResult, LayoutInflater inflater, Context ct) {
		this.mResult = mResult;
		this.inflater = inflater;
		this.ct = ct;
		// A null response list is allowed: getCount then reports zero rows, so no position is ever
		// passed to getView or setContent.
		this.data = this.mResult.getResponse();
	}
	
	@Override
	public int getCount() {
		return data != null ? data.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return data != null ? data.get(position) : null;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		
		// Only a fresh inflate creates and binds a holder; a recycled row already carries its
		// holder in the tag, which skips the view lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_varites_list, null);
			mHolder = new ViewHolder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		mHolder.setContent(convertView, position);
		
		return convertView;
	}
	
	class ViewHolder {
		
		@Bind(R.id.iv_varities_customer_type)
		ImageView      mIvVaritiesCustomerType;
		@Bind(R.id.tv_varities_type_name)
		TextView       mTvVaritiesTypeName;
		@Bind(R.id.tv_varities_model_name)
		TextView       mTvVaritiesModelName;
		@Bind(R.id.rl_varities_content)
		RelativeLayout mRlVaritiesContent;
		
		ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
		
		public void setContent(View view, final int position) {
			if (data != null) {
				mTvVaritiesTypeName.setText(data.get(position).getTypesName());
				mTvVaritiesModelName.setText(data.get(position).getProductName());
				initVaritiesByCustomerType(position);
				
				// Each call sets a new listener that replaces the previous one, so a recycled row
				// opens the entry for its current position.
				mRlVaritiesContent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ct, MainVarietiesActivity.class);
						//说明：把品种的所有详情信息都传到详情页面
						Bundle mBundle = new Bundle();
						// The cast requires Varieties entries to be Serializable; the whole entry
						// goes to MainVarietiesActivity under the "main_varieties_info" key.
						mBundle.putSerializable("main_varieties_info", (Serializable) data.get(position));
						intent.putExtras(mBundle);
						IntentTool.startActivity(ct, intent);
						
					}
				});
			}
		}
		
		/**
		 * 根据客户类型显示品种的类型
		 */
		public void initVaritiesByCustomerType(int position) {
			// saleModel values 1, 2 and 3 each pick one of three product drawables; for example, 2
			// shows product_buy.
			int saleModel = data.get(position).getSaleModel();
			switch (saleModel) {
			case 1://代客户
				mIvVaritiesCustomerType.setImageResource(R.drawable.product_agent);
				break;
			case 2://买客户
				mIvVaritiesCustomerType.setImageResource(R.drawable.product_buy);
				
				break;
			case 3://都是
				mIvVaritiesCustomerType.setImageResource(R.drawable.product_all);
				break;
			}
		}
		
		
	}
	
}
