/*
 * Shows a grid of items read from the Firebase node "nees", each tile with an image, a scrolling
 * title, a like toggle and counts, plus a bottom bar that opens other screens. Child events on
 * "Djw7swc2h" and on "nees" each start a one-shot read of all of "nees"; that read replaces the
 * shared list mp and sets a new Gridview2Adapter. The "nees" listener also records child keys in
 * st, and the like button uses st to pick which child to update. Each item's like state is stored
 * under the key held in imei, which _Get_IMEI fills from initializeLogic. The remaining helpers
 * style views, format counts and poll for an active VPN on _timer.
 */
package com.alvilin.us;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class FilmmActivity extends AppCompatActivity {

/**
 * Shared by both tasks that _check_vpn schedules, and cancelled in onDestroy; once cancelled it
 * cannot schedule new tasks.
 */
private Timer _timer = new Timer();

private LinearLayout bg;
private LinearLayout linear1144;
private LinearLayout linear4;
private LinearLayout bgg;
private LinearLayout bgnet;
private GridView gridview2;
private LinearLayout linear1143;
private LinearLayout linear1;
private TextView textview54;
private LinearLayout linear61;
private TextView textview55;
private LinearLayout linear1132;
private LinearLayout linear2;
private LinearLayout linear1131;
private TextView erro;
private LinearLayout linear1134;
private TextView aad;
private TextView plees;
private LinearLayout bg4;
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
/**
 * Used by _check_vpn to send a GET request every 100 ms; the responses go to
 * _vpn_request_listener.
 */
private RequestNetwork vpn;
/**
 * Preferences file "s"; the "nees" listener stores the full item list here as JSON under the key
 * "s".
 */
private SharedPreferences s;
private TimerTask for_Net;
private TimerTask for_VPN;
private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();

private RequestNetwork.RequestListener _vpn_request_listener;
private ChildEventListener _Djw7swc2h_child_listener;
private ChildEventListener _user_child_listener;

private boolean vpnInUse = false;
/**
 * num and like are working counters reset for each tile in getView: num indexes like_num and like
 * counts the "true" values.
 */
private double num = 0;
private double like = 0;
/**
 * The key under which this device's like flag is stored inside each item map.
 */
private String imei = "";
/**
 * Shared scratch map: getView points it at the current item to count likes, and the like click
 * replaces it with a one-entry update.
 */
private HashMap<String, Object> m = new HashMap<>();
private boolean granted = false;
private double version = 0;
private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
/**
 * Current item list behind the grid; each read of "nees" assigns a new list, and getView indexes
 * this field rather than the adapter's own copy.
 */
private ArrayList<HashMap<String, Object>> mp = new ArrayList<>();
/**
 * Keys of "nees" children, appended in the order their reads finish; the like click maps a grid
 * position to a child key through it.
 */
private ArrayList<String> st = new ArrayList<>();
/**
 * Filled with the keys of the item being bound, so its size and values drive the counts on that
 * tile.
 */
private ArrayList<String> like_num = new ArrayList<>();
private Intent d2 = new Intent();
/**
 * One Intent reused for every tile tap; each tap overwrites its two extras before it starts
 * MainActivity.
 */
private Intent fff = new Intent();

private DatabaseReference Djw7swc2h = _firebase.getReference("Djw7swc2h");
private DatabaseReference user = _firebase.getReference("nees");

@Override
protected void onCreate(Bundle _savedInstanceState) {
super.onCreate(_savedInstanceState);
setContentView(R.layout.filmm);
initialize(_savedInstanceState);
// initialize has already attached the database listeners, but their callbacks arrive
// asynchronously, so initializeLogic sets imei before any tile is bound.
FirebaseApp.initializeApp(this);
initializeLogic();
}

private void initialize(Bundle _savedInstanceState) {
bg = findViewById(R.id.bg);
linear1144 = findViewById(R.id.linear1144);
linear4 = findViewById(R.id.linear4);
bgg = findViewById(R.id.bgg);
bgnet = findViewById(R.id.bgnet);
gridview2 = findViewById(R.id.gridview2);
linear1143 = findViewById(R.id.linear1143);
linear1 = findViewById(R.id.linear1);
textview54 = findViewById(R.id.textview54);
linear61 = findViewById(R.id.linear61);
textview55 = findViewById(R.id.textview55);
linear1132 = findViewById(R.id.linear1132);
linear2 = findViewById(R.id.linear2);
linear1131 = findViewById(R.id.linear1131);
erro = findViewById(R.id.erro);
linear1134 = findViewById(R.id.linear1134);
aad = findViewById(R.id.aad);
plees = findViewById(R.id.plees);
bg4 =findViewById(R.id.bg4);
bm =findViewById(R.id.bm);
bv = findViewById(R.id.bv);
bj = findViewById(R.id.bj);
bs = findViewById(R.id.bs);
bh = findViewById(R.id.bh);
icon_more =findViewById(R.id.icon_more);
icon_video =findViewById(R.id.icon_video);
icon_tapel =findViewById(R.id.icon_tapel);
i_search =findViewById(R.id.i_search);
i_hom =findViewById(R.id.i_hom);
vpn = new RequestNetwork(this);
s = getSharedPreferences("s", Activity.MODE_PRIVATE);
// Each bottom-bar button opens its screen with a fade transition and shows a toast with its label;
// bh only shows the toast.
bm.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View _view) {
startActivity(new Intent(FilmmActivity.this, SettingsActivity.class));
Animatoo.animateFade(FilmmActivity.this);
SketchwareUtil.showMessage(getApplicationContext(), "الإعدادات");
}
});
bv.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View _view) {
startActivity(new Intent(FilmmActivity.this, Wifi1Activity.class));
Animatoo.animateFade(FilmmActivity.this);
SketchwareUtil.showMessage(getApplicationContext(), "جدول المباريات ");
}
});
bj.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View _view) {
startActivity(new Intent(FilmmActivity.this, ChannelsActivity.class));
Animatoo.animateFade(FilmmActivity.this);
SketchwareUtil.showMessage(getApplicationContext(), "الصفحه الرئيسيه ");
}
});
bs.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View _view) {
startActivity(new Intent(FilmmActivity.this, VideosActivity.class));
Animatoo.animateFade(FilmmActivity.this);
SketchwareUtil.showMessage(getApplicationContext(), "البحث");
}
});
bh.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View _view) {
SketchwareUtil.showMessage(getApplicationContext(), "ملخصات ");
}
});
// Both callbacks are empty; the requests that _check_vpn sends are made only for their side effect
// and their results are ignored.
_vpn_request_listener = new RequestNetwork.RequestListener() {
@Override
public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {

}

@Override
public void onErrorResponse(String _param1, String _param2) {

}
};

