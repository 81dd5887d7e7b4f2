/*
 * Builds the settings screen and handles everything a user can tap on it. onCreate inflates the
 * layout, then initialize binds every view field, opens the SharedPreferences files and wires the
 * click handlers. Those handlers open other activities and external links, share the installed
 * package file, send an email report, switch the stored language and store a background choice.
 * initialize also attaches child listeners to the two Firebase nodes from2 and fromim, and
 * onDestroy removes them. initializeLogic then styles the views and applies the stored language
 * through _language. Two panels, bgmidea and linear171, start hidden and slide in or out on each
 * tap, with a boolean flag recording which way the last tap went.
 */
package com.alvilin.us;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Overrides onCreate, onDestroy and onBackPressed. Every other public method is a helper called
 * from its own handlers or from the screen setup.
 */
public class SettingsActivity extends AppCompatActivity {
	
	/**
	 * Each view field below is assigned once in initialize by findViewById with the id of the same
	 * name. All of them stay null until then, so the handlers and initializeLogic depend on
	 * initialize having run first.
	 */
	private LinearLayout background;
	private LinearLayout linear157;
	private LinearLayout top_linear;
	private ScrollView vscroll1;
	private LinearLayout linear4;
	private TextView settings_txt;
	private LinearLayout settings_background;
	private LinearLayout linear119;
	private TextView textview29;
	private LinearLayout linear120;
	private LinearLayout linear121;
	private LinearLayout linear138;
	private LinearLayout l06;
	private LinearLayout linear149;
	private LinearLayout l6;
	private LinearLayout linear122;
	private LinearLayout l2;
	private LinearLayout linear123;
	private LinearLayout l5;
	private LinearLayout linear124;
	private LinearLayout l4;
	private LinearLayout linear177;
	private LinearLayout linear169;
	private LinearLayout linear134;
	private LinearLayout linear159;
	private LinearLayout linear163;
	private LinearLayout l7;
	private LinearLayout linear168;
	private LinearLayout linear164;
	private LinearLayout linear151;
	private LinearLayout bgmidea;
	private TextView textview25;
	private LinearLayout linear114;
	private ImageView imageview43;
	private LinearLayout linear139;
	private LinearLayout linear158;
	private LinearLayout linear141;
	private TextView textview26;
	private TextView textview27;
	private LinearLayout linear116;
	private ImageView imageview40;
	private LinearLayout linear140;
	private LinearLayout linear28;
	private TextView textview28;
	private LinearLayout linear27;
	private ImageView imageview6;
	private LinearLayout linear40;
	private ImageView imageview5;
	private LinearLayout linear34;
	private TextView textview9;
	private LinearLayout linear33;
	private ImageView imageview10;
	private LinearLayout linear41;
	private ImageView imageview9;
	private LinearLayout linear37;
	private TextView textview10;
	private LinearLayout linear36;
	private ImageView imageview12;
	private LinearLayout linear42;
	private ImageView imageview11;
	private LinearLayout linear109;
	private TextView textview23;
	private LinearLayout linear108;
	private ImageView imageview37;
	private LinearLayout linear110;
	private ImageView imageview36;
	private LinearLayout linear170;
	private LinearLayout linear171;
	private TextView textview32;
	private LinearLayout linear172;
	private ImageView imageview50;
	private ImageView imageview53;
	private ImageView imageview54;
	private ImageView imageview52;
	private LinearLayout linear176;
	private ImageView imageview51;
	private LinearLayout linear160;
	private TextView textview30;
	private LinearLayout linear161;
	private ImageView imageview46;
	private LinearLayout linear162;
	private ImageView imageview47;
	private LinearLayout linear154;
	private TextView textview7;
	private LinearLayout linear153;
	private ImageView imageview45;
	private LinearLayout linear155;
	private ImageView imageview44;
	private LinearLayout linear165;
	private TextView textview31;
	private LinearLayout linear166;
	private ImageView imageview48;
	private LinearLayout linear167;
	private ImageView imageview49;
	private LinearLayout bg4;
	/**
	 * Bottom bar items. The bv, bj, bs and bh handlers each start an activity with a fade
	 * transition, and initializeLogic gives each of them a ripple background.
	 */
	private LinearLayout bm;
	private LinearLayout bv;
	private LinearLayout bj;
	private LinearLayout bs;
	private LinearLayout bh;
	private ImageView icon_more;
	private ImageView icon_video;
	private ImageView icon_tapel;
	private ImageView i_search;
	private ImageView i_hom;
	
	private SharedPreferences darkmode;
	private AlertDialog.Builder dialog;
	private FirebaseAuth lkl;
	private OnCompleteListener<AuthResult> _lkl_create_user_listener;
	private OnCompleteListener<AuthResult> _lkl_sign_in_listener;
	private OnCompleteListener<Void> _lkl_reset_password_listener;
	private SharedPreferences name;
	private SharedPreferences img;
	/**
	 * Holds the "language" key. _language and _privacy_policy treat "ar" or a missing value as
	 * Arabic and "en" as English; any other value leaves the texts unchanged.
	 */
	private SharedPreferences data11;
	private SharedPreferences sssm;
	/**
	 * Read by _logo under the key "log".
	 */
	private SharedPreferences log11;
	/**
	 * Written by the _logoo dialog under the key "log", with "ar", "en" or "ar1".
	 */
	private SharedPreferences m3;
	
