package com.calritix.educate.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

/**
 * @Description 微信回调接收类
 *
 */
class WXEntryActivity : WXCallbackActivity()
