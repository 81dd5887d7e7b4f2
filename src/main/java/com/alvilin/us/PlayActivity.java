package com.alvilin.us;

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
		videoview1.start();
		imageview1.setImageResource(android.R.drawable.ic_media_pause);
	}
	
	/**
	 * Wraps one child view and draws an expanding ripple where it is touched. Its helpers are the
	 * top-level classes PlayActivity$MaterialRippleLayout$1 to $5, so this class itself declares
	 * no anonymous or local classes (javac would give them the same names).
	 */
	public static class MaterialRippleLayout extends FrameLayout {
		
		View childView;
		boolean hasPerformedLongPress;
		boolean rippleHover = true;
		boolean ripplePersistent = false;
		int rippleAlpha = 90;
		boolean rippleDelayClick = true;
		
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final GestureDetector gestureDetector;
		private final Property<MaterialRippleLayout, Float> radiusProperty = new PlayActivity$MaterialRippleLayout$2(this, Float.class, "radius");
		private final Property<MaterialRippleLayout, Integer> rippleAlphaProperty = new PlayActivity$MaterialRippleLayout$3(this, Integer.class, "rippleAlpha");
		private final Runnable pendingPressCancel = new PlayActivity$MaterialRippleLayout$4(this);
		private AnimatorSet rippleAnimator;
		private float radius;
		private float touchX;
		private float touchY;
		
		public MaterialRippleLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
			paint.setColor(Color.parseColor("#FEBD01"));
			paint.setAlpha(rippleAlpha);
			gestureDetector = new GestureDetector(context, new PlayActivity$MaterialRippleLayout$1(this));
		}
		
		@Override
		public void addView(View child, int index, ViewGroup.LayoutParams params) {
			childView = child;
			super.addView(child, index, params);
		}
		
		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			return true;
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			gestureDetector.onTouchEvent(event);
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
				touchX = event.getX();
				touchY = event.getY();
				removeCallbacks(pendingPressCancel);
				childView.setPressed(true);
				break;
				case MotionEvent.ACTION_UP:
				if (!hasPerformedLongPress) {
					if (rippleDelayClick) {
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
			if (rippleAnimator != null) {
				rippleAnimator.removeAllListeners();
				rippleAnimator.cancel();
			}
			setRadius(0f);
			setRippleAlpha(rippleAlpha);
			rippleAnimator = new AnimatorSet();
			rippleAnimator.playSequentially(ObjectAnimator.ofFloat(this, radiusProperty, 0f, (float) Math.hypot(getWidth(), getHeight())).setDuration(300), ObjectAnimator.ofInt(this, rippleAlphaProperty, rippleAlpha, 0).setDuration(150));
			rippleAnimator.addListener(new PlayActivity$MaterialRippleLayout$5(this, animationEndRunnable));
			rippleAnimator.start();
		}
		
		void cancelPressedEvent() {
			removeCallbacks(pendingPressCancel);
			post(pendingPressCancel);
		}
		
		public float getRadius() {
			return radius;
		}
		
		public void setRadius(float radius) {
			this.radius = radius;
			invalidate();
		}
		
		public int getRippleAlpha() {
			return paint.getAlpha();
		}
		
		public void setRippleAlpha(int rippleAlpha) {
			paint.setAlpha(rippleAlpha);
			invalidate();
		}
		
		@Override
		protected void dispatchDraw(Canvas canvas) {
			super.dispatchDraw(canvas);
			if (radius > 0) {
				canvas.drawCircle(touchX, touchY, radius, paint);
			}
		}
	}
}
