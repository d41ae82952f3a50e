/*
 * Shows news for one area sub-channel of a local news channel and lets the user switch areas by
 * header, location screen or device location. On lazy resume a refresh requests the child channel
 * list, and handleChannelListByCode picks the current channel, either a default or the one already
 * selected, and loads its news through the inherited presenter. When the site has service
 * channels, a separate request fetches service items and shows them as a banner header row. A
 * delayed permission check leads to a location fix whose address code is matched to a channel and
 * broadcast as a ChangeChannel event, which onChangeChannel turns into a reload. The fields
 * currentChannel, channelList, addressCode, locationDone and pageNum are shared by all of these
 * paths.
 */
package app.news;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import api.NewsApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.header.AreaHeader;
import com.dravator.basic.news.widget.header.EerduosiHeader;
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider.ItemDividerBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.config.LifecycleTransformer;
import app.config.NewsParser;
import app.config.SiteInfoHelper;

import eh.LocationManager;

import app.news.util.LocationCache;

import java.util.Iterator;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qg.Logger;

import ui.ChannelStore;

import adapter.ChannelAdapter;
import adapter.ChannelNewsAdapter;

@Route(path = "/news/fragment/LocalFragment")
public class LocalFragment extends NewsFragment {

    /**
     * The selected area sub-channel, not the parent `channel`. It stays null until the first
     * channel list arrives, and handleChannelListByCode uses that null to choose between default
     * selection and resyncing.
     */
    public ChannelBean currentChannel;
    /**
     * Address code from the last location fix, compared with the alias suffix that getAddressCode
     * extracts.
     */
    public String addressCode;
    public View headerView;

    /**
     * Used with defaultName in findDefaultChannel, selectChannelByCode and syncSelectedChannel
     * when useDefaultDistrict is on; a channel matches on either its alias suffix or its name.
     */
    public final String defaultCode = "520114";
    public final String defaultName = "观山湖区";
    public EerduosiHeader header;
    /**
     * Set once the user picks an area in the header; from then on selectChannelByCode ignores
     * location results, so a late fix cannot override a manual choice.
     */
    public boolean locationDone = false;

