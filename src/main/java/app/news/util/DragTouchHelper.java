/*
 * Makes a view draggable by touch while keeping taps working as clicks. enableDragWithClick moves
 * the view with layout() inside the screen width and its parent's height. enableMarginDrag moves
 * the view vertically by changing the bottom margin in ConstraintLayout params. Both return true
 * from onTouch only after a drag starts, so a touch without movement still reaches the view's own
 * handling and fires the click listener.
 */
package app.news.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import qg.AppContextHolder;
import util.ScreenUtil;

public class DragTouchHelper {


    /**
     * Calls the listener directly; a null listener throws when the view is clicked.
     */
    public static void performClick(View.OnClickListener listener, View v) {
        listener.onClick(v);
    }


    public static void enableDragWithClick(View target, View.OnClickListener listener) {
        target.setOnTouchListener(new View.OnTouchListener() {
            // Drag state lives in the anonymous listener, one per target, and is reset on each
            // ACTION_DOWN.
            public int lastY;
            public int lastX;
            public boolean moved = false;
            public boolean consumed = false;
            // Screen size is read once, when the listener is created; screenHeight is later
            // replaced by the parent's height whenever that height is nonzero.
            public int screenWidth = ScreenUtil.getScreenWidth(AppContextHolder.getContext());
            public int screenHeight = ScreenUtil.getScreenHeight(AppContextHolder.getContext());

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        consumed = false;
                        moved = false;
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();

                        int dx = rawX - lastX;
                        int dy = rawY - lastY;

                        //------------判断移动阈值------------
                        if (moved) {
                            consumed = true;
                        } else {
                            if (dx == 0 && dy == 0) {
                                moved = false;
                            } else {
                                moved = true;
                                consumed = true;
                            }
                        }

                        // Only the vertical delta is applied; left is the current left, so
                        // horizontal clamping only corrects a view already outside the screen
                        // width. Example: top 100 and dy 30 give top 130 and bottom 130 plus the
                        // view height.
                        int left = v.getLeft();
                        int top = v.getTop() + dy;
                        int right = left + v.getWidth();
                        int bottom = top + v.getHeight();

                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }

                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }

                        ViewParent parent = target.getParent();
                        if (parent != null) {
                            int ph = ((ViewGroup) parent).getHeight();
                            if (ph != 0) {
                                screenHeight = ph;
                            }
                        }

                        // Example: parent height 800, view height 100 and a proposed top of 750
                        // give bottom 850, which is clamped to bottom 800 and top 700.
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }


                        v.layout(left, top, right, bottom);

                        // Deltas are measured from the previous event rather than from
                        // ACTION_DOWN, so each move applies only the step since the last one.
                        lastX = rawX;
                        lastY = rawY;
                        break;
                    }
                    default:
                        break;
                }
                return consumed;
            }
        });

        // 点击事件兜底
        target.setOnClickListener(v -> performClick(listener, v));
    }

    public static void enableMarginDrag(View target, View.OnClickListener listener) {
        target.setOnTouchListener(new View.OnTouchListener() {
            public int lastY, lastX;
            public boolean moved = false;
            public boolean consumed = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A gone view ignores the touch entirely, so neither the drag nor the click logic
                // sees it.
                if (v.getVisibility() == View.GONE) return false;

                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        consumed = false;
                        moved = false;
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        int dx = rawX - lastX;
                        int dy = rawY - lastY;

                        if (moved) {
                            consumed = true;
                        } else {
                            // Unlike the layout-based drag, moves under 5 px on both axes do not
                            // start a drag, so small jitter still ends as a click. The margin
                            // still changes by those small steps.
                            if (Math.abs(dx) < 5 && Math.abs(dy) < 5) {
                                moved = false;
                            } else {
                                moved = true;
                                consumed = true;
                            }
                        }

                        ViewGroup.LayoutParams lp = target.getLayoutParams();
                        if (lp instanceof ConstraintLayout.LayoutParams) {
                            ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) lp;

                            // Dragging up gives a negative dy and so a larger bottom margin, which
                            // moves the view up. Example: a margin of 200 and a finger moving up
                            // 20 px (dy -20) give a margin of 220.
                            clp.bottomMargin -= dy;

                            ViewParent parent = target.getParent();
                            if (parent != null) {
                                int parentHeight = ((ViewGroup) parent).getHeight();
                                if (parentHeight != 0) {
                                    // Clamping runs only once the parent has been measured. The
                                    // range is 0 to parent height minus view height, for example 0
                                    // to 700 for a parent of 800 and a view of 100.
                                    if (clp.bottomMargin < 0) {
                                        clp.bottomMargin = 0;
                                    }
                                    if (clp.bottomMargin > parentHeight - target.getHeight()) {
                                        clp.bottomMargin = parentHeight - target.getHeight();
                                    }
                                }
                            }
                        }

                        // Set back even when the params are not ConstraintLayout params; in that
                        // case it requests a layout with nothing changed.
                        target.setLayoutParams(lp);

                        lastX = rawX;
                        lastY = rawY;
                        break;
                    }
                }
                return consumed;
            }
        });

        target.setOnClickListener(listener);
    }
}
