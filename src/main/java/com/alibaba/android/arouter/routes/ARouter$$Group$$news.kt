/*
 * Fills a map supplied by the caller with route entries for the "news" group. Each entry binds a
 * path key to a RouteMeta that records the route type (activity, fragment or provider), the
 * destination class, a lowercase path, the group name and an optional map from parameter names to
 * numeric type codes. The single method writes straight into the map it is given and keeps no
 * state of its own, so the caller owns the map and decides when it is filled. Each entry is a
 * plain indexed assignment, so calling the method again overwrites the same keys with fresh
 * RouteMeta objects and fresh parameter maps.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.news.Topic.TopicFragment
import com.dravator.basic.news.activity.ChannelEditActivity
import com.dravator.basic.news.activity.CqljPolicyActivity
import com.dravator.basic.news.activity.LiveNewActivity
import com.dravator.basic.news.activity.LiveNewOnListActivity
import com.dravator.basic.news.activity.LiveNewPreviewActivity
import com.dravator.basic.news.activity.LiveOnListActivity
import com.dravator.basic.news.activity.LivePreviewActivity
import com.dravator.basic.news.activity.OtherSitePayActivity
import com.dravator.basic.news.detail.AudioDetailActivity
import com.dravator.basic.news.detail.JiaXiuGuiYangHotDetailActivity
import com.dravator.basic.news.detail.NewsCommentDetailActivity
import com.dravator.basic.news.detail.NewsCommentsActivity
import com.dravator.basic.news.detail.NewsDetailActivity
import com.dravator.basic.news.detail.NewsFlashActivity
import com.dravator.basic.news.detail.NewsFlashMoreActivity
import com.dravator.basic.news.detail.PhotoDetailActivity
import com.dravator.basic.news.detail.SpecialActivity
import com.dravator.basic.news.detail.TopicChannelListActivity
import com.dravator.basic.news.detail.TopicDetailActivity
import com.dravator.basic.news.detail.VideoDetailActivity
import com.dravator.basic.news.detail.VideoListDarkActivity
import com.dravator.basic.news.detail.VideoSingleActivity
import com.dravator.basic.news.detail.VoteDetailActivity
import com.dravator.basic.news.fragment.CqljPolicyFragment
import com.dravator.basic.news.fragment.DgActivityFragment
import com.dravator.basic.news.fragment.DistrictFragment
import com.dravator.basic.news.fragment.EntryDetailFragment
import com.dravator.basic.news.fragment.NewsDetailFragment
import com.dravator.basic.news.fragment.NonPublicFragment
import com.dravator.basic.news.fragment.PhotoDetailFragment
import com.dravator.basic.news.fragment.RecommendNewsFragment
import com.dravator.basic.news.fragment.SurveyDetailFragment
import com.dravator.basic.news.fragment.TopicBChannelFragment
import com.dravator.basic.news.fragment.TopicBWithoutChannelFragment
import com.dravator.basic.news.fragment.TopicDetailBFragment
import com.dravator.basic.news.fragment.TopicDetailCTimeFragment
import com.dravator.basic.news.fragment.TopicDetailWithChannel2Fragment
import com.dravator.basic.news.fragment.TopicDetailWithChannelFragment
import com.dravator.basic.news.fragment.TopicDetailWithoutChannelFragment
import com.dravator.basic.news.fragment.TopicTimeChannelFragment
import com.dravator.basic.news.fragment.VoteDetailFragment
import com.dravator.basic.news.fragment.WebLiveDetailFragment
import com.dravator.basic.news.live.AdDetailActivity
import com.dravator.basic.news.live.LiveActivity
import com.dravator.basic.news.live.LiveChatFragment
import com.dravator.basic.news.live.LiveReportPictureActivity
import com.dravator.basic.news.service.NewsServiceImp
import com.dravator.basic.news.video.VideoListFragment
import com.dravator.basic.news.vr.activity.VRVideoActivity

import app.news.ChildChannelS4Fragment
import app.news.CustomRatioNewsFragment
import app.news.FirsAQtNewsFragment
import app.news.FirstFocusFragment
import app.news.FirstNewsFragment
import app.news.GAffairsNewsFragment
import app.news.HuTuNewsFragment
import app.news.LabelEerDuoSiFragment
import app.news.LabelNewsFragment
import app.news.LiveFragment
import app.news.LiveNewFragment
import app.news.LiveNewOnListFragment
import app.news.LiveNewSearchFragment
import app.news.LiveOnListFragment
import app.news.LocalFragment
import app.news.NewsCalendarFragment
import app.news.NewsFragment
import app.news.NewsTopicOnlyImageFragment
import app.news.NxwJuJiaoNewsFragment
import app.news.STNewsListFragment
import app.news.TopicChannelListFragment
import app.news.TopicTimeChannelListFragment
import app.news.TwentyFourHoursFragment
import app.news.XANewsPaperFragment
import app.news.ZZGYAskPoliticsFragment

import liveroute.LiveRouteFragment

/**
 * Implements IRouteGroup through loadInto alone; the class has no fields and no constructor
 * parameters, so every instance behaves the same and none holds routes between calls.
 */
