// Stand-in for the outside framework com.blue.frame (not available): reply wrapper and list page.
package com.blue.frame.bean

/** Every backend reply: {"code", "msg", "data"}; code 200 = success. */
class BaseResponse<out T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

class RespPageBean<T>(var data: List<T>? = null, var pageSize: Int = 10)