	/**
	 * The from2 and fromim references below are taken from this instance when the activity object
	 * is constructed, before onCreate runs.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * subject and body keep the last values passed to _Saif.
	 */
	private String subject = "";
	private String body = "";
	private double pp = 0;
	private String fd = "";
	/**
	 * Text typed into the report sheet, captured when its send button is tapped and passed to
	 * _Saif as the mail body.
	 */
	private String saif_tx = "";
	/**
	 * true means the last toggle opened the bgmidea panel; is_checked2 does the same for the
	 * linear171 panel.
	 */
	private boolean is_checked = false;
	private boolean is_checked2 = false;
	/**
	 * Package name looked up by the share handler; it is set on every tap before use.
	 */
	private String uri = "";
	private double R111 = 0;
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	
	private Intent splach = new Intent();
	/**
	 * One Intent shared by all link handlers. Each handler sets the action and the data again
	 * before startActivity, so the previous URI never carries over.
	 */
	private Intent i = new Intent();
	/**
	 * Child listener target at the database root child "from2"; the listener object is kept in the
	 * next field so onDestroy can remove the same instance.
	 */
	private DatabaseReference from2 = _firebase.getReference("from2");
	private ChildEventListener _from2_child_listener;
	private DatabaseReference fromim = _firebase.getReference("fromim");
	private ChildEventListener _fromim_child_listener;
	/**
	 * obj animates only bgmidea and op only linear171. Each handler retargets and reconfigures its
	 * animator on every tap before starting it.
	 */
	private ObjectAnimator obj = new ObjectAnimator();
	private ObjectAnimator op = new ObjectAnimator();
	/**
	 * These completion listeners are built in initialize. Each one reads the task outcome into
	 * locals: success and, for all but the reset one, the exception message or "" when there is
	 * none.
	 */
	private OnCompleteListener<Void> lkl_updateEmailListener;
	private OnCompleteListener<Void> lkl_updatePasswordListener;
	private OnCompleteListener<Void> lkl_emailVerificationSentListener;
	private OnCompleteListener<Void> lkl_deleteUserListener;
	private OnCompleteListener<AuthResult> lkl_phoneAuthListener;
	private OnCompleteListener<Void> lkl_updateProfileListener;
	private OnCompleteListener<AuthResult> lkl_googleSignInListener;
	
