package com.melverel.cloudoffice.UI.Me.entity.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * One industry entry. The id comes from the "i_id" key, and missing keys become empty strings.
 */
public class IndustryModel {
    public String id;
    public String name;
    public String detail;
    public String gid;
    public String imgUrl;

    public IndustryModel() {
    }

    public IndustryModel(JSONObject jsonObject) {
        MethodBeat.i(76767);
        id = jsonObject.optString("i_id");
        name = jsonObject.optString("name");
        detail = jsonObject.optString("detail");
        gid = jsonObject.optString("gid");
        imgUrl = jsonObject.optString("img_url");
        MethodBeat.o(76767);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public String getGid() {
        return gid;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Labels use the JSON key names (i_id, img_url) rather than the field names.
     */
    @Override
    public String toString() {
        MethodBeat.i(76768);
        String string = "IndustryModel{" +
                "i_id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", detail='" + detail + '\'' +
                ", gid='" + gid + '\'' +
                ", img_url='" + imgUrl + '\'' +
                '}';
        MethodBeat.o(76768);
        return string;
    }
}
