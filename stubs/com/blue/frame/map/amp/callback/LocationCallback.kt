// Stand-in for the outside framework com.blue.frame (not available): location result callback.
package com.blue.frame.map.amp.callback

import com.blue.frame.map.amp.bean.LocationFailedBean
import com.blue.frame.map.amp.bean.LocationSuccessBean

interface LocationCallback {
    fun success(response: LocationSuccessBean?)
    fun failed(response: LocationFailedBean?)
    fun complete()
}
