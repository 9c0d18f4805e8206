package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Model.ChatsBuilder;
import com.melverel.cloudoffice.UI.Message.event.SearchChatsCallbackEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Searches chats; the keyword is passed to the chat builder along with the response data.
 */
public class SearchChatsBusiness extends BaseMsgBusiness {

    private String keyword;

    public SearchChatsBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        SearchChatsCallbackEvent event = new SearchChatsCallbackEvent();
        try {
            JSONObject json = new JSONObject(content);
            // Success requires a "state" of exactly 1; any other value posts the server's message
            // instead of data.
            boolean success = json.optInt("state") == 1;
            event.setSuccess(success);
            if (success) {
                ChatsBuilder builder = new ChatsBuilder();
                JSONObject data = json.optJSONObject("data");
                // If "data" is missing on a success response, the resulting exception is caught
                // and reported as an error.
                event.setData(builder.buildChats(data, keyword));
                event.setChatCount(data.optInt("limit"));
                event.setMessageCount(data.optInt("start"));
                event.setContactCount(data.optInt("total"));
            } else {
                event.setMessage(json.optString("message"));
            }
        } catch (Exception e) {
            event.setSuccess(false);
            event.setMessage(getErrorMessage());
            // The finally block still posts the event after this return.
            return;
        } finally {
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void onFailure(int statusCode, String error) {
        SearchChatsCallbackEvent event = new SearchChatsCallbackEvent();
        event.setMessage(error);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_user_search_chats);
    }
}
