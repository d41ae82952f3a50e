/*
 * Checks AnalyticsCacheUtils.shouldTrack: a prefix and id pair is true the first time and false on
 * repeat. Once its stored time, kept as a string under prefix plus id in the "AnalyticsCacheUtils"
 * store, is two days old, the pair is true again; clearAll forgets every pair.
 */
package app.news.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsCacheUtilsTest {

    @Test
    public void tracksEachKeyOncePerDay() {
        assertTrue(AnalyticsCacheUtils.shouldTrack("read_", "1"));
        assertFalse(AnalyticsCacheUtils.shouldTrack("read_", "1"));
        assertTrue(AnalyticsCacheUtils.shouldTrack("read_", "2"));

        // 2 × 86,400,000 ms backdates read_1 by two days.
        SPUtils.getInstance("AnalyticsCacheUtils").put("read_1", "" + (System.currentTimeMillis() - 2 * 86_400_000L));
        assertTrue(AnalyticsCacheUtils.shouldTrack("read_", "1"));
        assertFalse(AnalyticsCacheUtils.shouldTrack("read_", "1"));

        AnalyticsCacheUtils.clearAll();
        assertTrue(AnalyticsCacheUtils.shouldTrack("read_", "2"));
    }
}
