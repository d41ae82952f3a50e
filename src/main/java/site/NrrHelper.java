package site;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.NewsListFragment;
import com.dravator.basic.dao.model.params.IdParam;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.HashMap;
import java.util.List;

import api.NewsApi;
import app.config.RxLifecycleUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

/**
 * Fetches what an NRR (help-wanted) item shows: its article with the "nrr" label, and the current
 * numbers of several items. Answers arrive on the main thread while the owner's screen lives;
 * failures are dropped (the rows keep what they show).
 */
public class NrrHelper {

    public static void fillNrr(NewsListFragment owner, NewsItemBean item, Function1<NewsArticleBean, Void> callback) {
        RetrofitManager.getInstance().create(NewsApi.class)
                .getArticle(new IdParam(item.getId()).getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(owner.getActivity()))
                .subscribe(callback::invoke, Throwable::printStackTrace);
    }

    /** The callback gets item id to number. */
    public static void fillNrrNumbers(NewsListFragment owner, List<NewsItemBean> items, Function1<HashMap<String, String>, Void> callback) {
        StringBuilder ids = new StringBuilder();
        for (NewsItemBean item : items) {
            ids.append(ids.length() == 0 ? "" : ",").append(item.getId());
        }
        NewsPropertiesParams params = new NewsPropertiesParams();
        params.setContentIds(ids.toString());
        RetrofitManager.getInstance().create(NewsApi.class)
                .getNrrNumbers(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(owner.getActivity()))
                .subscribe(callback::invoke, Throwable::printStackTrace);
    }
}
