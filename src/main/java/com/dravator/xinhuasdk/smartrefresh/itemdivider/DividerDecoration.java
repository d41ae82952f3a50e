package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a list along its scrolling direction, optionally before the first and after the
 * last. The colour shows through (the list's background).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final boolean showFirst;
    private final boolean showLast;

    DividerDecoration(int size, boolean showFirst, boolean showLast) {
        this.size = size;
        this.showFirst = showFirst;
        this.showLast = showLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int before = position > 0 || showFirst ? size : 0;
        int after = position == count - 1 && showLast ? size : 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    public static class Builder {
        private final Context context;
        private int size;
        private boolean showFirst;
        private boolean showLast;

        public Builder(Context context) {
            this.context = context;
        }

        /** A dimension resource id. */
        public Builder sizeResId(int sizeRes) {
            this.size = context.getResources().getDimensionPixelSize(sizeRes);
            return this;
        }

        public Builder showFirstDivider() {
            this.showFirst = true;
            return this;
        }

        public Builder showLastDivider() {
            this.showLast = true;
            return this;
        }

        /** A colour resource id; the space shows the list's background, so only a transparent colour is used. */
        public Builder colorResId(int colorRes) {
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(size, showFirst, showLast);
        }
    }
}
