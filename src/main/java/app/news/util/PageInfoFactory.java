/*
 * Builds the PageInfoBean records that describe a viewed page for analytics, and forwards tracking
 * calls to AnalyticsTracker. The from* factories copy fields from pop-up, article, media and topic
 * beans, always returning a non-null bean that stays empty when the source is null. For article
 * and media, an empty source channel id or name falls back to the bean's own values. Most track
 * methods first run fillCommonFields, which sets the source type to DEFAULT and passes the title
 * through CountFormat, before handing the bean to the tracker.
 */
package app.news.util;

import android.os.Handler;
import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import analytics.AnalyticsTracker;

import app.config.TimeFormat;

import user.UserManager;

import source.SourceType;

import format.CountFormat;

import analytics.UserTracker;

public class PageInfoFactory {
    public static PageInfoBean fromPopData(PopDataBean pop) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (pop != null) {
            pageInfoBean.setContentId(pop.getContentId());
            pageInfoBean.setTitle(pop.getTitle());
            pageInfoBean.setUrl(pop.getOutUrl());
            // The start time is formatted with the pattern yyyy-MM-dd HH:mm:ss before it is stored
            // as the publish time.
            pageInfoBean.setPublishTime(TimeFormat.formatTime(pop.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
            pageInfoBean.setContentType(pop.getContentType());
            pageInfoBean.setSourceType(SourceType.DEFAULT);
            if (pop.getAdvertBean() != null) {
                // The cover comes only from the attached advert; without one the cover URL is left
                // unset.
                pageInfoBean.setCoverUrl(pop.getAdvertBean().getCoverPath());
            }
        }
        return pageInfoBean;
    }

    public static PageInfoBean fromArticle(String sourceChannelId, String sourceChannelName, NewsArticleBean article) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (article != null) {
            pageInfoBean.setChannelId(TextUtils.isEmpty(sourceChannelId) ? article.getChannelId() : sourceChannelId);
            pageInfoBean.setChannelName(TextUtils.isEmpty(sourceChannelName) ? article.getChannelName() : sourceChannelName);

            pageInfoBean.setContentId(article.getId());
            pageInfoBean.setTitle(article.getTitle());
            pageInfoBean.setUrl(article.getUrl());
            pageInfoBean.setPublishTime(article.getPublishTime());
            pageInfoBean.setContentType(article.getContentType());
            pageInfoBean.setSourceType(SourceType.DEFAULT);
            pageInfoBean.setCoverUrl(article.getMCoverImg_s());
        }
        return pageInfoBean;
    }

