// Stand-in for Google Play services location (com.google.android.gms.location): its fused client
// talks to Google Play services, which does not exist here. This one is backed by LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Fuses the GPS and network providers of LocationManager: the newest fix of either wins. */
@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
  private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
  /** Shared by all clients, as the fused service is, so any client can remove a request. */
  private static final Map<LocationCallback, LocationListener> REQUESTS = new HashMap<>();

  private final LocationManager locationManager;

  FusedLocationProviderClient(Context context) {
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  public Task<Location> getLastLocation() {
    Location newest = null;
    for (String provider : PROVIDERS) {
      Location location = locationManager.isProviderEnabled(provider) ? locationManager.getLastKnownLocation(provider) : null;
      if (location != null && (newest == null || location.getTime() > newest.getTime())) {
        newest = location;
      }
    }
    return Tasks.forResult(newest);
  }

  public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    removeLocationUpdates(callback);
    LocationListener listener = new LocationListener() {
      private int updates;

      @Override
      public void onLocationChanged(Location location) {
        if (++updates >= request.getNumUpdates()) {
          removeLocationUpdates(callback);
        }
        callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
      }
    };
    REQUESTS.put(callback, listener);
    for (String provider : PROVIDERS) {
      if (locationManager.isProviderEnabled(provider)) {
        locationManager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener, looper);
      }
    }
    return Tasks.forResult(null);
  }

  public Task<Void> removeLocationUpdates(LocationCallback callback) {
    LocationListener listener = REQUESTS.remove(callback);
    if (listener != null) {
      locationManager.removeUpdates(listener);
    }
    return Tasks.forResult(null);
  }
}
