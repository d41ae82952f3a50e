/*
 * Fetches read counts and content properties for news items from NewsApi through Retrofit and
 * RxJava, doing the network work on the io scheduler and delivering results on the main thread.
 * For a single item, refreshVisitCount writes the count back into the item and announces it on the
 * EventBus. For a list, loadProperties encodes the items as comma-separated "id_type" pairs and
 * hands the server's answer to a Kotlin callback. It picks the full or simple request depending on
 * the site mode.
 */
package app.news.util;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.params.IdParam;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import app.config.SiteInfoHelper;
import app.config.SiteConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.functions.Function;

import api.NewsApi;

public class NewsReadCounter {

    /**
     * Does nothing when read counts are disabled in SiteConfig. Subscribed items query the media
     * endpoint by their own id. Other items query the news endpoint, and items of type 6 use their
     * content id instead of their id. The Disposable is not kept, so the request cannot be
     * cancelled from here.
     */
    public static void refreshVisitCount(NewsItemBean item) {
        if (!SiteConfig.isReadCountEnabled()) {
            return;
        }
        (item.isSubscribe()
                ? RetrofitManager.getInstance().create(NewsApi.class)
                        .getMediaProperties(new IdParam(item.getId()).getMapNotNull())
                : RetrofitManager.getInstance().create(NewsApi.class)
                        .getNewsProperties(new IdParam(item.getContentType() == 6 ? item.getContentId() : item.getId()).getMapNotNull()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPropertiesBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsPropertiesBean newsProperties) {
                        // Mutates the caller's item in place before posting, so subscribers to
                        // ReadCountEvent see the new count on the same object.
                        item.setVisitCount(newsProperties.getReadCount());
                        EventBus.getDefault().post(new ReadCountEvent(item));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the stack trace is printed; no event is posted and the
                        // item keeps its old count.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * In simple mode the request uses the basic encoding and the simple endpoint. Otherwise it
     * uses the cover-aware encoding and the full endpoint.
     */
    public static void loadProperties(List<NewsItemBean> contentList, Function1<NewsPropertiesResult, Unit> callback) {
        if (SiteInfoHelper.isSimpleMode()) {
            loadPropertiesBasic(contentList, callback);
        } else {
            loadPropertiesWithCovers(contentList, callback);
        }
    }

    /**
     * Example: an item "a" of type 1 and a type-6 item with content id "t", cover style 1 and one
     * cover "c1" of type 2 encode as "a_1,t_6,c1_2". The callback receives either the server
     * result or, on any error, an empty NewsPropertiesResult.
     */
    public static void loadPropertiesWithCovers(List<NewsItemBean> contentList, Function1<NewsPropertiesResult, Unit> callback) {
        // A null list is treated as empty, which leads to an empty id string and no network call.
        Observable.just(contentList == null ? new ArrayList<NewsItemBean>() : contentList)
                .map(new Function<List<NewsItemBean>, NewsPropertiesParams>() {
                    @Override
                    public NewsPropertiesParams apply(List<NewsItemBean> list) throws Exception {
                        StringBuilder builder = new StringBuilder();
                        for (NewsItemBean item : list) {
                            // Adverts, activity articles and new live links carry no properties
                            // and are left out of the id string.
                            if (item.isAdvert() || item.isActivityArticle() || item.isNewLiveLink()) {
                                continue;
                            }
                            int contentType = item.getContentType();
                            // Type-6 items are keyed by their content id; every other type uses
                            // its own id.
                            String itemId = contentType == 6 ? item.getContentId() : item.getId();
                            builder.append(itemId).append("_").append(contentType).append(",");
                            // Cover entries of a type-6 item are appended only when its cover
                            // style is 1 and the cover list is non-empty. A type-20 card adds its
                            // content list only when the card type is 3.
                            if (contentType == 6) {
                                if (item.getTopicBean() != null && item.getTopicBean().getCoverList() != null && !item.getTopicBean().getCoverList().isEmpty() && item.getTopicBean().getCoverStyle() == 1) {
                                    for (NewsItemBean newsItemBean : item.getTopicBean().getCoverList()) {
                                        builder.append(newsItemBean.getId()).append("_").append(newsItemBean.getContentType()).append(",");
                                    }
                                }
                            } else if (contentType == 20 && item.getStyleCardBean() != null) {
                                if (item.getStyleCardBean().getCardType() == 3) {
                                    if (item.getStyleCardBean().getContentList() != null && !item.getStyleCardBean().getContentList().isEmpty()) {
                                        for (NewsItemBean newsItemBean : item.getStyleCardBean().getContentList()) {
                                            builder.append(newsItemBean.getId()).append("_").append(newsItemBean.getContentType()).append(",");
                                        }
                                    }
                                }
                            }
                        }
                        String contentIds = builder.toString();
                        // Every pair is written with a trailing comma, so the last character is
                        // cut off. An empty builder is left as the empty string.
                        if (builder.length() > 0) {
                            contentIds = builder.substring(0, builder.length() - 1);
                        }
                        NewsPropertiesParams param = new NewsPropertiesParams();
                        param.setContentIds(contentIds);
                        return param;
                    }
                })
                .flatMap(new Function<NewsPropertiesParams, ObservableSource<NewsPropertiesResult>>() {
                    @Override
                    public ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams param) throws Exception {
                        // With no ids to ask about, an empty result is emitted directly instead of
                        // calling the server, so the callback still runs.
                        if (TextUtils.isEmpty(param.getContentIds())) {
                            return Observable.just(new NewsPropertiesResult());
                        }
                        return RetrofitManager.getInstance().create(NewsApi.class).getContentProperties(param.getMapNotNull());
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPropertiesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsPropertiesResult newsProperties) {
                        callback.invoke(newsProperties);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The callback is still invoked on failure with an empty result, so
                        // callers waiting on it are not left hanging.
                        callback.invoke(new NewsPropertiesResult());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pipeline as loadPropertiesWithCovers, but it calls the simple endpoint and encodes more
     * plainly. It does not skip adverts, activity articles or live links, always uses the item id
     * even for type 6, and ignores type-20 cards.
     */
    public static void loadPropertiesBasic(List<NewsItemBean> contentList, Function1<NewsPropertiesResult, Unit> callback) {
        Observable.just(contentList == null ? new ArrayList<NewsItemBean>() : contentList)
                .map(new Function<List<NewsItemBean>, NewsPropertiesParams>() {
                    @Override
                    public NewsPropertiesParams apply(List<NewsItemBean> list) throws Exception {
                        StringBuilder builder = new StringBuilder();
                        for (NewsItemBean item : list) {
                            builder.append(item.getId()).append("_").append(item.getContentType()).append(",");
                            if (item.getContentType() == 6) {
                                if (item.getTopicBean() != null && item.getTopicBean().getCoverList() != null && !item.getTopicBean().getCoverList().isEmpty() && item.getTopicBean().getCoverStyle() == 1) {
                                    for (NewsItemBean newsItemBean : item.getTopicBean().getCoverList()) {
                                        builder.append(newsItemBean.getId()).append("_").append(newsItemBean.getContentType()).append(",");
                                    }
                                }
                            }
                        }
                        // Same trailing-comma trim as the cover-aware variant; for example
                        // "a_1,b_2," becomes "a_1,b_2".
                        String contentIds = builder.toString();
                        if (builder.length() > 0) {
                            contentIds = builder.substring(0, builder.length() - 1);
                        }
                        NewsPropertiesParams param = new NewsPropertiesParams();
                        param.setContentIds(contentIds);
                        return param;
                    }
                })
                .flatMap(new Function<NewsPropertiesParams, ObservableSource<NewsPropertiesResult>>() {
                    @Override
                    public ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams param) throws Exception {
                        if (TextUtils.isEmpty(param.getContentIds())) {
                            return Observable.just(new NewsPropertiesResult());
                        }
                        return RetrofitManager.getInstance().create(NewsApi.class).getContentPropertiesSimple(param.getMapNotNull());
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPropertiesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsPropertiesResult newsProperties) {
                        callback.invoke(newsProperties);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // As in the cover-aware variant, an error still delivers an empty result
                        // to the callback.
                        callback.invoke(new NewsPropertiesResult());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
