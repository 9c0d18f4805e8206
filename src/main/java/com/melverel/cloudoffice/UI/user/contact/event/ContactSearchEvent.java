package com.melverel.cloudoffice.UI.user.contact.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Description: 搜索 事件
 */
public class ContactSearchEvent {
    private String name;
    private String key;

    public String title;

    public boolean selected;

    /**
     * Returns false when either argument is null or empty, even if the stored name or key is also
     * empty. Otherwise both must equal the posted name and key exactly.
     */
    public boolean matches(String category, String id) {
        MethodBeat.i(66464);
        if (TextUtils.isEmpty(category)) {
            MethodBeat.o(66464);
            return false;
        }
        if (TextUtils.isEmpty(id)) {
            MethodBeat.o(66464);
            return false;
        }
        boolean matched = category.equals(this.name) && id.equals(this.key);
        MethodBeat.o(66464);
        return matched;

    }

    /**
     * Fields are set before posting, so subscribers never see a partly filled event.
     */
    public static void post(String name, String key, String title, boolean selected) {
        MethodBeat.i(66465);
        ContactSearchEvent event = new ContactSearchEvent();
        event.name = name;
        event.key = key;
        event.title = title;
        event.selected = selected;
        EventBus.getDefault().post(event);
        MethodBeat.o(66465);
    }
}
