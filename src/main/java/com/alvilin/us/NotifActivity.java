/*
 * Mirrors the "notifications" node of the Firebase Realtime Database into a two-line list. The
 * ChildEventListener registered in initialize appends each child's map to listMap. It then
 * rebuilds a SimpleAdapter over that list, which puts "title" in the first text line and "body" in
 * the second. Only additions are handled; the other child events and cancellation do nothing.
 */
package com.alvilin.us;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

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
 * The notifications section: lists the "title" and "body" of each "notifications" child.
 */
public class NotifActivity extends AppCompatActivity {
	
	private ListView listview1;
	
	/**
	 * Created at construction, before FirebaseApp.initializeApp runs in onCreate.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Grows by one map per added child and is read by each SimpleAdapter built from it.
	 */
	private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
	private DatabaseReference notifications = _firebase.getReference("notifications");
	private ChildEventListener _notifications_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.notif);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		listview1 = (ListView) findViewById(R.id.listview1);
		
		_notifications_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				listMap.add(_childValue);
				// SimpleAdapter reads each map by the keys in the from array and binds them, index
				// by index, to the ids in the to array; a row without "body" gets an empty second
				// line.
				listview1.setAdapter(new SimpleAdapter(NotifActivity.this, listMap, android.R.layout.simple_list_item_2, new String[] {"title", "body"}, new int[] {android.R.id.text1, android.R.id.text2}));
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
		// Existing children arrive first as onChildAdded calls, one per child, followed by later
		// additions.
		notifications.addChildEventListener(_notifications_child_listener);
	}
}
