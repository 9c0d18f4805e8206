package com.melverel.cloudoffice.UI.CRM.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Task.Model.SortableMember;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each list entry becomes an AccountGroup wrapped in a SortableMember.
 */
public class TaskListResult extends JsonResponse {
    private List<SortableMember> tasks;

    public TaskListResult() {
        MethodBeat.i(52888);
        // The list is created in both constructors, so getTasks never returns null.
        tasks = new ArrayList<>();
        MethodBeat.o(52888);
    }

    public TaskListResult(boolean state, int retCode, String message) {
        super(state, retCode, message);
        MethodBeat.i(52889);
        tasks = new ArrayList<>();
        MethodBeat.o(52889);
    }

    public List<SortableMember> getTasks() {
        return tasks;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(52890);
        JSONArray list = json.optJSONArray("list");
        // Entries are appended without clearing, so parsing twice into one instance duplicates
        // rows.
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject task = list.optJSONObject(i);
                // Non-object entries are skipped rather than failing the parse.
                if (task != null) {
                    AccountManager2.AccountGroup group = new AccountManager2.AccountGroup(task);
                    SortableMember member = new SortableMember(group);
                    tasks.add(member);
                }
            }
        }
        MethodBeat.o(52890);
    }
}
