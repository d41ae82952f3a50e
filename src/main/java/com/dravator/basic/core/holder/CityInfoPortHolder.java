/*
 * Adds a city-information card on top of the base news card binding. For items of content type 20,
 * it loads the card logo, fills a ViewFlipper with one clickable title row per entry and starts
 * flipping, and makes the whole container open the post list. Each click builds a page URL whose
 * form depends on whether SiteInfoHelper reports a circle-link site or partner site, then opens it
 * through NewsNavigator.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CityInfoPortBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import adapter.ChannelNewsAdapter;

import app.config.SiteInfoHelper;

import cm.PicLoader;

import app.news.util.NewsNavigator;

import java.util.ArrayList;
import java.util.List;

public class CityInfoPortHolder extends NewsCardViewHolder {

    /**
     * Holds the entry list from the most recent bind and is replaced on every bind.
     */
    private List<CityInfoPortBean> contentList = new ArrayList<>();
    private ViewFlipper notice_vf;

    public CityInfoPortHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int position) {
        super.bindData(helper, item, position);
        // The base card binding runs for every item, but the city-information part runs only for
        // content type 20.
        if (item == null || item.getContentType() != 20) {
            return;
        }
        StyleCardBean styleCardBean = item.getStyleCardBean();

        ImageView iv = helper.findViewById(R.id.iv_news_pic);
        // The post placeholder shows until the logo loads.
        PicLoader.with(iv.getContext()).placeholder(R.mipmap.ic_post).load(styleCardBean.getLogo()).into(iv);

        notice_vf = helper.findViewById(R.id.homepage_notice_vf);

        contentList = styleCardBean.getCityInfoPortBeans();
        if (notice_vf != null) {
            // Clearing first stops a recycled flipper from keeping rows from an earlier item.
            notice_vf.removeAllViews();
        }
        if (contentList != null && !contentList.isEmpty()) {
            for (int i = 0; i < contentList.size(); i++) {
                CityInfoPortBean cityInfoPortBean = contentList.get(i);
                // Null entries are skipped, so the flipper can have fewer rows than the list has
                // entries.
                if (cityInfoPortBean != null) {
                    View view = View.inflate(helper.getContext(), R.layout.item_flash, null);

                    TextView textView = view.findViewById(R.id.tv_title);
                    textView.setText(cityInfoPortBean.getTitle());
                    // Circle-link sites open the in-app post-detail route with the entry id. Other
                    // sites open the H5 information page with the entry's type and id, calling the
                    // openWebPage overload that takes 18.
                    view.setOnClickListener(v -> {
                        if (SiteInfoHelper.isCircleLinkSite() || SiteInfoHelper.isCircleLinkPartnerSite()) {
                            String mUrl = "MediaConvergenceXinhua-Circle#/pages/postDetail/postDetail?id=" + cityInfoPortBean.getId() + "&hideTopView=1&showstatusbar=0";
                            NewsNavigator.openWebPage(helper.getContext(), mUrl);
                        } else {
                            String mUrl = "http://res.media.example:10180/statics/h5-smart-information/index.html#/?showOutlinkMenu=0&showStatusBar=1&hideTopView=1&detailType=" + cityInfoPortBean.getType() + "&detailId=" + cityInfoPortBean.getId();
                            NewsNavigator.openWebPage(helper.getContext(), 18, mUrl);
                        }
                    });


                    notice_vf.addView(view);
                }
            }
        }
        // Flipping starts even when no rows were added.
        notice_vf.startFlipping();

        View ll_container = helper.findViewById(R.id.ll_container);

        // A click on the container opens the post list: the circle list on circle-link sites, and
        // otherwise the H5 page filtered by the card's id.
        ll_container.setOnClickListener(view -> {
            if (SiteInfoHelper.isCircleLinkSite() || SiteInfoHelper.isCircleLinkPartnerSite()) {
                String mUrl = "MediaConvergenceXinhua-Circle#/pages/circleList/circleList?hideTopView=1&showstatusbar=0";
                NewsNavigator.openWebPage(helper.getContext(), mUrl);
            } else {
                String mUrl = "http://res.media.example:10180/statics/h5-smart-information/index.html#/?showOutlinkMenu=0&showStatusBar=1&hideTopView=1&toPostList=1&styleCardId=" + styleCardBean.getId();
                NewsNavigator.openWebPage(helper.getContext(), 18, mUrl);
            }
        });
    }

}
