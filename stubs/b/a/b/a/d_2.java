/*
 * Stand-in for the a_vcard library's VNode under the obfuscated name b.a.b.a.d_2 that some callers use; no
 * registry serves the library. a = record type, b = properties, c = parse status (0 once closed).
 */
package b.a.b.a;

import java.util.ArrayList;

public class d_2 {

    public String a = "VCARD";
    public ArrayList<a_2> b = new ArrayList<>();
    public int c = 1;
}
