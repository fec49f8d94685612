/*
 * Lets the user pick an area from up to three cascading lists built from one flat list of
 * AreaJsonObject, which is read through AreaData and parsed with Gson. Each level is filtered from
 * that list by matching parentid to the clicked parent's areacode. Clicking a first-level row
 * fills the second list. In mode 1 a second-level click returns the first- and second-level names;
 * otherwise it fills the third list, and in mode 2 a third-level click returns all three names.
 * Highlighting uses status flags on the shared items. The third-level click depends on the second
 * adapter's last clicked position.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.utils.AreaData;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:
 * 		        <p> 功能 :客户归属地（共三级）
 *
 *
 * </p>
 */
public class ChooseAreaActivity extends BaseToolbarAct {
	/**
	 * Required: without the "args_title" extra a toast is shown and finish() is called.
	 */
	private String args_title;
	@Bind(R.id.lv_area1)
	ListView mLvArea1;
	@Bind(R.id.lv_area2)
	ListView mLvArea2;
	@Bind(R.id.lv_area3)
	ListView mLvArea3;

	private LayoutInflater inflater;
	private AreaOneAdapter adapterOne;
	/**
	 * Flat list of every level; each level list holds references to these same objects, so status
	 * changes are shared.
	 */
	private List<AreaJsonObject> data; // 全部地区数据
	private List<AreaJsonObject> areaOne;
	private List<AreaJsonObject> areaTwo;
	private List<AreaJsonObject> areaThree;
	private AreaTwoAdapter adapterTwo;
	private AreaThreeAdapter adapterThree;
	/**
	 * 1 returns after the second level and hides the third list, and 2 returns after the third.
	 * The default -1 fills the third list, but no third-level click returns anything.
	 */
	private int statusCode; // 状态标识


	@Override
	public int getLayoutResId() {
		return R.layout.activity_choose_area;
	}

	@Override
	public void obtainParam(Intent intent) {
		args_title = intent.getStringExtra("args_title");
		statusCode = intent.getIntExtra("area_status_code", -1); // 接受标识
																	// 一级为1
																	// 二级为2
		if (args_title == null) {

			showToast("参数不完整！");
			finish();
		}
	}

	@Override
	public void initView() {
		inflater = LayoutInflater.from(ct);
		initTitle(args_title);
		if (statusCode == 1) {
			mLvArea3.setVisibility(View.GONE);
		}
		// 初始化数据
		Gson gson = new Gson();
		areaOne = new ArrayList<AreaJsonObject>();
		areaTwo = new ArrayList<AreaJsonObject>();
		areaThree = new ArrayList<AreaJsonObject>();
		// The JSON must be an array of area objects; Gson maps its fields by name onto
		// AreaJsonObject.
		String jsonString = AreaData.readFile(ct);
		data = gson.fromJson(jsonString, new TypeToken<List<AreaJsonObject>>() {
		}.getType());

	}

	@Override
	public void initData() {
		initAreaOne();
	}

	/**
	 * 给一级别Listview设置适配器 ，匹配parentid
	 */
	public void initAreaOne() {
		for (AreaJsonObject item : data) {
			// TextUtils.isEmpty treats both null and "" as no parent, so either marks a top-level
			// item.
			if (TextUtils.isEmpty(item.parentid)) {
				item.status = false;
				areaOne.add(item);
			}
		}
		adapterOne = new AreaOneAdapter();
		mLvArea1.setAdapter(adapterOne);
	}

	/**
	 * 给二级Listview设置适配器 ，匹配areacode与传递过来parentid相同
	 */
	public void initAreaTwo(String areacode) {
		// The list is refilled in place, and the adapter holds this same list object, so it sees
		// the new rows after setData notifies.
		if (areaTwo.size() > 0) {
			areaTwo.clear();
		}

		for (AreaJsonObject item : data) {
			// Items without a parent are skipped, so a top-level item never matches; areacode must
			// be non-null or equals throws.
			if ((!TextUtils.isEmpty(item.parentid))
					&& areacode.equals(item.parentid)) {
				item.status = false;
				areaTwo.add(item);
			}
		}
		// The adapter is created on the first click only. Later calls go through setData, which
		// also resets the highlight index and empties the third list.
		if (adapterTwo == null) {
			adapterTwo = new AreaTwoAdapter(areaTwo);
			mLvArea2.setAdapter(adapterTwo);
		} else {
			adapterTwo.setData(areaTwo);
		}
	}

