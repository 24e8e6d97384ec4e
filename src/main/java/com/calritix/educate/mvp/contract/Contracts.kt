/*
 * Callback interfaces that presenters call on their screens when requests finish. Each one extends
 * KtBaseContract.IBaseUi, so a base presenter can attach any of these screens as its ui.
 */
package com.calritix.educate.mvp.contract

import com.blue.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespHomeDataEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespVideoList

interface SearchContract {
    interface Ui : KtBaseContract.IBaseUi {
        /**
         * isLoadMore tells the screen whether this result continues an earlier list.
         */
        fun onResultOrganizationDataList(resultData: RespOrganizationEntity, isLoadMore: Boolean)
    }
}

interface MainHomeContract {
    interface Ui : KtBaseContract.IBaseUi {
        /** The city lists are stored: the picker can open. */
        fun onUiShowCityPicker()
        /**
         * Receives the banner and category data fetched for the selected city.
         */
        fun onResultHomeData(respHomeDataEntity: RespHomeDataEntity)
    }
}

interface OrganizationRecommendContract {
    interface Ui : KtBaseContract.IBaseUi {
        /** Each page, the first one too, is appended. */
        fun onResultOrganizationDataList(resultData: RespOrganizationEntity)
    }
}

interface MainVideoContract {
    interface Ui : KtBaseContract.IBaseUi {
        /** isRefreshCurrent: page 1, replacing the list; otherwise the page pageIndex to append. */
        fun onResultVideoDataList(isRefreshCurrent: Boolean, pageIndex: Int, resultData: RespVideoList)
    }
}

interface MainFocusContract {
    /**
     * Adds nothing of its own, so a focus screen receives the same organisation-list callback as
     * search.
     */
    interface Ui : SearchContract.Ui
}
