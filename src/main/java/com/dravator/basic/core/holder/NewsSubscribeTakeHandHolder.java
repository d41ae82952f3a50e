/*
 * Binds a subscription item that shows a media cover with an avatar fallback and a title, on top
 * of the shared news card parts. The parent's bind runs first, then the play-button position,
 * bottom info and subscribe header helpers, then the media fields. For content type 18 the title
 * is rebuilt later with a live-status icon, and the share, comment and praise bar is bound last.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import adapter.ChannelNewsAdapter;

public class NewsSubscribeTakeHandHolder extends NewsCardViewHolder {

    public NewsSubscribeTakeHandHolder(ChannelNewsAdapter adapter) {
        super(adapter);

    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsModel, int position) {
        super.bindData(holder, newsModel, position);
        setVideoPlayBtnPosition(holder);
        setBottomInfo(holder, newsModel, position);
        setSubscribeHeader(holder, newsModel, position);
        MediaBean mediaBean = newsModel.getMediaBean();
        if (mediaBean != null) {
            // A non-empty small cover URL replaces the normal one. The avatar view is shown only
            // when the chosen cover is empty.
            String coverImg = mediaBean.getCoverImg();
            if (!TextUtils.isEmpty(mediaBean.getCoverImg_s())) {
                coverImg = mediaBean.getCoverImg_s();
            }
            holder.setImgView(R.id.iv_pic,
                    coverImg, R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
            holder.setImgViewCircle(R.id.subscribe_live_img, mediaBean.getMediaHeadImg());
            if (!TextUtils.isEmpty(coverImg)) {
                holder.setVisibility(R.id.subscribe_live_img, View.GONE);
            } else {
                holder.setVisibility(R.id.subscribe_live_img, View.VISIBLE);
            }
            holder.setText(R.id.subscribe_live_title, mediaBean.getTitle());

        }
        // For content type 18 with a media bean, the title is replaced with the item's HTML title
        // plus a status icon. This overwrites the media title set above.
        if (newsModel.getContentType() == 18 && mediaBean != null) {
            SpannableTextView title = (SpannableTextView) holder.getTextView(R.id.subscribe_live_title);
            // The posted block runs on the view's message queue after this bind returns, so it
            // sets the final title text after everything else in the method.
            title.post(() -> {
                int castState = mediaBean.getCastState();
                Spanned oldSpanned = Html.fromHtml(newsModel.getTitle());
                Drawable drawable = null;
                // 根据直播状态选择标题前的图标
                if (castState == 0 || castState == 3) {
                    drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_broadcast);
                } else if (castState == 1 || castState == 2 || castState == 5) {
                    // States 1, 2 and 5 get the finished icon. States 0 and 3 and any other value
                    // get the broadcast icon, so the text-only path runs only if the drawable
                    // lookup returns null.
                    drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_finished);
                } else {
                    drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_broadcast);
                }
                if (drawable != null) {
                    title.setSpannedWithDrawable(oldSpanned, drawable);
                } else {
                    title.setText(oldSpanned);
                }
            });
        }
        // Runs for every item, including those without a media bean.
        setBottomShareCommentPraise(holder, newsModel, position);
    }

}
