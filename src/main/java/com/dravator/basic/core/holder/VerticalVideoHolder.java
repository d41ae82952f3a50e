/*
 * Binds a vertical-video news card: up to three tag labels, a subscribe header, title, play-button
 * placement, bottom info and the share/comment/praise row. Items with an article show a cover,
 * preferring the small image. Clicks on the whole row are forwarded to the adapter's listener with
 * the row position.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import format.CountFormat;

import adapter.ChannelNewsAdapter;

public class VerticalVideoHolder extends NewsCardViewHolder {

    public VerticalVideoHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindTagView(XYBaseViewHolder viewHolder, NewsItemBean newsItem) {
        TextView newsSpecial1 = viewHolder.getView(R.id.tv_news_special1);
        TextView newsSpecial2 = viewHolder.getView(R.id.tv_news_special2);
        TextView newsSpecial3 = viewHolder.getView(R.id.tv_news_special3);
        String tally = newsItem.getTally();
        if (TextUtils.isEmpty(tally)) {
            newsSpecial1.setVisibility(View.GONE);
            newsSpecial2.setVisibility(View.GONE);
            newsSpecial3.setVisibility(View.GONE);
        } else {
            String[] tallyArray = tally.split(",");
            if (tallyArray.length > 2) {
                newsSpecial3.setVisibility(View.VISIBLE);
                newsSpecial3.setText(tallyArray[2]);
            } else {
                newsSpecial3.setVisibility(View.GONE);
            }
            if (tallyArray.length > 1) {
                newsSpecial2.setVisibility(View.VISIBLE);
                newsSpecial2.setText(tallyArray[1]);
            } else {
                newsSpecial2.setVisibility(View.GONE);
            }
            if (tallyArray.length > 0) {
                newsSpecial1.setVisibility(View.VISIBLE);
                newsSpecial1.setText(tallyArray[0]);
            } else {
                newsSpecial1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnItemViewClickListener(View itemView, int position) {
        // Forwards the click with the row's position. Nothing happens when no listener is set.
        itemView.setOnClickListener(v -> {
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, NewsItemBean newsItem, int position) {
        // The steps run in this order, and the praise row is set last, after the praise-count view
        // has been hidden.
        super.bindData(viewHolder,newsItem,position);
        setSubscribeHeader(viewHolder, newsItem, position);
        setTitle(viewHolder, newsItem, position);
        setVideoPlayBtnPosition(viewHolder);
        setBottomInfo(viewHolder, newsItem, position);

        //视频相关设置
        NewsArticleBean articleBean = newsItem.getArticleBean();
        // Items without an article keep whatever news_layout visibility and cover the view already
        // had.
        if (articleBean != null) {
            viewHolder.setVisibility(R.id.news_layout, View.GONE);
            // An empty or null small cover falls back to the full cover. The 9:16 default drawable
            // is used as both placeholder and error image.
            String cover = !TextUtils.isEmpty(articleBean.getCoverImg_s()) ? articleBean.getCoverImg_s() : articleBean.getCoverImg();
            viewHolder.setImgView(R.id.iv_pic, cover, R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);

            //本类相关设置
            viewHolder.setText(R.id.tv_praise_count, CountFormat.format(newsItem.getPraiseCount()));
        }
        // Applies to every item, including the article case that just set the count text.
        viewHolder.setVisibility(R.id.tv_praise_count, View.GONE);
        setBottomShareCommentPraise(viewHolder, newsItem, position);
    }

}
