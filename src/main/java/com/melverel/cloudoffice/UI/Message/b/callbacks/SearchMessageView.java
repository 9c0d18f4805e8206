package com.melverel.cloudoffice.UI.Message.b.callbacks;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.GroupOption;
import com.melverel.cloudoffice.UI.Message.entity.GroupOption.GroupOptionType;
import com.melverel.cloudoffice.UI.Message.entity.EmptyResponse;

/**
 * Both callbacks carry the GroupOptionType, so one view can tell apart results for several option
 * types.
 */
public interface SearchMessageView extends MvpView {

    /**
     * Reports a failed option request with its error code, message and option type.
     */
    void loadWithCallback(int state, String message, GroupOption.GroupOptionType type);

    void sendWithCallback(EmptyResponse edited, GroupOption.GroupOptionType type);

    Context getActivityContext();
}
