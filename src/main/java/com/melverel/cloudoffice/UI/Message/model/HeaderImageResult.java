package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONObject;

public class HeaderImageResult extends JsonResponse {
    private String headerImage;

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public HeaderImageResult(){

    }

    /**
     * The image URL is read from the nested data field; it is empty when that field is absent.
     */
    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {
        MethodBeat.i(53636);
        Logger.debug("updateTgroupHeaderImage","dataObj="+dataObj.toString());
        String imageURL = dataObj.optString("data");
        setHeaderImage(imageURL);
        MethodBeat.o(53636);
    }
}
