// Stand-in for AndroidPicker's AddressJsonParser (not served by Maven): turns the address JSON into provinces, cities and districts.
package parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import entity.CityItem;
import entity.DistrictItem;
import entity.ProvinceItem;

public class AddressParser {
    private final AddressKeysOrEditBinding keys;

    public AddressParser(int kind, AddressKeysOrEditBinding keys) {
        this.keys = keys;
    }

    public List<ProvinceItem> parseData(String json) throws JSONException {
        List<ProvinceItem> provinces = new ArrayList<>();
        JSONArray provinceArray = new JSONArray(json);
        for (int i = 0; i < provinceArray.length(); i++) {
            JSONObject provinceJson = provinceArray.getJSONObject(i);
            ProvinceItem province = new ProvinceItem();
            province.code = provinceJson.optString((String) keys.a);
            province.name = provinceJson.optString((String) keys.b);
            JSONArray cityArray = provinceJson.optJSONArray((String) keys.c);
            for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                JSONObject cityJson = cityArray.getJSONObject(j);
                CityItem city = new CityItem();
                city.code = cityJson.optString((String) keys.d);
                city.name = cityJson.optString((String) keys.e);
                JSONArray districtArray = cityJson.optJSONArray((String) keys.f);
                for (int k = 0; districtArray != null && k < districtArray.length(); k++) {
                    JSONObject districtJson = districtArray.getJSONObject(k);
                    DistrictItem district = new DistrictItem();
                    district.code = districtJson.optString((String) keys.g);
                    district.name = districtJson.optString((String) keys.h);
                    city.districts.add(district);
                }
                province.cities.add(city);
            }
            provinces.add(province);
        }
        return provinces;
    }
}
