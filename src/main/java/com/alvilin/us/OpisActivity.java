/*
 * Shows a screen of five common questions whose headers expand and collapse their answer panels,
 * with Arabic or English texts chosen from a stored preference, plus a bottom sheet that turns
 * typed text into an email draft. onCreate inflates the layout, initialize binds views, opens the
 * preference file and attaches click listeners, and initializeLogic then sets the language, fonts,
 * collapsed panels and backgrounds. This order matters because each later step uses fields bound
 * by the earlier one. A header tap reads its panel's visibility, hides or shows the panel and
 * rotates its arrow through _Animator. The report sheet reads the typed text and hands it to
 * _Saif, which opens a mail app through a mailto intent.
 */
package com.alvilin.us;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;

/**
 * Every view it touches is kept as a field so listeners and helper methods can reach it after
 * initialize has run; any of these fields read before initialize is still null.
 */
public class OpisActivity extends AppCompatActivity {

	private LinearLayout linear1;
	private ScrollView vscroll1;
	private LinearLayout linear87;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout background;
	private LinearLayout linear75;
	private LinearLayout linear25;
	private LinearLayout linear76;
	private LinearLayout linear29;
	private LinearLayout linear77;
	private LinearLayout linear33;
	private LinearLayout linear78;
	private LinearLayout linear37;
	private LinearLayout linear41;
	private LinearLayout linear88;
	private LinearLayout linear44;
	private ImageView imageview29;
	private TextView textview1;
	private ImageView imageview1;
	private LinearLayout linear23;
	private LinearLayout border_linear;
	private LinearLayout linear24;
	private LinearLayout l1;
	private ImageView imageview16;
	private TextView textview9;
	private TextView textview15;
	private ImageView selected_img;
	private LinearLayout linear26;
	private LinearLayout linear27;
	private LinearLayout linear28;
	private LinearLayout l2;
	private ImageView imageview19;
	private TextView textview10;
	private TextView textview23;
	private ImageView imageview18;
	private LinearLayout linear30;
	private LinearLayout linear31;
	private LinearLayout linear32;
	private LinearLayout l3;
	private ImageView imageview22;
	private TextView textview11;
	private TextView textview24;
	private ImageView imageview21;
	private LinearLayout linear34;
	private LinearLayout linear35;
	private LinearLayout linear36;
	private LinearLayout l4;
	private ImageView imageview25;
	private TextView textview12;
	private TextView textview32;
	private ImageView imageview24;
	private LinearLayout linear38;
	private LinearLayout linear39;
	private LinearLayout linear40;
	private LinearLayout l5;
	private ImageView imageview28;
	private TextView textview13;
	private TextView textview34;
	private ImageView imageview27;
	private LinearLayout linear42;
	private LinearLayout linear89;
	private TextView textview37;
	
	/**
	 * Preference store opened in initialize; _language reads its language key, so it must be
	 * assigned before initializeLogic runs.
	 */
	private SharedPreferences data11;
	
