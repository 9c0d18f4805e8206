/*
 * Stand-in for AndroidWheelView's CityModel (androidwheelview.dusunboy.github.com.library.model), which no
 * registry serves: the city of the region picker, with getName(), getId(), getCounties() = its counties,
 * getCountyNames() = their names.
 */
package androidwheelview.dusunboy.github.com.library.model;

import androidwheelview.dusunboy.github.com.library.c.CountyModel;
import androidwheelview.dusunboy.github.com.library.c.RegionModel;

import java.util.ArrayList;

public class CityModel extends RegionModel {

    private ArrayList<CountyModel> counties = new ArrayList<>();
    private ArrayList<String> countyNames = new ArrayList<>();

    public CityModel() {
    }

    public CityModel(String id, String name) {
        super(id, name);
    }

    public ArrayList<CountyModel> getCounties() {
        return counties;
    }

    public void setCounties(ArrayList<CountyModel> counties) {
        this.counties = counties == null ? new ArrayList<CountyModel>() : counties;
    }

    public ArrayList<String> getCountyNames() {
        return countyNames;
    }
}
