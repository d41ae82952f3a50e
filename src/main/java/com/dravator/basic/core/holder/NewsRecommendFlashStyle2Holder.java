/*
 * Binds a style-card news item whose content type is 20 into a card with a picture, a more button
 * and a nested list of flash entries. The picture and the more button both lead to the flash
 * detail screen with the whole style card attached. Each nested entry opens its own news detail
 * and records a click event. The nested adapter is created only the first time a recycled
 * RecyclerView is bound; later binds just refill it.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.news.util.NewsNavigator;
import app.news.util.VideoHelper;

import java.util.List;

import analytics.Analytics;

import adapter.ChannelNewsAdapter;
import xg.FlashNewsAdapter;

public class NewsRecommendFlashStyle2Holder extends NewsCardViewHolder {

    public NewsRecommendFlashStyle2Holder(ChannelNewsAdapter adapter) {
        super(adapter);

    }

    /**
     * Navigates through ARouter to the flash detail route, passing the card as a Parcelable extra
     * under the key styleCardBean.
     */
    private void skipToNewsFlashDetail(StyleCardBean styleCardBean) {
        ARouter.getInstance()
                .build("/news/NewsFlashActivity")
                .withParcelable("styleCardBean", styleCardBean)
                .navigation();
    }


    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int pos) {
        super.bindData(helper, item, pos);
        if (item != null && item.getContentType() == 20) {
            StyleCardBean styleCardBean = item.getStyleCardBean();
            helper.getView(R.id.iv_news_pic).setOnClickListener(v -> {
                skipToNewsFlashDetail(styleCardBean);
            });
            helper.getView(R.id.tv_more).setOnClickListener(v -> {
                skipToNewsFlashDetail(styleCardBean);
            });
            RecyclerView rvFlash = helper.getView(R.id.rv_flash);
            List<NewsItemBean> contentList = styleCardBean.getContentList();
            if (contentList != null && !contentList.isEmpty()) {
                FlashNewsAdapter flashAdapter;
                // Reuses the adapter already attached to the recycled RecyclerView, so a rebind
                // only swaps its data. The cast assumes that any adapter found there is a
                // FlashNewsAdapter.
                if (rvFlash.getAdapter() == null) {
                    flashAdapter = new FlashNewsAdapter(helper.getContext());
                    rvFlash.setAdapter(flashAdapter);
                } else {
                    flashAdapter = (FlashNewsAdapter) rvFlash.getAdapter();
                }
                flashAdapter.setDataList(true, contentList);
                // The listener is set again on every bind and replaces the previous one, so its
                // captured contentList matches the data just loaded; position indexes straight
                // into that list.
                flashAdapter.setOnItemClickListener((position, data, view) -> {
                    NewsItemBean newsItemBean = contentList.get(position);
                    NewsNavigator.openNewsDetail(helper.getContext(), newsItemBean);
                    Analytics.getInstance().trackNewsClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName(), newsItemBean.getUrl());
                });
            }
            if (AppThemeInstance.getInstance().getThemeType() == 1) {
                VideoHelper.INSTANCE.setupRecyclerView(rvFlash);
            }
        }
    }

}
