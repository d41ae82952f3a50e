/*
 * Renders a style card's photo list in a RecyclerView under the inherited title. The list is fed
 * through one PhotoCarouselAdapter, which the holder creates on the first bind and refreshes with
 * the new data and picture ratio on later binds. Tapping a photo opens that carousel card through
 * NewsNavigator.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.carousel.OnItemClickListener;

import app.news.util.NewsNavigator;

import java.util.List;

import decoration.SpaceItemDecoration;

import adapter.ChannelNewsAdapter;
import adapter.PhotoCarouselAdapter;

public class NewsTwoVerticalPhotoHolder extends NewsStyleCardTitleHolder {
    public NewsTwoVerticalPhotoHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    /**
     * Created on the first bind that has a non-empty list and then reused; its click listener uses
     * the holder's context captured during that first bind.
     */
    private PhotoCarouselAdapter adapter;

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        StyleCardBean styleCardBean = data.getStyleCardBean();
        RecyclerView recyclerView = holder.getView(R.id.rl_photo_two_vertical);

        // The spacing decoration is added only when none exists, so repeated binds of the same
        // RecyclerView do not stack extra gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(holder.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.list_item_style_card_divider)));
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // When the card title is shown (getIsShowTitle equals 1), the list sits directly under it
        // with a zero top margin; any other value uses list_item_margin.
        if (styleCardBean.getIsShowTitle() == 1){
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_margin);
        }
        recyclerView.setLayoutParams(layoutParams);

        List<PhotoCarouselCardBean> list = styleCardBean.getPhotoCarouselCardBeans();
        // With a null or empty list, the RecyclerView's visibility and adapter are left as they
        // were.
        if (list != null && !list.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);

            if (adapter == null) {
                adapter = new PhotoCarouselAdapter(list, styleCardBean.getPicRatio());
                adapter.setOnItemClickListener(new OnItemClickListener<PhotoCarouselCardBean>() {
                    @Override
                    public void onItemClick(PhotoCarouselCardBean cardBean, int position) {
                        NewsNavigator.openCarouselCard(holder.mContext, cardBean);
                    }
                });
            }
            adapter.setPicRatio(styleCardBean.getPicRatio());
            adapter.setData(list);

            recyclerView.setAdapter(adapter);
        }
    }
}
