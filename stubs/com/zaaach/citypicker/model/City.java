// Stand-in for CityPicker's City model (not available): a Gson-friendly city bean; level 1 = province, 2 = city.
package com.zaaach.citypicker.model;

public class City {
    private String name, province, pinyin, code, lat, lng;
    private int level;

    public City() {}

    public City(String name, String province, String pinyin, String code) {
        this.name = name; this.province = province; this.pinyin = pinyin; this.code = code;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLng() { return lng; }
    public void setLng(String lng) { this.lng = lng; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
}
