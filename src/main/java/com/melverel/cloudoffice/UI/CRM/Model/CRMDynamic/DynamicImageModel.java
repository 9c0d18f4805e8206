package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class DynamicImageModel {

    private int height;//图片高度
    private int width;//图片宽度
    private String thumbUrl;//缩略图地址
    private String url480;//小图地址
    private String url800;//中图地址
    private String url1440;//大图地址
    private int imageGrade;

    /**
     * Missing keys give a size of 0 and empty URLs, so callers must handle a zero width or height.
     */
    public DynamicImageModel(JSONObject jsonObject) {
        MethodBeat.i(52830);
        height = jsonObject.optInt("h");
        width = jsonObject.optInt("w");
        thumbUrl = jsonObject.optString("sh");
        url480 = jsonObject.optString("sr_480");
        url800 = jsonObject.optString("sr_800");
        url1440 = jsonObject.optString("sr_1440");

        //图片质量
        imageGrade = jsonObject.optInt("g");
        MethodBeat.o(52830);
    }


    public int getImageGrade() {
        return imageGrade;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl480() {
        return url480;
    }

    public String getUrl800() {
        return url800;
    }

    public String getLargeUrl() {
        return url800;
    }

    public String getUrl1440() {
        return url1440;
    }
}
