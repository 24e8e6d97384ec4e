// Stand-in for the outside framework com.blue.frame (not available): short toasts on the application context.
package com.blue.frame

import android.widget.Toast
import androidx.annotation.StringRes
import com.blue.frame.base.BaseApplication

object ToastUtil {
    @JvmStatic
    fun show(text: String) = Toast.makeText(BaseApplication.getApplication(), text, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun show(@StringRes id: Int) = show(BaseApplication.getApplication().getString(id))
}