    public static PageInfoBean fromMedia(String sourceChannelId, String sourceChannelName, MediaBean media) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (media != null) {
            pageInfoBean.setChannelId(TextUtils.isEmpty(sourceChannelId) ? media.getChannelId() : sourceChannelId);
            pageInfoBean.setChannelName(TextUtils.isEmpty(sourceChannelName) ? media.getChannelName() : sourceChannelName);

            pageInfoBean.setContentId(media.getId());
            pageInfoBean.setContentType(media.getContentType());

            pageInfoBean.setTitle(media.getTitle());
            pageInfoBean.setUrl(media.getUrl());
            pageInfoBean.setPublishTime(media.getPublishTime());
            pageInfoBean.setMediaId(media.getMediaId());
            pageInfoBean.setSourceType(SourceType.DEFAULT);
            pageInfoBean.setCoverUrl(media.getCoverImg_s());
        }
        return pageInfoBean;
    }

    public static PageInfoBean fromTopic(String sourceChannelId, String sourceChannelName, NewsTopicBean topic) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (topic != null) {
            pageInfoBean.setChannelId(TextUtils.isEmpty(sourceChannelId) ? topic.getChannelId() : sourceChannelId);
            // Unlike the other factories, the channel name is not given a fallback, and the
            // content type is fixed at 6 whatever the topic bean holds.
            pageInfoBean.setChannelName(sourceChannelName);

            pageInfoBean.setContentId(topic.getId());
            pageInfoBean.setContentType(6);

            pageInfoBean.setTitle(topic.getTitle());
            pageInfoBean.setUrl(topic.getUrl());
            pageInfoBean.setPublishTime(topic.getPublishTime());

            pageInfoBean.setSourceType(SourceType.DEFAULT);
            pageInfoBean.setCoverUrl(topic.getMCoverImg_s());
        }
        return pageInfoBean;
    }

    /**
     * 统计相关
     */

    public static void fillCommonFields(PageInfoBean pageInfoBean) {
        if (pageInfoBean != null) {
            pageInfoBean.setSourceType(SourceType.DEFAULT);
            pageInfoBean.setTitle(CountFormat.format(pageInfoBean.getTitle()));
        }
    }

    public static void noop() {
    }

    public static void trackView(PageInfoBean pageInfoBean) {
        fillCommonFields(pageInfoBean);
        AnalyticsTracker.trackView(pageInfoBean);
    }

    public static void trackViewWithState(boolean state, PageInfoBean pageInfoBean) {
        fillCommonFields(pageInfoBean);
        AnalyticsTracker.trackViewWithState(state, pageInfoBean);
    }

    public static void trackNothing(PageInfoBean pageInfoBean) {
    }

    public static void trackClick(PageInfoBean pageInfoBean) {
        fillCommonFields(pageInfoBean);
        AnalyticsTracker.trackClick(pageInfoBean);
    }

    public static void trackStart() {
        AnalyticsTracker.trackStart();
    }

    /**
     * The Handler is created on the calling thread, so this must run on a thread with a Looper;
     * the posted task runs noop after 500 ms.
     */
    public static void trackPageStart() {
        AnalyticsTracker.trackPageStart();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                noop();
            }
        }, 500);
    }

    public static void trackDuration(PageInfoBean pageInfoBean, double traffic, long start) {
        fillCommonFields(pageInfoBean);
        long end = System.currentTimeMillis();
        // Elapsed seconds come from wall-clock milliseconds. For example, start 1000 and end 3500
        // give 2.5. Math.abs keeps the value positive even if start is later than now.
        double duration = Math.abs(end - start) / 1000.0;
        AnalyticsTracker.trackDuration(pageInfoBean, traffic, duration);
    }

    public static void trackExit(PageInfoBean pageInfoBean) {
        if (pageInfoBean != null) {
            pageInfoBean.setSourceType(SourceType.DEFAULT);
            pageInfoBean.setTitle(CountFormat.format(pageInfoBean.getTitle()));
            // Beans with content type 0 are filled in but not reported; a null bean is still
            // reported as a null exit.
            if (pageInfoBean.getContentType() != 0) {
                AnalyticsTracker.trackExit(pageInfoBean);
            }
        } else {
            AnalyticsTracker.trackExit(null);
        }
    }

    public static void trackSwitch(PageInfoBean oldPageInfoBean, PageInfoBean pageInfoBean) {
        // Only the outgoing bean is normalised; the new bean is passed on as given.
        fillCommonFields(oldPageInfoBean);
        AnalyticsTracker.trackSwitch(oldPageInfoBean, pageInfoBean);
    }

    public static void trackEvent(boolean state, int eventId, String value) {
        AnalyticsTracker.trackEvent(state, eventId, value);
    }

    public static void trackAction(String action) {
        AnalyticsTracker.trackAction(action);
    }

    public static void trackCurrentUser() {
        // Does nothing when no user is logged in. Otherwise the user id goes to UserTracker, and
        // id, username, phone and sex go to AnalyticsTracker.
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        if (userInfoBean != null) {
            UserTracker.setUserId(userInfoBean.getId());
            AnalyticsTracker.setUser(userInfoBean.getId(), userInfoBean.getUsername(), userInfoBean.getPhone(), userInfoBean.getSex());
        }
    }
}
