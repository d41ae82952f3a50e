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

/** A divider of one size and colour between the items of a list, across its scrolling direction. */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint = new Paint();
    private Drawable drawable;

    ItemDivider(int size, int color) {
        this.size = size;
        paint.setColor(color);
    }

    /** A divider drawn with a drawable, as thick as its height. */
    ItemDivider(Drawable drawable) {
        this(drawable.getIntrinsicHeight(), 0);
        this.drawable = drawable;
    }

    private static boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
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

        public ItemDivider build() {
            if (drawable != null) {
                return new ItemDivider(drawable);
            }
            return new ItemDivider(space, color);
        }
    }
}
