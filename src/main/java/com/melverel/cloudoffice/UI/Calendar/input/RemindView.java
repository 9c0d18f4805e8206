package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.WeatherListModel;

public interface RemindView extends BaseView {

    void onWeatherLoaded(WeatherListModel result);

    void onWeatherChanged(WeatherListModel result);

}
