/*
 * Shows one channel's news list and builds the request for it from a style card, a virtual channel
 * or a plain channel, then takes the presenter's results through the view callbacks.
 * handleNewsListResult can first ask for EPG programmes. applyNewsResult then moves pinned or
 * tagged items into topNews, hands the rest to the list and updates the empty state. A header view
 * is inflated on first need and holds a carousel plus two card lists, one above and one below it.
 * Lifecycle callbacks report page enter and leave, pause and resume the header, and show float ads
 * or a pop dialog from PopDataStore, while scroll listeners start fully visible advert videos and
 * nudge the float ad.
 */
package app.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.NewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.widget.EmptyLayout;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.FloatHZEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.ChannelHeaderTop9Data;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.news.R;
import com.dravator.carousel.OnItemClickListener;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import adapter.ChannelAdapter;
import app.adapter.ChannelCommentAdapter;
import adapter.ChannelNewsAdapter;
import adapter.ClickableAdapter;
import app.advert.NewsEventDispatcher;
import analytics.Analytics;
import app.config.ChannelHelper;
import app.config.PopDataStore;
import app.config.SiteConfig;
import app.config.SiteInfoHelper;
import app.config.TimeFormat;
import app.dialog.PopDialogFragment;
import app.config.ImageLoader;
import app.report.DataReporter;

import app.news.util.DividerDecorations;
import app.news.util.DragTouchHelper;
import app.news.util.NewsNavigator;
import app.news.util.NewsReadCounter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import recycler.BaseRecyclerAdapter;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * The route path lets ARouter create this fragment by path. The class serves as the presenter's
 * view and as the carousel's click listener for NewsItemBean pages.
 */
@Route(path = "/news/fragment/NewsFragment")
public class NewsFragment extends NewsListFragment implements NewsFragmentWrapper.View, OnItemClickListener<NewsItemBean> {
    /**
     * Restored in initBundle and read by nearly every request and callback; several methods return
     * early when it is null.
     */
    public ChannelBean channel;//栏目
    /**
     * When set, requestNewsList fetches this card's contents instead of the channel's news.
     */
    public StyleCardBean styleCard;
    //顶部新闻数据
    public List<NewsItemBean> topNews;
    //顶部轮播图数据
    public List<NewsItemBean> bannerList;
    //顶部轮播图组件
    public View bannerView;
    /**
     * Found inside bannerView by ensureBannerView and null until then, which is why the lifecycle
     * methods check it before resuming or pausing playback.
     */
    public CommonCarouselView<NewsItemBean> carousel;
    //轮播图下方的模块列表
    public List<ChannelBean> channelList;
    //弹窗广告
    public PopDialogFragment floatDialog;
    //悬浮广告view
    public View floatView;
    //悬浮view 动画暂停状态
    public boolean floatPaused;
    //悬浮动画
    public ObjectAnimator floatAnimator;
    /**
     * Created in initData with this fragment as its view and replaceable through setPresenter;
     * requestNewsList does nothing while it is null.
     */
    public NewsFragmentWrapper.Presenter presenter;
    //浮动广告数据
    public List<PopDataBean> popList = new ArrayList<>();
    /**
     * The item passed to the latest showFloatAd call; reportFloatAdvertExposure needs both it and
     * floatView before it reports.
     */
    public PopDataBean floatBean;
    //轮播图上方模块列表
    public RecyclerView onBannerList;
    /**
     * Holds header cards keyed by card style codes, which addHeaderData and removeHeaderData use
     * to add or drop a card.
     */
    public ChannelAdapter onBannerAdapter;
    //轮播图下方模块列表
    public RecyclerView belowBannerList;
    public ChannelAdapter belowBannerAdapter;

    /**
     * Stamped by reportPageEnter and sent as a string by reportPauseStats when the page is left.
     */
    public long resumeTimeMillis;

    //直播快报-直播节目单名字
    public HashMap<String,NewsLiveProgramResponse> liveProgramMap = new HashMap<>();

    /**
     * Reads the "channel" and "styleCardBean" keys from a saved bundle; with a null bundle both
     * fields keep whatever they already held.
     */
    @Override
    public void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        if (savedInstanceState != null) {
            channel = savedInstanceState.getParcelable("channel");
            styleCard = savedInstanceState.getParcelable("styleCardBean");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Until this runs, presenter is null and requestNewsList returns without asking for
        // anything.
        presenter = new NewsFragmentPresenter(context, this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Channels whose content type is 1 get no pull-to-refresh.
        if (channel != null && channel.getContentType() == 1) {
            refreshLayout.setEnableRefresh(false);
        }
        // Gives the channel to the list adapter only when it is the ChannelNewsAdapter type.
        if (adapter instanceof ChannelNewsAdapter) {
            ((ChannelNewsAdapter) adapter).setChannel(channel);
        }
        //process float ad
        if (popList != null && !popList.isEmpty() && isFirstChannel()) {
            // A site setting chooses between posting the ads on the EventBus for another component
            // and showing the first ad here.
            if (SiteInfoHelper.isFloatAdByEvent()) {
                EventBus.getDefault().post(new FloatHZEvent(popList));
            } else {
                showFloatView(popList);
            }
            // Nulling the list makes this block run at most once, because later passes fail the
            // null check.
            popList = null;
        }
        //process video play
        registerVideoScrollListener();
    }

    /**
     * 判断当前频道是否是首页的第一个频道
     */
    public boolean isFirstChannel() {
        // Returns false in this class, so the first-channel branches elsewhere are skipped:
        // initWidget's float ad block, the 106 and 107 styles in getChannelStyleType, and the
        // early exits in showPopDialog and loadFloatAds.
        return false;
    }

    /**
     * 是否是音频频道
     */
    @Override
    public boolean isAudioChannel() {
        // Type 4 is the same check onItemClick uses to open the audio list.
        return channel != null && channel.getChannelType() == 4;
    }

    /**
     * 请求过新闻列表的handler
     */
    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        //给列表数据赋值所属频道id，用于列表item视频播放管理
        bindChannelId(list);
        // Channel ids are set before the base class sees the items, so video playback management
        // can match each item to this channel.
        super.handleNewsList(list);
    }

