/*
 * Stand-in for AndroidWheelView's ProvinceModel (androidwheelview.dusunboy.github.com.library.model), which no
 * registry serves: the province of the region picker, the same as the obfuscated c.f_2 it extends.
 */
package androidwheelview.dusunboy.github.com.library.model;

public class ProvinceModel extends androidwheelview.dusunboy.github.com.library.c.f_2 {

    public ProvinceModel() {
    }

    public ProvinceModel(String id, String name) {
        super(id, name);
    }
}
