package com.alvilin.us;

import android.util.Property;

/**
 * Exposes the layout's radius as a Float, so an ObjectAnimator can drive it through getRadius and
 * setRadius.
 */
class PlayActivity$MaterialRippleLayout$2 extends Property<PlayActivity.MaterialRippleLayout, Float> {
    final PlayActivity.MaterialRippleLayout rippleLayout;

    PlayActivity$MaterialRippleLayout$2(final PlayActivity.MaterialRippleLayout layout, final Class clazz, final String s) {
        super((Class)clazz, s);
        this.rippleLayout = layout;
    }

    public Float get(final PlayActivity.MaterialRippleLayout materialRippleLayout) {
        return materialRippleLayout.getRadius();
    }

    public void set(final PlayActivity.MaterialRippleLayout materialRippleLayout, final Float n) {
        materialRippleLayout.setRadius(n);
    }
}
