/*
 * Boolean callbacks for loading text and for TextResult values that are loaded or updated.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.TextResult;

public interface LabelView extends BaseView {

    boolean loadText(String text);

    boolean onTextLoaded(TextResult result);

    boolean onTextUpdated(TextResult result);

}
