/*
 * Shows a paged list of one media account's content, created through the router with its arguments
 * in a bundle and read back in initBundle. Each list request from the base class builds one of
 * three parameter objects, chosen by adapterType, and sends it through a presenter. The presenter
 * is created lazily and destroyed with the fragment. Its results come back to handleMediaNewsList
 * or handleError. Tapping an item opens either a short-video pager or the regular news page, which
 * also records the click.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.NewsListFragment;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.presenter.subscribe.MediaNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaNewsListWrapper;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import helper.NewsListCache;
import app.news.util.NewsNavigator;

import analytics.Analytics;

import user.UserManager;

import decoration.SpaceItemDecoration;

import media.MediaNewsAdapter;

import adapter.ChannelNewsAdapter;

/**
 * The route path must match the one built in newInstanceWithChannel, or navigation() will not
 * produce this fragment.
 */
@Route(path = "/subscribe/fragment/MediaNewsListFragment")
public class MediaNewsListFragment extends NewsListFragment implements MediaNewsListWrapper.View {

    /**
     * Created in initData or loadMediaNews, whichever runs first; onDestroy sets it back to null.
     */
    public MediaNewsListWrapper.Presenter presenter;
    public String mediaId;
    public String mediaName;
    public String contentType;
    /**
     * Passed through to the by-type request and the short-video screen; defaults to 0 when the
     * bundle lacks it.
     */
    public int isOwner;
    /**
     * Sent to the short-video screen as "pages". Nothing in this class assigns it, so it stays 0.
     */
    public int pages = 0;

    public String channelId;
    /**
     * Selects the request in loadMediaNews: 111 by content type, 112 by category, 113 relative.
     * Any other value sends no request.
     */
    public int adapterType;

    public static MediaNewsListFragment newInstance(int isOwner, String id, String contentType, int adapterType, String name) {
        // Delegates with an empty channel id. With adapterType 112 and a contentType other than
        // "0", that empty string becomes the category id.
        return newInstanceWithChannel(isOwner, id, contentType, adapterType, name, "");
    }

