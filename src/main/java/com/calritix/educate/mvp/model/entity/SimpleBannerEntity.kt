/*
 * Banner item built locally from an image URL, which is returned as the banner URL.
 */
package com.calritix.educate.mvp.model.entity

import com.stx.xhb.androidx.entity.SimpleBannerInfo

/** A banner page that is just an image url. */
class SimpleBannerEntity(val url: String) : SimpleBannerInfo() {
    override fun getXBannerUrl(): Any? = url
}