public class `ARouter$$Group$$news` : IRouteGroup {
  /**
   * Adds or replaces one entry per route key below, using the map's own put semantics. Every key
   * in this method is distinct, so no entry overwrites another within one call. Any entry the
   * caller had already stored under one of these keys is replaced, while keys outside this list
   * are left untouched.
   */
  override fun loadInto(
    atlas: MutableMap<String, RouteMeta>?,
  ) {
    // A null map leaves nothing to register into, so the method returns early without adding
    // anything and without throwing.
    if (atlas == null) {
      return
    }
    // The map key keeps its mixed case, but the third argument is the same path in lowercase. For
    // example, key "/news/AdDetailActivity" stores path "/news/addetailactivity". Lookups in atlas
    // compare strings exactly, so only the mixed-case form finds this entry. Every entry here
    // passes -1 and Integer.MIN_VALUE as its last two arguments, so changing one entry's values
    // would set it apart from all the others.
    atlas["/news/AdDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        AdDetailActivity::class.java, "/news/addetailactivity", "news",
        hashMapOf("ADDetailResponse" to 10), -1, Integer.MIN_VALUE)
    // A null parameter map means this route declares no named parameters in the table. Compare the
    // entries that pass a hashMapOf with their names and codes.
    atlas["/news/AudioDetail"] = RouteMeta.build(RouteType.ACTIVITY, AudioDetailActivity::class.java,
        "/news/audiodetail", "news", null, -1, Integer.MIN_VALUE)
    // A FRAGMENT entry records only the Class object of its destination, so no fragment is created
    // while the table is filled.
    atlas["/news/EntryDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        EntryDetailFragment::class.java, "/news/entrydetailfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // The two parameters carry different codes: "styleCardBean" uses 10 and "isShareChannel" uses
    // 0, so they are recorded as different kinds. A parameter added here must carry the code that
    // matches the type of the value the destination reads.
    atlas["/news/JiaXiuGuiYangHotDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        JiaXiuGuiYangHotDetailActivity::class.java,
        "/news/jiaxiuguiyanghotdetailactivity", "news", hashMapOf("styleCardBean" to
        10, "isShareChannel" to 0), -1, Integer.MIN_VALUE)
    atlas["/news/LabelEerDuoSiFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LabelEerDuoSiFragment::class.java, "/news/labeleerduosifragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/LiveChatFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LiveChatFragment::class.java, "/news/livechatfragment", "news", null, -1, Integer.MIN_VALUE)
    atlas["/news/LiveNewSearchFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LiveNewSearchFragment::class.java, "/news/livenewsearchfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // Like most entries, this key ends in the class name. That is a convention only, because the
    // key and the class are set independently in each assignment.
    atlas["/news/LiveReportPictureActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        LiveReportPictureActivity::class.java, "/news/livereportpictureactivity", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/NewsCommentDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        NewsCommentDetailActivity::class.java, "/news/newscommentdetailactivity", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/NewsCommentsActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        NewsCommentsActivity::class.java, "/news/newscommentsactivity", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/NewsDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        NewsDetailFragment::class.java, "/news/newsdetailfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // hashMapOf builds a new HashMap on every call, so each RouteMeta owns its own parameter map,
    // and no insertion order is kept. Here "contentId" and "channelCode" share code 8, and
    // "styleCardBean" uses code 10, as in the entry above.
    atlas["/news/NewsFlashActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        NewsFlashActivity::class.java, "/news/newsflashactivity", "news", hashMapOf("styleCardBean" to
        10, "contentId" to 8, "channelCode" to 8), -1,
        Integer.MIN_VALUE)
    // Declares the same "styleCardBean" and "contentId" codes as the flash entry above but has no
    // "channelCode". A channel code passed to this route therefore has no declared type in this
    // table.
    atlas["/news/NewsFlashMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        NewsFlashMoreActivity::class.java, "/news/newsflashmoreactivity", "news", hashMapOf("styleCardBean" to
        10, "contentId" to 8), -1, Integer.MIN_VALUE)
    // "otherSite" uses code 8 and "type" uses code 3. These are the same two codes that the topic
    // entries below use for their string-like and numeric names, such as "channelId" at 8 and
    // "isChild" at 3.
    atlas["/news/NonPublicFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        NonPublicFragment::class.java, "/news/nonpublicfragment", "news", hashMapOf("otherSite" to
        8, "type" to 3), -1, Integer.MIN_VALUE)
    // The key is spelled "OherSitePayActivity", while the class is OtherSitePayActivity. Callers
    // must use the key exactly as written, because the map is indexed by the key and not by the
    // class name.
    atlas["/news/OherSitePayActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        OtherSitePayActivity::class.java, "/news/ohersitepayactivity", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/PhotoDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        PhotoDetailFragment::class.java, "/news/photodetailfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/SurveyDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        SurveyDetailFragment::class.java, "/news/surveydetailfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // Most of the topic fragment entries from here to TopicTimeChannelFragment repeat these four
    // names with the same codes: two objects at 10 and two at 8. One argument set can therefore
    // serve any of them. Some entries add "isChild", "longTitle" or "eedsBox" on top of these
    // four.
    atlas["/news/TopicBChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicBChannelFragment::class.java, "/news/topicbchannelfragment", "news", hashMapOf("topicDetailJsonResponse" to
        10, "channelName" to 8, "topicDetail" to 10,
        "channelId" to 8), -1, Integer.MIN_VALUE)
    atlas["/news/TopicBWithoutChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicBWithoutChannelFragment::class.java,
        "/news/topicbwithoutchannelfragment", "news", hashMapOf("topicDetailJsonResponse" to
        10, "channelName" to 8, "topicDetail" to 10,
        "channelId" to 8), -1, Integer.MIN_VALUE)
    // Has the largest parameter set in this group, with ten names. All of them use code 8 except
    // "eedsBox" and "isChild", which use code 3. This key is separate from "/news/topicDetail"
    // further down, which resolves to SpecialActivity instead.
    atlas["/news/TopicDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        TopicDetailActivity::class.java, "/news/topicdetailactivity", "news", hashMapOf("detailJsonPath" to
        8, "contentId" to 8, "eedsBox" to 3,
        "channelName" to 8, "topicContentId" to 8, "title" to
        8, "isChild" to 3, "url" to 8, "channelId" to
        8, "longTitle" to 8), -1, Integer.MIN_VALUE)
    // Extends the shared four-name topic set with "isChild" at code 3 and "longTitle" at code 8.
    atlas["/news/TopicDetailBFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicDetailBFragment::class.java, "/news/topicdetailbfragment", "news",
        hashMapOf("topicDetailJsonResponse" to 10, "channelName" to 8,
        "topicDetail" to 10, "isChild" to 3,
        "channelId" to 8, "longTitle" to 8), -1, Integer.MIN_VALUE)
    // Unlike its neighbours, this entry names its object parameters "mTopicDetail" and
    // "mTopicDetailJsonResponse". Arguments passed under "topicDetail" or
    // "topicDetailJsonResponse" do not match these names, even though the codes are the same.
    atlas["/news/TopicDetailCTimeFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicDetailCTimeFragment::class.java, "/news/topicdetailctimefragment", "news",
        hashMapOf("mTopicDetail" to 10, "channelName" to 8,
        "isChild" to 3, "channelId" to 8,
        "mTopicDetailJsonResponse" to 10, "longTitle" to 8), -1,
        Integer.MIN_VALUE)
    atlas["/news/TopicDetailWithChannel2Fragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicDetailWithChannel2Fragment::class.java, "/news/topicdetailwithchannel2fragment", "news",
        hashMapOf("topicDetailJsonResponse" to 10, "channelName" to 8,
        "topicDetail" to 10, "channelId" to 8), -1,
        Integer.MIN_VALUE)
    atlas["/news/TopicDetailWithChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicDetailWithChannelFragment::class.java, "/news/topicdetailwithchannelfragment", "news",
        hashMapOf("topicDetailJsonResponse" to 10, "channelName" to 8,
        "topicDetail" to 10, "channelId" to 8), -1,
        Integer.MIN_VALUE)
    // Adds "eedsBox" at code 3 to the shared four-name topic set, the same name and code that the
    // TopicDetailActivity entry declares.
    atlas["/news/TopicDetailWithoutChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicDetailWithoutChannelFragment::class.java,
        "/news/topicdetailwithoutchannelfragment", "news", hashMapOf("topicDetailJsonResponse" to
        10, "eedsBox" to 3, "channelName" to 8,
        "topicDetail" to 10, "channelId" to 8), -1,
        Integer.MIN_VALUE)
    atlas["/news/TopicTimeChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicTimeChannelFragment::class.java, "/news/topictimechannelfragment", "news",
        hashMapOf("topicDetailJsonResponse" to 10, "channelName" to 8,
        "topicDetail" to 10, "channelId" to 8), -1,
        Integer.MIN_VALUE)
    atlas["/news/TopicTimeChannelListFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicTimeChannelListFragment::class.java, "/news/topictimechannellistfragment", "news", null,
        -1, Integer.MIN_VALUE)
    atlas["/news/VRVideoActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        VRVideoActivity::class.java, "/news/vrvideoactivity", "news", null, -1,
        Integer.MIN_VALUE)
    // The key "/news/VideoListDark" has no "Activity" suffix but resolves to
    // VideoListDarkActivity. Its stored path is the lowercase "/news/videolistdark".
    atlas["/news/VideoListDark"] = RouteMeta.build(RouteType.ACTIVITY,
        VideoListDarkActivity::class.java, "/news/videolistdark", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/VoteDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        VoteDetailFragment::class.java, "/news/votedetailfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/WebLiveDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        WebLiveDetailFragment::class.java, "/news/weblivedetailfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/XANewsPaperFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        XANewsPaperFragment::class.java, "/news/xanewspaperfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // Keys from here on use a deeper "/news/activity/" or "/news/fragment/" prefix. The extra
    // segment belongs to the key and the lowercase path only, and the group argument stays "news"
    // for every entry.
    atlas["/news/activity/CqljPolicyActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        CqljPolicyActivity::class.java, "/news/activity/cqljpolicyactivity", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/activity/LiveNewActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        LiveNewActivity::class.java, "/news/activity/livenewactivity", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/activity/LiveNewOnListActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        LiveNewOnListActivity::class.java, "/news/activity/livenewonlistactivity", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/activity/LiveNewPreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        LiveNewPreviewActivity::class.java, "/news/activity/livenewpreviewactivity", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/activity/LiveOnListActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        LiveOnListActivity::class.java, "/news/activity/liveonlistactivity", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/activity/LivePreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        LivePreviewActivity::class.java, "/news/activity/livepreviewactivity", "news", null, -1,
        Integer.MIN_VALUE)
    // "/news/changeChannel" resolves to ChannelEditActivity. When tracing a navigation call back
    // to its class, search for the key string rather than the class name.
    atlas["/news/changeChannel"] = RouteMeta.build(RouteType.ACTIVITY,
        ChannelEditActivity::class.java, "/news/changechannel", "news", null, -1,
        Integer.MIN_VALUE)
    // Key and path keep "S4" in upper and lower case respectively: "/news/fragment/ChildChannelS4"
    // becomes "/news/fragment/childchannels4".
    atlas["/news/fragment/ChildChannelS4"] = RouteMeta.build(RouteType.FRAGMENT,
        ChildChannelS4Fragment::class.java, "/news/fragment/childchannels4", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/CqljPolicyFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        CqljPolicyFragment::class.java, "/news/fragment/cqljpolicyfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/CustomRatioNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        CustomRatioNewsFragment::class.java, "/news/fragment/customrationewsfragment", "news", null,
        -1, Integer.MIN_VALUE)
    atlas["/news/fragment/DgActivityFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        DgActivityFragment::class.java, "/news/fragment/dgactivityfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/DistrictFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        DistrictFragment::class.java, "/news/fragment/districtfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // The key follows the class name FirsAQtNewsFragment exactly as spelled, so callers must
    // reproduce that spelling.
    atlas["/news/fragment/FirsAQtNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        FirsAQtNewsFragment::class.java, "/news/fragment/firsaqtnewsfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/FirstFocusFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        FirstFocusFragment::class.java, "/news/fragment/firstfocusfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/FirstNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        FirstNewsFragment::class.java, "/news/fragment/firstnewsfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/GAffairsNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        GAffairsNewsFragment::class.java, "/news/fragment/gaffairsnewsfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/HuTuNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        HuTuNewsFragment::class.java, "/news/fragment/hutunewsfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/LabelNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LabelNewsFragment::class.java, "/news/fragment/labelnewsfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/LiveNewOnListFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LiveNewOnListFragment::class.java, "/news/fragment/livenewonlistfragment", "news", null,
        -1, Integer.MIN_VALUE)
    atlas["/news/fragment/LiveOnListFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LiveOnListFragment::class.java, "/news/fragment/liveonlistfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/LocalFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LocalFragment::class.java, "/news/fragment/localfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/NewsCalendarFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        NewsCalendarFragment::class.java, "/news/fragment/newscalendarfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/NewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        NewsFragment::class.java, "/news/fragment/newsfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/NewsTopicOnlyImageFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        NewsTopicOnlyImageFragment::class.java, "/news/fragment/newstopiconlyimagefragment", "news",
        null, -1, Integer.MIN_VALUE)
    atlas["/news/fragment/NxwJuJiaoNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        NxwJuJiaoNewsFragment::class.java, "/news/fragment/nxwjujiaonewsfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/RecommendNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        RecommendNewsFragment::class.java, "/news/fragment/recommendnewsfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/STNewsListFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        STNewsListFragment::class.java, "/news/fragment/stnewslistfragment", "news", null, -1,
        Integer.MIN_VALUE)
    atlas["/news/fragment/TwentyFourHoursFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TwentyFourHoursFragment::class.java, "/news/fragment/twentyfourhoursfragment", "news", null,
        -1, Integer.MIN_VALUE)
    atlas["/news/fragment/ZZGYAskPoliticsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        ZZGYAskPoliticsFragment::class.java, "/news/fragment/zzgyaskpoliticsfragment", "news", null,
        -1, Integer.MIN_VALUE)
    // "/news/fragment/liveFragment" resolves to LiveFragment, while "/news/liveFragment" below
    // resolves to LiveRouteFragment. The two keys differ only by the "fragment/" segment, so
    // adding or dropping that segment switches the destination class.
    atlas["/news/fragment/liveFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LiveFragment::class.java, "/news/fragment/livefragment", "news", null, -1,
        Integer.MIN_VALUE)
    // The key starts with a lowercase "live", unlike the capitalised LiveNewOnListFragment key
    // above. Both forms are taken literally as keys.
    atlas["/news/fragment/liveNewFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        LiveNewFragment::class.java, "/news/fragment/livenewfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // Declares four names at code 8 and "liveState" at code 3. Three of those names, "contentId",
    // "channelName" and "channelId", also appear with the same codes in other routes.
    atlas["/news/liveDetail"] = RouteMeta.build(RouteType.ACTIVITY, LiveActivity::class.java,
        "/news/livedetail", "news", hashMapOf("detailJsonPath" to 8,
        "contentId" to 8, "channelName" to 8,
        "channelId" to 8, "liveState" to 3), -1, Integer.MIN_VALUE)
    // This key lives in the "/news/" namespace, but its class comes from the liveroute package.
    atlas["/news/liveFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveRouteFragment::class.java,
        "/news/livefragment", "news", null, -1, Integer.MIN_VALUE)
    // The only PROVIDER entry in this group. It names a service implementation class rather than
    // an activity or fragment, and it declares no parameters.
    atlas["/news/newsService"] = RouteMeta.build(RouteType.PROVIDER, NewsServiceImp::class.java,
        "/news/newsservice", "news", null, -1, Integer.MIN_VALUE)
    // Declares seven parameters across three codes: "mPhotoType" and "photo_index" at 3,
    // "isBottomNumShow" at 0, and the other four at 8. The names mix an m-prefix, snake case and
    // camel case, and callers must match each string exactly.
    atlas["/news/photoDetail"] = RouteMeta.build(RouteType.ACTIVITY,
        PhotoDetailActivity::class.java, "/news/photodetail", "news",
        hashMapOf("mPhotoType" to 3, "mArticleId" to 8,
        "picString" to 8, "photo_index" to 3,
        "isBottomNumShow" to 0, "channelName" to 8,
        "channelId" to 8), -1, Integer.MIN_VALUE)
    // Declares a single object parameter, "topicBean", at code 10, the same code used by
    // "styleCardBean" and "topicDetail" elsewhere in this table.
    atlas["/news/topicChannelList"] = RouteMeta.build(RouteType.ACTIVITY,
        TopicChannelListActivity::class.java, "/news/topicchannellist", "news",
        hashMapOf("topicBean" to 10), -1, Integer.MIN_VALUE)
    atlas["/news/topicChannelListFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        TopicChannelListFragment::class.java, "/news/topicchannellistfragment", "news", null, -1,
        Integer.MIN_VALUE)
    // "/news/topicDetail" resolves to SpecialActivity and declares no parameters. This makes it
    // unlike the "/news/TopicDetailActivity" entry, which uses ten parameters.
    atlas["/news/topicDetail"] = RouteMeta.build(RouteType.ACTIVITY, SpecialActivity::class.java,
        "/news/topicdetail", "news", null, -1, Integer.MIN_VALUE)
    // "/news/topicFragment" and "/news/videoFragment" each declare only "searchKey" at code 8, so
    // a single search argument fits either route.
    atlas["/news/topicFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicFragment::class.java,
        "/news/topicfragment", "news", hashMapOf("searchKey" to 8), -1,
        Integer.MIN_VALUE)
    // Pairs "contentId" and "channelName" at code 8 with "contentType" at code 3. The web-detail
    // entry at the end repeats this pattern.
    atlas["/news/videoDetail"] = RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity::class.java,
        "/news/videodetail", "news", hashMapOf("contentId" to 8,
        "channelName" to 8, "contentType" to 3), -1,
        Integer.MIN_VALUE)
    atlas["/news/videoFragment"] = RouteMeta.build(RouteType.FRAGMENT, VideoListFragment::class.java,
        "/news/videofragment", "news", hashMapOf("searchKey" to 8), -1,
        Integer.MIN_VALUE)
    // Declares "videoUrl" and "videoImg" at code 8 and "showSmall" at code 0, the same code given
    // to "isShareChannel" and "isBottomNumShow".
    atlas["/news/videoSingleDetail"] = RouteMeta.build(RouteType.ACTIVITY,
        VideoSingleActivity::class.java, "/news/videosingledetail", "news",
        hashMapOf("videoUrl" to 8, "videoImg" to 8,
        "showSmall" to 0), -1, Integer.MIN_VALUE)
    // Shares "contentId" at 8 and "contentType" at 3 with the video and web detail routes, but
    // adds "webUrl" and has no channel names.
    atlas["/news/voteDetail"] = RouteMeta.build(RouteType.ACTIVITY, VoteDetailActivity::class.java,
        "/news/votedetail", "news", hashMapOf("webUrl" to 8,
        "contentId" to 8, "contentType" to 3), -1,
        Integer.MIN_VALUE)
    // The last assignment. The method returns nothing, so its only effect is these entries in
    // atlas. "/news/webDetail" resolves to NewsDetailActivity and declares the video-detail
    // parameters plus "channelId" at code 8.
    atlas["/news/webDetail"] = RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity::class.java,
        "/news/webdetail", "news", hashMapOf("contentId" to 8,
        "channelName" to 8, "contentType" to 3,
        "channelId" to 8), -1, Integer.MIN_VALUE)
  }
}
