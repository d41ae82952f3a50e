/*
 * Holds a process-wide list of callbacks for carousel color state events; setListener registers a
 * callback, and notifyListeners passes each event to the registered callbacks in order.
 */
package app.news.util;

import com.dravator.basic.dao.model.events.CarouselColorStateEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CarouselColorListeners {


    public static List<Function1<CarouselColorStateEvent, Unit>> listeners;


    /**
     * The list is cleared before the add, so at most one listener is held at a time; the list
     * itself is created lazily on the first call.
     */
    public static void setListener(Function1<CarouselColorStateEvent, Unit> listener) {
        if (listeners == null)
            listeners = new ArrayList<>();
        else {
            listeners.clear();
        }
        listeners.add(listener);
    }

    public static void notifyListeners(CarouselColorStateEvent colorStateEvent) {
        // Before the first setListener call the list is null, and events are dropped silently.
        if (listeners != null)
            for (Function1<CarouselColorStateEvent, Unit> listener : listeners) {
                listener.invoke(colorStateEvent);
            }
    }

}
