/*
 * Refreshes rows of a news list adapter after a subscription change or an update to one item. Each
 * method walks the adapter's data as NewsItemBean. It checks top-level items and, for type-6 items
 * with a topic bean, their cover lists, then calls notifyItemChanged on the matching rows. The
 * data is changed in place, so the adapter redraws from the same objects.
 */
package app.news.util;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import adapter.ChannelNewsAdapter;
import adapter.ClickableAdapter;

/**
 * 刷新对应的订阅状态
 */
public class SubscribeUpdater {
    /**
     * mediaId must be non-null because equals is called on it, and subscribed items must carry a
     * MediaBean. Positions are shifted by the header count so the notified row matches the adapter
     * position. One row may be notified several times if several of its covers match.
     */
    public static void updateSubscribeState(String mediaId, boolean subscribe, ClickableAdapter adapter) {
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            NewsItemBean item = (NewsItemBean) adapter.getData().get(i);
            if (item.isSubscribe()) {
                MediaBean mediaBean = item.getMediaBean();
                if (mediaId.equals(mediaBean.getMediaId())) {
                    mediaBean.setIsSubScribe(subscribe ? 1 : 0);
                    adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                }
            } else if (item.getContentType() == 6) {
                NewsTopicBean topicBean = item.getTopicBean();
                if (topicBean != null && topicBean.getCoverList() != null && !topicBean.getCoverList().isEmpty()) {
                    for (NewsItemBean coverItem : topicBean.getCoverList()) {
                        if (coverItem.isSubscribe()) {
                            MediaBean mediaBean = coverItem.getMediaBean();
                            if (mediaId.equals(mediaBean.getMediaId())) {
                                mediaBean.setIsSubScribe(subscribe ? 1 : 0);
                                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Only ChannelNewsAdapter instances are refreshed; other adapters return at once. id must be
     * non-null. Here the data index i is notified directly, with no header offset.
     */
    public static void refreshItemById(String id, ClickableAdapter adapter) {
        if (!(adapter instanceof ChannelNewsAdapter)) {
            return;
        }
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            NewsItemBean item = (NewsItemBean) adapter.getData().get(i);
            if (item.getContentType() == 6) {
                NewsTopicBean topicBean = item.getTopicBean();
                if (topicBean != null && topicBean.getCoverList() != null && !topicBean.getCoverList().isEmpty()) {
                    for (NewsItemBean coverItem : topicBean.getCoverList()) {
                        if (id.equals(coverItem.getId())) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            } else {
                if (id.equals(item.getId())) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
