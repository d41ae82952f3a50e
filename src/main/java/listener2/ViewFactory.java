/*
 * Creates a view for a context and describes its placement, with defaults of centre gravity and
 * zero offsets, margin and padding.
 */
package listener2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface ViewFactory<V extends View> {

    V createView(Context context);

    default float getHorizontalOffset() {
        return 0;
    }

    default float getVerticalOffset() {
        return 0;
    }

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getMarginStart() {
        return 0;
    }

    default int getPadding() {
        return 0;
    }
}