    public static MediaNewsListFragment newInstanceWithChannel(int isOwner, String id, String contentType, int adapterType, String name, String channelId) {
        // Bundle keys here must match those read in initBundle. The cast relies on the router
        // returning a fragment instance for this path.
        return (MediaNewsListFragment) ARouter.getInstance().build("/subscribe/fragment/MediaNewsListFragment")
                .withString("MediaNewsListFragment_id", id)
                .withString("MediaNewsListFragment_name", name)
                .withString("MediaNewsListFragment_contentType", contentType)
                .withString("MediaNewsListFragment_channelId", channelId)
                .withInt("MediaNewsListFragment_isOwner", isOwner)
                .withInt("MediaNewsListFragment_adapterType", adapterType)
                .navigation();

    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channelId = bundle.getString("MediaNewsListFragment_channelId");
        mediaId = bundle.getString("MediaNewsListFragment_id");
        mediaName = bundle.getString("MediaNewsListFragment_name");
        contentType = bundle.getString("MediaNewsListFragment_contentType");
        adapterType = bundle.getInt("MediaNewsListFragment_adapterType");
        // Unlike the other ints, this supplies an explicit default of 0 for a missing key.
        isOwner = bundle.getInt("MediaNewsListFragment_isOwner", 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading state is shown before any request. A later result or error is expected to
        // replace it.
        showLoading();
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(context, this);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        refreshLayout.setEnableAutoLoadMore(true);
        // Only a MediaNewsAdapter gets list type 111. getRecyclerAdapter creates that adapter, so
        // the check passes for the adapter built here.
        if (adapter instanceof MediaNewsAdapter) {
            ((MediaNewsAdapter) adapter).setListType(111);
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Content types "13" and "17" get a two-column grid with 2dp spacing, paired with
        // getLayoutManager. Both methods must keep the same condition, or grid spacing and layout
        // will disagree.
        if (contentType.equals("17") || contentType.equals("13")) {
            return new SpaceItemDecoration(ScreenUtils.dip2px(context, 2));
        } else {
            return super.getDividerItemDecoration();
        }
    }

    @Override
    public BaseRecyclerAdapter getRecyclerAdapter() {
        return new MediaNewsAdapter(context);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        if (contentType.equals("17") || contentType.equals("13")) {
            return new GridLayoutManager(context, 2);
        } else {
            return super.getLayoutManager();
        }
    }

    @Override
    public void requestNewsList() {
        // The base class runs first, so pageNum is whatever it leaves before this request reads
        // it.
        super.requestNewsList();
        loadMediaNews();
    }

    private void loadMediaNews() {
        // Recreates the presenter if a request comes after onDestroy or before initData.
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(context, this);
        }
        if (adapterType == 111) {
            GetContentListByTypeParams getContentListByTypeParams = new GetContentListByTypeParams();
            getContentListByTypeParams.mediaId = mediaId;
            getContentListByTypeParams.isOwner = isOwner;
            getContentListByTypeParams.contentTypes = contentType;
            getContentListByTypeParams.pageNum = pageNum;
            getContentListByTypeParams.userId = UserManager.getInstance().getUserId();
            presenter.requestMediaNewsList(getContentListByTypeParams);

        } else if (adapterType == 112) {
            GetContentListByCategoryParams getContentListByCategoryParams = new GetContentListByCategoryParams();
            // A contentType of "0" sends an empty category, for example, for the whole account.
            // Otherwise the channel id passed at creation is sent.
            getContentListByCategoryParams.categoryId = TextUtils.equals("0", contentType) ? "" : channelId;
            getContentListByCategoryParams.mediaId = mediaId;
            getContentListByCategoryParams.userId = UserManager.getInstance().getUserId();
            getContentListByCategoryParams.pageNum = pageNum;
            presenter.requestMediaNewsList(getContentListByCategoryParams);
        } else if (adapterType == 113) {
            // The relative request carries only the media id and page. The user, content type and
            // owner flag are not sent.
            GetContentListByRelativeParams getContentListByRelativeParams = new GetContentListByRelativeParams();
            getContentListByRelativeParams.mediaId = mediaId;
            getContentListByRelativeParams.pageNum = pageNum;
            presenter.requestMediaNewsList(getContentListByRelativeParams);
        }
    }


    @Override
    public void setPresenter(MediaNewsListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleError(boolean isRefresh, String error, int code, String dataFrom) {
        // The refresh indicator is always stopped. The empty view appears only if nothing was
        // loaded before, so a failed load-more keeps the existing rows.
        finishRefreshLayout();
        if (adapter.getData().size() == 0) {
            showNoContent();
        }
    }

    @Override
    public void handleLiveList(NewsContentResult result) {

    }

    @Override
    public void handleMediaNewsList(NewsContentResult result) {
        // The end-of-data flag is applied before the rows are handed to the base class.
        noMoreData(result.noMoreData());
        handleNewsList(result.getList());
    }

    @Override
    public void handlePushUrl(RequestPushUrlParams requestPushUrlParams, GetPushUrlResult result) {
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position) {
        // Clicks act only when the clicked adapter is a ChannelNewsAdapter; other adapters are
        // ignored.
        if (adapter instanceof ChannelNewsAdapter) {
            ChannelNewsAdapter channelNewsAdapter = (ChannelNewsAdapter) adapter;
            NewsItemBean newsItemBean = channelNewsAdapter.getItem(position);
            // Content type 13 opens the short-video pager. The whole loaded list is cached so the
            // pager can start at the tapped position.
            if (newsItemBean.getContentType() == 13) {
                Bundle bundle = new Bundle();
                NewsListCache.INSTANCE.cacheList(channelNewsAdapter.getData());
                // Sends one less than the current pageNum. For example, pageNum 3 is sent as
                // page_num 2.
                bundle.putInt("page_num", pageNum - 1);
                bundle.putInt("pages", pages);
                bundle.putInt("mPosition", position);
                bundle.putInt("type", 111);
                bundle.putString("mediaId", mediaId);
                bundle.putInt("isOwner", isOwner);
                MediaShortVideoListActivity.startAction(activity, bundle);
            } else {
                AudioBean audioBean = new AudioBean(5);
                audioBean.setMediaId(mediaId);
                // This local shadows the channelId field. It starts from the item's own channel,
                // not the fragment's.
                String channelId = newsItemBean.getChannelId();
                String channelName = newsItemBean.getChannelName();
                // Items without a channel fall back to the media account. For example, an empty
                // channel id becomes mediaId and an empty name becomes mediaName. These values are
                // written back onto the item, so navigation and analytics see the same ones.
                if (TextUtils.isEmpty(channelId)) {
                    channelId = this.mediaId;
                }
                if (TextUtils.isEmpty(channelName)) {
                    channelName = this.mediaName;
                }
                newsItemBean.setChannelId(channelId);
                newsItemBean.setChannelName(channelName);
                NewsNavigator.open(context, newsItemBean, audioBean);
                Analytics.getInstance().trackNewsClick(newsItemBean.getId(), newsItemBean.getTitle(), channelId, channelName, newsItemBean.getUrl());
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Destroying and nulling the presenter releases its requests. A later loadMediaNews
            // would build a fresh one.
            presenter.destroy();
            presenter = null;
        }
    }
}
