/*
 * Binds a love-donation picture card: a cover image plus a fund-raising block whose text, progress
 * bar, count and button come from per-item JSON held by the adapter. bindNrr reads the start and
 * end times, description, goal and current count, and turns them into a percentage. It then picks
 * one of five states: goal reached, not yet started, expired, already donated by the current user,
 * or open for donation. The donated state is looked up in the local database by item id and user
 * id. The other bind hooks besides bindArticle have empty bodies, and the NRR love payload re-runs
 * only bindNrr.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import app.config.TimeFormat;

import com.google.gson.JsonElement;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.NRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import user.UserManager;

import adapter.ChannelNewsAdapter;

public class NewsNRRPicHolder extends NewsViewHolder {

    public NewsNRRPicHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    private void bindNrr(XYBaseViewHolder holder, NewsItemBean cardBean, int position) {
        NewsArticleBean articleBean = cardBean.getArticleBean();
        // Defaults for the button icon and background; every branch below sets them again.
        int textDrawable = R.drawable.ic_love_empty;
        int bgDrawable = R.drawable.bg_shape_love_fill;
        Group group = holder.getView(R.id.group_mask);
        FrameLayout layoutLove = holder.getView(R.id.fl_nrr_love);
        TextView tvLoveName = holder.getView(R.id.tv_nrr_love);
        ImageView ivCollecting = holder.getView(R.id.iv_collecting);
        // Null when the adapter holds no data for this id. The defaults below then apply: no
        // description, goal "1", count "0" and null start and end strings.
        JsonElement jsonElement = getAdapter().getNrrData(cardBean.getId());
        String content = null;
        String goalData = "1";
        String startData = null;
        String endData = null;
        String love = "0";
        if (jsonElement != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonElement.toString());
                startData = jsonObject.optString("startTime");
                endData = jsonObject.optString("endTime");
                content = jsonObject.optString("prospectus");
                // optString returns the fallback only when the key is missing. A value that is
                // present but not numeric passes through and is handled by the parses below.
                goalData = jsonObject.optString("maxNum", "1");
                love = jsonObject.optString("num", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        TextView textView = holder.getTextView(R.id.tv_news_content);
        textView.setText(content);
        textView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_love_count, love);


        float goal = 1;
        try {
            // A goal that does not parse stays 1, and a count that does not parse stays 0.
            goal = Float.parseFloat(goalData);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        float loveNum = 0;
        try {
            loveNum = Float.parseFloat(love);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Example: a count of 30 with a goal of 200 gives 15.0. The bar gets 15 after the int
        // cast, and the label reads 15.00%.
        float rawPercent = (loveNum / goal) * 100;
        ProgressBar progressBar = holder.getView(R.id.progress_bar);
        progressBar.setProgress((int) rawPercent);
        String pattern = "%.2f";
        float percent = rawPercent;
        // a full progress (the count at the goal, a goal of 0 too) is shown as 100%
        if (rawPercent >= 100 || loveNum >= goal) {
            pattern = "%.0f";
            percent = 100;
        }
        // Below the goal, two decimals are kept, so a count of 1 with a goal of 3 reads 33.33%.
        String format = String.format(pattern, percent);
        holder.setText(R.id.tv_progress, format + "%");

        // The checks run in order: a reached goal wins over the time bounds, then not started,
        // then expired. A start or end time of 0 imposes no bound on that side.
        long nowTime = System.currentTimeMillis();
        long startTime = TimeFormat.parseTime(startData);
        long endTime = TimeFormat.parseTime(endData);
        String text;
        float alpha;
        int textColor;
        int collect = View.GONE;
        if (loveNum >= goal) {
            group.setVisibility(View.VISIBLE);
            holder.setText(R.id.group_tv_mask_title, "爱心已集齐");
            holder.setText(R.id.group_tv_mask_content, "感谢参与捐赠的每一个人");
            text = "已集齐";
            alpha = 0.4F;
            textDrawable = R.drawable.ic_love_empty;
            bgDrawable = R.drawable.bg_shape_love_fill;
            textColor = Color.WHITE;
            collect = View.GONE;

        } else if (nowTime < startTime && startTime != 0) {
            group.setVisibility(View.VISIBLE);
            holder.setText(R.id.group_tv_mask_title, "爱心募集未开始");
            holder.setText(R.id.group_tv_mask_content, "期待您的参与");
            text = "未开始";
            textColor = Color.WHITE;
            alpha = 0.4F;
            bgDrawable = R.drawable.bg_shape_love_fill;
            textDrawable = R.drawable.ic_love_empty;
            collect = View.GONE;
        } else if (nowTime > endTime && endTime != 0) {
            group.setVisibility(View.VISIBLE);
            holder.setText(R.id.group_tv_mask_title, "爱心已到期");
            holder.setText(R.id.group_tv_mask_content, "感谢参与捐赠的每一个人");
            text = "已到期";
            textColor = Color.WHITE;
            alpha = 0.4F;
            bgDrawable = R.drawable.bg_shape_love_fill;
            textDrawable = R.drawable.ic_love_empty;
            collect = View.GONE;
        } else {
            // Inside the time window and below the goal, the mask is hidden. The current user's
            // stored praise record then decides between the donated and the open state.
            group.setVisibility(View.GONE);
            NRRPraiseData praise = AppDataBase.getInstance(holder.getContext()).nrrPraiseDao()
                    .findPraise(cardBean.getId(), UserManager.getInstance().getUserId());
            // A stored record counts as a donation only when its id is non-empty.
            if (praise != null && !TextUtils.isEmpty(praise.getId())) {
                text = "已捐赠";
                textColor = Color.WHITE;
                alpha = 1.0F;
                bgDrawable = R.drawable.bg_shape_love_fill;
                textDrawable = R.drawable.ic_love_empty;
                collect = View.VISIBLE;
            } else {
                text = "捐赠爱心";
                textColor = ContextCompat.getColor(holder.getContext(), com.dravator.basic.dao.R.color.color_theme_red);
                alpha = 1.0F;
                bgDrawable = R.drawable.bg_shape_love;
                textDrawable = R.drawable.ic_love_fill;
                // Only the open state registers the click on the button label, using this item's
                // position.
                setOnItemViewClickListener(tvLoveName, position);
                collect = View.VISIBLE;
            }
        }
        // The three masked states dim the button to 40% opacity, while the donated and open states
        // show it at full opacity.
        layoutLove.setAlpha(alpha);
        tvLoveName.setText(text);
        tvLoveName.setTextColor(textColor);
        layoutLove.setBackgroundResource(bgDrawable);
        tvLoveName.setCompoundDrawablesWithIntrinsicBounds(textDrawable, 0, 0, 0);
        // The collecting icon shows only in the donated and open states.
        ivCollecting.setVisibility(collect);

    }

    /**
     * Empty override, so no topic content is bound for this card; the same holds for the other
     * empty hooks below.
     */
    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean cardBean, int position) {

    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean cardBean, int position) {
        // Binds the small cover image with the 16:9 default drawable, then the donation block.
        NewsArticleBean articleBean = cardBean.getArticleBean();
        holder.setImgView(R.id.iv_news_pic, articleBean.getMCoverImg_s(),
                R.drawable.vc_default_image_16_9);
        bindNrr(holder, cardBean, position);
    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean cardBean, int position) {

    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean cardBean, int position) {

    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean cardBean, int position) {

    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean cardBean, int position) {

    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean cardBean, int position) {

    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean cardBean, int position) {

    }

    @Override
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean cardBean, int position) {

    }

    @Override
    public void setBottomInfo(XYBaseViewHolder holder, NewsItemBean cardBean, int position) {

    }

    @Override
    public void setAudioPlayButtonState(XYBaseViewHolder holder, NewsItemBean cardBean, int position) {

    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean cardBean, int position) {

    }

    /**
     * The NRR love payload rebinds only the donation block and leaves the cover image as it is.
     * Other payload codes are left to the superclass call.
     */
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean itemCardBean, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, itemCardBean, position, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                int payloadCode = (Integer) payload;
                if (payloadCode == ChannelNewsAdapter.PAYLOAD_NRR_LOVE) {
                    bindNrr(holder, itemCardBean, position);
                }
            }
        }
    }
}
