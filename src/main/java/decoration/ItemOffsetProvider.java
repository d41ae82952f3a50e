package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A decoration whose left and right offsets a subclass gives per item position. */
public abstract class ItemOffsetProvider extends RecyclerView.ItemDecoration {

    public abstract Offsets getOffsets(int itemPosition, RecyclerView parent);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        Offsets offsets = getOffsets(parent.getChildAdapterPosition(view), parent);
        outRect.left = offsets.left;
        outRect.right = offsets.right;
    }

    /** Pixels. */
    public static class Offsets {
        public int left;
        public int right;
    }

    /** No offset on either side. */
    public static class DefaultOffsets extends Offsets {
    }
}
