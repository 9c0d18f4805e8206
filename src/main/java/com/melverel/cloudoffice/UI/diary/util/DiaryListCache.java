package com.melverel.cloudoffice.UI.diary.util;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.diary.model.DayModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Process-wide holder of day lists by key; lists are stored by reference, so later edits to a put
 * list show through getList.
 */
public class DiaryListCache {
    private static DiaryListCache instance;
    private static HashMap<String, ArrayList<DayModel>> listsByKey;

    public static DiaryListCache getInstance() {
        MethodBeat.i(88295);
        if (instance == null) {
            instance = new DiaryListCache();
        }
        // The map is static and filled lazily here, so putList and getList must follow at least
        // one getInstance call.
        if (listsByKey == null) {
            listsByKey = new HashMap<>();
        }
        DiaryListCache diaryListCache = instance;
        MethodBeat.o(88295);
        return diaryListCache;
    }

    public void putList(String str, ArrayList<DayModel> arrayList) {
        MethodBeat.i(88296);
        listsByKey.put(str, arrayList);
        MethodBeat.o(88296);
    }

    public ArrayList<DayModel> getList(String str) {
        MethodBeat.i(88297);
        // Returns null for a key never put.
        ArrayList<DayModel> arrayList = listsByKey.get(str);
        MethodBeat.o(88297);
        return arrayList;
    }
}
