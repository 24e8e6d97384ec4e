// Stand-in for the outside framework com.blue.frame (not available): location results.
package com.blue.frame.map.amp.bean

class LocationSuccessBean(
    var city: String? = null, var province: String? = null, var cityCode: String? = null,
    var locationLatitude: Double = 0.0, var locationLongitude: Double = 0.0
)

class LocationFailedBean(var errorInfo: String? = null)
