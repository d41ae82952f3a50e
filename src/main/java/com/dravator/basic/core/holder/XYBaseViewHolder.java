package com.dravator.basic.core.holder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.dravator.basic.core.R;

import app.config.ImageLoader;
import util.BlurTransformation;

/**
 * The row holder of the news lists: BRVAH's BaseViewHolder with the look-ups and image binds the item
 * holders use.
 */
public class XYBaseViewHolder extends BaseViewHolder {

    public Context mContext;

    /** Corner radius (dp) of the pictures this row loads; 0 for square corners. */
    private int radius;

    public XYBaseViewHolder(View view) {
        super(view);
        mContext = view.getContext();
    }

    public Context getContext() {
        return mContext;
    }

    public Activity getActivity() {
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public <T extends View> T findViewById(int id) {
        return itemView.findViewById(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public XYBaseViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public XYBaseViewHolder setVisibility(int id, boolean visible) {
        return setVisibility(id, visible ? View.VISIBLE : View.GONE);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setImgView(int id, String url) {
        setImgView(id, url, 0, 0);
    }

    public void setImgView(int id, String url, int placeholder) {
        setImgView(id, url, placeholder, placeholder);
    }

    public void setImgView(int id, String url, int placeholder, int error) {
        ImageLoader.loadImage(1, mContext, getImageView(id), url, radius, null, placeholder, error);
    }

    /** A picture shown blurred (the background of vertical video cards). */
    public void setImgBlur(int id, String url) {
        Glide.with(mContext).load(url).transform(new BlurTransformation(url, 0.25f)).into(getImageView(id));
    }

    /** A vertical (9:16) video cover. */
    public void setImgViewForVerticalVideo(int id, String url) {
        setImgView(id, url, R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
    }

    /** The colour of the row's search-styled text (tv_content), where the row has it. */
    public void setSearchTextColor(int color) {
        TextView content = getViewOrNull(R.id.tv_content);
        if (content != null) {
            content.setTextColor(color);
        }
    }
}
