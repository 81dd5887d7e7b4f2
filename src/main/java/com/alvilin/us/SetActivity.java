/*
 * Builds a settings screen of collapsible sections whose rows save choices to SharedPreferences,
 * open other activities, open web links, share the installed APK or open cast settings. onCreate
 * inflates the layout, then initialize binds views, opens three preference files ("data11", "m3",
 * "ddd") and attaches every click listener, and only after that initializeLogic sets texts,
 * collapses sections, shapes backgrounds and sets fonts. _language is the one place that picks
 * between the Arabic and English texts, keyed by the "language" value in "data11". The "log" and
 * "d" values are only written here and are read elsewhere.
 */
package com.alvilin.us;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class SetActivity extends AppCompatActivity {
	
	private boolean is_checked = false;
	private String pendingValue = "";
	/**
	 * Set to this app's package name by the share handler right before that name is passed to
	 * getPackageInfo.
	 */
	private String uri = "";
	
	private LinearLayout linear1;
	private ScrollView vscroll1;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout linear82;
	private LinearLayout linear86;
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
	private TextView textview31;
	private TextView textview1;
	private ImageView imageview1;
	private LinearLayout linear83;
	private LinearLayout linear84;
	private LinearLayout linear85;
	private ImageView imageview33;
	private TextView textview34;
	private ImageView imageview34;
	private ImageView imageview35;
	private LinearLayout linear23;
	private LinearLayout border_linear;
	private LinearLayout linear24;
	private LinearLayout operatorSectionOne;
	private LinearLayout linear80;
	private LinearLayout operatorSectionTwo;
	private LinearLayout operatorSectionThree;
	private ImageView imageview16;
	private TextView textview9;
	private ImageView imageview17;
	private LinearLayout playPlayerOption;
	private LinearLayout linear47;
	private LinearLayout videoPlayerOption;
	private LinearLayout linear49;
	private LinearLayout exoPlayerOption;
	private TextView textview15;
	private TextView textview16;
	private TextView textview17;
	private LinearLayout linear81;
	private TextView textview33;
	private LinearLayout linear48;
	private LinearLayout linear68;
	private LinearLayout linear50;
	private TextView textview28;
	private TextView textview29;
	private LinearLayout linear70;
	private TextView textview30;
	private ImageView selected_img;
	private LinearLayout linear26;
	private LinearLayout linear27;
	private LinearLayout linear28;
	private LinearLayout linear57;
	private ImageView imageview19;
	private TextView textview10;
	private ImageView imageview20;
	private LinearLayout instagramButton;
	private LinearLayout linear59;
	private LinearLayout youtubeButton;
	private LinearLayout linear61;
	private LinearLayout telegramButton;
	private TextView textview21;
	private TextView textview22;
	private TextView textview23;
	private ImageView imageview18;
	private LinearLayout linear30;
	private LinearLayout linear31;
	private LinearLayout linear32;
	private LinearLayout linear63;
	private ImageView imageview22;
	private TextView textview11;
	private ImageView imageview23;
	private LinearLayout englishButton;
	private LinearLayout linear64;
	private LinearLayout arabicButton;
	private TextView textview24;
	private TextView textview25;
	private ImageView imageview21;
	private LinearLayout linear34;
	private LinearLayout linear35;
	private LinearLayout linear36;
	private ImageView imageview25;
	private TextView textview12;
	private ImageView imageview26;
	private ImageView imageview24;
	private LinearLayout linear38;
	private LinearLayout linear39;
	private LinearLayout linear40;
	private ImageView imageview28;
	private TextView textview13;
	private ImageView imageview29;
	private ImageView imageview27;
	private LinearLayout linear42;
	private LinearLayout linear44;
	private ImageView imageview32;
	private TextView textview14;
	
	/**
	 * Holds the "language" key that _language reads; a missing or empty value is treated the same
	 * as "ar".
	 */
	private SharedPreferences data11;
	/**
	 * Stores the "log" key; the four player rows write "en2", "en", "ar" or "en3" into it, and
	 * nothing in this class reads it back.
	 */
	private SharedPreferences logPrefs;
	/**
	 * Stores the "d" key; "en" is written together with a landscape request and "ar" together with
	 * a portrait request.
	 */
	private SharedPreferences orientationPrefs;
	/**
	 * One intent shared by the three link buttons; each tap overwrites its action and data before
	 * starting it, so no link from an earlier tap is carried over.
	 */
	private Intent socialIntent = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set);
		// Must run before initializeLogic, which dereferences the view fields bound here and would
		// throw a NullPointerException on unbound ones.
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds each view field by id, opens the three preference files and registers every click
	 * handler; nothing here changes what is on screen.
	 */
	private void initialize(Bundle savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear8 = (LinearLayout) findViewById(R.id.linear8);
		linear82 = (LinearLayout) findViewById(R.id.linear82);
		linear86 = (LinearLayout) findViewById(R.id.linear86);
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
		textview31 = (TextView) findViewById(R.id.textview31);
		textview1 = (TextView) findViewById(R.id.textview1);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		linear83 = (LinearLayout) findViewById(R.id.linear83);
		linear84 = (LinearLayout) findViewById(R.id.linear84);
		linear85 = (LinearLayout) findViewById(R.id.linear85);
		imageview33 = (ImageView) findViewById(R.id.imageview33);
		textview34 = (TextView) findViewById(R.id.textview34);
		imageview34 = (ImageView) findViewById(R.id.imageview34);
		imageview35 = (ImageView) findViewById(R.id.imageview35);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		border_linear = (LinearLayout) findViewById(R.id.border_linear);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		// The three operator section fields are bound to ids li1, li2 and li3, which differ from
		// their field names.
		operatorSectionOne = (LinearLayout) findViewById(R.id.li1);
		linear80 = (LinearLayout) findViewById(R.id.linear80);
		operatorSectionTwo = (LinearLayout) findViewById(R.id.li2);
		operatorSectionThree = (LinearLayout) findViewById(R.id.li3);
		imageview16 = (ImageView) findViewById(R.id.imageview16);
		textview9 = (TextView) findViewById(R.id.textview9);
		imageview17 = (ImageView) findViewById(R.id.imageview17);
		// The player rows map ids to fields as l3 to playPlayerOption, l2 to videoPlayerOption and
		// l1 to exoPlayerOption; keep this in mind when matching rows to the codes they save.
		playPlayerOption = (LinearLayout) findViewById(R.id.l3);
		linear47 = (LinearLayout) findViewById(R.id.linear47);
		videoPlayerOption = (LinearLayout) findViewById(R.id.l2);
		linear49 = (LinearLayout) findViewById(R.id.linear49);
		exoPlayerOption = (LinearLayout) findViewById(R.id.l1);
		textview15 = (TextView) findViewById(R.id.textview15);
		textview16 = (TextView) findViewById(R.id.textview16);
		textview17 = (TextView) findViewById(R.id.textview17);
		linear81 = (LinearLayout) findViewById(R.id.linear81);
		textview33 = (TextView) findViewById(R.id.textview33);
		linear48 = (LinearLayout) findViewById(R.id.linear48);
		linear68 = (LinearLayout) findViewById(R.id.linear68);
		linear50 = (LinearLayout) findViewById(R.id.linear50);
		textview28 = (TextView) findViewById(R.id.textview28);
		textview29 = (TextView) findViewById(R.id.textview29);
		linear70 = (LinearLayout) findViewById(R.id.linear70);
		textview30 = (TextView) findViewById(R.id.textview30);
		selected_img = (ImageView) findViewById(R.id.selected_img);
		linear26 = (LinearLayout) findViewById(R.id.linear26);
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		linear28 = (LinearLayout) findViewById(R.id.linear28);
		linear57 = (LinearLayout) findViewById(R.id.linear57);
		imageview19 = (ImageView) findViewById(R.id.imageview19);
		textview10 = (TextView) findViewById(R.id.textview10);
		imageview20 = (ImageView) findViewById(R.id.imageview20);
		instagramButton = (LinearLayout) findViewById(R.id.n);
		linear59 = (LinearLayout) findViewById(R.id.linear59);
		youtubeButton = (LinearLayout) findViewById(R.id.y);
		linear61 = (LinearLayout) findViewById(R.id.linear61);
		telegramButton = (LinearLayout) findViewById(R.id.t);
		textview21 = (TextView) findViewById(R.id.textview21);
		textview22 = (TextView) findViewById(R.id.textview22);
		textview23 = (TextView) findViewById(R.id.textview23);
		imageview18 = (ImageView) findViewById(R.id.imageview18);
		linear30 = (LinearLayout) findViewById(R.id.linear30);
		linear31 = (LinearLayout) findViewById(R.id.linear31);
		linear32 = (LinearLayout) findViewById(R.id.linear32);
		linear63 = (LinearLayout) findViewById(R.id.linear63);
		imageview22 = (ImageView) findViewById(R.id.imageview22);
		textview11 = (TextView) findViewById(R.id.textview11);
		imageview23 = (ImageView) findViewById(R.id.imageview23);
		englishButton = (LinearLayout) findViewById(R.id.en);
		linear64 = (LinearLayout) findViewById(R.id.linear64);
		arabicButton = (LinearLayout) findViewById(R.id.ar);
		textview24 = (TextView) findViewById(R.id.textview24);
		textview25 = (TextView) findViewById(R.id.textview25);
		imageview21 = (ImageView) findViewById(R.id.imageview21);
		linear34 = (LinearLayout) findViewById(R.id.linear34);
		linear35 = (LinearLayout) findViewById(R.id.linear35);
		linear36 = (LinearLayout) findViewById(R.id.linear36);
		imageview25 = (ImageView) findViewById(R.id.imageview25);
		textview12 = (TextView) findViewById(R.id.textview12);
		imageview26 = (ImageView) findViewById(R.id.imageview26);
		imageview24 = (ImageView) findViewById(R.id.imageview24);
		linear38 = (LinearLayout) findViewById(R.id.linear38);
		linear39 = (LinearLayout) findViewById(R.id.linear39);
		linear40 = (LinearLayout) findViewById(R.id.linear40);
		imageview28 = (ImageView) findViewById(R.id.imageview28);
		textview13 = (TextView) findViewById(R.id.textview13);
		imageview29 = (ImageView) findViewById(R.id.imageview29);
		imageview27 = (ImageView) findViewById(R.id.imageview27);
		linear42 = (LinearLayout) findViewById(R.id.linear42);
		linear44 = (LinearLayout) findViewById(R.id.linear44);
		imageview32 = (ImageView) findViewById(R.id.imageview32);
		textview14 = (TextView) findViewById(R.id.textview14);
		// All three files use MODE_PRIVATE; the names passed here are the keys other activities
		// must use to read the same values.
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
		logPrefs = getSharedPreferences("m3", Activity.MODE_PRIVATE);
		orientationPrefs = getSharedPreferences("ddd", Activity.MODE_PRIVATE);
		
		// Opens NotifActivity with a fade; this activity is not finished, so it stays under the
		// new one on the back stack.
		linear82.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				startActivity(new Intent(SetActivity.this, NotifActivity.class));
				Animatoo.animateFade(SetActivity.this);
			}
			
			});
		
		// An empty listener still marks linear23 as clickable, so taps on it are consumed without
		// any effect.
		linear23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
			});
		
			// Header toggle for the player section: it hides or shows the three operator sections
			// and linear80 together and turns the arrow imageview16.
			linear24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				// Each tap acts on this section's own state, read from its visibility.
				if (operatorSectionOne.getVisibility() == View.VISIBLE) {
					operatorSectionOne.setVisibility(View.GONE);
					operatorSectionTwo.setVisibility(View.GONE);
					operatorSectionThree.setVisibility(View.GONE);
					linear80.setVisibility(View.GONE);
					// The arrow turns back to 0 degrees when collapsing and to 180 when expanding,
					// each over 300 ms.
					is_checked = !is_checked; _Animator(imageview16, "rotation", 0, 300);
				} else {
					is_checked = !is_checked; _Animator(imageview16, "rotation", 180, 300);
					operatorSectionOne.setVisibility(View.VISIBLE);
					operatorSectionTwo.setVisibility(View.VISIBLE);
					operatorSectionThree.setVisibility(View.VISIBLE);
					linear80.setVisibility(View.VISIBLE);
				}
			}
			});
		
			// commit() writes to disk synchronously before the toast appears, so the choice is
			// already saved when the user sees it.
			playPlayerOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				// This row, bound to id l3, saves "en2"; the other rows save "en", "ar" and "en3".
				logPrefs.edit().putString("log", "en2").commit();
				// Every save in this class shows the same toast text on a #FFCB00 background with
				// #FFFFFF text.
				_Toast("تم التغيير بنجاح ", "#FFCB00", "#FFFFFF");
			}
			});
		
			videoPlayerOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				logPrefs.edit().putString("log", "en").commit();
				_Toast("تم التغيير بنجاح ", "#FFCB00", "#FFFFFF");
			}
			});
		
			exoPlayerOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				logPrefs.edit().putString("log", "ar").commit();
				_Toast("تم التغيير بنجاح ", "#FFCB00", "#FFFFFF");
			}
			});
		
			linear81.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				logPrefs.edit().putString("log", "en3").commit();
				_Toast("تم التغيير بنجاح ", "#FFCB00", "#FFFFFF");
			}
			});
		
			// Saves "d" as "en", asks for landscape and moves to ChannelsActivity; the orientation
			// request applies to this activity only, and the saved value is what carries the
			// choice on.
			linear48.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				orientationPrefs.edit().putString("d", "en").commit();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				startActivity(new Intent(SetActivity.this, ChannelsActivity.class));
				Animatoo.animateFade(SetActivity.this);
				_Toast("تم التغيير بنجاح ", "#FFCB00", "#FFFFFF");
			}
			});
		
			// Mirror of the landscape row: saves "ar" and asks for portrait before opening
			// ChannelsActivity.
			linear50.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				orientationPrefs.edit().putString("d", "ar").commit();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
				startActivity(new Intent(SetActivity.this, ChannelsActivity.class));
				Animatoo.animateFade(SetActivity.this);
				_Toast("تم التغيير بنجاح ", "#FFCB00", "#FFFFFF");
			}
			});
		
			linear70.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				// Launches the system cast settings screen; no onActivityResult is defined here,
				// so request code 0 and the result are not used.
				final Intent i = new Intent(Settings.ACTION_CAST_SETTINGS); 
				startActivityForResult(i, 0);
			}
			});
		
			// Same toggle pattern as the player header, for the links section linear57 and its
			// arrow imageview19.
			linear26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if (linear57.getVisibility() == View.VISIBLE) {
					linear57.setVisibility(View.GONE);
					is_checked = !is_checked; _Animator(imageview19, "rotation", 0, 300);
				} else {
					is_checked = !is_checked; _Animator(imageview19, "rotation", 180, 300);
					linear57.setVisibility(View.VISIBLE);
				}
			}
			});
		
			instagramButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				// ACTION_VIEW with an https URI lets the system pick a browser or the matching app
				// for the link.
				socialIntent.setAction(Intent.ACTION_VIEW);
				socialIntent.setData(Uri.parse("https://www.instagram.com/example_account"));
				startActivity(socialIntent);
			}
			});
		
			youtubeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				socialIntent.setAction(Intent.ACTION_VIEW);
				socialIntent.setData(Uri.parse("https://youtube.com/@example_channel"));
				startActivity(socialIntent);
			}
			});
		
			telegramButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				socialIntent.setAction(Intent.ACTION_VIEW);
				socialIntent.setData(Uri.parse("https://t.me/example_channel"));
				startActivity(socialIntent);
			}
			});
		
			// Same toggle pattern again, for the language section linear63 and its arrow
			// imageview22.
			linear30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if (linear63.getVisibility() == View.VISIBLE) {
					linear63.setVisibility(View.GONE);
					is_checked = !is_checked; _Animator(imageview22, "rotation", 0, 300);
				} else {
					is_checked = !is_checked; _Animator(imageview22, "rotation", 180, 300);
					linear63.setVisibility(View.VISIBLE);
				}
			}
			});
		
			// Saves "en" first so that the new SetActivity instance reads it in its own _language
			// call; this instance is then relabelled too and stays on the back stack below the new
			// one.
			englishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				data11.edit().putString("language", "en").commit();
				
				startActivity(new Intent(SetActivity.this, SetActivity.class));
				Animatoo.animateFade(SetActivity.this);
				_language();
				_Toast("تم التغيير بنجاح ", "#FFCB00", "#FFFFFF");
			}
			});
		
			// Same sequence as the English button, saving "ar" instead.
			arabicButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				data11.edit().putString("language", "ar").commit();
				
				startActivity(new Intent(SetActivity.this, SetActivity.class));
				Animatoo.animateFade(SetActivity.this);
				_language();
				_Toast("تم التغيير بنجاح ", "#FFCB00", "#FFFFFF");
			}
			});
		
			// Shares the installed APK file of this app through a chooser.
			linear36.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				uri = "com.alvilin.us"; 
				String apkURI = ""; 
				// Looks up this app's own package.
				// publicSourceDir is the path of the installed APK, which is the file that gets
				// shared. If the lookup throws, a toast is shown and the chooser still opens with
				// apkURI left as it was initialised.
				try {PackageManager pm = getPackageManager(); ApplicationInfo app = pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES).applicationInfo;
				apkURI = app.publicSourceDir; } catch (Exception e) {Toast.makeText(getApplicationContext(), "An error occurred", Toast.LENGTH_LONG).show();}
				final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
				StrictMode.setVmPolicy(builder.build());
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				// The wildcard type keeps any receiving app eligible in the chooser.
				shareIntent.setType("*/*"); 
				
				shareIntent.putExtra(Intent.EXTRA_STREAM , Uri.fromFile(new File(apkURI)));
				startActivity(Intent.createChooser(shareIntent, "شارك تطبيق VIC TVمع الاصدقاء"));
			}
			});
		
			// Opens OpisActivity with the same fade used by the other navigation rows.
			linear38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				startActivity(new Intent(SetActivity.this, OpisActivity.class));
				Animatoo.animateFade(SetActivity.this);
			}
			});
		
		}
	
	/**
	 * Applies the one-time look of the screen; it depends on every field bound by initialize.
	 */
	private void initializeLogic() {
		// Texts are set before the sections are collapsed below, so the first tap on a header
		// expands its section.
		_language();
		// Only the scroll bars are hidden; scrolling itself still works.
		vscroll1.setVerticalScrollBarEnabled(false);
		vscroll1.setHorizontalScrollBarEnabled(false);
		// All expandable parts start GONE, so the first tap on each header takes the else branch
		// of its toggle and expands it, turning its arrow to 180.
		linear57.setVisibility(View.GONE);
		linear63.setVisibility(View.GONE);
		operatorSectionOne.setVisibility(View.GONE);
		operatorSectionTwo.setVisibility(View.GONE);
		operatorSectionThree.setVisibility(View.GONE);
		linear80.setVisibility(View.GONE);
		// Corner radii go top-left, top-right, bottom-right, bottom-left, so these rows get 15 on
		// the top-left and bottom-left and square corners on the right; fill and stroke share
		// #0F0F0F, so the 25 px stroke cannot be seen against the fill.
		_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 0), SketchwareUtil.getDip(getApplicationContext(), 0), SketchwareUtil.getDip(getApplicationContext(), 15), "#0F0F0F", "#0F0F0F", 25, linear23);
		_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 0), SketchwareUtil.getDip(getApplicationContext(), 0), SketchwareUtil.getDip(getApplicationContext(), 15), "#0F0F0F", "#0F0F0F", 25, linear26);
		_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 0), SketchwareUtil.getDip(getApplicationContext(), 0), SketchwareUtil.getDip(getApplicationContext(), 15), "#0F0F0F", "#0F0F0F", 25, linear30);
		_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 0), SketchwareUtil.getDip(getApplicationContext(), 0), SketchwareUtil.getDip(getApplicationContext(), 15), "#0F0F0F", "#0F0F0F", 25, linear38);
		_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 0), SketchwareUtil.getDip(getApplicationContext(), 0), SketchwareUtil.getDip(getApplicationContext(), 15), "#0F0F0F", "#0F0F0F", 25, linear34);
		_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 0), SketchwareUtil.getDip(getApplicationContext(), 0), SketchwareUtil.getDip(getApplicationContext(), 15), "#0F0F0F", "#0F0F0F", 25, linear82);
		// Each of these 21 calls loads fonts/tq1.ttf from the assets again rather than reusing one
		// Typeface; a missing asset makes createFromAsset throw.
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview16.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview17.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview28.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview29.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview30.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview21.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview22.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview23.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview24.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview25.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview31.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview33.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
		textview34.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), Typeface.NORMAL);
	}
	
	/**
	 * super is not called, so Back does not finish this activity; it opens ChannelsActivity with a
	 * fade and leaves this screen on the back stack.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(SetActivity.this, ChannelsActivity.class));
		Animatoo.animateFade(SetActivity.this);
	}
	
	/**
	 * Animates one float property of _targe by name, such as "rotation" through setRotation. With
	 * only one value given, the start is read from the view's current value, so _Animator(arrow,
	 * "rotation", 180, 300) turns the arrow from where it is now to 180 degrees over 300 ms. _val2
	 * is cast to long, so fractional milliseconds are dropped.
	 */
	public void _Animator (final View _targe, final String _prop, final double _val1, final double _val2) {
		android.animation.ObjectAnimator anim = new android.animation.ObjectAnimator();
		anim.setTarget(_targe);
		anim.setPropertyName(_prop);
		anim.setFloatValues((float)_val1);
		anim.setDuration((long)_val2);
		anim.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
		anim.start();
	}
	
	
	/**
	 * Gives _view a rectangular GradientDrawable background. setCornerRadii takes eight floats, an
	 * x and y pair per corner in the order top-left, top-right, bottom-right, bottom-left, and
	 * each radius is used for both values of its pair. _FC fills the shape and _BC colours a
	 * stroke of _tin pixels truncated to int; Color.parseColor throws on a string it cannot parse.
	 */
	public void _shape (final double _R1, final double _R2, final double _R3, final double _R4, final String _FC, final String _BC, final double _tin, final View _view) {
		android.graphics.drawable.GradientDrawable sd = new android.graphics.drawable.GradientDrawable();
		sd.setShape(GradientDrawable.RECTANGLE);
		sd.setCornerRadii(new float[]{ (float)_R1, (float)_R1, (float)_R2, (float)_R2, (float)_R3, (float)_R3, (float)_R4, (float)_R4});
		sd.setColor(Color.parseColor(_FC));
		sd.setStroke((int)_tin, Color.parseColor(_BC));
		_view.setBackground(sd);
	}
	
	
	/**
	 * Sets every label from the saved language: "ar" or no value gives the Arabic texts, "en"
	 * gives the English ones, and any other value leaves the current texts unchanged. The same
	 * eighteen views are set in both branches, so a view added to one branch must be added to the
	 * other.
	 */
	public void _language () {
		if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals("")) {
			textview31.setText("الاعدادات");
			textview1.setText("تطبيق VIC TV "+"\n"+" تطبيق لبث القنوات الفضائية المباشرة القنوات الرياضية والقنوات الترفيهية "+"\n"+"والاطفال والثائقية وغيرهاا شاهد الأن بدون تقطع ");
			textview9.setText("اختيار المشغل , تغيير داخل المشغل  ");
			textview15.setText("المشغل play");
			textview16.setText("المشغل video");
			textview17.setText("المشغل exo");
			textview33.setText("المشغل web");
			textview28.setText("تدوير عمودي");
			textview29.setText("تدوير افقي");
			textview30.setText("ارسال عبر الشاشة");
			textview10.setText("تابع حساباتنا ");
			textview21.setText("انستجرام ");
			textview22.setText("يوتيوب ");
			textview23.setText("تلجرام");
			textview11.setText("تغيير اللغة");
			textview12.setText("مشاركة التطبيق ");
			textview13.setText("هل لديك مشكلة ؟");
			textview34.setText("قسم الإشعارات ");
		} else {
			// Only the exact lowercase "en" matches; for example "EN" falls through both branches
			// and changes nothing.
			if (data11.getString("language", "").equals("en")) {
				textview31.setText("Settings");
				textview1.setText("VIC TV application"+"\n"+""+"  An application for broadcasting live satellite channels, sports channels and entertainment channels"+"\n"+" Watch children, documentaries, and more now without interruption");
				textview9.setText("Select operator, change inside operator");
				textview15.setText("Operator play");
				textview16.setText("Operator video");
				textview17.setText("Operator exo");
				textview33.setText("Operator web");
				textview28.setText("Vertical rotation");
				textview29.setText("Horizontal rotation");
				textview30.setText("Send via screen");
				textview10.setText("Follow our accounts ");
				textview21.setText("Instagram ");
				textview22.setText(" YouTube ");
				textview23.setText("Telegram");
				textview11.setText("Change the language");
				textview12.setText("Share the app ");
				textview13.setText("Do you have a problem ?");
				textview34.setText("Notifications section");
			}
		}
	}
	
	
	/**
	 * Shows a toast with a custom background and text colour. SRC_IN keeps the shape and alpha of
	 * the toast's own background and replaces only its colour with _background. The text colour is
	 * set on the framework message TextView found by android.R.id.message.
	 */
	public void _Toast (final String _text, final String _background, final String _text_color) {
		Toast toast = Toast.makeText(this, _text, 3000);
		View view = toast.getView(); view.getBackground().setColorFilter(Color.parseColor(_background), PorterDuff.Mode.SRC_IN);
		TextView toastmessage = view.findViewById(android.R.id.message) ;
		toastmessage.setTextColor(Color.parseColor(_text_color)); toast.show(); 
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's left edge in window coordinates, taken from the first slot of
	 * getLocationInWindow.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Same lookup as getLocationX, returning the top edge from the second slot.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Returns a value between _min and _max inclusive. For _min 1 and _max 6 the bound is 6, so
	 * nextInt gives 0 to 5 and the result is 1 to 6; when _min equals _max the bound is 1 and _min
	 * is returned. A _max below _min makes the bound zero or negative, and nextInt throws.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects the checked positions as doubles. The SparseBooleanArray can hold positions mapped
	 * to false, so only entries whose value is true are added, in the array's key order.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions() ;
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels with the current display density; for example 15 dp at density 2.0
	 * gives 30.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Reads the width in pixels from the current display metrics, so the value follows the present
	 * orientation.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * The height counterpart of getDisplayWidthPixels, from the same display metrics.
	 */
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
