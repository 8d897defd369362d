// Stand-in for Google Play services location (com.google.android.gms.location): its fused client
// talks to Google Play services, which does not exist here. This one is backed by LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** The locations of one update, oldest first. */
public class LocationResult {
  private final List<Location> locations;

  public LocationResult(List<Location> locations) {
    this.locations = locations;
  }

  public Location getLastLocation() {
    return locations.isEmpty() ? null : locations.get(locations.size() - 1);
  }
}
