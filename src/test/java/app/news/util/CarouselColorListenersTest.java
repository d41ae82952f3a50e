/*
 * Checks that CarouselColorListeners keeps a single listener: a second setListener call replaces
 * the first, so notifyListeners reaches only the latest one.
 */
package app.news.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.dao.model.events.CarouselColorStateEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class CarouselColorListenersTest {

    @Test
    public void onlyTheLatestListenerHearsTheCarouselColour() {
        List<Integer> replaced = new ArrayList<>();
        List<Integer> latest = new ArrayList<>();
        CarouselColorListeners.setListener(event -> {
            replaced.add(event.getColor());
            // The listener is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        CarouselColorListeners.setListener(event -> {
            latest.add(event.getColor());
            return Unit.INSTANCE;
        });
        CarouselColorListeners.notifyListeners(new CarouselColorStateEvent(0xFF112233));
        assertTrue(replaced.isEmpty());
        // The colour put into the event comes back unchanged from getColor.
        assertEquals(Integer.valueOf(0xFF112233), latest.get(0));
    }
}
