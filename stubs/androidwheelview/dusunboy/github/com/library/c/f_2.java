/*
 * Stand-in for AndroidWheelView's province item, which no registry serves, under the obfuscated name
 * androidwheelview.dusunboy.github.com.library.c.f_2 that its callers use: a() = name, b() = id,
 * c() = its cities, d() = their names, a(list) = replace the cities.
 */
package androidwheelview.dusunboy.github.com.library.c;

import java.util.ArrayList;

public class f_2 extends b_2 {

    private ArrayList<c_2> cities = new ArrayList<>();
    private ArrayList<String> cityNames = new ArrayList<>();

    public f_2() {
    }

    public f_2(String id, String name) {
        super(id, name);
    }

    public ArrayList<c_2> c() {
        return cities;
    }

    public void a(ArrayList<c_2> cities) {
        this.cities = cities == null ? new ArrayList<c_2>() : cities;
    }

    public ArrayList<String> d() {
        return cityNames;
    }
}
