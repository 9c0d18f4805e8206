/*
 * Stand-in for AndroidWheelView's region tree, which no registry serves, under the obfuscated name
 * androidwheelview.dusunboy.github.com.library.c.e_2 that its callers use. Built from JSON text: an array
 * of provinces (or an object holding one under "data", "list", "provinces" or "areas"), each with an id
 * ("id", "code" or "value"), a name ("name", "text" or "label") and children ("children", "child",
 * "cities", "city", "areas", "area", "sub" or "list"); cities have counties the same way.
 * a() = provinces, c() = province names; each province's d() / city's d() hold the names of its children.
 */
package androidwheelview.dusunboy.github.com.library.c;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class e_2 {

    private static final String[] ID_KEYS = {"id", "code", "value"};
    private static final String[] NAME_KEYS = {"name", "text", "label"};
    private static final String[] CHILD_KEYS = {"children", "child", "cities", "city", "areas", "area", "sub", "list"};
    private static final String[] ROOT_KEYS = {"data", "list", "provinces", "areas"};

    private ArrayList<f_2> provinces = new ArrayList<>();
    private ArrayList<String> provinceNames = new ArrayList<>();

    public e_2() {
    }

    public e_2(String json) throws JSONException {
        this(rootArray(json));
    }

    public e_2(JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject p = array.getJSONObject(i);
            f_2 province = new f_2(text(p, ID_KEYS), text(p, NAME_KEYS));
            JSONArray cities = children(p);
            for (int j = 0; cities != null && j < cities.length(); j++) {
                JSONObject c = cities.getJSONObject(j);
                c_2 city = new c_2(text(c, ID_KEYS), text(c, NAME_KEYS));
                JSONArray counties = children(c);
                for (int k = 0; counties != null && k < counties.length(); k++) {
                    JSONObject d = counties.getJSONObject(k);
                    d_2 county = new d_2(text(d, ID_KEYS), text(d, NAME_KEYS));
                    city.c().add(county);
                    city.d().add(county.a());
                }
                province.c().add(city);
                province.d().add(city.a());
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

    public ArrayList<f_2> a() {
        return provinces;
    }

    public ArrayList<String> c() {
        return provinceNames;
    }

    public ArrayList<f_2> getProvinces() {
        return a();
    }

    public ArrayList<String> getProvinceNames() {
        return c();
    }

    public void append(f_2 province) {
        provinces.add(province);
        provinceNames.add(province.a());
    }
}
