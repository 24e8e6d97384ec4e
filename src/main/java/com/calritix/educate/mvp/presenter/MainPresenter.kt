/*
 * Startup work of the main screen, run as separate coroutines. When logged in, the token is
 * swapped for a fresh one. The city lists are fetched and stored, and so is the app configuration.
 */
package com.calritix.educate.mvp.presenter

import com.blue.frame.base.KtBaseContract
import com.blue.frame.base.KtBasePresenter
import com.blue.frame.coroutine.check
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.model.MainModel
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.google.gson.Gson

class MainPresenter : KtBasePresenter<MainModel, KtBaseContract.IBaseUi>() {

    /**
     * Stores the city lists and the config; when logged in, also swaps the token for a fresh one.
     */
    fun getCityList() {
        // Runs only when logged in, since a refresh needs the current token that the interceptor
        // sends.
        if (SpUserModel.isLogin()) launch {
            // The payload is read as a map and its "token" entry is taken; a non-map reply or a
            // missing key gives null.
            val token = (model.refreshToken().check() as? Map<*, *>)?.get("token")?.toString()
            // An empty or missing token keeps the stored one.
            if (!token.isNullOrEmpty()) SpUserModel.setToken(token)
        }
        launch {
            val cities = model.getCityList()
            SpAppConfigModel.setHotCityList(cities.hot_cities ?: emptyList())
            SpAppConfigModel.setBaseCityList(cities.cities ?: emptyList())
        }
        launch {
            // The checked config is serialized back to JSON text, because it is stored as a
            // string.
            SpAppConfigModel.putConfig(Gson().toJson(model.getConfig().check()))
        }
    }
}
