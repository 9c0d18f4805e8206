package com.melverel.cloudoffice.UI.Calendar.input.view.picker;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;

public interface PickerCallback {

    interface TextPickView extends BaseView {

        void onTextChanged(String result);

        void onTextPicked(String result);

        void onTextCleared(String result);

    }

}
