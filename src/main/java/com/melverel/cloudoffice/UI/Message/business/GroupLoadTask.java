package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.SettingsFlagEvent;

/**
 * 按 t_gid 发起请求，结果以 SettingsFlagEvent 发出.
 */
public class GroupLoadTask extends ListPresenter {

    public GroupLoadTask(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return buildKey(R.string.is);
    }

    /**
     * The raw response is passed on in text3 without parsing; enabled=true marks the success path.
     */
    protected SettingsFlagEvent parseResult(int code, String rawMessage) {
        SettingsFlagEvent flag = new SettingsFlagEvent();
        flag.setText3(rawMessage);
        flag.setEnabled(true);
        flag.setOptional(true);
        SettingsFlagEvent.post(flag);
        return flag;
    }

    /**
     * Errors use text4, not text3, with enabled=false, so subscribers can tell the two cases
     * apart.
     */
    protected SettingsFlagEvent buildErrorResult(int code, String message) {
        SettingsFlagEvent rs = new SettingsFlagEvent();
        rs.setText4(message);
        rs.setEnabled(false);
        rs.setOptional(true);
        SettingsFlagEvent.post(rs);
        return rs;
    }

    @Override
    protected Object parseError(int code, String rawMessage) {
        return buildErrorResult(code, rawMessage);
    }

    @Override
    protected Object parseResponse(int code, String rawMessage) {
        return parseResult(code, rawMessage);
    }

    public void loadGroup(String chatId) {
        // An empty chat id leaves out "t_gid", but the POST is still sent.
        if (!TextUtils.isEmpty(chatId)) params.put("t_gid", chatId);
        request(HttpMethod.Post);
    }

}
