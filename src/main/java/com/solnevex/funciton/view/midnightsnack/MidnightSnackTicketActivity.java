/*
 * Shows a pull-to-refresh, load-more list fetched from a CarPass page endpoint ten rows at a time,
 * and lets the user open a scan screen to add an entry. initData builds the adapter, wraps it for
 * the empty state and requests page 1. onRefresh and onLoadMore change currentPage and call
 * getDataAll, whose callback passes the parsed page to onSuccessData or, on any failure, to
 * onDataError. currentPage, totalPager and list are the shared state these methods keep in step.
 * Coming back from the scan screen with result code 10000 triggers a refresh.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.MyParkingItem;
import com.solnevex.funciton.view.customerquery.UserQueryScanActivity;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MidnightSnackTicketActivity extends BaseFragmentActivity implements
		OnRefreshListener,
		OnLoadMoreListener {

	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.swipe_target)
	RecyclerView swipeTarget;
	@BindView(R.id.swipeToLoadLayout)
	public SwipeToLoadLayout swipeToLoadLayout;
	@BindView(R.id.swipe_refresh_header)
	public HeaderView mSwipeRefreshHeader;
	@BindView(R.id.swipe_load_more_footer)
	public FooterView mSwipeLoadMoreFooter;

	/**
	 * Total pages reported by the last successful response. It starts at 1, so an onLoadMore
	 * before any reply sends no request and only marks the footer as ended.
	 */
	private int totalPager = 1;
	private int currentPage = 1;
	private ModelAdapter modelAdapter;
	/**
	 * The rows shown on screen. It is handed to ModelAdapter, and onSuccessData clears or extends
	 * it.
	 */
	private List<MyParkingItem>list=new ArrayList<>();
	private EmptyWrapper mEmptyWrapper;
	private View emptyView;
	@BindView(R.id.view_water_mark)
	public LinearLayout viewWaterMark;
	/**
	 * True only for the first request from initData, which passes it as getDataAll's show flag;
	 * every later request passes false.
	 */
	private boolean load=true;
	@Override
	public void setRootView() {
		setContentView(R.layout.midnight_snack_ticket);
	}

	@Override
	protected void initData() {
		this.title.setText("验票员配置");
		findViewById(R.id.view_line).setVisibility(View.GONE);
		// bindAdapter must run first because initEmptyView wraps the modelAdapter it creates, and
		// initEmptyView is the step that sets the RecyclerView's adapter.
		bindAdapter();
		initEmptyView();
		Drawable drawable= WaterMarkUtil.drawTransparentBitmap(this);
		viewWaterMark.setBackground(drawable);
		getDataAll(load);
		load=false;
	}

	@OnClick({R.id.back,R.id.ll_add})
	@Override
	public void limitClick(View view) {
		super.limitClick(view);
		if (view.getId() == R.id.back) {
			finish();
		}else if(view.getId()== R.id.ll_add){
			Intent intent=new Intent(this, UserQueryScanActivity.class);
			// Request code 10000 is matched in onActivityResult to refresh the list when the scan
			// screen returns.
			startActivityForResult(intent,10000);
		}
	}
	private void bindAdapter() {
		swipeTarget.setBackgroundResource(R.color.background);
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setOnLoadMoreListener(this);
		modelAdapter = new ModelAdapter(this, R.layout.midnight_snack_ticket_item, list);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		// No adapter is set here; initEmptyView attaches the wrapper instead.
		swipeTarget.setLayoutManager(linearLayoutManager);
	}

	private void initEmptyView() {
		mEmptyWrapper = new EmptyWrapper<>(modelAdapter);
		emptyView = View.inflate(this, R.layout.no_content_view, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		emptyView.setLayoutParams(params);
		TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
		tvEmpty.setText(getResources().getString(R.string.no_data));
		mEmptyWrapper.setEmptyView(emptyView);

		// The RecyclerView is given mEmptyWrapper rather than modelAdapter, so data changes are
		// announced through the wrapper in onSuccessData.
		swipeTarget.setAdapter(mEmptyWrapper);
	}

	private void onSuccessData(Result<MyParkingItem> result) {
		if (result != null) {
			totalPager = result.getTotalPage();
			// Page 1 replaces the list, so a refresh drops the old rows; later pages append to it.
			if (currentPage == 1) {
				list.clear();
			}
			if (result.getRows() != null && result.getRows().size() > 0) {
				list.addAll(result.getRows());
			} else {
				// A page with no rows marks the footer as ended and shows the empty view.
				mSwipeLoadMoreFooter.setLoadMoreEnd(true);
				emptyView.setVisibility(View.VISIBLE);
			}

			if (swipeToLoadLayout.isRefreshing()) {
				swipeToLoadLayout.setRefreshing(false);
			}
			if (swipeToLoadLayout.isLoadingMore()) {
				swipeToLoadLayout.setLoadingMore(false);
			}
			// Example: with totalPage 3, reaching currentPage 3 marks the end. With totalPage 0
			// the test never matches, because currentPage never drops below 1.
			if (currentPage == totalPager) {
				mSwipeLoadMoreFooter.setLoadMoreEnd(true);
			}

			mEmptyWrapper.notifyDataSetChanged();

		}
	}

	/**
	 * This stops the spinners and leaves the list unchanged. currentPage goes back to the pages
	 * of ten that the list holds, so the next load-more asks again for the page that failed.
	 */
	public void onDataError() {
		// With 20 rows held, (20 + 9) / 10 is 2, so if page 3 failed the next onLoadMore asks for
		// page 3 again. With no rows, max keeps the page at 1. The divisor matches the pageSize
		// sent in getDataAll.
		currentPage = Math.max(1, (list.size() + 9) / 10);
		if (swipeToLoadLayout.isRefreshing()) {
			swipeToLoadLayout.setRefreshing(false);
		}
		if (swipeToLoadLayout.isLoadingMore()) {
			swipeToLoadLayout.setLoadingMore(false);
		}
	}

	@Override
	public void onLoadMore() {
		if (currentPage < totalPager) {
			// currentPage is raised before the request so that getDataAll sends the new page;
			// onDataError lowers it again if that request fails.
			currentPage++;
			getDataAll(false);
		} else {
			// No request is made on this branch, so the spinner is stopped directly; the end flag
			// is set only when the last page has been reached exactly.
			if (currentPage == totalPager) {
				mSwipeLoadMoreFooter.setLoadMoreEnd(true);
			} else {
				mSwipeLoadMoreFooter.setLoadMoreEnd(false);
			}
			swipeToLoadLayout.setLoadingMore(false);
		}
	}


	@Override
	public void onRefresh() {
		// Starting again from page 1 makes onSuccessData clear the list. The footer's end flag is
		// cleared so load-more can run again.
		currentPage = 1;
		getDataAll(false);
		mSwipeLoadMoreFooter.setLoadMoreEnd(false);
	}
	private void getDataAll(boolean show) {
		Map<String, String> params = new HashMap<>();
		String url= SolneVexConfig.getZLParkHttpUrl("/api/CarPass/CarPassPage");
		// pageIndex is the current page and pageSize is fixed at 10, the same size onDataError
		// uses to work out how many pages the list holds.
		params.put("pageIndex",""+ currentPage);
		params.put("pageSize","10");

		NetHelper.reqGet(this, url, params, new HttpCallback() {
			@Override
			public void onSuccess(NetBean result) {
				// ZLJson.page turns the response data into a Result whose rows and total page
				// count onSuccessData reads.
				Result<MyParkingItem>respResult=	ZLJson.page(result.getRepData(),MyParkingItem.class);
				onSuccessData(respResult);
			}

			@Override
			public void onError(NetBean error) {
				onDataError();
			}

			// onError and onNetConned take the same path, which keeps the list and resets the page
			// number.
			@Override
			public void onNetConned(NetBean error) {
				onDataError();
			}
		},show);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must be 10000; any other return from the scan screen leaves the list as it
		// is.
		if(requestCode==10000 &&resultCode==10000){
			onRefresh();
		}
	}

	/**
	 * Renders each entry of list with midnight_snack_ticket_item. For every bound row, convert
	 * sets the tv_name text and a click listener on tv_state.
	 */
	private class ModelAdapter extends CommonAdapter<MyParkingItem> {

		private ModelAdapter(Context context, int layoutId, List<MyParkingItem> datas) {
			super(context, layoutId, datas);
		}

		@Override
		protected void convert(ViewHolder holder, MyParkingItem item, int position) {
			holder.setText(R.id.tv_name,"张三/13800000000");
			holder.setOnClickListener(R.id.tv_state, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ToastUtils.toast("删除");
				}
			});
		}
	}




}
