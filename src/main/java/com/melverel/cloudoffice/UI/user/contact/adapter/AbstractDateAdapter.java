package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRecord;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.text.SimpleDateFormat;

/**
 * Base for invite-record lists. Both formats are built once per adapter from the weekday setting,
 * so changing that setting only affects adapters created afterwards.
 */
public abstract class AbstractDateAdapter extends BaseListAdapter<InviteRecord> {

    protected SimpleDateFormat dateTimeFormat = new SimpleDateFormat(SettingManager.getInstance().getGlobalSettings().isShowWeekday() ? "yyyy-MM-dd E HH:mm" : "yyyy-MM-dd HH:mm");

    protected SimpleDateFormat dateFormat = new SimpleDateFormat(SettingManager.getInstance().getGlobalSettings().isShowWeekday() ? "yyyy-MM-dd E" : "yyyy-MM-dd");

    public AbstractDateAdapter(Context context) {
        super(context);
    }

}
