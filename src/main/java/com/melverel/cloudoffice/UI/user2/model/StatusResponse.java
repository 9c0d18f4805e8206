package com.melverel.cloudoffice.UI.user2.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.BaseResponse;

import org.json.JSONObject;

/**
 * Status response.</p>
 * <p>
 * Response carrying a status value.
 */
public class StatusResponse extends BaseResponse {

    private StatusData data;

    public StatusData getData() {
        return data;
    }

    public void setData(StatusData data) {
        this.data = data;
    }

    /**
     * Same contract as the other responses: never throws, and data is null when the body fails or
     * lacks a "data" object.
     */
    public static StatusResponse parseResponse(String body, int statusCode) {
        MethodBeat.i(41887);

        StatusResponse response = new StatusResponse();
        try {
            JSONObject json = new JSONObject(body);
            parseCommon(response, json);
            response.setStatusCode(statusCode);

            JSONObject jsonData = json.optJSONObject("data");
            if (jsonData != null) {
                StatusData data = new StatusData();
                // A missing status reads as 0, the same as an explicit 0 from the server.
                data.setStatus(jsonData.optInt("status"));
                response.setData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(41887);

        return response;
    }

    public static class StatusData {

        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
