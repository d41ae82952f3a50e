package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;

/** The contract of a channel's news list: its pages, banner, child channels, style card pages and live programmes. */
public class NewsFragmentWrapper {

    public interface View {
        void setPresenter(Presenter presenter);

        /** A page of the channel's news. */
        void handleNewsListResult(NewsContentResult newsContentResult);

        /** The channel's banner items (asked for with the first page). */
        void handleBannerResult(NewsContentResult newsContentResult);

        /** A page held back for its live programmes, now that they are in. */
        void handleMergeEPGNewsListResult(NewsContentResult newsContentResult);

        /** A page of a style card's contents. */
        void handleStyleCardContents(NewsContentResult newsContentResult);

        /** The child channels of the channel. */
        void handleChannelListByCode(ChannelListResult result);

        /** The channel's info: where its news list lives. */
        void handleChannelInfo(ChannelInfoResponse response);

        /** The programmes live now on the TV and radio channels asked for. */
        void handleNewsLiveProgramList(NewsLiveProgramResponse response);

        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);

        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);

        void handleError(boolean refresh, String apiKey, int code, String message);

        /** The style card item with this id changed. */
        void updateStyleCardData(String id);
    }

    public interface Presenter {
        /** Page pageNum of a channel's news (with its banner on the first page). */
        void requestNewsData(ChannelBean channel, int pageNum);

        /** Page pageNum of a local area's news, the banner only when withBanner (flag2 to flag4: no effect). */
        void requestNewsData(boolean withBanner, boolean flag2, boolean flag3, boolean flag4, ChannelBean area, int pageNum);

        void requestStyleCardContents(StyleCardContentsParams params);

        /** A page of a virtual channel's contents. */
        void requestChannelAllContents(ChannelBean channel, GetChannelAllContentsParams params);

        void requestChannelAllContentsRx(ChannelBean channel, int pageNum, int pageSize);

        void requestChannelListByCode(ChannelListParams params);

        /** The live programmes of params' channels; the page is handed back through handleMergeEPGNewsListResult. */
        void requestEPG(EPGParams2 params, NewsContentResult newsContentResult);
    }
}
