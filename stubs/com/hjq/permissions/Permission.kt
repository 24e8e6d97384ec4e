// Stand-in for XXPermissions' Permission names (not available).
package com.hjq.permissions

object Permission {
    const val ACCESS_COARSE_LOCATION = android.Manifest.permission.ACCESS_COARSE_LOCATION
    const val ACCESS_FINE_LOCATION = android.Manifest.permission.ACCESS_FINE_LOCATION
}
