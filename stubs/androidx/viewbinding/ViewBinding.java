/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view binding runtime of the Android Gradle plugin,
 * not served by the registry): the one interface every hand-written binding class implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
