/*
 * Shows the user's collected videos in a two-column grid, with spacing from two item decorations.
 * The base recycler activity wires up the adapter. Tapping an item opens the full-screen player
 * with the whole current list and the tapped index.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.blue.frame.extend.toCustomDp
import com.blue.frame.widget.SpacesItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.presenter.MineCollectPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MineCollectAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

class MineCollectActivity :
    AppBaseRecyclerActivity<MineCollectPresenter, ActivityMineCollectBinding, RespVideo>() {


    override fun initView() {
        setTitle("我的收藏")
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The transparent colour makes these spans act as gaps rather than drawn lines.
        val gridItemDecoration = GridItemDecoration.Builder(this)
            .setHorizontalSpan(10.toCustomDp().toFloat())
            .setVerticalSpan(10.toCustomDp().toFloat())
            .setColorResource(R.color.app_color_transparent)
            .setShowLastLine(true)
            .build()
        binding.recyclerView.addItemDecoration(gridItemDecoration)
        val spacesItemDecoration = SpacesItemDecoration(10)
        // Applied only to positions 0 and 1, which form the first row of this two-column grid.
        spacesItemDecoration.setNeedShowList(mutableListOf(0, 1))
        binding.recyclerView.addItemDecoration(spacesItemDecoration)
        initAdapter(binding.recyclerView, MineCollectAdapter(), true)
        // Sends the adapter's data as it is at click time, so the position matches the tapped
        // entry in the list the player receives. For example, tapping the third item sends
        // position 2.
        getRecyclerAdapter()?.setOnItemClickListener { _, _, position ->
            Router.jumpToVideoPlayFullScreenActivity(
                this,
                position,
                getRecyclerAdapter()!!.data
            )
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }
}