// On any child added or changed in Djw7swc2h, the whole nees node is read again and the grid is
// rebuilt from it, so its rows always line up with the nees keys in st. The child snapshot passed
// in is only used as a trigger.
_Djw7swc2h_child_listener = new ChildEventListener() {
@Override
public void onChildAdded(DataSnapshot _param1, String _param2) {
GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
String _childKey = _param1.getKey();
HashMap<String, Object> _childValue = _param1.getValue(_ind);

    // Reads the whole "nees" node once instead of applying the single child, so the grid shows the
    // node's full current contents.
    user.addListenerForSingleValueEvent(new ValueEventListener() {
        public void onDataChange(DataSnapshot p1) {
            // A new list is assigned before filling, and because getView reads mp, every tile
            // reads the new list from this point on.
            mp = new ArrayList<>();
            // A child that cannot be converted to a map throws and ends the loop, so the grid then
            // shows only the children read before it.
            try {
                GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                for (DataSnapshot _data : p1.getChildren()) {
                    HashMap<String, Object> _map = _data.getValue(_ind);
                        mp.add(_map);
                    }
                } catch (Exception _e) {
                    _e.printStackTrace();
                }
                gridview2.setAdapter(new Gridview2Adapter(mp));
            }
            public void onCancelled(DatabaseError p1) {
            }
        });
    }
    public void onChildChanged(DataSnapshot _param1, String _param2) {
     GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
     String _childKey = _param1.getKey();
    HashMap<String, Object> _childValue = _param1.getValue(_ind);
    
     user.addListenerForSingleValueEvent(new ValueEventListener() {
    public void onDataChange(DataSnapshot p1) {
        mp = new ArrayList<>();
        try {
            GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
            for (DataSnapshot _data : p1.getChildren()) {
                HashMap<String, Object> _map = _data.getValue(_ind);
                mp.add(_map);
            }
        } catch (Exception _e) {
            _e.printStackTrace();
        }
        gridview2.setAdapter(new Gridview2Adapter(mp));
    }
    public void onCancelled(DatabaseError p1) {
    }
    });
    }
    // Moves, removals and cancellations on "Djw7swc2h" are received but change nothing on screen.
    public void onChildMoved(DataSnapshot _param1, String _param2) {}
    public void onChildRemoved(DataSnapshot _param1) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        String _childKey = _param1.getKey();
    HashMap<String, Object> _childValue = _param1.getValue(_ind);
    }

    public void onCancelled(DatabaseError _param1) {
        final int _errorCode = _param1.getCode();
        final String _errorMessage = _param1.getMessage();
    }
};
Djw7swc2h.addChildEventListener(_Djw7swc2h_child_listener);

