/*
 * Binds the channel header that shows countdown activities as a page-turning carousel. Each bind
 * resets the carousel. When the item list is non-empty, one ActivityCountdownAdapter kept per
 * holder is given the new list and handed to the carousel, and a click on an item opens its link.
 * bindDataPayloads repeats the full bind only for the activity-countdown header payload.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.carousel.CarouselView3;

import adapter.ActivityCountdownAdapter;
import adapter.ChannelAdapter;

import app.config.SiteInfoHelper;

import app.news.util.NewsNavigator;

import java.util.List;

public class ActivityCountdownPageTurningHolder extends BaseItemHolder<ChannelAdapter, XYBaseViewHolder, ChannelHeaderData> {

    /**
     * Created on the first non-empty bind and kept for the holder's lifetime; later binds only
     * replace its data.
     */
    private ActivityCountdownAdapter adapter;

    public ActivityCountdownPageTurningHolder(ChannelAdapter channelAdapter) {
        super(channelAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, ChannelHeaderData data, int position) {
        List<ActivityCountdownResult.ActivityBean> itemData = (List<ActivityCountdownResult.ActivityBean>) data.getItemData();
        CarouselView3 carouselView = viewHolder.findViewById(R.id.cv_countdown_activity);
        // reset runs before the emptiness check, so a null or empty list leaves the carousel
        // cleared with no pages.
        carouselView.reset();
        if (itemData != null && !itemData.isEmpty()) {

            if (adapter == null) {
                adapter = new ActivityCountdownAdapter(itemData);
                // The click listener is set once, so it keeps the viewHolder from that first bind.
                // Items with an empty link do nothing when clicked.
                adapter.setOnItemClickListener((activityBean, position1) -> {
                    String link = activityBean.getLink();
                    if (!TextUtils.isEmpty(link)) {
                        NewsNavigator.openWebPage(viewHolder.getContext(), link);
                    }
                });
            }
            // Inactive indicators use a fixed colour, and the active one uses the theme colour.
            carouselView.setIndicatorColors(Color.parseColor("#ffdedede"), AppThemeInstance.getInstance().getThemeColor());

            int size = itemData.size();
            // With more than one item, the carousel loops and shows indicators. Compact-indicator
            // sites set an indicator bottom margin of 4, and other sites set a carousel bottom
            // margin of 10. A single item does not loop, has no margin and hides its indicators.
            if (size > 1) {
                if (SiteInfoHelper.isCompactIndicatorSite()) {
                    carouselView.setIndicatorsBottomMargin(4);
                } else {
                    carouselView.setCarouselBottomMargin(10);
                }
                carouselView.setInfinite(true);
                carouselView.setIndicatorsVisibility(View.VISIBLE);
            } else {
                carouselView.setInfinite(false);
                carouselView.setCarouselBottomMargin(0);
                carouselView.setIndicatorsVisibility(View.GONE);
            }
            adapter.setData(itemData);
            carouselView.setPages(adapter);
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, ChannelHeaderData item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                // Each matching payload triggers a full rebind, after the base class's own payload
                // handling; other payloads are ignored here.
                if (payload instanceof Integer && ((int) payload) == ChannelAdapter.HEADER_ACTIVITY_COUNTDOWN) {
                    bindData(holder, item, position);
                }
            }
        }
    }
}
