/*
 * Mirrors the "matches" node of the Firebase Realtime Database into a grid. The listener
 * registered in initialize appends each added child's map to listMap. It then installs a new
 * Gridview1Adapter over that list, which renders tiles from the hdf layout. The tiles carry no
 * click handler, and the back key opens ChannelsActivity instead of returning.
 */
package com.alvilin.us;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

/**
 * The match schedule: a grid of the "matches" children, titled "lksd2" with the image "hOp4".
 */
public class Wifi1Activity extends AppCompatActivity {
	
	private GridView gridview1;
	private TextView textview54;
	
	/**
	 * Created at construction, before FirebaseApp.initializeApp runs in onCreate.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Shared by the listener and each adapter built from it; maps are only appended, in the order
	 * the database reports them.
	 */
	private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
	private DatabaseReference matches = _firebase.getReference("matches");
	private ChildEventListener _matches_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.wifi1);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		gridview1 = (GridView) findViewById(R.id.gridview1);
		textview54 = (TextView) findViewById(R.id.textview54);
		
		_matches_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				listMap.add(_childValue);
				// Replacing the adapter on each addition redraws the grid with every map so far;
				// after five children the grid shows five tiles.
				gridview1.setAdapter(new Gridview1Adapter(listMap));
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
			}
		};
		// Existing children arrive first as one onChildAdded call each, then later additions while
		// the listener stays attached.
		matches.addChildEventListener(_matches_child_listener);
	}
	
	private void initializeLogic() {
		// Hides the scrollbar only; scrolling itself still works.
		gridview1.setVerticalScrollBarEnabled(false);
		textview54.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
	}
	
	@Override
	public void onBackPressed() {
		// Without a call to super the activity is not finished, so the back key stacks a new
		// ChannelsActivity on top of this one.
		startActivity(new Intent(this, ChannelsActivity.class));
		Animatoo.animateFade(this);
	}
	
	/**
	 * Renders listMap rows as hdf tiles with text and an optional image; unlike the home grid it
	 * binds no click.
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
			// The position doubles as the id, and rows are only appended, so a row keeps its id.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			// A view the grid passes back for reuse is kept; only a null view leads to inflating a
			// new tile.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.hdf, null);
			}
			
			final ImageView imageview2 = (ImageView) _view.findViewById(R.id.imageview2);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			
			if (_data.get((int)_position).containsKey("lksd2")) {
				// Text is set only when the row has the key, and the value is shown through
				// toString.
				textview1.setText(_data.get((int)_position).get("lksd2").toString());
			}
			if (_data.get((int)_position).containsKey("hOp4")) {
				// Glide loads the image only when the value contains "http" anywhere; any other
				// value leaves imageview2 as it was.
				if (_data.get((int)_position).get("hOp4").toString().contains("http")) {
					Glide.with(getApplicationContext()).load(Uri.parse(_data.get((int)_position).get("hOp4").toString())).into(imageview2);
				}
			}
			// The font asset is loaded again on each bind of a tile.
			textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/almarai_bold.ttf"), Typeface.NORMAL);
			
			return _view;
		}
	}
}
