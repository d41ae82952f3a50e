package app.news.util;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

/** The dividers of the news lists. */
public class DividerDecorations {

    /** A line between the rows of a vertical list (the theme's list divider). */
    public static RecyclerView.ItemDecoration create(Context context) {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    /** A card-background gap between the rows of the comment channel. */
    public static RecyclerView.ItemDecoration createCommentDivider(Context context) {
        return new ItemDivider.Builder(context).setSizeRes(R.dimen.list_item_style_card_divider).setColorRes(R.color.color_card_bg).build();
    }

    /** The same line between the rows of a card's inner list. */
    public static RecyclerView.ItemDecoration createDivider(Context context) {
        return create(context);
    }
}
