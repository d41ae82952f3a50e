/*
 * Shows the articles of a topic as a paged list, fed by one of three sources that initData chooses
 * from the fragment bundle. With a topicBean, pages are requested by group; with a preloaded
 * topicDetailJson, its content list is shown directly; otherwise the topic detail is requested by
 * id and detail JSON path. One TopicTimeListDetailPresenter is created lazily by whichever method
 * needs it first and then shared. TopicViewCallback relays presenter results to the on...Loaded
 * methods, which take pageNum from the response and pass the items to handleNewsList.
 * Pull-to-refresh is turned off, and load-more follows the same source choice as initData.
 */
package app.news;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.base.NewsListFragment;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.presenter.news.TopicTimeListDetailPresenter;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;
import com.dravator.basic.dao.wrapper.news.TopicTimeListDetailWrapper;

import java.util.List;

import recycler.BaseRecyclerAdapter;

import adapter.ChannelNewsAdapter;
import adapter.TopicChannelAdapter;

@Route(path = "/news/TopicTimeChannelListFragment")
public class TopicTimeChannelListFragment extends NewsListFragment {
    public String detailJsonPath;
    public String topicId;
    public TopicTimeListDetailPresenter presenter;
    public TopicDetailJsonResponse topicDetailJson;
    public TopicDetailResult topicDetail;
    public NewsTopicBean topicBean;
    public String channelId;
    public String channelName;

    /**
     * Needs topicBean to be non-null; it requests the group page at the current pageNum.
     */
    private void loadChannelNews() {
        TopicChildrenArticleParams listParams = new TopicChildrenArticleParams();
        listParams.setGroupId(topicBean.getId());
        listParams.setPageNum(pageNum);
        listParams.setPageSize(pageSize);
        listParams.setGroupJsonPath(topicBean.getGroupJsonUrl());
        listParams.setVersion(topicBean.getVersion());
        if (presenter == null) {
            presenter = new TopicTimeListDetailPresenter(context, new TopicViewCallback());
        }
        presenter.requestTopicChannel(listParams);
    }

    public void onTopicChannelLoaded(NewsContentResult newsTopicContentResult) {
        // Paging continues from the page number the response reports, not from a local counter.
        pageNum = newsTopicContentResult.getPageNum();
        List<NewsItemBean> data = newsTopicContentResult.getList();
        handleNewsList(data);
    }

    /**
     * Forwards each presenter callback to the matching fragment method, so the presenter never
     * touches fragment fields directly.
     */
    public class TopicViewCallback extends NewsListPresenterView implements TopicTimeListDetailWrapper.View {
        @Override
        public void handleTopicChannelList(NewsContentResult newsContentResult) {
            onTopicChannelLoaded(newsContentResult);
        }

        @Override
        public void handleTopicDetail(NewsDetailResult result) {
            onTopicDetailLoaded(result);

        }

        @Override
        public void handleTopicDetailJson(TopicDetailJsonResponse topicDetailJson) {
            onTopicDetailJsonLoaded(topicDetailJson);

        }

        @Override
        public void handleTopicList(NewsContentResult newsContentResult) {
            onTopicListLoaded(newsContentResult);
        }
    }

    public void onTopicDetailLoaded(NewsDetailResult result) {
        // Only stores the detail; the list is not updated here.
        topicDetail = result.getTopicDetailResult();
    }

    public void onTopicDetailJsonLoaded(TopicDetailJsonResponse newData) {
        pageNum = newData.getPageNum();
        // The detail is replaced only for page 1, so later pages keep the first page's version.
        if (pageNum == 1) {
            topicDetail = newData.getTopicDetail();
        }
        List<NewsItemBean> data = newData.getContentList();
        handleNewsList(data);
    }

    public void onTopicListLoaded(NewsContentResult newsTopicContentResult) {
        pageNum = newsTopicContentResult.getPageNum();
        List<NewsItemBean> data = newsTopicContentResult.getList();
        handleNewsList(data);
    }

    /**
     * With no detail yet, the current time is sent as the version; otherwise the stored detail's
     * version is sent. isClick is passed through to the presenter as given.
     */
    private void loadTopicDetail(boolean isClick) {
        if (presenter == null) {
            presenter = new TopicTimeListDetailPresenter(getContext(), new TopicViewCallback());
        }
        TopicArticleParams params = new TopicArticleParams();
        params.setDetailJsonPath(detailJsonPath);
        params.setTopicId(topicId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        if (topicDetail == null) {
            params.setVersion(System.currentTimeMillis());
        } else {
            params.setVersion(topicDetail.getVersion());
        }
        presenter.requestTopicDetail(isClick, params);
    }

    @Override
    public BaseNewsListFragmentWrapper.Presenter getBaseNewsPresenter() {
        // Shares the same lazily created presenter that the load methods use.
        if (presenter == null) {
            presenter = new TopicTimeListDetailPresenter(getContext(), new TopicViewCallback());
        }
        return presenter;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public BaseRecyclerAdapter getRecyclerAdapter() {
        // A new adapter is created on each call; the cast requires TopicChannelAdapter to be a
        // ChannelNewsAdapter subtype, otherwise a ClassCastException is thrown.
        adapter = new TopicChannelAdapter(getContext());
        ((ChannelNewsAdapter) adapter).setChannel(new ChannelBean(channelId, channelName));
        return adapter;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initBundle(Bundle bundle) {
        // The fields are filled before super.initBundle runs; with a null bundle they all stay
        // null, which sends initData to the detail-request path.
        if (bundle != null) {
            topicDetail = bundle.getParcelable("topicDetail");
            topicDetailJson = bundle.getParcelable("topicDetailJsonResponse");
            topicBean = bundle.getParcelable("topicBean");
            channelId = bundle.getString("channelId");
            channelName = bundle.getString("channelName");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        // A preloaded JSON response overrides any detail passed separately in the bundle.
        if (topicDetailJson != null) {
            topicDetail = topicDetailJson.getTopicDetail();
        }
        if (topicDetail != null) {
            topicId = topicDetail.getId();
            detailJsonPath = topicDetail.getDetailJsonPath();
            // A version of 0 is replaced by the current time, so later detail requests send a
            // non-zero version.
            if (topicDetail.getVersion() == 0) {
                topicDetail.setVersion(System.currentTimeMillis());
            }
        }

        if (presenter == null) {
            presenter = new TopicTimeListDetailPresenter(getContext(), new TopicViewCallback());
        }
        if (topicBean != null) {
            loadChannelNews();
        } else if (topicDetailJson != null) {
            List<NewsItemBean> data = topicDetailJson.getContentList();
            handleNewsList(data);
        } else {
            // Load-more is cleared before the first detail request.
            noMoreData(false);
            loadTopicDetail(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // super runs first, and then the same source choice as initData is applied, with isRefresh
        // passed as the click flag.
        super.onLoadMore(refreshLayout);
        if (topicBean != null) {
            loadChannelNews();
        } else {
            loadTopicDetail(isRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        if (topicBean != null) {
            loadChannelNews();
        } else {
            loadTopicDetail(isRefresh);
        }
    }
}
