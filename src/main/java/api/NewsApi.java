package api;

import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.PopDataStore;
import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * News, channels and content properties. The maps are a params bean's getMapNotNull(): its set
 * fields by name.
 */
public interface NewsApi {

    /** Counts and marks of one media content (IdParam); counts a read. */
    @GET("api/media/properties")
    Observable<NewsPropertiesBean> getMediaProperties(@QueryMap Map<String, String> params);

    /** Counts and marks of one news content (IdParam); counts a read. */
    @GET("api/news/properties")
    Observable<NewsPropertiesBean> getNewsProperties(@QueryMap Map<String, String> params);

    /** Counts and marks of several contents (NewsPropertiesParams). */
    @GET("api/news/properties/list")
    Observable<NewsPropertiesResult> getContentProperties(@QueryMap Map<String, String> params);

    /** Counts of several contents (NewsPropertiesParams), without the user's marks. */
    @GET("api/news/properties/simple")
    Observable<NewsPropertiesResult> getContentPropertiesSimple(@QueryMap Map<String, String> params);

    /** A news list JSON by its address (a channel's list.json); NewsParser reads it. */
    @GET
    Observable<ResponseBody> getNewsList(@Url String url);

    /** The top-level channels. */
    @GET("json/channel/channels.json")
    Observable<ChannelListResult> getRootChannelList();

    /** The children of a channel. */
    @GET("json/channel/{code}/channels.json")
    Observable<ChannelListResult> getChannelList(@Path("code") String code);

    /** A channel's info by its address (ChannelBean.getChannelInfoJsonPath()). */
    @GET
    Observable<ChannelInfoResponse> getChannelInfo(@Url String jsonPath);

    /** A channel's info by its code, for a channel that names no address of it. */
    @GET("json/channel/{code}/info.json")
    Observable<ChannelInfoResponse> getChannelInfoByCode(@Path("code") String code);

    /** A page (pageNum) of a channel's news by its list address (ChannelInfoResponse.getJsonPath()). */
    @GET
    Observable<NewsContentResult> getChannelNews(@Url String jsonPath, @QueryMap Map<String, String> params);

    /** The banner items of a channel. */
    @GET("json/channel/{code}/banner.json")
    Observable<NewsContentResult> getChannelBanner(@Path("code") String code);

    /** The programmes live now on TV and radio channels (EPGParams2). */
    @GET("api/rft/epg/live")
    Observable<NewsLiveProgramResponse> getLivePrograms(@QueryMap Map<String, String> params);

    /** The channels' pop-up and floating adverts. */
    @GET("json/advert/pops.json")
    Observable<List<PopDataStore.Entry>> getPopAdverts();

    /** A page of a channel's contents (GetChannelAllContentsParams). */
    @GET("api/news/channel/contents")
    Observable<NewsContentResult> getChannelAllContents(@QueryMap Map<String, String> params);

    /** A page of a style card's contents (StyleCardContentsParams). */
    @GET("api/news/styleCard/contents")
    Observable<NewsContentResult> getStyleCardContents(@QueryMap Map<String, String> params);

    /** AddCollectParams. */
    @POST("api/news/collect/add")
    Observable<NewsCollectBean> addCollect(@QueryMap Map<String, String> params);

    /** CancelCollectParams. */
    @POST("api/news/collect/cancel")
    Observable<NewsCollectBean> cancelCollect(@QueryMap Map<String, String> params);

    /** NewsAddPraiseParams. */
    @POST("api/news/praise/add")
    Observable<NewsPraiseBean> addPraise(@QueryMap Map<String, String> params);

    /** NewsAddPraiseParams. */
    @POST("api/news/praise/cancel")
    Observable<NewsPraiseBean> cancelPraise(@QueryMap Map<String, String> params);

    /** MediaAddCollectParams. */
    @POST("api/media/collect/add")
    Observable<CommonResponse> mediaAddCollect(@QueryMap Map<String, String> params);

