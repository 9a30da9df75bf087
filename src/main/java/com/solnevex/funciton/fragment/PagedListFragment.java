/*
 * A plain support Fragment that pages a list. Each load asks the subclass's request for the
 * captured page. The callback has read parse the reply into a fresh list and return the page
 * count. Page 1 replaces mList and later pages append, and the footer shows the end once the
 * loaded page reaches totalPage. Refresh resets to page 1, load more advances only while pages
 * remain, and a failure sets currentPage back to the pages shown. The first load starts in
 * onCreateView.
 */
package com.solnevex.funciton.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab holding a paged list with pull to refresh and load more; argument "position" says which
 * rows it holds. Subclasses name the rows, their look and the request.
 */
public abstract class PagedListFragment<T> extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Set in onCreateView from the "position" argument, or from defaultPosition when there is no
     * argument or key.
     */
    protected int position;
    /**
     * Shared with the adapter; every change is followed by a notify on the wrapper.
     */
    protected final List<T> mList = new ArrayList<>();
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private FooterView mFooter;
    private View emptyView;
    private EmptyWrapper<T> mEmptyWrapper;
    /**
     * The page the latest request asked for, starting at 1.
     */
    private int currentPage = 1;
    /**
     * Taken from the last good reply. It stays at 1 before any reply, so an early load more just
     * marks the end.
     */
    private int totalPage = 1;
    /** The pages the list holds; a failed request sets currentPage back to them. */
    private int shownPages;

    /** The position when the arguments give none. */
    protected abstract int defaultPosition();

    protected abstract int itemLayout();

    protected abstract String emptyText();

    protected abstract void convert(ViewHolder holder, T item);

    protected abstract void onRowClick(T item);

    /** Sends the request for a page. */
    protected abstract void request(int page, HttpCallback callback);

    /** Adds the reply's rows to the list; the page count, or -1 when the reply holds no page. */
    protected abstract int read(String repData, List<T> into);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        position = getArguments() == null ? defaultPosition() : getArguments().getInt("position", defaultPosition());
        View view = inflater.inflate(R.layout.paged_list_fragment, container, false);
        mSwipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        mFooter = view.findViewById(R.id.swipe_load_more_footer);
        RecyclerView target = view.findViewById(R.id.swipe_target);
        target.setLayoutManager(new LinearLayoutManager(getActivity()));
        CommonAdapter<T> adapter = new CommonAdapter<T>(getActivity(), itemLayout(), mList) {
            @Override
            protected void convert(ViewHolder holder, T item, int pos) {
                PagedListFragment.this.convert(holder, item);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int pos) {
                onRowClick(mList.get(pos));
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        // Inflated without a parent, so its size comes from the params set just after.
        emptyView = inflater.inflate(R.layout.no_content_view, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText(emptyText());
        mEmptyWrapper.setEmptyView(emptyView);
        target.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Page 1 is requested as soon as the view exists.
        load();
        return view;
    }

    @Override
    public void onRefresh() {
        // A refresh before onCreateView finds no views, so it does nothing.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        currentPage = 1;
        // The spinner is stopped at once; the reload runs without it.
        mSwipeToLoadLayout.setRefreshing(false);
        // Re-enables load more before page 1 is fetched again.
        mFooter.setLoadMoreEnd(false);
        load();
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(false);
        // With totalPage 3 and currentPage 2, this requests page 3. On the next pull currentPage
        // equals totalPage and only the end is marked.
        if (currentPage < totalPage) {
            currentPage++;
            load();
        } else {
            mFooter.setLoadMoreEnd(true);
        }
    }

    /** The rows shown. */
    public List<T> getList() {
        return mList;
    }

    private void load() {
        // Captured so that the reply is applied to the page it asked for, whatever currentPage
        // holds by then.
        final int page = currentPage;
        request(page, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A reply that arrives after the fragment is detached is dropped.
                if (!isAdded()) {
                    return;
                }
                List<T> rows = new ArrayList<>();
                int pages = read(result.getRepData(), rows);
                // A reply with no page count counts as a failure. currentPage returns to the pages
                // shown, at least 1, and the list is left untouched.
                if (pages < 0) {
                    currentPage = Math.max(1, shownPages);
                    return;
                }
                totalPage = pages;
                // Recorded only on success, so later failures roll back to this page.
                shownPages = page;
                // Page 1 replaces the rows, as after a refresh; any later page appends.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(rows);
                emptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                mEmptyWrapper.notifyDataSetChanged();
                // Once the loaded page reaches totalPage, for example page 2 of 2, the footer
                // shows the end.
                mFooter.setLoadMoreEnd(page >= totalPage);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // If page 3 fails while pages 1 and 2 are shown, currentPage returns to 2 and the
                // next load more asks for 3 again. With nothing shown yet, it returns to 1.
                currentPage = Math.max(1, shownPages);
                // The view is touched only while attached, since it may already be gone.
                if (isAdded()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                // Rolls the page back in the same way as onError, but leaves the views alone.
                currentPage = Math.max(1, shownPages);
            }
        });
    }
}
