/*
 * Stand-in for AndroidWheelView's region item, which no registry serves, under the obfuscated name
 * androidwheelview.dusunboy.github.com.library.c.b_2 that its callers use: one entry of the region tree
 * (province, city or county) with a() = name, b() = id, and a checked flag.
 */
package androidwheelview.dusunboy.github.com.library.c;

public class b_2 {

    private String name;
    private String id;
    private boolean checked;

    public b_2() {
    }

    public b_2(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String a() {
        return name;
    }

    public void a(String name) {
        this.name = name;
    }

    public String b() {
        return id;
    }

    public void b(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }
}
