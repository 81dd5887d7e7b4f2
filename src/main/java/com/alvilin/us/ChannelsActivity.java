/*
 * Builds the home grid from the Firebase Realtime Database "categories" node and wires the
 * screen's navigation. onCreate binds the views and registers a ChildEventListener. That listener
 * appends each child's map to listMap and installs a fresh Gridview1Adapter over the same list.
 * The adapter renders each map as a tile and, on a tap, fills the shared intent field with that
 * row's "id" and "lksd2". Only additions are handled: changed, moved or removed children and
 * cancellation leave the grid as it is.
 */
package com.alvilin.us;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Home screen: a grid of the "categories" children. A tile opens WifiActivity with its "id" and
 * "lksd2"; the icon beside the title opens SetActivity, the bottom bar the other sections.
 */
public class ChannelsActivity extends AppCompatActivity {
	
	private GridView gridview1;
	private TextView textview54;
	private LinearLayout bm;
	private LinearLayout bv;
	private LinearLayout bj;
	private LinearLayout bs;
	private LinearLayout bh;
	private ImageView icon_tapel;
	private ImageView imageview1;
	
	/**
	 * Field initialisers run when the activity is constructed, so the database instance and the
	 * categories reference exist before FirebaseApp.initializeApp is called in onCreate.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Backing list shared by the listener and every adapter built from it; entries are appended in
	 * the order the database reports children and are never removed here.
	 */
	private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
	/**
	 * One Intent reused for every tile click; each click overwrites its target class and both
	 * extras before starting it.
	 */
	private Intent intent = new Intent();
	private DatabaseReference categories = _firebase.getReference("categories");
	private ChildEventListener _categories_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.channels);
		// Must follow setContentView, because initialize looks up views in the inflated layout and
		// registers the listener that writes into gridview1.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		gridview1 = (GridView) findViewById(R.id.gridview1);
		textview54 = (TextView) findViewById(R.id.textview54);
		bm = (LinearLayout) findViewById(R.id.bm);
		bv = (LinearLayout) findViewById(R.id.bv);
		bj = (LinearLayout) findViewById(R.id.bj);
		bs = (LinearLayout) findViewById(R.id.bs);
		bh = (LinearLayout) findViewById(R.id.bh);
		icon_tapel = (ImageView) findViewById(R.id.icon_tapel);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(ChannelsActivity.this, SetActivity.class));
				Animatoo.animateFade(ChannelsActivity.this);
			}
		});
		bm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(ChannelsActivity.this, SettingsActivity.class));
				Animatoo.animateFade(ChannelsActivity.this);
				SketchwareUtil.showMessage(getApplicationContext(), "الإعدادات");
			}
		});
		bv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(ChannelsActivity.this, Wifi1Activity.class));
				Animatoo.animateFade(ChannelsActivity.this);
				SketchwareUtil.showMessage(getApplicationContext(), "جدول المباريات ");
			}
		});
		bj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SketchwareUtil.showMessage(getApplicationContext(), "الصفحه الرئيسيه ");
			}
		});
		bs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(ChannelsActivity.this, VideosActivity.class));
				Animatoo.animateFade(ChannelsActivity.this);
				SketchwareUtil.showMessage(getApplicationContext(), "البحث");
			}
		});
		bh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(ChannelsActivity.this, FilmmActivity.class));
				Animatoo.animateFade(ChannelsActivity.this);
				SketchwareUtil.showMessage(getApplicationContext(), "ملخصات ");
			}
		});
		
		_categories_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// The anonymous subclass keeps the generic type, so getValue can return the child
				// as a String-to-Object map.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				listMap.add(_childValue);
				// A new adapter over the whole list is set on each addition, so after three
				// children the adapter has been replaced three times and the grid shows three
				// tiles.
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
		// Once registered, the listener receives existing children as one onChildAdded call each,
		// then any later additions while it stays attached.
		categories.addChildEventListener(_categories_child_listener);
	}
	
	private void initializeLogic() {
		gridview1.setVerticalScrollBarEnabled(false);
		// Multiplies the icon's pixels by a fixed opaque colour.
		icon_tapel.setColorFilter(0xFFFEBD01, PorterDuff.Mode.MULTIPLY);
		textview54.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
	}
	
	/**
	 * Renders listMap rows as tiles from the hdf layout and starts WifiActivity for the tapped
	 * row.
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
			// The position doubles as the id; the list only grows at its end, so a row keeps its
			// id.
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
			
			final LinearLayout kl = (LinearLayout) _view.findViewById(R.id.kl);
			final ImageView imageview2 = (ImageView) _view.findViewById(R.id.imageview2);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			
			// Text is set only when the row has the key, and the value is shown through toString.
			if (_data.get((int)_position).containsKey("lksd2")) {
				textview1.setText(_data.get((int)_position).get("lksd2").toString());
			}
			if (_data.get((int)_position).containsKey("hOp4")) {
				// The image loads only when the value contains "http" anywhere, so a value
				// starting with https passes the check and any other value leaves imageview2 as it
				// was.
				if (_data.get((int)_position).get("hOp4").toString().contains("http")) {
					Glide.with(getApplicationContext()).load(Uri.parse(_data.get((int)_position).get("hOp4").toString())).into(imageview2);
				}
			}
			// The font asset is loaded again on each bind of a tile.
			textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/almarai_bold.ttf"), Typeface.NORMAL);
			// The listener captures _position, so each bind points the tile's click at the row it
			// currently shows.
			kl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					intent.setClass(getApplicationContext(), WifiActivity.class);
					intent.putExtra("id", _data.get((int)_position).get("id").toString());
					intent.putExtra("lksd2", _data.get((int)_position).get("lksd2").toString());
					startActivity(intent);
					Animatoo.animateFade(ChannelsActivity.this);
				}
			});
			
			return _view;
		}
	}
}
