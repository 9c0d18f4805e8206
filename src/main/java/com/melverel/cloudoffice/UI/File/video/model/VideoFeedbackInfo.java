package com.melverel.cloudoffice.UI.File.video.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;

/**
 * 视频反馈基本信息
 *
 */
@SuppressWarnings("FieldCanBeLocal")
public class VideoFeedbackInfo {
    public String model;
    public String os;
    public String version;
    public String network;
    public String carrier;
    public String pickCode;
    public String time;
    public String status;
    public String description;
    public String userDescription;

    /**
     * Only non-empty fields are added, so null or "" values are left out of the request entirely.
     * The key names are the exact strings the request sends.
     */
    public RequestParams toRequestParams() {
        MethodBeat.i(47243);
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(model)) params.put("model", model);
        if (!TextUtils.isEmpty(os)) params.put("os", os);
        if (!TextUtils.isEmpty(version)) params.put("version", version);
        if (!TextUtils.isEmpty(network)) params.put("network", network);
        if (!TextUtils.isEmpty(carrier)) params.put("carrier", carrier);
        if (!TextUtils.isEmpty(pickCode)) params.put("pickcode", pickCode);
        if (!TextUtils.isEmpty(time)) params.put("time", time);
        if (!TextUtils.isEmpty(status)) params.put("status", status);
        if (!TextUtils.isEmpty(description)) params.put("description", description);
        if (!TextUtils.isEmpty(userDescription)) params.put("userdesription", userDescription);
        MethodBeat.o(47243);
        return params;
    }

    @Override
    public String toString() {
        MethodBeat.i(47244);
        String returnString = "VideoFeedbackInfo{" +
                "model='" + model + '\'' +
                ", os='" + os + '\'' +
                ", version='" + version + '\'' +
                ", network='" + network + '\'' +
                ", carrier='" + carrier + '\'' +
                ", pickcode='" + pickCode + '\'' +
                ", time='" + time + '\'' +
                ", status='" + status + '\'' +
                ", description='" + description + '\'' +
                ", userdesription='" + userDescription + '\'' +
                '}';
        MethodBeat.o(47244);
        return returnString;
    }
}
