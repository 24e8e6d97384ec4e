/*
 * Request bodies and parameter maps sent through the HTTP service.
 */
package com.calritix.educate.mvp.model.entity.req

/** Request bodies (Gson); field names are the wire keys. order: "" | views | distance | likes. */
data class ReqOrganizationEntity(
    var lat: String?, var lng: String?, var category_id: String = "", var keyword: String = "",
    var order: String = "", var page: Int = 1, var pageSize: Int = 10
)

/**
 * A plain String map for endpoints whose keys vary per call; numbers must be turned into strings
 * before put.
 */
class ReqParams : HashMap<String, String>()

data class ReqLoginEntity(var mobile: String = "", var code: String = "")

data class ReqVerifyCodeEntity(var mobile: String = "")

data class ReqHomeDataEntity(var city: String? = null)

/**
 * Defaults ask for the first page of 10.
 */
data class ReqVideoListEntity(var page: Int = 1, var pageSize: Int = 10)

/**
 * Every field is nullable, so a caller can set only the profile fields it is changing.
 */
data class ReqUpdateUserEntity(var nickname: String? = null, var sex: String? = null, var avatar: String? = null)

data class ReqCreateOrganizationEntity(
    var org_name: String = "", var category_id: String = "", var tel: String = "",
    var address: String = "", var intro: String = ""
)
