package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用一个ChoiceDispatchWrapper得到的结果;
 */
public class ChoiceResultWrapper {
    private List results;

    boolean clearAll;

    /**
     * Never returns null; the list is created on first access.
     */
    public List getResults() {
        if (results == null) {
            results = new ArrayList();
        }
        return results;
    }

    public boolean isClearAll() {
        return clearAll;
    }

    /**
     * Only types 1 to 5 are accepted; any other value throws. Results with a null source are
     * dropped.
     */
    public List getResultsByType(int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                ArrayList filtered = new ArrayList();
                for (ChoiceResult result : (List<ChoiceResult>) getResults()) {
                    if (result != null && result.source != null) {
                        if (type == result.source.getChoiceType()) {
                            filtered.add(result);
                        }
                    }
                }
                return filtered;
            default:
                throw new IllegalArgumentException("type=" + type + "不正确！");
        }
    }
}
