/*
 * Shows videos in a two-column grid using MineCollectAdapter. A tap hands the tapped position and
 * the adapter's current list to Router for the full-screen player. As with the course tab,
 * initVideo may fill the adapter before any view exists.
 */
package com.calritix.educate.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MineCollectAdapter

/** Organization detail tab "机构动态": its videos in two columns; a tap opens the player. */
class OrganizationDynamicFragment : Fragment() {
    private val adapter = MineCollectAdapter().apply {
        // requireActivity runs only at tap time, when the fragment is attached. data is the whole
        // current list, not just the tapped video.
        setOnItemClickListener { _, _, position ->
            Router.jumpToVideoPlayFullScreenActivity(requireActivity(), position, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = GridLayoutManager(inflater.context, 2)
            it.adapter = adapter
        }

    /**
     * Replaces any earlier videos.
     */
    fun initVideo(videos: List<RespVideo>) = adapter.setList(videos)
}