	/**
	 * 给3级Listview设置适配器 ，匹配areacode与传递过来parentid相同
	 */
	public void initAreaThree(String areacode) {
		// Same in-place refill as the second level, here for children of a second-level code.
		if (areaThree.size() > 0) {
			areaThree.clear();
		}

		for (AreaJsonObject item : data) {
			if ((!TextUtils.isEmpty(item.parentid))
					&& areacode.equals(item.parentid)) {
				item.status = false; 
				areaThree.add(item);
			}
		}
		if (adapterThree == null) {
			adapterThree = new AreaThreeAdapter(areaThree);
			mLvArea3.setAdapter(adapterThree);
		} else {
			adapterThree.setData(areaThree);
		}
	}

	/**
	 * 
	 * @description: 三级联动的 第三级的别Listview设置适配器 匹配上级地区parentid
	 */
	private class AreaThreeAdapter extends BaseAdapter {
		/**
		 * After construction this is the same list object as areaThree, so clearing one clears the
		 * other.
		 */
		List<AreaJsonObject> data3;

		public AreaThreeAdapter(List<AreaJsonObject> data3) {
			this.data3 = data3;
		}

		@Override
		public int getCount() {
			return data3.size();
		}

		@Override
		public Object getItem(int positon) {
			return null;
		}

		@Override
		public long getItemId(int positon) {
			return 0;
		}

		public void setData(List<AreaJsonObject> dt) {
			data3 = dt;
			notifyDataSetChanged();
		}

