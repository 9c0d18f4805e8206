package com.melverel.cloudoffice.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.LocationInfo;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.location.LocationHelper;

/**
 * Shown while there is no network and hidden once it comes back; it is rechecked on connectivity
 * and location settings changes and on location updates.
 */
public class NetworkGPSHintView extends RelativeLayout {

    private Context context;
    private ConnectivityReceiver connectivityReceiver;
    private LocationHelper locationHelper;
    private LocationInfo locationInfo;// 位置信息
    private boolean firstTouch = true;
    private boolean locationReady = true;// 定位
    /**
     * Created with a null handler, so onChange can run on any thread; it posts to the UI thread
     * instead of changing visibility directly.
     */
    private final ContentObserver gpsObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            scheduleVisibilityUpdate();
        }
    };

    public NetworkGPSHintView(Context context) {
        this(context, null);
    }

    public NetworkGPSHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkGPSHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.add, this);
        setOnClickListener(this::onHintClicked);
        connectivityReceiver = new ConnectivityReceiver();
        // The receiver and observer are registered on attach and released on detach.
        initLocation();
        requestLocation();// 请求定位信息
    }

    private void onHintClicked(View v) {
        try {
            // Tapping opens system settings when there is no network or no fix yet; otherwise it
            // asks for the location again.
            if (isLocationUnavailable()) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } else {
                requestLocation();
            }
        } catch (Exception e) {

        }
    }

    public boolean isFirstTouch() {
        return firstTouch;
    }

    public void setFirstTouch(boolean firstTouch) {
        this.firstTouch = firstTouch;
    }

    private void initLocation() {
        locationHelper = new LocationHelper();
        locationHelper.setLocationReceiver((type, latitude, longitude, aMapLocation) ->
                onLocationUpdate(type, latitude, longitude, aMapLocation));
    }

    private void onLocationUpdate(int type, double latitude, double longitude, AMapLocation aMapLocation) {
        if (locationInfo == null) {
            locationInfo = new LocationInfo();
        }
        locationInfo.setLatitude(latitude);
        locationInfo.setLongitude(longitude);
        locationInfo.setLocation(aMapLocation);
        if (isFirstTouch()) {
            setFirstTouch(false);
        }
        scheduleVisibilityUpdate();
    }

    private void requestLocation() {
        try {
            // With no fix yet, every request starts location. After a fix, only one more request
            // starts it, and later taps do nothing until firstTouch is set again.
            if (locationInfo == null) {
                setFirstTouch(true);
                locationHelper.startLocation();
            } else if (isFirstTouch()) {
                setFirstTouch(false);
                locationHelper.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        scheduleVisibilityUpdate();
    }

    public boolean isLocationUnavailable() {
        // A latitude or longitude of exactly 0 is treated as having no fix.
        if (!NetworkUtils.isNetworkAvailable(context) || getLatitude() == 0 || getLongitude() == 0) {
            return true;
        }
        return false;
    }

    public double getLatitude() {
        if (locationInfo != null) {
            return locationInfo.getLatitude();
        } else {
            return 0;
        }
    }

    public double getLongitude() {
        if (locationInfo != null) {
            return locationInfo.getLongitude();
        } else {
            return 0;
        }
    }

    public AMapLocation getLocation() {
        if (locationInfo != null) {
            return locationInfo.getLocation();
        } else {
            return null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        connectivityReceiver.register();
        context.getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED),
                false, gpsObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (connectivityReceiver != null) {
            connectivityReceiver.unregister();
        }

        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        context.getContentResolver().unregisterContentObserver(gpsObserver);
    }

    private void scheduleVisibilityUpdate() {
        // Posted so that visibility is always changed on the UI thread, whatever thread the
        // callback came in on.
        post(this::updateVisibility);
    }

    private void updateVisibility() {
        // Visibility depends only on the network, even though location is also tracked.
        if (NetworkUtils.isNetworkAvailable(context)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    private class ConnectivityReceiver extends BroadcastReceiver {

        private boolean registered = false;

        public void register() {
            // The flag stops a double register, and the matching check in unregister stops an
            // unregister that would throw.
            if (!registered) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                context.registerReceiver(this, filter);
                registered = true;
            }
        }

        public void unregister() {
            if (registered) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                scheduleVisibilityUpdate();
            }
        }
    }

}
