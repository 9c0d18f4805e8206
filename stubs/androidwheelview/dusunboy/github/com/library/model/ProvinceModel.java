/*
 * Stand-in for AndroidWheelView's ProvinceModel (androidwheelview.dusunboy.github.com.library.model), which no
 * registry serves: the province of the region picker, with getName(), getId(), getCities() = its cities,
 * getCityNames() = their names, setCities(list) = replace the cities.
 */
package androidwheelview.dusunboy.github.com.library.model;

import androidwheelview.dusunboy.github.com.library.c.RegionModel;

import java.util.ArrayList;

public class ProvinceModel extends RegionModel {

    private ArrayList<CityModel> cities = new ArrayList<>();
    private ArrayList<String> cityNames = new ArrayList<>();

    public ProvinceModel() {
    }

    public ProvinceModel(String id, String name) {
        super(id, name);
    }

    public ArrayList<CityModel> getCities() {
        return cities;
    }

    public void setCities(ArrayList<CityModel> cities) {
        this.cities = cities == null ? new ArrayList<CityModel>() : cities;
    }

    public ArrayList<String> getCityNames() {
        return cityNames;
    }
}
