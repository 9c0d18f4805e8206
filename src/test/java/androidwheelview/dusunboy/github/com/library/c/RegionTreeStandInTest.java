package androidwheelview.dusunboy.github.com.library.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The wheel-view region tree stand-in (stubs/androidwheelview): provinces, cities and counties from JSON. */
public class RegionTreeStandInTest {

    @Test
    public void readsTheThreeLevelsWithIdsAndNames() throws Exception {
        String json = "[{\"id\":\"11\",\"name\":\"P1\",\"children\":[{\"id\":\"1101\",\"name\":\"C1\","
                + "\"children\":[{\"id\":\"110101\",\"name\":\"D1\"}]}]},{\"id\":\"12\",\"name\":\"P2\"}]";
        e_2 tree = new e_2(json);
        assertEquals(2, tree.a().size());
        assertEquals("P2", tree.c().get(1));
        f_2 province = tree.a().get(0);
        assertEquals("11", province.b());
        assertEquals("C1", province.d().get(0));
        c_2 city = province.c().get(0);
        assertEquals("1101", city.b());
        assertEquals("110101", city.c().get(0).b());
        assertEquals("D1", city.c().get(0).a());
    }
}
