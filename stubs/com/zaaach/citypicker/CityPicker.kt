// Stand-in for the CityPicker library (not available): a dialog listing the located, hot and base cities as one list.
package com.zaaach.citypicker

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocatedCity

class CityPicker private constructor(private val activity: FragmentActivity?) {
    private val dialog = CityPickerDialog()

    /**
     * The flag is ignored here, while the library uses it to animate the dialog.
     */
    fun enableAnimation(enable: Boolean) = this
    fun setLocatedCity(city: LocatedCity?) = apply { dialog.located = city }
    /**
     * Null or empty gives no hot rows, while the library falls back to its own hot cities.
     */
    fun setHotCities(list: List<HotCity>?) = apply { dialog.hot = list.orEmpty() }
    fun setBaseCities(list: List<City>?) = apply { dialog.base = list.orEmpty() }
    fun setOnPickListener(listener: OnPickListener?) = apply { dialog.listener = listener }
    fun show() { activity?.let { dialog.show(it.supportFragmentManager, "CityPicker") } }

    companion object {
        @JvmStatic
        fun from(activity: FragmentActivity?) = CityPicker(activity)
    }
}

/** Rows: "当前定位：<name>" (or "点击定位" with no name), then "热门城市：<name>" per hot city, then each base city's name. */
class CityPickerDialog : DialogFragment() {
    var located: LocatedCity? = null
    var hot: List<HotCity> = emptyList()
    var base: List<City> = emptyList()
    var listener: OnPickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val name = located?.name
        val cities = listOf<City?>(located) + hot + base
        val labels = listOf(if (name.isNullOrEmpty()) "点击定位" else "当前定位：$name") +
            hot.map { "热门城市：${it.name}" } + base.map { it.name.orEmpty() }
        return AlertDialog.Builder(requireContext()).setTitle("选择城市")
            .setItems(labels.toTypedArray()) { _, i ->
                if (i == 0 && name.isNullOrEmpty()) listener?.onLocate() else listener?.onPick(i, cities[i])
            }.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }
}
