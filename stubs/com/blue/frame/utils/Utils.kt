// Stand-in for the outside framework com.blue.frame (not available): small device and resource helpers.
package com.blue.frame.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blue.frame.base.BaseApplication

object DoubleClickHelper {
    private var last = -2000L

    /** True when called again within 2 s of the previous call. */
    @JvmStatic
    fun isOnDoubleClick(): Boolean {
        val now = SystemClock.uptimeMillis()
        return (now - last < 2000).also { last = now }
    }
}

object DeviceUtil {
    @JvmStatic
    fun callPhone(context: Context, tel: String) = context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
}

object KeyBoardUtils {
    @JvmStatic
    fun hideSoftKeyBoard(activity: Activity) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}

object ResourceUtil {
    @JvmStatic
    fun getColor(context: Context?, @ColorRes id: Int): Int = ContextCompat.getColor(context ?: BaseApplication.getApplication(), id)

    @JvmStatic
    fun getString(context: Context, @StringRes id: Int): String = context.getString(id)
}
