/*
 * Lists system notices with their title and creation time, loaded in one request with no paging. A
 * tap passes the tapped notice object itself to the detail screen, which shows it without another
 * server call.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity
import com.calritix.educate.mvp.presenter.MsgPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.TextItemAdapter

/**
 * Desc   : 消息（系统通知）
 */
class MsgActivity : AppBaseRecyclerActivity<MsgPresenter, ActivityMineCollectBinding, RespMsgEntity>() {

    override fun initView() {
        setTitle("消息")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = TextItemAdapter<RespMsgEntity> { it.title to it.create_time }
        initAdapter(binding.recyclerView, adapter, false)
        adapter.setOnItemClickListener { _, _, position -> Router.jumpMsgDetail(this, adapter.getItem(position)) }
    }
}
