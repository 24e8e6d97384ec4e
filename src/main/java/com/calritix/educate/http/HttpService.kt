/*
 * Declares the app's server endpoints for Retrofit, which builds the implementation at runtime
 * from these annotations. All but two methods POST to a fixed path, optionally sending a request
 * entity as the body through the configured converter, and return the parsed BaseResponse. Suspend
 * methods run inside coroutines and yield the body directly. The two @Url GET methods take a
 * complete URL from the caller instead of a relative path.
 */
package com.calritix.educate.http

import com.blue.frame.bean.BaseResponse
import com.blue.frame.bean.RespPageBean
import com.calritix.educate.mvp.model.entity.req.ReqCreateOrganizationEntity
import com.calritix.educate.mvp.model.entity.req.ReqHomeDataEntity
import com.calritix.educate.mvp.model.entity.req.ReqLoginEntity
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.req.ReqUpdateUserEntity
import com.calritix.educate.mvp.model.entity.req.ReqVerifyCodeEntity
import com.calritix.educate.mvp.model.entity.req.ReqVideoListEntity
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.entity.resp.RespCityDataEntity
import com.calritix.educate.mvp.model.entity.resp.RespEventBean
import com.calritix.educate.mvp.model.entity.resp.RespFocusOrgEntity
import com.calritix.educate.mvp.model.entity.resp.RespHomeDataEntity
import com.calritix.educate.mvp.model.entity.resp.RespJoinEventList
import com.calritix.educate.mvp.model.entity.resp.RespLoginEntity
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrgDetailBean
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespUserEntity
import com.calritix.educate.mvp.model.entity.resp.RespVideoList

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Paths without a leading slash are appended to the base URL's path, while paths starting with a
 * slash resolve from the host root.
 */
interface HttpService {


    /**
     * Posts ReqLoginEntity and yields RespLoginEntity; as with every suspend method here, a
     * non-2xx HTTP status throws instead of returning.
     */
    @POST("api/user/mobile_code_reg_login")
    suspend fun login(@Body params: ReqLoginEntity): BaseResponse<RespLoginEntity>

    /**
     * Sends no body and types the payload as Any, so callers only rely on the response status.
     */
    @POST("api/user/logout")
    suspend fun quitLogin(): BaseResponse<Any>

    //获取首页数据 ReqHomeDataEntity
    @POST("api/common/index")
    suspend fun getHomeData(@Body reqHomeDataEntity: ReqHomeDataEntity): BaseResponse<RespHomeDataEntity>

    // 收藏
    @POST("api/org/collect")
    suspend fun orgCollect(@Body req: ReqParams): BaseResponse<Any>

    //查询我的关注机构
    @POST("/api/user/org_collection")
    suspend fun orgCollectList(@Body req: ReqParams): BaseResponse<RespPageBean<RespFocusOrgEntity>>

    //获取途径城市列表
    @POST("api/common/areas")
    suspend fun getCityList(): BaseResponse<RespCityDataEntity>

    //搜索机构列表 ReqOrganizationEntity
    @POST("api/org/search")
    suspend fun searchOrganizationDataList(@Body reqOrganizationEntity: ReqOrganizationEntity): BaseResponse<RespOrganizationEntity>

    //视频列表 ReqVideoListEntity
    @POST("api/video/search")
    suspend fun getVideoList(@Body reqVideoListEntity: ReqVideoListEntity): BaseResponse<RespVideoList>

    //获取活动列表
    @POST("api/user/event_collection")
    suspend fun eventCollection(@Body req: ReqParams): BaseResponse<RespJoinEventList>

    //视频收藏列表
    @POST("/api/user/video_collection")
    suspend fun myVideoCollect(@Body req: ReqParams): BaseResponse<RespVideoList>

    //视频收藏
    @POST("/api/video/collect")
    suspend fun videoCollect(@Body req: ReqParams):BaseResponse<*>

    //机构视频列表
    @POST("/api/org/videos")
    suspend fun myVideoList(@Body req: ReqParams):BaseResponse<RespVideoList>

    /**
     * The image travels inside a ReqParams body rather than as a multipart part, and the result is
     * a string-to-string map.
     */
    @POST("/api/common/upload_image")
    suspend fun uploadImage(@Body params: ReqParams): BaseResponse<HashMap<String, String>>

    /**
     * Bodyless POST whose payload is parsed as a list of RespMsgEntity.
     */
    @POST("/api/common/notices")
    suspend fun notices(): BaseResponse<List<RespMsgEntity>>


    @POST("/api/org/detail")
    suspend fun orgDetail(@Body req: ReqParams): BaseResponse<RespOrgDetailBean>

    /**
     * The payload is untyped, so callers must inspect or cast the Any themselves.
     */
    @POST("/api/common/config")
    suspend fun config(): BaseResponse<Any>

    /**
     * The declaration spans two lines; it posts ReqVerifyCodeEntity and returns an untyped
     * payload.
     */
    @POST("/api/common/send_mobile_code")
    suspend fun
            getVerifyCode(@Body reqVerifyCodeEntity: ReqVerifyCodeEntity):BaseResponse<Any>

    @POST("api/org/categories")
    suspend fun getCategoryList(): BaseResponse<List<RespCategoryEntity>>

    /**
     * The payload is nullable Any, so callers must handle an empty data field.
     */
    @POST("/api/org/register")
    suspend fun createOrganization(@Body reqCreateOrganizationEntity: ReqCreateOrganizationEntity): BaseResponse<Any?>

    /**
     * Bodyless; any refreshed value has to be read from the untyped, nullable payload.
     */
    @POST("api/token/refresh")
    suspend fun refreshToken():BaseResponse<Any?>

    @POST("/api/event/collect")
    suspend fun eventCollect(@Body req: ReqParams): BaseResponse<RespEventBean>

    @POST("api/event/set_used")
    suspend fun setUsed(@Body req: ReqParams): BaseResponse<Any>

    /**
     * Overloaded with the bodyless userinfo below: this one posts ReqUpdateUserEntity to the
     * update path, and the other fetches RespUserEntity from the info path.
     */
    @POST("/api/user/update")
    suspend fun userinfo(@Body params: ReqUpdateUserEntity): BaseResponse<Any>
    @POST("/api/user/info")
    suspend fun userinfo(): BaseResponse<RespUserEntity>



    /**
     * Not suspend: it returns an RxJava Observable, which Retrofit can only produce when an RxJava
     * call adapter factory is registered.
     */
    @GET
    fun test(@Url url:String):Observable<BaseResponse<String>>

    /**
     * The caller passes the full URL, and the body is parsed as BaseResponse<String>.
     */
    @GET
    suspend fun getVersion(@Url url: String): BaseResponse<String>

    /**
     * Bodyless overload of orgCollectList that hits the same path as the ReqParams version.
     */
    @POST("/api/user/org_collection")
    suspend fun orgCollectList(): BaseResponse<RespPageBean<RespFocusOrgEntity>>



}