    /** MediaAddCollectParams. */
    @POST("api/media/collect/cancel")
    Observable<CommonResponse> mediaDelCollect(@QueryMap Map<String, String> params);

    /** AddPraiseParams. */
    @POST("api/media/praise/add")
    Observable<CommonResponse> mediaAddPraise(@QueryMap Map<String, String> params);

    /** AddPraiseParams. */
    @POST("api/media/praise/cancel")
    Observable<CommonResponse> mediaDelPraise(@QueryMap Map<String, String> params);

    /** FollowMediaParams. */
    @POST("api/media/follow/add")
    Observable<CommonResponse> addSubscribe(@QueryMap Map<String, String> params);

    /** FollowMediaParams. */
    @POST("api/media/follow/cancel")
    Observable<CommonResponse> delSubscribe(@QueryMap Map<String, String> params);

    /** NewsAddPraiseParams of type 501: the user's praise of an NRR item; isAttend 1 when it was praised before. */
    @POST("api/news/praise/add")
    Observable<NewsNRRPraiseData> addPraiseByUser(@QueryMap Map<String, String> params);

    /** An article's details with its labels (IdParam). */
    @GET("api/news/article")
    Observable<NewsArticleBean> getArticle(@QueryMap Map<String, String> params);

    /** The NRR numbers of several items (NewsPropertiesParams): item id to number. */
    @GET("api/news/nrr/numbers")
    Observable<HashMap<String, String>> getNrrNumbers(@QueryMap Map<String, String> params);

    /** A page of a topic channel (TopicChildrenArticleParams). */
    @GET("api/news/topic/group/contents")
    Observable<NewsContentResult> getTopicChannelList(@QueryMap Map<String, String> params);

    /** A page of a topic's details by its JSON address (TopicArticleParams: page and version). */
    @GET
    Observable<TopicDetailJsonResponse> getTopicDetailJson(@Url String detailJsonPath, @QueryMap Map<String, String> params);

    /** A page of a topic's contents by its id (TopicArticleParams), for a topic without a details address. */
    @GET("api/news/topic/contents")
    Observable<NewsContentResult> getTopicList(@QueryMap Map<String, String> params);

    /** A page of the media accounts' contents, the most read first (HotListParams). */
    @GET("api/subscribe/hot")
    Observable<NewsContentResult> getHotList(@QueryMap Map<String, String> params);

    /** A page of the contents of the followed media accounts (FollowListParams; categoryId for one category). */
    @GET("api/subscribe/follow")
    Observable<NewsContentResult> getFollowList(@QueryMap Map<String, String> params);

    /** A page of the media accounts' contents whose title or account name holds the keyword (HotListParams). */
    @GET("api/subscribe/search")
    Observable<NewsContentResult> getSearchList(@QueryMap Map<String, String> params);

    /** The recommended media accounts, each with whether the user follows it. */
    @GET("api/subscribe/recommend")
    Observable<SubscribeRecommendListResult> getRecommendList();

    /** The media accounts whose name holds the keyword (SearchMediaItemParams). */
    @GET("api/subscribe/media/search")
    Observable<SubscribeRecommendListResult> searchMedia(@QueryMap Map<String, String> params);

    /** A page of a media account's contents of some types (GetContentListByTypeParams). */
    @GET("api/media/contents/type")
    Observable<NewsContentResult> getMediaContentsByType(@QueryMap Map<String, String> params);

    /** A page of a media account's contents of one category, all when it is empty (GetContentListByCategoryParams). */
    @GET("api/media/contents/category")
    Observable<NewsContentResult> getMediaContentsByCategory(@QueryMap Map<String, String> params);

    /** A page of the contents related to a media account (GetContentListByRelativeParams). */
    @GET("api/media/contents/relation")
    Observable<NewsContentResult> getMediaContentsByRelation(@QueryMap Map<String, String> params);
}
