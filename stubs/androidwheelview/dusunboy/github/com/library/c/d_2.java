/*
 * Stand-in for AndroidWheelView's county item, which no registry serves, under the obfuscated name
 * androidwheelview.dusunboy.github.com.library.c.d_2 that its callers use: the lowest level of the region
 * tree (a() = name, b() = id).
 */
package androidwheelview.dusunboy.github.com.library.c;

public class d_2 extends b_2 {

    public d_2() {
    }

    public d_2(String id, String name) {
        super(id, name);
    }
}