    /**
     * 给列表数据赋值当前频道id
     */
    public final void bindChannelId(List<NewsItemBean> list) {
        // Does nothing for a null channel or for a null or empty list; otherwise it overwrites
        // every item's channel id, so a list passed twice ends with the same id.
        if (channel != null && list != null && !list.isEmpty()) {
            for (NewsItemBean item : list) {
                item.setChannelId(channel.getId());
            }
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The loading view goes up first. After that the page enter is reported, float ads are
        // placed and the pop dialog may show.
        showLoading();
        reportPageEnter();
        loadFloatAds();
        showPopDialog();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // Resets resumeTimeMillis, so the next leave report measures from this resume.
        reportPageEnter();

        if (carousel != null) {
            carousel.resumePlay();
        }
        if (onBannerAdapter!=null){
            // The payload lets bound header cards react to the resume through a partial bind
            // instead of a full rebind; the pause path sends PAYLOAD_PAUSE the same way.
            onBannerAdapter.notifyItemRangeChanged(0,onBannerAdapter.getItemCount(),ChannelNewsAdapter.PAYLOAD_RESUME);
        }
        if (belowBannerAdapter!=null){
            belowBannerAdapter.notifyItemRangeChanged(0,belowBannerAdapter.getItemCount(),ChannelNewsAdapter.PAYLOAD_RESUME);
        }

    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        // Sends the leave report before playback stops, using the stamp from the last page enter.
        reportPauseStats();
        if (carousel != null) {
            carousel.pausePlay();
        }
        if (onBannerAdapter!=null){
            onBannerAdapter.notifyItemRangeChanged(0,onBannerAdapter.getItemCount(),ChannelNewsAdapter.PAYLOAD_PAUSE);
        }
        if (belowBannerAdapter!=null){
            belowBannerAdapter.notifyItemRangeChanged(0,belowBannerAdapter.getItemCount(),ChannelNewsAdapter.PAYLOAD_PAUSE);
        }
    }

    @Override
    public void showLoading() {
        // In skeleton mode the nested scroll view and a custom loading type in the empty layout
        // replace the base loading view.
        if (SiteConfig.isSkeletonLoading()) {
            ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
            ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(EmptyLayout.TYPE_CUSTOM_LOADING);
        } else {
            super.showLoading();
        }
    }

    public boolean isListEmpty() {
        // True only when all five sources are empty: list data, banner items, child channels and
        // both header card lists. For example, one banner item is enough to make it false and hide
        // the empty view.
        return adapter.getData().isEmpty()
                && (bannerList == null || bannerList.isEmpty())
                && (channelList == null || channelList.isEmpty())
                && (onBannerAdapter == null || onBannerAdapter.getItemCount() == 0)
                && (belowBannerAdapter == null || belowBannerAdapter.getItemCount() == 0);
    }

    /**
     * 处理新闻列表结果
     */
    public void applyNewsResult(NewsContentResult newsContentResult) {
        // The end-of-data flag is set first. extractTopNews must run before handleNewsList because
        // it removes the top items from the result list, so they do not also appear in the main
        // list.
        noMoreData(newsContentResult.noMoreData());

        extractTopNews(newsContentResult);

        handleNewsList(newsContentResult.getList());
        updateEmptyState();
    }

    public void extractTopNews(NewsContentResult newsContentResult) {
        if (presenter instanceof NewsFragmentPresenter) {
            // When the presenter reports no sticky news, topNews and the header cards are left as
            // they were.
            if (((NewsFragmentPresenter) presenter).isNoStickyNews(newsContentResult)) {
                return;
            }
        }
        //将置顶/书记稿/市长稿文章取出作为顶部新闻
        if (topNews == null) {
            topNews = new ArrayList<>();
        } else {
            topNews.clear();
        }
        // The loop stops when topNews reaches this count or the list ends. With a count of 2 and
        // items [pinned, plain, pinned, tagged], both pinned items are taken and the plain and
        // tagged items stay in the list.
        int topNewsNum = SiteConfig.getTopNewsCount();
        Iterator<NewsItemBean> iterator = newsContentResult.getList().iterator();
        while (iterator.hasNext() && topNews.size() < topNewsNum) {
            NewsItemBean item = iterator.next();
            // Any isTop value of 1 or more qualifies; iterator.remove changes the result's own
            // list, which handleNewsList later receives.
            if (item.getIsTop() >= 1) {
                topNews.add(item);
                iterator.remove();
                continue;
            }
            //非推荐文章的书记稿、市长稿标签 加入顶部新闻
            if (!item.isRecommend() && !TextUtils.isEmpty(item.getTally())) {
                // Only non-recommended items whose tally contains one of these two labels are
                // moved; other tallies stay in the list.
                if (item.getTally().contains("书记稿")) {
                    topNews.add(item);
                    iterator.remove();
                } else if (item.getTally().contains("市长稿")) {
                    topNews.add(item);
                    iterator.remove();
                }
            }
        }
        // The header must exist before the cards are updated. If context is null, bannerView stays
        // null and updateHeaderCards returns at once.
        ensureBannerView();
        updateHeaderCards();
    }

    /**
     * 更新顶部卡片
     */
    public final void updateHeaderCards() {
        // Without the header there are no adapters to update.
        if (bannerView == null) {
            return;
        }
        // Removes every top-news card code from whichever adapter it may sit in, then hides each
        // list that has no items left.
        if (topNews.isEmpty()) {//没有数据 移除顶部新闻卡片
            onBannerAdapter.removeHeaderData(20006);
            onBannerAdapter.removeHeaderData(20007);
            belowBannerAdapter.removeHeaderData(20001);
            belowBannerAdapter.removeHeaderData(20002);
            onBannerAdapter.removeHeaderData(20009);
            onBannerAdapter.removeHeaderData(20010);
            belowBannerAdapter.removeHeaderData(20013);
            onBannerAdapter.removeHeaderData(20022);
            onBannerAdapter.removeHeaderData(20025);

            if (onBannerAdapter.getItemCount() == 0) {
                onBannerList.setVisibility(View.GONE);
            }
            if (belowBannerAdapter.getItemCount() == 0) {
                belowBannerList.setVisibility(View.GONE);
            }
            return;
        }

        //列表数据前置到全局，点击方法需要使用到
        bindChannelId(topNews);
        // Styles 2, 4 and 7 put the top-news card below the carousel and every other style puts it
        // above. For example, style 3 goes above with card 20007, and style 4 goes below with card
        // 20002.
        int topNewsStyle = SiteConfig.getTopNewsStyle();
        if (topNewsStyle != 2 && topNewsStyle != 4 && topNewsStyle != 7) {
            //轮播图上方显示顶部新闻
            onBannerList.setVisibility(View.VISIBLE);
            int cardStyle;
            // Maps the style to a card code: 3 to 20007, 5 to 20009, 8 to 20022, 6 to 20010 and
            // anything else to 20006. Style 9 builds its own card.
            switch (topNewsStyle) {
                case 3:
                    cardStyle = 20007;
                    break;
                case 5:
                case 8:
                    cardStyle = topNewsStyle == 5 ? 20009 : 20022;
                    //拉取新闻属性后更新卡片
                    if (isRequestNewsPropertiesList()) {
                        // Loads properties for the top items asynchronously and pushes them into
                        // the card when they arrive. The callback rechecks the adapter and returns
                        // null as its Unit.
                        NewsReadCounter.loadProperties(topNews, new Function1<NewsPropertiesResult, Unit>() {
                            @Override
                            public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                                if (onBannerAdapter != null) {
                                    onBannerAdapter.updateNewsProperties(newsPropertiesResult);
                                }
                                return null;
                            }
                        });
                    }
                    break;
                case 6:
                    cardStyle = 20010;
                    break;
                // Wraps topNews in a ChannelHeaderTop9Data card and returns, so the shared card
                // creation after the switch is skipped.
                case 9: {
                    ChannelHeaderTop9Data data = new ChannelHeaderTop9Data();
                    data.setNewsList(topNews);
                    ChannelHeaderData header = new ChannelHeaderData(20025, data);
                    onBannerAdapter.addHeaderData(header);
                    return;
                }
                default:
                    cardStyle = 20006;
                    break;
            }
            ChannelHeaderData data = new ChannelHeaderData(cardStyle, topNews);
            onBannerAdapter.addHeaderData(data);
        } else {
            //轮播图下方显示顶部新闻
            belowBannerList.setVisibility(View.VISIBLE);
            int cardStyle;
            // Below the carousel, 4 maps to 20002, 7 to 20013 and the remaining style 2 to 20001.
            if (topNewsStyle == 4) {
                cardStyle = 20002;
            } else if (topNewsStyle == 7) {
                cardStyle = 20013;
            } else {
                cardStyle = 20001;
            }
            ChannelHeaderData data = new ChannelHeaderData(cardStyle, topNews);
            belowBannerAdapter.addHeaderData(data);
        }
    }

