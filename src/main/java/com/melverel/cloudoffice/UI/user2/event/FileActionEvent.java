package com.melverel.cloudoffice.UI.user2.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Bus event that carries a country code target together with a keyword, a title and an enabled
 * flag.
 */
public class FileActionEvent {

    private String title;
    private boolean enabled;
    private String keyword;
    private CountryCode target;

    /**
     * Builds one event and posts it. Every field is set before posting, so subscribers never see a
     * half-filled event.
     */
    public static void post(CountryCode target, String keyword, boolean enabled, String title) {
        MethodBeat.i(42069);
        FileActionEvent event = new FileActionEvent();
        event.setTarget(target);
        event.setKeyword(keyword);
        event.setTitle(title);
        event.setEnabled(enabled);
        EventBusUtil.post(event);
        MethodBeat.o(42069);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CountryCode getTarget() {
        return target;
    }

    public void setTarget(CountryCode target) {
        this.target = target;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


}
