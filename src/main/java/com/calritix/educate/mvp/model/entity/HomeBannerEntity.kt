/*
 * Banner item filled by Gson from the home data reply; its image is what the banner view loads.
 */
package com.calritix.educate.mvp.model.entity

import com.google.gson.annotations.SerializedName
import com.stx.xhb.androidx.entity.SimpleBannerInfo

/** Home banner: type "h5" opens url, "org" opens the organisation orgId. */
class HomeBannerEntity : SimpleBannerInfo() {
    /**
     * Nullable, and returned as the banner URL as is.
     */
    var image: String? = null
    var type: String? = null
    var url: String = ""
    /**
     * Gson fills this from the JSON key title.
     */
    @SerializedName("title") var bannerTitle: String = ""
    @SerializedName("org_id") var orgId: String = ""

    override fun getXBannerUrl(): Any? = image
}
