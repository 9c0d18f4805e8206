package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Model.ChatsBuilder;
import com.melverel.cloudoffice.UI.Message.event.SearchAllChatsEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Searches all chats for the keyword; the keyword is copied onto every posted event so stale
 * results can be told apart.
 */
public class LoadSearchAllChatsBusiness extends BaseMsgBusiness {

    private String keyword;

    public LoadSearchAllChatsBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(int code, String response) {
        SearchAllChatsEvent event = new SearchAllChatsEvent();
        try {
            JSONObject json = new JSONObject(response);
            event.setState(json.optInt("state") == 1);
            if (event.isState()) {
                JSONObject data = json.optJSONObject("data");
                // A success state with no data object throws here and becomes a generic error.
                event.setTotal(data.optInt("total"));
                event.setChats(new ChatsBuilder().buildSearchModels(data, keyword));
            } else {
                event.setMessage(json.optString("message"));
            }
        } catch (Exception e) {
            failWithError(event);
        } finally {
            // Set in finally so error events also carry the keyword.
            event.setKeyword(keyword);
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void onFailure(int code, String response) {
        SearchAllChatsEvent event = new SearchAllChatsEvent();
        event.setMessage(response);
        event.setKeyword(keyword);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_search_im_all_chat);
    }
}
