/*
 * Fetches the device's last known location and passes it to a callback the caller supplies. It
 * first checks that both location permissions are granted and that a GPS or network provider is
 * on; if permission is missing, it requests it instead, and if location is off, it only shows a
 * toast. The object holds one shared fused client and one callback, and getLastLocation always
 * calls requestNewLocationData first, because that call creates the client it then reads
 * lastLocation from.
 */
package com.torralix.bets.app.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

object LocationUtils {

  /**
   * Request code sent with the permission request, so the Activity's permission result arrives
   * tagged with 42.
   */
  private const val PERMISSION_ID = 42
  
  /**
   * Assigned only in requestNewLocationData, which must run before anything reads this field.
   */
  private lateinit var mFusedLocationClient: FusedLocationProviderClient

  /**
   * The one-shot update is read into a local and then discarded; callers get a location only
   * through a later read of lastLocation.
   */
  private val mLocationCallback: LocationCallback = object : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
      // This throws if the result carries no last location.
      val mLastLocation: Location = locationResult.lastLocation!!
    }
  }

  /**
   * context must be an Activity, because both the completion listener and the permission request
   * cast it and throw ClassCastException otherwise; the callback is never called when permission
   * is missing or location is off.
   */
  fun getLastLocation(context: Context, callback: (Location?) -> Unit) {
    if (checkPermissions(context)) {
      if (isLocationEnabled(context)) {
        requestNewLocationData(context)
        mFusedLocationClient.lastLocation.addOnCompleteListener(
          context as Activity
        ) { task ->
          val location = task.result
          // With no cached location yet, report null and start another update so that a later call
          // may find one.
          if (location == null) {
            callback(null)
            requestNewLocationData(context)
          } else {
            callback(location)
            // Once a location is delivered, stop updates to the shared callback.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback)
          }
        }
      } else {
        Toast.makeText(
          context,
          "Turn on location",
          Toast.LENGTH_LONG
        ).show()

      }
    } else {
      requestPermissions(context)
    }
  }


  // method to request for new device location , if a new location is generated in device
  @SuppressLint("MissingPermission")
  private fun requestNewLocationData(context: Context) {
    // An interval and fastest interval of 0 with numUpdates 1 ask for a single high-accuracy
    // update as soon as possible.
    val mLocationRequest = LocationRequest()
    mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    mLocationRequest.interval = 0
    mLocationRequest.fastestInterval = 0
    mLocationRequest.numUpdates = 1
    // The client is replaced on every call, so listeners see whichever client was created last.
    mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    mFusedLocationClient.requestLocationUpdates(
      mLocationRequest, mLocationCallback,
      Looper.myLooper()!!
    )
  }


  // method to check if location is opening
  private fun isLocationEnabled(context: Context): Boolean {
    val locationManager =
      context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Either provider being on is enough to proceed.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
        locationManager.isProviderEnabled(
          LocationManager.NETWORK_PROVIDER
      )
  }

  // true if both coarse and fine location permissions are granted
  private fun checkPermissions(context: Context): Boolean {
    return if (ActivityCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
          context,
          Manifest.permission.ACCESS_FINE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      true
    } else
      false
  }

  // method to request for permission
  private fun requestPermissions(context: Context) {
    // The answer arrives in the Activity's permission result callback; nothing here calls
    // getLastLocation again afterwards.
    ActivityCompat.requestPermissions(
      context as Activity,
      arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
      ),
      PERMISSION_ID
    )
  }
}
