/*
 * Adds vertical space between the rows of a list, with the 8dp spacing converted to pixels once at
 * construction.
 */
package divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/** Rows of a card's inner list, 8dp apart. */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public DefaultItemDecoration(Context context) {
        space = SizeUtils.dp2px(8);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Position 0 and NO_POSITION (-1) get no offset. Every later row gets the space above it,
        // so rows sit 8dp apart with nothing above the first.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