    public void updateEmptyState() {
        // Shows the no-content view or hides the empty layout according to isListEmpty.
        if (isListEmpty()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the float ad's drag listener before the base class tears down the views.
        if (floatView != null) {
            floatView.setOnTouchListener(null);
        }
        super.onDestroyView();
    }

    public void ensureBannerView() {
        // Runs its body only once per fragment, and only with a context. A site setting picks
        // between the two banner layouts.
        if (bannerView == null && context != null) {
            bannerView = View.inflate(context, SiteInfoHelper.useQhdBannerLayout() ? R.layout.news_item_banner_qhd : R.layout.news_item_banner, null);
            bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            carousel = (CommonCarouselView) bannerView.findViewById(R.id.banner);
            onBannerList = bannerView.findViewById(R.id.rv_on_banner);
            belowBannerList = bannerView.findViewById(R.id.rv_below_banner);
            // 首页 卡片头部
            onBannerAdapter = new ChannelAdapter(this.context);
            onBannerAdapter.setChannel(getChannel());
            onBannerList.setAdapter(onBannerAdapter);

            belowBannerAdapter = new ChannelAdapter(this.context);
            belowBannerAdapter.setChannel(getChannel());
            belowBannerList.setAdapter(belowBannerAdapter);

            // The header is added to the main list adapter, which is why list positions elsewhere
            // are offset by getHeaderLayoutCount.
            adapter.addHeaderView(bannerView);
            onBannerList.addItemDecoration(new ItemDivider.ItemDividerBuilder(this.context).drawable(R.drawable.divider_header_list_card).build());
            belowBannerList.addItemDecoration(new ItemDivider.ItemDividerBuilder(this.context).drawable(R.drawable.divider_header_list_card).build());

            // For list style 2, dividers are drawn between the header container's children.
            if (AppThemeInstance.getInstance().getThemeConfig().getListStyle() == 2) {
                LinearLayout container = bannerView.findViewById(R.id.container);
                container.setDividerDrawable(ContextCompat.getDrawable(this.context, R.drawable.divider_header_list_card));
                container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }
            View bottomShadow = bannerView.findViewById(R.id.v_white_shadow);
            // The white bottom shadow appears in both the divider and the shadow banner styles.
            if (SiteInfoHelper.isBannerDividerStyle() || SiteInfoHelper.isBannerShadowStyle()) {
                bottomShadow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {
        // bannerList is replaced even when the new list is null or empty; in that case the
        // carousel is hidden instead of rebound.
        bannerList = newsContentResult.getList();
        ensureBannerView();
        if (carousel != null) {
            if (bannerList != null && !bannerList.isEmpty()) {
                bindChannelId(bannerList);
                carousel.setVisibility(View.VISIBLE);
                initBanner();
            } else {
                carousel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化banner导航视图
     */
    public void initBanner() {
        // The carousel gets the style from getChannelStyleType and the theme's banner style. Page
        // clicks come back through onItemClick(NewsItemBean, int).
        carousel.bindData(context, bannerList, getChannelStyleType(), AppThemeInstance.getInstance().getBannerStyle());
        carousel.setOnItemClickListener(this);
        if (AppThemeInstance.getInstance().isListenBannerPageChange()) {
            // When the theme asks for it, each newly selected page refreshes the carousel's
            // current page.
            carousel.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    carousel.refreshCurrentPage();
                }
            });
        }
    }

    public void showFloatAd(PopDataBean item) {
        floatBean = item;
        // The ad is inflated without a parent, and floatView is the inner cl_mid_news view that
        // gets dragged, shaken and hidden.
        View floatRootView = LayoutInflater.from(this.context).inflate(R.layout.layout_news_first, null);
        floatView = floatRootView.findViewById(R.id.cl_mid_news);
        //广告
        ImageView mImageView = floatRootView.findViewById(R.id.iv_news);
        // Loads the ad image with the same default drawable used as placeholder and error image.
        ImageLoader.loadImage(0, context, mImageView, item.getFloatUrl(), 3F, null, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //对齐父布局的底部
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        // The ad sits at the bottom end of the root layout, 100 dp above the bottom.
        layoutParams.bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(100F);

        // A view with the same id found under rootView is removed from rootView before the new ad
        // is added.
        View v = rootView.findViewById(R.id.cl_mid_news);
        if (v != null) {
            rootView.removeView(v);
        }
        rootView.addView(floatRootView, layoutParams);

        //close float view
        rootView.findViewById(R.id.iv_news_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing hides the ad and removes its touch listener, so it can no longer be
                // dragged or clicked.
                floatView.setVisibility(View.GONE);
                floatView.setOnTouchListener(null);
            }
        });
        // The drag helper moves the view and forwards plain taps to floatItemClick with the ad's
        // item.
        DragTouchHelper.enableDragWithClick(floatView, clickedView -> floatItemClick(item, clickedView));

        // The shake listener is added only when the site is not using the comment card style.
        if (shouldListenScroll()) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // shake it
                    if (!floatPaused && dy > 0 &&
                            floatView.getVisibility() == View.VISIBLE) {
                        // Slides the ad right by half its width. For example, a width of 120 px
                        // gives a translation from 0 to 60.
                        PropertyValuesHolder translationRight =
                                PropertyValuesHolder.ofFloat("translationX",
                                        0, (floatView.getRight() - floatView.getLeft()) / 2);

                        // Runs for 500 ms, reverses once and pauses on the repeat, so the ad stays
                        // half shifted until floatItemClick resumes it.
                        floatAnimator = ObjectAnimator.ofPropertyValuesHolder(floatView,
                                translationRight).setDuration(500);
                        // 动画重复模式
                        floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        // 动画重复次数
                        floatAnimator.setRepeatCount(1);
                        // 插值器，设置动画效果
                        floatAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        // 启动动画
                        floatAnimator.start();
                        // The listener is attached after start() but before the repeat, so its
                        // pause still happens on the first repeat.
                        floatAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                                super.onAnimationRepeat(animation);
                                animation.pause();
                            }
                        });
                        // This flag blocks further shakes until a click resumes the animation and
                        // clears it.
                        floatPaused = true;
                    }
                }
            });
        }
    }

    /**
     * 悬浮广告点击事件
     */
    public final void floatItemClick(PopDataBean item, View v) {
        // The first tap after a shake only slides the ad back and is used up; a tap when no shake
        // is paused opens the ad.
        if (floatPaused && floatAnimator != null) {
            floatAnimator.resume();
            floatPaused = false;
            return;
        }
        NewsNavigator.openPopAd(context, item);
    }

    /**
     * 打开新闻item
     */
    public void openNewsItem(View view, NewsItemBean newsItemBean) {
        AudioBean audioBean = new AudioBean();
        // Items of content type 5 or 15 set the audio source type to 2 before opening.
        if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
            audioBean.setFromType(2);
        }
        // The whole list is passed along with the clicked item, so the opened page can work with
        // its neighbours.
        NewsNavigator.openNews(view, context, adapter.getData(), newsItemBean, audioBean, getChannel());
    }

    public void showFloatView(List<PopDataBean> popList) {
        if (popList != null && !popList.isEmpty()) {
            // Only the first ad in the list is shown.
            showFloatAd(popList.get(0));
        }
    }

    public void showPopDialog() {
        ChannelBean channel = getChannel();
        // Skips the dialog when there is no channel, or when this is the first channel.
        if (channel == null || isFirstChannel()) {
            return;
        }
        PopDataBean item = PopDataStore.getInstance().getPopData(channel.getId());
        if (item != null && rootView != null) {
            // Once created, the dialog field is never cleared here, so each fragment instance
            // shows the dialog at most once.
            if (floatDialog == null) {
                floatDialog = PopDialogFragment.newInstance(item);
                floatDialog.show(getChildFragmentManager(), PopDialogFragment.class.getSimpleName());
            }
        }
    }

    public void loadFloatAds() {
        ChannelBean channel = getChannel();
        if (channel != null
                && !isFirstChannel()) {//当前频道不是首页的第一个频道（若设置）
            // The ads come from the store per channel id, and are placed only while rootView
            // exists.
            List<PopDataBean> floatDataList = PopDataStore.getInstance().getPopList(channel.getId());
            if (floatDataList != null && !floatDataList.isEmpty()) {
                if (rootView != null) {
                    if (SiteInfoHelper.isFloatAdByEvent()) {
                        EventBus.getDefault().post(new FloatHZEvent(floatDataList));
                    } else {
                        showFloatView(floatDataList);
                    }
                }
            }
        }
        //纯文字浮动广告曝光上报
        reportFloatAdvertExposure();
    }

    /**
     * 纯文字浮动广告曝光上报
     */
    public final void reportFloatAdvertExposure() {
        // Reports only when an ad has been shown and its item carries an advert bean.
        if (floatView != null && floatBean != null) {
            AdvertBean advertBean = floatBean.getAdvertBean();
            if (advertBean != null) {
                NewsEventDispatcher.getInstance().reportAdvertExposure(advertBean.getId(), advertBean.getAdvertUrl());
            }
        }
    }

    @Override
    public boolean isRequestNewsPropertiesList() {
        // Special channels also request properties, in addition to whatever the base class
        // decides.
        return super.isRequestNewsPropertiesList() || ChannelHelper.isSpecialChannel(channel);
    }

    /**
     * 请求下一级栏目
     */
    public void requestChildChannelList() {
        // Runs only on the first page of a channel flagged to show sub-channels, and only for
        // non-virtual channels. The result arrives in handleChannelListByCode.
        if (pageNum == 1 && channel.getIsShowSub() == 1) {//是否显示子栏目
            if (!channel.isVirtual()) {//查询普通栏目
                ChannelListParams params = new ChannelListParams();
                params.setCode(channel.getAlias());
                params.setJsonPath(channel.getChannelInfoJsonPath());
                params.setUseCache(true);
                params.setLongCode(channel.getLongCode());
                params.setSourceType(channel.getSourceType());
                params.setOtherChannel(channel.getOtherChannel());
                params.setOtherSite(channel.getOtherSite());
                presenter.requestChannelListByCode(params);
            }
        }
    }

    /**
     * Builds a comma-separated list of distinct channel ids from radio and TV programme items.
     */
    public final String collectRadioChannelIds(NewsContentResult newsContentResult) {
        //获取直播频道id
        StringBuilder channelIds = new StringBuilder();
        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            for (NewsItemBean bean : newsContentResult.getList()) {
                TelevisionRadioProgramBean tvRadioProgramBean = bean.getTvRadioProgramBean();
                if (tvRadioProgramBean == null || TextUtils.isEmpty(tvRadioProgramBean.getChannelId())) {
                    continue;
                }
                //是电视广播节目
                if (bean.isRadioAndTelevisionProgram()) {
                    // Wrapping both sides in commas makes the check match whole ids. For example,
                    // with ids 7, 12, 7 the builder holds "7,12," when the second 7 comes,
                    // ",7,12," contains ",7,", and the result is "7,12".
                    if (("," + channelIds).indexOf("," + tvRadioProgramBean.getChannelId() + ",") < 0) {
                        channelIds.append(tvRadioProgramBean.getChannelId());
                        channelIds.append(",");
                    }
                }
            }
        }
        if (channelIds.length() > 0) {
            //去掉最后字符","
            return channelIds.substring(0, channelIds.length() - 1);
        }
        // An empty string tells handleNewsListResult to apply the result directly.
        return "";
    }

    /**
     * 请求epg列表，播放直播新闻
     */
    public final void requestEpgPrograms(String channelIds, NewsContentResult newsContentResult) {
        /**
         * 混合epg
         */
        EPGParams2 params = new EPGParams2();
        params.setChannelIds(channelIds);
        // Asks for today's programmes. The presenter returns the merged result to
        // handleMergeEPGNewsListResult, which applies it.
        params.setDateTime(TimeFormat.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
        presenter.requestEPG(params, newsContentResult);
    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult newsContentResult) {
        applyNewsResult(newsContentResult);
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        // When the scan entry should show and sub-channels exist, the list is replaced by that
        // single entry.
        channelList = result.getList();
        boolean interactBarShow = AppThemeInstance.getInstance().isShowScanEntry(activity);
        if (channelList != null && !channelList.isEmpty() && interactBarShow) {
            //需显示扫码时 栏目只显示扫码
            ChannelBean scanEntry = new ChannelBean();
            scanEntry.setName(getString(R.string.client_scan));
            scanEntry.setThumb("ic_me_cancel_record");
            scanEntry.setAlias("self_define_scan");
            channelList.clear();
            channelList.add(scanEntry);
        }
        ensureBannerView();
        // The same card code is used to add the card here and to remove it in the empty branch.
        int cardStyle = getChannelHeaderType();
        if (channelList != null && !channelList.isEmpty()) {
            belowBannerList.setVisibility(View.VISIBLE);
            ChannelHeaderData headerData = new ChannelHeaderData(cardStyle, channelList);
            belowBannerAdapter.addHeaderData(headerData);
            if (SiteInfoHelper.isBannerDividerStyle()) {
                LinearLayout container = bannerView.findViewById(R.id.container);
                //检测有无轮播图或者顶部新闻 无则追加顶部间隔线
                if ((bannerList != null && bannerList.size() != 0) || onBannerAdapter.getItemCount() != 0) {
                    container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                } else {
                    container.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
                }
            }
        } else {
            // Removes the sub-channel card and hides the lower list if nothing else is left in it.
            belowBannerAdapter.removeHeaderData(cardStyle);
            if (belowBannerAdapter.getItemCount() == 0) {
                belowBannerList.setVisibility(View.GONE);
            }
        }
        //相应更新列表是否为空
        updateEmptyState();
    }

    /**
     * Four channel aliases get their own card codes; other channels use 20008 or 20003, depending
     * on the site's header style.
     */
    public int getChannelHeaderType() {
        if (channel != null) {
            String alias = channel.getAlias();

            if (TextUtils.equals(alias, "touzi")) {
                return 20014;
            } else if (TextUtils.equals(alias, "rencai")) {
                return 20015;
            } else if (TextUtils.equals(alias, "shequ")) {
                return 20016;
            } else if (TextUtils.equals(alias, "zmhddh")) {
                return 20021;
            }
        }
        return SiteConfig.getChannelHeaderStyle() == 1
                ? 20008
                : 20003;
    }


    /**
     * Sub-channels are requested first. When the result has no radio or TV channel ids it is
     * applied at once; otherwise it waits for the EPG merge.
     */
    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        //获取子栏目
        requestChildChannelList();
        //拉取 epg 交错数据
        String channelIds = collectRadioChannelIds(newsContentResult);
        if (TextUtils.isEmpty(channelIds)) {
            applyNewsResult(newsContentResult);
        } else {
            requestEpgPrograms(channelIds, newsContentResult);
        }
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        // Cancelling and adding a follow both end in the same handler.
        handleFollowSubscribe();
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        handleFollowSubscribe();
    }

    @Override
    public void handleError(boolean refresh, String apiKey, int code, String message) {

    }

    public ChannelBean getChannel() {
        return channel;
    }

    /**
     * Opens the tapped item according to the channel type: type 4 opens the audio list, and
     * non-virtual type 2 opens the vertical or immersive video list if either is configured, or
     * nothing if neither is. Every other case opens the single news item.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter<?, ?> baseAdapter, View view, int position) {
        ChannelBean channel = getChannel();
        if (channel == null) {
            return;
        }
        ArrayList list = (ArrayList) baseAdapter.getData();
        Object item = baseAdapter.getItemOrNull(position);
        if (item instanceof NewsItemBean) {
            if (channel.getChannelType() == 4) {
                NewsNavigator.openAudioList(list, position, false, getChannel());
            } else if (channel.getChannelType() == 2 && !channel.isVirtual()) {
                if (SiteConfig.isVerticalVideoChannel()) {
                    NewsNavigator.openVerticalVideoList(list, position, pageNum, getChannel());
                } else if (SiteConfig.isImmersiveVideoChannel() || AppThemeInstance.getInstance().isImmersiveVideoTheme()) {
                    NewsNavigator.openImmersiveList(list, position, channel.getId(), channel.getName(), false, pageSize, pageNum, 0);
                }
            } else {
                openNewsItem(view, (NewsItemBean) item);
            }
        }
        if (!(baseAdapter instanceof ClickableAdapter)) {
            // The adapter position adds the header count, and the data position is sent as the
            // payload; ClickableAdapter instances are left alone.
            baseAdapter.notifyItemChanged(baseAdapter.getHeaderLayoutCount() + position, Integer.valueOf(position));
        }
    }

    @Override
    public void onItemClick(NewsItemBean data, int position) {
        // Carousel taps open the banner item and send a click event with its id, title, channel
        // and URL.
        NewsNavigator.openBannerNews(context, data);
        Analytics.getInstance().trackNewsClick(
                data.getId(),
                data.getTitle(),
                data.getChannelId(),
                data.getChannelName(),
                data.getUrl());
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Special channels use the comment divider. Site settings can turn dividers off, and in
        // the card background style the "zt" alias gets none.
        if (ChannelHelper.isSpecialChannel(channel)) {
            return DividerDecorations.createCommentDivider(context);
        } else if (SiteInfoHelper.isNoListDivider() || SiteInfoHelper.isNoChannelDivider()) {
            return null;
        } else if (SiteInfoHelper.isCardBackgroundStyle()) {//别名为 zt 的栏目不显示分割线
            if (channel != null) {
                if (TextUtils.equals(channel.getAlias(), "zt")) {
                    return null;
                }
            }
        }
        return super.getDividerItemDecoration();
    }

    @Override
    public BaseRecyclerAdapter getRecyclerAdapter() {
        // Special channels use the comment adapter, which gotoCommentARouter checks for.
        if (ChannelHelper.isSpecialChannel(channel)) {
            return new ChannelCommentAdapter(context);
        }
        return super.getRecyclerAdapter();
    }

    @Override
    public String getVideoPlayerTag() {
        // The tag ties video players to this channel, with an empty string when the channel is
        // missing.
        return channel != null ? channel.getId() : "";
    }

    @Override
    public void gotoCommentARouter(NewsItemBean newsItemBean) {
        if (adapter instanceof ChannelCommentAdapter && SiteInfoHelper.isCommentCardStyle()) {
            ChannelBean channel = getChannel();
            if (channel == null) {
                return;
            }
            // Sign type 2 is set only for the navigation call and then reset to 0, so the item
            // keeps its usual state afterwards.
            newsItemBean.setSignType(2);
            int position = adapter.getItemPosition(newsItemBean);
            NewsNavigator.openImmersiveList(
                    (ArrayList) adapter.getData(),
                    position,
                    channel.getId(),
                    channel.getName(),
                    false,
                    pageSize,
                    pageNum, 0);
            newsItemBean.setSignType(0);
        } else {
            super.gotoCommentARouter(newsItemBean);
        }
    }

    @Override
    public void handleStyleCardContents(NewsContentResult newsContentResult) {
        applyNewsResult(newsContentResult);
    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse response) {
        if (response == null) {
            return;
        }
        // Only the JSON path of the current channel is updated.
        channel.setJsonPath(response.getJsonPath());
    }

    @Override
    public void requestNewsList() {
        if (presenter == null) {
            return;
        }
        ChannelBean channel = getChannel();
        if (channel == null) {
            return;
        }
        // A style card takes priority over a virtual channel, which takes priority over a plain
        // channel.
        if (styleCard != null) {
            StyleCardContentsParams params = new StyleCardContentsParams();
            params.setChannelId(styleCard.getChannelId());
            params.setStyleCardId(styleCard.getId());
            params.setStyleCardType(styleCard.getCardType());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestStyleCardContents(params);
        } else if (channel.isVirtual()) {
            GetChannelAllContentsParams params = new GetChannelAllContentsParams();
            params.setChannelCode(channel.getAlias());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            // A site setting chooses the Rx request, which takes the channel and paging values
            // instead of the params object.
            if (SiteInfoHelper.useRxChannelContents()) {//rx 方式请求
                presenter.requestChannelAllContentsRx(channel, pageNum, pageSize);
            } else {
                presenter.requestChannelAllContents(channel, params);
            }

        } else {
            presenter.requestNewsData(channel, pageNum);
        }
    }

    public int getChannelStyleType() {
        // Styles 106 and 107 apply only to the first channel; all others use the theme's style
        // type.
        if (isFirstChannel()) {
            if (SiteInfoHelper.isCardBackgroundStyle()) {
                return 106;
            } else if (SiteInfoHelper.isFirstChannelAltStyle()) {
                return 107;
            }
        }
        return AppThemeInstance.getInstance().getStyleType();
    }

    @Override
    public void setBgColor() {
        super.setBgColor();
        // In the card background style, the "zt" channel gets the card background colour on its
        // root view.
        if (SiteInfoHelper.isCardBackgroundStyle()) {
            ChannelBean channel = getChannel();
            if (channel != null) {
                if (TextUtils.equals(channel.getAlias(), "zt")) {
                    rootView.setBackgroundResource(com.dravator.basic.core.R.color.color_card_bg);
                }
            }
        }
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        List<NewsLiveProgramResponse> list = response.getList();
        if (list!=null && !list.isEmpty()){
            // A refresh clears the cached programmes first. Otherwise new entries are added,
            // overwriting any entry with the same channel id.
            if (isRefresh){//刷新 清理缓存
                liveProgramMap.clear();
            }
            for (NewsLiveProgramResponse r:list){
                liveProgramMap.put(r.getChannelId(),r);
            }
            // Views are refreshed only when the response carried at least one programme.
            refreshLiveProgramViews();
        }
    }

    public void refreshLiveProgramViews() {
        //直播快报直播节目名称
        fillLiveProgramNames(adapter.getData());
        // Both header lists are set only by ensureBannerView, so this call expects the header to
        // exist.
        onBannerList.getAdapter().notifyDataSetChanged();
        belowBannerList.getAdapter().notifyDataSetChanged();
        if (adapter instanceof ChannelNewsAdapter){
            //直播快报
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(),ChannelNewsAdapter.PAYLOAD_LIVE_PROGRAM_TYPE);
        }
    }

    /**
     * 填充直播快报节目列表名字
     */
    public void fillLiveProgramNames(List<NewsItemBean> list) {
        if (list!=null){
            for (NewsItemBean item:list){
                //直播快报直播节目name
                if (item.getContentType() == 22
                        || item.getContentType() == 23) {
                    if (item.getRadioTelevisionBean() != null){
                        //缓存中获取
                        NewsLiveProgramResponse liveProgramResponse = liveProgramMap.get(item.getId());
                        if (liveProgramResponse != null){
                            //填充节目单名字到回复bean子类
                            item.getRadioTelevisionBean().setLiveProgramName(liveProgramResponse.getLiveProgramName());
                        }
                    }
                }

            }
        }
    }

    public void reportPageEnter() {

        ChannelBean channel = getChannel();
        // The time is stamped even when there is no channel, though the reports go out only with
        // one.
        resumeTimeMillis = System.currentTimeMillis();
        if (channel != null) {
            DataReporter.getInstance().reportPageEnter(40003, 0, channel.getId());
            Analytics.getInstance().trackPage(true, channel.getName());
        }
    }

    /**
     * 离开当前页面时上报
     */
    private void reportPauseStats() {
        ChannelBean channel = getChannel();
        if (channel != null) {
            // Uses the same page code as the enter report, with the resume time sent as a string.
            DataReporter.getInstance().reportPageLeave(40003, 1003, channel.getId(), String.valueOf(resumeTimeMillis));
            Analytics.getInstance().trackPage(false, channel.getName());
        }
    }

    public boolean shouldListenScroll() {
        // The float ad shake listener is skipped in the comment card style.
        return !SiteInfoHelper.isCommentCardStyle();
    }

    @Override
    public void updateStyleCardData(String id) {
        List list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            NewsItemBean item = (NewsItemBean) list.get(i);
            // Only the first item with a matching id is refreshed. Its adapter position is offset
            // by the header count, so data index 2 with one header becomes position 3.
            if (TextUtils.equals(item.getId(), id)) {
                int position = i + adapter.getHeaderLayoutCount();
                StyleCardBean bean = item.getStyleCardBean();
                // Card type 12 gets a partial bind with the style card payload; other types get a
                // full rebind.
                if (bean == null || bean.getCardType() != 12) {
                    adapter.notifyItemChanged(position);
                } else {
                    adapter.notifyItemChanged(position, ChannelNewsAdapter.PAYLOAD_STYLE_CARD);
                }
                break;
            }
        }
    }

    public final boolean isPlayerFullyVisible(XYVideoPlayer videoPlayer) {
        Rect localVisibleRect = new Rect();
        Rect globalVisibleRect = new Rect();
        videoPlayer.getLocalVisibleRect(localVisibleRect);
        videoPlayer.getGlobalVisibleRect(globalVisibleRect);

        int height = videoPlayer.getHeight();
        // Counts as fully visible only when the visible part starts at the player's top edge and
        // reaches its full height.
        return localVisibleRect.top == 0 && localVisibleRect.bottom == height;
    }

    /**
     * 滚动视频广告就播放
     */
    public final void registerVideoScrollListener() {
        // When scrolling stops, walks the visible positions and starts the first advert video that
        // is fully on screen.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Per-listener flag that limits the onScrolled path to a single auto-play attempt.
            public boolean autoPlayTriggered = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    // The cast assumes the list uses a LinearLayoutManager.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int startPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int endPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int listSize = adapter.getData().size();

                    for (int i = startPosition; i <= endPosition; i++) {
                        // Converts an adapter position to a data index by subtracting the headers.
                        // With one header, position 3 is index 2, and the header itself gives a
                        // negative index, which is skipped.
                        int positionLogic = i - adapter.getHeaderLayoutCount();
                        if (positionLogic >= 0 && positionLogic < listSize) {
                            View itemView = layoutManager.findViewByPosition(i);
                            if (itemView != null) {
                                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
                                if (viewHolder != null) {
                                    View view = viewHolder.itemView;
                                    Object item = adapter.getItemOrNull(positionLogic);
                                    if (item instanceof NewsItemBean) {
                                        // Only items of content type 40000 whose view contains the
                                        // video player are checked.
                                        if (((NewsItemBean) item).getContentType() == 40000 && view.findViewById(R.id.video_view) != null) {
                                            AdvertVideoPlayer videoPlayer = view.findViewById(R.id.video_view);
                                            //检查当前该视频是否全部显示在屏幕内
                                            if (isPlayerFullyVisible(videoPlayer)) {
                                                if (!videoPlayer.isInPlayingState()) {
                                                    videoPlayer.startPlayLogic();
                                                }
                                                // Returns after the first fully visible player, even
                                                // if it was already playing, so at most one video is
                                                // started per idle.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also calls onScrolled after a layout pass that changes the visible
                // range, so this can start a visible advert before any user scroll. It runs only
                // once.
                if (!autoPlayTriggered) {
                    playVisibleAdvertVideo();
                    autoPlayTriggered = true;
                }
            }
        });
    }

    /**
     * 播放当前屏幕内完整可见的视频广告
     */
    public final void playVisibleAdvertVideo() {
        // Walks the visible positions the same way as the idle handler and starts the first advert
        // video found fully visible.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int startPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int endPosition = linearLayoutManager.findLastVisibleItemPosition();
            int listSize = adapter.getData().size();

            for (int i = startPosition; i <= endPosition; i++) {
                int positionLogic = i - adapter.getHeaderLayoutCount();
                if (positionLogic >= 0 && positionLogic < listSize) {
                    View itemView = layoutManager.findViewByPosition(i);
                    if (itemView != null) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
                        if (viewHolder != null) {
                            View view = viewHolder.itemView;
                            Object item = adapter.getItemOrNull(positionLogic);
                            if (item instanceof NewsItemBean
                                    && ((NewsItemBean) item).getContentType() == 40000
                                    && view.findViewById(R.id.video_view) != null) {
                                AdvertVideoPlayer videoPlayer = view.findViewById(R.id.video_view);
                                Rect localVisibleRect = new Rect();
                                Rect globalVisibleRect = new Rect();
                                videoPlayer.getLocalVisibleRect(localVisibleRect);
                                videoPlayer.getGlobalVisibleRect(globalVisibleRect);
                                int height = videoPlayer.getHeight();
                                //整体可见且位于屏幕内
                                if (localVisibleRect.bottom - localVisibleRect.top == height && globalVisibleRect.bottom > 0) {
                                    if (!videoPlayer.isInPlayingState()) {
                                        videoPlayer.startPlayLogic();
                                    }
                                    // Stops after the first qualifying player, whether it was
                                    // started here or was already playing.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
