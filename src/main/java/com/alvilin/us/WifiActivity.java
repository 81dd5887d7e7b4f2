/*
 * Shows a grid of entries read from the Firebase Realtime Database node He172fsgaw, keeping only
 * children whose "id" field matches the "id" extra this screen was started with. A child event
 * listener keeps two parallel lists, the matching maps in listMap and their database keys in st,
 * and rebuilds the grid adapter after every change. onCreate must run initialize before
 * initializeLogic: the first finds the views and registers the listener, and the second sets the
 * title and the id used for matching. Tapping a cell opens one of several player screens, chosen
 * by the "log" value stored in the "m3" preferences. The listener is removed and the timer
 * cancelled in onDestroy.
 */
package com.alvilin.us;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class WifiActivity extends AppCompatActivity {
	
	/**
	 * Cancelled in onDestroy; a cancelled Timer cannot schedule further tasks.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout bg;
	private LinearLayout bgg;
	private LinearLayout linear1;
	private LinearLayout bgnet;
	private GridView gridview1;
	private LinearLayout linear1143;
	private TextView textview54;
	private LinearLayout linear1132;
	private LinearLayout linear2;
	private TextView erro;
	private LinearLayout linear1134;
	private TextView aad;
	private TextView plees;
	private TimerTask for_Net;
	private TimerTask for_VPN;
	
	private SharedPreferences darkmode;
	private SharedPreferences favorite;
	private RequestNetwork vpn;
	private RequestNetwork.RequestListener _vpn_request_listener;
	private SharedPreferences Sp;
	private SharedPreferences log11;
	private SharedPreferences m3;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Filter value for child events, read from the "id" intent extra in initializeLogic; it stays
	 * empty until then.
	 */
	private String id = "";
	private double position = 0;
	private boolean vpnInUse = false;
	/**
	 * listMap and st are kept index-aligned: st at index n holds the database key of the map at
	 * listMap index n, which lets change and remove events find an entry by its key.
	 */
	private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
	private ArrayList<String> st = new ArrayList<>();

	private Intent i = new Intent();
	private DatabaseReference He172fsgaw = _firebase.getReference("He172fsgaw");
	private ChildEventListener _He172fsgaw_child_listener;
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because every findViewById there looks up
		// views in it.
		setContentView(R.layout.wifi);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		bg = (LinearLayout) findViewById(R.id.bg);
		bgg = (LinearLayout) findViewById(R.id.bgg);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		bgnet = (LinearLayout) findViewById(R.id.bgnet);
		gridview1 = (GridView) findViewById(R.id.gridview1);
		linear1143 = (LinearLayout) findViewById(R.id.linear1143);
		textview54 = (TextView) findViewById(R.id.textview54);
		linear1132 = (LinearLayout) findViewById(R.id.linear1132);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		erro = (TextView) findViewById(R.id.erro);
		linear1134 = (LinearLayout) findViewById(R.id.linear1134);
		aad = (TextView) findViewById(R.id.aad);
		plees = (TextView) findViewById(R.id.plees);
		darkmode = getSharedPreferences("darkmode", Activity.MODE_PRIVATE);
		favorite = getSharedPreferences("favorite", Activity.MODE_PRIVATE);
		vpn = new RequestNetwork(this);
		Sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		log11 = getSharedPreferences("log11", Activity.MODE_PRIVATE);
		m3 = getSharedPreferences("m3", Activity.MODE_PRIVATE);
		
		gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				
			}
		});
		
		gridview1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				
				return true;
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
		
		// Each handler turns the snapshot into a map and acts only when the map has an "id" whose
		// string form equals the id field. For example, a stored number 5 is read as a Long whose
		// toString is "5", so it matches an "id" extra of "5".
		_He172fsgaw_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("id")) {
					if (_childValue.get("id").toString().equals(id)) {
						listMap.add(_childValue);
						st.add(_childKey);
						// A new adapter over the whole list is installed on every added child, so
						// the grid is rebuilt each time.
						gridview1.setAdapter(new Gridview1Adapter(listMap));
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("id")) {
					if (_childValue.get("id").toString().equals(id)) {
						// A child already shown is replaced in place; one that now matches is added.
						if (st.contains(_childKey)) {
							listMap.set(st.indexOf(_childKey), _childValue);
						}
						else {
							listMap.add(_childValue);
							st.add(_childKey);
						}
						gridview1.setAdapter(new Gridview1Adapter(listMap));
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("id")) {
					if (_childValue.get("id").toString().equals(id)) {
						// The entry is removed by the index of its key in st, and the key is then
						// removed from st, so both lists shrink together and stay aligned.
						listMap.remove(st.indexOf(_childKey));
						st.remove(_childKey);
						gridview1.setAdapter(new Gridview1Adapter(listMap));
					}
				}
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		He172fsgaw.addChildEventListener(_He172fsgaw_child_listener);
	}
	
	/**
	 * Runs after initialize has registered the child listener, so matching depends on id being set
	 * here before child events are handled.
	 */
	private void initializeLogic() {
		gridview1.setVerticalScrollBarEnabled(false);
		textview54.setText(getIntent().getStringExtra("lksd2"));
		// If the launching intent has no "id" extra, id becomes null, and no child ever matches
		// because equals(null) returns false.
		id = getIntent().getStringExtra("id");
		textview54.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/almarai_bold.ttf"), Typeface.NORMAL);
		_check_vpn();
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaching the listener stops database callbacks from adding to the lists and resetting
		// the grid adapter after this screen is destroyed.
		He172fsgaw.removeEventListener(_He172fsgaw_child_listener);
		_timer.cancel();
	}
	
	@Override
	public void onBackPressed() {
		// super is not called, so the default finish does not happen; ChannelsActivity is started
		// on top with a fade transition.
		startActivity(new Intent(this, ChannelsActivity.class));
		Animatoo.animateFade(this);
	}
	
	/**
	 * Builds a rectangle background with per-corner radii, fill colour _e, and a stroke of width
	 * _g in colour _f. GradientDrawable reads the radii as x and y pairs in the order top-left,
	 * top-right, bottom-right, bottom-left, so _a to _d map to those corners. For example, (20,
	 * 20, 0, 0) rounds only the top two corners. Color.parseColor throws on a malformed colour
	 * string.
	 */
	public void _shape(final double _a, final double _b, final double _c, final double _d, final String _e, final String _f, final double _g, final View _view) {
		GradientDrawable bk = new GradientDrawable();
		bk.setShape(GradientDrawable.RECTANGLE);
		float[] cornerRadii = new float[] {(float)_a, (float)_a, (float)_b, (float)_b, (float)_c, (float)_c, (float)_d, (float)_d};
		bk.setCornerRadii(cornerRadii);
		bk.setColor(Color.parseColor(_e));
		bk.setStroke((int)_g, Color.parseColor(_f));
		_view.setBackground(bk);
	}
	
	
	public void _akfaa(final View _view) {
		_view.setVerticalScrollBarEnabled(false);
		_view.setHorizontalScrollBarEnabled(false);
	}
	
	
	public void _check_vpn() {
	}
	
	
	/**
	 * Builds a two-colour gradient drawn diagonally from top-left to bottom-right, with a stroke,
	 * per-corner radii, elevation, and a ripple in _rippleColorHex. _rd and _rd2 are the top-left
	 * and top-right radii; _rd3 and _rd4 are the bottom-left and bottom-right radii.
	 */
	public void _UI_GradientLR(final View _view, final String _StartColorHex, final String _EndColorHex, final double _rd, final double _rd2, final double _rd3, final double _rd4, final double _strokeSize, final String _strokeColorHex, final double _shadowSize, final String _rippleColorHex) {
		android.graphics.drawable.GradientDrawable G_D = new android.graphics.drawable.GradientDrawable();
		G_D.setColors(new int[] { Color.parseColor(_StartColorHex) , Color.parseColor(_EndColorHex) });
		G_D.setOrientation(GradientDrawable.Orientation.TL_BR);
		G_D.setStroke((int) _strokeSize, Color.parseColor(_strokeColorHex));
		
		float rd1 = (float)_rd;
		float rd2 = (float)_rd2;
		float rd3 = (float)_rd3; //bottomLeft
		float rd4 = (float)_rd4; //bottomRight 
		// rd4 comes before rd3 because GradientDrawable expects the corner pairs in the order
		// top-left, top-right, bottom-right, bottom-left.
		G_D.setCornerRadii(new float[]{rd1,rd1, rd2,rd2, rd4,rd4, rd3,rd3});
		_view.setElevation( (int) _shadowSize);
		// A single empty state set matches every view state, so the ripple colour applies whether
		// the view is pressed, focused, or idle.
		android.content.res.ColorStateList ColorStateList = new android.content.res.ColorStateList(
		new int[][]{ new int[]{ }}, 
		new int[]{ Color.parseColor(_rippleColorHex) });
			
		// With a null mask the ripple is not clipped to a mask layer and draws over the gradient
		// content.
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(ColorStateList,G_D,null);
		_view.setBackground(RE);
	}
	/**
	 * Every branch calls setBackgroundResource(0), which clears the background resource of bg. The
	 * net effect is that bg is cleared when "log" in log11 is empty or one of ar, en, ar1, en1,
	 * ar2, en2, ar3 or en3, and left unchanged for any other value.
	 */
	public void _logo() {
		if (log11.getString("log", "").equals("ar") || log11.getString("log", "").equals("")) {
			bg.setBackgroundResource(0);
		}
		else {
			if (log11.getString("log", "").equals("en")) {
				bg.setBackgroundResource(0);
			}
		}
		if (log11.getString("log", "").equals("ar1") || log11.getString("log", "").equals("")) {
			bg.setBackgroundResource(0);
		}
		else {
			if (log11.getString("log", "").equals("en1")) {
				bg.setBackgroundResource(0);
			}
		}
		if (log11.getString("log", "").equals("ar2") || log11.getString("log", "").equals("")) {
			bg.setBackgroundResource(0);
		}
		else {
			if (log11.getString("log", "").equals("en2")) {
				bg.setBackgroundResource(0);
			}
		}
		if (log11.getString("log", "").equals("ar3") || log11.getString("log", "").equals("")) {
			bg.setBackgroundResource(0);
		}
		else {
			if (log11.getString("log", "").equals("en3")) {
				bg.setBackgroundResource(0);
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
		// Both bounds are inclusive: for min 1 and max 6, nextInt(6) gives 0 to 5, and adding 1
		// gives 1 to 6. max must not be below min, since nextInt throws on a bound of zero or
		// less.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold positions whose checked value is false, so only entries whose
		// value is true are copied, each as a double.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the screen density; for example, 8 dp at density 2.0 gives
		// 16.0 pixels.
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
	
	/**
	 * Holds a reference to the list it is given rather than a copy, so later edits to listMap are
	 * visible to it.
	 */
	public class Gridview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Gridview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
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
			if (_view == null) {
				// The cell layout is inflated only when no recycled view is passed in; otherwise
				// the old cell is refilled.
				_view = _inflater.inflate(R.layout.hdf, null);
			}
			
			final LinearLayout linear17 = (LinearLayout) _view.findViewById(R.id.linear17);
			final LinearLayout kl = (LinearLayout) _view.findViewById(R.id.kl);
			final CardView cardview1 = (CardView) _view.findViewById(R.id.cardview1);
			final LinearLayout linear16 = (LinearLayout) _view.findViewById(R.id.linear16);
			final ImageView imageview2 = (ImageView) _view.findViewById(R.id.imageview2);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			
			// Title and image are filled only for items that carry an "id" key; a reused cell is
			// cleared first.
			textview1.setText("");
			Glide.with(getApplicationContext()).clear(imageview2);
			if (_data.get((int)_position).containsKey("id")) {
				if (_data.get((int)_position).containsKey("lksd2")) {
					textview1.setText(_data.get((int)_position).get("lksd2").toString());
				}
				if (_data.get((int)_position).containsKey("hOp4")) {
					// The image is loaded only when hOp4 contains "http"; any other value leaves
					// imageview2 empty.
					if (_data.get((int)_position).get("hOp4").toString().contains("http")) {
						Glide.with(getApplicationContext()).load(Uri.parse(_data.get((int)_position).get("hOp4").toString())).into(imageview2);
					}
				}
			}
			// Styles each cell with a flat #181025 fill, 25 px radius on all four corners, a 5 px
			// #FEBD23 stroke, elevation 5, and a #FEBD01 ripple.
			_UI_GradientLR(kl, "#181025", "#181025", 25, 25, 25, 25, 5, "#FEBD23", 5, "#FEBD01");
			textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/almarai_bold.ttf"), Typeface.NORMAL);
			kl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The "log" value in m3 picks the target screen. An empty value or "ar" opens
					// MainActivity with the stream fields as extras. "en" opens
					// VideoplayerActivity and stores sd, hd and fhd in the "sp" preferences
					// instead. "en2" and "en3" pass df7sx as "url" or "link". Any other value
					// starts nothing.
					if (m3.getString("log", "").equals("ar") || m3.getString("log", "").equals("")) {
						intent.setClass(getApplicationContext(), MainActivity.class);
						// toString is called directly on each field, so the clicked item must
						// carry lksd2 and df7sx, plus s_d, h_d and f_hd on the first two branches,
						// or the click throws.
						intent.putExtra("lksd2", _data.get((int)_position).get("lksd2").toString());
						intent.putExtra("player", _data.get((int)_position).get("df7sx").toString());
						intent.putExtra("sd", _data.get((int)_position).get("s_d").toString());
						intent.putExtra("hd", _data.get((int)_position).get("h_d").toString());
						intent.putExtra("fhd", _data.get((int)_position).get("f_hd").toString());
						startActivity(intent);
					}
					else {
						if (m3.getString("log", "").equals("en")) {
							intent.setClass(getApplicationContext(), VideoplayerActivity.class);
							intent.putExtra("lksd2", _data.get((int)_position).get("lksd2").toString());
							intent.putExtra("player", _data.get((int)_position).get("df7sx").toString());
							// Each value is written with its own commit, which saves it
							// synchronously before VideoplayerActivity is started.
							Sp.edit().putString("sd", _data.get((int)_position).get("s_d").toString()).commit();
							Sp.edit().putString("hd", _data.get((int)_position).get("h_d").toString()).commit();
							Sp.edit().putString("fhd", _data.get((int)_position).get("f_hd").toString()).commit();
							startActivity(intent);
						}
					}
					if (m3.getString("log", "").equals("en2")) {
						intent.setClass(getApplicationContext(), PlayActivity.class);
						intent.putExtra("lksd2", _data.get((int)_position).get("lksd2").toString());
						intent.putExtra("url", _data.get((int)_position).get("df7sx").toString());
						startActivity(intent);
					}
					if (m3.getString("log", "").equals("en3")) {
						intent.setClass(getApplicationContext(), Tela2Activity.class);
						intent.putExtra("lksd2", _data.get((int)_position).get("lksd2").toString());
						intent.putExtra("link", _data.get((int)_position).get("df7sx").toString());
						startActivity(intent);
					}
				}
			});
			
			return _view;
		}
	}
}