// This listener also rebuilds the grid from the nees node.
_user_child_listener = new ChildEventListener() {
@Override
public void onChildAdded(DataSnapshot _param1, String _param2) {
GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
// Final so the inner ValueEventListener can capture it and append it to st once the read finishes.
final String _childKey = _param1.getKey();
HashMap<String, Object> _childValue = _param1.getValue(_ind);

    // On the first load every existing child fires onChildAdded, so three children cause three
    // full reads, three new adapters and three keys appended to st.
    user.addListenerForSingleValueEvent(new ValueEventListener() {
        public void onDataChange(DataSnapshot p1) {
            mp = new ArrayList<>();
            try {
                GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                for (DataSnapshot _data : p1.getChildren()) {
                    HashMap<String, Object> _map = _data.getValue(_ind);
                    mp.add(_map);

                }
            } catch (Exception _e) {
                _e.printStackTrace();
            }
            // commit writes synchronously on the main thread, so the saved JSON matches the list
            // the adapter is about to show.
            s.edit().putString("s", new Gson().toJson(mp)).commit();
            gridview2.setAdapter(new Gridview2Adapter(mp));
            st.add(_childKey);
        }
        public void onCancelled(DatabaseError p1) {
        }
    });
    }
    public void onChildChanged(DataSnapshot _param1, String _param2) {
 GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
    String _childKey = _param1.getKey();
    HashMap<String, Object> _childValue = _param1.getValue(_ind);
    
    user.addListenerForSingleValueEvent(new ValueEventListener() {
        public void onDataChange(DataSnapshot p1) {
            mp = new ArrayList<>();
            try {
                GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                for (DataSnapshot _data : p1.getChildren()) {
                    HashMap<String, Object> _map = _data.getValue(_ind);
                    mp.add(_map);
                }
            } catch (Exception _e) {
                _e.printStackTrace();
            }
            gridview2.setAdapter(new Gridview2Adapter(mp));
        }
        public void onCancelled(DatabaseError p1) {
        }
    });
    }
    public void onChildMoved(DataSnapshot _param1, String _param2) {}
    public void onChildRemoved(DataSnapshot _param1) {
       GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
    String _childKey = _param1.getKey();
    HashMap<String, Object> _childValue = _param1.getValue(_ind);
    // Reuses onChildChanged to re-read "nees" and rebuild the grid without the removed child.
    onChildChanged(_param1, null);
    // Runs right away, before that re-read finishes, and List.remove(Object) drops only the first
    // matching key.
    st.remove(_childKey);
    }

    public void onCancelled(DatabaseError _param1) {
        final int _errorCode = _param1.getCode();
        final String _errorMessage = _param1.getMessage();
    }
    };
        user.addChildEventListener(_user_child_listener);
        }

        /**
         * Must run before any tile is bound, because getView and the like button both read imei.
         */
        private void initializeLogic() {
          _Get_IMEI();
            // MULTIPLY blends the icon's pixels with the given color, which tints the home icon as
            // the selected tab.
            i_hom.setColorFilter(0xFFFEBD01, PorterDuff.Mode.MULTIPLY);
              textview55.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.NORMAL);
            gridview2.setVerticalScrollBarEnabled(false);
          }
        @Override
        public void onBackPressed(){
        // Starts ChannelsActivity instead of calling super, so back never finishes this screen
        // directly.
        startActivity(new Intent(this, ChannelsActivity.class));
Animatoo.animateFade(FilmmActivity.this);
}

        @Override
        public void onDestroy() {
        super.onDestroy();
        // Detaching both listeners stops later database events from reading data and setting
        // adapters on views whose screen is already destroyed.
        Djw7swc2h.removeEventListener(_Djw7swc2h_child_listener);
        user.removeEventListener(_user_child_listener);
        _timer.cancel();
        }

        /**
         * GradientDrawable takes eight radii, an x and y pair per corner in the order top-left,
         * top-right, bottom-right, bottom-left; for example (20,20,0,0) rounds only the top
         * corners. Both colors go through Color.parseColor, which throws on a malformed string,
         * and the border width is truncated to whole pixels.
         */
        public void _shape(final double _shape_left_up, final double _shape_right_up, final double _shape_right_down, final double _shape_left_down, final String _background_color, final String _boder_color, final double _boder_size, final View _vieww) {
final int _fill = Color.parseColor(_background_color);
final int _stroke = Color.parseColor(_boder_color);
android.graphics.drawable.GradientDrawable shap = new android.graphics.drawable.GradientDrawable();
                shap.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
                shap.setCornerRadii(new float[]{(float) _shape_left_up,(float) _shape_left_up,(float) _shape_right_up,(float) _shape_right_up,(float) _shape_right_down,(float) _shape_right_down,(float) _shape_left_down,(float) _shape_left_down});
                shap.setColor(_fill);
shap.setStroke((int)_boder_size, _stroke);
_vieww.setBackground(shap);
}

        /**
         * The bottom-left radius comes before bottom-right in the parameters, but goes after it in
         * the array.
         */
        public void _UI_GradientLR(final View 
        _vc, final String _startcolor, 
        final String _endcolor, final double _corner_top_left, final double _corner_top_right, final double _corner_bottom_left, final double _corner_bottom_right, final double _stroke_dip, final String _destroke_color, final double _elevation, final String _ripple_color) {
        GradientDrawable gd = new GradientDrawable();
        int[] color ={Color.parseColor(_startcolor),Color.parseColor(_endcolor)};
        gd.setColors(color);
        // The gradient runs diagonally from the top-left corner to the bottom-right corner, going
        // from the start color to the end color.
        gd.setOrientation(GradientDrawable.Orientation.TL_BR);

        gd.setStroke((int) _stroke_dip,Color.parseColor(_destroke_color));
        gd.setCornerRadii(new float[] {(float) _corner_top_left,(float) _corner_top_left,(float) _corner_top_right,(float) _corner_top_right,(float) _corner_bottom_right,(float) _corner_bottom_right,(float) _corner_bottom_left,(float) _corner_bottom_left});
        // The cast drops any fraction, so an elevation of 2.7 becomes 2 pixels.
        _vc.setElevation((int)_elevation);
        // A single empty state set matches every state, so the ripple uses one color whether
        // pressed, focused or idle.
        ColorStateList cl = new ColorStateList(new int[][]{new int[]{}},new int[]{Color.parseColor(_ripple_color)});
        // With a null mask the ripple is clipped to the gradient's rounded shape.
        RippleDrawable rd = new RippleDrawable(cl,gd, null);
        _vc.setBackground(rd);
        }
        // Polls the network and closes the app as soon as a VPN transport is active.
        public void _check_vpn() {
            // Runs on the Timer thread, so each request is posted to the UI thread; starting at
            // delay 0 with period 100 it fires about ten times a second.
            for_Net = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable(){
                            public void run() {
                               vpn.startRequestNetwork("GET","https://www.google.com/","",_vpn_request_listener); 
                            }
                        });
                        }
                    };
                    _timer.scheduleAtFixedRate(for_Net, (int)(0), (int)(100));
                    for_VPN= new TimerTask() {
                    @Override
                    public void run() {
                     runOnUiThread(new Runnable(){
                    public void run() {
                        // Checks only when a connection exists; with none, vpnInUse keeps its
                        // previous value.
                        if(SketchwareUtil.isConnected(getApplicationContext())) {
                     try{

    // If there is no active network, the capability lookup can fail; the exception is shown as a
    // toast and vpnInUse is left unchanged.
    ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
Network networ = cm.getActiveNetwork();
    NetworkCapabilities caps = cm.getNetworkCapabilities(networ);
    boolean isVPN = caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    vpnInUse = isVPN;
    } catch(Exception err) {
    showMessage(err.toString());
    }
    if (vpnInUse) {
    // Only for_VPN is cancelled here; for_Net keeps running until onDestroy cancels _timer, and
    // finishAffinity closes every activity in this task.
    for_VPN.cancel();
    finishAffinity();
        }
    }
    }
    });
    }
    };
    // Scheduling onto _timer after onDestroy has cancelled it throws IllegalStateException, so
    // this method only works while the screen is alive.
    _timer.scheduleAtFixedRate(for_VPN, (int)(0), (int)(100));

    }
      /**
       * The radius and elevation are truncated to whole pixels. With _ripple set, a gray ripple
       * wraps the shape and the view is made clickable so the ripple can show.
       */
      public void _setBackground(final View _view, final double _radius, final double _elevation, final String _color, final boolean _ripple) {
android.graphics.drawable.GradientDrawable shp = new android.graphics.drawable.GradientDrawable();
shp.setColor(Color.parseColor(_color));
shp.setCornerRadius((int)_radius);
_view.setElevation((int)_elevation);
if(_ripple){
        ColorStateList cl = new ColorStateList(new int[][]{new int[]{}},new int[]{Color.parseColor("#9E9E9E")});
    RippleDrawable rd = new RippleDrawable(cl,shp, null);
    _view.setClickable(true);
    _view.setBackground(rd);
}else {
    _view.setBackground(shp);
    _view.setElevation((int)_elevation);
}
}
// From Android 10 on the device id is not readable, so the Android ID is used instead.
public void _Get_IMEI() {
// granted starts true so that below API 23, where there are no runtime permissions, the device id
// is read directly.
granted = true;
// version holds the SDK level as a double, and the checks below compare it with >= by testing
// equal-or-less on each side.
version = Build.VERSION.SDK_INT;
if (Build.VERSION_CODES.Q == version || Build.VERSION_CODES.Q < version) {
imei = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
}
else {
if (Build.VERSION_CODES.M == version || Build.VERSION_CODES.M < version) {
// On API 23 to 28 the READ_PHONE_STATE grant decides the path; for example, on API 26 without the
// grant, imei becomes the Android ID and the permission dialog is requested.
granted = checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_DENIED;
}

   if (granted) {
TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
imei = telephonyManager.getDeviceId();
}
else { if (Build.VERSION_CODES.M == version || Build.VERSION_CODES.M < version) {
// Request code 1000 is used here. Until the permission is given, the Android ID stands in.
imei = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
requestPermissions(new String[] {Manifest.permission.READ_PHONE_STATE}, 1000);
}
}
}
}
/**
 * The first setText covers values of 100 billion and up, which match no branch and keep the plain
 * integer text.
 */
