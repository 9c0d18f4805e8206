package com.melverel.cloudoffice.UI.user.contact.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LetterGroup {
    private String word;
    private List<ContactPinyinInfo> infos;

    public String getWord() {
        return word;
    }

    public List<ContactPinyinInfo> getInfos() {
        MethodBeat.i(66067);
        if (infos == null)
            infos = new ArrayList<>();
        MethodBeat.o(66067);
        return infos;
    }

    private void addInfo(ContactPinyinInfo info) {
        MethodBeat.i(66068);
        if (infos == null)
            infos = new ArrayList<>();
        infos.add(info);
        MethodBeat.o(66068);
    }

    public LetterGroup(JSONObject json) {
        MethodBeat.i(66069);
        word = json.optString("word");
        JSONArray data = json.optJSONArray("info");
        // A missing or empty info array leaves infos null until getInfos creates it.
        if (data != null && data.length() > 0) {
            for (int i = 0; i < data.length(); i++) {
                addInfo(new ContactPinyinInfo(data.optJSONObject(i)));
            }
        }
        MethodBeat.o(66069);
    }
}
