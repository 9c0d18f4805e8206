/*
 * Stand-in for the a_vcard library's PropertyNode under the obfuscated name b.a.b.a.a_2 that some callers
 * use; no registry serves the library. Same fields as a_vcard.android.syncml.pim.PropertyNode:
 * a = name, b = value, c = values, d = BASE64 bytes, e = named parameters, f = TYPE parameters, g = groups.
 */
package b.a.b.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class a_2 {

    public String a;
    public String b;
    public List<String> c = new ArrayList<>();
    public byte[] d;
    public Map<String, String> e = new HashMap<>();
    public Set<String> f = new HashSet<>();
    public Set<String> g = new HashSet<>();
}
