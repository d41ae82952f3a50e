package com.dravator.basic.core.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;

import java.util.List;

import app.config.ImageLoader;
import app.news.util.NewsNavigator;

/**
 * The head of the subscribe list's search results: the media accounts the search key finds, each with its head
 * picture and name; a tap opens the account.
 */
public class SearchDgMediaHeadView extends LinearLayout {

    public SearchDgMediaHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setListData(List<SubscribeBean> list) {
        setVisibility(VISIBLE);
        removeAllViews();
        for (SubscribeBean media : list) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_search_dg_media, this, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(media.getName());
            ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, getContext(), row.findViewById(R.id.iv_head), media.getHeadImg());
            row.setOnClickListener(v -> NewsNavigator.openSubscribe(media));
            addView(row);
        }
    }
}
