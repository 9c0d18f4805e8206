package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.R;

import org.json.JSONObject;

/**
 * Response whose message text is replaced by a fixed string resource chosen by the state.
 */
public class MessageResponse extends JsonResponse {
    public MessageResponse() {
    }

    public MessageResponse(boolean state, int errCode, String message){
        super(state, errCode, message);
    }

    @Override
    protected void parseData(JSONObject t) {
        // Any server message is overwritten; a successful state gets one string, a failed one the other.
        if(state){
            message = YYWCloudOfficeApplication.getInstance().getString(R.string.anl);
        }else{
            message = YYWCloudOfficeApplication.getInstance().getString(R.string.anj);
        }
    }
}
