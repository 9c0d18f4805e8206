/*
 * Stand-in for AndroidWheelView's region item, which no registry serves: one entry of the region tree
 * (province, city or county) with a name, an id and a checked flag.
 */
package androidwheelview.dusunboy.github.com.library.c;

public class RegionModel {

    private String name;
    private String id;
    private boolean checked;

    public RegionModel() {
    }

    public RegionModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }
}
