package app.config;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;

import api.NewsApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.ChannelStore;

/** Fetches channel lists: the root list, or the children of a channel by its code. */
public class ChannelRequest {

    /**
     * Calls back with the channel list of params' code (the root list when the code is empty). When
     * params allow the cache and a list of that code was saved, that list is the answer; otherwise
     * the list is fetched and saved. A failed request gives an empty result (no list).
     */
    public static void requestChannelList(Context context, ChannelListParams params,
                                          Function1<ChannelListResult, Unit> callback) {
        String code = params.getCode() == null ? "" : params.getCode();
        ChannelStore store = new ChannelStore(context);
        if (params.isUseCache()) {
            ChannelListResult cached = store.getChannelList(code);
            if (cached != null) {
                callback.invoke(cached);
                return;
            }
        }
        NewsApi api = RetrofitManager.getInstance().create(NewsApi.class);
        Observable<ChannelListResult> request = TextUtils.isEmpty(code) ? api.getRootChannelList() : api.getChannelList(code);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(context))
                .subscribe(result -> {
                    store.saveChannelList(code, result);
                    callback.invoke(result);
                }, error -> callback.invoke(new ChannelListResult()));
    }
}
