/*
 * Binds a live-stream item to a vertical video player. The live state chooses what is shown: state
 * 2 uses the live title and HLS URL, and any other state uses the review title and review URL.
 * bindData configures the player for looped, lazily set-up playback with a cover image, keeps it
 * in a field for getVideoPlayer, and wires taps on the live-room entry areas. bindDataPayloads
 * reapplies only the cover-info visibility, and only when the first payload is 100.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.util.ImageRatioHelper;
import app.news.util.NewsNavigator;

import java.util.List;

import adapters.LiveVideoAdapter;

public class DgTdLiveVideoHolder extends BaseItemHolder<LiveVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Holds the player from the latest bind; it is null before the first bind.
     */
    private XYVerticalPlayer videoPlayer;

    public DgTdLiveVideoHolder(LiveVideoAdapter adapter) {
        super(adapter);
    }

    public XYVerticalPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.setShowChannelHomeBtn(false);
        videoPlayer.setShowAlreadyPraiseBtn(false);
        videoPlayer.setItemId(item.getId());
        videoPlayer.setLooping(true);
        videoPlayer.setPlayTag(item.getId());
        // The item must carry a non-null live bean, since its fields are read without a check.
        final LiveNewBean liveNewBean = item.getNewLiveBean();
        String userName = liveNewBean.getLiveUserName();
        // For example, live state 2 shows the live title, while states 1 or 3 show the review
        // title.
        String title = liveNewBean.getLiveState() == 2 ? liveNewBean.getLiveTitle() : liveNewBean.getReviewTitle();
        videoPlayer.setBottomInfo("@" + userName, title, "");
        String url = liveNewBean.getLiveState() == 2 ? liveNewBean.getHlsUrl() : liveNewBean.getReviewUrl();
        // When the chosen URL is null or empty, no setup call is made.
        if (!TextUtils.isEmpty(url)) {
            videoPlayer.setUpLazy(url, true, null, null, null);
        }
        videoPlayer.setTag(item);
        videoPlayer.setDetailed(false);
        // The background image is preferred, and the cover image is used only when the background
        // is null or empty.
        String coverUrl = TextUtils.isEmpty(liveNewBean.getLiveBackgroundImg()) ? liveNewBean.getLiveCoverImg() : liveNewBean.getLiveBackgroundImg();
        videoPlayer.loadCover(coverUrl, R.drawable.vc_default_image_9_16);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setShowFullPlayButton(false);
        videoPlayer.getTvExpandCollapse().setText("");
        videoPlayer.getGroupSeekProgress().setVisibility(View.GONE);
        View clBottomContent = videoPlayer.getClBottomContent();
        // Padding and bottom margin of the bottom content are zeroed, then refreshBottomLayout is
        // called so the player lays out again with the new spacing.
        int p = 0;
        clBottomContent.setPadding(p, p, p, p);
        ((RelativeLayout.LayoutParams) clBottomContent.getLayoutParams()).bottomMargin = p;
        videoPlayer.refreshBottomLayout();
        ImageRatioHelper.loadDrawable(holder.getContext(), holder.getImageView(R.id.iv_live_state), R.drawable.ic_dg_living, -1);
        // The empty listener still makes the view clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        holder.getView(R.id.fl_click_enter_live_room).setOnClickListener(v -> {
        });
        holder.getView(R.id.ll_click_enter_live_room).setOnClickListener(v -> {
            // Tapping the live-room area opens the stream's share URL as a web page.
            NewsNavigator.openWebPage(holder.getContext(), liveNewBean.getShareUrl());
        });
        // The same visibility rule runs in bindDataPayloads, so a payload of 100 can update cover
        // info without a full rebind.
        if (item.getNewLiveBean().showLiveCoverInfo()) {
            videoPlayer.showCoverInfo(View.GONE, View.VISIBLE);
            holder.getView(R.id.fl_click_enter_live_room).setVisibility(View.VISIBLE);
        } else {
            videoPlayer.hideCoverInfo(View.GONE);
            holder.getView(R.id.fl_click_enter_live_room).setVisibility(View.GONE);
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        if (!payloads.isEmpty()) {
            Object payload = payloads.get(0);
            // Only the first payload is checked, and it must be an Integer; any other type makes
            // this cast throw ClassCastException.
            if ((int) payload == 100) {
                XYVerticalPlayer videoPlayer = holder.findViewById(R.id.video_view);
                if (item.getNewLiveBean().showLiveCoverInfo()) {
                    videoPlayer.showCoverInfo(View.GONE, View.VISIBLE);
                    holder.getView(R.id.fl_click_enter_live_room).setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.hideCoverInfo(View.GONE);
                    holder.getView(R.id.fl_click_enter_live_room).setVisibility(View.GONE);
                }
            }
        }
    }
}
