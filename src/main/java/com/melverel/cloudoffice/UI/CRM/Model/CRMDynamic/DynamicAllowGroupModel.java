package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import android.text.SpannableString;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.spans.StrikethroughText;

import org.json.JSONObject;

public class DynamicAllowGroupModel {

    private String name;
    private int cateId;
    private boolean deleted;

    private SpannableString spannableName;

    /**
     * Missing keys give an empty name and a cateId of 0. Only an is_del value of exactly 1 marks
     * the group as deleted.
     */
    public DynamicAllowGroupModel(JSONObject jsonObject) {
        MethodBeat.i(52845);
        name = jsonObject.optString("name");
        cateId = jsonObject.optInt("cate_id");
        deleted = jsonObject.optInt("is_del") == 1;
        // The display name is struck through only for deleted groups; otherwise it is plain text.
        StrikethroughText text = new StrikethroughText(name);
        if (deleted)
            text.setStrikethrough(true);
        spannableName = text;
        MethodBeat.o(52845);
    }

    public DynamicAllowGroupModel() {
    }

    /**
     * Takes the spannable name as given; it is not rebuilt from name or deleted.
     */
    public DynamicAllowGroupModel(String name, int cateId, boolean deleted, SpannableString spannableName) {
        this.name = name;
        this.cateId = cateId;
        this.deleted = deleted;
        this.spannableName = spannableName;
    }

    public SpannableString getSpannableName() {
        return spannableName;
    }

    public String getName() {
        return name;
    }

    public int getCateId() {
        return cateId;
    }

    @Override
    public String toString() {
        MethodBeat.i(52846);
        String string = "DynamicAllowGroupModel{" +
                "name='" + name + '\'' +
                ", cate_id=" + cateId +
                '}';
        MethodBeat.o(52846);
        return string;
    }
}
