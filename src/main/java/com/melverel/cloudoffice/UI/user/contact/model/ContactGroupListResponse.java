package com.melverel.cloudoffice.UI.user.contact.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.Calendar.model.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 群列表分组
 */
public class ContactGroupListResponse extends ApiResponse implements Validatable {

    private List<LetterGroup> groups;

    public ContactGroupListResponse() {
    }

    /**
     * Builds a failed response carrying only the error code and message.
     */
    public ContactGroupListResponse(int code, String message) {
        MethodBeat.i(66072);
        setCode(code);
        setMessage(message);
        setSuccess(false);
        MethodBeat.o(66072);
    }

    /**
     * Created lazily. getGroups also creates the list, so callers never get null.
     */
    private void addGroup(LetterGroup group) {
        MethodBeat.i(66073);
        if (groups == null)
            groups = new ArrayList<>();
        groups.add(group);
        MethodBeat.o(66073);
    }

    public List<LetterGroup> getGroups() {
        MethodBeat.i(66074);
        if (groups == null)
            groups = new ArrayList<>();
        MethodBeat.o(66074);
        return groups;
    }

    @Override
    protected void parseData(JSONObject json) {
    }

    @Override
    protected void parseArray(JSONArray data) {
        MethodBeat.i(66075);
        // optJSONObject can return null for a non-object element, and the LetterGroup constructor
        // then fails on it.
        for (int i = 0; i < data.length(); i++) {
            addGroup(new LetterGroup(data.optJSONObject(i)));
        }
        MethodBeat.o(66075);
    }
}
