/*
 * Keeps its own copy of the accounts it is given, so later changes to the caller's list reach the
 * strip only through updateData. Each row is inflated from one layout, drawn as a card when style
 * is 1 at creation time, and bound from the account's subscribe data. Taps on a row and on its
 * follow button go to whichever listener is set when the tap happens.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;

import java.util.ArrayList;
import java.util.List;

import app.config.ImageLoader;

/**
 * The accounts of the "recommend follow" card in a horizontal strip: head picture, name and follow button.
 * Style 1 draws each account as a card. A tap on an account or its follow button goes to the listener.
 */
public class RecommendRecyclerAdapter extends RecyclerView.Adapter<RecommendRecyclerAdapter.Holder> {

    private final Context context;
    /**
     * A private list: the constructor and updateData copy elements into it, so the caller's list
     * object itself is not kept.
     */
    private final List<NewsItemBean> items = new ArrayList<>();
    /**
     * Read only in onCreateViewHolder, so a change affects only holders made afterwards; recycled
     * views keep the background they were created with.
     */
    private int style;
    private OnRecommendClickListener listener;

    public RecommendRecyclerAdapter(Context context, List<NewsItemBean> items) {
        this.context = context;
        this.items.addAll(items);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setOnRecommendClickListener(OnRecommendClickListener listener) {
        this.listener = listener;
    }

    /** New accounts in place of the shown ones (refresh), or after them. */
    public void updateData(boolean refresh, List<NewsItemBean> list) {
        // With [A, B] shown and list [C], refresh false gives [A, B, C] and refresh true gives
        // [C]; list must be non-null because addAll reads it directly.
        if (refresh) {
            items.clear();
        }
        items.addAll(list);
        // A whole-list notify, since a refresh can change every position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_subscribe, parent, false);
        if (style == 1) {
            view.setBackgroundResource(R.drawable.bg_recommend_card);
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The bean fetched here is captured by both click lambdas, so each tap reports the account
        // bound to this row; getSubscribeBean must return an account for every item.
        SubscribeBean media = items.get(position).getSubscribeBean();
        holder.name.setText(media.getName());
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, holder.itemView.findViewById(R.id.iv_head), media.getHeadImg());
        // Only the value 1 shows as followed; any other value shows the button unfollowed.
        holder.follow.setFollowed(media.getIsSubscribe() == 1);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still receives taps.
            if (listener != null) {
                listener.onContentClick(media);
            }
        });
        holder.follow.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFollowClick(media, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final FollowButton follow;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            follow = view.findViewById(R.id.follow_btn);
        }
    }

    public interface OnRecommendClickListener {
        void onContentClick(SubscribeBean subscribeBean);

        void onFollowClick(SubscribeBean subscribeBean, View view);
    }
}
