/*
 * Lists the feedback on one supply or purchase business, page by page. onCreate reads the business
 * and its kind from the arguments. onActivityCreated sets up the adapter, the header spacer, the
 * feedback button and the load-more handler, then requests the first page, and each successful
 * response appends to the list behind the adapter. start holds the current page index: load-more
 * advances it, a failed request may step it back, and returning from the add-feedback screen
 * resets it to zero and clears the list before reloading.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseFragment;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.FeedbackEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;
import com.cydeno.cxbang.model.result.FeedbackResult;

import in.srain.cube.util.LocalDisplay;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

public class SupplyFeedbackFragment extends BaseFragment {
	@Bind(R.id.lv_feedback_business_list)
	ListView mLvFeedbackBusinessList;
	@Bind(R.id.btn_immediately_feedback_business)
	Button mBtnImmediatelyFeedbackBusiness;

	/**
	 * 供求反馈页
	 */

	private Bundle mBundle;
	/**
	 * 1 selects the supply side and any other value the purchase side; it is turned into type
	 * before each first-page request.
	 */
	private int curr_business = 1;
	private PurchaseBusinessEntity mPurchaseBusinessEntity = null;
	private List<FeedbackEntity> mFeedbackEntities = new ArrayList<>();
	
	/**
	 * Loadmore
	 */

	private int start = 0;
	/**
	 * This is the page size sent with each request. The success handler compares against a literal
	 * 15 to detect the last page, so the two values must change together.
	 */
	private int count = 15;
	private int type = 1;
	@Bind(R.id.load_more_list_view_container)
	LoadMoreListViewContainer mLoadMoreListViewContainer;
	private  FeedbackBusinessAdapter mFeedbackBusinessAdapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBundle = getArguments();
		if (null != mBundle) {
			// getInt returns 0 when the key is missing, and 0 takes the purchase branch, since
			// only 1 means supply.
			curr_business = mBundle.getInt("curr_business");
			mPurchaseBusinessEntity = (PurchaseBusinessEntity) mBundle
					.getSerializable("business");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_feedback_business_detail,
				container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View header = new View(getActivity());
		// The 20 dp blank header counts as a list item, so list positions are one ahead of indexes
		// in mFeedbackEntities.
		header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
		mLvFeedbackBusinessList.addHeaderView(header);
		mFeedbackBusinessAdapter = new FeedbackBusinessAdapter(getActivity(), mFeedbackEntities);
		mLvFeedbackBusinessList.setAdapter(mFeedbackBusinessAdapter);
		// The creator of the business cannot give feedback on it
		if(mPurchaseBusinessEntity != null
				&& mPurchaseBusinessEntity.getCreateId().intValue() == CxbConfiguration.getInstance().getUserId()){
			mBtnImmediatelyFeedbackBusiness.setVisibility(View.GONE);
		}else {
			mBtnImmediatelyFeedbackBusiness.setVisibility(View.VISIBLE);
		}
		mLoadMoreListViewContainer.setAutoLoadMore(true);
		mLoadMoreListViewContainer.useDefaultHeader();
		mLoadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				// The request runs after a one-second delay, and start is incremented only when it
				// runs, so the page advances once per load-more trigger.
				mLoadMoreListViewContainer.postDelayed(new Runnable() {
					@Override
					public void run() {
						start++;
						reqGetFeedbacks(start, count, type);
					}
				}, 1000);

			}
		});
		// Using the library's arguments (emptyResult, hasMore), this marks the list as not empty
		// with more to load before the first page arrives. The success handler later sets the real
		// state.
		mLoadMoreListViewContainer.loadMoreFinish(false, true);
		if (curr_business == 1) {
			type = 1;
		} else {
			type = 2;
		}
		reqGetFeedbacks(start, count, type);
	}

	public void reqGetFeedbacks(final int start, final int count, int type) {
		int supplyId = 0;
		// If reading the business id throws, for example when no business was passed in, the
		// method returns without sending a request and leaves the load-more state unchanged.
		try {
			if(type == 1){
				supplyId = mPurchaseBusinessEntity.getSupplyBoId();
			}else{
				supplyId = mPurchaseBusinessEntity.getPurchaseBoId();
			}
		} catch (Exception e) {
			return;
		}
		
		DataManager.getInstance().reqGetFeedbacks(start, count, supplyId, type,
				new ICallbackListener() {
					@Override
					public void onSuccess(IEntity entity) {
						// The view may have been destroyed and unbound while the request was in
						// flight. A null field shows this, and the response is dropped.
						if (mLoadMoreListViewContainer == null) {
							return;
						}
						FeedbackResult result;
						if (entity instanceof FeedbackResult) {
							result = (FeedbackResult) entity;
							List<FeedbackEntity> list = result.getResponse();
							// A page shorter than 15 rows is taken as the last one, so load-more
							// is turned off. For example, 15 rows keeps it on and 7 rows ends it.
							// A final page that is exactly full costs one more, empty, request.
							if (list.size() < 15) {
								mLoadMoreListViewContainer.loadMoreFinish(false, false);
							}else {
								mLoadMoreListViewContainer.loadMoreFinish(false, true);
							}
							mFeedbackEntities.addAll(result.getResponse());
							mFeedbackBusinessAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onError(int code, String errorMsg) {
						// A failed page is asked for again on the next load-more.
						if (SupplyFeedbackFragment.this.start == start && start > 0) {
							// This rolls back only while no later page has been asked for, and
							// never below page 0. For example, if page 3 fails while start is
							// still 3, start becomes 2, and the next trigger increments it to 3
							// again.
							SupplyFeedbackFragment.this.start--;
						}
						if (mLoadMoreListViewContainer != null) {
							mLoadMoreListViewContainer.loadMoreFinish(false, true);
						}
					}
				});

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@OnClick(R.id.btn_immediately_feedback_business)
	public void onClick() {
		Intent intent = new Intent(getActivity(), SupplyAddFeedbackActivity.class);
		// The same arguments bundle is passed on, so the add screen receives the same
		// curr_business and business keys.
		intent.putExtras(mBundle);
		startActivityForResult(intent, 200);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This runs for any returning activity, whatever the request and result codes. The list is
		// cleared and the adapter notified before page 0 is requested, so the old rows are not
		// shown while the reload is pending.
		if (curr_business == 1) {
			type = 1;
		} else {
			type = 2;
		}
		start = 0;
		mFeedbackEntities.clear();
		mFeedbackBusinessAdapter.notifyDataSetChanged();
		reqGetFeedbacks(start, count, type);
	}
}
