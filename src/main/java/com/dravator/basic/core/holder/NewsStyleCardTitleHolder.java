/*
 * Binds the header row of a style card, showing either a text title or an image title. A text
 * title gets a logo image or a text label beside it; an image title hides both. The header view
 * carries the card as its tag and this holder as its click listener, so onClick can recover the
 * card and pass it to onClickTitle. Both onClickTitle and getLabel are empty here, and
 * NewsSubRecommendHolder overrides both. Header and "more" visibility are decided after the title
 * branch on every bind.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

import app.config.ImageLoader;
import common.ImageUtil;

import adapter.ChannelNewsAdapter;

/**
 * description ： 带样式标题的holder
 */
public class NewsStyleCardTitleHolder extends NewsCardViewHolder implements View.OnClickListener {
    public NewsStyleCardTitleHolder(ChannelNewsAdapter adapter) {super(adapter);}


    /**
     * Returns the label text shown when the card has neither a logo resource nor a logo URL. An
     * empty result hides the label, which is what happens unless a subclass overrides this.
     */
    public String getLabel(Context context) {
        return "";
    }

    /**
     * Card types 8, 10, 11 and 16 hide the "more" view. Every other type, including 0, shows it.
     */
    public boolean isHideMore(StyleCardBean styleCardBean) {
        if (styleCardBean.getCardType() == 8 || styleCardBean.getCardType() == 10 ||
                styleCardBean.getCardType() == 11 || styleCardBean.getCardType() == 16) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The tag is set from the card in bindData, so a click before any bind, or on a view with
        // another tag, does nothing.
        Object object = v.getTag();
        if (object instanceof StyleCardBean) {
            onClickTitle(v.getContext(), (StyleCardBean) object);
        }
    }

    /**
     * Receives the card stored on the header's tag; empty here.
     */
    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean model, int position) {
        super.bindData(holder, model, position);
        // Without a style card nothing in the header is bound, and views keep whatever a previous
        // binding of this recycled row left.
        StyleCardBean styleCardBean = model.getStyleCardBean();
        if (styleCardBean == null) {
            return;
        }
        TextView title = holder.getView(R.id.tv_title);
        title.setText(styleCardBean.getTitle());
        View imageTitleLayout = holder.getView(R.id.layout_image_title);
        ImageView imageTitle = holder.getView(R.id.iv_image_title);
        // An empty image title selects the text-title layout. Otherwise the image layout replaces
        // the title, label and logo.
        if (TextUtils.isEmpty(styleCardBean.getImageTitle())) {
            imageTitleLayout.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            // A local logo resource wins over a logo URL. For example, logoRes R.drawable.x with a
            // non-empty logo URL still shows the resource.
            if (styleCardBean.getLogoRes() != 0) {
                holder.setVisibility(R.id.tv_label, View.GONE);
                holder.setVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
                holder.getImageView(R.id.iv_subscribe_logo).setImageResource(styleCardBean.getLogoRes());
            } else {
                String imgUrl = styleCardBean.getLogo();
                if (!TextUtils.isEmpty(imgUrl)) {
                    holder.setVisibility(R.id.tv_label, View.GONE);
                    holder.setVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
                    holder.setImgView(R.id.iv_subscribe_logo, imgUrl);
                } else {
                    holder.setVisibility(R.id.iv_subscribe_logo, View.GONE);
                    TextView label = holder.getView(R.id.tv_label);
                    // The label is used only when there is no logo of either kind.
                    String labelTitle = getLabel(holder.getContext());
                    if (TextUtils.isEmpty(labelTitle)) {
                        label.setVisibility(View.GONE);
                    } else {
                        label.setVisibility(View.VISIBLE);
                        label.setText(labelTitle);
                        // The label gets a transparent fill with a border and stroke in the
                        // current theme color, rounded by 4dp.
                        int mainColor = AppThemeInstance.getInstance().getThemeColor();
                        label.setBackground(ImageUtil.createRoundDrawable(Color.TRANSPARENT,
                                mainColor, mainColor, SizeUtils.dp2px(4)));
                    }
                }
            }
        } else {
            holder.setVisibility(R.id.iv_subscribe_logo, View.GONE);
            holder.setVisibility(R.id.tv_label, View.GONE);
            title.setVisibility(View.GONE);
            imageTitleLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(1, holder.getContext(),
                    imageTitle, styleCardBean.getImageTitle());

        }
        // The card is stored on the header on each bind, so a reused header always reports the
        // card last bound to it.
        LinearLayout header = holder.getView(R.id.ll_header);
        header.setTag(styleCardBean);
        header.setOnClickListener(this);
        // Only isShowTitle == 1 shows the header; 0 or any other value hides it.
        header.setVisibility(styleCardBean.getIsShowTitle() == 1 ? View.VISIBLE : View.GONE);
        TextView more = holder.getView(R.id.recommend_more);
        more.setVisibility(isHideMore(styleCardBean) ? View.GONE : View.VISIBLE);
        // When isHouJ is set, the label and logo are hidden whatever the title branch above chose.
        if (isHouJ) {
            holder.setVisibility(R.id.tv_label, View.GONE);
            holder.setVisibility(R.id.iv_subscribe_logo, View.GONE);
        }

    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean model, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, model, position, payloads);

    }

}
