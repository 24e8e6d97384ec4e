/*
 * Loads the home tab's data. getHomeData fetches banners and categories for the city stored in
 * SpAppConfigModel. getCityList stores the hot and full city lists and only then lets the screen
 * open the picker. The level filter narrows a list to cities alone.
 */
package com.calritix.educate.mvp.presenter

import com.blue.frame.base.KtBasePresenter
import com.blue.frame.coroutine.launch
import com.calritix.educate.mvp.contract.MainHomeContract
import com.calritix.educate.mvp.model.MainHomeModel
import com.calritix.educate.mvp.model.entity.req.ReqHomeDataEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.zaaach.citypicker.model.City

class MainHomePresenter : KtBasePresenter<MainHomeModel, MainHomeContract.Ui>() {

    /** Home data (banner, categories) for the selected city. */
    fun getHomeData() = launch {
        // The city comes from SpAppConfigModel, so data for a newly picked city requires that
        // choice to be stored before this call.
        ui.onResultHomeData(model.getHomeData(ReqHomeDataEntity(SpAppConfigModel.selectedCity.name)))
    }

    /** Fetches and stores the city lists, then lets the screen open the picker. */
    fun getCityList() = launch {
        val cities = model.getCityList()
        // Missing lists are stored as empty, which keeps the picker from getting null.
        SpAppConfigModel.setHotCityList(cities.hot_cities ?: emptyList())
        SpAppConfigModel.setBaseCityList(cities.cities ?: emptyList())
        // Called last, so the picker reads both lists already stored.
        ui.onUiShowCityPicker()
    }

    /** Only cities (level 2), no provinces. */
    fun filterCityDataListByLevel(list: List<City>): MutableList<City> = list.filter { it.level == 2 }.toMutableList()
}
