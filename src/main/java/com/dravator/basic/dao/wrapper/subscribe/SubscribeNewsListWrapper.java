package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

/** The contract of the subscribe list: hot, followed and searched media contents, and recommended accounts. */
public class SubscribeNewsListWrapper {

    public interface View {
        void setPresenter(Presenter presenter);

        /** A page of a media category's contents (hot or followed). */
        void handleNewsList(NewsContentResult result);

        void handleHotListResult(NewsContentResult result);

        void handleFollowListResult(NewsContentResult result);

        void handleSearchListResult(NewsContentResult result);

        void handleRecommendListResult(SubscribeRecommendListResult result);

        /** The media accounts found by the search key, for the head of the search results. */
        void handleSearchDgMediaResult(SubscribeRecommendListResult result);

        void handleError(boolean isRefresh, String error, int code, String dataFrom);
    }

    public interface Presenter {
        void start();

        void requestHotList(HotListParams params);

        void requestFollowList(FollowListParams params);

        void requestSearchList(HotListParams params);

        /** The hot contents of one media category. */
        void requestMediaNewsByCode(String code, int pageNum);

        /** The followed contents of one media category. */
        void requestAttentionNewsList(String code, int pageNum);

        void requestRecommendList();

        void getMediaListByKeyword(SearchMediaItemParams params);
    }
}
