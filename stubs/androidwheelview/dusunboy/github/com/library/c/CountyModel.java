/*
 * Stand-in for AndroidWheelView's county item, which no registry serves: the lowest level of the region
 * tree (getName(), getId()).
 */
package androidwheelview.dusunboy.github.com.library.c;

public class CountyModel extends RegionModel {

    public CountyModel() {
    }

    public CountyModel(String id, String name) {
        super(id, name);
    }
}
