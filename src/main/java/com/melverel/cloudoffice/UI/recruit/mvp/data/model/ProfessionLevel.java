package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * A profession level; it can be built directly from JSON or parsed as a response, and both paths
 * use the same field parser.
 */
public class ProfessionLevel extends BaseResponse {

    private int professionLevelId;
    private String gid;
    private String name;
    private String addTime;
    private String updateTime;

    public ProfessionLevel() {

    }

    public ProfessionLevel(JSONObject jsonObject) {
        MethodBeat.i(36876);
        parseFields(jsonObject);
        MethodBeat.o(36876);
    }

    private void parseFields(JSONObject jsonObject) {
        MethodBeat.i(36877);
        // A null object leaves every field at its default, so the id stays 0.
        if (jsonObject != null) {
            professionLevelId = jsonObject.optInt("profession_level_id");
            gid = jsonObject.optString("gid");
            name = jsonObject.optString("name");
            addTime = jsonObject.optString("add_time");
            updateTime = jsonObject.optString("update_time");
        }
        MethodBeat.o(36877);
    }

    public String getName() {
        return name;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36878);
        parseFields(jsonObject);
        MethodBeat.o(36878);
    }

    /**
     * Equality uses only the id, so two levels with the same id but different names are equal.
     * hashCode is not overridden to match, so hash-based collections will not treat them as the
     * same.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ProfessionLevel) {
            ProfessionLevel myLevel = (ProfessionLevel) obj;
            return professionLevelId == myLevel.professionLevelId;
        }
        return false;
    }
}
