/*
 * Binds a flash-insert card whose nested vertical list shows the card's content, trimmed to a
 * count read from the channel code. extractNewsList takes the first run of digits in the code as
 * that count. bindData sets the layout manager and divider once per view but builds a new
 * ChannelNewsAdapter on every bind, and its item clicks open the news detail.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.news.util.DividerDecorations;
import app.news.util.NewsNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adapter.ChannelNewsAdapter;

public class NewsFlashInsertHolder extends NewsCardViewHolder {

    public NewsFlashInsertHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    /**
     * Returns the first n items, where n is the first digit run in channelCode. For example,
     * "top3" gives 3 items. A null code, or one with no digits, returns the whole list.
     */
    private List<NewsItemBean> extractNewsList(String channelCode, List<NewsItemBean> list) {
        // 正则表达式匹配数字
        if (channelCode == null) {
            return list;
        }
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(channelCode);
        if (matcher.find()) {
            try {
                int num = Integer.parseInt(matcher.group());
                // A count of zero gives an empty list, so the RecyclerView stays visible but has
                // no rows.
                if (num <= 0) {
                    return new ArrayList<>();
                }

                // A count larger than the list returns the list itself. Otherwise subList returns
                // a view backed by contentList, not a copy.
                if (num > list.size()) {
                    return list;
                }
                // 获取列表的前 n 个元素
                return list.subList(0, num);
            } catch (NumberFormatException e) {
                // The pattern matches only digits, so parsing fails only when the digit run is
                // beyond int range, such as 10000000000. In that case the full list is used.
                System.err.println("提取的数字无法转换为 int: " + e.getMessage());
                return list;
            }
        } else {
            return list;
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);

        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        StyleCardBean styleCardBean = bean.getStyleCardBean();

        List<NewsItemBean> contentList = styleCardBean.getContentList();
        if (contentList == null || contentList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            String channelCode = styleCardBean.getChannelCode();
            mRecyclerView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(holder.getContext(), RecyclerView.VERTICAL, false);
                mRecyclerView.setLayoutManager(layoutManager);
            }
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(DividerDecorations.createDivider(holder.getContext()));
            }
            BaseRecyclerAdapter adapter;
            // The adapter and its click listener are rebuilt on each bind, so both always belong
            // to the current card.
            adapter = new ChannelNewsAdapter(getAdapter().getContext());
            adapter.setOnItemClickListener((adapter1, view1, position1) -> {
                NewsItemBean itemBean = (NewsItemBean) adapter1.getItem(position1);
                NewsNavigator.openNewsDetail(holder.getContext(), itemBean);
            });
            List<NewsItemBean> dataList = extractNewsList(channelCode, contentList);
            adapter.setData(dataList);
            mRecyclerView.setAdapter(adapter);
        }
    }
}