	private boolean unusedFlag = false;
	/**
	 * This one flag is flipped by all five section headers. It starts false, to match the
	 * collapsed state set in initializeLogic.
	 */
	private boolean is_checked = false;
	/**
	 * subject and body hold the last values passed to _Saif, and saif_tx holds the last text read
	 * from the report sheet's input.
	 */
	private String subject = "";
	private String body = "";
	private String saif_tx = "";
	private ObjectAnimator animator = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize, because every findViewById there returns
		// null without it.
		setContentView(R.layout.opis);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// Runs last because it styles, fills and hides views that initialize bound.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear87 = (LinearLayout) findViewById(R.id.linear87);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear8 = (LinearLayout) findViewById(R.id.linear8);
		background = (LinearLayout) findViewById(R.id.background);
		linear75 = (LinearLayout) findViewById(R.id.linear75);
		linear25 = (LinearLayout) findViewById(R.id.linear25);
		linear76 = (LinearLayout) findViewById(R.id.linear76);
		linear29 = (LinearLayout) findViewById(R.id.linear29);
		linear77 = (LinearLayout) findViewById(R.id.linear77);
		linear33 = (LinearLayout) findViewById(R.id.linear33);
		linear78 = (LinearLayout) findViewById(R.id.linear78);
		linear37 = (LinearLayout) findViewById(R.id.linear37);
		linear41 = (LinearLayout) findViewById(R.id.linear41);
		linear88 = (LinearLayout) findViewById(R.id.linear88);
		linear44 = (LinearLayout) findViewById(R.id.linear44);
		imageview29 = (ImageView) findViewById(R.id.imageview29);
		textview1 = (TextView) findViewById(R.id.textview1);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		border_linear = (LinearLayout) findViewById(R.id.border_linear);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		l1 = (LinearLayout) findViewById(R.id.l1);
		imageview16 = (ImageView) findViewById(R.id.imageview16);
		textview9 = (TextView) findViewById(R.id.textview9);
		textview15 = (TextView) findViewById(R.id.textview15);
		selected_img = (ImageView) findViewById(R.id.selected_img);
		linear26 = (LinearLayout) findViewById(R.id.linear26);
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		linear28 = (LinearLayout) findViewById(R.id.linear28);
		l2 = (LinearLayout) findViewById(R.id.l2);
		imageview19 = (ImageView) findViewById(R.id.imageview19);
		textview10 = (TextView) findViewById(R.id.textview10);
		textview23 = (TextView) findViewById(R.id.textview23);
		imageview18 = (ImageView) findViewById(R.id.imageview18);
		linear30 = (LinearLayout) findViewById(R.id.linear30);
		linear31 = (LinearLayout) findViewById(R.id.linear31);
		linear32 = (LinearLayout) findViewById(R.id.linear32);
		l3 = (LinearLayout) findViewById(R.id.l3);
		imageview22 = (ImageView) findViewById(R.id.imageview22);
		textview11 = (TextView) findViewById(R.id.textview11);
		textview24 = (TextView) findViewById(R.id.textview24);
		imageview21 = (ImageView) findViewById(R.id.imageview21);
		linear34 = (LinearLayout) findViewById(R.id.linear34);
		linear35 = (LinearLayout) findViewById(R.id.linear35);
		linear36 = (LinearLayout) findViewById(R.id.linear36);
		l4 = (LinearLayout) findViewById(R.id.l4);
		imageview25 = (ImageView) findViewById(R.id.imageview25);
		textview12 = (TextView) findViewById(R.id.textview12);
		textview32 = (TextView) findViewById(R.id.textview32);
		imageview24 = (ImageView) findViewById(R.id.imageview24);
		linear38 = (LinearLayout) findViewById(R.id.linear38);
		linear39 = (LinearLayout) findViewById(R.id.linear39);
		linear40 = (LinearLayout) findViewById(R.id.linear40);
		l5 = (LinearLayout) findViewById(R.id.l5);
		imageview28 = (ImageView) findViewById(R.id.imageview28);
		textview13 = (TextView) findViewById(R.id.textview13);
		textview34 = (TextView) findViewById(R.id.textview34);
		imageview27 = (ImageView) findViewById(R.id.imageview27);
		linear42 = (LinearLayout) findViewById(R.id.linear42);
		linear89 = (LinearLayout) findViewById(R.id.linear89);
		textview37 = (TextView) findViewById(R.id.textview37);
		// MODE_PRIVATE limits the file to this app, and opening the same name again returns the
		// same store, so values written under this name elsewhere in the app are seen here.
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
		
