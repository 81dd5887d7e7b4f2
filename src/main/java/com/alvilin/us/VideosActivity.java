/*
 * Shows a searchable list of entries read from the Firebase "user" node, each with an image, a
 * scrolling title and a like counter. A child listener on that node reloads the whole node on
 * every add or change. Each reload stores the node as JSON under "g" in SharedPreferences and
 * rebuilds the adapter. The search box, filled by typing or by speech recognition, re-reads that
 * JSON and filters it by the "lksd2" title. Rows are drawn from the field mp, and shown_keys must
 * stay aligned with mp so that a like tap reaches the right child. A like writes "true" or "false"
 * under the device id held in imei, which _Get_IMEI fills during initializeLogic, and that write
 * comes back through the child listener as another reload.
 */
package com.alvilin.us;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class VideosActivity extends AppCompatActivity {
	
	/**
	 * Request code for the multi-select file picker G_speechPic. onActivityResult turns its result
	 * into a list of file paths.
	 */
	public final int REQ_CD_G_SPEECHPIC = 101;
	/**
	 * Request code for the speech recognizer started by the mic button. onActivityResult puts the
	 * recognizer's first result into the search box.
	 */
	public static final int REQ_CODE_SPEECH_INPUT = 1;
	
	private Timer _timer = new Timer();
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Set by _Get_IMEI. It is true below API 23 or when READ_PHONE_STATE is held, and it decides
	 * whether the telephony device id is read.
	 */
	private boolean granted = false;
	/**
	 * SDK level kept as a double and compared against the version codes in _Get_IMEI.
	 */
	private double version = 0;
	/**
	 * Device id string used as this device's key inside each entry's map, both to read and to
	 * write its like. It is set only when _Get_IMEI runs from initializeLogic.
	 */
	private String imei = "";
	private boolean vpnInUse = false;
	/**
	 * num is the loop index and like is the running tally when getView counts the "true" values of
	 * one row.
	 */
	private double num = 0;
	private double like = 0;
	private String edittext_string = "";
	
	/**
	 * Scratch map. getView points it at the current row, and the like handler replaces it with a
	 * one-entry update map.
	 */
	private HashMap<String, Object> m = new HashMap<>();
	/**
	 * list_number is the backward index and list_number2 the fixed entry count for the search
	 * filter loop.
	 */
	private double list_number = 0;
	private double list_number2 = 0;
	/**
	 * Child keys appended as each onChildAdded reload finishes, and trimmed by onChildRemoved.
	 */
	private ArrayList<String> st = new ArrayList<>();
	/**
	 * Keys aligned row for row with mp. The like handler reads the child key for a tapped row from
	 * this list.
	 */
	private ArrayList<String> shown_keys = new ArrayList<>();
	private ArrayList<String> like_num = new ArrayList<>();
	/**
	 * Rows currently shown. Every reload and every search assigns a fresh list here instead of
	 * editing the old one.
	 */
	private ArrayList<HashMap<String, Object>> mp = new ArrayList<>();
	
	private Intent intent = new Intent();
	private Intent in = new Intent();
	/**
	 * File picker that accepts any content type and allows several picks at once.
	 */
	private Intent G_speechPic = new Intent(Intent.ACTION_GET_CONTENT);
	
	private LinearLayout log;
	private LinearLayout bgtop;
	private LinearLayout bg;
	private LinearLayout top;
	private LinearLayout bgy;
	private LinearLayout linear2;
	private LinearLayout linear1305;
	private LinearLayout bgmik;
	private LinearLayout linear3;
	private ImageView MIK;
	private EditText searchm;
	private ImageView BACK;
	private LinearLayout sport;
	private LinearLayout no;
	private LinearLayout background;
	private ListView listview1;
	private LinearLayout linear1329;
	private TextView text_no;
	private TextView plees;
	
	private TextToSpeech txt;
	private TimerTask for_Net;
	private TimerTask for_VPN;
	
	private SharedPreferences s;
	private SharedPreferences shared;
	private RequestNetwork vpn;
	private RequestNetwork.RequestListener _vpn_request_listener;
	private SharedPreferences g;
	private SharedPreferences log11;
	
	/**
	 * Source of all rows and target of the like updates.
	 */
	private DatabaseReference user = _firebase.getReference("user");
	private ChildEventListener _user_child_listener;
	private ObjectAnimator obj = new ObjectAnimator();
	
	/**
	 * Binds views and attaches the Firebase listener first. It then defers initializeLogic until
	 * READ_EXTERNAL_STORAGE is held or its request, code 1000, returns.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.videos);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		if (ContextCompat.checkSelfPermission(VideosActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(VideosActivity.this, new String[] {android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	/**
	 * Code 1000 runs initializeLogic whatever grantResults hold, so the screen is set up even when
	 * storage access is refused. Other codes are ignored.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch(requestCode) {
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	/**
	 * Looks up views, opens the preference files, and wires the mic, search, back and Firebase
	 * listeners. Attaching the child listener at the end is what starts the data flow.
	 */
	private void initialize(Bundle _savedInstanceState) {
		log = findViewById(R.id.log);
		bgtop = findViewById(R.id.bgtop);
		bg = findViewById(R.id.bg);
		top = findViewById(R.id.top);
		bgy = findViewById(R.id.bgy);
		linear2 = findViewById(R.id.linear2);
		linear1305 = findViewById(R.id.linear1305);
		bgmik = findViewById(R.id.bgmik);
		linear3 = findViewById(R.id.linear3);
		MIK = findViewById(R.id.MIK);
		searchm = findViewById(R.id.searchm);
		BACK = findViewById(R.id.BACK);
		sport = findViewById(R.id.sport);
		no = findViewById(R.id.no);
		background = findViewById(R.id.background);
		listview1 = findViewById(R.id.listview1);
		linear1329 = findViewById(R.id.linear1329);
		text_no = findViewById(R.id.text_no);
		plees = findViewById(R.id.plees);
		s = getSharedPreferences("s", Activity.MODE_PRIVATE);
		shared = getSharedPreferences("shared", Activity.MODE_PRIVATE);
		txt = new TextToSpeech(getApplicationContext(), null);
		
		// Several picks come back as ClipData and a single pick through getData, which
		// onActivityResult handles in both forms.
		G_speechPic.setType("*/*");
		G_speechPic.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		vpn = new RequestNetwork(this);
		g = getSharedPreferences("g", Activity.MODE_PRIVATE);
		log11 = getSharedPreferences("log11", Activity.MODE_PRIVATE);
		
		// Starts free-form recognition in the device locale. If no app handles the intent, a toast
		// is shown instead of letting the exception escape.
		MIK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent inten = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				
				inten.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				inten.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
				inten.putExtra(RecognizerIntent.EXTRA_PROMPT, "...يتم الاستماع إلى طلب البحث");
				
				try {
					startActivityForResult(inten, REQ_CODE_SPEECH_INPUT);
				}
				catch (ActivityNotFoundException a) {
					Toast.makeText(getApplicationContext(),
					"تعذر سماع طلبك، يرجى محاولة التحدث مرة أخرى.",
					Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		// Runs on every edit, including the setText from speech input. Each run re-reads the full
		// list from the "g" cache instead of narrowing the current mp, so deleting characters
		// widens the results again. While the cache is still empty, nothing is changed.
		searchm.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				final String _charSeq = _param1.toString();
				// Trimmed, so text made only of spaces counts as empty and shows the whole cached
				// list.
				edittext_string = _charSeq.trim();
				// The list panel is shown first. The no-match panel replaces it below only when
				// the filter leaves nothing.
				sport.setVisibility(View.VISIBLE);
				no.setVisibility(View.GONE);
				if (!g.getString("g", "").equals("")) {
					mp = new Gson().fromJson(g.getString("g", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					// A copy, so removing the keys of filtered-out rows leaves st whole for later
					// searches and reloads.
					shown_keys = new ArrayList<>(st);
					if (edittext_string.length() > 0) {
						// walk the cached list from the end so removals don't shift unvisited entries
						list_number = mp.size() - 1;
						// Fixed before the loop, so the loop runs once per original entry while mp
						// shrinks. For example, with titles "Real vs Barca", "Milan" and "Inter vs
						// Milan" and the search "milan", index 2 is kept, index 1 is kept and
						// index 0 is removed.
						list_number2 = mp.size();
						for(int _repeat69 = 0; _repeat69 < (int)(list_number2); _repeat69++) {
							// Case-insensitive substring match on the "lksd2" title, lowercased
							// with the default locale. Every cached entry must have that key.
							if (!mp.get((int)list_number).get("lksd2").toString().toLowerCase().contains(edittext_string.toLowerCase())) {
								mp.remove((int)(list_number));
								// Removing by the same int index keeps shown_keys parallel to mp.
								// This expects st to hold at least as many keys as the cache holds
								// entries.
								shown_keys.remove((int)(list_number));
							}
							list_number = list_number - 1;
						}
						if (mp.size() == 0) {
							sport.setVisibility(View.GONE);
							no.setVisibility(View.VISIBLE);
							// Shows the raw box text, not the trimmed search string.
							text_no.setText("لا توجد مباراة بهذا الاسم : ".concat(searchm.getText().toString()));
						}
						else {
							sport.setVisibility(View.VISIBLE);
							no.setVisibility(View.GONE);
						}
					}
					// A new adapter over the filtered list. Its getView reads the same mp field.
					listview1.setAdapter(new Listview1Adapter(mp));
					((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
				}
			}
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Same action as the back key: opens ChannelsActivity with a fade.
		BACK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				in.setClass(getApplicationContext(), ChannelsActivity.class);
				startActivity(in);
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			}
		});
		
		_vpn_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
			}
		};
		
		// When the listener is attached, Firebase calls onChildAdded once for each existing child
		// and then for each later one. Every call re-reads the entire node, so N children give N
		// full reloads.
		_user_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// A single-value read of the whole node, not just the added child, so mp mirrors
				// the node in Firebase's key order.
				user.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {

						// A child that fails to convert ends the loop through the catch. The rows
						// read before it are still cached and shown.
						mp = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								mp.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}

						// commit writes synchronously, so the cache is complete before a later
						// keystroke reads it.
						g.edit().putString("g", new Gson().toJson(mp)).commit();
						// Shares st's list object rather than copying it. The key added just below
						// therefore also appears in shown_keys, and any earlier search filter is
						// dropped along with the reset of mp.
						shown_keys = st;
						listview1.setAdapter(new Listview1Adapter(mp));
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
						// st grows here, one key per added child, and loses a removed child's key.
						// The like handler indexes shown_keys (st, or st filtered like mp by a
						// search) with the row position, so it relies on st holding the keys in
						// the same order as mp.
						st.add(_childKey);
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			// Same full reload as onChildAdded but leaves st alone, since the set of keys is
			// unchanged. A like tap ends up here.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				user.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {

						mp = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								mp.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}

						// The "g" cache is rewritten too, so searches filter the changed list.
						g.edit().putString("g", new Gson().toJson(mp)).commit();
						shown_keys = st;
						listview1.setAdapter(new Listview1Adapter(mp));
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			// Reuses onChildChanged to reload the list without the removed child, then drops its
			// key. The key is removed from st at once, while the reload finishes later. st.remove
			// with a String removes that one matching element, not an index.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				onChildChanged(_param1, null);
				st.remove(_childKey);
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		user.addChildEventListener(_user_child_listener);
	}
	
	/**
	 * Styles the buttons, slides the top bar in, resolves the device id and sets fonts. It runs
	 * once onCreate's permission handling is done.
	 */
	private void initializeLogic() {
		// A ripple in this one color for every state, with no content layer.
		BACK.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[] {0xFFFEBD23}), null, null));
		BACK.setClickable(true);
		MIK.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[] {0xFFFEBD23}), null, null));
		MIK.setClickable(true);
		// Slides top from 100 px above its place down to it over 2 seconds. translationY is
		// measured in pixels.
		obj.setTarget(top);
		obj.setPropertyName("translationY");
		obj.setFloatValues((float)(-100), (float)(0));
		obj.setDuration((int)(2000));
		obj.start();
		listview1.setVerticalScrollBarEnabled(false);
		// Fills imei, which getView and the like handler use as the per-device key.
		_Get_IMEI();
		MIK.setColorFilter(Color.parseColor("#FFFFFF"));
		BACK.setColorFilter(Color.parseColor("#FFFFFF"));
		sport.setVisibility(View.VISIBLE);
		// Both panels stay visible until the first edit of the search box sets one of them to
		// gone.
		no.setVisibility(View.VISIBLE);
		searchm.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mohisham2.ttf"), Typeface.NORMAL);
		text_no.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.BOLD);
		plees.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
	}
	
	@Override
	protected void onActivityResult(final int _requestCode, final int _resultCode, final Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case REQ_CD_G_SPEECHPIC:
			if (_resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					if (_data.getClipData() != null) {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _item.getUri()));
						}
					}
					else {
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
					}
				}
			}
			break;
			// Only the first, best-ranked recognition result is used. Setting the text fires the
			// TextWatcher, so the spoken phrase filters the list just like typed text.
			case REQ_CODE_SPEECH_INPUT:
			if (_resultCode == RESULT_OK && _data != null) {
				
				ArrayList<String> result = _data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				searchm.setText(result.get((int)(0)));
			}
			break;
			default:
			break;
		}
	}
	
	/**
	 * Detaching the listener stops reloads from touching this activity's views after it is gone.
	 * The TextToSpeech engine and the timer are released too.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		user.removeEventListener(_user_child_listener);
		txt.shutdown();
		_timer.cancel();
	}
	
	/**
	 * Does not call super, so back does not finish this activity. It starts ChannelsActivity with
	 * a fade instead.
	 */
	@Override
	public void onBackPressed() {
		in.setClass(getApplicationContext(), ChannelsActivity.class);
		startActivity(in);
		overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}
	/**
	 * getCount and getItem use _data, while getView reads the activity's mp field. Each adapter
	 * therefore has to be built from the current mp, as every call in this activity does.
	 */
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			// Reuses a recycled row view when one is given and inflates vidrj only otherwise.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.vidrj, null);
			}
			
			final CardView card = _view.findViewById(R.id.card);
			final LinearLayout linear_under_bg = _view.findViewById(R.id.linear_under_bg);
			final LinearLayout bg = _view.findViewById(R.id.bg);
			final ImageView image = _view.findViewById(R.id.image);
			final LinearLayout linear_image_below = _view.findViewById(R.id.linear_image_below);
			final LinearLayout linear_gone_below = _view.findViewById(R.id.linear_gone_below);
			final LinearLayout content = _view.findViewById(R.id.content);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout bglik = _view.findViewById(R.id.bglik);
			final ImageView imageview2 = _view.findViewById(R.id.imageview2);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			final ImageView iclik = _view.findViewById(R.id.iclik);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final LinearLayout textCon = _view.findViewById(R.id.textCon);
			final LinearLayout linear1329 = _view.findViewById(R.id.linear1329);
			final LinearLayout linear1327 = _view.findViewById(R.id.linear1327);
			final TextView dore = _view.findViewById(R.id.dore);
			final TextView vs = _view.findViewById(R.id.vs);
			
			// Both resets clear values left on a recycled view. This way a row without "lksd2" or
			// "hOp4" does not show the previous row's title or image.
			vs.setText("");
			Glide.with(getApplicationContext()).clear(image);
			if (mp.get((int)_position).containsKey("hOp4")) {
				Glide.with(getApplicationContext()).load(Uri.parse(mp.get((int)_position).get("hOp4").toString())).into(image);
			}
			if (mp.get((int)_position).containsKey("lksd2")) {
				vs.setText(mp.get((int)_position).get("lksd2").toString());
			}
			// Opens the player with the entry's "df7sx" value in the extra "player". The entry
			// must have that key.
			card.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					intent.setClass(getApplicationContext(), VideoplayerActivity.class);
					intent.putExtra("player", mp.get((int)_position).get("df7sx").toString());
					startActivity(intent);
					overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				}
			});
			textview1.setText("0");
			// Shows lik_1 when this device's value is "true", and lik_2 when the value is anything
			// else or absent.
			if (mp.get((int)_position).containsKey(imei)) {
				if (mp.get((int)_position).get(imei).toString().equals("true")) {
					iclik.setImageResource(R.drawable.lik_1);
				}
				else {
					iclik.setImageResource(R.drawable.lik_2);
				}
			}
			else {
				iclik.setImageResource(R.drawable.lik_2);
			}
			// count the keys of this entry whose value is "true" as likes
			m = mp.get((int)_position);
			// like_num is passed to getAllKeysFromMap together with m, and the loop below then
			// reads each entry of like_num as a key of m.
			SketchwareUtil.getAllKeysFromMap(m, like_num);
			num = 0;
			like = 0;
			// Any key whose value reads "true" is counted, not only device ids. For example, if
			// like_num holds three keys whose values are "true", "false" and "true", like ends at
			// 2.
			for(int _repeat70 = 0; _repeat70 < (int)(like_num.size()); _repeat70++) {
				if (m.get(like_num.get((int)num)).toString().equals("true")) {
					like = like + 1;
				}
				num = num + 1;
			}
			textview1.setText(String.valueOf((long)(like)));
			bglik.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Sends only this device's key, so other devices' values on the child stay as
					// they are. A first tap or a "false" value becomes "true", and "true" becomes
					// "false".
					m = new HashMap<>();
					if (mp.get((int)_position).containsKey(imei)) {
						if (mp.get((int)_position).get(imei).toString().equals("true")) {
							m.put(imei, "false");
						}
						else {
							m.put(imei, "true");
						}
					}
					else {
						m.put(imei, "true");
					}
					// shown_keys, not st, gives the child key, so a tap on a filtered row still
					// targets the right child. The update comes back through onChildChanged, which
					// reloads and redraws the list.
					user.child(shown_keys.get((int)_position)).updateChildren(m);
				}
			});
			// textview2 shows the size of like_num, the number of keys gathered for this row.
			textview2.setText(String.valueOf((long)(like_num.size())));
			// Shortens large numbers through _setCount. For example, 12345 shows as "12.3K".
			_setCount(textview1, Double.parseDouble(textview1.getText().toString()));
			_setCount(textview2, Double.parseDouble(textview2.getText().toString()));
			textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/hevo.ttf"), Typeface.NORMAL);
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ghg.ttf"), Typeface.BOLD);
			textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/hevo.ttf"), Typeface.NORMAL);
			vs.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/hevo.ttf"), Typeface.NORMAL);
			dore.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
			// A marquee that repeats without end. It scrolls only because the view is single-line
			// and selected.
			vs.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			vs.setMarqueeRepeatLimit(-1);
			vs.setSingleLine(true);
			vs.setSelected(true);
			
			return _view;
		}
	}
	
	/**
	 * Chooses the string stored in imei. From API 29 it is the Android ID. Below that it is the
	 * telephony device id when READ_PHONE_STATE is held or the level is below API 23, and
	 * otherwise it is the Android ID plus a permission request.
	 */
	public void _Get_IMEI() {
		// Starts as true so that devices below API 23, where this permission is granted at
		// install, read the device id directly.
		granted = true;
		version = Build.VERSION.SDK_INT;
		
		// version is a double, so this reads as version greater than or equal to Q.
		if (Build.VERSION_CODES.Q == version || Build.VERSION_CODES.Q < version) {
			// the device id is not available from API 29 on, use the Android ID instead
			imei = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		else {
			if (Build.VERSION_CODES.M == version || Build.VERSION_CODES.M < version) {
				granted = checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_DENIED;
			}
			if (granted) {
				TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				imei = telephonyManager.getDeviceId();
			}
			else {
				if (Build.VERSION_CODES.M == version || Build.VERSION_CODES.M < version) {
					// Until the permission is given, the Android ID stands in. This uses its own
					// request code, so its result does not run initializeLogic again.
					imei = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
					requestPermissions(new String[] {Manifest.permission.READ_PHONE_STATE}, 1001);
				}
			}
		}
	}
	
	
	/**
	 * Fills _view with a rounded solid color and sets its elevation, with _round and _shadow cut
	 * to whole pixels. With _ripple, a grey ripple is drawn over that shape and the view is made
	 * clickable. _color must be a string that Color.parseColor accepts, such as "#FFFFFF".
	 */
	public void _setBackground(final View _view, final double _round, final double _shadow, final String _color, final boolean _ripple) {
		if (_ripple) {
			android.graphics.drawable.GradientDrawable _gd = new android.graphics.drawable.GradientDrawable();
			_gd.setColor(Color.parseColor(_color));
			_gd.setCornerRadius((int)_round);
			_view.setElevation((int)_shadow);
			RippleDrawable rd = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#9E9E9E")}), _gd, null);
			_view.setClickable(true);
			_view.setBackground(rd);
		}
		else {
			android.graphics.drawable.GradientDrawable _gd = new android.graphics.drawable.GradientDrawable();
			_gd.setColor(Color.parseColor(_color));
			_gd.setCornerRadius((int)_round);
			_view.setBackground(_gd);
			_view.setElevation((int)_shadow);
		}
	}
	
	
	/**
	 * Gives _view the theme's borderless selectable background, the standard unbounded touch
	 * feedback, and makes it clickable.
	 */
	public void _ClickEffect(final View _view) {
		TypedValue outValue = new TypedValue();
		getApplicationContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
		_view.setBackgroundResource(outValue.resourceId);
		_view.setClickable(true);
	}
	
	
	/**
	 * Paints a two-color gradient running from top-left to bottom-right, with a border _size px
	 * wide and separate corner radii. The value named _ripple sets the elevation, and _rippleColor
	 * colors the ripple over the gradient.
	 */
	public void _UI_GradientLR(final View _view, final String _color1, final String _color2, final double _radiusLeft, final double _radiusRight, final double _radiusB_LEFT, final double _radiusB_RIGHT, final double _size, final String _border, final double _ripple, final String _rippleColor) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColors(new int[]{Color.parseColor(_color1), Color.parseColor(_color2)});
		gd.setOrientation(GradientDrawable.Orientation.TL_BR);
		gd.setStroke((int)_size, Color.parseColor(_border));
		// Radii go in x,y pairs, clockwise from the top-left: top-left, top-right, bottom-right,
		// bottom-left.
		gd.setCornerRadii(new float[]{(float)_radiusLeft,(float)_radiusLeft,(float)_radiusRight,(float)_radiusRight,
			(float)_radiusB_RIGHT,(float)_radiusB_RIGHT,(float)_radiusB_LEFT,(float)_radiusB_LEFT});
		_view.setElevation((int)_ripple);
		RippleDrawable rd = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_rippleColor)}), gd, null);
		_view.setBackground(rd);
	}
	
	
	/**
	 * Tags _view and starts _intent with a shared-element transition on that view. The started
	 * activity must give its view the same transition name for the animation to carry across.
	 */
	public void _StartTransitionActivity(final Intent _intent, final View _view, final String _transitionName) {
		_view.setTransitionName(_transitionName);
		startActivity(_intent, ActivityOptions
		.makeSceneTransitionAnimation(this, _view, _transitionName).toBundle());
	}
	
	
	/**
	 * _view must be a LinearLayout, or the cast throws. Layout changes made right after this call
	 * animate over _duration ms with deceleration.
	 */
	public void _TransitionManager(final View _view, final double _duration) {
		LinearLayout layout = (LinearLayout) _view;
		AutoTransition transition = new AutoTransition();
		transition.setDuration((long)_duration);
		transition.setInterpolator(new DecelerateInterpolator());
		TransitionManager.beginDelayedTransition(layout, transition);
	}
	
	
	public void _G_speaker() {
	}
	
	
	/**
	 * Density is cut to an int, so on a 1.5-density screen vv is 1 and the elevation is 3 px. A
	 * radius of 360 times vv rounds any view of ordinary height into a pill, and the stroke of
	 * width 0 draws no border.
	 */
	public void _ChipsDesigning(final View _view) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		int vv = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		gradientDrawable.setColor(0xFF9E9E9E);
		gradientDrawable.setCornerRadii(new float[]{vv*360, vv*360, vv*360, vv*360 ,vv*360, vv*360, vv*360, vv*360});
		gradientDrawable.setStroke(vv*0, 0xFF008DCD);
		_view.setElevation(vv*3);
		RippleDrawable rippleDrawable = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}}, new int[]{0xFFE0E0E0}), gradientDrawable, null);
		_view.setBackground(rippleDrawable);
		_view.setClickable(true); 
	}
	
	
	public void _GetTransition(final View _view, final String _transitionName) {
		_view.setTransitionName(_transitionName);
	}
	
	
	/**
	 * Cuts the text of the quotient to a fixed length instead of rounding. For example, 1999 gives
	 * "1.9K", 12345 "12.3K", 250000 "250K", 2500000 "2.5M" and 25000000 "25M". Counts below 1000
	 * show the whole number. At 100 billion or more no branch matches, and the plain number from
	 * the first setText stays.
	 */
	public void _setCount(final TextView _view, final double _count) {
		_view.setText(String.valueOf((long)(_count)));
		if (_count < 1000) {
			_view.setText(String.valueOf((long)(_count)));
		}
		else {
			if (_count < 10000) {
				_view.setText(String.valueOf(_count / 1000).substring(0, (int)(3)).concat("K"));
			}
			else {
				if (_count < 100000) {
					_view.setText(String.valueOf(_count / 1000).substring(0, (int)(4)).concat("K"));
				}
				else {
					if (_count < 1000000) {
						_view.setText(String.valueOf(_count / 1000).substring(0, (int)(3)).concat("K"));
					}
					else {
						if (_count < 10000000) {
							_view.setText(String.valueOf(_count / 1000000).substring(0, (int)(3)).concat("M"));
						}
						else {
							if (_count < 100000000) {
								_view.setText(String.valueOf(_count / 1000000).substring(0, (int)(2)).concat("M"));
							}
							else {
								if (_count < 1000000000) {
									_view.setText(String.valueOf(_count / 1000000).substring(0, (int)(3)).concat("M"));
								}
								else {
									if (_count < 10000000000L) {
										_view.setText(String.valueOf(_count / 1000000000).substring(0, (int)(3)).concat("B"));
									}
									else {
										if (_count < 100000000000L) {
											_view.setText(String.valueOf(_count / 1000000000).substring(0, (int)(2)).concat("B"));
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Every listed value of "log" in log11, and an absent one, clears log's background by setting
	 * resource 0. Any other value leaves the background as it is.
	 */
	public void _logo() {
		if (log11.getString("log", "").equals("ar") || log11.getString("log", "").equals("")) {
			log.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("en")) {
			log.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("ar1") || log11.getString("log", "").equals("")) {
			log.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("en1")) {
			log.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("ar2") || log11.getString("log", "").equals("")) {
			log.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("en2")) {
			log.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("ar3") || log11.getString("log", "").equals("")) {
			log.setBackgroundResource(0);
		}
		if (log11.getString("log", "").equals("en3")) {
			log.setBackgroundResource(0);
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * X coordinate of _v's top-left corner in its window, in pixels.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Y coordinate of _v's top-left corner in its window, in pixels.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * The range includes both ends: getRandom(1, 6) is nextInt(6) + 1, which gives 1 to 6. A _max
	 * below _min makes the bound zero or negative, and nextInt then throws.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Returns the positions whose checked flag is true, as doubles. The list must use a choice
	 * mode, since getCheckedItemPositions returns null in CHOICE_MODE_NONE.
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
	 * Converts dp to pixels at the current density. For example, 16 at density 2 gives 32.
	 */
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
