/*
 * Callbacks for application start, view-factory readiness and timed events that report a code and
 * elapsed milliseconds.
 */
package listener2;

import android.app.Application;

public interface AppEventListener {

    void onAppStart(Application app);

    void onViewReady(ViewFactory<?> viewFactory);

    void onTimedEvent(CharSequence code, long elapsedMs);
}
