/*
 * ViewPager2 page-change callback whose overrides all do nothing, so it reacts to no page event.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Callback that ignores every page event.
 */
public final class EmptyPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    /**
     * Position, offset fraction and pixel offset are discarded.
     */
    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
    }
}
