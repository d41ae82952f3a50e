package com.dravator.basic.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.dravator.basic.dao.model.events.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.BaseRecyclerAdapter;

/**
 * Base of the list screens. Inflates the binding named by the subclass's type argument, binds the
 * refresh layout (id refresh_layout) and the list (id recycler_view) with the subclass's adapter,
 * layout manager and divider, then runs initBundle, initWidget and initData with the arguments.
 * Paging: a refresh asks for page 1, a load-more for the next page; a load-more that adds no item
 * ends loading more. The first resume is the lazy load, later ones and pauses are reported as
 * resume/pause of a loaded page. Subclasses that answer isEventBus() (all by default) are registered with EventBus
 * while their view exists.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected Context context;
    protected FragmentActivity activity;
    protected View rootView;
    protected VB viewBinding;
    protected RecyclerView recyclerView;
    protected RefreshLayout refreshLayout;
    protected BaseRecyclerAdapter adapter;
    protected View emptyView;
    protected int pageNum = 1;
    protected int pageSize = 10;
    protected boolean isRefresh = true;
    protected boolean noMoreData;

    private boolean lazyLoaded;
    private int countBeforeLoadMore;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = requireActivity();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = (VB) BaseViewBindingActivity.inflateBinding(getClass(), inflater);
        rootView = viewBinding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBundle(getArguments());
        initWidget(savedInstanceState);
        initData(getArguments());
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void initBundle(Bundle bundle) {
    }

    /** Binds the refresh layout and the list; subclasses add to it after super. */
    public void initWidget(Bundle savedInstanceState) {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        recyclerView.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                BaseFragment.this.onItemClick((BaseRecyclerAdapter<?, ?>) quickAdapter, view, position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void initData(Bundle arguments) {
    }

    public abstract BaseRecyclerAdapter getRecyclerAdapter();

    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /** Whether the page hears the app's events while its view exists; every list page does (a refresh at least). */
    public boolean isEventBus() {
        return true;
    }

    /** The app asks the lists to refresh (e.g. a tap on the shown tab): back to the top and page 1. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        recyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoadResume();
        } else {
            onResumeLoaded();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseLoaded();
    }

    /** The first time the page shows. */
    public void onLazyLoadResume() {
    }

    /** The page shows again after it was loaded. */
    public void onResumeLoaded() {
    }

    /** The page goes out of sight. */
    public void onPauseLoaded() {
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNum = 1;
        noMoreData(false);
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNum++;
        countBeforeLoadMore = adapter.getData().size();
    }

    /** Whether the last page is in; while it is, the refresh layout loads no more. */
    public void noMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        refreshLayout.setNoMoreData(noMoreData);
    }

    /** Ends the running refresh or load-more; a load-more that added nothing was past the last page. */
    public void finishRefreshLayout() {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else if (adapter.getData().size() == countBeforeLoadMore) {
            noMoreData = true;
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void onItemClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position) {
    }

    public void showEmptyRecyclerNoData(String msg) {
    }

    /** True when the page handled the back press itself. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