		// The linear5 view opens SetActivity.
		linear5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent goset = new Intent(OpisActivity.this, SetActivity.class);
				startActivity(goset);
				// Called right after startActivity so the fade replaces the default transition.
				Animatoo.animateFade(OpisActivity.this);
			}
		});
		
		linear23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A tap either collapses or expands l1, based on l1's own visibility. The arrow
				// turns to 180 degrees when open and back to 0 when closed.
				if (l1.getVisibility() == View.VISIBLE) {
					l1.setVisibility(View.GONE);
					// The ternary is only a negation of is_checked.
					is_checked = !is_checked;
					_Animator(imageview16, "rotation", 0, 300);
				}
				else {
					is_checked = !is_checked;
					// Rotation goes to an absolute angle, so taps alternate the arrow 0 → 180 → 0;
					// a tap during a running turn starts from the current angle.
					_Animator(imageview16, "rotation", 180, 300);
					// The panel appears at once while the arrow is still turning, just as the
					// other branch hides the panel before the arrow starts back.
					l1.setVisibility(View.VISIBLE);
				}
			}
		});
		
		// Same toggle as the first header, applied to panel l2 and arrow imageview19; the panel's
		// visibility, not is_checked, picks the branch.
		linear26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (l2.getVisibility() == View.VISIBLE) {
					l2.setVisibility(View.GONE);
					is_checked = !is_checked;
					_Animator(imageview19, "rotation", 0, 300);
				}
				else {
					is_checked = !is_checked;
					_Animator(imageview19, "rotation", 180, 300);
					l2.setVisibility(View.VISIBLE);
				}
			}
		});
		
		// Same toggle for panel l3 and arrow imageview22.
		linear30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (l3.getVisibility() == View.VISIBLE) {
					l3.setVisibility(View.GONE);
					is_checked = !is_checked;
					_Animator(imageview22, "rotation", 0, 300);
				}
				else {
					is_checked = !is_checked;
					_Animator(imageview22, "rotation", 180, 300);
					l3.setVisibility(View.VISIBLE);
				}
			}
		});
		
		// Same toggle for panel l4 and arrow imageview25.
		linear34.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (l4.getVisibility() == View.VISIBLE) {
					l4.setVisibility(View.GONE);
					is_checked = !is_checked;
					_Animator(imageview25, "rotation", 0, 300);
				}
				else {
					is_checked = !is_checked;
					_Animator(imageview25, "rotation", 180, 300);
					l4.setVisibility(View.VISIBLE);
				}
			}
		});
		
		// Same toggle for panel l5 and arrow imageview28.
		linear38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (l5.getVisibility() == View.VISIBLE) {
					l5.setVisibility(View.GONE);
					is_checked = !is_checked;
					_Animator(imageview28, "rotation", 0, 300);
				}
				else {
					is_checked = !is_checked;
					_Animator(imageview28, "rotation", 180, 300);
					l5.setVisibility(View.VISIBLE);
				}
			}
		});
		
		// Each tap builds a new sheet, inflating the layout and creating a fresh EditText, so text
		// typed into an earlier dismissed sheet is not carried over.
		linear89.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(OpisActivity.this);
				final View bottomSheetView = getLayoutInflater().inflate(R.layout.saif_custom_report, null);
				bottomSheetDialog.setContentView(bottomSheetView);
				// design_bottom_sheet is the Material container that wraps the inflated view;
				// clearing its background lets the rounded shape drawn on bg show at the corners.
				bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
				
				final TextView t1 = (TextView) bottomSheetView.findViewById(R.id.t1);
				final TextView t2 = (TextView) bottomSheetView.findViewById(R.id.t2);
				final LinearLayout bg = (LinearLayout) bottomSheetView.findViewById(R.id.bg);
				final LinearLayout b1 = (LinearLayout) bottomSheetView.findViewById(R.id.b1);
				final LinearLayout b2 = (LinearLayout) bottomSheetView.findViewById(R.id.b2);
				// The input is created in code and added to b2 at full width, so b2 both frames it
				// and carries its shaped background.
				final EditText inputmessage = new EditText(OpisActivity.this);
				inputmessage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				b2.addView(inputmessage);
				// createFromAsset throws if the font asset cannot be found, which would abort
				// opening the sheet.
				inputmessage.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/zxs.ttf"), Typeface.NORMAL);
				inputmessage.setTextColor(Color.parseColor("#FFFFFFFF"));
				// The colors are ARGB strings whose first byte is the alpha, so these fills are
				// partly see-through while the stroke color strings are opaque.
				_shape(SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), "#4DC4C4C4", "#C4C4C4", 0, bg);
				_shape(SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), "#4DFEBD01", "#0AAABB", 0, b2);
				// b1 gets a 20 px corner radius, 3 px elevation and a ripple, since the last
				// argument is true.
				_sx2(b1, (int)(20), (int)(3), "#FFFEBD01", true);
				t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
				t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
				b1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// Dismissing first is fine because the EditText keeps its text after the
						// sheet closes, so the read on the next line still sees it.
						bottomSheetDialog.dismiss();
						saif_tx = inputmessage.getText().toString();
						// An empty input still opens the mail draft, with the subject set and an
						// empty body.
						_Saif("الخطأ ؛ ", saif_tx);
					}
				});
				// Back press or a tap outside closes the sheet without sending anything.
				bottomSheetDialog.setCancelable(true);
				bottomSheetDialog.show();
			}
		});
	}
	
	private void initializeLogic() {
		vscroll1.setVerticalScrollBarEnabled(false);
		vscroll1.setHorizontalScrollBarEnabled(false);
		// Relies on data11, which initialize assigned.
		_language();
		// Each call loads the asset again; the same tq1 face goes to the title, all ten question
		// and answer texts and the report label, twelve views in all.
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview23.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview24.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview32.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview34.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview37.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		// All answers start collapsed, so the first tap on a header expands it.
		l1.setVisibility(View.GONE);
		l2.setVisibility(View.GONE);
		l3.setVisibility(View.GONE);
		l4.setVisibility(View.GONE);
		l5.setVisibility(View.GONE);
		// The report button gets four 15 corners; its 25 stroke has the same color as its fill, so
		// no contrasting border shows.
		_shape(SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), "#0F0F0F", "#0F0F0F", 25, linear89);
		// Arguments run top-left, top-right, bottom-right, bottom-left, so 15, 0, 0, 15 rounds
		// only the left side of each of the five headers and leaves the right side square.
		_shape(SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(0)), SketchwareUtil.getDip(getApplicationContext(), (int)(0)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), "#0F0F0F", "#0F0F0F", 25, linear23);
		_shape(SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(0)), SketchwareUtil.getDip(getApplicationContext(), (int)(0)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), "#0F0F0F", "#0F0F0F", 25, linear26);
		_shape(SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(0)), SketchwareUtil.getDip(getApplicationContext(), (int)(0)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), "#0F0F0F", "#0F0F0F", 25, linear30);
		_shape(SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(0)), SketchwareUtil.getDip(getApplicationContext(), (int)(0)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), "#0F0F0F", "#0F0F0F", 25, linear38);
		_shape(SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(0)), SketchwareUtil.getDip(getApplicationContext(), (int)(0)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), "#0F0F0F", "#0F0F0F", 25, linear34);
	}
	
	/**
	 * Radii are used as pixels exactly as given; callers here pass values from
	 * SketchwareUtil.getDip. Each radius fills an x and y pair in clockwise order from top-left,
	 * so (15, 0, 0, 15) becomes {15, 15, 0, 0, 0, 0, 15, 15}. Color.parseColor throws
	 * IllegalArgumentException on a malformed color, and the stroke width is truncated to int, so
	 * 2.9 draws as 2 px.
	 */
	public void _shape(final double _topleft, final double _topright, final double _bottomRight, final double _bottomleft, final String _bgcolor, final String _strokecolor, final double _stroke, final View _view) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setCornerRadii(new float[]{(float) _topleft, (float) _topleft, (float) _topright, (float) _topright, (float) _bottomRight, (float) _bottomRight, (float) _bottomleft, (float) _bottomleft});
		gd.setColor(Color.parseColor(_bgcolor));
		gd.setStroke((int) _stroke, Color.parseColor(_strokecolor));
		_view.setBackground(gd);
	}
	
	
	/**
	 * Only an end value is given, so the animation starts from the property's current value; the
	 * name is resolved to a setter on the target, so "rotation" drives setRotation. Duration is in
	 * milliseconds and truncated to long, and each call builds and starts its own animator.
	 */
	public void _Animator(final View _view, final String _property, final double _value, final double _duration) {
		ObjectAnimator anim = new ObjectAnimator();
		anim.setTarget(_view);
		anim.setPropertyName(_property);
		anim.setFloatValues((float)_value);
		anim.setDuration((long)_duration);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.start();
	}
	
	
	public void _Saif(final String _saif_subject, final String _saif_body) {
		subject = _saif_subject;
		body = _saif_body;
		// Uri.encode percent-escapes spaces, Arabic letters and reserved characters such as & and
		// =, so a body like "a b&c" arrives as "a%20b%26c" and cannot split the query.
		String mailto = "mailto:feedback@mail.example" +
		"?&subject=" + Uri.encode(subject) +
		"&body=" + Uri.encode(body);
		// ACTION_VIEW on a mailto URI lets the system offer a mail app with the subject and body
		// filled in.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(mailto));
		try {
			startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			showMessage(e.toString());
		}
	}
	
	
	/**
	 * With _rip true the shape is wrapped in a RippleDrawable whose single empty state set matches
	 * every state, so the ripple color is always #212121; with a null mask the ripple is clipped
	 * to the content shape. Radius and elevation are raw pixels, truncated to int.
	 */
	public void _sx2(final View __view, final double _c, final double _e, final String _color, final boolean _rip) {
		if(_rip) {
			android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
			GG.setColor(Color.parseColor(_color));
			GG.setCornerRadius((int)_c);
			__view.setElevation((int)_e);
			RippleDrawable rp = new RippleDrawable(new ColorStateList(new int[][] {new int[] {}}, new int[] {Color.parseColor("#212121")}), GG, null);
			// Made clickable so the ripple responds to touch even on a view that had no click
			// handling of its own.
			__view.setClickable(true);
			__view.setBackground(rp);
		}
		else{
			// Without a ripple, the same rounded shape becomes the background directly.
			android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
			GG.setColor(Color.parseColor(_color));
			GG.setCornerRadius((int)_c);
			__view.setBackground(GG);
			__view.setElevation((int)_e);
		}
	}
	
	
	/**
	 * Writes every visible text for the chosen language into the title, the five questions, their
	 * answers and the report label.
	 */
	public void _language() {
		// A missing key reads as the default "", so with no stored choice the Arabic texts are
		// shown; getString is called again for each comparison.
		if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals("")) {
			textview1.setText("الأسئلة الشائعة ");
			textview9.setText("لماذا القنوات تتوقف تلقيائي ... ؟");
			textview15.setText("تتوقف القنوات هوه سبب يعود الى مصدر البث يقد يعود للبث خلال ساعات او دقائق لربما يتوقف الى ايام وربما يتوقف الى الأبد يتم تبديل ..");
			textview10.setText("لماذا يتم حظر القنوات في الاقسام ...؟");
			textview23.setText("قد تتعرض بعض الأقسام الى حظر في اثناء المباريات وربما يتم حظر في بعض البلدان العربية والأوروبية عليك بتشغيل تطبيق VPN يعود للعمل بعد ذلك ");
			textview11.setText("لماذا التطبيق يبقى متكئب عند الخروج ..؟");
			textview24.setText("يتوقف التطبيق ذلك تغيير في السيرفرات والأقسام اليك عند الخروج من التطبيق عدم ترك التطبيق يعمل في الخلفية لعدم حدوث معك أخطأ ");
			textview12.setText("هل يتم تبديل السيرفرات خلال فتره  (يوم او يومان او ايام ) ..؟");
			textview32.setText("يتم تبديل السيرفرات خلال ساعات وربما دقائق وربما ايام وفتره اليك متابعة قناتنا على تليجرام لمعرفة تغيير السيرفرات @example_channel");
			textview13.setText("لماذا هناك كثير من التحديثات للتطبيق ...؟");
			textview34.setText("التحديثات بكثره هي تعديل الأخطاء واضافات جديدة لتحسين التطبيق الى جديد تابعنا ");
			textview37.setText("أرسل رسالة ");
		} else {
			// Any value other than "ar", "en" or empty matches neither branch and leaves the
			// layout's own texts in place.
			if (data11.getString("language", "").equals("en")) {
				textview1.setText("common questions");
				textview9.setText("Why do the channels stop automatically...?");
				textview15.setText("Channels stop. This is due to the broadcast source. It may return to broadcasting within hours or minutes. It may stop for days, or it may stop forever. It may be replaced..");
				textview10.setText("Why are channels blocked in sections...?");
				textview23.setText("Some sections may be blocked during matches, and it may be blocked in some Arab and European countries. You must run the VPN application and it will return to work after that.");
				textview11.setText("Why does the app stay depressed when I exit..?");
				textview24.setText("The application stops due to a change in servers and sections. When you exit the application, you must not leave the application running in the background so that you do not get an error");
				textview12.setText("Are servers changed within a period of (one or two days or days)..?");
				textview32.setText("Servers are changed within hours, perhaps minutes, perhaps days, and for a period of time. You must follow our channel on Telegram to know about the server change @example_channel");
				textview13.setText("Why are there so many updates to the application...?");
				textview34.setText("Frequent updates include correcting errors and new additions to improve the application to new things. Follow us");
				textview37.setText("send a message ");
			}
		}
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
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