public void _setCount(final TextView _textview, final double _num) {
final Double d = _num;
_textview.setText(String.valueOf((long)(_num)));
if (_num < 1000) {
_textview.setText(String.valueOf((long)(_num)));
} else if (d < 10000) {
// Each branch trims the text of the scaled value to a fixed length, for example 1234 gives
// "1.234", cut to "1.2K"; 12345 gives "12.3K" and 123456 gives "123K".
_textview.setText(String.valueOf(d/1000).substring(0 , 3).concat("K"));
} else if (d < 100000) {
_textview.setText(String.valueOf(d/1000).substring(0 , 4).concat("K"));
} else if (d < 1000000) {
_textview.setText(String.valueOf(d/1000).substring(0 , 3).concat("K"));
} else if (d < 10000000) {
// The same cutting happens for millions and billions: 1234567 gives "1.2M", 12345678 gives "12M",
// 123456789 gives "123M" and 12000000000 gives "12B".
_textview.setText(String.valueOf(d/1000000).substring(0 , 3).concat("M"));
} else if (d < 100000000) {
_textview.setText(String.valueOf(d/1000000).substring(0 , 2).concat("M"));
} else if (d < 1000000000) {
_textview.setText(String.valueOf(d/1000000).substring(0 , 3).concat("M"));
} else if (d < 10000000000L) {
_textview.setText(String.valueOf(d/1000000000).substring(0 , 3).concat("B"));
} else if (d < 100000000000L) {
_textview.setText(String.valueOf(d/1000000000).substring(0 , 2).concat("B"));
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
        // The result includes both ends, so (1, 6) gives 1 to 6; if _max is less than _min, the
        // bound passed to nextInt is not positive and it throws.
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
          /**
           * getCount and getItem use the list passed in, while getView indexes mp; the listeners
           * always pass mp itself, so both views of the data agree.
           */
          public class Gridview2Adapter extends BaseAdapter {
			ArrayList<HashMap<String, Object>> _data;
			public Gridview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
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
			// Inflated without a parent, and a recycled row is reused as is, so every bound field
			// below is set again for the new position.
			_view = _inflater.inflate(R.layout.mml, null);
			}
			
			final LinearLayout bg = _view.findViewById(R.id.kl);
			final CardView c = _view.findViewById(R.id.cardview1);
			final LinearLayout bl = _view.findViewById(R.id.linear18);
			final LinearLayout bu = _view.findViewById(R.id.linear19);
			final ImageView logo = _view.findViewById(R.id.imag);
			final LinearLayout l24 = _view.findViewById(R.id.linear25);
			final LinearLayout l25 = _view.findViewById(R.id.linear24);
			final LinearLayout lk = _view.findViewById(R.id.linear21);
			final ImageView im = _view.findViewById(R.id.imageview2);
			final TextView view = _view.findViewById(R.id.textview2);
			final TextView title = _view.findViewById(R.id.vs);
			final ImageView likeIcon = _view.findViewById(R.id.imageview1);
			final TextView number = _view.findViewById(R.id.textview1);
			
			_setBackground(bg, 30, 0, "#292A46", true);
			// The title and image are reset first so a recycled row does not keep another item's
			// text or picture when this item lacks "lksd2" or "hOp4".
			title.setText("");
			Glide.with(getApplicationContext()).clear(logo);
			if (mp.get((int)_position).containsKey("hOp4")) {
			Glide.with(getApplicationContext())
			.load(Uri.parse(mp.get((int)_position).get("hOp4").toString()))
			.into(logo);
			}
			if (mp.get((int)_position).containsKey("lksd2")) {
			title.setText(mp.get((int)_position).get("lksd2").toString());
			}
			// The handler reads both values when tapped, so each item needs both "df7sx" and
			// "lksd2" at that point.
			bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
			 fff.setClass(getApplicationContext(), MainActivity.class);
			 fff.putExtra("player", mp.get((int)_position).get("df7sx").toString());
			 fff.putExtra("lksd2", mp.get((int)_position).get("lksd2").toString());
			 startActivity(fff);
			}
			});


            number.setText("0");
		// The stored value is compared by its text, so both a Boolean true and the string "true"
		// show the liked icon; a missing key or any other value shows the other icon.
		if (mp.get((int)_position).containsKey(imei)) {
		if (mp.get((int)_position).get(imei).toString().equals("true")) {
		likeIcon.setImageResource(R.drawable.lik_1);
	}
	else 
	{
		likeIcon.setImageResource(R.drawable.lik_2);
	}
	}
	else 
	{
		likeIcon.setImageResource(R.drawable.lik_2);
	}
	// Counts every key of the item whose value reads "true", not only device keys; for example
	// {title, image, A:"true", B:"false"} gives like = 1 out of 4 keys.
	m = mp.get((int)(_position));
	SketchwareUtil.getAllKeysFromMap(m, like_num);
	num = 0;
	like = 0;
	for(int _repeat50 = 0; _repeat50 < (int)(like_num.size()); _repeat50++) {
	if (m.get(like_num.get((int)num)).toString().equals("true")) {
	like = like + 1;
}
num = num + 1;
	}
	number.setText(String.valueOf((long)(like)));
	lk.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View _view) {
	// Flips this device's flag: "true" becomes "false", and anything else, including no entry,
	// becomes "true"; the value is stored as a string.
	m = new HashMap<>();
	if (mp.get((int)_position).containsKey(imei)) {
	if (mp.get((int)_position).get(imei).toString().equals("true")) {
	m.put(imei, "false");
	}
	else 
	{
		m.put(imei, "true");
	}
	}
	else 
	{
		m.put(imei, "true");
	}
	// updateChildren merges only this one key into the child at st[position]; the resulting change
	// fires onChildChanged, which re-reads "nees" and redraws the icon and count.
	user.child(st.get((int)_position)).updateChildren(m);
	}
	});


			// Shows the total number of keys in this item, which includes its content keys as well
			// as the like flags.
			view.setText(String.valueOf((long)(like_num.size())));
			// The three fonts are loaded from assets again each time a row is bound.
			view.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mohisham.ttf"), Typeface.BOLD);
            number.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cairo_wght.ttf"), Typeface.BOLD);
            // A marquee scrolls only on a single-line view that is selected, and a repeat limit of
            // -1 keeps it scrolling forever.
            title.setEllipsize(TextUtils.TruncateAt.MARQUEE); title.setMarqueeRepeatLimit(-1); title.setSingleLine(true); title.setSelected(true);
			return _view;
			}
        }
        }
