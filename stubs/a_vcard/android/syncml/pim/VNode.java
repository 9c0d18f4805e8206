/*
 * Stand-in for a_vcard's VNode (a_vcard.android.syncml.pim.VNode), which no registry serves: one record
 * (e.g. one VCARD) with its properties. a = record type, b = properties, c = parse status (1 while open,
 * 0 once the END line was read).
 */
package a_vcard.android.syncml.pim;

import java.util.ArrayList;

public class VNode {

    public String a = "VCARD";
    public ArrayList<PropertyNode> b = new ArrayList<>();
    public int c = 1;
}
