// Stand-in for CityPicker's HotCity (not available): a city shown in the hot list.
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity() {}

    /**
     * Pinyin stays null; the library sets a section label.
     */
    public HotCity(String name, String province, String code) { super(name, province, null, code); }
}
