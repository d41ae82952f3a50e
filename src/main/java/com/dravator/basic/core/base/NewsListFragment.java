/*
 * Drives a paged news feed: refresh, load-more, lazy resume and empty-view taps all lead to
 * requestNewsList, and a loaded batch goes through handleNewsList. That method deduplicates the
 * batch, puts it in the ChannelNewsAdapter, then asks for per-item properties, NRR data and an
 * exposure report. Taps on praise, collect, comment and follow go to a lazily built presenter. Its
 * success callbacks in NewsListPresenterView, along with main-thread EventBus events, change
 * counts in the adapter's properties and redraw rows with partial-update payloads. When auto-play
 * is configured, a scroll listener feeds the visible range to a ScrollCalculatorHelper, which
 * picks the playing video and can start load-more.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.R;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.NRRPraiseData;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.NRRPraiseEvent;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.events.RefreshNewPropertiesEvent;
import com.dravator.basic.dao.model.events.StateEvent;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.presenter.main.BaseNewsListFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import user.UserManager;

import adapter.ChannelNewsAdapter;
import adapter.ClickableAdapter;

import analytics.Analytics;

import fi.AudioPlayerManager;

import entity.NewsEventBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import navigation.SplashNavigationCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import recycler.BaseRecyclerAdapter;

import app.report.DataReporter;

import site.NrrHelper;
import app.config.SiteConfig;
import app.config.SiteInfoHelper;

import tools.ClickGuard;
import tools.PreferenceUtils;
import qg.ToastUtil;

import app.advert.NewsEventDispatcher;

import app.news.util.DisplayUtils;
import app.news.util.DividerDecorations;
import app.news.util.NewsActionTracker;
import app.news.util.NewsNavigator;
import app.news.util.NewsReadCounter;
import app.news.util.PageInfoFactory;
import app.news.util.SubscribeUpdater;
import app.news.util.ScrollCalculatorHelper;

/**
 * Many handlers check for or cast to ChannelNewsAdapter, which getRecyclerAdapter creates; the
 * checked ones do nothing for any other adapter type. Wherever a data index becomes a row
 * position, the adapter's header count is added.
 */
public class NewsListFragment extends BaseThemedFragment<FragmentBaseNewsListBinding> implements ClickableAdapter.OnItemChildClickListener {

    protected RelativeLayout rootView;
    /**
     * Null until getBaseNewsPresenter first builds it, and set back to null in onDestroy, so read
     * it through that getter.
     */
    protected BaseNewsListFragmentWrapper.Presenter baseNewsPresenter;
    /**
     * Set only in initWidget when SiteConfig.isAutoPlayVideo() holds; onAutoPlayEvent checks it
     * for null before use.
     */
    protected ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Items already shown in the current feed, used by distinct to drop repeats across pages and
     * cleared on each refresh.
     */
    protected Set<NewsItemBean> newsSets;

