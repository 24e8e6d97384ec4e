/*
 * Exposes the Umeng WeChat callback activity under this package unchanged.
 */
package com.calritix.educate.debug.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity()
