/*
 * Checks that MagicIndicatorBinder forwards ViewPager2 page changes to the indicator's navigator,
 * and that IndicatorOptions gives its default text size in display pixels. The navigator is
 * EventLog, which records selection and scroll-state calls in the order they arrive and ignores
 * the rest.
 */
package indicator;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MagicIndicatorBinderTest {

    /** Notes the page events the indicator hands on. */
    static class EventLog implements IPagerNavigator {
        /**
         * Filled in call order; the test compares it whole, so a missing, extra or reordered event
         * fails.
         */
        final List<String> events = new ArrayList<>();

        public void onAttachToMagicIndicator() {
        }

        public void onDetachFromMagicIndicator() {
        }

        /**
         * Offsets are not recorded, so the assertion depends only on selection and state changes.
         */
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            events.add("selected " + position);
        }

        public void onPageScrollStateChanged(int state) {
            events.add("state " + state);
        }
    }

    @Test
    public void pagerPageChangesReachTheIndicator() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager2 pager = new ViewPager2(context);
        // Three blank full-size pages, so item 2 is a valid target for setCurrentItem.
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 3;
            }
        });
        MagicIndicator indicator = new MagicIndicator(context);
        EventLog log = new EventLog();
        indicator.setNavigator(log);

        MagicIndicatorBinder.bindIndicator(indicator, pager);
        // The expected log is exactly the settling state followed by the selection of page 2.
        pager.setCurrentItem(2);

        assertEquals(List.of("state " + ViewPager2.SCROLL_STATE_SETTLING, "selected 2"), log.events);
    }

    @Test
    public void defaultSizesAreInPixelsOfTheDisplay() {
        // The expected size is 22 dp in pixels, truncated by the cast: density 2.0 gives 44, and
        // 2.625 gives 57.75, which becomes 57.
        float density = Resources.getSystem().getDisplayMetrics().density;
        assertEquals((int) (22 * density), new IndicatorOptions().normalTextSize);
    }
}
