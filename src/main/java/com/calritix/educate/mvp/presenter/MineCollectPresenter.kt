/*
 * Supplies the rows of a paged list from the model's video-collection call, passing the base
 * class's page and pageSize straight through.
 */
package com.calritix.educate.mvp.presenter

import com.calritix.educate.mvp.base.AppBaseRecyclerPresenter
import com.calritix.educate.mvp.model.MineModel
import com.calritix.educate.mvp.model.entity.resp.RespVideo

/** My collection: the videos the user liked. */
class MineCollectPresenter : AppBaseRecyclerPresenter<MineModel, RespVideo>() {
    override suspend fun requestPage(page: Int, pageSize: Int) = model.myVideoCollect(page, pageSize)
}
