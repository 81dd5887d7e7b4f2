/*
 * Shows a splash screen where two text labels slide up into place, then after three seconds opens
 * either a startup screen or the channel list, depending on whether the "start-up" entry in the
 * "data_1" preferences is empty. onCreate binds views and preferences in initialize before
 * initializeLogic reads them to set fonts, start the animators and schedule navigation. One Timer
 * holds the splash task and is cancelled in onDestroy, so leaving the screen early drops the
 * pending navigation. The music, logo and utility helpers are not called from within this class.
 */
package com.alvilin.us;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class BdayActivity extends AppCompatActivity {
    
    /**
     * Every scheduled task here goes through this one Timer, so cancelling it in onDestroy also
     * discards the splash task if the screen closes before its three-second delay ends.
     */
    private Timer _timer = new Timer();
    private boolean vpnInUse = false;
    private String path = "";
    private double kill = 0;
    private double musicVolume = 0;
    private double playing = 0;
    
    private LinearLayout logoLayout;
    private LinearLayout linear9;
    private LinearLayout m_c;
    private LinearLayout m_w;
    private LottieAnimationView lottie1;
    private TextView statusText;
    private LinearLayout linear1;
    private LinearLayout linear10;
    private TextView textview1;
    private LinearLayout m_b1;
    private LinearLayout leftPanel;
    private LinearLayout m_b2;
    private LinearLayout rightPanel;
    private LinearLayout m_b3;
    private ImageView imageview1;
    private LinearLayout linear11;
    private LinearLayout linear12;
    private TextView textview2;
    private TextView textview3;
    
    private RequestNetwork vpn;
    private SharedPreferences data_1;
    private SharedPreferences sssm;
    private SharedPreferences log11;
    private Intent intent = new Intent();
    private ObjectAnimator obj = new ObjectAnimator();
    private ObjectAnimator bounceAnimator = new ObjectAnimator();
    private ObjectAnimator slideInAnimator7 = new ObjectAnimator();
    private ObjectAnimator animator6 = new ObjectAnimator();
    private ObjectAnimator slideInAnimator8 = new ObjectAnimator();
    private ObjectAnimator onAnimator = new ObjectAnimator();
    
    private MediaPlayer musicPlayer;
    private TimerTask spareTask;
    private TimerTask splashTask;
    private TimerTask for_VPN;
    private TimerTask for_Net;
    private RequestNetwork.RequestListener _vpn_request_listener;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bday);
        // initialize must run before initializeLogic, because initializeLogic dereferences the
        // text views and data_1; in the opposite order those fields would still be null and throw
        // NullPointerException.
        initialize(savedInstanceState);
        FirebaseApp.initializeApp(this);
        initializeLogic();
    }
    
    private void initialize(Bundle savedInstanceState) {
        logoLayout = (LinearLayout) findViewById(R.id.p);
        linear9 = (LinearLayout) findViewById(R.id.linear9);
        m_c = (LinearLayout) findViewById(R.id.m_c);
        m_w = (LinearLayout) findViewById(R.id.m_w);
        lottie1 = (LottieAnimationView) findViewById(R.id.lottie1);
        statusText = (TextView) findViewById(R.id.s_);
        linear1 = (LinearLayout) findViewById(R.id.linear1);
        linear10 = (LinearLayout) findViewById(R.id.linear10);
        textview1 = (TextView) findViewById(R.id.textview1);
        m_b1 = (LinearLayout) findViewById(R.id.m_b1);
        leftPanel = (LinearLayout) findViewById(R.id.e1);
        m_b2 = (LinearLayout) findViewById(R.id.m_b2);
        rightPanel = (LinearLayout) findViewById(R.id.e2);
        m_b3 = (LinearLayout) findViewById(R.id.m_b3);
        imageview1 = (ImageView) findViewById(R.id.imageview1);
        linear11 = (LinearLayout) findViewById(R.id.linear11);
        linear12 = (LinearLayout) findViewById(R.id.linear12);
        textview2 = (TextView) findViewById(R.id.textview2);
        textview3 = (TextView) findViewById(R.id.textview3);
        vpn = new RequestNetwork(this);
        data_1 = getSharedPreferences("data_1", Activity.MODE_PRIVATE);
        sssm = getSharedPreferences("sssm", Activity.MODE_PRIVATE);
        log11 = getSharedPreferences("log11", Activity.MODE_PRIVATE);
        
        // Both callbacks have empty bodies, so any response or error delivered to this listener
        // changes no state on this screen.
        _vpn_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                
            }
            
            @Override
            public void onErrorResponse(String _param1, String _param2) {
                
            }
        };
    }
    
    private void initializeLogic() {
        // Each label loads the same bold font file from assets with its own createFromAsset call.
        textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
        textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
        textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
        // translationY going from 90 to 0 starts textview2 90 pixels below its laid-out position
        // and brings it back to that position over 500 ms.
        slideInAnimator8.setTarget(textview2);
        slideInAnimator8.setPropertyName("translationY");
        slideInAnimator8.setFloatValues(90, 0);
        slideInAnimator8.setDuration(500);
        slideInAnimator8.start();
        slideInAnimator8.setRepeatMode(ValueAnimator.REVERSE);
        slideInAnimator8.setRepeatCount(0);
        slideInAnimator8.setInterpolator(new AccelerateInterpolator());
        
        // textview3 gets the same 90-to-0 slide as textview2 and is started in the same pass, so
        // both labels rise together.
        slideInAnimator7.setTarget(textview3);
        slideInAnimator7.setPropertyName("translationY");
        slideInAnimator7.setFloatValues(90, 0);
        slideInAnimator7.setDuration(500);
        slideInAnimator7.start();
        slideInAnimator7.setRepeatMode(ValueAnimator.REVERSE);
        slideInAnimator7.setRepeatCount(0);
        slideInAnimator7.setInterpolator(new AccelerateInterpolator());
        
        // TimerTask.run executes on the Timer's background thread, so the navigation is posted
        // with runOnUiThread to start activities and finish this one on the main thread.
        splashTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getString falls back to "" when the key is missing, so a missing key and
                        // a stored empty string both lead to StartupActivity, while any non-empty
                        // value leads to ChannelsActivity.
                        if (data_1.getString("start-up", "").equals("")) {
                            startActivity(new Intent(BdayActivity.this, StartupActivity.class));
                            // The fade is applied right after startActivity to replace the default
                            // transition, and finish removes this screen so Back does not return
                            // to it.
                            Animatoo.animateFade(BdayActivity.this);
                            finish();
                        } else {
                            startActivity(new Intent(BdayActivity.this, ChannelsActivity.class));
                            Animatoo.animateFade(BdayActivity.this);
                            finish();
                        }
                    }
                });
            }
        };
        // The 3000 ms delay is counted from initializeLogic, so the 500 ms slide-ins have finished
        // well before navigation fires.
        _timer.schedule(splashTask, (int) (3000));
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling discards any task still scheduled and leaves this Timer unusable for new
        // schedules, which is acceptable because the activity is being destroyed.
        _timer.cancel();
    }
    
    /**
     * Creates a player for the raw audio each time it is called; playback starts and loops unless
     * "mm" in sssm is exactly "off", so a missing value also plays.
     */
    public void _Music() {
        musicPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ramadan);
        if (sssm.getString("mm", "").equals("off")) {
            musicPlayer.setLooping(false);
        } else {
            musicPlayer.setLooping(true);
            musicPlayer.start();
        }
    }
    
    /**
     * Every branch sets background resource 0, which clears the background, so the background is
     * cleared when "log" is empty or one of the eight listed codes and left as it is for any other
     * value.
     */
    public void _logo() {
        if (log11.getString("log", "").equals("ar") || log11.getString("log", "").equals("")) {
            logoLayout.setBackgroundResource(0);
        } else {
            if (log11.getString("log", "").equals("en")) {
                logoLayout.setBackgroundResource(0);
            }
        }
        if (log11.getString("log", "").equals("ar1") || log11.getString("log", "").equals("")) {
            logoLayout.setBackgroundResource(0);
        } else {
            if (log11.getString("log", "").equals("en1")) {
                logoLayout.setBackgroundResource(0);
            }
        }
        if (log11.getString("log", "").equals("ar2") || log11.getString("log", "").equals("")) {
            logoLayout.setBackgroundResource(0);
        } else {
            if (log11.getString("log", "").equals("en2")) {
                logoLayout.setBackgroundResource(0);
            }
        }
        if (log11.getString("log", "").equals("ar3") || log11.getString("log", "").equals("")) {
            logoLayout.setBackgroundResource(0);
        } else {
            if (log11.getString("log", "").equals("en3")) {
                logoLayout.setBackgroundResource(0);
            }
        }
    }
    
    @Deprecated
    public void showMessage(String _s) {
        // Uses the application context and a short duration, so the toast does not depend on this
        // activity staying alive.
        Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
    }
    
    @Deprecated
    public int getLocationX(View _v) {
        // getLocationInWindow fills index 0 with x and index 1 with y, both measured from the
        // window's top-left corner.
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
        // nextInt(max - min + 1) gives 0 to max - min, and adding min makes both ends inclusive;
        // for min 3 and max 5, nextInt(3) yields 0 to 2, giving 3 to 5, and max below min makes
        // the bound non-positive, which nextInt rejects.
        return random.nextInt(_max - _min + 1) + _min;
    }
    
    @Deprecated
    public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
        ArrayList<Double> _result = new ArrayList<Double>();
        // The sparse array can also hold positions mapped to false, so only entries with a true
        // value are copied, each key stored as a double.
        SparseBooleanArray _arr = _list.getCheckedItemPositions();
        for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
            if (_arr.valueAt(_iIdx))
            _result.add((double)_arr.keyAt(_iIdx));
        }
        return _result;
    }
    
    @Deprecated
    public float getDip(int _input) {
        // Multiplies dp by the display density; with density 2.0 an input of 10 returns 20.0
        // pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
    }
    
    @Deprecated
    public int getDisplayWidthPixels() {
        // Read from the current display metrics, so the value follows the current orientation.
        return getResources().getDisplayMetrics().widthPixels;
    }
    
    @Deprecated
    public int getDisplayHeightPixels() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
