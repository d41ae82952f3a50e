package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;

/** The contract of a media account's content list: its pages by content type, category or relation. */
public class MediaNewsListWrapper {

    public interface View {
        void setPresenter(Presenter presenter);

        void handleError(boolean isRefresh, String error, int code, String dataFrom);

        void handleLiveList(NewsContentResult result);

        void handleMediaNewsList(NewsContentResult result);

        void handlePushUrl(RequestPushUrlParams params, GetPushUrlResult result);
    }

    public interface Presenter {
        void requestMediaNewsList(GetContentListByTypeParams params);

        void requestMediaNewsList(GetContentListByCategoryParams params);

        void requestMediaNewsList(GetContentListByRelativeParams params);

        /** Drops the requests still running; their answers are not delivered. */
        void destroy();
    }
}
