package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.ItemWrapper;

/**
 * The bookmark outcome returns the ItemWrapper with its error number and message, so the view
 * knows which item it concerns.
 */
public interface BookmarkView extends MvpView {

    void onVoiceLoadError(ItemWrapper itemWrapper, int what, String message);

    void onVoiceLoaded(ItemWrapper itemWrapper);
}
