/*
 * Stand-in for the a_vcard library's VDataBuilder under the obfuscated name b.a.b.a.c_2 that some callers
 * use; no registry serves the library. Collects the parsed records into b_5, one d_2 a record.
 */
package b.a.b.a;

import a_vcard.android.syncml.pim.VDataCollector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class c_2 extends VDataCollector {

    public List<d_2> b_5 = new ArrayList<>();
    private d_2 mCurrent;

    @Override
    protected void onStartRecord(String type) {
        mCurrent = new d_2();
        mCurrent.a = type;
        b_5.add(mCurrent);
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
        a_2 node = new a_2();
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
