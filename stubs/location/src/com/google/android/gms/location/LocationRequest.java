// Stand-in for Google Play services location (com.google.android.gms.location): its fused client
// talks to Google Play services, which does not exist here. This one is backed by LocationManager.
package com.google.android.gms.location;

/** How often, how precisely and how many times to ask for a location. */
public class LocationRequest {
  public static final int PRIORITY_HIGH_ACCURACY = 100;

  private int priority = 102;
  private long interval = 3600000;
  private long fastestInterval = 600000;
  private int numUpdates = Integer.MAX_VALUE;

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public long getInterval() {
    return interval;
  }

  public void setInterval(long interval) {
    this.interval = interval;
  }

  public long getFastestInterval() {
    return fastestInterval;
  }

  public void setFastestInterval(long fastestInterval) {
    this.fastestInterval = fastestInterval;
  }

  public int getNumUpdates() {
    return numUpdates;
  }

  public void setNumUpdates(int numUpdates) {
    this.numUpdates = numUpdates;
  }
}
