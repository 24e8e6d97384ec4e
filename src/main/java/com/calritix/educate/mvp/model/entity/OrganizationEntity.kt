/*
 * Holds one organization as Gson parses it and passes it between Android components as a
 * Parcelable. @Parcelize generates the parcel code from the constructor properties.
 */
package com.calritix.educate.mvp.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calritix.educate.mvp.model.entity.resp.Cate
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrganizationEntity(
    @SerializedName("id") var id: String? = null,
    @SerializedName("org_name") var name: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("dist") var distance: String,
    var tags: MutableList<String>? = mutableListOf(),
    val avatar: String?,
    val cates: List<Cate>?,
    val intro: String?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lng")
    val lng: String?,
    @SerializedName("has_collected")
    val hasCollected: Boolean = false
) : Parcelable
