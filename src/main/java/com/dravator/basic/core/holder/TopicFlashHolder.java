/*
 * Binds a style card as a horizontally scrolling row of items beneath the title header bound by
 * the superclass. bindData first applies the site's header look. It then reuses or creates the
 * horizontal layout manager, card decoration and VerticalVideoAdapter on the row view, loads the
 * card's contents, and sets the row's top margin by whether the title is shown. The row view is
 * kept in a field so setScrollHor can scroll it by an offset. Title taps open the card's channel.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.config.ImageLoader;
import app.config.SiteInfoHelper;

import app.news.util.NewsNavigator;

import java.util.List;

import dimen.DensityUtils;

import decoration.CardItemDecoration;

import adapter.ChannelNewsAdapter;
import adapter.VerticalVideoAdapter;

//专题滚动列表，横向列表
public class TopicFlashHolder extends NewsStyleCardTitleHolder {

    /**
     * Holds the row view of the latest bind that had content and stays null until then;
     * setScrollHor checks for that.
     */
    protected RecyclerView recyclerView;

    public TopicFlashHolder(ChannelNewsAdapter mAdapter) {
        super(mAdapter);
    }

    /**
     * Either shows the background asset with a 41 dp header, a 10 dp container top margin and the
     * "more" label at the top, or hides it with a 50 dp header, no margin and the label centred
     * vertically. The casts need the container inside a FrameLayout and the header and label
     * inside LinearLayouts.
     */
    private void setJiaXiuBackground(XYBaseViewHolder holder) {
        RelativeLayout rlContainer = (RelativeLayout) holder.getView(R.id.rl_container);
        FrameLayout.LayoutParams rootLp = (FrameLayout.LayoutParams) rlContainer.getLayoutParams();
        LinearLayout llHeader = (LinearLayout) holder.getView(R.id.ll_header);
        LinearLayout.LayoutParams headerParam = (LinearLayout.LayoutParams) llHeader.getLayoutParams();
        TextView more = (TextView) holder.getView(R.id.recommend_more);
        LinearLayout.LayoutParams moreParam = (LinearLayout.LayoutParams) more.getLayoutParams();

        ImageView ivBg = (ImageView) holder.getView(R.id.iv_bg);
        if (SiteInfoHelper.showTopicHeaderBackground()) {
            ivBg.setVisibility(View.VISIBLE);
            ImageLoader.loadAsset(ivBg, "icon_jia_xiu_topic_horizontal_blue.png");
            headerParam.height = DensityUtils.dipToPx(41);
            rootLp.topMargin = DensityUtils.dipToPx(10);
            moreParam.gravity = Gravity.TOP;
        } else {
            ivBg.setVisibility(View.GONE);
            headerParam.height = DensityUtils.dipToPx(50);
            rootLp.topMargin = DensityUtils.dipToPx(0);
            moreParam.gravity = Gravity.CENTER_VERTICAL;
        }
        // The edited params are set back so each view lays out again with the new values.
        rlContainer.setLayoutParams(rootLp);
        llHeader.setLayoutParams(headerParam);
        more.setLayoutParams(moreParam);
    }

    @Override
    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
        super.onClickTitle(context, styleCardBean);
        // After the superclass handling, builds a channel reference from the card's channel id,
        // code and title, marked as source type "inner", and opens it.
        ChannelBean bean = new ChannelBean();
        bean.setId(styleCardBean.getChannelId());
        bean.setAlias(styleCardBean.getChannelCode());
        bean.setName(styleCardBean.getTitle());
        bean.setSourceType("inner");
        NewsNavigator.openChannel(context, bean);
    }

    @Override
    public void setScrollHor(int offset) {
        // The field is null until the first bind with content, so scroll requests before then are
        // dropped.
        if (recyclerView != null) {
            recyclerView.scrollBy(offset, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        setJiaXiuBackground(holder);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        if (null != styleCardBean && null != styleCardBean.getContentList()) {
            recyclerView = holder.getView(R.id.rv_topic);
            recyclerView.setVisibility(View.VISIBLE);
            // The layout manager, decoration and adapter are created only when missing, so a
            // recycled view keeps them and later binds only swap the data.
            if (recyclerView.getLayoutManager() == null) {
                LinearLayoutManager manager = new LinearLayoutManager(holder.getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(manager);
            }
            if (recyclerView.getItemDecorationCount() == 0) {
                RecyclerView.ItemDecoration itemDecoration = new CardItemDecoration(holder.mContext);
                recyclerView.addItemDecoration(itemDecoration);
            }
            List<NewsItemBean> itemBeans = styleCardBean.getContentList();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            VerticalVideoAdapter videoAdapter;
            if (adapter == null) {
                videoAdapter = new VerticalVideoAdapter(holder.getContext());
                // The item style is set only when the adapter is created, and a reused adapter
                // keeps it.
                videoAdapter.setItemStyle(4);
                recyclerView.setAdapter(videoAdapter);
            } else {
                videoAdapter = (VerticalVideoAdapter) adapter;
            }
            videoAdapter.setData(itemBeans);
            // The listener is replaced on each bind. It opens the tapped item with the parent
            // adapter's source channel id and name.
            videoAdapter.setOnItemClickListener((position1, item1, itemView) -> {
                NewsItemBean newsItemBean = (NewsItemBean) item1;
                NewsNavigator.openDetailWithChannel(holder.getContext(), newsItemBean,
                        null, getAdapter().getSourceChannelId(), getAdapter().getSourceChannelName());
            });

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            // A title flag of 1 leaves no top gap; any other value uses list_item_margin.
            if (styleCardBean.getIsShowTitle() == 1) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_margin);
            }
            recyclerView.setLayoutParams(layoutParams);

        } else {
            // This branch runs when the card or its list is null. It hides the row but leaves the
            // recyclerView field as it was.
            holder.setVisibility(R.id.rv_topic, View.GONE);
        }

    }
}
