/*
 * View contract notified when a UnionIdModel is loaded or changed.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.UnionIdModel;

public interface SortView extends BaseView {

    void onUnionIdLoaded(UnionIdModel result);

    void onUnionIdChanged(UnionIdModel result);

}
