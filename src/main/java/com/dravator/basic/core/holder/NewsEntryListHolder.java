/*
 * Binds one entry row of an EntryListAdapter list: Glide loads the cover image, the name fills the
 * title view, and the numeric entry status picks one of three fixed labels.
 */
package com.dravator.basic.core.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

import newsadapter.EntryListAdapter;

public class NewsEntryListHolder extends BaseItemHolder<EntryListAdapter, XYBaseViewHolder, CloudEntryDetailResult> {

    public NewsEntryListHolder(EntryListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CloudEntryDetailResult bean, int position) {

        ImageView imageView = holder.getImageView(R.id.iv_cover);
        Glide.with(holder.getContext())
                .load(bean.getCoverImg())
                .into(imageView);

        holder.setText(R.id.tv_news_title, bean.getName());
        TextView textView = holder.getTextView(R.id.iv_entry_status);

        // Statuses 0 and 1 each have their own label. Every other value, including negatives,
        // falls to the default label, so the status view always gets text on each bind.
        switch (bean.getEntryStatus()) {
            case 0:
                textView.setText("待审核");
                break;
            case 1:
                textView.setText("报名成功");
                break;
            default:
                textView.setText("审核不通过");
                break;
        }

    }
}
