package com.melverel.cloudoffice.UI.user.setting.request;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Sends or fetches the typesetting config; the config's isPost flag decides both the HTTP method
 * and whether any form fields are attached.
 */
public class TypesettingRequest extends RxHttpTask {
    TypesettingResponse.TypesettingConfig settings;

    public TypesettingRequest(Context context, TypesettingResponse.TypesettingConfig settings) {
        super(context);
        this.settings = settings;
        // A non-null config is required here; only a POST carries form fields, so a GET sends none
        // of them.
        if (settings.isPost()) {
            params.put("form[page_size]", settings.getPageSize());
            params.put("form[list_type]", settings.getListType());
            params.put("form[sch_auto_typesetting]", settings.getSchAutoTypesetting());
            params.put("form[msg_auto_typesetting]", settings.getMsgAutoTypesetting());
            params.put("form[sch_typesetting_option]", settings.getSchTypesettingOption());
            params.put("form[msg_typesetting_option]", settings.getMsgTypesettingOption());
            // The same key is put twice with the same value, so the second put repeats the first
            // and the field name keeps its literal "display_week" suffix.
            params.put("form[display_week]display_week", settings.getDisplayWeek());
            params.put("form[display_week]display_week", settings.getDisplayWeek());
            // The join methods turn list-valued options into a single string field for the form.
            params.put("form[line_wrap]", settings.joinLineWrap());
            params.put("form[sbc2dbc]", settings.joinSbc2dbc());
            params.put("form[dbc2sbc]", settings.joinDbc2sbc());
            params.put("form[reply_align]", settings.getReplyAlign());
            params.put("form[del_spaces]", settings.getDelSpaces());
            params.put("form[del_row]", settings.getDelRow());
            params.put("form[paragraph_spaces]", settings.getParagraphSpaces());
            params.put("form[paragraph_row]", settings.getParagraphRow());
            params.put("form[auto_typesetting]", settings.getAutoTypesetting());
            params.put("form[p_sbc2dbc]", settings.joinPSbc2dbc());
            params.put("form[p_dbc2sbc]", settings.joinPDbc2sbc());
            params.put("form[p_line_wrap]", settings.joinPLineWrap());

        }
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        // Must agree with the constructor: switching the method without the isPost check would
        // send a GET with a filled body or a POST with an empty one.
        return settings.isPost() ? HttpMethod.Post : HttpMethod.Get;
    }

    @Override
    protected TypesettingResponse parseSettings(int code, String response) {

        // The raw response is stored before parsing, so the saved JSON reflects the server text
        // even if fromJson later fails.
        SettingManager.getInstance().getChatReplySettings().setReplyTypeSettingJson(response);


        return TypesettingResponse.fromJson(response);
    }

    @Override
    protected TypesettingResponse createSettings(int code, String response) {
        TypesettingResponse typesettingResponse = new TypesettingResponse();
        typesettingResponse.setState(false);
        typesettingResponse.setCode(code);
        typesettingResponse.setMessage(response);
        return typesettingResponse;
    }

    @Override
    public String detach() {
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        return formatString(userId, R.string.rt);
    }
}
