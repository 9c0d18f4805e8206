/*
 * View contract that receives a ContactDetailModel when contact detail is loaded, and again when
 * it is updated.
 */
package com.melverel.cloudoffice.UI.Calendar.input.view.color;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ContactDetailModel;

public interface ColorPickView extends BaseView {

    void onContactDetail(ContactDetailModel result);

    void onContactUpdated(ContactDetailModel result);
}
