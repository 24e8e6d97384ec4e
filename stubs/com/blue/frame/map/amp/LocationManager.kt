// Stand-in for the outside framework com.blue.frame (not available): location from Android's LocationManager and Geocoder.
package com.blue.frame.map.amp

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import com.blue.frame.map.amp.bean.LocationFailedBean
import com.blue.frame.map.amp.bean.LocationSuccessBean
import com.blue.frame.map.amp.callback.LocationCallback
import android.location.LocationManager as SystemLocationManager

object LocationManager {
    /** Newest last known location of the enabled providers (the permission is the caller's), then complete(). */
    @JvmStatic
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun getLocation(context: Context, callback: LocationCallback) {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as SystemLocationManager
        val loc = lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (loc == null) callback.failed(LocationFailedBean("no location")) else {
            val a = try {
                Geocoder(context).getFromLocation(loc.latitude, loc.longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            callback.success(LocationSuccessBean(a?.locality ?: a?.subAdminArea, a?.adminArea, null, loc.latitude, loc.longitude))
        }
        callback.complete()
    }
}
