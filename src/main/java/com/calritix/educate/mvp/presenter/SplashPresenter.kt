package com.calritix.educate.mvp.presenter

import com.blue.frame.base.KtBaseContract
import com.blue.frame.base.KtBaseModel
import com.blue.frame.base.KtBasePresenter

/** The splash screen asks nothing of the server. */
class SplashPresenter : KtBasePresenter<KtBaseModel, KtBaseContract.IBaseUi>()
