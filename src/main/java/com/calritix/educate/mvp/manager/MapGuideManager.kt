/*
 * Starts navigation to a place from latitude, longitude and address, first trying the AMap app's
 * route URI and then falling back to a generic geo: intent. If neither can be launched, a toast is
 * shown.
 */
package com.calritix.educate.mvp.manager

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blue.frame.ToastUtil

/** Opens navigation to a place: in the AMap (高德) app when installed, else any map app via geo:. */
object MapGuideManager {
    private const val AMAP_PACKAGE = "com.autonavi.minimap"

    fun goToGaoDe(context: Context, lat: String, lng: String, address: String) {
        // The address is encoded with Uri.encode so that spaces or & in it cannot break the query
        // string.
        val amap = Intent(Intent.ACTION_VIEW, Uri.parse(
            "amapuri://route/plan/?dlat=$lat&dlon=$lng&dname=${Uri.encode(address)}&dev=0&t=0"
        )).setPackage(AMAP_PACKAGE)
        // resolveActivity returns null when no activity in that package handles the route URI, for
        // example when the app isn't installed.
        val intent = if (amap.resolveActivity(context.packageManager) != null) amap
        else Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=${Uri.encode(address)}"))
        // startActivity can still fail when no app handles geo:, and the toast is shown instead.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.show("未找到地图应用")
        }
    }
}
