package helper;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/** Hands a list's items to the screen it opens (the short-video list pages on from them). */
public class NewsListCache {

    public static final NewsListCache INSTANCE = new NewsListCache();

    private final List<NewsItemBean> list = new ArrayList<>();

    /** Keeps a copy of these items in place of the ones kept before. */
    public void cacheList(List<NewsItemBean> items) {
        list.clear();
        list.addAll(items);
    }

    public List<NewsItemBean> getList() {
        return list;
    }
}
