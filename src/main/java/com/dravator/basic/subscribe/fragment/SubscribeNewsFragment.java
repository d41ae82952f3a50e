/*
 * Shows one of three news lists, selected by the bundle's type: 0 is hot, 1 is followed and 2 is
 * search results. Each load goes through a presenter that reports back to the handle* callbacks.
 * Results pass through handleResult, which appends rows and posts RefreshOrMoreEvent for the given
 * type. For hot lists with recommendType 1, a "recommended follows" card is requested after page
 * 1, kept in subListBean and re-inserted at the top on every refresh. For searches, an optional
 * header of up to five matching media accounts is added above the list. recommendType 3 turns off
 * pull-to-refresh, and a refresh event then only scrolls to the top.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import recycler.BaseRecyclerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dravator.basic.core.base.NewsListFragment;
import com.dravator.basic.core.widget.EmptyLayout;
import com.dravator.basic.core.widget.SearchDgMediaHeadView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.FollowListChangeEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.RefreshOrMoreEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;
import com.dravator.basic.subscribe.R;

import util.CommonUtils;
import util.ProgressHelper;
import app.config.SiteInfoHelper;

import app.news.util.NewsNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import analytics.Analytics;

import org.greenrobot.eventbus.ThreadMode;

import adapter.ChannelNewsAdapter;
import adapter.ClickableAdapter;

@Route(path = "/subscribe/fragment/SubscribeNewsFragment")
@Keep
public class SubscribeNewsFragment extends NewsListFragment implements SubscribeNewsListWrapper.View, ClickableAdapter.OnItemChildClickListener, ClickableAdapter.OnItemClickListener {
    /**
     * Created and started once in initData. setPresenter ignores its argument, so this is the only
     * assignment.
     */
    private SubscribeNewsListWrapper.Presenter presenter;
    int type;
    /**
     * Forwarded to the hot and follow requests only; the search request does not carry it.
     */
    private boolean needCache = false;
    private int recommendType;
    /**
     * The recommended-follows card row. It stays non-null while the card is in the list, so
     * refreshes can put it back and updates can change it in place.
     */
    private NewsItemBean subListBean;
    ChannelBean channelBean;
    String channelCode;
    String channelName;
    String searchKey;
    /**
     * Created on the first non-empty media search result and added once as an adapter header.
     */
    SearchDgMediaHeadView headerDGMediaView;

    /**
     * Assumes the presenter exists; the callers run only after initData creates it.
     */
    private void getDgMedia() {
        SearchMediaItemParams searchMediaItemParams = new SearchMediaItemParams();
        searchMediaItemParams.setKeyword(searchKey);
        presenter.getMediaListByKeyword(searchMediaItemParams);
    }

    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, boolean needCache) {
        return (SubscribeNewsFragment) ARouter.getInstance()
                .build("/subscribe/fragment/SubscribeNewsFragment")
                .withInt("type", type)
                .withString("searchKey", searchKey)
                .withBoolean("needCache", needCache)
                .navigation();
    }

    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, int recommendType, boolean needCache, ChannelBean channelBean) {
        return (SubscribeNewsFragment) ARouter.getInstance()
                .build("/subscribe/fragment/SubscribeNewsFragment")
                .withInt("type", type)
                .withInt("recommendType", recommendType)
                .withString("searchKey", searchKey)
                .withBoolean("needCache", needCache)
                .withParcelable("channel", channelBean)
                .navigation();
    }

    @Override
    public void setPresenter(SubscribeNewsListWrapper.Presenter presenter) {
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        type = bundle.getInt("type");
        needCache = bundle.getBoolean("needCache");
        recommendType = bundle.getInt("recommendType");
        searchKey = bundle.getString("searchKey");
        // A copy, so the caller's channel (and the bundle's) keeps its id when the type is appended.
        channelBean = new Gson().fromJson(new Gson().toJson(bundle.<ChannelBean>getParcelable("channel")), ChannelBean.class);
        // Without a channel, channelName and channelCode stay null, and the hot and follow lists
        // take their non-media-category branch.
        if (channelBean != null) {
            channelName = channelBean.getName();
            channelCode = channelBean.getAlias();
            channelBean.setId(channelBean.getId() + "-" + type);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (presenter == null) {
            presenter = new SubscribeNewsListPresenter(getContext(), this);
            presenter.start();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ((ChannelNewsAdapter) adapter).setListType(111);
        ((ChannelNewsAdapter) adapter).setChannel(channelBean);
        ((ChannelNewsAdapter) adapter).setOnContentClickListener(this);
        // With recommendType 3, pull-to-refresh is turned off and load-more is left as the base
        // class set it. Otherwise load-more is explicitly enabled.
        if (recommendType ==3) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }


    @Override
    public void refreshEvent(RefreshEvent event) {
        // For recommendType 3 a refresh event does not reload; it only returns to the top,
        // matching the disabled pull-to-refresh.
        if (recommendType != 3) {
            super.refreshEvent(event);
        } else {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        // Types other than 0, 1 and 2 fall through the switch and request nothing.
        switch (type) {
            case 0:
                initHotList(pageNum);
                break;
            case 1:
                initFollowList(pageNum);
                break;
            case 2:
                initSearchList(pageNum);
                break;
        }
    }

    private void initFollowList(int pageNum) {
        FollowListParams followListParams = new FollowListParams();
        followListParams.setPageNum(pageNum);
        followListParams.setPageSize(pageSize);
        followListParams.setNeedCache(needCache);
        if (presenter != null) {
            // A media-category channel code loads that category's followed content by its stripped
            // code. That path sends only the page number; pageSize and needCache are not used.
            if (CommonUtils.isMediaCategoryId(channelCode)) {
                presenter.requestAttentionNewsList(CommonUtils.stripMediaCategoryPrefix(channelCode), pageNum);
            } else {
                presenter.requestFollowList(followListParams);
            }
        }
    }

    private void initHotList(int pageNum) {
        HotListParams hotListParams = new HotListParams();
        hotListParams.setPageNum(pageNum);
        hotListParams.setPageSize(pageSize);
        hotListParams.setNeedCache(needCache);
        if (presenter != null) {
            // As in initFollowList, a media-category code switches to a by-code request that does
            // not use hotListParams.
            if (CommonUtils.isMediaCategoryId(channelCode)) {
                presenter.requestMediaNewsByCode(CommonUtils.stripMediaCategoryPrefix(channelCode), pageNum);
            } else {
                presenter.requestHotList(hotListParams);
            }
        }
    }

    private void initSearchList(int pageNum) {
        HotListParams hotListParams = new HotListParams();
        hotListParams.setKeyword(searchKey);
        hotListParams.setPageNum(pageNum);
        hotListParams.setPageSize(pageSize);

        if (presenter != null) {
            presenter.requestSearchList(hotListParams);
        }
        // The media header request is sent only when the site enables it, and only for the first
        // page, not on load-more. Its result arrives separately in handleSearchDgMediaResult.
        if (SiteInfoHelper.isDgMediaEnabled() && pageNum == 1) {
            getDgMedia();
        }
    }

    @Override
    public void handleNewsList(NewsContentResult result) {
        // This calls handleResult, which calls the base handleNewsList(List) overload, not this
        // method, so there is no recursion.
        handleResult(result);
    }

    @Override
    public void handleFollowListResult(NewsContentResult result) {
        handleResult(result);
        // The progress dialog is hidden only after follow-list results.
        ProgressHelper.hide();
    }

    @Override
    public void handleSearchListResult(NewsContentResult result) {
        handleResult(result);
    }

    @Override
    public void handleSearchDgMediaResult(SubscribeRecommendListResult result) {
        // A failed or missing result hides an existing header and leaves the news rows untouched.
        // No header is created in that case.
        if (result == null || !result.isSuccess()) {
            if (headerDGMediaView != null) {
                headerDGMediaView.setVisibility(View.GONE);
            }

            return;
        }
        List<SubscribeBean> list = result.getList();
        if (list == null || list.isEmpty()) {
            if (headerDGMediaView != null) {
                headerDGMediaView.setVisibility(View.GONE);
            }
            return;
        }
        initDgMediaView();
        List<SubscribeBean> subBeanList;
        // At most five accounts are shown. For example, eight results show the first five. subList
        // returns a view backed by the result's list.
        if (list.size() > 5) {
            subBeanList = list.subList(0, 5);
        } else {
            subBeanList = list;
        }
        headerDGMediaView.setListData(subBeanList);
        // A header with entries counts as content, so the empty layout is hidden even when the
        // news list itself is empty.
        hideEmptyLayout();
        recyclerView.scrollToPosition(0);

    }

    @Override
    public void handleFollowSubscribe() {
        super.handleFollowSubscribe();
        // After a follow, the search header is requested again so the followed account updates
        // there. A followed-list fragment reloads entirely, since its contents changed.
        if (SiteInfoHelper.isDgMediaEnabled() && type == 2) {
            getDgMedia();
        }
        if (type == 1) {
            refresh();
        }

    }

    @Override
    public void handleHotListResult(NewsContentResult result) {

        // On refresh, the existing recommend card is put at index 0 of the new page so replacing
        // the data keeps it at the top. A null list is replaced first so the insert cannot fail.
        if (subListBean != null && isRefresh) {
            List<NewsItemBean> list = result.getList();
            if (list == null) {
                list = new ArrayList<>();
                result.setList(list);
            }
            list.add(0, subListBean);
        }
        handleResult(result);

        // Recommendations are requested only after the first page of a hot list with recommendType
        // 1, not on load-more.
        if (type == 0 && recommendType == 1) {
            if (pageNum == 1) {
                loadRecommend();
            }
        }
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
        // With no recommendations, the card is removed and forgotten, so the next refresh will not
        // re-insert it.
        if (result.getList() == null || result.getList().isEmpty()) {
            adapter.remove(subListBean);
            subListBean = null;
            return;
        }
        ArrayList<NewsItemBean> newsItemBeans = new ArrayList<>();
        for (SubscribeBean subscribeBean : result.getList()) {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setSubscribeBean(subscribeBean);
            newsItemBeans.add(newsItemBean);
        }
        // The first result builds the card: content type 20, a random id and the sub-recommend
        // card type. The card is inserted at row 0 and the list scrolls to it. Later results swap
        // the card's entries and rebind row 0 with the style-card payload instead of inserting
        // again.
        if (subListBean == null) {
            subListBean = new NewsItemBean();
            subListBean.setId(UUID.randomUUID().toString());
            subListBean.setContentType(20);
            StyleCardBean styleCardBean = new StyleCardBean();
            styleCardBean.setTitle(getString(R.string.recommend_follow));
            styleCardBean.setLogoRes(R.drawable.icon_recommend_subscribe_red);
            styleCardBean.setCardType(ChannelNewsAdapter.CARD_SUB_RECOMMEND);
            styleCardBean.setContentList(newsItemBeans);
            subListBean.setStyleCardBean(styleCardBean);
            adapter.addData(0, subListBean);
            recyclerView.scrollToPosition(0);
            hideEmptyLayout();
        } else {
            subListBean.getStyleCardBean().setContentList(newsItemBeans);
            adapter.notifyItemChanged(0, ChannelNewsAdapter.PAYLOAD_STYLE_CARD);
        }
    }

    @Override
    public void handleError(boolean isRefresh, String error, int code, String dataFrom) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The same "true" event that a successful load posts is sent on failure, so listeners are
        // notified either way.
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));

        // The empty view is shown only when the adapter holds no items at all, header included.
        if (adapter != null && adapter.getItemCount() == 0) {
            showNoContent();
        }
    }

    private void handleResult(NewsContentResult result) {
        handleNewsList(result.getList());
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));
        // When the current page reaches the server's page count, a second event with false
        // follows. For example, with pages 3, loading page 3 posts true and then false, while page
        // 2 posts only true.
        if (pageNum >= result.getPages()) {
            EventBus.getDefault().post(new RefreshOrMoreEvent(false, type));
        }
    }

    private void loadRecommend() {
        // The theme setting can suppress recommendations entirely. The type check repeats the
        // caller's condition, so other callers are limited the same way.
        if (AppThemeInstance.getInstance().isRecommendHidden(context)) {
            return;
        }
        if (type == 0 && recommendType == 1) {
            presenter.requestRecommendList();
        }
    }

    /**
     * Runs on the main thread because it touches the refresh layout and RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowListChangeEvent event) {
        refresh();
        recyclerView.scrollToPosition(0);

    }

    @Override
    public void refresh() {
        // Routes through the refresh layout's handler, so a programmatic refresh follows the same
        // path as pull-to-refresh.
        onRefresh(refreshLayout);
    }

    @Override
    public void itemClick(int position, Object object, View receiveView) {
        NewsItemBean newsItemBean = (NewsItemBean) object;
        AudioBean audioBean = null;
        // Only content types 5 and 15 get an AudioBean; other items open with null. Its from-type
        // is 0 when a search key is present, otherwise 5 for hot and 4 for followed. Any other
        // type keeps AudioBean's default.
        if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
            audioBean = new AudioBean();
            if (!TextUtils.isEmpty(searchKey)) {
                audioBean.setFromType(0);
            } else if (type == 0) {
                audioBean.setFromType(5);
            } else if (type == 1) {
                audioBean.setFromType(4);
            }

        }
        NewsNavigator.open(context, newsItemBean, audioBean);
        // The item's channel id is logged together with the fragment's channel name, not the
        // item's.
        Analytics.getInstance().trackNewsClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), channelName, newsItemBean.getUrl());
    }

    @Override
    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        // Search lists show the no-results variant; the hot and followed lists show the generic
        // empty state.
        viewBinding.emptyView.setErrorType(type == 2 ? EmptyLayout.TYPE_NO_SEARCH_RESULT : EmptyLayout.TYPE_NO_CONTENT);
    }

    @Override
    public String getVideoPlayerTag() {
        return channelBean != null ? channelBean.getId() : "";
    }


    private void initDgMediaView() {
        // Prevents adding the header twice when several media results arrive.
        if (headerDGMediaView == null) {
            headerDGMediaView = new SearchDgMediaHeadView(context);
            adapter.addHeaderView(headerDGMediaView);
        }
    }

}
