package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.model.IndustryListResult;
import com.melverel.cloudoffice.UI.Me.entity.model.IndustryModel;
import com.melverel.cloudoffice.UI.Me.event.TagsUpdateEvent;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.settings.SettingManager;

import java.util.ArrayList;
import java.util.List;

public class SpaceListRequest extends RxHttpTask {

    String orgId = "-1";

    public SpaceListRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected IndustryListResult parseJson(int code, String json) {
        IndustryListResult result = new IndustryListResult();

        try {
            // If parsing throws, the empty result is returned and no tag update or event is sent.
            result = new IndustryListResult(json);
            updateTags(result);
        } catch (Exception e) {
            Logger.error(e);
        }
        return result;
    }


    /**
     * 保存返回列表中的 gid 并发出更新通知
     */
    private void updateTags(IndustryListResult result) {
        // A failed or missing result leaves the stored tags and listeners untouched.
        if (result == null || !result.isSuccess()) {
            return;
        }

        List<IndustryModel> model = result.getIndustryList();
        List<String> tags = new ArrayList<>();
        // Tags keep the order of the returned list; an empty list still replaces the stored tags
        // and sends the event.
        for (int i = 0; i < model.size(); i++) {
            tags.add(model.get(i).getGid());
        }
        YYWCloudOfficeApplication.getInstance().setTags(tags);
        TagsUpdateEvent.send();
    }


    @Override
    protected IndustryListResult buildError(int code, String message) {
        IndustryListResult result = new IndustryListResult();
        result.code = code;
        result.message = message;
        return result;
    }

    @Override
    public String getUrl() {
        String _url = buildPath(orgId, new int[]{R.string.b_t});
        // With the RC domain setting on, the host is rewritten after the URL is built, so it
        // covers every path built here.
        if (SettingManager.getInstance().getConfigureSettings().useRcDomain()) {
            _url = _url.replace("office.example", "officerc.example");
        }
        return _url;
    }
}
