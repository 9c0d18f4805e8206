/*
 * Boolean callbacks for a tag string and for SimpleResult values that are received or updated.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.SimpleResult;

public interface TagView extends BaseView {

    boolean onTag(String result);

    boolean onResult(SimpleResult result);

    boolean onUpdated(SimpleResult result);

}
