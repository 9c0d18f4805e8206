/*
 * Stand-in for AndroidWheelView's CityModel (androidwheelview.dusunboy.github.com.library.model), which no
 * registry serves: the city of the region picker, the same as the obfuscated c.c_2 it extends.
 */
package androidwheelview.dusunboy.github.com.library.model;

public class CityModel extends androidwheelview.dusunboy.github.com.library.c.c_2 {

    public CityModel() {
    }

    public CityModel(String id, String name) {
        super(id, name);
    }
}
