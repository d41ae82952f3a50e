/*
 * Binds a subscribed media's live-broadcast item from the model's media bean. The header shows the
 * media's avatar, name, verification badge and follow button, and opens the media on click. The
 * body shows a cover image (or the avatar when there is no cover), title, time and a badge that
 * depends on the broadcast state. When the bean is null, only the paywall and like views are
 * reset.
 */
package com.dravator.basic.core.holder;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import app.config.TimeFormat;

import app.news.util.NewsNavigator;

import app.config.ImageLoader;

import user.UserManager;

import adapter.ChannelNewsAdapter;

public class NewsSubscribeLiveHolder extends BaseItemHolder<ChannelNewsAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsSubscribeLiveHolder(ChannelNewsAdapter adapter) {
        super(adapter);

    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsModel, int position) {
        // Most of the binding depends on this bean. When it is null, the views below keep whatever
        // a previous binding left, apart from the paywall and like views.
        MediaBean subscribeLiveBean = newsModel.getMediaBean();
        ImageView logoView = holder.getImageView(R.id.iv_subscribe_logo);
        ImageView liveImg = holder.getImageView(R.id.iv_atlas);
        TextView atlasCountTv = holder.getTextView(R.id.tv_atlas);
        if (subscribeLiveBean != null) {
            // The adapter decides whether media info is hidden for the whole list.
            if (getAdapter().isHideSubscribeInfo()) {
                holder.setVisibility(R.id.ll_subscribe_info, View.GONE);
            } else {
                holder.setVisibility(R.id.ll_subscribe_info, View.VISIBLE);
            }
            final int castState = subscribeLiveBean.getCastState(); //直播状态

            // Without an avatar URL the placeholder resource is set directly. With one, the same
            // placeholder serves for both loading and error.
            if (TextUtils.isEmpty(subscribeLiveBean.getMediaHeadImg())) {
                logoView.setImageResource(R.drawable.ic_circle_replace);
            } else {
                ImageLoader.loadImageWithPlaceholder(3, logoView.getContext(),
                        logoView,
                        subscribeLiveBean.getMediaHeadImg(),
                        R.drawable.ic_circle_replace,
                        R.drawable.ic_circle_replace);
            }
            holder.getView(R.id.ll_subscribe_info).setOnClickListener(v -> {
                NewsNavigator.openMedia(subscribeLiveBean);
            });
            holder.setVisibility(R.id.ll_subscribe_info, !getAdapter().isHideSubscribeInfo());
            // The verification badge shows only for the value 1.
            holder.setVisibility(R.id.iv_v, subscribeLiveBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
            TextView titleTextView = holder.getTextView(R.id.tv_subscribe_name);
            titleTextView.setText(subscribeLiveBean.getMediaName());
            titleTextView.setTextSize(16);
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            TextView timeTextView = holder.getTextView(R.id.tv_time);
            TextView likeTextView = holder.getTextView(R.id.tv_like);
            ImageView likeImageView = holder.getImageView(R.id.iv_like);
            TextView titleTv = holder.getTextView(R.id.subscribe_live_title);
            holder.setImgViewCircle(R.id.subscribe_live_img, subscribeLiveBean.getMediaHeadImg());
            // A non-empty small cover URL takes precedence over the normal cover. The avatar image
            // is shown only when both are empty.
            String coverImg = subscribeLiveBean.getCoverImg();

            if (!TextUtils.isEmpty(subscribeLiveBean.getCoverImg_s())) {
                coverImg = subscribeLiveBean.getCoverImg_s();
            }

            holder.setImgView(R.id.iv_pic,
                    coverImg,
                    R.drawable.vc_default_image_9_16,
                    R.drawable.vc_default_image_9_16);

            if (!TextUtils.isEmpty(coverImg)) {
                holder.setVisibility(R.id.subscribe_live_img, View.GONE);
            } else {
                holder.setVisibility(R.id.subscribe_live_img, View.VISIBLE);

            }

            holder.setText(R.id.subscribe_live_name, subscribeLiveBean.getMediaName());

            // isPraise == 1 selects the filled praise icon, and any other value the white one.
            // Both like views are hidden at the end of this method anyway.
            int supportResource = R.drawable.ic_white_praise;
            if (subscribeLiveBean.getIsPraise() == 1) {
                supportResource = R.drawable.ic_praise;
            }
            likeImageView.setImageDrawable(ContextCompat.getDrawable(likeImageView.getContext(), supportResource));
            likeTextView.setText(String.valueOf(subscribeLiveBean.getPraiseCount()));
            timeTextView.setText(TimeFormat.formatTime(subscribeLiveBean.getLastpublishTime(), false));
            titleTv.setText(subscribeLiveBean.getTitle());
            FollowButton followButton = (FollowButton)holder.getView(R.id.follow_btn);
            // The follow button shows only when the list type is not 111, the item comes from the
            // same publishing site, and the user's cached follow state says the media is not
            // followed.
            boolean followed = UserManager.getInstance().isFollowed(subscribeLiveBean.getMediaId());
            if (getAdapter().getListType() != 111 && newsModel.fromSamePublishSite() && !followed) {
                followButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setVisibility(View.GONE);
            }
            // The button's followed look comes from the bean's isSubScribe field, separate from
            // the cache used for visibility.
            followButton.setFollowed(subscribeLiveBean.getIsSubScribe() == 1);
            if (getAdapter().getOnItemViewClickListener() != null) {
                // The follow click is forwarded to the adapter's listener with this row's
                // position. Without a listener, no click handler is set in this bind.
                holder.getView(R.id.follow_btn).setOnClickListener(v -> getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), v, position));
            }
            // 根据直播状态设置角标
            if (castState == 0 ||
                    castState == 1 ||
                    castState == 3 ||
                    castState == 4)
            {
                // States 0, 1, 3 and 4 show the living badge with the app name as its text.
                liveImg.setImageDrawable(ContextCompat.getDrawable(liveImg.getContext(), R.drawable.ic_live_living));
                atlasCountTv.setText(R.string.app_name);
            } else if (castState == 2 || castState == 5) {
                // States 2 and 5 show the finished badge. Any other state leaves the badge icon
                // and text as a previous binding set them.
                liveImg.setImageResource(R.drawable.ic_live_finished);
                atlasCountTv.setText(R.string.live_finished);
            }
        }

        // Reset on every bind so that a recycled row never keeps a paywall icon from a priced
        // item. Only a price above 0 shows it.
        if (subscribeLiveBean != null && subscribeLiveBean.getPrice() > 0) {
            holder.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_paywall).setVisibility(View.GONE);
        }
        holder.setVisibility(R.id.tv_like, View.GONE);
        holder.setVisibility(R.id.iv_like, View.GONE);
    }


}
