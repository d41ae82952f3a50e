package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of one size and colour between the items of a list, across its scrolling direction; or, with a
 * drawable provider, the drawable it gives for each position below that item (below the last one too when
 * asked).
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    /** The divider below the item at this adapter position (null: none). */
    public interface DrawableProvider {
        Drawable drawableFor(int position, RecyclerView parent);
    }

    private final int size;
    private final Paint paint = new Paint();
    private Drawable drawable;
    private DrawableProvider provider;
    private boolean showLast;

    ItemDivider(int size, int color) {
        this.size = size;
        paint.setColor(color);
    }

    /** A divider drawn with a drawable, as thick as its height. */
    ItemDivider(Drawable drawable) {
        this(drawable.getIntrinsicHeight(), 0);
        this.drawable = drawable;
    }

    ItemDivider(DrawableProvider provider, boolean showLast) {
        this(0, 0);
        this.provider = provider;
        this.showLast = showLast;
    }

    /** The provider's divider below the item at this position, or null. */
    private Drawable providedBelow(int position, RecyclerView parent, int itemCount) {
        if (position == RecyclerView.NO_POSITION || (!showLast && position == itemCount - 1)) {
            return null;
        }
        return provider.drawableFor(position, parent);
    }

    private static boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (provider != null) {
            Drawable below = providedBelow(position, parent, state.getItemCount());
            if (below != null) {
                outRect.bottom = below.getIntrinsicHeight();
            }
            return;
        }
        if (position <= 0) {
            return;
        }
        if (horizontal(parent)) {
            outRect.left = size;
        } else {
            outRect.top = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (provider != null) {
                Drawable below = providedBelow(parent.getChildAdapterPosition(child), parent, state.getItemCount());
                if (below != null) {
                    below.setBounds(child.getLeft(), child.getBottom(), child.getRight(),
                            child.getBottom() + below.getIntrinsicHeight());
                    below.draw(c);
                }
                continue;
            }
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue;
            }
            if (drawable != null) {
                drawable.setBounds(child.getLeft(), child.getTop() - size, child.getRight(), child.getTop());
                drawable.draw(c);
            } else if (horizontal(parent)) {
                c.drawRect(child.getLeft() - size, child.getTop(), child.getLeft(), child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getTop() - size, child.getRight(), child.getTop(), paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int size;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /** A dimension resource id. */
        public Builder setSizeRes(int sizeRes) {
            this.size = context.getResources().getDimensionPixelSize(sizeRes);
            return this;
        }

        /** A colour resource id. */
        public Builder setColorRes(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public ItemDivider build() {
            return new ItemDivider(size, color);
        }
    }

    /** A space (px) of one colour between the items. */
    public static class ItemDividerBuilder {
        private final Context context;
        private int space;
        private int color;
        private Drawable drawable;
        private DrawableProvider provider;
        private boolean showLast;

        public ItemDividerBuilder(Context context) {
            this.context = context;
        }

        /** A drawable resource id: the divider is drawn with it, as thick as its height. */
        public ItemDividerBuilder drawable(int drawableRes) {
            this.drawable = ContextCompat.getDrawable(context, drawableRes);
            return this;
        }

        public ItemDividerBuilder setSpace(int space) {
            this.space = space;
            return this;
        }

        /** A colour resource id. */
        public ItemDividerBuilder setColor(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /** Each item's divider comes from the provider, drawn below the item. */
        public ItemDividerBuilder drawableProvider(DrawableProvider provider) {
            this.provider = provider;
            return this;
        }

        /** The provider's divider goes below the last item too. */
        public ItemDividerBuilder showLastDivider() {
            this.showLast = true;
            return this;
        }

        public ItemDivider build() {
            if (provider != null) {
                return new ItemDivider(provider, showLast);
            }
            if (drawable != null) {
                return new ItemDivider(drawable);
            }
            return new ItemDivider(space, color);
        }
    }
}
