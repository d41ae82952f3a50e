package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import api.NewsApi;
import app.config.ChannelRequest;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Loads a channel's news for NewsFragment: the channel's info (where its list lives) when not yet known,
 * then the page, with the banner on the first page; style card pages, virtual channel contents, child
 * channels and live programmes. Answers and failures reach the view on the main thread.
 */
public class NewsFragmentPresenter implements NewsFragmentWrapper.Presenter {

    private final Context context;
    private final NewsFragmentWrapper.View view;
    private final NewsApi api = RetrofitManager.getInstance().create(NewsApi.class);

    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    private <T> void request(Observable<T> call, Consumer<T> onAnswer, boolean refresh, String apiKey) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAnswer, e -> view.handleError(refresh, apiKey,
                        e instanceof HttpException ? ((HttpException) e).code() : -1, e.getMessage()));
    }

    /** Sticky (top) news come with the first page only: a later page has none to report. */
    public boolean isNoStickyNews(NewsContentResult result) {
        return result.getPageNum() > 1;
    }

    @Override
    public void requestNewsData(ChannelBean channel, int pageNum) {
        boolean byPath = !TextUtils.isEmpty(channel.getChannelInfoJsonPath());
        if (TextUtils.isEmpty(channel.getJsonPath()) && !byPath && TextUtils.isEmpty(channel.getId())) {
            // a channel built in place with nothing to load it by: an empty page
            NewsContentResult none = new NewsContentResult();
            none.setList(new ArrayList<>());
            request(Observable.just(none), view::handleNewsListResult, true, "newsList");
        } else if (TextUtils.isEmpty(channel.getJsonPath())) {
            request(byPath ? api.getChannelInfo(channel.getChannelInfoJsonPath()) : api.getChannelInfoByCode(channel.getId()), info -> {
                view.handleChannelInfo(info);
                requestNewsPage(channel, pageNum, true);
            }, pageNum == 1, "channelInfo");
        } else {
            requestNewsPage(channel, pageNum, true);
        }
    }

    /**
     * A local area's news (LocalFragment, whose own channel is the areas' parent): the area's info when its
     * list's place is not yet known, kept on the area, then page pageNum, with the banner only when
     * withBanner. The local list always passes true, false, true for flag2 to flag4; their role is not
     * known here and they have no effect.
     */
    @Override
    public void requestNewsData(boolean withBanner, boolean flag2, boolean flag3, boolean flag4, ChannelBean area,
                                int pageNum) {
        if (TextUtils.isEmpty(area.getJsonPath())) {
            request(api.getChannelInfo(area.getChannelInfoJsonPath()), info -> {
                area.setJsonPath(info.getJsonPath());
                requestNewsPage(area, pageNum, withBanner);
            }, pageNum == 1, "channelInfo");
        } else {
            requestNewsPage(area, pageNum, withBanner);
        }
    }

    private void requestNewsPage(ChannelBean channel, int pageNum, boolean withBanner) {
        if (pageNum == 1 && withBanner) {
            request(api.getChannelBanner(channel.getId()), view::handleBannerResult, true, "banner");
        }
        Map<String, String> page = new HashMap<>();
        page.put("pageNum", String.valueOf(pageNum));
        request(api.getChannelNews(channel.getJsonPath(), page), view::handleNewsListResult, pageNum == 1, "newsList");
    }

    @Override
    public void requestStyleCardContents(StyleCardContentsParams params) {
        request(api.getStyleCardContents(params.getMapNotNull()), view::handleStyleCardContents, true, "styleCard");
    }

    @Override
    public void requestChannelAllContents(ChannelBean channel, GetChannelAllContentsParams params) {
        request(api.getChannelAllContents(params.getMapNotNull()), view::handleNewsListResult, true, "channelContents");
    }

    @Override
    public void requestChannelAllContentsRx(ChannelBean channel, int pageNum, int pageSize) {
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        params.setChannelCode(channel.getAlias());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        requestChannelAllContents(channel, params);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        ChannelRequest.requestChannelList(context, params, result -> {
            view.handleChannelListByCode(result);
            return null;
        });
    }

    @Override
    public void requestEPG(EPGParams2 params, NewsContentResult newsContentResult) {
        request(api.getLivePrograms(params.getMapNotNull()), programs -> {
            view.handleNewsLiveProgramList(programs);
            view.handleMergeEPGNewsListResult(newsContentResult);
        }, true, "epg");
    }
}
