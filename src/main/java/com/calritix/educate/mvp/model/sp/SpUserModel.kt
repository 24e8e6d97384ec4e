/*
 * Stores the signed-in user in preferences: the login response, the user entity and the token
 * under separate keys, written together by setUserInfoAll. Login state depends only on a non-empty
 * token. The role and organisation checks read and parse the stored user again on every call.
 */
package com.calritix.educate.mvp.model.sp

import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.seldetix.sandaha.utils.BaseSp
import com.calritix.educate.mvp.model.entity.resp.RespLoginEntity
import com.calritix.educate.mvp.model.entity.resp.RespUserEntity

/**
 * 用户信息本地存储
 */
object SpUserModel : BaseSp("userSp") {

    private const val USER_INFO = "userInfo"
    private const val USER = "user"
    private const val TOKEN = "token"
    private const val FIRST_COME = "firstCome"

    /**
     * Reads true until something has written false.
     */
    var isFirstCome: Boolean
        get() = get(FIRST_COME, true)
        set(isFirst) = put(FIRST_COME, isFirst)

    //获取用户信息
    fun getUserInfo(): RespLoginEntity? {
        return get(USER_INFO, "").takeIf { it.startsWith("{") }?.let { Gson().fromJson<RespLoginEntity>(it) }
    }

    fun getUser(): RespUserEntity {
        // With nothing stored, "{}" parses into an entity whose fields are null, so the org status
        // checks return false.
        val gsonStr = get(USER, "{}")
        return Gson().fromJson<RespUserEntity>(gsonStr)
    }

    /**
     * 保存 用户基本信息和token
     */
    fun setUserInfoAll(entity: RespLoginEntity) {
        put(USER_INFO, Gson().toJson(entity))
        // The token is also kept under its own key, so getToken and isLogin need no JSON parsing.
        put(TOKEN, entity.token)
        setUserBean(entity.user_info)
    }

    //保存用户信息
    fun setUserBean(bean: RespUserEntity) = put(USER, Gson().toJson(bean))

    //清理用户信息
    fun clearUser() {
        put(USER_INFO, null)
    }

    //清除
    fun clear() {
        clearUser()
        // Token "" makes isLogin false, and "{}" makes getUser return an empty entity.
        put(TOKEN, "")
        put(USER_INFO, "{}")
        put(USER, "{}")
    }

    //获取登录Token
    fun getToken(): String = get(TOKEN, "")

    fun setToken(token: String) = put(TOKEN, token)

    fun isLogin(): Boolean = !getToken().isNullOrEmpty()

    /**
     * Elvis binds tighter than ==, so a null user_type becomes 0, which never equals "2", and the
     * user counts as normal.
     */
    fun isOrgUser(): Boolean = getUser().user_type ?: 0 == "2"

    fun isNormal(): Boolean = !isOrgUser()

    fun isOrgChecked(): Boolean = getUser().org_status == "1"

    fun isOrgChecking(): Boolean = getUser().org_status == "3"

    fun isOrgNotCheck(): Boolean = getUser().org_status == "2"

    /**
     * Yields the stored status string, or the Int 0 when it is null, so callers get either a
     * String or an Int.
     */
    fun orgCheckStatus(): Any = getUser().org_status ?: 0

}
