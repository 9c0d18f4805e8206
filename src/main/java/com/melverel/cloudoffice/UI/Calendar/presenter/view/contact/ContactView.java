/*
 * A BaseView subtype that declares no callbacks of its own.
 */
package com.melverel.cloudoffice.UI.Calendar.presenter.view.contact;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ContactDetailModel;

public interface ContactView extends BaseView {
}
