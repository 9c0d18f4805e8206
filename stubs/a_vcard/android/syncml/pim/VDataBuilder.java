/*
 * Stand-in for a_vcard's VDataBuilder (a_vcard.android.syncml.pim.VDataBuilder), which no registry serves:
 * collects the records a parser reads into field b, one VNode a record.
 */
package a_vcard.android.syncml.pim;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VDataBuilder extends VDataCollector {

    public List<VNode> b = new ArrayList<>();
    private VNode mCurrent;

    @Override
    protected void onStartRecord(String type) {
        mCurrent = new VNode();
        mCurrent.a = type;
        b.add(mCurrent);
    }

    @Override
    protected void onEndRecord() {
        if (mCurrent != null) {
            mCurrent.c = 0;
        }
        mCurrent = null;
    }

    @Override
    protected void onProperty(String name, String value, List<String> values, byte[] bytes,
                              Map<String, String> params, Set<String> types, Set<String> groups) {
        if (mCurrent == null) {
            return;
        }
        PropertyNode node = new PropertyNode();
        node.a = name;
        node.b = value;
        node.c.addAll(values);
        node.d = bytes;
        node.e.putAll(params);
        node.f.addAll(types);
        node.g.addAll(groups);
        mCurrent.b.add(node);
    }
}
