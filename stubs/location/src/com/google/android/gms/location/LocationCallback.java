// Stand-in for Google Play services location (com.google.android.gms.location): its fused client
// talks to Google Play services, which does not exist here. This one is backed by LocationManager.
package com.google.android.gms.location;

/** Receives the updates of a location request. */
public abstract class LocationCallback {
  public void onLocationResult(LocationResult locationResult) {
  }
}
