package app.news.util;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MagicIndicatorBinder {

    /**
     * Passes every page event to the indicator with its arguments unchanged. The listener is never
     * removed here and keeps the indicator referenced.
     */
    public  static void bindViewPager(MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.i_2() {
            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.a(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.b(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.c(position);
            }
        });
    }

    public static void bindViewPager2(MagicIndicator indicator, ViewPager2 viewPager2) {
        // Same forwarding for ViewPager2. Each override calls super before passing the arguments
        // on.
        viewPager2.j(new ViewPager2.i_2() {
            @Override
            public void a(int state) {
                super.a(state);
                indicator.a(state);
            }

            @Override
            public void b(int position, float positionOffset, int positionOffsetPixels) {
                super.b(position, positionOffset, positionOffsetPixels);
                indicator.b(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void c(int position) {
                super.c(position);
                indicator.c(position);
            }
        });
    }

}
