/*
 * Shows a screen that blocks the app behind a maintenance notice: a dialog that cannot be
 * dismissed, whose text language comes from the stored "language" preference. onCreate binds the
 * views and preferences first, then builds and shows the dialog. Back exits the whole task instead
 * of returning to the previous screen. The remaining helpers style views with rounded, stroked,
 * ripple or press-scaling backgrounds, or wrap common display and list queries; the dialog itself
 * uses only _shape.
 */
package com.alvilin.us;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;

public class SeeinaActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private SharedPreferences darkmode;
	private SharedPreferences data11;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.seeina);
		// Must run before initializeLogic, which reads data11 to pick the dialog language.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(SeeinaActivity.this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		darkmode = getSharedPreferences("darkmode", Activity.MODE_PRIVATE);
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
	}
	
	/**
	 * The dialog is not cancelable, so neither back nor an outside tap closes it, and no button is
	 * wired here; the user stays on this notice.
	 */
	private void initializeLogic() {
		final AlertDialog dialog = new AlertDialog.Builder(SeeinaActivity.this).create();
		View v = getLayoutInflater().inflate(R.layout.custom1, null);
		// A transparent window background lets the rounded shape applied to bg show without the
		// default dialog frame behind it.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setView(v);
		TextView t1 = (TextView) v.findViewById(R.id.t1);
		TextView t2 = (TextView) v.findViewById(R.id.t2);
		LinearLayout bg = (LinearLayout) v.findViewById(R.id.bg);
		t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
		t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
		// Each corner gets a 15dp radius converted to pixels, while the stroke width 4 is passed
		// through as raw pixels, not dp.
		_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), "#4d181025", "#febd01", (double)((int)(4)), bg);
		dialog.setCancelable(false);
		dialog.show();
		// A missing preference returns the "" default, so a user with no stored choice gets the
		// Arabic text; any value other than "ar", "" or "en" leaves the layout's own text in
		// place.
		if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals("")) {
			t2.setText("هناك صيانة داخل التطبيق لذا توقف التطبيق عن العمل ؟");
			t1.setText("توقف التطبيق عن العمل ");
		}
		else {
			if (data11.getString("language", "").equals("en")) {
				t2.setText("There is maintenance inside the app so the app has stopped working?");
				t1.setText("The application has stopped working");
			}
		}
	}
	
	
	@Override
	public void onBackPressed() {
		// Finishes this activity and every activity below it with the same affinity, so back
		// leaves the app instead of revealing the screen beneath.
		finishAffinity();
	}
	/**
	 * The stroke colour has any '#' stripped and then re-added, so it works with or without one;
	 * _focus is parsed as given and must carry its own '#'.
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeclr) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int)_stroke, Color.parseColor("#"+_strokeclr.replace("#", "")));
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF757575}), GG, null);
		_view.setBackground(RE);
		_view.setElevation(5);
	}
	/**
	 * Elevation is applied before the ripple choice, so it holds in both branches.
	 */
	public void _CardView(final View _view, final double _el, final double _rad, final String _c, final boolean _ripp) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_c));
		GG.setCornerRadius((int)_rad);
		_view.setBackground(GG);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) 
		{
			_view.setElevation((int)_el);
		}
		if (_ripp) {
			// The ripple replaces the plain background but draws GG as its content, so colour and
			// corners are kept.
			android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0XFF9E9E9E}), GG, null);
			_view.setBackground(RE);
		}
		else {
			// Without a ripple, feedback is a press animation: down shrinks both axes to 0.9 over
			// 100 ms and up returns them to 1.
			_view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN: {
							ObjectAnimator ddd = new ObjectAnimator();
							ddd.setTarget(_view);
							ddd.setPropertyName("scaleX");
							ddd.setFloatValues((float)(0.9));
							ddd.setDuration((int)(100));
							ddd.start();
							ObjectAnimator ddx = new ObjectAnimator();
							ddx.setTarget(_view);
							ddx.setPropertyName("scaleY");
							ddx.setFloatValues((float)(0.9));
							ddx.setDuration((int)(100));
							ddx.start();
							
							break;
						}
						case MotionEvent.ACTION_UP: {
							ObjectAnimator ddd = new ObjectAnimator();
							ddd.setTarget(_view);
							ddd.setPropertyName("scaleX");
							ddd.setFloatValues((float)(1));
							ddd.setDuration((int)(100));
							ddd.start();
							ObjectAnimator ddx = new ObjectAnimator();
							ddx.setTarget(_view);
							ddx.setPropertyName("scaleY");
							ddx.setFloatValues((float)(1));
							ddx.setDuration((int)(100));
							ddx.start();
							
							break;
						}
					}
					// Returning false leaves the event unconsumed, so the view's own click
					// handling still receives it.
					return false;
				}
			});
		}
	}
	public void _ICC(final ImageView _im, final String _c1, final String _c2) {
		// The not-pressed state comes first and the pressed state second; a ColorStateList uses
		// the first entry that matches, so _c1 is the normal tint and _c2 the pressed tint.
		int states3[][] = {
			{-android.R.attr.state_pressed},
			{android.R.attr.state_pressed}
		};
		int colors3[] = {Color.parseColor(_c1), Color.parseColor(_c2)};
		android.content.res.ColorStateList stateList3 = new android.content.res.ColorStateList(
		states3, colors3
		);
		_im.setImageTintList(stateList3);
	}
	public void _shape(final double _tla, final double _tra, final double _bra, final double _bla, final String _color, final String _scolor, final double _stroke, final View _v1) {
		GradientDrawable sD = new GradientDrawable();
		sD.setShape(GradientDrawable.RECTANGLE);
		// The array holds an x and y radius per corner in the order top-left, top-right,
		// bottom-right, bottom-left; each corner here uses the same value for both, giving
		// circular corners.
		sD.setCornerRadii(new float[] { (float) _tla, 
			(float) _tla, 
			(float) _tra, 
			(float) _tra, 
			(float) _bra,
			(float) _bra,
			(float) _bla, 
			(float) _bla });
		sD.setColor(Color.parseColor(_color));
		sD.setStroke((int) _stroke ,Color.parseColor(_scolor));
		_v1.setBackground(sD);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Bounds are inclusive: for min 1 and max 6, nextInt(6) yields 0 to 5 and adding 1 gives 1
		// to 6. max must not be less than min, or nextInt throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		android.util.SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold entries whose value is false, such as positions that were
		// checked and then unchecked, so only true entries are collected, as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
