package com.melverel.cloudoffice.UI.CRM.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two card lists and builds a combined view with the second list placed ahead of the first.
 */
public class CustomerGroups {
    private List<ContactCard> firstList;
    private List<ContactCard> secondList;
    private List<ContactCard> mergedList;

    public void setFirstList(List<ContactCard> list) {
        MethodBeat.i(52869);
        // A null argument leaves the current contents unchanged; otherwise the list is copied, so
        // later changes to the argument are not reflected here.
        if (list != null) {
            getFirstList().clear();
            getFirstList().addAll(list);
        }
        MethodBeat.o(52869);
    }

    /**
     * Created lazily, so this never returns null.
     */
    public List<ContactCard> getFirstList() {
        MethodBeat.i(52870);
        if (firstList == null) {
            firstList = new ArrayList<>();
        }
        List<ContactCard> firstContactCardList = firstList;
        MethodBeat.o(52870);
        return firstContactCardList;
    }

    public void setSecondList(List<ContactCard> list) {
        MethodBeat.i(52871);
        if (list != null) {
            getSecondList().clear();
            getSecondList().addAll(list);
        }
        MethodBeat.o(52871);
    }

    public List<ContactCard> getSecondList() {
        MethodBeat.i(52872);
        if (secondList == null) {
            secondList = new ArrayList<>();
        }
        List<ContactCard> secondContactCardList = secondList;
        MethodBeat.o(52872);
        return secondContactCardList;
    }

    public List<ContactCard> getMergedList() {
        MethodBeat.i(52873);
        if (mergedList == null) {
            mergedList = new ArrayList<>();
        }
        // Rebuilt on every call and returns the same list instance each time, so a previously
        // returned list changes under the caller.
        mergedList.clear();
        if (secondList != null) {
            mergedList.addAll(secondList);
        }
        if (firstList != null) {
            mergedList.addAll(firstList);
        }
        List<ContactCard> mergedContactCardList = mergedList;
        MethodBeat.o(52873);
        return mergedContactCardList;
    }
}
