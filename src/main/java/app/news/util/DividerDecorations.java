package app.news.util;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/** The dividers of the news lists. */
public class DividerDecorations {

    /** A line between the rows of a vertical list (the theme's list divider). */
    public static RecyclerView.ItemDecoration create(Context context) {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    /** The same line between the rows of a card's inner list. */
    public static RecyclerView.ItemDecoration createDivider(Context context) {
        return create(context);
    }
}
