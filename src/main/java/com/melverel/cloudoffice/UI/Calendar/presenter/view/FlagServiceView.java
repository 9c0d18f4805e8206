package com.melverel.cloudoffice.UI.Calendar.presenter.view;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;

public interface FlagServiceView extends BaseView {
}
