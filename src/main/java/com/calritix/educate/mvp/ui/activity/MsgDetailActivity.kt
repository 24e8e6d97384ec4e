/*
 * Shows one notice's title, time and content from the parcel in the intent; no server call is
 * made. Without the parcel, the title is still set but the three fields keep whatever the layout
 * gave them.
 */
package com.calritix.educate.mvp.ui.activity

import com.calritix.educate.databinding.ActivityMsgDetailBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity
import com.calritix.educate.mvp.presenter.SimplePresenter

/**
 * Desc   : 消息详情, of the RespMsgEntity in "params_parcelable".
 */
class MsgDetailActivity : AppBaseActivity<SimplePresenter, ActivityMsgDetailBinding>() {

    @Suppress("DEPRECATION")
    override fun initView() {
        setTitle("消息详情")
        val msg = intent.getParcelableExtra<RespMsgEntity>("params_parcelable") ?: return
        binding.tvTitle.text = msg.title
        binding.tvTime.text = msg.create_time
        binding.tvContent.text = msg.content
    }
}
