package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.ValuePresenter;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.Logger;

import java.util.List;

import org.json.JSONObject;

public class UpdateInviteManageNoticeBusiness extends ValuePresenter {

    private List<ChatMessage3> notices;
    private String groupId;

    public UpdateInviteManageNoticeBusiness(Context context, String groupId, List<ChatMessage3> notices) {
        super(context);
        this.notices = notices;
        this.groupId = groupId;
    }

    @Override
    protected Object checkViewAttached() {
        return prepareRequest();
    }


    /**
     * Only manage-info types 7 and 8 get the manager flag; other messages are saved unchanged.
     */
    protected JsonResponse prepareRequest() {
        Logger.debug("UpdateInviteManageNoticeDataBusiness onParseSuccessResult");
        if (notices != null && notices.size() > 0) {
            // The manager check runs once per batch, so all messages get the same value.
            boolean isManager = MessageUtils.isManagerOrCreator(this.groupId);
            for (ChatMessage3 msg : notices) {
                if (msg.getManageInfo() != null
                        && (msg.getManageInfo().getType() == 8 || msg.getManageInfo().getType() == 7)) {
                    msg.getManageInfo().setManager(isManager);
                }
            }
            MessageStore.getInstance().saveMessages(notices);
        }
        // An empty response is returned so that callers get a non-null result.
        return new JsonResponse() {
            @Override
            protected void onParse(JSONObject response) {
            }
        };
    }

}
