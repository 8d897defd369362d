// Stand-in for Google Play services location (com.google.android.gms.location): its fused client
// talks to Google Play services, which does not exist here. This one is backed by LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
  public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return new FusedLocationProviderClient(context);
  }
}
