/*
 * Shows a style card's CloudRctBean entries as a horizontal list inside a
 * HorizontalSmoothRefreshLayout. Pulling past the end of the list calls the inherited
 * onClickTitle. bindData keeps the bound RecyclerView in a field, and setScrollHor later uses it
 * to scroll the list sideways by a pixel delta. When the card's isShowTitle value is 0, load-more
 * is enabled and the footer and listener are installed. Any other value turns load-more off.
 */
package com.dravator.basic.core.holder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.refresh.CustomHorizontalStyleCardFooter;
import com.dravator.basic.dao.model.response.news.CloudRctBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

import decoration.CardItemDecoration;

import adapters.CloudRctAdapter;
import adapter.ChannelNewsAdapter;

public class CloudRctStyleHolder extends NewsStyleCardTitleHolder {
    /**
     * Holds the list from the latest bind that got past the null check in bindData. It stays null
     * until then, and setScrollHor does nothing while it is null.
     */
    private RecyclerView recyclerView;

    public CloudRctStyleHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.cloud_rct);
    }

    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        final StyleCardBean styleCardBean = item.getStyleCardBean();
        // Returns before touching any view when the card or its content list is missing. The
        // recyclerView field then keeps whatever an earlier bind set.
        if (styleCardBean == null || styleCardBean.getContentList() == null) return;
        recyclerView = holder.getView(R.id.rv_service_content);
        // A new horizontal, non-reversed layout manager and a new adapter are created on every
        // bind, even when the view is recycled.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(holder.mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration is added only when none exists. Otherwise a recycled view would stack a
        // second spacing decoration on each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new CardItemDecoration(holder.mContext));
        }
        final CloudRctAdapter adapter = new CloudRctAdapter();
        final List<CloudRctBean> cloudRctmentBeans = styleCardBean.getCloudRctmentBeans();
        recyclerView.setAdapter(adapter);
        adapter.setList(cloudRctmentBeans);
        final HorizontalSmoothRefreshLayout refreshLayout = holder.getView(R.id.refreshLayout);
        int isShowTitle = styleCardBean.getIsShowTitle();
        // Only the value 0 enables load-more. For example, 1 or any other number falls through to
        // the else branch.
        if (isShowTitle == 0) {
            refreshLayout.setDisableLoadMore(false);
            // The footer and listener are installed only once per layout. Later binds only switch
            // load-more on or off, and the listener takes their card from the header's tag.
            if (refreshLayout.getFooterView() == null) {
                // Load-more stays off while the row of cards does not fill the width, so short
                // lists cannot trigger the footer.
                refreshLayout.setDisableLoadMoreWhenContentNotFull(true);
                refreshLayout.setFooterView(new CustomHorizontalStyleCardFooter(holder.getContext()));
                // Pulling past the end opens the card through onClickTitle, then ends the load
                // after 100 ms.
                refreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
                    @Override
                    public void onLoadingMore() {
                        super.onLoadingMore();
                        onClickTitle(refreshLayout.getContext(), (StyleCardBean) holder.getView(R.id.ll_header).getTag());
                        refreshLayout.refreshComplete(100L);
                    }
                });
            }
        } else {
            // Disabling load-more here also covers a recycled layout that had it enabled by an
            // earlier card with isShowTitle 0.
            refreshLayout.setDisableLoadMore(true);
        }
    }
}