	/**
	 * setContentView must come before initialize, because findViewById only finds views in the
	 * inflated layout. initializeLogic runs last, because it styles views that initialize has just
	 * bound.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.settings);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds views and preferences and registers all listeners. It runs once per activity instance,
	 * from onCreate.
	 */
	private void initialize(Bundle _savedInstanceState) {
		background = findViewById(R.id.background);
		linear157 = findViewById(R.id.linear157);
		top_linear = findViewById(R.id.top_linear);
		vscroll1 = findViewById(R.id.vscroll1);
		linear4 = findViewById(R.id.linear4);
		settings_txt = findViewById(R.id.settings_txt);
		settings_background = findViewById(R.id.settings_background);
		linear119 = findViewById(R.id.linear119);
		textview29 = findViewById(R.id.textview29);
		linear120 = findViewById(R.id.linear120);
		linear121 = findViewById(R.id.linear121);
		linear138 = findViewById(R.id.linear138);
		l06 = findViewById(R.id.l06);
		linear149 = findViewById(R.id.linear149);
		l6 = findViewById(R.id.l6);
		linear122 = findViewById(R.id.linear122);
		l2 = findViewById(R.id.l2);
		linear123 = findViewById(R.id.linear123);
		l5 = findViewById(R.id.l5);
		linear124 = findViewById(R.id.linear124);
		l4 = findViewById(R.id.l4);
		linear177 = findViewById(R.id.linear177);
		linear169 = findViewById(R.id.linear169);
		linear134 = findViewById(R.id.linear134);
		linear159 = findViewById(R.id.linear159);
		linear163 = findViewById(R.id.linear163);
		l7 = findViewById(R.id.l7);
		linear168 = findViewById(R.id.linear168);
		linear164 = findViewById(R.id.linear164);
		linear151 = findViewById(R.id.linear151);
		bgmidea = findViewById(R.id.bgmidea);
		textview25 = findViewById(R.id.textview25);
		linear114 = findViewById(R.id.linear114);
		imageview43 = findViewById(R.id.imageview43);
		linear139 = findViewById(R.id.linear139);
		linear158 = findViewById(R.id.linear158);
		linear141 = findViewById(R.id.linear141);
		textview26 = findViewById(R.id.textview26);
		textview27 = findViewById(R.id.textview27);
		linear116 = findViewById(R.id.linear116);
		imageview40 = findViewById(R.id.imageview40);
		linear140 = findViewById(R.id.linear140);
		linear28 = findViewById(R.id.linear28);
		textview28 = findViewById(R.id.textview28);
		linear27 = findViewById(R.id.linear27);
		imageview6 = findViewById(R.id.imageview6);
		linear40 = findViewById(R.id.linear40);
		imageview5 = findViewById(R.id.imageview5);
		linear34 = findViewById(R.id.linear34);
		textview9 = findViewById(R.id.textview9);
		linear33 = findViewById(R.id.linear33);
		imageview10 = findViewById(R.id.imageview10);
		linear41 = findViewById(R.id.linear41);
		imageview9 = findViewById(R.id.imageview9);
		linear37 = findViewById(R.id.linear37);
		textview10 = findViewById(R.id.textview10);
		linear36 = findViewById(R.id.linear36);
		imageview12 = findViewById(R.id.imageview12);
		linear42 = findViewById(R.id.linear42);
		imageview11 = findViewById(R.id.imageview11);
		linear109 = findViewById(R.id.linear109);
		textview23 = findViewById(R.id.textview23);
		linear108 = findViewById(R.id.linear108);
		imageview37 = findViewById(R.id.imageview37);
		linear110 = findViewById(R.id.linear110);
		imageview36 = findViewById(R.id.imageview36);
		linear170 = findViewById(R.id.linear170);
		linear171 = findViewById(R.id.linear171);
		textview32 = findViewById(R.id.textview32);
		linear172 = findViewById(R.id.linear172);
		imageview50 = findViewById(R.id.imageview50);
		imageview53 = findViewById(R.id.imageview53);
		imageview54 = findViewById(R.id.imageview54);
		imageview52 = findViewById(R.id.imageview52);
		linear176 = findViewById(R.id.linear176);
		imageview51 = findViewById(R.id.imageview51);
		linear160 = findViewById(R.id.linear160);
		textview30 = findViewById(R.id.textview30);
		linear161 = findViewById(R.id.linear161);
		imageview46 = findViewById(R.id.imageview46);
		linear162 = findViewById(R.id.linear162);
		imageview47 = findViewById(R.id.imageview47);
		linear154 = findViewById(R.id.linear154);
		textview7 = findViewById(R.id.textview7);
		linear153 = findViewById(R.id.linear153);
		imageview45 = findViewById(R.id.imageview45);
		linear155 = findViewById(R.id.linear155);
		imageview44 = findViewById(R.id.imageview44);
		linear165 = findViewById(R.id.linear165);
		textview31 = findViewById(R.id.textview31);
		linear166 = findViewById(R.id.linear166);
		imageview48 = findViewById(R.id.imageview48);
		linear167 = findViewById(R.id.linear167);
		imageview49 = findViewById(R.id.imageview49);
		bg4 = findViewById(R.id.bg4);
		bm = findViewById(R.id.bm);
		bv = findViewById(R.id.bv);
		bj = findViewById(R.id.bj);
		bs = findViewById(R.id.bs);
		bh = findViewById(R.id.bh);
		icon_more = findViewById(R.id.icon_more);
		icon_video = findViewById(R.id.icon_video);
		icon_tapel = findViewById(R.id.icon_tapel);
		i_search = findViewById(R.id.i_search);
		i_hom = findViewById(R.id.i_hom);
		// Every file is opened in MODE_PRIVATE, so only this app can read it. Asking for the same
		// name again returns the same shared instance within the process.
		darkmode = getSharedPreferences("darkmode", Activity.MODE_PRIVATE);
		dialog = new AlertDialog.Builder(this);
		lkl = FirebaseAuth.getInstance();
		name = getSharedPreferences("name", Activity.MODE_PRIVATE);
		img = getSharedPreferences("img", Activity.MODE_PRIVATE);
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
		sssm = getSharedPreferences("sssm", Activity.MODE_PRIVATE);
		log11 = getSharedPreferences("log11", Activity.MODE_PRIVATE);
		m3 = getSharedPreferences("m3", Activity.MODE_PRIVATE);
		
		// Toggles the bgmidea panel and rotates imageview43 as its arrow.
		l06.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// When open, the panel slides from translationX 0 to -500 px over 1500 ms and the
				// arrow turns back to 0 degrees over 300 ms. Only the opening branch touches
				// visibility.
				if (is_checked) {
					// The linear169 panel keeps its own flag, is_checked2.
					is_checked = !is_checked;
					obj.setTarget(bgmidea);
					obj.setPropertyName("translationX");
					obj.setFloatValues(0, (-500));
					obj.setDuration(1500);
					obj.start();
					_Animator(imageview43, "rotation", 0, 300);
				}
				else {
					// initializeLogic hides the panel with GONE, so it must be made VISIBLE before
					// sliding in, or the animation would run on a view that is not drawn.
					bgmidea.setVisibility(View.VISIBLE);
					is_checked = !is_checked;
					obj.setTarget(bgmidea);
					obj.setPropertyName("translationX");
					obj.setFloatValues((-500), 0);
					obj.setDuration(1500);
					obj.start();
					// _Animator animates from the current rotation, so a closed arrow at 0 turns
					// to 180 degrees in 300 ms, while the panel moves from -500 back to 0 px.
					_Animator(imageview43, "rotation", 180, 300);
				}
			}
		});
		
		// Opens NotifActivity with a fade transition.
		l6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(SettingsActivity.this, NotifActivity.class));
				Animatoo.animateFade(SettingsActivity.this);
			}
		});
		
		// Opens a chat link with ACTION_VIEW. startActivity throws ActivityNotFoundException if no
		// installed app can handle the URI.
		l2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setAction(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://wa.me/message/EXAMPLE000000"));
				startActivity(i);
			}
		});
		
		l5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_privacy_policy();
			}
		});
		
		// Shares the installed package file of this app through the system chooser.
		l4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Setting the app's own package name makes getPackageInfo describe the running
				// app.
				uri = "com.alvilin.us";
				String path = "";
				try {
					// publicSourceDir is the path of the installed package file. If the lookup
					// throws, path stays "", a toast is shown, and the share still goes ahead with
					// a File built from the empty path.
					path = getPackageManager().getPackageInfo(uri, PackageManager.GET_ACTIVITIES).applicationInfo.publicSourceDir;
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "An error occurred", Toast.LENGTH_LONG).show();
				}
				StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
				StrictMode.setVmPolicy(builder.build());
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("*/*");
				share.putExtra(Intent.EXTRA_STREAM,  Uri.fromFile(new File(path)));
				startActivity(Intent.createChooser(share,"شارك تطبيق VIC TVمع الاصدقاء"));
			}
		});
		
		// Same slide toggle as l06, but for linear171, using the op animator, the is_checked2 flag
		// and imageview50 as the arrow.
		linear169.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (is_checked2) {
					is_checked2 = !is_checked2;
					op.setTarget(linear171);
					op.setPropertyName("translationX");
					op.setFloatValues(0, (-500));
					op.setDuration(1500);
					op.start();
					_Animator(imageview50, "rotation", 0, 300);
				}
				else {
					linear171.setVisibility(View.VISIBLE);
					is_checked2 = !is_checked2;
					op.setTarget(linear171);
					op.setPropertyName("translationX");
					op.setFloatValues((-500), 0);
					op.setDuration(1500);
					op.start();
					_Animator(imageview50, "rotation", 180, 300);
				}
			}
		});
		
		// Opens M3uActivity with a fade transition.
		linear159.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(SettingsActivity.this, M3uActivity.class));
				Animatoo.animateFade(SettingsActivity.this);
			}
		});
		
		// Shows a bottom sheet where the user types a problem report, which is then sent through
		// _Saif as an email.
		l7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				BottomSheetDialog saif_dialog = new BottomSheetDialog(SettingsActivity.this);
				
				View saif_view = getLayoutInflater().inflate(R.layout.saif_custom_report, null);
				saif_dialog.setContentView(saif_view);
				// design_bottom_sheet is the material container inside BottomSheetDialog. Making
				// it transparent lets the rounded shape drawn on bg show at the corners.
				saif_dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
				TextView t1 = (TextView) saif_view.findViewById(R.id.t1);
				TextView t2 = (TextView) saif_view.findViewById(R.id.t2);
				LinearLayout bg = (LinearLayout) saif_view.findViewById(R.id.bg);
				LinearLayout b1 = (LinearLayout) saif_view.findViewById(R.id.b1);
				LinearLayout b2 = (LinearLayout) saif_view.findViewById(R.id.b2);
				
				// The input field is created in code and added to b2, so the inflated layout
				// supplies only the frame around it.
				final EditText input = new EditText(SettingsActivity.this);
				input.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				b2.addView(input);
				// createFromAsset throws if the font file is missing from assets, so each font
				// path here must match a file shipped in the app's assets.
				input.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/zxs.ttf"), Typeface.NORMAL);
				input.setTextColor(Color.parseColor("#FFFFFFFF"));
				
				// Rounds all four corners of the sheet by 15 dp. The 8-digit colors are ARGB, so
				// "#4DC4C4C4" is the grey C4C4C4 at alpha 0x4D, and a stroke width of 0 is passed.
				_shape(SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil. getDip(getApplicationContext(), (int)(15)), "#4DC4C4C4", "#C4C4C4", (int)0, bg);
				_shape(SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil.getDip(getApplicationContext(), (int)(15)), SketchwareUtil. getDip(getApplicationContext(), (int)(15)), "#4DFEBD01", "#0AAABB", (int)0, b2);
				// Makes the send button clickable, with a 20 px corner radius, 3 px elevation and
				// a dark ripple over the fill.
				_sx2(b1, 20, 3, "#FFFEBD01", true);
				t1.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
				t2.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
				// The sheet is dismissed first, then the typed text is read and sent with a fixed
				// Arabic subject prefix. An empty input still opens the mail app, with an empty
				// body.
				b1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						saif_dialog.dismiss();
						saif_tx = input.getText().toString();
						_Saif("الخطأ ؛ ", saif_tx);
					}
				});
				
				saif_dialog.setCancelable(true);
				saif_dialog.show();
			}
		});
		
		// Opens the background choice dialog built by _logoo.
		linear164.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_logoo();
			}
		});
		
		// Stores "en", then starts a new SettingsActivity and relabels this one too. The write
		// comes before startActivity, so the new instance's _language reads the new value when it
		// sets itself up.
		linear139.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				data11.edit().putString("language", "en").commit();
				startActivity(new Intent(SettingsActivity.this, SettingsActivity.class));
				Animatoo.animateFade(SettingsActivity.this);
				_language();
			}
		});
		
		// Same as the English handler, with "ar"; Arabic is also what _language shows when no
		// value is stored.
		linear141.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				data11.edit().putString("language", "ar").commit();
				startActivity(new Intent(SettingsActivity.this, SettingsActivity.class));
				Animatoo.animateFade(SettingsActivity.this);
				_language();
			}
		});
		
		// The three icons in the follow panel each open one external page through the shared
		// Intent i.
		imageview53.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setAction(Intent.ACTION_VIEW);
				i.setData(Uri.parse("http://app-home.example/home.html"));
				startActivity(i);
			}
		});
		
		imageview54.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setAction(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://www.instagram.com/example_account"));
				startActivity(i);
			}
		});
		
		imageview52.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setAction(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://t.me/example_channel"));
				startActivity(i);
			}
		});
		
		bm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Opens Wifi1Activity with a fade transition.
		bv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(SettingsActivity.this, Wifi1Activity.class));
				Animatoo.animateFade(SettingsActivity.this);
			}
		});
		
		// Opens ChannelsActivity, the same screen the back button leads to.
		bj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(SettingsActivity.this, ChannelsActivity.class));
				Animatoo.animateFade(SettingsActivity.this);
			}
		});
		
		// bs and bh both open VideosActivity.
		bs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(SettingsActivity.this, VideosActivity.class));
				Animatoo.animateFade(SettingsActivity.this);
			}
		});
		
		bh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(SettingsActivity.this, VideosActivity.class));
				Animatoo.animateFade(SettingsActivity.this);
			}
		});
		
		// Each data callback below turns the child snapshot into a map keyed by field name,
		// together with its key.
		_from2_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// The anonymous GenericTypeIndicator subclass keeps the HashMap<String, Object>
				// type arguments available at runtime, which a plain class literal cannot, so
				// getValue can build the map.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			// Firebase calls onCancelled when the listener is refused, for example on a permission
			// failure; after that the listener receives no further events.
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// The listener stays attached to from2 until onDestroy. It gets onChildAdded for every
		// existing child first, then the later changes.
		from2.addChildEventListener(_from2_child_listener);
		
		// Same structure as the from2 listener, for the "fromim" node.
		_fromim_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Attached for the life of the activity; onDestroy removes it with the same object.
		fromim.addChildEventListener(_fromim_child_listener);
		
		lkl_updateEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				// getException is null for a successful task, so the message falls back to "" in
				// that case.
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		lkl_updatePasswordListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		lkl_emailVerificationSentListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		lkl_deleteUserListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		lkl_phoneAuthListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		lkl_updateProfileListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		lkl_googleSignInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		_lkl_create_user_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		_lkl_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		// Only the success flag is read for a reset-password task.
		_lkl_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				
			}
		};
	}
	
	/**
	 * Runs once, after initialize, to style the screen and set its starting state.
	 */
	private void initializeLogic() {
		// Rounds both language buttons by 70 px on every corner; linear139, the English button, is
		// given the green fill.
		_set_radius(linear141, "#69676F", 70, 70, 70, 70);
		_set_radius(linear139, "#4CAF50", 70, 70, 70, 70);
		// Fills the labels with texts in the stored language before the fonts are set; the two
		// steps touch different properties, so their order does not matter.
		_language();
		textview26.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
		textview27.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
		textview30.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
		textview32.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
		_ui_design();
		// Both panels start hidden, which matches is_checked and is_checked2 starting false, so
		// the first tap on either takes the opening branch.
		bgmidea.setVisibility(View.GONE);
		linear171.setVisibility(View.GONE);
		textview31.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
		// A ColorStateList made of one empty state set matches every state, so the ripple always
		// uses this color. With no content and no mask, the ripple is not clipped to the view's
		// bounds.
		bh.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFEBD23}), null, null));
		bh.setClickable(true);
		bj.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFEBD23}), null, null));
		bj.setClickable(true);
		bm.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFFFFFF}), null, null));
		bm.setClickable(true);
		bv.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFEBD23}), null, null));
		bv.setClickable(true);
		bs.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFFEBD23}), null, null));
		bs.setClickable(true);
		// MULTIPLY tints the icon's pixels by the yellow color.
		icon_more.setColorFilter(0xFFFEBD01, PorterDuff.Mode.MULTIPLY);
		vscroll1.setVerticalScrollBarEnabled(false); 
		vscroll1.setHorizontalScrollBarEnabled(false); 
	}
	/**
	 * Listeners are removed with the same objects that were added, so the database stops calling
	 * into this activity once it is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		from2.removeEventListener(_from2_child_listener);
		fromim.removeEventListener(_fromim_child_listener);
	}
	
	/**
	 * super is not called, so back does not finish this activity; it starts ChannelsActivity with
	 * a fade instead.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(SettingsActivity.this, ChannelsActivity.class));
		Animatoo.animateFade(SettingsActivity.this);
	}
	/**
	 * Sets the cairo font on the title in bold and on the section labels in normal weight.
	 * createFromAsset loads the font again on every call.
	 */
	public void _ui_design() {
		settings_txt.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.BOLD);
		textview26.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
		textview25.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
		textview27.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
		textview9.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
		textview7.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
		textview10.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
		textview23.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
		textview28.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
		textview29.setTypeface(Typeface. createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
	}
	
	
	/**
	 * setCornerRadii takes x and y pairs in the order top-left, top-right, bottom-right,
	 * bottom-left. Here _rd3 fills the bottom-left slot and _rd4 the bottom-right, so (10, 20, 30,
	 * 40) gives TL 10, TR 20, BR 40, BL 30 px. Fractions are dropped by the int casts.
	 */
	public void _set_radius(final View _view, final String _color, final double _rd1, final double _rd2, final double _rd3, final double _rd4) {
		android.graphics.drawable.GradientDrawable grad = new android.graphics.drawable.GradientDrawable();
		grad.setColor(Color.parseColor(_color));
		grad.setCornerRadii(new float[]{(int)_rd1,(int)_rd1, (int)_rd2,(int)_rd2, (int)_rd4,(int)_rd4, (int)_rd3,(int)_rd3});
		_view.setBackground(grad);
	}
	
	
	/**
	 * When _cl is true, the rounded fill is wrapped in a RippleDrawable with a #212121 ripple and
	 * the view is made clickable; otherwise the view gets the plain fill. Radius and elevation are
	 * in pixels, cut to whole numbers.
	 */
	public void _sx2(final View _view, final double _rad, final double _an, final String _color, final boolean _cl) {
		if (_cl) {
			GradientDrawable gd = new GradientDrawable();
			gd.setColor(Color.parseColor(_color));
			gd.setCornerRadius((int)_rad);
			_view.setElevation((int)_an);
			android.content.res.ColorStateList csl = new android.content.res.ColorStateList (
			new int[][] { new int[] {}},
			new int[] {Color.parseColor("#212121")}
			);
			android.graphics.drawable.RippleDrawable rip = new android.graphics.drawable.RippleDrawable(csl, gd, null);
			_view.setClickable(true);
			_view.setBackground(rip); }   else {
			GradientDrawable gd = new GradientDrawable();
			gd.setColor(Color.parseColor(_color));
			gd.setCornerRadius((int)_rad);
			_view.setBackground(gd);
			_view.setElevation((int)_an);
		}
	}
	
	
	/**
	 * Opens a mail composer addressed to the support mailbox, with the given subject and body.
	 */
	public void _Saif(final String _subject, final String _body) {
		subject = _subject; body = _body;
		// Uri.encode percent-escapes the text, so spaces, '&' or Arabic letters cannot break the
		// query; for example "a b&c" becomes "a%20b%26c".
		String mailto = "mailto:support@app.example?&subject="+ Uri. encode(subject)+"&body="+ Uri. encode(body) ;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(mailto));
		startActivity(intent);
	}
	
	
	/**
	 * Sets every label on the screen from the stored "language" value.
	 */
	public void _language() {
		// getString falls back to "" when no value is stored, so a fresh install gets the Arabic
		// texts.
		if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals("")) {
			settings_txt.setText("الاعدادات");
			textview7.setText("هل لديك مشكلة ");
			textview9.setText("خدمه العملاء واتساب ");
			textview10.setText("سياسة الخصوصية ");
			textview23.setText("مشاركة التطبيق ");
			textview29.setText("النسخة 1.1.0");
			textview25.setText("تغير اللغة ");
			textview28.setText("الإشعارات ");
			textview30.setText("مشغل m3u8 ");
			textview31.setText("تغير الخلفية");
			textview32.setText("تابع  حساباتنا");
		}
		if (data11.getString("language", "").equals("en")) {
			settings_txt.setText("Settings");
			textview7.setText("Do you have a problem");
			textview9.setText("WhatsApp customer service");
			textview10.setText("privacy policy");
			textview23.setText("Release");
			textview29.setText("Release 1.1.0");
			textview25.setText("change the language ");
			textview28.setText("developer  ");
			textview30.setText("player m3u8 ");
			textview31.setText("Background change");
			textview32.setText("Follow our accounts");
		}
	}
	
	
	/**
	 * Gives a view a rounded, stroked fill under a ripple of the _pressed color. The radius is in
	 * pixels.
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		// Removing any '#' and adding one back accepts the stroke color both with and without the
		// sign; "000000" and "#000000" both become "#000000".
		GG.setStroke((int) _stroke, Color.parseColor("#"+_strokeColor.replace("#", "")));
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color. parseColor(_pressed)}), GG, null);
		_view.setBackground(RE);
	}
	
	
	/**
	 * Shows the privacy policy dialog: a title and a long body in the stored language.
	 */
	public void _privacy_policy() {
		// The dialog window is made transparent so only the rounded background drawn on bg is
		// visible around the text.
		final AlertDialog alert = new AlertDialog. Builder(this).create();
		View inflate = getLayoutInflater().inflate(R.layout.text, null);
		alert.getWindow().setBackgroundDrawableResource(android. R.color.transparent);
		alert.setView(inflate);
		
		final TextView t1 = (TextView) inflate.findViewById(R.id.t1);
		final TextView te1 = (TextView) inflate.findViewById(R.id.te1);
		final TextView t2 = (TextView) inflate.findViewById(R.id.t2);
		final LinearLayout bg = (LinearLayout) inflate.findViewById(R.id.bg);
		
		
		t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
		t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
		te1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
		
		// Gives the dialog a light fill with a 40 px radius, a black ripple and a zero-width
		// stroke.
		_rippleRoundStroke(bg, "#FAFAFA", "#000000", 40, 0, "#000000");
		
		alert.setCancelable(true);
		// The texts are set after show; TextView changes redraw at once, so the dialog still shows
		// them.
		alert. show();
		// Uses the same language rule as _language; a stored value other than "ar", "en" or empty
		// leaves the layout's default texts.
		if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals("")) {
			t1.setText("سياسه الخصوصيه ");
			t2.setText("قام Sam Carter بإنشاء تطبيق (VIC TV) كتطبيق مفتوح المصدر . تم إصدار هذا التطبيق من قبل Sam Carter بدون تكاليف وهو مخصص للاستخدام كما هو. \n\nتُستخدم هذه الصفحة لإعلام مستخدمي هذا التطبيق بسياساتنا وما هي المعلومات التي نجمعها إذا قرر أي شخص استخدام التطبيق الخاص بنا.\n\nإذا اخترت استخدام هذا التطبيق، فأنت توافق على إعطاء لنا الإذن على جمع المعلومات واستخدامها فيما يتعلق بهذه السياسة. يتم استخدام المعلومات الشخصية التي نقوم بتجميعها لتوفير الخدمة وتحسينها. لن نشارك معلوماتك مع أي شخص باستثناء ما هو موضح في سياسة الخصوصية هذه.\n\nإن المصطلحات المستخدمة في سياسة الخصوصية هذه لها نفس المعاني كما في الشروط والأحكام الخاصة بنا، والتي يمكن الوصول إليها في تطبيق فيلك ما لم يتم تحديد عكس ذلك في سياسة الخصوصية هذه.\n\nجمع المعلومات واستخدامها\n\nللحصول على تجربة أفضل، أثناء استخدام خدماتنا، قد نطلب منك تزويدنا بمعلومات تعريف شخصية معينة .. سيتم الاحتفاظ بالمعلومات التي نطلبها منك على جهازك ونحن لا نقوم بتجميعها بأي طريقة.\n\nهذا التطبيق يستعمل خدمات جهات خارجية قد تجمع بعض معلوماتك المستخدمة لتحديد هويتك.\n\nأدناه روابط سياسة الخصوصية الخاصة بموفري الخدمات الجهات الخارجية المستعملة في هذا التطبيق\n\nGoogle Play Services\n\nAdMob\n\nGoogle Analytics for Firebase\n\nتسجيل البيانات\n\nنريد أن نعلمكم أنه عند استخدام هذا التطبيق، في حالة وجود خطأ في التطبيق، نقوم بجمع البيانات والمعلومات (من خلال منتجات جهات خارجية) على هاتفك وتسمى هذه العملية بتسجيل البيانات. قد تتضمن بيانات السجل هذه معلومات مثل عنوان بروتوكول الإنترنت (IP) الخاص بجهازك، واسم الجهاز، وإصدار نظام التشغيل، وتكوين التطبيق عند إستخدامه، ووقت وتاريخ استخدامك التطبيق، وغيرها من الإحصاءات.\n\nملفات تعريف الارتباط (الكوكيز)\n\nملفات تعريف الارتباط المسمى بالكوكيز (بالإنجليزية: Cookies) عبارة عن ملفات تحتوي على كمية صغيرة من البيانات التي يتم استخدامها بشكل شائع كمعرّفات فريدة مجهولة الهوية. يتم إرسالها إلى متصفحك من مواقع الويب التي تزورها ويتم تخزينها على الذاكرة الداخلية لجهازك.\nتطبيق (VIC TV)  لا يستخدم \"ملفات تعريف الارتباط\" بشكل صريح. ومع ذلك، قد يستخدم التطبيق رمزًا أو خدمة تابعة لجهة خارجية تستخدم \"ملفات تعريف الارتباط\" لجمع المعلومات وتحسين خدماتها. لديك خيار إما قبول أو رفض ملفات تعريف الارتباط هذه ومعرفة متى يتم إرسال ملف تعريف الارتباط إلى جهازك. إذا اخترت رفض ملفات تعريف الارتباط الخاصة بنا، فقد لا تتمكن من استخدام بعض أجزاء هذه الخدمة.\n\nمقدمي الخدمة\n\nيجوز لنا توظيف شركات وأفراد من جهات خارجية بسبب الأسباب التالية:\n\nلتسهيل خدمتنا التي نقدمها لكم في تطبيقينا;\n\nلتقديم الخدمات نيابة عنا;\n\nلتنفيذ الخدمات ذات الصلة بالخدمة التي نصومه لكم في تطبيقينا; أو\n\nلمساعدتنا في تحليل كيفية استخدام خدمتنا.\n\nيجب على مستخدمي التطبيق  (VIC TV )  أن يعلموا بأن خادمات الجهات الخارجية المستعملة في هذا التطبيق يمكنها الوصول إلى معلوماتك الشخصية. السبب هو تنفيذ المهام الموكلة إليهم نيابة عنا. ومع ذلك، فهي ملزمة بعدم الكشف عن هذه المعلومات أو استخدامها لأي غرض آخر.\n\nالأمان\n\nنقدر ثقتكم في تزويدنا بمعلوماتكم الشخصية، لذا فنحن نسير نحو استخدام وسائل مقبولة تجاريًا لحمايتها. ولكن تذكر أنه لا توجد طريقة للإرسال عبر الإنترنت، أو طريقة التخزين الإلكترونية آمنة وموثوقة بنسبة 100٪ ، ولا يمكنني ضمان أمنها المطلق.\n\nروابط لمواقع أخرى\n\nقد يحتوي هذا التطبيق على روابط لمواقع أخرى. إذا نقرت على رابط جهة خارجية، فسيتم توجيهك إلى هذا الموقع. لاحظ أن هذه المواقع الخارجية لا نديرها. لذلك، أنصحك بشدة مراجعة سياسة الخصوصية الخاصة بهذه المواقع. ليس لدينا أي سيطرة ولا نتحمل أي مسؤولية عن المحتوى أو سياسات الخصوصية أو الممارسات الخاصة بأي مواقع أو خدمات خاصة بجهة خارجية موجودة في هذا التطبيق.\n\nخصوصية الأطفال\n\nلا نتعامل في هذه الخدمات التي نقدمها في مع أي شخص يقل عمره عن 13 عامًا. نحن لا نقوم بجمع معلومات تعريف شخصية من الأطفال دون سن 13 عامًا. في حال أكتشفنا أن طفلاً دون سن 13 عامًا قد زودنا بمعلومات شخصية، نحذفها على الفور من خوادمنا. إذا كنت والدًا أو وصيًا وكنت على دراية بأن طفلك قد زودنا بمعلوماته الشخصية، فيرجى الاتصال بنا حتى نتمكن من اتخاذ الإجراءات اللازمة.\n\nالتغييرات على سياسة الخصوصية هذه\n\nقد نقوم بتحديث سياسة الخصوصية الخاصة بنا في أي وقت. وبالتالي، ننصحك بمراجعة هذه الصفحة بشكل دوري للإطلاع على التغييرات الجديدة في سياستنا. سوف نعلمك بأي تغييرات عن طريق نشر سياسة الخصوصية الجديدة على هذه الصفحة. هذه التغييرات تكون فعالة فور نشرها على هذه الصفحة.\n\nالإتصال بنا\n\nإذا كان لديكم أي أسئلة أو اقتراحات حول سياسة الخصوصية الخاصة بنا، فلا تترددوا بالاتصال بsupport@app.example");
		}
		if (data11.getString("language", "").equals("en")) {
			t1.setText("privacy policy ");
			t2.setText("Sam Carter has created the application (VIC TV) as an open source application.  This app has been released by Sam Carter without costs and is intended for use as is.\n\n This page is used to inform users of this app about our policies and what information we collect if anyone decides to use our app.\n\n If you choose to use this app, you agree to give us permission to collect and use information in connection with this policy.  The personal information we collect is used to provide and improve the Service.  We will not share your information with anyone except as described in this Privacy Policy.\nThe terms used in this Privacy Policy have the same meanings as in our Terms and Conditions, which is accessible on Failak unless otherwise defined in this Privacy Policy.\n\n Information Collection and Use\n\n For a better experience, while using our Services, we may ask you to provide us with certain personally identifiable information.. The information we request from you will be kept on your device and we do not collect it in any way.\n\n\n This app uses third party services that may collect some of your information used to identify you.\n\n Below are links to the privacy policies of the third party service providers used in this app\n\nGoogle Play Services\n\nAdMob\n\nGoogle Analytics for Firebase\n\nData recording\n\n We want to inform you that when you use this app, in case there is an error in the app, we collect data and information (through third party products) on your phone and this process is called data logging.  This Log Data may include information such as your device Internet Protocol (IP) address, device name, operating system version, the configuration of the Application when you use it, the time and date of your use of the Application, and other statistics.\n\n Cookies\n\n Cookies are files containing a small amount of data that are commonly used as anonymous unique identifiers.  They are sent to your browser from the websites you visit and are stored on your device's internal memory.\n Dar Al-Iman application does not use \"cookies\" explicitly.  However, the Application may use code or a third-party service that uses \"cookies\" to collect information and improve its services.  You have the option to either accept or decline these cookies and to know when a cookie is being sent to your device.  If you choose to decline our cookies, you may not be able to use some portions of this Service.\n\n\nservice providers\n\n We may employ third party companies and individuals for the following reasons:\n\n To facilitate our service that we provide to you in our applications;\n\n to provide services on our behalf;\n\n To carry out services related to the Service we provide to you in our Applications;  or\n\n To help us analyze how our Service is used.\n\n Users of the application (VIC TV) should be aware that third party servers used in this application can access your personal information.  The reason is to carry out the tasks assigned to them on our behalf.  However, they are obligated not to disclose or use this information for any other purpose.\n\n Safety\n\n\nSafety\n\n We value your trust in providing us with your personal information, so we will use commercially acceptable means to protect it.  But remember that no method of transmission over the Internet, or method of electronic storage is 100% secure and reliable, and I cannot guarantee its absolute security.\n\n Links to other websites\n\n This app may contain links to other websites.  If you click on a third party link, you will be directed to that site.  Note that these external websites are not operated by us.  Therefore, I strongly advise you to review the privacy policy of these websites.  We have no control over, and assume no responsibility for, the content, privacy policies, or practices of any third party websites or services found on this app.\n\n Children's privacy\n\n We do not deal in these services with anyone under the age of 13.  We do not knowingly collect personally identifiable information from children under the age of 13.  In the event that we discover that a child under the age of 13 has provided us with personal information, we immediately delete it from our servers.  If you are a parent or guardian and you are aware that your child has provided us with personal information, please contact us so that we can take action.\n\n\nChanges to this Privacy Policy\n\n We may update our Privacy Policy at any time.  Therefore, we advise you to check this page periodically to be aware of new changes in our policy.  We will notify you of any changes by posting the new Privacy Policy on this page.  These changes are effective immediately upon posting on this page.\n\n Contact us\n\n\nIf you have any questions or suggestions about our privacy policy, please feel free to contact support@app.example");
		}
	}
	
	
	/**
	 * Builds a rectangle with each corner given in pixels, in top-left, top-right, bottom-right,
	 * bottom-left order, plus a fill color and a stroke. Color.parseColor throws
	 * IllegalArgumentException for a string it cannot read.
	 */
	public void _shape(final double _topLeft, final double _topRight, final double _bottomRight, final double _bottomLeft, final String _fillColor, final String _strokeColor, final double _strokeWidth, final View _target) {
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setCornerRadii(new float[]{(float)_topLeft,(float)_topLeft,(float)_topRight,(float)_topRight,(float)_bottomRight,(float)_bottomRight,(float)_bottomLeft,(float)_bottomLeft});
		shape.setColor(Color.parseColor(_fillColor));
		shape.setStroke((int)_strokeWidth,
		Color.parseColor(_strokeColor));
		_target.setBackground(shape);
	}
	
	
	/**
	 * Animates one float property of a view with an accelerate-decelerate curve.
	 */
	public void _Animator(final View _view, final String _type, final double _start, final double _duration) {
		android.animation.ObjectAnimator obj1 = new android.animation.ObjectAnimator();
		obj1.setTarget(_view);
		obj1.setPropertyName(_type);
		// With a single value, ObjectAnimator reads the property's current value as the start, so
		// the number passed as _start is the end. For example, a rotation of 180 with 300 ms turns
		// a view at 0 to 180 degrees.
		obj1.setFloatValues((float)_start);
		obj1.setDuration((long)_duration);
		obj1.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
		obj1.start();
	}
	
	
	/**
	 * Fills the view with a diagonal two-color gradient from top-left to bottom-right, under a
	 * ripple of _ripple_color.
	 */
	public void _UI_GradientLR(final View _view, final String _color1, final String _color2, final double _round1, final double _round2, final double _round3, final double _round4, final double _strok_width, final String _strok_color, final double _ripple_elevation, final String _ripple_color) {
		final android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable(
		android.graphics.drawable.GradientDrawable.Orientation.TL_BR,
		new int[]{ Color.parseColor(_color1), Color.parseColor(_color2) });
		gd.setStroke((int)_strok_width, Color.parseColor(_strok_color));
		// The corner order matches _set_radius: _round3 is bottom-left and _round4 is
		// bottom-right.
		gd.setCornerRadii(new float[]{(float)_round1,(float)_round1 ,(float)_round2,(float)_round2 ,(float)_round4,(float)_round4 , (float)_round3,(float)_round3});
		_view.setElevation((int)_ripple_elevation);
		ColorStateList csl = new ColorStateList(
		new int[][] { new int[] {}},
		new int[] {Color.parseColor(_ripple_color)}
		);
		RippleDrawable rp = new RippleDrawable(csl, gd, null);
		_view.setBackground(rp);
	}
	
	
	/**
	 * Reads "log" from log11. Each matching branch calls setBackgroundResource(0), which removes
	 * the background; a value outside the listed ones leaves the background unchanged.
	 */
	public void _logo() {
		if (log11.getString("log", "").equals("ar") || log11.getString("log", "").equals("")) {
			background.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("en")) {
			background.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("ar1") || log11.getString("log", "").equals("")) {
			background.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("en1")) {
			background.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("ar2") || log11.getString("log", "").equals("")) {
			background.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("en2")) {
			background.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("ar3") || log11.getString("log", "").equals("")) {
			background.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("en3")) {
			background.setBackgroundResource(0);
		}
	}
	
	
	/**
	 * Gives a view a rounded fill and an elevation, plus either a grey ripple or a press-scale
	 * effect.
	 */
	public void _CardView(final View _view, final double _elevation, final double _radius, final String _color, final boolean __touch_effect) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((int)_radius);
		_view.setBackground(gd);
		// View.setElevation exists only from Lollipop on, so older devices skip it.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			_view.setElevation((int)_elevation);
		}
		if (__touch_effect) {
			// The ripple wraps gd as its content, so it replaces the plain background set just
			// above while keeping the same fill.
			_view.setBackground(new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF9E9E9E}), gd, null));
		}
		else {
			// Without a ripple, pressing scales the view to 0.9 on both axes in 100 ms, and
			// lifting restores it to 1.0.
			_view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					switch (motionEvent.getAction()) {
						case MotionEvent.ACTION_DOWN: {
							android.animation.ObjectAnimator scaleX = new android.animation.ObjectAnimator();
							scaleX.setTarget(_view);
							scaleX.setPropertyName("scaleX");
							scaleX.setFloatValues(0.9f);
							scaleX.setDuration(100);
							scaleX.start();
							android.animation.ObjectAnimator scaleY = new android.animation.ObjectAnimator();
							scaleY.setTarget(_view);
							scaleY.setPropertyName("scaleY");
							scaleY.setFloatValues(0.9f);
							scaleY.setDuration(100);
							scaleY.start();
						}
						break;
						case MotionEvent.ACTION_UP: {
							android.animation.ObjectAnimator scaleX = new android.animation.ObjectAnimator();
							scaleX.setTarget(_view);
							scaleX.setPropertyName("scaleX");
							scaleX.setFloatValues(1.0f);
							scaleX.setDuration(100);
							scaleX.start();
							android.animation.ObjectAnimator scaleY = new android.animation.ObjectAnimator();
							scaleY.setTarget(_view);
							scaleY.setPropertyName("scaleY");
							scaleY.setFloatValues(1.0f);
							scaleY.setDuration(100);
							scaleY.start();
						}
						break;
						default: {
						}
						break;
					}
					// Returning false leaves the event unconsumed, so the view's normal click
					// handling still runs.
					return false;
				}
			});
		}
	}
	
	
	/**
	 * Shows a dialog with three choices. Each choice closes it, stores a "log" value in m3 and
	 * goes to ChannelsActivity.
	 */
	public void _logoo() {
		final AlertDialog alert = new AlertDialog. Builder(this).create();
		View inflate = getLayoutInflater().inflate(R.layout.lln, null);
		alert.getWindow().setBackgroundDrawableResource(android. R.color.transparent);
		alert.setView(inflate);
		
		final TextView t3 = (TextView) inflate.findViewById(R.id.t3);
		final TextView t1 = (TextView) inflate.findViewById(R.id.t1);
		final TextView t2 = (TextView) inflate.findViewById(R.id.t2);
		final TextView t4 = (TextView) inflate.findViewById(R.id.t4);
		final TextView t5 = (TextView) inflate.findViewById(R.id.t5);
		final LinearLayout b1 = (LinearLayout) inflate.findViewById(R.id.b1);
		final LinearLayout b3 = (LinearLayout) inflate.findViewById(R.id.b3);
		final LinearLayout b3mir = (LinearLayout) inflate.findViewById(R.id.b3mir);
		final LinearLayout bg5 = (LinearLayout) inflate.findViewById(R.id.bg);
		
		
		t3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
		t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
		t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
		t4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
		t5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
		
		// The anonymous subclass adds getIns so the radius, stroke and fill can be set in one
		// chained call. Here that means a 25 px radius, a 5 px yellow stroke and a dark fill.
		android.graphics.drawable.GradientDrawable SketchUi = new android.graphics.drawable.GradientDrawable() {
			public android.graphics.drawable.GradientDrawable getIns(int a, int b, int c, int d) {
				this.setCornerRadius(a);
				this.setStroke(b, c);
				this.setColor(d);
				return this;
			}
		}.getIns((int)25, (int)5, 0xFFFEBD01 ,(int)0xFF050020);
		bg5.setBackground(SketchUi);
		alert.setCancelable(true);
		alert. show();
		// The dialog is already showing, so these click listeners attach to its live views.
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				alert.dismiss();
			}
		});
		// Setting a second click listener on b1 replaces the one above, so this handler dismisses
		// too.
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				alert.dismiss();
				m3.edit().putString("log", "ar").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "تم التغير بنجاح ");
				startActivity(new Intent(SettingsActivity.this, ChannelsActivity.class));
				Animatoo.animateFade(SettingsActivity.this);
			}
		});
		// Stores "en" under "log", then confirms with a message and opens ChannelsActivity.
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				alert.dismiss();
				m3.edit().putString("log", "en").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "تم التغير بنجاح ");
				startActivity(new Intent(SettingsActivity.this, ChannelsActivity.class));
				Animatoo.animateFade(SettingsActivity.this);
			}
		});
		// Stores "ar1"; this handler starts ChannelsActivity before writing the value and showing
		// the message.
		b3mir.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				alert.dismiss();
				startActivity(new Intent(SettingsActivity.this, ChannelsActivity.class));
				Animatoo.animateFade(SettingsActivity.this);
				m3.edit().putString("log", "ar1").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "تم التغير بنجاح ");
			}
		});
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not hold a reference to this activity.
		Toast. makeText(getApplicationContext(), _s, Toast. LENGTH_SHORT).show();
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
			// The sparse array can keep false entries for items that were unchecked, so only true
			// values are copied, as doubles.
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