    /**
     * Set once any loaded batch has an NRR item, and never reset to false in this class; it gates
     * the NRR redraw after login.
     */
    private boolean hasNrr;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    /**
     * Read from preferences in initData; onRefresh compares the server's value against it to
     * decide whether to reopen the splash screen.
     */
    private boolean isOpenSafeMode;//是否开启安全模式

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        isOpenSafeMode = PreferenceUtils.getBoolean(context,"KEY_IS_OPEN_SAFE_MODE");
        // Registers this fragment as child-click listener and stamps the adapter with this
        // fragment's hashCode. updateAudioPlayer compares that hash with the current audio
        // player's page hash to tell whether the player belongs to this list.
        if (adapter instanceof ChannelNewsAdapter){
            ((ChannelNewsAdapter) adapter).setOnItemChildClickListener(this);
            ((ChannelNewsAdapter) adapter).setPageIdentityHashCode(hashCode());
            // Media mode is on for any page class whose name lacks "SubscribeNewsFragment".
            // Outside the isVariantW case, it also needs the host activity's class name to contain
            // "MediaDetailActivity". Matching is by substring of class names, so renaming those
            // classes changes the result.
            if (SiteInfoHelper.isVariantW()) {
                ((ChannelNewsAdapter) adapter).setMediaMode(!getClass().getName().contains("SubscribeNewsFragment"));
            } else {
                ((ChannelNewsAdapter) adapter).setMediaMode(!getClass().getName().contains("SubscribeNewsFragment") && activity.getClass().getName().contains("MediaDetailActivity"));
            }
        }

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView = viewBinding.baseRoot;
        // Tapping the empty or error layout retries through the same request path as refresh and
        // load-more.
        viewBinding.emptyView.setOnLayoutClickListener(v -> requestNewsList());
        if (SiteConfig.isAutoPlayVideo()) {
            addScrollAutoPlayListener();
        }
    }

    /**
     * Builds the screen band in which videos may auto-play. It runs from below the top bar
     * (dimen49 plus status bar) to above the bottom navigation (dimen49 plus the system navigation
     * bar). For example, a 2000 px screen with dimen49 at 147 px, a 60 px status bar and a 100 px
     * navigation bar gives a band from 207 to 1753.
     */
    public void addScrollAutoPlayListener() {
        int screenHeight = CommonUtil.getScreenHeight(context);
        int bottomNav = context.getResources().getDimensionPixelSize(R.dimen.dimen49) + DisplayUtils.getNavigationBarHeight(context);
        int topBar = context.getResources().getDimensionPixelSize(R.dimen.dimen49) + CommonUtil.getStatusBarHeight(context);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_view, topBar, screenHeight - bottomNav);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the last range sent to the helper; firstVisible is stored after the header
            // count is subtracted.
            public int firstVisible, lastVisible;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto load-more runs only while the refresh layout is idle or being pulled down,
                // so it is skipped during a running refresh or load, and never once noMoreData is
                // set.
                if ((refreshLayout.getState() == RefreshState.None || refreshLayout.getState() == RefreshState.PullDownToRefresh)) {
                    if (scrollCalculatorHelper.shouldLoadMore(recyclerView, newState)) {
                        if (!noMoreData) {
                            onLoadMore(refreshLayout);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (lm != null) {
                    if (firstVisible != lm.findFirstVisibleItemPosition()) {
                        // The first index is shifted by the header count so that it indexes data
                        // rather than rows; the last index is passed unshifted.
                        int first = lm.findFirstVisibleItemPosition() - adapter.getHeaderCount();
                        int end = lm.findLastVisibleItemPosition();
                        lastVisible = end;
                        firstVisible = first;
                        scrollCalculatorHelper.updateRange(first, end);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return DividerDecorations.create(context);
    }

    @Override
    public BaseRecyclerAdapter getRecyclerAdapter() {
        return new ChannelNewsAdapter(context);
    }

    public BaseNewsListFragmentWrapper.Presenter getBaseNewsPresenter() {
        // Built on first use with a NewsListPresenterView, so presenter results come back into
        // this fragment's count handlers.
        if (baseNewsPresenter == null) {
            baseNewsPresenter = new BaseNewsListFragmentPresenter<>(context, new NewsListPresenterView());
        }
        return baseNewsPresenter;
    }

    /**
     * The empty layout lives inside the nested scroll view, so every empty state first makes that
     * container visible. hideEmptyLayout hides the container instead of changing the layout's
     * type.
     */
    public void showLoading() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        if (SiteConfig.isCustomLoadingStyle()) {
            viewBinding.emptyView.setErrorType(EmptyLayout.TYPE_CUSTOM_LOADING);
        } else {
            viewBinding.emptyView.setErrorType(EmptyLayout.TYPE_LOADING);
        }
    }

    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(EmptyLayout.TYPE_NO_CONTENT);
    }

    public void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        requestNewsList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestNewsList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every refresh requests the list again. The site info check below runs at most once per
        // fragment instance, because isRequestSiteInfo is cleared before the call.
        super.onRefresh(refreshLayout);
        requestNewsList();

        // 安全模式状态改变需重启APP
        if (SiteInfoHelper.isVariantLowerH0()&&isRequestSiteInfo){
            isRequestSiteInfo = false;
            SiteInfoHelper.loadSiteInfo(context, new Function1<RequestSiteInfoResult, Unit>() {
                @Override
                public Unit invoke(RequestSiteInfoResult result) {
                    if (result != null && result.getTopNewsInfo() != null) {
                        // The server setting counts as on only when it equals 1. If it differs
                        // from the value read in initData, the new value is saved first, then the
                        // splash route opens with the advert skipped and a fade-out.
                        boolean open = result.getTopNewsInfo().getEnableSystemSecurityProtection() ==1;
                        if (open  != isOpenSafeMode){
                            PreferenceUtils.putBoolean(context,"KEY_IS_OPEN_SAFE_MODE",open);
                            ARouter.getInstance().build("/main/SplashActivity")
                                    .withTransition(0, R.anim.fade_out)
                                    .withBoolean("KEY_SKIP_ADVERT", true)
                                    .navigation(getContext(), new SplashNavigationCallback(getContext()));
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Empty here, so refresh, load-more, lazy resume and the empty-view tap send no request from
     * this class alone; handleNewsList is where a loaded batch is consumed.
     */
    public void requestNewsList() {
    }

    /**
     * isFollow is the current state: true sends an unsubscribe and false a subscribe. The user id
     * is read from UserManager at call time.
     */
    private void followSubscribe(String mediaId, boolean isFollow) {
        FollowMediaParams bean = new FollowMediaParams();
        bean.setMediaId(mediaId);
        bean.setUserId(UserManager.getInstance().getUserId());
        if (isFollow) {
            getBaseNewsPresenter().requestDelSubscribe(bean);
        } else {
            getBaseNewsPresenter().requestAddSubscribe(bean);
        }
    }

    public void gotoCommentARouter(NewsItemBean newsItemBean) {
        NewsNavigator.openComment(context, newsItemBean);
    }

    /**
     * Toggles collect based on the adapter's current properties for the item. The analytics and
     * dispatcher calls run first, for any content type. A request goes out only for articles, or
     * for subscribe items that carry a media bean. The shown count changes later, in
     * handleNewsCollect, when the presenter reports success or a collection event arrives.
     */
    public void onClickCollectBtn(NewsItemBean newsItemBean) {
        NewsPropertiesBean propertiesBean = ((ChannelNewsAdapter) adapter).getProperties(newsItemBean);
        Analytics.getInstance().trackCollect(propertiesBean.isCollected() ? false : true, newsItemBean.getId(), newsItemBean.getTitle(),
                newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
        HashMap<String, String> map = new HashMap<>();
        map.put("id", newsItemBean.getId());
        map.put("title", newsItemBean.getTitle());
        map.put("url", newsItemBean.getUrl());
        map.put("channel_name", newsItemBean.getChannelName());
        map.put("content_type", "" + newsItemBean.getContentType());
        if (propertiesBean.isCollected()) {
            NewsActionTracker.getInstance().trackCancelCollect(map);
        } else {
            NewsActionTracker.getInstance().trackCollect(map);
        }

        NewsEventBody newsEventBody = new NewsEventBody();
        newsEventBody.setId(newsItemBean.getId());
        newsEventBody.setTitle(newsItemBean.getTitle());
        newsEventBody.setUrl(newsItemBean.getUrl());
        newsEventBody.setPublishTime(newsItemBean.getPublishTime());
        newsEventBody.setChannelId(newsItemBean.getChannelId());
        newsEventBody.setCover(newsItemBean.getMCoverImg_s());
        NewsEventDispatcher.getInstance().dispatchCollect(newsEventBody);

        // Articles send only the content id. Subscribe items also send the media id and user id,
        // and use the media endpoints.
        if (newsItemBean.isArticle()) {
            if (propertiesBean.isCollected()) {
                CancelCollectParams cancelCollectParams = new CancelCollectParams();
                cancelCollectParams.setContentIds(newsItemBean.getId());
                getBaseNewsPresenter().cancelCollect(cancelCollectParams);
            } else {
                AddCollectParams addCollectParams = new AddCollectParams();
                addCollectParams.setContentId(newsItemBean.getId());
                getBaseNewsPresenter().addCollect(addCollectParams);
            }
        } else if (newsItemBean.isSubscribe() && newsItemBean.getMediaBean() != null) {
            MediaAddCollectParams params = new MediaAddCollectParams();
            params.setContentId(newsItemBean.getId());
            params.setMediaId(newsItemBean.getMediaBean().getMediaId());
            params.setUserId(UserManager.getInstance().getUserId());
            if (propertiesBean.isCollected()) {
                getBaseNewsPresenter().requestMediaDelCollect(params);
            } else {
                getBaseNewsPresenter().requestMediaAddCollect(params);
            }
        }

    }

    public void onClickPraiseBtn(int position, NewsItemBean newsItemBean) {

        // A fast repeat tap returns before any tracking or request.
        if (ClickGuard.isFastClick()) return;

        HashMap<String, String> map = new HashMap<>();
        map.put("id", newsItemBean.getId());
        map.put("title", newsItemBean.getTitle());
        map.put("url", newsItemBean.getUrl());
        map.put("channel_name", newsItemBean.getChannelName());
        map.put("content_type", "" + newsItemBean.getContentType());
        NewsPropertiesBean propertiesBean = ((ChannelNewsAdapter) adapter).getProperties(newsItemBean);
        // The count and integral events, analytics and dispatcher run only when the item is not
        // yet praised. An already-praised item only records a cancel-praise track before the
        // request.
        if (!propertiesBean.isPraise()) {
            EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), 0, 2));
            EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), 0, 2));
            Analytics.getInstance().trackPraise(newsItemBean.getId(), newsItemBean.getTitle(),
                    newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
            NewsEventBody newsEventBody = new NewsEventBody();
            newsEventBody.setId(newsItemBean.getId());
            newsEventBody.setTitle(newsItemBean.getTitle());
            newsEventBody.setUrl(newsItemBean.getUrl());
            newsEventBody.setPublishTime(newsItemBean.getPublishTime());
            newsEventBody.setChannelId(newsItemBean.getChannelId());
            newsEventBody.setCover(newsItemBean.getMCoverImg_s());
            NewsEventDispatcher.getInstance().dispatchPraise(newsEventBody);
            NewsActionTracker.getInstance().trackPraise(map);


        } else {
            NewsActionTracker.getInstance().trackCancelPraise(map);
        }

        //新闻类
        if (newsItemBean.isArticle()) {
            // Articles send the news id. Subscribe items send the media bean's getId value as
            // content id, with the user id. Which endpoint is used depends on the current praise
            // state.
            NewsAddPraiseParams addPraiseParams = new NewsAddPraiseParams();
            addPraiseParams.setId(newsItemBean.getId());
            if (propertiesBean.isPraise()) {
                getBaseNewsPresenter().cancelPraise(addPraiseParams);
            } else {
                getBaseNewsPresenter().addPraise(addPraiseParams);
            }
        } else if (newsItemBean.isSubscribe() && newsItemBean.getMediaBean() != null) {
            // 媒体类
            AddPraiseParams params = new AddPraiseParams();
            params.setContentId(newsItemBean.getMediaBean().getId());
            params.setUserId(UserManager.getInstance().getUserId());
            if (propertiesBean.isPraise()) {
                getBaseNewsPresenter().mediaDelPraise(params);
            } else {
                getBaseNewsPresenter().mediaAddPraise(params);
            }
        }

    }

    public void updateAudioPlayer() {
        // Posted to the RecyclerView so that it runs after the adapter has the new data. It acts
        // only when the current audio player was started from this page (same page hash) and the
        // list is not empty. An audio channel rebuilds the playlist and keeps the current track's
        // index, found by its position id. Other channels replace the voice playlist with the
        // whole data list.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (adapter instanceof ChannelNewsAdapter) {
                    ListAudioPlayer currentAudioPlayer = AudioPlayerManager.getInstance().getCurrentPlayer();
                    if (currentAudioPlayer != null
                            && ((ChannelNewsAdapter) adapter).getPageIdentityHashCode() == currentAudioPlayer.getPageIdentityHashCode()) {
                        List data = adapter.getData();
                        if (!data.isEmpty()) {
                            if (isAudioChannel()) {
                                currentAudioPlayer.updatePlayList(data,
                                        currentAudioPlayer.indexOfPositionId(data, currentAudioPlayer.getCurrentPositionId()));
                            } else {
                                currentAudioPlayer.setVoicePlayList(data);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Overridable switch read by updateAudioPlayer; false in this class.
     */
    public boolean isAudioChannel() {
        return false;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Object item = adapter.getItemAt(position);
        if (item instanceof NewsItemBean) {
            NewsItemBean newsItemBean = (NewsItemBean) item;
            AudioBean audioBean = new AudioBean();
            // Content types 5 and 15 open the article with an AudioBean whose from-type is 2;
            // every other type gets a default AudioBean.
            if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
                audioBean.setFromType(2);
            }
            NewsNavigator.openArticle(view, context, newsItemBean, audioBean, null);
        }

        // For adapters other than ClickableAdapter, the row at position plus header count is
        // redrawn, with the data position as payload.
        if (!(adapter instanceof ClickableAdapter)) {
            adapter.notifyItemChanged(position + adapter.getHeaderCount(), position);
        }

    }

    @Override
    public void itemViewClick(ClickableAdapter adapter, View view, int position) {
        // The item is cast to NewsItemBean without a check. Dispatch goes by the clicked child
        // view's id, and unmatched ids do nothing.
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        int id = view.getId();
        // 关注
        if (id == R.id.follow_btn) {

            // Follow needs login, and guests are sent to the login screen. A logged-in tap on an
            // item without a media bean is ignored.
            if (UserManager.getInstance().isLogin()) {
                if (newsItemBean.getMediaBean() == null) {
                    return;
                }
                // 获取媒体 id，而不是内容 id
                String mediaId = newsItemBean.getMediaBean().getMediaId();
                // 是否被订阅过
                boolean followed = newsItemBean.getMediaBean().getIsSubScribe() == 1;

                // followed true means this tap unfollows; the tracking call gets the new state,
                // !followed.
                followSubscribe(mediaId, followed);
                PageInfoFactory.trackEvent(!followed, 1, mediaId);
            } else {
                NewsNavigator.openLogin(activity);
            }

        } else if (id == R.id.tv_praise
                || id == R.id.praiseLayout) {    //点赞
            onClickPraiseBtn(position, newsItemBean);
        } else if (id == R.id.tv_comment
                || id == R.id.commentLayout) {    //评论
            gotoCommentARouter(newsItemBean);
        } else if (id == R.id.tv_collect
                || id == R.id.collectLayout) {   //收藏
            onClickCollectBtn(newsItemBean);
        } else if (id == R.id.tv_nrr_love) {
            onClickNRRPraiseBtn(position,newsItemBean);
        }
    }

    public void onClickNRRPraiseBtn(int position,NewsItemBean newsItemBean){
        // Returns early on a repeat click, a fast click or a null item.
        if (NewsNavigator.isRepeatClick()) return;
        if (ClickGuard.isFastClick()) return;
        if (newsItemBean == null) return;
        NRRPraiseData data = AppDataBase.getInstance(context).nrrPraiseDao().findPraise(newsItemBean.getId(),UserManager.getInstance().getUserId());

        // A praise of type 501 is sent and dispatched only when the local database has no row for
        // this item and user, or that row's id is empty. Nothing is written to the database here;
        // handleNewsPraiseByUser inserts the row when called with fromView false.
        if(data == null || TextUtils.isEmpty(data.getId())){
            NewsAddPraiseParams addPraiseParams = new NewsAddPraiseParams();
            addPraiseParams.setId(newsItemBean.getId());
            addPraiseParams.setType(501);

            getBaseNewsPresenter().addPraise(addPraiseParams);

            NewsEventBody newsEventBody = new NewsEventBody();
            newsEventBody.setId(newsItemBean.getId());
            newsEventBody.setTitle(newsItemBean.getTitle());
            newsEventBody.setUrl(newsItemBean.getUrl());
            newsEventBody.setPublishTime(newsItemBean.getPublishTime());
            newsEventBody.setChannelId(newsItemBean.getChannelId());
            newsEventBody.setCover(newsItemBean.getMCoverImg_s());
            NewsEventDispatcher.getInstance().dispatchPraise(newsEventBody);
        }

    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        // Pause and resume reach only the rows on screen, as payloads through
        // notifyNewsListVisibility.
        notifyNewsListVisibility(ChannelNewsAdapter.PAYLOAD_PAUSE);
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        notifyNewsListVisibility(ChannelNewsAdapter.PAYLOAD_RESUME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after destroy makes a later getBaseNewsPresenter call build a new
        // presenter instead of reusing the destroyed one.
        if (baseNewsPresenter != null) {
            baseNewsPresenter.destroy();
            baseNewsPresenter = null;
        }
    }

    public void handleNewsList(List<NewsItemBean> newsItemBeans) {
        // The empty layout is always hidden first, and finishRefreshLayout always runs at the end.
        // A null or empty batch clears the list only on refresh, showing the no-content state if
        // the adapter then reports zero items; on load-more it is ignored.
        hideEmptyLayout();
        if (newsItemBeans == null || newsItemBeans.isEmpty()) {
            if (isRefresh) {
                adapter.replaceData(new ArrayList<>());
                if (adapter.getItemCount() == 0) showNoContent();
            }
        } else {
            // distinct may shorten this list in place. The shortened list is then used for replace
            // or append, NRR handling, property loading and the exposure report.
            distinct(newsItemBeans);
            if (isRefresh) {
                adapter.replaceData(newsItemBeans);
                scrollToTop();
                // Only refreshes auto-play; an appended page keeps the current video and instead
                // pushes the longer list to the audio player.
                if (SiteConfig.isAutoPlayVideo()) autoPlayVideo();
            } else {
                adapter.addData(newsItemBeans);
                updateAudioPlayer();   //新闻列表数据更新后通知音频播放器更新列表
            }
            handleSpecialNews(newsItemBeans);
            requestNewsProperties(newsItemBeans);
            exposeStatistic(newsItemBeans);
        }
        finishRefreshLayout();

    }

    public void autoPlayVideo() {
        // Waits 200 ms so the new rows are laid out before the visible range is measured.
        // handleNewsList calls this only under the same config check that creates
        // scrollCalculatorHelper in initWidget.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int first = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderCount();
                    int end = layoutManager.findLastVisibleItemPosition();
                    scrollCalculatorHelper.updateRange(first, end);
                    scrollCalculatorHelper.playVisible(recyclerView);
                }

            }
        }, 200L);
    }

    /**
     * 去重
     */
    public void distinct(List<NewsItemBean> newsItemBeans) {
        // Removes repeats from the given list itself through its iterator, so the caller's list
        // shrinks. Membership uses NewsItemBean's equals and hashCode, and repeats within one
        // batch are dropped too. On refresh the set is reset first. After a page [A, B], a
        // load-more of [B, C] becomes [C], while a refresh of [B, C] keeps both.
        if (newsItemBeans == null || newsItemBeans.isEmpty()) return;
        if (newsSets == null) newsSets = new HashSet<>();
        if (isRefresh) newsSets.clear();
        for (Iterator<NewsItemBean> i = newsItemBeans.iterator(); i.hasNext(); ) {
            NewsItemBean itemBean = i.next();
            if (newsSets.contains(itemBean)) {
                i.remove();
            } else {
                newsSets.add(itemBean);
            }
        }
    }

    public void requestNewsProperties(List<NewsItemBean> newsItemBeans) {
        // isRequestNewsPropertiesList is the overridable gate. The result arrives asynchronously
        // and is handed to the adapter as it is.
        if (!isRequestNewsPropertiesList()) return;
        NewsReadCounter.loadProperties(newsItemBeans, new Function1<NewsPropertiesResult, Unit>() {
            @Override
            public Unit invoke(NewsPropertiesResult result) {
                if (adapter instanceof ChannelNewsAdapter) {
                    ((ChannelNewsAdapter) adapter).setPropertiesResult(result);
                }
                return null;
            }
        });
    }

    /**
     * 特殊新闻处理
     */
    public void handleSpecialNews(List<NewsItemBean> newsItemBeans) {
        // Each NRR item gets its "nrr" label stored by item id when its article comes back. The
        // batch's NRR items are then sent together for their numbers.
        final List<NewsItemBean> list = new ArrayList<>();
        for (int i = 0, j = newsItemBeans.size(); i < j; i++) {
            NewsItemBean newsItemBean = newsItemBeans.get(i);
            if (newsItemBean.isNRR()) {
                list.add(newsItemBean);
                NrrHelper.fillNrr(this, newsItemBean, new Function1<NewsArticleBean, Void>() {
                    @Override
                    public Void invoke(NewsArticleBean newsArticleBean) {
                        HashMap<String, JsonObject> map = newsArticleBean.getLables();
                        if (map != null && map.containsKey("nrr")) {
                            JsonObject jsonObject = map.get("nrr");
                            if (adapter instanceof ChannelNewsAdapter) {
                                ((ChannelNewsAdapter) adapter).setNrrData(newsItemBean.getId(), jsonObject);
                            }
                        }
                        return null;
                    }
                });
            }
        }

        if (!list.isEmpty()) {
            hasNrr = true;
            // Computed at call time, assuming this batch is the last newsItemBeans.size() items.
            // With 30 items after appending 10, start is 20, and positions 20 to 29 get
            // PAYLOAD_NRR.
            final int start = adapter.getItemCount() - newsItemBeans.size();
            NrrHelper.fillNrrNumbers(this, list, new Function1<HashMap<String, String>, Void>() {
                @Override
                public Void invoke(HashMap<String, String> map) {
                    for (NewsItemBean temp : list) {
                        // A number is stored as {"num": value} only for items that have an article
                        // bean and whose id is in the returned map.
                        if (temp.getArticleBean() != null && map.containsKey(temp.getId())) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("num", map.get(temp.getId()));
                            if (adapter instanceof ChannelNewsAdapter) {
                                ((ChannelNewsAdapter) adapter).setNrrData(temp.getId(), jsonObject);
                            }
                        }
                    }
                    adapter.notifyItemRangeChanged(start,
                            newsItemBeans.size(), ChannelNewsAdapter.PAYLOAD_NRR);
                    return null;
                }
            });
        }

    }

    /**
     * 曝光统计，上报新闻ID集合
     */
    private void exposeStatistic(List<NewsItemBean> newsItemBeans) {
        // Builds a JSON-style string array of the ids: ids a and b give ["a","b"], and an empty
        // batch gives []. Ids are written as they are between the quotes, and the report is sent
        // with type 1.
        StringBuilder idBui = new StringBuilder();
        idBui.append("[");
        boolean isFirst = true;
        for (NewsItemBean newsItemBeanTemp : newsItemBeans) {
            if (isFirst){
                isFirst = false;
            }else {
                idBui.append(",");
            }
            idBui.append("\"");
            idBui.append(newsItemBeanTemp.getId());
            idBui.append("\"");
        }

        idBui.append("]");
        DataReporter.getInstance().report(1, String.valueOf(idBui));
    }

    /**
     * EventBus handlers here run on the main thread, so they can change the adapter directly.
     * Collect events add 1 and cancel events subtract 1, through handleNewsCollect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCollectEvent(AddCollectionEvent addCollectionEvent) {
        handleNewsCollect(addCollectionEvent.getNewsId(), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCancelCollectEvent(CancelCollectionEvent cancelCollectionEvent) {
        handleNewsCollect(cancelCollectionEvent.getNewsId(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(PaiPraiseStateEvent event) {
        // PaiPraiseStateEvent and StateEvent both pass their state to handleNewsPraise, where 1
        // adds one and any other value subtracts one.
        handleNewsPraise(event.getId(), event.getIsPraise());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemPraiseCount(StateEvent event) {
        handleNewsPraise(event.getId(), event.getPraiseState());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNrrPraiseEvent(NRRPraiseEvent event) {
        if (event != null) {
            // Built with status 200 and passed with fromView true, so that path skips the toast
            // and the database insert.
            NewsNRRPraiseData data = new NewsNRRPraiseData();
            data.status = 200;
            data.setIsAttend(event.isAttend() ? 1 : 0);
            handleNewsPraiseByUser(data, event.getId(), true);
        }
    }

    public void handleNewsCollect(String newsItemId, int state) {
        // A state of 1 adds one; any other value subtracts one, clamped at zero, so 0 with state 0
        // goes to -1 and is reset to 0. The properties bean is used without a null check and
        // written back through updateProperties.
        if (adapter instanceof ChannelNewsAdapter) {
            NewsPropertiesBean bean = ((ChannelNewsAdapter) adapter).getPropertiesById(newsItemId);
            int count = bean.getCollectCount();
            if (state == 1) {
                count++;
            } else {
                if (--count < 0) {
                    count = 0;
                }
            }
            bean.setCollectCount(count);
            ((ChannelNewsAdapter) adapter).updateProperties(bean);
        }
    }

    public void handleNewsPraise(String newsItemId, int state) {
        // Same scheme for praise: 4 with state 1 becomes 5, and 0 with state 0 stays 0.
        if (adapter instanceof ChannelNewsAdapter) {
            NewsPropertiesBean bean = ((ChannelNewsAdapter) adapter).getPropertiesById(newsItemId);
            int count = bean.getPraiseCount();
            if (state == 1) {
                count++;
            } else {
                if (--count < 0) {
                    count = 0;
                }
            }
            bean.setPraiseCount(count);
            ((ChannelNewsAdapter) adapter).updateProperties(bean);
        }
    }

    /**
     * Receives presenter results for this fragment. Collect and praise results change counts by
     * item id. Subscribe results update the follow state for the media id and redraw every row.
     * setPresenter and handleError do nothing.
     */
    public class NewsListPresenterView implements BaseNewsListFragmentWrapper.View {

        @Override
        public void setPresenter(BaseNewsListFragmentWrapper.Presenter presenter) {

        }

        @Override
        public void handleAddCollect(NewsCollectBean bean) {
            handleNewsCollect(bean.getId(), 1);
        }

        @Override
        public void handleCancelCollect(NewsCollectBean bean) {
            handleNewsCollect(bean.getId(), 0);
        }

        @Override
        public void handleAddPraise(NewsPraiseBean bean) {
            handleNewsPraise(bean.getId(), 1);
        }

        @Override
        public void handleCancelPraise(NewsPraiseBean bean) {
            handleNewsPraise(bean.getId(), 0);
        }

        @Override
        public void handleAddPraiseByUser(NewsNRRPraiseData data, String id) {
            handleNewsPraiseByUser(data,id);
        }


        @Override
        public void handleError(boolean isRefresh, String msg, int code, String dataFrom) {
        }


        @Override
        public void handleAddSubscribe(CommonResponse t, FollowMediaParams subscribeInfoBean) {
            // The new follow state comes from the request's own media id, not from the response
            // body.
            SubscribeUpdater.updateSubscribeState(subscribeInfoBean.getMediaId(), true, (ClickableAdapter) adapter);
            handleFollowSubscribe();
        }

        @Override
        public void handleDelSubscribe(CommonResponse commonResultInfo, FollowMediaParams subscribeInfoBean) {
            SubscribeUpdater.updateSubscribeState(subscribeInfoBean.getMediaId(), false, (ClickableAdapter) adapter);
            handleFollowSubscribe();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaFollowEvent(MediaFollowEvent event) {
        // Follow changes from an event take the same path as this page's own subscribe results.
        SubscribeUpdater.updateSubscribeState(event.getMediaId(), event.isFollow(), (ClickableAdapter) adapter);
        handleFollowSubscribe();
    }

    public void handleFollowSubscribe() {
        if (adapter instanceof ChannelNewsAdapter) {
            // Redraws every row with the follow payload, so all rows of the same media show the
            // new state.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), ChannelNewsAdapter.PAYLOAD_FOLLOW);
        }
    }

    // =========================== 自动播放 ===============================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoPlayEvent(NewsListVideoAutoPlayEvent event) {
        // Only the page whose player tag matches the event reacts, and only with auto-play on (the
        // scroll helper exists).
        if (!TextUtils.equals(event.getVideoTag(), getVideoPlayerTag()) || scrollCalculatorHelper == null) return;
        recyclerView.postDelayed(() -> {
            // The event position is a data index, so the header count is added to get the row. If
            // no player is bound at that row yet, the list scrolls there, and 100 ms later the
            // helper makes it fully visible. If a player exists, it is made visible and set as the
            // active player only when its current state is 0 or 7. The outer delay is 300 ms after
            // returning from full screen and 10 ms otherwise.
            int position = event.getPosition() + adapter.getHeaderCount();
            XYVideoPlayer player = scrollCalculatorHelper.findPlayer(recyclerView, position, R.id.video_view);
            if (player == null) {
                recyclerView.post(() -> recyclerView.smoothScrollToPosition(position));
                recyclerView.postDelayed(() -> scrollCalculatorHelper.ensureVisible(recyclerView, position), 100L);
            } else {
                if (player.getCurrentPlayer().getCurrentState() == 0
                        || player.getCurrentPlayer().getCurrentState() == 7) {
                    scrollCalculatorHelper.ensureVisible(recyclerView, position);
                    recyclerView.post(() -> scrollCalculatorHelper.setPlayer(player));
                }
            }
        }, event.isBackFullScreen() ? 300L : 10L);
    }

    /**
     * 比如状态改变收藏等
     *
     * @param type 更新信息类型
     */
    public void notifyNewsListVisibility(int type) {
        // Runs 100 ms later on the visible rows only, and only for a LinearLayoutManager with a
        // ChannelNewsAdapter. The count is inclusive: first 3 and last 7 give 5 rows starting at
        // 3. With no visible rows, both positions are -1, so the start is clamped to 0 and the
        // count is 1.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) return;
                if (!(adapter instanceof ChannelNewsAdapter))
                    return;
                ChannelNewsAdapter mAdapter = (ChannelNewsAdapter) adapter;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int diff = lastVisibleItemPosition - firstVisibleItemPosition;
                mAdapter.notifyItemRangeChanged((firstVisibleItemPosition < 0 ? 0 : firstVisibleItemPosition), ++diff, type);
            }
        }, 100L);
    }

    /**
     * list移动到顶部
     */
    public void scrollToTop() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that the scroll comes after the data replacement has been queued.
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * 列表空布局
     */
    @Override
    public void showEmptyRecyclerNoData(String msg) {
        // Clears the data and shows the empty-state view as a header. The view is inflated once
        // and reused, and tapping it runs a full refresh.
        adapter.replaceData(new ArrayList<NewsItemBean>());
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_no_data_news_list, null, false);
            emptyView.setOnClickListener(v -> onRefresh(refreshLayout));
        }
        adapter.addHeaderView(emptyView);
    }

    public void handleNewsPraiseByUser(NewsNRRPraiseData data, String id){
        // The presenter path: it shows the attend tip and writes the praise to the local database.
        handleNewsPraiseByUser(data,id,false);
    }

    public void handleNewsPraiseByUser(NewsNRRPraiseData data, String id, boolean fromView){
        // Does nothing unless data is present and reports success. It stops at the first item with
        // this id; if isAttend is 1, that row is only redrawn, with a tip unless fromView.
        if (data == null) return;
        if (!data.isSuccess()) return;
        int finalPosition = -1;
        if (adapter instanceof ChannelNewsAdapter) {
            List<NewsItemBean> items = adapter.getData();
            for (int i = 0; i < items.size(); i++) {
                NewsItemBean newsItemBean = items.get(i);
                if (TextUtils.equals(newsItemBean.getId(), id)) {
                    if (data.getIsAttend() == 1) {
                        if (!fromView){ //不是从外部触发的 避免重复提示
                            ToastUtil.show(context.getString(R.string.nrr_donate_tip));
                        }
                        finalPosition = i;
                        break;
                    }
                    NewsArticleBean newsArticleBean = newsItemBean.getArticleBean();
                    if (newsArticleBean != null) {
                        // Adds one to the stored "num": "12" becomes "13", and a missing num
                        // counts as 0 and becomes "1". The value goes through org.json and back to
                        // a Gson JsonObject. If num is not an integer, the parsed object is stored
                        // unchanged; if the JSON cannot be parsed, nothing is stored.
                        JsonElement jsonElement = ((ChannelNewsAdapter) adapter).getNrrData(newsItemBean.getId());
                        if (jsonElement != null) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(jsonElement.toString());
                                int number = Integer.parseInt(jsonObject.optString("num", "0"));
                                jsonObject.put("num", String.valueOf(number + 1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                JsonObject jsonObj = JsonParser.parseString(jsonObject.toString()).getAsJsonObject();
                                ((ChannelNewsAdapter) adapter).setNrrData(id, jsonObj);
                            }
                        }
                    }
                    finalPosition = i;
                    break;
                }
            }
        }
        // Only non-fromView calls write a row built from the news id; onClickNRRPraiseBtn checks
        // this table before sending another praise.
        if (!fromView){
            //添加到数据库
            NRRPraiseData bean = new NRRPraiseData(id);
            AppDataBase.getInstance(context).nrrPraiseDao().insertPraise(bean);
        }
        // The row is redrawn whenever the item was found, even if the num update was skipped; if
        // no item matched, nothing is redrawn.
        if (finalPosition >= 0) {
            adapter.notifyItemChanged(finalPosition + adapter.getHeaderCount(), ChannelNewsAdapter.PAYLOAD_NRR);
        }
    }


    /**
     * 列表无缝更新某个title
     */
    public void refreshNewsItem(String newsId) {
        // Redraws only the first row with a matching id, shifted by the header count, with no
        // payload, so the whole row binds again.
        if (adapter instanceof ChannelNewsAdapter) {
            List<NewsItemBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getId(), newsId)) {
                    adapter.notifyItemChanged(i + adapter.getHeaderCount());
                    break;
                }
            }
        }
    }

    public void refresh() {
        // Clears the no-more-data flag first so that load-more works again after the reload.
        refreshLayout.setNoMoreData(false);
        onRefresh(refreshLayout);
    }

    //----------------------------------------------------------
    public boolean isRequestNewsPropertiesList() {
        // Instance hook over the static check; overriding it changes both property loading and the
        // properties-refresh redraw.
        return isRequestNewsProperties();
    }
    public static boolean isRequestNewsProperties() {
        // True when read counts or news counts are shown, or for any of the listed variants.
        return SiteConfig.isShowReadCount()
                || SiteConfig.isShowNewsCounts()
                || SiteInfoHelper.isVariantLowerT()
                || SiteInfoHelper.isVariantLowerD()
                ||SiteInfoHelper.isVariantLowerU0()
                || SiteInfoHelper.isVariantLowerO();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent loginChangedEvent) {
        if (loginChangedEvent!=null){
            // Redraws the NRR rows after login only if this list has loaded NRR items.
            if (adapter instanceof ChannelNewsAdapter && hasNrr){
                adapter.notifyItemRangeChanged(adapter.getHeaderCount(),
                        adapter.getItemCount(), ChannelNewsAdapter.PAYLOAD_NRR);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioChange(AudioPlayChangeEvent changeEvent) {
        if (changeEvent != null) {
            // Every row gets the audio payload on any playback change.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), ChannelNewsAdapter.PAYLOAD_AUDIO);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRefreshNewPropertiesEvent(RefreshNewPropertiesEvent event) {
        // Ignored when properties are not loaded for this site or the list is empty.
        if (isRequestNewsPropertiesList() && adapter instanceof ChannelNewsAdapter) {
            List<NewsItemBean> newsItemBeans = adapter.getData();
            if (newsItemBeans.isEmpty()) return;
            adapter.notifyItemRangeChanged(adapter.getHeaderCount(), adapter.getItemCount(), ChannelNewsAdapter.PAYLOAD_PROPERTIES);
        }
    }

    /**
     * One-shot flag: true until the first refresh starts the site info check in onRefresh.
     */
    private boolean isRequestSiteInfo = true;



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readCountChange(ReadCountEvent readCountEvent) {
        // Runs only when read counts are shown, and only ever raises the count: stored 5 with
        // visit count 8 gives 8, while stored 10 stays 10.
        if (adapter instanceof ChannelNewsAdapter && SiteConfig.isShowReadCount()) {
            NewsPropertiesBean newsPropertiesBean = ((ChannelNewsAdapter) adapter).getProperties(readCountEvent.getItemBean());
            if (newsPropertiesBean.getReadCount() < readCountEvent.getItemBean().getVisitCount()) {
                newsPropertiesBean.setReadCount(readCountEvent.getItemBean().getVisitCount());
                ((ChannelNewsAdapter) adapter).updateProperties(newsPropertiesBean);
            }
        }
    }

}
