/*
 * Every row action goes through the protected request helper, which subscribes on the io scheduler
 * and keeps each subscription in one CompositeDisposable, so destroy cuts off all pending answers
 * at once. Plain collect, praise and follow answers go to the matching view handler. Media collect
 * and praise answers go to EventBus instead. Row action failures always report isRefresh as false,
 * tagged with the call's name. The class is generic in the view so that subclasses such as the
 * topic list presenter can use request and a typed view for their own calls.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import org.greenrobot.eventbus.EventBus;

import api.NewsApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Sends a list row's actions to NewsApi and hands the answers to the view on the main thread. The
 * media collect and praise answers carry no content id for the view, so they are announced as the
 * app-wide collect and praise events that the lists repaint from.
 */
public class BaseNewsListFragmentPresenter<V extends BaseNewsListFragmentWrapper.View> implements BaseNewsListFragmentWrapper.Presenter {

    protected final Context context;
    protected final V view;
    /**
     * Each presenter builds its own NewsApi from the shared RetrofitManager instance.
     */
    protected final NewsApi api = RetrofitManager.getInstance().create(NewsApi.class);
    /**
     * destroy clears this container; clearing disposes the subscriptions it holds but leaves it
     * usable, so a later request still runs.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    public BaseNewsListFragmentPresenter(Context context, V view) {
        this.context = context;
        this.view = view;
        // The presenter hands itself to the view during construction, so the view can call it as
        // soon as it exists. In a subclass this runs before the subclass's constructor body.
        view.setPresenter(this);
    }

    /** Runs the request on io and gives its answer, or its failure to handleError, on the main thread. */
    protected <T> void request(Observable<T> call, Consumer<T> onAnswer, boolean isRefresh, String dataFrom) {
        // The error code is the HTTP status for an HttpException, for example 404 for a missing
        // resource, and -1 for any other failure such as a timeout. dataFrom tells the view which
        // call failed.
        requests.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAnswer, e -> view.handleError(isRefresh, e.getMessage(),
                        e instanceof HttpException ? ((HttpException) e).code() : -1, dataFrom)));
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        // The params travel with the answer so that the view can tell which media account the
        // follow was for.
        request(api.addSubscribe(params.getMapNotNull()), r -> view.handleAddSubscribe(r, params), false, "addSubscribe");
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(api.delSubscribe(params.getMapNotNull()), r -> view.handleDelSubscribe(r, params), false, "delSubscribe");
    }

    @Override
    public void addCollect(AddCollectParams params) {
        request(api.addCollect(params.getMapNotNull()), view::handleAddCollect, false, "addCollect");
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(api.cancelCollect(params.getMapNotNull()), view::handleCancelCollect, false, "cancelCollect");
    }

    @Override
    public void requestMediaAddCollect(MediaAddCollectParams params) {
        // The answer body is ignored. On success the content id is taken from the params, and a
        // failure still reaches view.handleError.
        request(api.mediaAddCollect(params.getMapNotNull()),
                r -> EventBus.getDefault().post(new AddCollectionEvent(params.getContentId())), false, "mediaAddCollect");
    }

    @Override
    public void requestMediaDelCollect(MediaAddCollectParams params) {
        request(api.mediaDelCollect(params.getMapNotNull()),
                r -> EventBus.getDefault().post(new CancelCollectionEvent(params.getContentId())), false, "mediaDelCollect");
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        // A type of 501 goes to addPraiseByUser, and the view receives the item's id alongside the
        // answer. Every other type uses addPraise, whose handler receives only the bean.
        if (params.getType() == 501) {
            request(api.addPraiseByUser(params.getMapNotNull()), r -> view.handleAddPraiseByUser(r, params.getId()), false, "addPraiseByUser");
        } else {
            request(api.addPraise(params.getMapNotNull()), view::handleAddPraise, false, "addPraise");
        }
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        // This call has no 501 branch, so cancelling uses the same endpoint for every type.
        request(api.cancelPraise(params.getMapNotNull()), view::handleCancelPraise, false, "cancelPraise");
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        // The event carries state 1 here and 0 in mediaDelPraise, both keyed by the params'
        // content id.
        request(api.mediaAddPraise(params.getMapNotNull()),
                r -> EventBus.getDefault().post(new PaiPraiseStateEvent(params.getContentId(), 1)), false, "mediaAddPraise");
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(api.mediaDelPraise(params.getMapNotNull()),
                r -> EventBus.getDefault().post(new PaiPraiseStateEvent(params.getContentId(), 0)), false, "mediaDelPraise");
    }

    @Override
    public void destroy() {
        // Answers of requests still running are not delivered after this.
        requests.clear();
    }
}
