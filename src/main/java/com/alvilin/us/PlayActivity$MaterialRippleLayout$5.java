package com.alvilin.us;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PlayActivity$MaterialRippleLayout$5 extends AnimatorListenerAdapter {
    final PlayActivity.MaterialRippleLayout rippleLayout;
    private final Runnable animationEndRunnable;

    PlayActivity$MaterialRippleLayout$5(final PlayActivity.MaterialRippleLayout layout, final Runnable animationEndRunnable) {
        super();
        this.rippleLayout = layout;
        this.animationEndRunnable = animationEndRunnable;
    }

    public void onAnimationEnd(final Animator animator) {
        // Unless the ripple is persistent, radius goes back to zero and alpha to the rippleAlpha
        // field, so the next ripple starts fresh.
        if (!this.rippleLayout.ripplePersistent) {
            this.rippleLayout.setRadius(0.0f);
            this.rippleLayout.setRippleAlpha(this.rippleLayout.rippleAlpha);
        }
        // The deferred click runs only when rippleDelayClick is set; the pressed state is cleared
        // either way.
        if (this.animationEndRunnable != null && this.rippleLayout.rippleDelayClick) {
            this.animationEndRunnable.run();
        }
        this.rippleLayout.childView.setPressed(false);
    }
}