    /**
     * Every channel switch and every list reload goes through here, so paging is reset to page 1
     * before the request.
     */
    private void loadChannelNews(ChannelBean channel) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        // Must be assigned before loadServiceChannelNews, which builds its URL from this channel's
        // alias; pageNum is already 1, so that call is never skipped from here.
        currentChannel = channel;
        if (SiteInfoHelper.hasServiceChannel()) {
            loadServiceChannelNews();
        }
        if (adapter instanceof ChannelNewsAdapter) {
            ((ChannelNewsAdapter) adapter).setChannel(currentChannel);
        }
        // The first flag is false only when the parent channel's alias is "local_eerduosi".
        presenter.requestNewsData(!StringUtils.equals("local_eerduosi", this.channel.getAlias()), true, false, true,
                currentChannel, pageNum);
    }

    /**
     * Returns the last "_"-separated segment of the alias, e.g. "local_520114" gives "520114". An
     * alias without "_" is returned whole, an empty alias gives "", and any exception (such as a
     * null channel) is logged and also gives "".
     */
    private String getAddressCode(ChannelBean channelBean) {
        try {
            String alias = channelBean.getAlias();
            if (!StringUtils.isEmpty(alias)) {
                String[] split = alias.split("_");
                return split[split.length - 1];
            }
        } catch (Exception e) {
            Logger.log("getAddressCodeByChannel", Log.getStackTraceString(e));
        }
        return "";
    }

    /**
     * The first channel matching the default code or name wins; otherwise, or when
     * useDefaultDistrict is off, index 0 is used. Returns null only for a null or empty list.
     */
    private ChannelBean findDefaultChannel() {
        int index = 0;
        if (SiteInfoHelper.useDefaultDistrict()) {
            if (channelList != null && channelList.size() > 0) {
                for (ChannelBean channelBean : channelList) {
                    String addressCode = getAddressCode(channelBean);
                    String channelName = channelBean.getName();
                    if (TextUtils.equals(defaultCode, addressCode) || TextUtils.equals(defaultName, channelName)) {
                        index = channelList.indexOf(channelBean);
                        break;
                    }
                }
            }
        }
        if (channelList != null && channelList.size() > 0) {
            return channelList.get(index);
        }
        return null;
    }

    /**
     * Adds the service items as header data under key 20004 on the banner adapter chosen by site
     * config, or removes that key when there are no items so a stale row disappears.
     */
    private void showServiceNews(NewsContentResult newsContentResult) {
        ensureBannerView();
        boolean showScan = AppThemeInstance.getInstance().isShowScanEntry(activity);
        List<NewsItemBean> newsItemBeans = newsContentResult.getList();
        // When the scan entry is enabled, the fetched list is cleared in place and replaced by one
        // locally built scan-entry item, so only that item is shown.
        if (newsItemBeans != null && !newsItemBeans.isEmpty() && showScan) {
            NewsItemBean newsItemBean = new NewsItemBean();
            ServiceBean serviceBean = new ServiceBean();
            serviceBean.setServicename(getString(R.string.client_scan));
            serviceBean.setIcon("ic_me_cancel_record");
            serviceBean.setUrl("innerModule:7");
            serviceBean.setType(1);
            newsItemBean.setContentType(21);
            newsItemBean.setServiceBean(serviceBean);
            newsItemBeans.clear();
            newsItemBeans.add(newsItemBean);
        }

        ChannelAdapter channelAdapter = SiteInfoHelper.showServiceOnBanner() ? onBannerAdapter : belowBannerAdapter;
        if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
            ChannelHeaderData data = new ChannelHeaderData(20004, newsItemBeans);
            channelAdapter.addHeaderData(data);
            // Visibility is only ever switched on here, never back to hidden.
            if (onBannerAdapter.getItemCount() > 0) {
                onBannerList.setVisibility(View.VISIBLE);
            }
            if (belowBannerAdapter.getItemCount() > 0) {
                belowBannerList.setVisibility(View.VISIBLE);
            }
        } else {
            channelAdapter.removeHeaderData(20004);
        }
        updateEmptyState();
    }

    /**
     * Posting through recyclerView runs the check on the main thread 200 ms later; any exception
     * from posting is logged and the check is skipped.
     */
    private void requestLocationPermissionDelayed() {
        try {
            recyclerView.postDelayed(() -> checkLocationPermission(), 200);
        } catch (Exception e) {
            Logger.log("reqLocationPermission", Log.getStackTraceString(e));
        }
    }

    /**
     * Only the first page triggers this request. Parsing and filtering run on the io scheduler,
     * results arrive on the main thread, and the subscription is bound to the fragment lifecycle.
     */
    private void loadServiceChannelNews() {
        if (pageNum > 1) {
            return;
        }
        // The path segment is the current channel alias with "_service" appended.
        String url = String.format("http://channel.example:10180/json/channel/%s/list.json", currentChannel.getAlias() + "_service");
        RetrofitManager.getInstance().create(NewsApi.class)
                .getNewsList(url).subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                        NewsContentResult result = NewsParser.parseNewsContent(responseBody);
                        List<NewsItemBean> list = result.getList();
                        if (list != null && !list.isEmpty()) {
                            Iterator<NewsItemBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                NewsItemBean bean = iterator.next();
                                // Keeps only items of content type 21, removing the rest through
                                // the iterator so the list can be changed while it is walked.
                                if (bean.getContentType() != 21) {
                                    iterator.remove();
                                }
                            }
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        showServiceNews(newsContentResult);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * True only for the two named aliases; initWidget uses it to pick the area header over the
     * select header.
     */
    public boolean isLocalChannel() {
        if (channel == null) {
            return false;
        }
        return StringUtils.equals("local_eerduosi", channel.getAlias()) || StringUtils.equals("local_wulanchabu", channel.getAlias());
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new ItemDividerBuilder(context)
                .showLastDivider()
                .drawableProvider((position, parent) -> getDividerDrawable(position, parent))
                .build();
    }

    /**
     * Position 0 gets the transparent divider and every other position gets the normal one.
     */
    public final Drawable getDividerDrawable(int position, RecyclerView parent) {
        if (position == 0) {
            return ContextCompat.getDrawable(context, R.drawable.divider_news_list_tran);
        }
        return ContextCompat.getDrawable(context, R.drawable.divider_news_list);
    }

    @Override
    public ChannelBean getChannel() {
        // Reports the area sub-channel, so inherited code works on the selected area rather than
        // the parent channel.
        return currentChannel;
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        // The list type is set before any data is loaded.
        if (adapter instanceof ChannelNewsAdapter) {
            ((ChannelNewsAdapter) adapter).setListType(108);
        }
    }

    /** Area changes reach onChangeChannel through EventBus. */
    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * LocationManager calls back with coordinates and address; only a non-null address is used,
     * and the callback returns null as its Unit result.
     */
    private void requestLocation() {
        Function3<Double, Double, AddressInfo, Unit> onLocated = new Function3<Double, Double, AddressInfo, Unit>() {
            @Override
            public Unit invoke(Double latitude, Double longitude, AddressInfo addressInfo) {
                if (addressInfo != null) {
                    Logger.log("LocalFragment", "addressInfo:" + addressInfo);
                    addressCode = addressInfo.getAddressCode();
                    // If the channel list has not arrived yet, this returns without effect, but
                    // the code stays in addressCode.
                    selectChannelByCode();
                    LocationCache.saveAddressInfo(addressInfo);
                }
                return null;
            }
        };
        LocationManager.INSTANCE.requestLocation(activity, onLocated);
    }

    /**
     * Does nothing until a channel list is loaded and an area is selected; the current sub-channel
     * and the parent channel are both passed to the selection screen.
     */
    public final void onSelectLocationClick(View view) {
        if (channelList == null || channelList.size() == 0 || currentChannel == null) {
            return;
        }

        ARouter.getInstance().build("/main/selectLocationActivity")
                .withParcelable("current_channel", currentChannel)
                .withParcelable("channel", channel)
                .navigation();
    }

    @Override
    public void onLazyLoadResume() {
        // The refresh requests the channel list first, and the permission check is scheduled after
        // it so location matching usually finds a list.
        showLoading();
        onRefresh(refreshLayout);
        requestLocationPermissionDelayed();
    }

    /**
     * A refresh re-requests the channel list instead of news; the news load follows in
     * handleChannelListByCode.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        requestChildChannelList();
    }

    /**
     * Both fine and coarse location must already be granted to locate directly. Otherwise the
     * explanation dialog stays open while RxPermissions asks.
     */
    public final void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            PermissionApplyInformDialog dialog = new PermissionApplyInformDialog(context, "应用权限使用说明",
                    "应用获取您的位置权限用于获取定位信息");
            dialog.show();
            // requestEach emits one result per permission, so onPermissionResult can run twice and
            // call requestLocation for each granted one.
            new RxPermissions(activity).requestEach(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(permission -> onPermissionResult(dialog, permission));
        }
    }

    public final void onPermissionResult(PermissionApplyInformDialog dialog, Permission permission) throws Exception {
        if (permission.granted) {
            requestLocation();
        }
        // The dialog is dismissed whether or not the permission was granted.
        dialog.dismiss();
    }

    /**
     * The header view is inflated once and reused; it is added at position 0 only when it is not
     * already a child of the header layout, so repeated calls do not duplicate it.
     */
    public final void addSelectHeader() {
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.layout_header_local, null);
            View tv_select = headerView.findViewById(R.id.tv_select);
            tv_select.setOnClickListener(v -> onSelectLocationClick(v));
        }
        if (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().indexOfChild(headerView) < 0) {
            adapter.addHeaderView(headerView, 0);
        }
    }

    /**
     * Built once. Picking an area marks location as done, stores the channel through ChannelStore
     * and broadcasts the change, and the adapter is told an area header is present.
     */
    public final void addEerduosiHeader() {
        if (header == null) {
            header = new EerduosiHeader(requireActivity(), null);
            header.setListener(new AreaHeader.OnAreaSelectListener() {
                @Override
                public void onAreaSelected(ChannelBean channelBean) {
                    locationDone = true;
                    new ChannelStore(requireContext()).saveLocalChannel(channelBean);
                    notifyChannelChanged(channelBean);
                }
            });
        }
        if (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().indexOfChild(header) < 0) {
            adapter.addHeaderView(header, 0);
            if (adapter instanceof ChannelNewsAdapter) {
                ((ChannelNewsAdapter) adapter).setHasAreaHeader(true);
            }
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Keeps the area or select header visible when the list shows its empty state.
        adapter.setHeaderWithEmptyEnable(true);
        if (isLocalChannel()) {
            addEerduosiHeader();
        } else {
            addSelectHeader();
        }
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        // The header always receives the new list, even an empty one; with an empty or null list
        // no news is loaded.
        channelList = result.getList();
        if (header != null) {
            header.setAreaData(channelList);
        }
        if (channelList != null && channelList.size() > 0) {
            if (currentChannel == null) {
                // findDefaultChannel cannot return null here because the list is non-empty, and
                // loadChannelNews sets currentChannel before the header reads it.
                loadChannelNews(findDefaultChannel());
                if (header != null) {
                    header.setCurrentAreaData(currentChannel);
                }
            } else {
                // The refreshed list holds new objects, so the selection is re-matched before
                // reloading.
                syncSelectedChannel();
                loadChannelNews(currentChannel);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeChannel(ChangeChannel event) {
        if (event == null) {
            return;
        }
        ChannelBean bean = event.getChannelBean();
        if (bean == null) {
            return;
        }
        loadChannelNews(bean);
    }

    @Override
    public void handleNewsListResult(NewsContentResult data) {
        // Load-more is re-enabled for each result and switched off again only when the adapter
        // ends up with no items, which also shows the empty state.
        refreshLayout.setEnableLoadMore(true);
        applyNewsResult(data);
        if (adapter.getData().size() == 0) {
            refreshLayout.setEnableLoadMore(false);
            showEmptyRecyclerNoData(null);
        }
    }

    public final void notifyChannelChanged(ChannelBean channelBean) {
        // This fragment is itself subscribed, so the post triggers a reload through
        // onChangeChannel; the header highlight is updated alongside.
        EventBus.getDefault().post(new ChangeChannel(channelBean));
        if (header != null) {
            header.setCurrentAreaData(channelBean);
        }
    }

    /**
     * Runs only before a manual area choice, with a known address code and a loaded list. An exact
     * alias-suffix match is notified through notifyChannelChanged; otherwise the default district
     * is posted directly, and with no match nothing changes.
     */
    public final void selectChannelByCode() {
        if (locationDone) {
            return;
        }
        if (StringUtils.isEmpty(addressCode)) {
            return;
        }
        if (channelList == null || channelList.isEmpty()) {
            return;
        }
        for (ChannelBean bean : channelList) {
            String channelCode = getAddressCode(bean);
            if (StringUtils.equals(addressCode, channelCode)) {
                notifyChannelChanged(bean);
                return;
            }
        }
        if (SiteInfoHelper.useDefaultDistrict()) {
            for (ChannelBean channelBean : channelList) {
                String addressCode = getAddressCode(channelBean);
                String channelName = channelBean.getName();
                if (TextUtils.equals(defaultCode, addressCode) || TextUtils.equals(defaultName, channelName)) {
                    EventBus.getDefault().post(new ChangeChannel(channelBean));
                    return;
                }
            }
        }
    }

    /**
     * 列表重建后恢复当前频道选中状态
     */
    public final void syncSelectedChannel() {
        // Channels are matched by alias because a rebuilt list contains new objects. Without a
        // match it falls back to the default district, or to index 0, as findDefaultChannel does.
        if (currentChannel == null || channelList == null || channelList.isEmpty()) {
            return;
        }
        ChannelBean matched = null;
        for (ChannelBean bean : channelList) {
            if (StringUtils.equals(bean.getAlias(), currentChannel.getAlias())) {
                matched = bean;
                break;
            }
        }
        if (matched == null) {
            int index = 0;
            if (SiteInfoHelper.useDefaultDistrict()) {
                for (ChannelBean channelBean : channelList) {
                    String addressCode = getAddressCode(channelBean);
                    String channelName = channelBean.getName();
                    if (TextUtils.equals(defaultCode, addressCode) || TextUtils.equals(defaultName, channelName)) {
                        index = channelList.indexOf(channelBean);
                        break;
                    }
                }
            }
            matched = channelList.get(index);
        }
        currentChannel = matched;
        // The selected flag is set on the object from the new list so that list shows the
        // selection.
        currentChannel.setSelected(true);
        if (header != null) {
            header.setCurrentAreaData(currentChannel);
        }
    }

    @Override
    public void requestChildChannelList() {
        // The request is built from the parent channel with caching allowed; its result comes back
        // through handleChannelListByCode.
        ChannelListParams params = new ChannelListParams();
        params.setCode(channel.getAlias());
        params.setJsonPath(channel.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(channel.getLongCode());
        presenter.requestChannelListByCode(params);
    }
}
