package com.melverel.cloudoffice.TedPermission.util;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.List;
import java.util.Map;

public class EmptyChecker {
    /**
     * True for null, blank or whitespace-only strings, and empty maps, lists or object arrays; any
     * other type, including primitive arrays and other collections, counts as non-empty.
     */
    public static boolean isEmpty2(Object object) {
        MethodBeat.i(89002);
        if (object == null) {
            MethodBeat.o(89002);
            return true;
        } else if ((object instanceof String) && ((String) object).trim().length() == 0) {
            MethodBeat.o(89002);
            return true;
        } else if (object instanceof Map) {
            boolean isEmpty = ((Map) object).isEmpty();
            MethodBeat.o(89002);
            return isEmpty;
        } else if (object instanceof List) {
            boolean isEmpty2 = ((List) object).isEmpty();
            MethodBeat.o(89002);
            return isEmpty2;
        } else {
            if (object instanceof Object[]) {
                if (((Object[]) object).length == 0) {
                    MethodBeat.o(89002);
                    return true;
                }
                MethodBeat.o(89002);
                return false;
            }
            MethodBeat.o(89002);
            return false;
        }
    }
}
