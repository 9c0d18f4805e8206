/*
 * A BaseView subtype declaring no callbacks beyond those BaseView has.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEventList;

public interface EventListAddView extends BaseView {
}
