package com.melverel.cloudoffice.UI.circle.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CityList extends ListResponse {
    List<CityItem> cities;
    String myAreaCode;//my_area_code

    public CityList() {
        cities = new ArrayList<>();
    }

    @Override
    protected void parseObject(JSONObject obj) {
        myAreaCode = obj.optString("my_area_code");
        JSONObject area = obj.optJSONObject("area");
        cities.clear();
        if (area != null) {
            // An area with a "c" map contributes its child cities, otherwise the area itself is added
            Iterator<String> iterator = area.keys();
            while (iterator.hasNext()) {
                String areaKey = iterator.next();
                // Every value under "area" must be an object, or the next line throws.
                JSONObject areaObject = area.optJSONObject(areaKey);
                JSONObject areas = areaObject.optJSONObject("c");
                if (areas != null) {
                    Iterator<String> cityIterator = areas.keys();
                    while (cityIterator.hasNext()) {
                        String cityKey = cityIterator.next();
                        JSONObject cityObject = areas.optJSONObject(cityKey);
                        CityItem listItem = new CityItem();
                        listItem.name = cityObject.optString("n");
                        listItem.firstChar = cityObject.optString("p");
                        // The map key becomes the city code, which CityItem.equals parses as an
                        // integer.
                        listItem.code = cityKey;
                        cities.add(listItem);
                    }
                } else {
                    CityItem listItem = new CityItem();
                    listItem.name = areaObject.optString("n");
                    listItem.firstChar = areaObject.optString("p");
                    listItem.code = areaKey;
                    cities.add(listItem);
                }
            }
        }
    }

    public List<CityItem> getCities() {
        return cities;
    }
}
