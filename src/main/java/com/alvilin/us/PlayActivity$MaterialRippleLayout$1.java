package com.alvilin.us;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener that hands long presses from the ripple layout to its child view.
 */
class PlayActivity$MaterialRippleLayout$1 extends GestureDetector.SimpleOnGestureListener {
    final PlayActivity.MaterialRippleLayout rippleLayout;

    PlayActivity$MaterialRippleLayout$1(final PlayActivity.MaterialRippleLayout layout) {
        super();
        this.rippleLayout = layout;
    }

    public void onLongPress(final MotionEvent motionEvent) {
        // Ripple and pressed-state cancel follow only when the child actually handled the long
        // click.
        this.rippleLayout.hasPerformedLongPress = this.rippleLayout.childView.performLongClick();
        if (this.rippleLayout.hasPerformedLongPress) {
            if (this.rippleLayout.rippleHover) {
                this.rippleLayout.startRipple(null);
            }
            this.rippleLayout.cancelPressedEvent();
        }
    }

    public boolean onDown(final MotionEvent motionEvent) {
        // Cleared on every new touch, so a long press from an earlier gesture never carries over.
        this.rippleLayout.hasPerformedLongPress = false;
        return super.onDown(motionEvent);
    }
}
