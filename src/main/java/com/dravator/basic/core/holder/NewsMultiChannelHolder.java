/*
 * Binds a compilation card whose channel entries are split into pages of four and shown in a
 * CarouselView3 pager, with a more button and page indicators. getCardBeanList builds the pages
 * from the item's StyleCardBean. It returns no pages for a null item, a null style card, or a null
 * or empty list, and bindData then creates or refills the pager adapter. The adapter is created
 * once per recycled view; each later bind refills it and rewinds to the first page.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.carousel.CarouselView3;

import java.util.ArrayList;
import java.util.List;

import adapters.CardBeanPagerAdapter;
import adapter.ChannelNewsAdapter;

/**
 * 合辑
 */
public class NewsMultiChannelHolder extends NewsCardViewHolder {


    public NewsMultiChannelHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    // splits the cards into pages of four
    private List<List<PhotoCarouselCardBean>> getCardBeanList(NewsItemBean cardBean) {
        // Every early return gives an empty, non-null list, so bindData can call size() without a
        // null check.
        List<List<PhotoCarouselCardBean>> list = new ArrayList<>();
        if (cardBean == null) {
            return list;
        }
        StyleCardBean styleCardBean = cardBean.getStyleCardBean();
        if (styleCardBean == null) {
            return list;
        }
        List<PhotoCarouselCardBean> photoCarouselCardBeans = styleCardBean.getPhotoCarouselCardBeans();
        if (photoCarouselCardBeans == null || photoCarouselCardBeans.isEmpty()) {
            return list;
        }

        int size = photoCarouselCardBeans.size();
        int index = 0;
        while (index < size) {
            // Math.min caps the last page. With 10 cards the pages are [0,4), [4,8) and [8,10),
            // holding 4, 4 and 2 cards.
            int end = Math.min(index + 4, size);
            // subList is a view backed by the source list; copying it gives each page its own
            // list.
            list.add(new ArrayList<>(photoCarouselCardBeans.subList(index, end)));
            index = end;
        }
        return list;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);

        CarouselView3 carouselView3 = holder.getView(R.id.cl_viewPage);
        List<List<PhotoCarouselCardBean>> cardBeanList = getCardBeanList(item);
        ViewPager2 viewPager = carouselView3.findViewById(R.id.viewPager2_carousel);
        CardBeanPagerAdapter cardBeanPagerAdapter;
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        // The first bind creates the adapter and hands it to the carousel, and a recycled view
        // reuses that adapter.
        if (adapter == null) {
            cardBeanPagerAdapter = new CardBeanPagerAdapter(cardBeanList);
            carouselView3.setPages(cardBeanPagerAdapter);
        } else {
            cardBeanPagerAdapter = (CardBeanPagerAdapter) adapter;
            cardBeanPagerAdapter.setData(cardBeanList);
            // Rewinds to the first page so a recycled view does not keep the page index from the
            // card it showed before.
            viewPager.setCurrentItem(0);
        }

        // The listener is replaced on every bind. It reads the current page at click time and
        // passes it with the context to the adapter's onMoreClick.
        holder.getView(R.id.fl_more).setOnClickListener(v ->
                cardBeanPagerAdapter.onMoreClick(carouselView3.getContext(), viewPager.getCurrentItem()));
        // Indicators show only with two or more pages, which means more than four cards. Their
        // colours come from the black_p20 resource and the app theme colour.
        if (cardBeanList.size() > 1) {
            carouselView3.setIndicatorsVisibility(View.VISIBLE);
            carouselView3.setIndicatorColors(ContextCompat.getColor(carouselView3.getContext(), R.color.black_p20),
                    AppThemeInstance.getInstance().getThemeColor());
        } else {
            carouselView3.setIndicatorsVisibility(View.GONE);
        }

    }
}