		/**
		 * Clears in place, which also empties areaThree; called when the second level is reloaded
		 * so stale third-level rows disappear.
		 */
		public void cleanData3() {
			if (data3 != null) {
				data3.clear();
				notifyDataSetChanged();
			}
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			RootHolder holder = null;
			// Reuses a recycled row when possible; ViewUtils.inject fills the holder's @ViewInject
			// field from the inflated row.
			if (convertView == null) {
				holder = new RootHolder();
				convertView = inflater.inflate(
						R.layout.item_market_root_three, null);
				ViewUtils.inject(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (RootHolder) convertView.getTag();
			}
			holder.setContent(position, convertView);
			return convertView;
		}

		public class RootHolder {
			@ViewInject(R.id.tv_name)
			TextView tv_name;

			public void setContent(final int position, View v) {
				tv_name.setText(data3.get(position).areaname);

				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only mode 2 returns from here. The second-level name is found by
						// matching this item's parentid to a second-level areacode. The
						// first-level name comes from the parentid of the last clicked
						// second-level row.
						if (statusCode == 2) {
							Intent intent = new Intent();
							intent.putExtra("areaTwo", adapterTwo.getAreaTwoName(data3.get(position).parentid));
							intent.putExtra("areaThree", data3.get(position).areaname);
							intent.putExtra("areaOne",adapterOne.getAreaOneName(adapterTwo.getAreaTwoCode()));
							setResult(RESULT_OK, intent);
							finish();
						}
					}
				});

			}
		}
	}

	/**
	 * 
	 * @description:
	 * 
	 * 三级联动的二级别Listview设置适配器 匹配上级地区parentid
	 *              点情景商区 跳情景地点传全称
	 *               点商圈市场 跳商袭市场传二，三级别名称
	 */
	private class AreaTwoAdapter extends BaseAdapter {
		List<AreaJsonObject> data2;
		/**
		 * Set by getAreaTwoName to the areacode it matched.
		 */
		public String AreaTwoCode;
		/**
		 * Index of the last clicked second-level row, read by getAreaTwoCode; 0 before any click.
		 */
		public int areaTwoPosition; // 二级联动选中的修改

		public AreaTwoAdapter(List<AreaJsonObject> data2) {
			this.data2 = data2;
		}

		/**
		 * Index of the highlighted row; set by singTwo and reset to -1 by setData.
		 */
		public int twoIndex;

		@Override
		public int getCount() {
			return data2.size();
		}

		@Override
		public Object getItem(int positon) {
			return null;
		}

		@Override
		public long getItemId(int positon) {
			return 0;
		}

		public void setData(List<AreaJsonObject> dt) {
			data2 = dt;
			twoIndex = -1; // the old pick's index may not exist in the new list
			notifyDataSetChanged();
			if (adapterThree != null) {
				adapterThree.cleanData3();
			}
		}

		// 二级
		private void singTwo(int position) {
			// areaTwo is the same list as data2, so clearing every flag here leaves exactly the
			// clicked row highlighted.
			for (AreaJsonObject item : areaTwo) {
				item.status = false;
			}
			if (twoIndex != -1) {
				areaTwo.get(twoIndex).status = false;
			}
			areaTwo.get(position).status = true;
			notifyDataSetChanged();
			twoIndex = position;
		}

		// 二级 点情景商区 跳情景地点传全称
		public String getAreaTwoName(String parentid) {
			// Linear search for the row whose areacode equals the given code; returns null if none
			// matches, and a null argument throws.
			for (AreaJsonObject item : data2) {
				if (parentid.equals(item.areacode)) {
					AreaTwoCode = item.areacode;
					return item.areaname;
				}
			}
			return null;
		}

		// 二级
		public String getAreaTwoCode() {
			// Every row of the current second list shares one parent, so this yields the
			// first-level code that produced it.
			return data2.get(areaTwoPosition).parentid;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			RootHolder holder = null;
			if (convertView == null) {
				holder = new RootHolder();
				convertView = inflater.inflate(R.layout.item_market_root_area_two, null);
				ViewUtils.inject(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (RootHolder) convertView.getTag();
			}
			holder.setContent(position, convertView);
			return convertView;
		}

		public class RootHolder {
			@ViewInject(R.id.tv_name)
			TextView tv_name;

			public void setContent(final int position, View v) {
				tv_name.setText(data2.get(position).areaname);
				// Selected rows are white and the others gray; areaTwo and data2 are the same list
				// here.
				if (areaTwo.get(position).status) {
					v.setBackgroundColor(getResources().getColor(R.color.white));
				} else {
					v.setBackgroundColor(getResources().getColor(R.color.color_bg_f2f2f2));
				}

				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Order on click: highlight the row, record its position, then either
						// return the result (mode 1) or load the third level.
						singTwo(position);

						areaTwoPosition = position; // 二级点击 的位置
						if (statusCode == 1) {
							Intent intent = new Intent();
							// Resolves the first-level name from this row's parent code.
							intent.putExtra("areaOne",	adapterOne.getAreaOneName(data2.get(position).parentid));
							intent.putExtra("areaTwo",	data2.get(position).areaname);
							setResult(RESULT_OK, intent);
							finish();
						} else {
							initAreaThree(data2.get(position).areacode);
						}

					}
				});
			}
		}
	}

	/**
	 * 
	 * @description:
	 * 三级联动的 第一级的别Listview设置适配器
	 *             匹配parentid为空
	 */
	private class AreaOneAdapter extends BaseAdapter {
		/**
		 * -1 until a first-level row is clicked.
		 */
		private int oneIndex = -1;

		@Override
		public int getCount() {
			return areaOne.size();
		}

		@Override
		public Object getItem(int positon) {
			return null;
		}

		@Override
		public long getItemId(int positon) {
			return 0;
		}

		// 点情景商区 跳情景地点传全称
		public String getAreaOneName(String parentid) {
			// Linear search over the top-level items; returns null when no areacode matches.
			for (AreaJsonObject item : areaOne) {
				if (parentid.equals(item.areacode)) {
					return item.areaname;
				}
			}
			return null;
		}

		// 一级
		private void singOne(int position) {
			for (AreaJsonObject item : areaOne) {
				item.status = false;
			}
			if (oneIndex != -1) {
				areaOne.get(oneIndex).status = false;
			}
			areaOne.get(position).status = true;
			notifyDataSetChanged();
			oneIndex = position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			RootHolder holder = null;
			if (convertView == null) {
				holder = new RootHolder();
				convertView = inflater.inflate(R.layout.item_market_root, null);
				ViewUtils.inject(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (RootHolder) convertView.getTag();
			}
			holder.ssetContent(position, convertView);
			return convertView;
		}

		public class RootHolder {
			@ViewInject(R.id.tv_name)
			TextView tv_name;

			public void ssetContent(final int position, View v) {
				tv_name.setText(areaOne.get(position).areaname);

				// Selected first-level rows get the lighter background and gray text; the others
				// get a darker background and black text.
				if (areaOne.get(position).status) {
					v.setBackgroundColor(getResources().getColor(R.color.color_bg_f2f2f2));
					tv_name.setTextColor(Color.parseColor("#706775"));
				} else {
					v.setBackgroundColor(getResources().getColor(R.color.color_cfcbd1));
					tv_name.setTextColor(getResources().getColor(R.color.black));
				}

				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Loads the children first, which resets their status flags and empties
						// the third list, then highlights this row.
						initAreaTwo(areaOne.get(position).areacode);
						singOne(position);
					}
				});
			}
		}
	}
}
