/*
 * Stand-in for AndroidWheelView's city item, which no registry serves, under the obfuscated name
 * androidwheelview.dusunboy.github.com.library.c.c_2 that its callers use: a() = name, b() = id,
 * c() = its counties, d() = their names.
 */
package androidwheelview.dusunboy.github.com.library.c;

import java.util.ArrayList;

public class c_2 extends b_2 {

    private ArrayList<d_2> counties = new ArrayList<>();
    private ArrayList<String> countyNames = new ArrayList<>();

    public c_2() {
    }

    public c_2(String id, String name) {
        super(id, name);
    }

    public ArrayList<d_2> c() {
        return counties;
    }

    public void a(ArrayList<d_2> counties) {
        this.counties = counties == null ? new ArrayList<d_2>() : counties;
    }

    public ArrayList<String> d() {
        return countyNames;
    }
}
