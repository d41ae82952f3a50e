/*
 * Each of the three overloads picks an endpoint by its params type: by content type, by category
 * or by relation. All of them send the answer to view.handleMediaNewsList. A failure counts as a
 * refresh only when the first page was asked for. Failures are always tagged "mediaNewsList", so
 * the view cannot tell which overload failed. destroy disposes every request still running.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.subscribe.MediaNewsListWrapper;

import api.NewsApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/** Asks NewsApi for a media account's content pages and hands them to the view on the main thread. */
public class MediaNewsListPresenter implements MediaNewsListWrapper.Presenter {

    private final MediaNewsListWrapper.View view;
    private final NewsApi api = RetrofitManager.getInstance().create(NewsApi.class);
    private final CompositeDisposable requests = new CompositeDisposable();

    public MediaNewsListPresenter(Context context, MediaNewsListWrapper.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Every overload shares this helper because all three endpoints return a NewsContentResult for
     * the same handler.
     */
    private void request(Observable<NewsContentResult> call, boolean isRefresh) {
        requests.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::handleMediaNewsList, e -> view.handleError(isRefresh, e.getMessage(),
                        e instanceof HttpException ? ((HttpException) e).code() : -1, "mediaNewsList")));
    }

    @Override
    public void requestMediaNewsList(GetContentListByTypeParams params) {
        // isRefresh follows the page: pageNum 1 gives true, and pageNum 2 or later gives false.
        request(api.getMediaContentsByType(params.getMapNotNull()), params.pageNum == 1);
    }

    @Override
    public void requestMediaNewsList(GetContentListByCategoryParams params) {
        request(api.getMediaContentsByCategory(params.getMapNotNull()), params.pageNum == 1);
    }

    @Override
    public void requestMediaNewsList(GetContentListByRelativeParams params) {
        request(api.getMediaContentsByRelation(params.getMapNotNull()), params.pageNum == 1);
    }

    @Override
    public void destroy() {
        // Clearing the container disposes all pending subscriptions, while later requests can
        // still be added.
        requests.clear();
    }
}
