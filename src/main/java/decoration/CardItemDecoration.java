package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spacing of the cards in a horizontal strip: the first card starts at the start edge space, the last ends
 * at the end edge space, and each card gets its own space at its start and end in between.
 */
public class CardItemDecoration extends RecyclerView.ItemDecoration {

    private final int edgeStart;
    private final int top;
    private final int start;
    private final int bottom;
    private final int end;
    private final int edgeEnd;

    /** 12dp at the edges, 4dp on each side of a card. */
    public CardItemDecoration(Context context) {
        this(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), SizeUtils.dp2px(12));
    }

    /** All in pixels. */
    public CardItemDecoration(int edgeStart, int top, int start, int bottom, int end, int edgeEnd) {
        this.edgeStart = edgeStart;
        this.top = top;
        this.start = start;
        this.bottom = bottom;
        this.end = end;
        this.edgeEnd = edgeEnd;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        outRect.set(position == 0 ? edgeStart : start, top, position == last ? edgeEnd : end, bottom);
    }
}
