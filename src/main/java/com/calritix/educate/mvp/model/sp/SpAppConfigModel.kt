/*
 * Persists app-wide settings as JSON strings in one preference store: hot and base city lists, the
 * located city, the user's selected city and a server config blob. Each read fetches the string
 * again and parses it with Gson, checking its first character so that an absent value yields null
 * or a fallback instead of a parse. The selected city falls back to the located city, and every
 * config getter goes through getConfigMap.
 */
package com.calritix.educate.mvp.model.sp

import com.blue.frame.map.amp.bean.LocationSuccessBean
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.seldetix.sandaha.utils.BaseSp
import com.calritix.educate.mvp.model.entity.resp.ConfigBean
import com.calritix.educate.mvp.model.entity.resp.RespAppConfigEntity
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity

object SpAppConfigModel : BaseSp("sp_app_config") {
    private const val APP_HOT_CITIES = "app_hot_cities"
    private const val APP_BASE_CITIES = "app_base_cities"
    private const val APP_LOCATION_CITY = "app_location_city"
    private const val APP_SELECTED_CITY = "APP_SELECTED_CITY"
    private const val KEY_CONFIG = "config"

    //保存热门城市
    fun setHotCityList(cities: List<HotCity>) = put(APP_HOT_CITIES, Gson().toJson(cities))

    //获取热门城市
    fun getHotCityList(): List<HotCity>? = get(APP_HOT_CITIES, "").takeIf { it.startsWith("[") }?.let { Gson().fromJson<List<HotCity>>(it) }

    //保存基础城市
    fun setBaseCityList(cities: List<City>) {
        arrayListOf<City>().addAll(cities.sortedWith(cityComparator()))
        // The list is saved in the order given; an empty list is stored as "[]" and reads back as
        // an empty list, not null.
        put(APP_BASE_CITIES, Gson().toJson(cities))
    }

    //获取基础城市列表
    fun getBaseCityList(): List<City>? = get(APP_BASE_CITIES, "").takeIf { it.startsWith("[") }?.let { Gson().fromJson<List<City>>(it) }
    /**
     * Computed once, on first access; lists saved later by setBaseCityList are not reflected here,
     * and nothing stored gives an empty list.
     */
    val cityList: List<City> by lazy {
        loadCityList()
    }

    private fun cityComparator() = compareBy<City> { it.pinyin }

    private fun loadCityList(): List<City> = getBaseCityList() ?: emptyList()

    //保存定位城市
    fun setLocationCity(localCity: LocationSuccessBean) = put(APP_LOCATION_CITY, Gson().toJson(localCity))

    //获取定位城市
    val locationCity: LocationSuccessBean? get() = get(APP_LOCATION_CITY, "").takeIf { it.startsWith("{") }?.let { Gson().fromJson<LocationSuccessBean>(it) }

    //保存当前城市
    fun saveSelectedCity(selectCity: City) = put(APP_SELECTED_CITY, Gson().toJson(selectCity))

    //获取当前城市
    val selectedCity: City
        get() {
            // An empty string means no city was ever saved, so a City is built from the located
            // city. With no location stored either, name, code and province stay null and lat/lng
            // become the text "null", because toString is called on a null value.
            val str = get(APP_SELECTED_CITY, "")
            val city = City()
            if (str.isEmpty()) {
                val locationCity = locationCity
                city.name = locationCity?.city
                city.lat = locationCity?.locationLatitude.toString()
                city.lng = locationCity?.locationLongitude.toString()
                city.code = locationCity?.cityCode
                city.province = locationCity?.province
                return city
            } else if (str.startsWith("{")) {
                // Only text starting with "{" is parsed; any other stored text falls through to a
                // blank City.
                return Gson().fromJson<City>(str)
            } else
                return city
        }


    fun putConfig(jsonStr: String) {
        put(KEY_CONFIG, jsonStr)
    }

    fun getConfig(): String {
        // Defaults to "{}" so that getConfigMap parses an entity with all fields null before any
        // config is saved.
        return get(KEY_CONFIG, "{}")
    }

    fun getConfigMap(): RespAppConfigEntity {
        // The stored JSON is read and parsed again on every call, so each getter below costs one
        // parse and always sees the latest putConfig.
        return Gson().fromJson<RespAppConfigEntity>(getConfig())
    }


    /**
     * Each getter maps a missing field to an empty list or an empty string, so callers never
     * receive null.
     */
    fun getUserSex(): List<ConfigBean> {
        return getConfigMap().user_sex ?: emptyList()
    }

    fun getUserType(): List<ConfigBean> {
        return getConfigMap().user_type ?: emptyList()
    }

    fun getOrgType(): List<ConfigBean> {
        return getConfigMap().org_type ?: emptyList()
    }

    fun getOrgStatus(): List<ConfigBean> {
        return getConfigMap().org_status ?: emptyList()
    }

    fun getTel(): String {
        return getConfigMap().service_phone ?: ""
    }

    fun getPrivacyUrl(): String {
        return getConfigMap().privacy_url ?: ""
    }

    fun getProtocolUrl(): String {
        return getConfigMap().protocol_url ?: ""
    }

    fun getAboutUrl(): String {
        return getConfigMap().about_url ?: ""
    }

    fun getOrgManagerUrl(): String {
        return getConfigMap().org_url ?: ""
    }
}
