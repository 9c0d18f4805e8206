package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whether a punch must include a photo; defaults to false until a response says otherwise.
 */
public class PhotoRequirement extends BaseResponse {
    private boolean photoRequired = false;

    public PhotoRequirement() {
    }

    public PhotoRequirement(boolean success, int code, String message) {
        super(success, code, message);
    }

    public static PhotoRequirement parse(String response) {
        MethodBeat.i(69937);
        PhotoRequirement photoRequirement = new PhotoRequirement();
        try {
            JSONObject json = new JSONObject(response);
            parseHeader(photoRequirement, json);
            // A missing data object leaves the default in place.
            JSONObject jsonData = json.optJSONObject("data");
            if (jsonData != null) {
                photoRequirement.setPhotoRequired(jsonData.optInt("is_photo") == 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(69937);
        return photoRequirement;
    }

    public boolean isPhotoRequired() {
        return photoRequired;
    }

    public void setPhotoRequired(boolean photoRequired) {
        this.photoRequired = photoRequired;
    }
}
