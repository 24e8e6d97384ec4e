// Stand-in for CityPicker's LocatedCity (not available): the city the app located.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity() {}

    /**
     * Pinyin stays null; the library sets a section label.
     */
    public LocatedCity(String name, String province, String code) { super(name, province, null, code); }
}
