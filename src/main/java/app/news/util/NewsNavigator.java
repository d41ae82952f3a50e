package app.news.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.os.SystemClock;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;

import java.util.ArrayList;
import java.util.List;

/** Where a tap goes: the app's routes, or Android for a web address. */
public class NewsNavigator {

    /** The channel tab screen for the channel with this code. */
    public static void openChannelByCode(Context context, String code) {
        ARouter.getInstance().build("/main/InnerModule46ChannelActivity")
                .withString("channelCode", code)
                .navigation(context);
    }

    /** A screen that shows this one channel's news. */
    public static void openChannel(Context context, ChannelBean channel) {
        ARouter.getInstance().build("/main/FlyCardActivity")
                .withParcelable("channel", channel)
                .navigation(context);
    }

    /** A channel given by its address: the web page. */
    public static void openChannelUrl(Context context, String url) {
        openWebPage(context, url);
    }

    /** A card of a photo or multi-channel card: its channel address (resource type 4) or its channel. */
    public static void openCarouselCard(Context context, PhotoCarouselCardBean card) {
        if (card.getResourceType() == 4) {
            openChannelUrl(context, card.getChannelUrl());
        } else {
            openChannelByCode(context, card.getChannelCode());
        }
    }

    /** A web page of a kind the app shows in its own ways; here every kind goes to Android's browser. */
    public static void openWebPage(Context context, int type, String url) {
        openWebPage(context, url);
    }

    /** Hands the address to Android's browser. */
    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no browser on the device
        }
    }

    /** The sign-in screen. */
    public static void openLogin(Context context) {
        ARouter.getInstance().build("/me/activity/LoginActivity").navigation(context);
    }

    /** The home page of a media account. */
    public static void openMedia(MediaBean media) {
        ARouter.getInstance().build("/subscribe/MediaDetailActivity")
                .withString("mediaId", media.getMediaId())
                .navigation();
    }

    /** The detail page of a news item. */
    public static void openNewsDetail(Context context, NewsItemBean item) {
        ARouter.getInstance().build("/news/webDetail")
                .withString("contentId", item.getId())
                .withString("channelId", item.getChannelId())
                .withString("channelName", item.getChannelName())
                .withInt("contentType", item.getContentType())
                .navigation(context);
    }

    private static long lastOpen = -500;

    /** True for a second open within half a second after the one before (a double tap). */
    public static boolean isRepeatClick() {
        long gap = SystemClock.elapsedRealtime() - lastOpen;
        lastOpen += gap;
        return gap >= 0 && gap < 500;
    }

    /**
     * The detail screen of a list item, by its content type: video (13), audio (5, 15), topic (6),
     * otherwise the article page.
     */
    public static void openArticle(View view, Context context, NewsItemBean item, AudioBean audioBean, Object extra) {
        open(context, item, audioBean);
    }

    public static void open(Context context, NewsItemBean item, AudioBean audioBean) {
        int type = item.getContentType();
        if (type == 13) {
            ARouter.getInstance().build("/news/videoDetail")
                    .withString("contentId", item.getId())
                    .withString("channelName", item.getChannelName())
                    .withInt("contentType", type)
                    .navigation(context);
        } else if (type == 5 || type == 15) {
            ARouter.getInstance().build("/news/AudioDetail")
                    .withString("contentId", item.getId())
                    .navigation(context);
        } else if (type == 6) {
            ARouter.getInstance().build("/news/TopicDetailActivity")
                    .withString("contentId", item.getId())
                    .withString("title", item.getTitle())
                    .withString("channelId", item.getChannelId())
                    .withString("channelName", item.getChannelName())
                    .navigation(context);
        } else {
            ARouter.getInstance().build("/news/webDetail")
                    .withString("contentId", item.getId())
                    .withString("channelName", item.getChannelName())
                    .withInt("contentType", type)
                    .withString("channelId", item.getChannelId())
                    .navigation(context);
        }
    }

    /** The comments of an item. */
    public static void openComment(Context context, NewsItemBean item) {
        ARouter.getInstance().build("/news/NewsCommentsActivity")
                .withString("contentId", item.getId())
                .navigation(context);
    }

    /** The detail page of a news item opened from a channel other than its own (a card, a topic). */
    public static void openDetailWithChannel(Context context, NewsItemBean item, Object ref, String channelId,
                                             String channelName) {
        ARouter.getInstance().build("/news/webDetail")
                .withString("contentId", item.getId())
                .withString("channelId", channelId)
                .withString("channelName", channelName)
                .withInt("contentType", item.getContentType())
                .navigation(context);
    }

    /** An item of a topic's contents, within its topic. */
    public static void openTopicList(ArrayList<NewsItemBean> items, int position, String topicId, String topicTitle) {
        NewsItemBean item = items.get(position);
        ARouter.getInstance().build("/news/TopicDetailActivity")
                .withString("contentId", item.getId())
                .withString("topicContentId", topicId)
                .withString("title", topicTitle)
                .navigation();
    }

    /** An item of a channel's list, opened as its detail screen (open). */
    public static void openNews(View view, Context context, List<NewsItemBean> list, NewsItemBean item,
                                AudioBean audioBean, ChannelBean channel) {
        open(context, item, audioBean);
    }

    /** A banner item: its detail screen. */
    public static void openBannerNews(Context context, NewsItemBean item) {
        open(context, item, new AudioBean());
    }

    /** A pop-up or floating advert: its content when it has one, else its outside link. */
    public static void openPopAd(Context context, PopDataBean item) {
        if (!TextUtils.isEmpty(item.getContentId())) {
            ARouter.getInstance().build("/news/webDetail")
                    .withString("contentId", item.getContentId())
                    .withInt("contentType", item.getContentType())
                    .navigation(context);
        } else if (!TextUtils.isEmpty(item.getOutUrl())) {
            openWebPage(context, item.getOutUrl());
        }
    }

    /** An audio channel's items as a play list, from position. */
    public static void openAudioList(ArrayList<NewsItemBean> list, int position, boolean autoPlay, ChannelBean channel) {
        ARouter.getInstance().build("/news/AudioDetail")
                .withString("contentId", list.get(position).getId())
                .withString("channelId", channel.getId())
                .withBoolean("autoPlay", autoPlay)
                .navigation();
    }

    /** A video channel's items as a vertical video list, from position. */
    public static void openVerticalVideoList(ArrayList<NewsItemBean> list, int position, int pageNum, ChannelBean channel) {
        ARouter.getInstance().build("/news/videoSingleDetail")
                .withString("contentId", list.get(position).getId())
                .withString("channelId", channel.getId())
                .withInt("pageNum", pageNum)
                .navigation();
    }

    /** A channel's items as a full-screen (immersive) video list, from position. */
    public static void openImmersiveList(ArrayList<NewsItemBean> list, int position, String channelId, String channelName,
                                         boolean isMedia, int pageSize, int pageNum, int type) {
        ARouter.getInstance().build("/news/VideoListDark")
                .withString("contentId", list.get(position).getId())
                .withString("channelId", channelId)
                .withString("channelName", channelName)
                .withInt("pageSize", pageSize)
                .withInt("pageNum", pageNum)
                .navigation();
    }
}
