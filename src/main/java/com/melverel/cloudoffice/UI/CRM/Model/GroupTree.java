package com.melverel.cloudoffice.UI.CRM.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group list response. Groups hang under a synthetic root so the tree can be walked from one node.
 */
public class GroupTree extends JsonResponse {
    private CrmGroup rootGroup;
    private List<CrmGroup> groups;
    private boolean manager;

    public GroupTree() {
    }

    public GroupTree(boolean state, int retCode, String message) {
        super(state, retCode, message);
    }

    public List<CrmGroup> getGroups() {
        return groups;
    }

    public boolean isManager() {
        return manager;
    }

    @Override
    protected void parseData(JSONObject json) throws JSONException {
        MethodBeat.i(52894);
        manager = json.optInt("is_manager")==1;
        JSONArray jsonArray = json.optJSONArray("list");
        rootGroup = new CrmGroup();
        // The root is a local marker node, not a server group. Its pid is set here and never
        // parsed from the response.
        rootGroup.setPid("-115");
        rootGroup.setGrade(1);

        List<CrmGroup> groupList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                CrmGroup group = new CrmGroup();
                groupList.add(group.fromJson(jsonObject));
            }
        }
        rootGroup.setSubGroups(groupList);
        MethodBeat.o(52894);
    }

    /**
     * parseData must run first, otherwise rootGroup is null and groups becomes null.
     */
    public void flattenGroups() {
        MethodBeat.i(52895);
        groups = collectSubGroups(rootGroup);
        MethodBeat.o(52895);
    }

    /**
     * Depth-first pre-order: each group comes right before its descendants. Returns null rather
     * than an empty list when there are no children.
     */
    public List<CrmGroup> collectSubGroups(CrmGroup group) {
        MethodBeat.i(52896);
        List<CrmGroup> result = new ArrayList<>();
        if(group == null || group.getSubGroups() == null || group.getSubGroups().size() <= 0) {
            MethodBeat.o(52896);
            return null;
        }
        for(int i = 0; i < group.getSubGroups().size(); i++) {
            CrmGroup subGroup = group.getSubGroups().get(i);
            result.add(subGroup);
            List<CrmGroup> subGroups = collectSubGroups(subGroup);
            if(subGroups != null) {
                result.addAll(subGroups);
            }
         }
        MethodBeat.o(52896);
        return result;
    }
}
