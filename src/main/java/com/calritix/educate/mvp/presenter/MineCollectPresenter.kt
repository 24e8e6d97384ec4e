package com.calritix.educate.mvp.presenter

import com.calritix.educate.mvp.base.AppBaseRecyclerPresenter
import com.calritix.educate.mvp.model.MineCollectModel
import com.calritix.educate.mvp.model.entity.resp.RespVideo

/** My collection: the videos the user liked. */
class MineCollectPresenter : AppBaseRecyclerPresenter<MineCollectModel, RespVideo>() {
    override suspend fun requestPage(page: Int, pageSize: Int): List<RespVideo> =
        model.myVideoCollect(page, pageSize).video_list ?: emptyList()
}
