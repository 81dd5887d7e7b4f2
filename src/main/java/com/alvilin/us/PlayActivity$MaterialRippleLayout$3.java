package com.alvilin.us;

import android.util.Property;

/**
 * Exposes the ripple alpha as an Integer, so an animator can drive it through getRippleAlpha and
 * setRippleAlpha.
 */
class PlayActivity$MaterialRippleLayout$3 extends Property<PlayActivity.MaterialRippleLayout, Integer> {
    final PlayActivity.MaterialRippleLayout rippleLayout;

    PlayActivity$MaterialRippleLayout$3(final PlayActivity.MaterialRippleLayout layout, final Class clazz, final String s) {
        super((Class)clazz, s);
        this.rippleLayout = layout;
    }

    public Integer get(final PlayActivity.MaterialRippleLayout materialRippleLayout) {
        return materialRippleLayout.getRippleAlpha();
    }

    public void set(final PlayActivity.MaterialRippleLayout materialRippleLayout, final Integer n) {
        materialRippleLayout.setRippleAlpha(n);
    }
}
