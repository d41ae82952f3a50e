/*
 * Binds a type-20 style card as a logo image and a ViewFlipper that rotates one text row per
 * content entry. Each bind clears the flipper, inflates a fresh row with the long title of every
 * entry, and then starts flipping. Tapping a row opens that entry's news detail and records a
 * click. The more indicator is toggled only when the site setting allows it and the layout has
 * that view.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.config.SiteInfoHelper;
import app.news.util.NewsNavigator;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

import cm.PicLoader;

import adapter.ChannelNewsAdapter;

/**
 * 滚动公告
 */
public class NewsRecommendFlashStyle4Holder extends NewsCardViewHolder {

    /**
     * Both fields are overwritten on each bind and hold the flipper and the list of the card bound
     * most recently.
     */
    private ViewFlipper notice_vf;
    private List<NewsItemBean> contentList = new ArrayList<>();

    public NewsRecommendFlashStyle4Holder(ChannelNewsAdapter adapter) {
        super(adapter);

    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int pos) {
        super.bindData(helper, item, pos);
        if (item != null && item.getContentType() == 20) {
            StyleCardBean styleCardBean = item.getStyleCardBean();
            ImageView iv_news_pic = (ImageView) helper.findViewById(R.id.iv_news_pic);
            PicLoader.with(iv_news_pic.getContext()).placeholder(R.mipmap.ic_flash_4).load(styleCardBean.getLogo()).into(iv_news_pic);
            View iv_more = helper.findViewById(R.id.iv_more);
            if (SiteInfoHelper.showFlashMore() && iv_more != null) {
                // Reached only when the site setting allows it and the layout has the view;
                // otherwise the indicator keeps its earlier visibility. A showMore of 1 shows it,
                // and any other value hides it and gives the root an empty click listener.
                if (styleCardBean.getShowMore() == 1) {
                    iv_more.setVisibility(View.VISIBLE);
                } else {
                    iv_more.setVisibility(View.GONE);
                    helper.findViewById(R.id.rl_item_root).setOnClickListener(v -> {
                    });
                }
            }
            notice_vf = (ViewFlipper) helper.findViewById(R.id.homepage_notice_vf);
            contentList = styleCardBean.getContentList();
            if (notice_vf != null) {
                // Rows from a previously bound card are removed first, so a recycled view never
                // shows a mix of old and new rows.
                notice_vf.removeAllViews();
            }
            if (notice_vf != null && contentList != null && !contentList.isEmpty()) {
                for (int i = 0; i < contentList.size(); i++) {
                    View noticeView = View.inflate(helper.getContext(), R.layout.item_flash, null);
                    TextView text = (TextView) noticeView.findViewById(R.id.tv_title);
                    text.setText(contentList.get(i).getLongTitle());
                    // The loop index is copied to a local because the lambda cannot capture i. The
                    // click reads this card's list, not the field, which the next card's bind
                    // overwrites.
                    int newsPosition = i;
                    noticeView.setOnClickListener(v -> {
                        NewsItemBean newsItemBean = styleCardBean.getContentList().get(newsPosition);
                        NewsNavigator.openNewsDetail(helper.getContext(), newsItemBean);
                        Analytics.getInstance().trackNewsClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName(), newsItemBean.getUrl());
                    });
                    notice_vf.addView(noticeView);
                }
            }
            if (notice_vf != null) {
                // Runs on every bind, including one whose list is empty or null, in which case the
                // flipper has no rows.
                notice_vf.startFlipping();
            }
        }
    }
}
