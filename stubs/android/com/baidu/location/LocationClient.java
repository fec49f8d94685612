// Stand-in for the Baidu location SDK's LocationClient: Baidu's location SDK is not served by any registry.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device from Android's LocationManager (the last known GPS fix, else the network fix)
 * and finds the address with android.location.Geocoder, off the main thread. Listeners get the
 * result on the main thread: null when there is no fix (or no location permission). While started
 * it repeats every scan span (1000 ms or more).
 */
public class LocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable request = new Runnable() {
        @Override
        public void run() {
            final LocationClientOption asked = option;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    deliver(locate(asked), asked);
                }
            }, "LocationClient").start();
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            request.run();
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacks(request);
    }

    private BDLocation locate(LocationClientOption asked) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix;
        int type;
        try {
            // Only cached last-known fixes are read, GPS before network; this stub never asks for
            // a new fix, while the real SDK locates the device itself.
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            type = BDLocation.TypeGpsLocation;
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                type = BDLocation.TypeNetWorkLocation;
            }
        } catch (SecurityException e) {
            return null;
        }
        if (fix == null) {
            return null;
        }
        // Coordinates come straight from Android whatever coorType was set, unlike the real SDK,
        // which returns them in the requested system such as bd09ll.
        return new BDLocation(type, fix.getLatitude(), fix.getLongitude(),
                asked.isNeedAddress ? address(fix) : null);
    }

    private String address(Location fix) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            Address a = found.get(0);
            StringBuilder s = new StringBuilder();
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                s.append(a.getAddressLine(i));
            }
            return s.length() == 0 ? null : s.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private void deliver(final BDLocation location, final LocationClientOption asked) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                    l.onReceiveLocation(location);
                }
                if (started && asked.scanSpan >= 1000) {
                    main.postDelayed(request, asked.scanSpan);
                }
            }
        });
    }
}
