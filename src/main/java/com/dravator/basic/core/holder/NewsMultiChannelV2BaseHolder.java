/*
 * Base holder for the V2 multi-channel cards. After its superclass's binding, it shows an optional
 * photo carousel above or below the card and sets the stroke colour of the card image. bindData
 * runs bindCarousel and then bindMultiChannel, which subclasses override to add their own content.
 * The carouselAdapter field is created lazily and reused for whichever carousel view is shown on
 * each bind. Page, item and view refresh payloads are forwarded to the adapter of the card's
 * ViewPager2, so its pages rebind in place.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.news.util.NewsNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.OnScreenCarouselView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import adapters.CarouselAdapter;
import adapter.ChannelNewsAdapter;

public class NewsMultiChannelV2BaseHolder extends NewsStyleCardTitleHolder {

    /**
     * Created on the first bind that has a non-empty carousel list, then kept for the life of this
     * holder. Each bind updates its ratio and data instead of building a new one.
     */
    private CarouselAdapter carouselAdapter;

    public NewsMultiChannelV2BaseHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    private void bindCarousel(XYBaseViewHolder holder, NewsItemBean item) {
        StyleCardBean styleCardBean = item.getStyleCardBean();
        // Without a style card, both carousels are hidden and nothing else in this method is
        // bound.
        if (styleCardBean == null) {
            holder.setVisibility(R.id.cv_photo_top, View.GONE);
            holder.setVisibility(R.id.cv_photo_bottom, View.GONE);
            return;
        }
        OnScreenCarouselView viewTop = holder.getView(R.id.cv_photo_top);
        OnScreenCarouselView viewBottom = holder.getView(R.id.cv_photo_bottom);
        int showCarousel = styleCardBean.getShowCarousel();
        // showCarousel 1 turns the carousel on. carouselPosition 1 puts it at the top, and any
        // other value puts it at the bottom.
        if (showCarousel == 1) {
            int carouselPosition = styleCardBean.getCarouselPosition();
            if (carouselPosition == 1) {
                viewTop.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.GONE);
                bindCarouselView(viewTop, styleCardBean);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewTop.getLayoutParams();
                int isShowTitle = styleCardBean.getIsShowTitle();
                // When the title is shown, the top carousel gets no top margin. Otherwise its top
                // margin is set to list_item_margin, and the params are written back so the change
                // applies.
                if (isShowTitle == 1) {
                    marginLayoutParams.topMargin = 0;
                } else {
                    marginLayoutParams.topMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_margin);
                }
                viewTop.setLayoutParams(marginLayoutParams);
            } else {
                viewTop.setVisibility(View.GONE);
                viewBottom.setVisibility(View.VISIBLE);
                bindCarouselView(viewBottom, styleCardBean);
            }
        } else {
            viewTop.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
        }
    }

    private void bindCarouselView(OnScreenCarouselView carouselView, StyleCardBean styleCardBean) {
        // Auto-play is stopped first so a recycled view does not keep cycling through the previous
        // card's pages. It is restarted below only when there is more than one page.
        carouselView.stopAutoPlay();
        List<PhotoCarouselCardBean> carouselList = styleCardBean.getCarouselList();
        // An empty list hides this view, even though bindCarousel has just made it visible.
        if (carouselList == null || carouselList.isEmpty()) {
            carouselView.setVisibility(View.GONE);
            return;
        }
        if (carouselAdapter == null) {
            carouselAdapter = new CarouselAdapter(carouselList, styleCardBean.getPicRatio());
            // The click listener is attached only when the adapter is created. It opens the tapped
            // carousel item through NewsNavigator.
            carouselAdapter.setOnItemClickListener((carouselBean, position) -> {
                NewsNavigator.openCarouselCard(carouselView.getContext(), carouselBean);
            });
        }
        carouselAdapter.setPicRatio(styleCardBean.getPicRatio());
        carouselAdapter.setData(carouselList);
        carouselView.setPages(carouselAdapter);
        int size = carouselList.size();
        // With two or more pages the carousel loops, auto-plays and shows indicators. A single
        // page is shown static and without indicators.
        if (size > 1) {
            carouselView.startAutoPlay();
            carouselView.setInfinite(true);
            carouselView.setIndicatorsVisibility(View.VISIBLE);
        } else {
            carouselView.setInfinite(false);
            carouselView.setIndicatorsVisibility(View.GONE);
        }
    }

    /**
     * Sets iv_image's stroke colour: 0, which is fully transparent, when isPzh is set, and
     * color_e5 otherwise. Subclasses override this and call super before binding their own
     * content.
     */
    public void bindMultiChannel(XYBaseViewHolder holder, NewsItemBean item) {
        RCImageView rc_image = holder.getView(R.id.iv_image);
        int color;
        if (isPzh) {
            color = 0;
        } else {
            color = ContextCompat.getColor(holder.getContext(), R.color.color_e5);
        }
        rc_image.setStrokeColor(color);
    }

    @Override
    public boolean isHideMore(StyleCardBean styleCardBean) {
        // Returns true for every style card passed in.
        return true;
    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        bindCarousel(holder, item);
        bindMultiChannel(holder, item);
    }



    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean itemCardBean, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, itemCardBean, position, payloads);
        // Without payloads there is nothing to forward.
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                int payloadCode = (Integer) payload;
                // Each of the three refresh codes passes the same payload to every page of the
                // ViewPager2 adapter, so the pages update without being rebuilt. Other payloads
                // are ignored here, and so is a pager that has no adapter yet.
                if (payloadCode == ChannelNewsAdapter.PAYLOAD_REFRESH_PAGES || payloadCode == ChannelNewsAdapter.PAYLOAD_REFRESH_ITEMS
                        || payloadCode == ChannelNewsAdapter.PAYLOAD_REFRESH_VIEWS) {
                    ViewPager2 viewPager = holder.getView(R.id.viewPager2);
                    RecyclerView.Adapter adapter = viewPager.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), payload);
                    }
                }
            }
        }
    }
}
