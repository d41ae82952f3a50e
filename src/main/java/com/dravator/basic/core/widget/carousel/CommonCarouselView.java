/*
 * Wraps the carousel base with one private RecyclerView adapter that holds its own copy of the
 * items and binds each page from it. bindData swaps that copy, notifies the adapter and hands it
 * to the base view. It should run before refreshCurrentPage, which rebinds the adapter position
 * the inner pager reports as current. resumePlay and pausePlay only flip the inherited autoPlay
 * flag and call the base's schedule. Page taps read the listener field when tapped, so a listener
 * set after binding still gets them.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel's banner: one page per news item (cover and title), turning by itself while it plays. The
 * theme's style type and banner style give every page the same look here. A tap on a page goes to the listener.
 */
public class CommonCarouselView<T> extends CarouselView3 {

    /**
     * One adapter serves the view's whole life; bindData replaces its list instead of making a new
     * adapter.
     */
    private final Pages pages = new Pages();
    private OnItemClickListener<T> listener;

    public CommonCarouselView(Context context) {
        this(context, null);
    }

    public CommonCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(Context context, List<T> data, int styleType, int bannerStyle) {
        // A copy, so later changes to the caller's list reach the pages only when bindData runs
        // again.
        pages.items = new ArrayList<>(data);
        pages.notifyDataSetChanged();
        setPages(pages);
        setInfinite(true);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void resumePlay() {
        autoPlay = true;
        schedule();
    }

    public void pausePlay() {
        autoPlay = false;
        schedule();
    }

    public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    /** Binds the page on screen again. */
    public void refreshCurrentPage() {
        // Only notifies; onBindViewHolder then sets the title, picture and click handler again for
        // that position.
        pages.notifyItemChanged(viewPager.getCurrentItem());
    }

    private class Pages extends RecyclerView.Adapter<XYBaseViewHolder> {
        List<T> items = new ArrayList<>();

        @NonNull
        @Override
        public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new XYBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carousel_page, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position) {
            T item = items.get(position);
            // Items that are not NewsItemBean get no text or picture here, only the click handler
            // below.
            if (item instanceof NewsItemBean) {
                NewsItemBean news = (NewsItemBean) item;
                holder.setText(R.id.tv_title, news.getTitle());
                holder.setImgView(R.id.iv_pic, news.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
            }
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read at tap time, not bind time, so it stays current after
                    // items move; it is RecyclerView.NO_POSITION once the holder has left the
                    // adapter.
                    listener.onItemClick(item, holder.getBindingAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
