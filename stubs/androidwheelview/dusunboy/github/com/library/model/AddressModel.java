/*
 * Stand-in for AndroidWheelView's AddressModel (androidwheelview.dusunboy.github.com.library.model), which no
 * registry serves: the region tree (province list) of the region picker, the same as the obfuscated c.e_2 it extends.
 */
package androidwheelview.dusunboy.github.com.library.model;

public class AddressModel extends androidwheelview.dusunboy.github.com.library.c.e_2 {

    public AddressModel() {
    }

    public AddressModel(String json) throws org.json.JSONException {
        super(json);
    }
}
