/*
 * Each page is a RecyclerView with a four-column grid, made once per holder; binding a page gives
 * it a fresh PhotoCarouselAdapter over that page's card list. A tap on a card and the page's
 * "more" action both open a card through NewsNavigator.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;

import java.util.List;

import adapter.PhotoCarouselAdapter;
import app.news.util.NewsNavigator;

/** The pages of a multi-channel card: up to four channel cards a page, in a row. */
public class CardBeanPagerAdapter extends RecyclerView.Adapter<XYBaseViewHolder> {

    /**
     * A null list counts as no pages in getItemCount.
     */
    private List<List<PhotoCarouselCardBean>> pages;

    public CardBeanPagerAdapter(List<List<PhotoCarouselCardBean>> pages) {
        this.pages = pages;
    }

    public void setData(List<List<PhotoCarouselCardBean>> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    /** "More" on a page opens the page's first channel. */
    public void onMoreClick(Context context, int page) {
        // An out-of-range or empty page does nothing; with two pages, page 2 is ignored.
        if (page >= 0 && page < pages.size() && !pages.get(page).isEmpty()) {
            NewsNavigator.openCarouselCard(context, pages.get(page).get(0));
        }
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView page = (RecyclerView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_page, parent, false);
        // Four columns, so a page of four cards fills exactly one row.
        page.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        return new XYBaseViewHolder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position) {
        // A null ratio and an icon size of 0 mean convert resizes neither pictures nor icons, so
        // the layout's own sizes stay.
        PhotoCarouselAdapter cards = new PhotoCarouselAdapter(pages.get(position), null);
        cards.setOnItemClickListener((card, index) -> NewsNavigator.openCarouselCard(holder.getContext(), card));
        ((RecyclerView) holder.itemView).setAdapter(cards);
    }

    @Override
    public int getItemCount() {
        return pages == null ? 0 : pages.size();
    }
}
