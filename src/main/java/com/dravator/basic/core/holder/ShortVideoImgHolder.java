package com.dravator.basic.core.holder;

import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import adapter.ShortVideoAdapter;

/**
 * A short-video tile of a ShortVideoAdapter list: the title (tv_title, where the tile has one), the cover and
 * the counts, each a hook of the tile's kind.
 */
public abstract class ShortVideoImgHolder extends BaseItemHolder<ShortVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    public ShortVideoImgHolder(ShortVideoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        TextView title = holder.getViewOrNull(R.id.tv_title);
        if (title != null) {
            title.setText(data.getTitle());
        }
        loadCoverImage(holder, data);
        setNewsProperties(holder, data, position);
    }

    /** The cover into iv_pic. */
    public void loadCoverImage(XYBaseViewHolder holder, NewsItemBean data) {
        holder.setImgView(R.id.iv_pic, data.getMCoverImg_s());
    }

    /** The counts the list has for the item. */
    public abstract void setNewsProperties(XYBaseViewHolder holder, NewsItemBean data, int position);
}
