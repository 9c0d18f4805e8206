package a_vcard.android.syncml.pim.vcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import a_vcard.android.syncml.pim.PropertyNode;
import a_vcard.android.syncml.pim.VDataBuilder;
import a_vcard.android.syncml.pim.VNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The a_vcard stand-in (stubs/a_vcard, stubs/b/a/b/a): vCard text parsed into records and properties. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VCardParserStandInTest {

    private static final String CARD = "BEGIN:VCARD\r\n"
            + "VERSION:2.1\r\n"
            + "N;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:=E5=BC=A0;=E4=B8=89\r\n"
            + "TEL;WORK;VOICE:010-1234\r\n"
            + "TEL;TYPE=CELL,VOICE:13800000000\r\n"
            + "EMAIL;TYPE=HOME:a@example.com\r\n"
            + "ADR;WORK:;;Road 1;City;;100000;CN\r\n"
            + "NOTE:first line\r\n"
            + " continued\r\n"
            + "END:VCARD\r\n";

    private static PropertyNode find(VNode node, String name, int index) {
        int seen = 0;
        for (PropertyNode p : node.b) {
            if (p.a.equals(name) && seen++ == index) {
                return p;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void readsPropertiesParametersAndEncodings() throws Exception {
        VDataBuilder builder = new VDataBuilder();
        assertTrue(new VCardParser().a(CARD, "UTF-8", builder));
        assertEquals(1, builder.b.size());
        VNode node = builder.b.get(0);
        assertEquals("VCARD", node.a);
        assertEquals("2.1", find(node, "VERSION", 0).b);
        assertEquals("张;三", find(node, "N", 0).b);
        PropertyNode work = find(node, "TEL", 0);
        assertEquals("010-1234", work.b);
        assertTrue(work.f.contains("WORK") && work.f.contains("VOICE"));
        PropertyNode cell = find(node, "TEL", 1);
        assertTrue(cell.f.contains("CELL") && cell.f.contains("VOICE"));
        assertTrue(find(node, "EMAIL", 0).f.contains("HOME"));
        assertEquals("Road 1City100000CN", find(node, "ADR", 0).b.replaceAll(";", ""));
        assertEquals("first linecontinued", find(node, "NOTE", 0).b);
    }

    @Test
    public void obfuscatedTwinsGiveTheSameResult() throws Exception {
        b.a.b.a.c_2 builder = new b.a.b.a.c_2();
        assertTrue(new b.a.b.a.a.d_2().a(CARD, "UTF-8", builder));
        b.a.b.a.d_2 node = builder.b_5.get(0);
        b.a.b.a.a_2 tel = null;
        for (b.a.b.a.a_2 p : node.b) {
            if ("TEL".equals(p.a)) {
                tel = p;
                break;
            }
        }
        assertEquals("010-1234", tel.b);
        assertTrue(tel.f.contains("WORK"));
    }

    @Test
    public void textWithoutACardIsNotParsed() throws Exception {
        VDataBuilder builder = new VDataBuilder();
        assertFalse(new VCardParser().a("hello", "UTF-8", builder));
        assertTrue(builder.b.isEmpty());
    }
}
