/*
 * Gson reply bodies of the HTTP service. Every constructor parameter has a default, so Kotlin
 * gives each class a no-argument constructor that Gson uses, and a key missing from the JSON keeps
 * its default. The classes marked @Parcelize are Parcelable, so they can travel in an Intent or
 * Bundle between screens. Lists default to null in most classes and to empty in a few, so callers
 * must check which kind they are reading.
 */
package com.calritix.educate.mvp.model.entity.resp

import android.os.Parcelable
import com.calritix.educate.mvp.model.entity.HomeBannerEntity
import com.calritix.educate.mvp.model.entity.OrganizationEntity
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import kotlinx.parcelize.Parcelize

/** Reply bodies (Gson); field names are the wire keys, every field has a default. */
data class RespOrganizationEntity(var data: List<OrganizationEntity> = emptyList(), var pageSize: Int = 10)

/**
 * Category tag of an organisation; Parcelable so it can be passed along with the screen data.
 */
@Parcelize
data class Cate(var id: String? = null, var name: String? = null) : Parcelable

/**
 * Organisation detail reply: the organisation plus its photos, events, courses and videos, each
 * null when the key is missing.
 */
data class RespOrgDetailBean(
    var org: OrgDetail? = null, var photos: List<String>? = null, var events: List<OrgEvent>? = null,
    var courses: List<OrgCourse>? = null, var videos: List<RespVideo>? = null
)

/** org_status 1 = certified. */
data class OrgDetail(
    var id: String? = null, var org_name: String? = null, var address: String? = null, var intro: String? = null,
    var avatar: String? = null, var cates: List<Cate>? = null, var org_status: Int? = null,
    var has_collected: Boolean? = null, var tel: String? = null, var lat: String? = null, var lng: String? = null
)

/**
 * Unlike most fields, has_collected and is_used default to false, so a missing key reads as not
 * collected and not used.
 */
data class OrgEvent(
    var id: String? = null, var org_id: String? = null, var org_name: String? = null, var title: String? = null,
    var intro: String? = null, var has_collected: Boolean = false, var is_used: Boolean = false
)

data class OrgCourse(var id: String? = null, var name: String? = null, var intro: String? = null, var cover: String? = null)

/**
 * Reply of eventCollect, carrying the share title, tips and content.
 */
data class RespEventBean(var share_title: String? = null, var share_tips: String? = null, var share_content: String? = null)

/**
 * Unlike the nullable one in VideoUser, has_collected here defaults to false, and likes defaults
 * to 0.
 */
data class RespVideo(
    var id: String? = null, var user_id: String? = null, var user: VideoUser? = null, var name: String? = null,
    var url: String? = null, var cover: String? = null, var likes: Int = 0, var has_collected: Boolean = false
)

data class VideoUser(var id: String? = null, var org_name: String? = null, var avatar: String? = null, var has_collected: Boolean? = null)

/**
 * Paged video reply whose items are in video_list and may be null.
 */
data class RespVideoList(var video_list: List<RespVideo>? = null, var pageSize: Int = 10)

/**
 * Home data reply: banner items and category tiles, each null when the key is missing.
 */
data class RespHomeDataEntity(var banner: List<HomeBannerEntity>? = null, var categoryList: List<RespCategoryEntity>? = null)

/** id -1 is the "全部" tile that opens the category selection. */
@Parcelize
data class RespCategoryEntity(var id: Int = 0, var name: String? = null, var icon: String? = null) : Parcelable

/** user_type "1" person, "2" organisation; org_status "1" checked, "2" not checked, "3" checking. */
data class RespUserEntity(
    var id: String? = null, var nickname: String? = null, var avatar: String? = null, var mobile: String? = null,
    var sex: String? = null, val create_time: String? = null, var user_type: String? = null,
    var org_status: String? = null, var org_name: String? = null, var org_admin_url: String = "",
    var card_quan_count: Int? = null, var followers: Int? = null, var org_collect_count: Int? = null,
    var video_collect_count: Int? = null
)

/**
 * user_info defaults to an empty RespUserEntity, so an absent key still gives an object with
 * all-null fields.
 */
data class RespLoginEntity(var token: String = "", var user_info: RespUserEntity = RespUserEntity())

/**
 * App configuration: code and name lists for sex, user type, organisation type and status, plus
 * the service phone and page URLs.
 */
data class RespAppConfigEntity(
    var user_sex: List<ConfigBean>? = null, var user_type: List<ConfigBean>? = null,
    var org_type: List<ConfigBean>? = null, var org_status: List<ConfigBean>? = null,
    var service_phone: String? = null, var privacy_url: String? = null, var protocol_url: String? = null,
    var about_url: String? = null, var org_url: String? = null
)

data class ConfigBean(var value: String? = null, var name: String? = null)

/**
 * Uses the city picker library's HotCity and City types directly, so the lists can be stored and
 * handed to the picker without mapping.
 */
data class RespCityDataEntity(var hot_cities: List<HotCity>? = null, var cities: List<City>? = null)

data class RespFocusOrgEntity(var id: String? = null, var org_name: String? = null, var avatar: String? = null, var address: String? = null)

/**
 * Its data defaults to null, unlike RespOrganizationEntity, whose data defaults to an empty list.
 */
data class RespJoinEventList(var data: List<OrgEvent>? = null, var pageSize: Int = 10)

/**
 * A notice message; Parcelable so it can be placed in an Intent.
 */
@Parcelize
data class RespMsgEntity(var id: String? = null, var title: String? = null, var content: String? = null, var create_time: String? = null) : Parcelable
