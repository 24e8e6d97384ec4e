/*
 * Shows the videos of the user's organisation in a two-column grid, paged through
 * MineVideoPresenter. A tap opens the full-screen player at the tapped position within the
 * adapter's currently loaded data.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.presenter.MineVideoPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MineCollectAdapter

/**
 * Desc   : 我的视频：the videos of the user's own organisation.
 */
class MineVideoActivity : AppBaseRecyclerActivity<MineVideoPresenter, ActivityMineCollectBinding, RespVideo>() {

    override fun initView() {
        setTitle("我的视频")
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        val adapter = MineCollectAdapter()
        initAdapter(binding.recyclerView, adapter, true)
        adapter.setOnItemClickListener { _, _, position ->
            Router.jumpToVideoPlayFullScreenActivity(this, position, adapter.data)
        }
    }
}
