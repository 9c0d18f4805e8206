package com.melverel.cloudoffice.UI.clock_in.presenter;

import android.content.Context;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInPermission;

/**
 * Settings contract; the view gets its presenter through Callback rather than a constructor.
 */
public interface SettingContract {
    interface SettingView extends Callback<SettingPresenter> {
        /**
         * The choose value is passed through alongside the permission model.
         */
        void showPermission(ClockInPermission model, int choose);

        void showError(int state, String error);
    }

    interface SettingPresenter {
        void load(Context context, String token, int type);

        SettingView getView();

        void setView(SettingView view);
    }
}
