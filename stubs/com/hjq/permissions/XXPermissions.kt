// Stand-in for the XXPermissions library (not available): checks permissions, asks for missing ones via a headless fragment.
package com.hjq.permissions

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(vararg names: String) = apply { permissions += names }

    fun request(callback: OnPermissionCallback) {
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onGranted(permissions.toList(), true)
            return
        }
        var c = context
        while (c !is FragmentActivity) c = (c as ContextWrapper).baseContext
        c.supportFragmentManager.beginTransaction()
            .add(PermissionFragment().also { it.names = permissions.toTypedArray(); it.callback = callback }, null)
            .commitAllowingStateLoss()
    }

    /**
     * In this stub the permission list passed to startPermissionActivity is ignored, and the app's
     * details page always opens. XXPermissions instead picks a settings page that matches special
     * permissions.
     */
    companion object {
        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        /** Opens the system settings page of this app. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String?>) = context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Headless fragment that makes the system request and removes itself after the answer. */
class PermissionFragment : Fragment() {
    var names: Array<String> = emptyArray()
    var callback: OnPermissionCallback? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION") requestPermissions(names, 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val granted = permissions.filterIndexed { i, _ -> grantResults[i] == PackageManager.PERMISSION_GRANTED }
        val denied = permissions.filter { it !in granted }
        val never = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it) }
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (granted.isNotEmpty()) callback?.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) callback?.onDenied(denied, never)
    }
}
