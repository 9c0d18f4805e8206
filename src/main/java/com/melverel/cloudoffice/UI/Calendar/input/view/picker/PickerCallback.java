/*
 * Holder interface whose nested TextPickView receives progress, finish and error messages and
 * extends BaseView for its Context.
 */
package com.melverel.cloudoffice.UI.Calendar.input.view.picker;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;

public interface PickerCallback {

    interface TextPickView extends BaseView {

        void showProgress(String message);

        void showFinishMessage(String message);

        void showErrorMessage(String message);

    }

}
