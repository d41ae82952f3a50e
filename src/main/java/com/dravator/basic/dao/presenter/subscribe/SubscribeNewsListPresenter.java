/*
 * Each call goes through one helper that subscribes on io, delivers on the main thread and keeps
 * the subscription in a CompositeDisposable. Failures always report isRefresh as false, tagged
 * with the call's name, whatever page was asked. requestMediaNewsByCode and
 * requestAttentionNewsList reuse the hot and follow endpoints with a hand-built category page map.
 * Both send their answers to handleNewsList rather than to the hot or follow handlers, so the view
 * can keep category pages apart from the main lists. start loads nothing.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;

import java.util.HashMap;
import java.util.Map;

import api.NewsApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/** Asks NewsApi for the subscribe list's pages and accounts and hands the answers to the view on the main thread. */
public class SubscribeNewsListPresenter implements SubscribeNewsListWrapper.Presenter {

    private final SubscribeNewsListWrapper.View view;
    private final NewsApi api = RetrofitManager.getInstance().create(NewsApi.class);
    private final CompositeDisposable requests = new CompositeDisposable();

    public SubscribeNewsListPresenter(Context context, SubscribeNewsListWrapper.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Unlike the other presenters' helpers, this one takes no refresh flag, so the view cannot
     * tell a first-page failure from a later one.
     */
    private <T> void request(Observable<T> call, Consumer<T> onAnswer, String dataFrom) {
        requests.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAnswer, e -> view.handleError(false, e.getMessage(),
                        e instanceof HttpException ? ((HttpException) e).code() : -1, dataFrom)));
    }

    /** Nothing to load ahead: the list asks for its pages itself. */
    @Override
    public void start() {
    }

    @Override
    public void requestHotList(HotListParams params) {
        request(api.getHotList(params.getMapNotNull()), view::handleHotListResult, "hotList");
    }

    @Override
    public void requestFollowList(FollowListParams params) {
        request(api.getFollowList(params.getMapNotNull()), view::handleFollowListResult, "followList");
    }

    @Override
    public void requestSearchList(HotListParams params) {
        request(api.getSearchList(params.getMapNotNull()), view::handleSearchListResult, "searchList");
    }

    @Override
    public void requestMediaNewsByCode(String code, int pageNum) {
        // With code "c1" and page 2, the hot endpoint receives categoryId=c1 and pageNum="2".
        request(api.getHotList(categoryPage(code, pageNum)), view::handleNewsList, "mediaNewsByCode");
    }

    @Override
    public void requestAttentionNewsList(String code, int pageNum) {
        // This uses the same map as requestMediaNewsByCode on the follow endpoint, and it answers
        // through the same handleNewsList.
        request(api.getFollowList(categoryPage(code, pageNum)), view::handleNewsList, "attentionNewsList");
    }

    /**
     * A fresh map is built for each call, and the page number is sent as its decimal string.
     */
    private static Map<String, String> categoryPage(String code, int pageNum) {
        Map<String, String> params = new HashMap<>();
        params.put("categoryId", code);
        params.put("pageNum", String.valueOf(pageNum));
        return params;
    }

    @Override
    public void requestRecommendList() {
        // The recommend list takes no parameters.
        request(api.getRecommendList(), view::handleRecommendListResult, "recommendList");
    }

    @Override
    public void getMediaListByKeyword(SearchMediaItemParams params) {
        // The accounts matching the search key come back through handleSearchDgMediaResult, apart
        // from the searched contents of requestSearchList.
        request(api.searchMedia(params.getMapNotNull()), view::handleSearchDgMediaResult, "searchMedia");
    }
}
