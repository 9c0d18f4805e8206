/*
 * Stand-in for AndroidWheelView's AddressModel (androidwheelview.dusunboy.github.com.library.model), which no
 * registry serves: the region tree (province list) of the region picker. Built from JSON text: an array
 * of provinces (or an object holding one under "data", "list", "provinces" or "areas"), each with an id
 * ("id", "code" or "value"), a name ("name", "text" or "label") and children ("children", "child",
 * "cities", "city", "areas", "area", "sub" or "list"); cities have counties the same way.
 * getProvinces(), getProvinceNames(); each province's getCityNames() / city's getCountyNames() hold the names
 * of its children.
 */
package androidwheelview.dusunboy.github.com.library.model;

import androidwheelview.dusunboy.github.com.library.c.CountyModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class AddressModel {

    private static final String[] ID_KEYS = {"id", "code", "value"};
    private static final String[] NAME_KEYS = {"name", "text", "label"};
    private static final String[] CHILD_KEYS = {"children", "child", "cities", "city", "areas", "area", "sub", "list"};
    private static final String[] ROOT_KEYS = {"data", "list", "provinces", "areas"};

    private ArrayList<ProvinceModel> provinces = new ArrayList<>();
    private ArrayList<String> provinceNames = new ArrayList<>();

    public AddressModel() {
    }

    public AddressModel(String json) throws JSONException {
        this(rootArray(json));
    }

    public AddressModel(JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject p = array.getJSONObject(i);
            ProvinceModel province = new ProvinceModel(text(p, ID_KEYS), text(p, NAME_KEYS));
            JSONArray cities = children(p);
            for (int j = 0; cities != null && j < cities.length(); j++) {
                JSONObject c = cities.getJSONObject(j);
                CityModel city = new CityModel(text(c, ID_KEYS), text(c, NAME_KEYS));
                JSONArray counties = children(c);
                for (int k = 0; counties != null && k < counties.length(); k++) {
                    JSONObject d = counties.getJSONObject(k);
                    CountyModel county = new CountyModel(text(d, ID_KEYS), text(d, NAME_KEYS));
                    city.getCounties().add(county);
                    city.getCountyNames().add(county.getName());
                }
                province.getCities().add(city);
                province.getCityNames().add(city.getName());
            }
            append(province);
        }
    }

    private static JSONArray rootArray(String json) throws JSONException {
        if (json == null) {
            throw new JSONException("No region data");
        }
        String trimmed = json.trim();
        if (trimmed.startsWith("[")) {
            return new JSONArray(trimmed);
        }
        JSONObject object = new JSONObject(trimmed);
        for (String key : ROOT_KEYS) {
            JSONArray array = object.optJSONArray(key);
            if (array != null) {
                return array;
            }
        }
        throw new JSONException("No region array in the data");
    }

    private static String text(JSONObject object, String[] keys) {
        for (String key : keys) {
            if (object.has(key) && !object.isNull(key)) {
                return object.optString(key);
            }
        }
        return "";
    }

    private static JSONArray children(JSONObject object) {
        for (String key : CHILD_KEYS) {
            JSONArray array = object.optJSONArray(key);
            if (array != null) {
                return array;
            }
        }
        return null;
    }

    public ArrayList<ProvinceModel> getProvinces() {
        return provinces;
    }

    public ArrayList<String> getProvinceNames() {
        return provinceNames;
    }

    public void append(ProvinceModel province) {
        provinces.add(province);
        provinceNames.add(province.getName());
    }
}
