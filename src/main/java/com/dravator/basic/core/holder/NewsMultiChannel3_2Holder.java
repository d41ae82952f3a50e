/*
 * Binds a multi-channel card: after the base class's binding, it loads the card logo into iv_image
 * and shows the card's channel entries as a five-column grid in rvIndicator. A null entry list is
 * treated as empty, which hides both the grid and the pager. The grid's layout manager, spacing
 * and adapter are set up on the first bind and stay on the recycled view, so later binds only swap
 * in the new list.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.news.util.NewsNavigator;

import recycler.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;
import java.util.List;

import common.DeviceUtil;

import decoration.SpaceItemDecoration;

import adapter.ChannelNewsAdapter;
import adapter.PhotoCarouselAdapter;

public class NewsMultiChannel3_2Holder extends NewsMultiChannelV2BaseHolder {

    public NewsMultiChannel3_2Holder(ChannelNewsAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindMultiChannel(XYBaseViewHolder holder, NewsItemBean itemBean) {
        // Runs the base carousel and image-stroke binding first. The steps below read the same
        // StyleCardBean and call getLogo on it directly, so it must be non-null here.
        super.bindMultiChannel(holder, itemBean);
        StyleCardBean styleCardBean = itemBean.getStyleCardBean();
        ImageView iv_image = holder.getView(R.id.iv_image);

        Glide.with(holder.getContext()).load(styleCardBean.getLogo()).into(iv_image);

        List<PhotoCarouselCardBean> photoCarouselCardBeans = styleCardBean.getPhotoCarouselCardBeans();
        if (photoCarouselCardBeans == null) {
            photoCarouselCardBeans = new ArrayList<>();
        }
        ViewPager2 viewPager2 = holder.getView(R.id.viewPager2);
        RecyclerView rvIndicator = holder.getView(R.id.rvIndicator);

        if (photoCarouselCardBeans.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            rvIndicator.setVisibility(View.GONE);
        } else {
            rvIndicator.setVisibility(View.VISIBLE);
            // The pager stays hidden in this layout even when there are entries; only the grid
            // shows them.
            viewPager2.setVisibility(View.GONE);
            Context context = holder.getContext();
            // Holder views are recycled, so the layout manager and the spacing decoration are
            // added only when absent. Decorations stack, so adding one on every bind would widen
            // the gaps each time. With five columns, seven entries fill one row of five and a
            // second row of two.
            if (rvIndicator.getLayoutManager() == null) {
                rvIndicator.setLayoutManager(new GridLayoutManager(context, (5)));
            }
            if (rvIndicator.getItemDecorationCount() == 0) {
                rvIndicator.addItemDecoration(new SpaceItemDecoration((int) DeviceUtil.dpToPxNoContext(10)));
            }
            RecyclerView.Adapter adapter = rvIndicator.getAdapter();
            if (adapter == null) {
                // The adapter is built once, from this card's type, typography styles, entries and
                // icon size. The click listener reads the tapped entry back from the adapter, so
                // it sees whatever list the adapter holds at click time.
                BaseRecyclerAdapter adapter1 = new PhotoCarouselAdapter(styleCardBean.getNewsType(), styleCardBean.getTypographyStyles(), photoCarouselCardBeans, styleCardBean.getIconSize());
                adapter1.setOnItemClickListener((adapter2, itemView, position) -> {
                    PhotoCarouselCardBean item = (PhotoCarouselCardBean) adapter2.getItem(position);
                    // resource type 4 opens the channel by its url, others by channel code
                    if (item.getResourceType() == 4) {
                        NewsNavigator.openChannelUrl(context, item.getChannelUrl());
                    } else {
                        NewsNavigator.openChannelByCode(context, item.getChannelCode());
                    }

                });
                rvIndicator.setAdapter(adapter1);
            } else {
                // A recycled view keeps its first adapter, and only the entry list is replaced
                // here.
                PhotoCarouselAdapter carouselAdapter = (PhotoCarouselAdapter) adapter;
                carouselAdapter.setList(photoCarouselCardBeans);
            }
        }

    }
}
