package com.alvilin.us;

/**
 * Only clears the child view's pressed state when run.
 */
class PlayActivity$MaterialRippleLayout$4 implements Runnable {
    final PlayActivity.MaterialRippleLayout rippleLayout;

    PlayActivity$MaterialRippleLayout$4(final PlayActivity.MaterialRippleLayout layout) {
        this.rippleLayout = layout;
    }

    @Override
    public void run() {
        this.rippleLayout.childView.setPressed(false);
    }
}
