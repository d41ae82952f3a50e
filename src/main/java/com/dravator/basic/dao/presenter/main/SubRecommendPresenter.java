package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.events.FollowListChangeEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;

import org.greenrobot.eventbus.EventBus;

import api.NewsApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Follows or stops following a media account from the "recommend follow" card. It has no view: a done change is
 * announced app-wide, as the media follow event (lists repaint that account's rows) and as a change of the
 * followed list (subscribe lists reload). A failed one changes nothing.
 */
public class SubRecommendPresenter {

    private final NewsApi api = RetrofitManager.getInstance().create(NewsApi.class);

    public SubRecommendPresenter(Context context) {
    }

    public void requestAddSubscribe(FollowMediaParams params) {
        send(api.addSubscribe(params.getMapNotNull()), params.getMediaId(), true);
    }

    public void requestDelSubscribe(FollowMediaParams params) {
        send(api.delSubscribe(params.getMapNotNull()), params.getMediaId(), false);
    }

    private void send(Observable<?> call, String mediaId, boolean follow) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    EventBus.getDefault().post(new MediaFollowEvent(mediaId, follow));
                    EventBus.getDefault().post(new FollowListChangeEvent());
                }, e -> {
                });
    }
}
