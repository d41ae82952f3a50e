/*
 * Ties the shared VideoPlayerManager singleton to a fragment's list and lifecycle. Playback counts
 * as this fragment's when the manager's play tag equals getVideoPlayerTag. A scroll listener is
 * attached one second after initWidget or on a switch to portrait, and it stops the owned video
 * once its row leaves the visible range. Landscape and onDestroy detach that listener. Pause,
 * resume, refresh and destroy act on the player only for the owning tag, while back presses always
 * go to the manager first.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import recycler.BaseRecyclerAdapter;

import video.VideoPlayerManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public abstract class BaseVideoPlayFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    /**
     * Holds the manager's global playing state as seen at the last onPause, taken before the tag
     * check. onResume resumes only when this was true.
     */
    private boolean isPlaying = false;

    private RecyclerView.OnScrollListener onScrollVideoPlayListener;

    private Runnable addScrollRunnable;

    /**
     * The default tag is the class's simple name, so two instances of the same fragment class
     * share a tag unless a subclass overrides this.
     */
    public String getVideoPlayerTag() {
        return getClass().getSimpleName();
    }

    /**
     * The listener and the runnable that adds it are built once and reused. Each call posts the
     * add again, so the listener only starts working 1000 ms after the call.
     */
    private void addScrollVideoPlayListener() {
        if (onScrollVideoPlayListener == null) {
            onScrollVideoPlayListener = new RecyclerView.OnScrollListener() {
                public int firstVisiblePosition;
                public int lastVisiblePosition;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (!(layoutManager instanceof LinearLayoutManager)) {
                        return;
                    }
                    // Adapter positions include header rows, so the header count is subtracted to
                    // compare them with getPlayPosition. For example, with 2 headers and visible
                    // adapter rows 3..8, the range becomes 1..6, and a play position of 0 is out
                    // of view.
                    int headViewCount = 0;
                    if (recyclerView.getAdapter() instanceof BaseRecyclerAdapter) {
                        headViewCount = ((BaseRecyclerAdapter) recyclerView.getAdapter()).getHeaderCount();
                    }
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition() - headViewCount;
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition() - headViewCount;
                    int playPosition = VideoPlayerManager.getInstance().getPlayPosition();
                    if (playPosition >= 0 && TextUtils.equals(VideoPlayerManager.getInstance().getPlayTag(), getVideoPlayerTag())) {
                        if (playPosition < firstVisiblePosition || playPosition > lastVisiblePosition) {
                            // The video keeps playing when the manager reports it as showing in
                            // this activity, even if its row has scrolled away.
                            if (!VideoPlayerManager.isShowingInActivity((Activity) context)) {
                                VideoPlayerManager.stop();
                            }
                        }
                    }


                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            };
        }
        // A single runnable instance lets removeCallbacks cancel a pending delayed add by
        // reference.
        if (addScrollRunnable == null) {
            addScrollRunnable = () -> recyclerView.addOnScrollListener(onScrollVideoPlayListener);
        }
        recyclerView.postDelayed(addScrollRunnable, 1000);
    }

    /**
     * A pending delayed add is cancelled before the listener is detached. Both fields are then
     * nulled, so the next addScrollVideoPlayListener builds fresh ones.
     */
    private void removeScrollVideoPlayListener() {
        if (addScrollRunnable != null) {
            recyclerView.removeCallbacks(addScrollRunnable);
            addScrollRunnable = null;
        }
        if (onScrollVideoPlayListener != null) {
            recyclerView.removeOnScrollListener(onScrollVideoPlayListener);
            onScrollVideoPlayListener = null;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        VideoPlayerManager playerManager = VideoPlayerManager.getInstance();
        // A pull-to-refresh stops the video only when it is playing and owned by this fragment's
        // tag.
        if (playerManager.isPlaying() && playerManager.getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlayerManager playerManager = VideoPlayerManager.getInstance();
        isPlaying = playerManager.isPlaying();
        if (isPlaying && playerManager.getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPlaying && VideoPlayerManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.resume();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is detached first so no scroll callback can reach the manager during
        // teardown.
        removeScrollVideoPlayListener();
        if (VideoPlayerManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.stop();
        }
    }


    @Override
    public boolean onBackPressed() {
        // The manager may consume the back press whatever the play tag is; only otherwise does the
        // parent handle it.
        if (VideoPlayerManager.handleBackPressed(context)) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        addScrollVideoPlayListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait re-attaches the out-of-view check, and landscape removes it, so scrolling while
        // in landscape never stops the video.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            addScrollVideoPlayListener();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            removeScrollVideoPlayListener();
        }
    }
}
