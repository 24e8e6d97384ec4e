/*
 * Pairs a share icon id and name with an optional Platform.
 */
package com.calritix.educate.mvp.model.entity

import com.blue.frame.umeng.Platform

data class ShareEntity(var shareIcon:Int,var shareName:String,var sharePlatform:Platform?=null){

}
