/*
 * Plays a video URI from the intent in a VideoView and toggles playback from one image button.
 * initializeLogic sets the title, starts playback at once and shows the pause icon to match. The
 * nested MaterialRippleLayout is a FrameLayout that keeps every touch for itself. It records the
 * touch point and animates a circle's radius and then its alpha through two Property objects. It
 * forwards click and long click to its single child, by default only after the animation ends.
 */
package com.alvilin.us;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Property;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

/**
 * The "play" player: plays the "url" extra under the "lksd2" title. Its play/pause control sits
 * in a MaterialRippleLayout, which draws the ripple first and then hands the click on.
 */
public class PlayActivity extends AppCompatActivity {
	
	private TextView textview1;
	private VideoView videoview1;
	private ImageView imageview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.play);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		textview1 = (TextView) findViewById(R.id.textview1);
		videoview1 = (VideoView) findViewById(R.id.videoview1);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The choice follows the player's live state rather than the icon, so a tap while
				// nothing is playing calls start.
				if (videoview1.isPlaying()) {
					videoview1.pause();
					imageview1.setImageResource(android.R.drawable.ic_media_play);
				}
				else {
					videoview1.start();
					imageview1.setImageResource(android.R.drawable.ic_media_pause);
				}
			}
		});
	}
	
	private void initializeLogic() {
		textview1.setText(getIntent().getStringExtra("lksd2"));
		videoview1.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
		// Starting right after setting the URI lets playback begin once the VideoView has prepared
		// the source.
		videoview1.start();
		// Shows pause because playback has just been started.
		imageview1.setImageResource(android.R.drawable.ic_media_pause);
	}
	
	/**
	 * Wraps one child view and draws an expanding ripple where it is touched.
	 */
	public static class MaterialRippleLayout extends FrameLayout {
		
		/**
		 * Set to the most recently added child; a second child would replace it as the target of
		 * clicks and pressed-state changes.
		 */
		View childView;
		/**
		 * Cleared by the gesture detector on each down and set on a long press; onTouchEvent reads
		 * it on up to skip the click after a handled long press.
		 */
		boolean hasPerformedLongPress;
		/**
		 * Only read after a handled long press, to decide whether that long press also draws a
		 * ripple.
		 */
		boolean rippleHover = true;
		/**
		 * When true, the circle stays drawn after the animation ends instead of being reset.
		 */
		boolean ripplePersistent = false;
		/**
		 * Starting alpha of each ripple on Paint's 0 to 255 scale; 90 is about 35 percent opacity.
		 */
		int rippleAlpha = 90;
		/**
		 * When true, a tap's performClick waits for the ripple to finish; when false it runs at
		 * once and the ripple follows.
		 */
		boolean rippleDelayClick = true;
		
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final GestureDetector gestureDetector;
		private final Property<MaterialRippleLayout, Float> radiusProperty = new RadiusProperty(this, Float.class, "radius");
		private final Property<MaterialRippleLayout, Integer> rippleAlphaProperty = new RippleAlphaProperty(this, Integer.class, "rippleAlpha");
		/**
		 * A single shared Runnable, so removeCallbacks can drop a queued reset before a new one is
		 * posted.
		 */
		private final Runnable pendingPressCancel = new PressedStateReset(this);
		private AnimatorSet rippleAnimator;
		private float radius;
		/**
		 * Touch point of the last down event, used as the circle's centre.
		 */
		private float touchX;
		private float touchY;
		
		public MaterialRippleLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
			// setAlpha comes after setColor because setColor also replaces the alpha channel.
			paint.setColor(Color.parseColor("#FEBD01"));
			paint.setAlpha(rippleAlpha);
			gestureDetector = new GestureDetector(context, new LongPressListener(this));
		}
		
		@Override
		public void addView(View child, int index, ViewGroup.LayoutParams params) {
			childView = child;
			super.addView(child, index, params);
		}
		
		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			// Returning true routes the whole gesture to this layout's onTouchEvent, so the child
			// gets no touches directly, only the clicks this class forwards.
			return true;
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Feeding the detector first lets onDown clear hasPerformedLongPress before the switch
			// handles the same event.
			gestureDetector.onTouchEvent(event);
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
				touchX = event.getX();
				touchY = event.getY();
				// Drops a reset still queued from an earlier gesture, so it cannot unpress the
				// child during this new touch.
				removeCallbacks(pendingPressCancel);
				childView.setPressed(true);
				break;
				case MotionEvent.ACTION_UP:
				if (!hasPerformedLongPress) {
					if (rippleDelayClick) {
						// The method reference is bound now and run by RippleEndListener when the
						// animation ends.
						startRipple(childView::performClick);
					}
					else {
						childView.performClick();
						startRipple(null);
					}
				}
				break;
				case MotionEvent.ACTION_CANCEL:
				cancelPressedEvent();
				break;
			}
			return true;
		}
		
		void startRipple(final Runnable animationEndRunnable) {
			// A running animator loses its listeners before cancel, because cancel also fires
			// onAnimationEnd, which would otherwise reset the ripple and run the previous click.
			if (rippleAnimator != null) {
				rippleAnimator.removeAllListeners();
				rippleAnimator.cancel();
			}
			setRadius(0f);
			setRippleAlpha(rippleAlpha);
			rippleAnimator = new AnimatorSet();
			// Radius grows from 0 to the view's diagonal in 300 ms, then alpha fades from
			// rippleAlpha to 0 in 150 ms; for a 300 by 400 view the diagonal is 500, so even a
			// touch in one corner covers the far corner.
			rippleAnimator.playSequentially(ObjectAnimator.ofFloat(this, radiusProperty, 0f, (float) Math.hypot(getWidth(), getHeight())).setDuration(300), ObjectAnimator.ofInt(this, rippleAlphaProperty, rippleAlpha, 0).setDuration(150));
			rippleAnimator.addListener(new RippleEndListener(this, animationEndRunnable));
			rippleAnimator.start();
		}
		
		/**
		 * Posting instead of running clears the pressed state on a later pass of the message
		 * queue, and only once even if called twice.
		 */
		void cancelPressedEvent() {
			removeCallbacks(pendingPressCancel);
			post(pendingPressCancel);
		}
		
		public float getRadius() {
			return radius;
		}
		
		public void setRadius(float radius) {
			this.radius = radius;
			// Each change requests a redraw, so every animation frame repaints the circle.
			invalidate();
		}
		
		public int getRippleAlpha() {
			// Reads back from the paint, so the animator starts from the current alpha rather than
			// from the rippleAlpha field.
			return paint.getAlpha();
		}
		
		public void setRippleAlpha(int rippleAlpha) {
			paint.setAlpha(rippleAlpha);
			invalidate();
		}
		
		@Override
		protected void dispatchDraw(Canvas canvas) {
			// The circle is drawn after the children, so it lies on top of them; a radius of 0
			// draws nothing.
			super.dispatchDraw(canvas);
			if (radius > 0) {
				canvas.drawCircle(touchX, touchY, radius, paint);
			}
		}
		
		/**
		 * Gesture listener that hands long presses from the ripple layout to its child view.
		 */
		static class LongPressListener extends GestureDetector.SimpleOnGestureListener {
			final PlayActivity.MaterialRippleLayout rippleLayout;
		
			LongPressListener(final PlayActivity.MaterialRippleLayout layout) {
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
		
		/**
		 * Exposes the layout's radius as a Float, so an ObjectAnimator can drive it through getRadius and
		 * setRadius.
		 */
		static class RadiusProperty extends Property<PlayActivity.MaterialRippleLayout, Float> {
			final PlayActivity.MaterialRippleLayout rippleLayout;
		
			RadiusProperty(final PlayActivity.MaterialRippleLayout layout, final Class<Float> clazz, final String s) {
				super(clazz, s);
				this.rippleLayout = layout;
			}
		
			public Float get(final PlayActivity.MaterialRippleLayout materialRippleLayout) {
				return materialRippleLayout.getRadius();
			}
		
			public void set(final PlayActivity.MaterialRippleLayout materialRippleLayout, final Float n) {
				materialRippleLayout.setRadius(n);
			}
		}
		
		/**
		 * Exposes the ripple alpha as an Integer, so an animator can drive it through getRippleAlpha and
		 * setRippleAlpha.
		 */
		static class RippleAlphaProperty extends Property<PlayActivity.MaterialRippleLayout, Integer> {
			final PlayActivity.MaterialRippleLayout rippleLayout;
		
			RippleAlphaProperty(final PlayActivity.MaterialRippleLayout layout, final Class<Integer> clazz, final String s) {
				super(clazz, s);
				this.rippleLayout = layout;
			}
		
			public Integer get(final PlayActivity.MaterialRippleLayout materialRippleLayout) {
				return materialRippleLayout.getRippleAlpha();
			}
		
			public void set(final PlayActivity.MaterialRippleLayout materialRippleLayout, final Integer n) {
				materialRippleLayout.setRippleAlpha(n);
			}
		}
		
		/**
		 * Only clears the child view's pressed state when run.
		 */
		static class PressedStateReset implements Runnable {
			final PlayActivity.MaterialRippleLayout rippleLayout;
		
			PressedStateReset(final PlayActivity.MaterialRippleLayout layout) {
				this.rippleLayout = layout;
			}
		
			@Override
			public void run() {
				this.rippleLayout.childView.setPressed(false);
			}
		}
		
		/**
		 * Runs when the ripple animation ends: it resets the circle, runs any deferred click and
		 * unpresses the child.
		 */
		static class RippleEndListener extends AnimatorListenerAdapter {
			final PlayActivity.MaterialRippleLayout rippleLayout;
			private final Runnable animationEndRunnable;
		
			RippleEndListener(final PlayActivity.MaterialRippleLayout layout, final Runnable animationEndRunnable) {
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
				// Unlike cancelPressedEvent, this clears the pressed state at once, inside the
				// animation callback.
				this.rippleLayout.childView.setPressed(false);
			}
		}
	}
}
