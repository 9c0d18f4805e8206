package com.melverel.cloudoffice.UI.user.setting.presenter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSettingDiff;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.SettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;

public interface UserSettingContract {
    /**
     * Callback fixes the view type to UserSettingView, which ties setView to the view contract
     * below.
     */
    interface UserSettingPresenter extends Callback<UserSettingView> {
        void setBusy(boolean busy);

        void showLoadedDetail(boolean success, NoticeSetting noticeSetting);

        /**
         * The error callbacks pass an int state and a message along with the object that was being
         * loaded or saved, so the receiver still has that object when the call fails.
         */
        void showDetailError(int state, String error, NoticeSetting noticeSetting);

        void showLoadedSettings(boolean loadSuccess, DisplaySettings userSettings);

        void showSaveError(int state, String error, DisplaySettings userSettings);

        /**
         * Carries both the load and the save outcome in one call, along with two settings objects,
         * so one callback can report both steps.
         */
        void showCombinedSettings(boolean loadSuccess, boolean saveSuccess, DisplaySettings response, DisplaySettings settings);

        void showSettingsError(int state, String error, DisplaySettings response);

        /**
         * Reports load and save outcome together with the difference between notice settings, for
         * the same combined case as showCombinedSettings.
         */
        void showDiff(boolean loadSuccess, boolean saveSuccess, NoticeSettingDiff diff);

        void setSaveEnabled(boolean enabled);

        void showDetail(NoticeSettingResponse response);

        void showDetailResponseError(int state, String error, NoticeSettingResponse response);

        void showItemResult(SettingResponse response);

        void showItemError(int state, String error, SettingResponse response);

        void showItem(TypesettingResponse response);

        /**
         * Unlike the other error callbacks, this one has no payload; it carries only the state and
         * the message.
         */
        void showError(int state, String error);

        void setVisible(boolean visible);
    }

    /**
     * Extends Destroyable so a view can report that it has been torn down before results arrive.
     */
    interface UserSettingView extends Destroyable {
        void showSettings(Context context, DisplaySettings result);

        void showSettingsDetail(Context context, NoticeSetting response);

        /**
         * Takes only the nested config, not the whole TypesettingResponse that the presenter's
         * showItem receives.
         */
        void showSettingsItem(TypesettingResponse.TypesettingConfig response);

        void showSettingsResult(DisplaySettings userSettings);

        void showDetailResult(NoticeSetting noticeSetting);

        void showLoading();

        void hideLoading();

        void showEmpty();

        void onSettingSaved(DisplaySettings settings);

        void onFinish();

        void refresh();
    }

    /**
     * Forwards each presenter call to the wrapped presenter when one is set and does nothing
     * otherwise, so callers can hold this wrapper before the real presenter exists or after it is
     * cleared.
     */
    class PresenterWrapper implements UserSettingPresenter {
        /**
         * Package-private and unset by this class, so it stays null until code in the same package
         * assigns it; every call made before then is silently dropped.
         */
        UserSettingPresenter presenter;

        @Override
        public void setBusy(boolean busy) {
            // MethodBeat.i and MethodBeat.o bracket every method with the same id, so each
            // method's enter and exit marks pair up; a new method needs its own id used at both
            // ends.
            MethodBeat.i(69059);
            // Read once per call with no locking, so a presenter swapped from another thread may
            // or may not get this call.
            if (presenter != null) {
                presenter.setBusy(busy);
            }
            MethodBeat.o(69059);
        }

        @Override
        public void showLoadedDetail(boolean loadSuccess, NoticeSetting noticeSetting) {
            MethodBeat.i(69060);
            if (presenter != null) {
                presenter.showLoadedDetail(loadSuccess, noticeSetting);
            }
            MethodBeat.o(69060);
        }

        @Override
        public void showDetailError(int state, String error, NoticeSetting noticeSetting) {
            MethodBeat.i(69061);
            if (presenter != null) {
                presenter.showDetailError(state, error, noticeSetting);
            }
            MethodBeat.o(69061);
        }

        @Override
        public void showLoadedSettings(boolean loadSuccess, DisplaySettings userSettings) {
            MethodBeat.i(69062);
            if (presenter != null) {
                presenter.showLoadedSettings(loadSuccess, userSettings);
            }
            MethodBeat.o(69062);
        }

        @Override
        public void showSaveError(int state, String error, DisplaySettings userSettings) {
            MethodBeat.i(69063);
            if (presenter != null) {
                presenter.showSaveError(state, error, userSettings);
            }
            MethodBeat.o(69063);
        }

        @Override
        public void showCombinedSettings(boolean loadSuccess, boolean saveSuccess, DisplaySettings response, DisplaySettings settings) {
            MethodBeat.i(69064);
            if (presenter != null) {
                presenter.showCombinedSettings(loadSuccess, saveSuccess, response, settings);
            }
            MethodBeat.o(69064);
        }

        @Override
        public void showSettingsError(int state, String error, DisplaySettings response) {
            MethodBeat.i(69065);
            if (presenter != null) {
                presenter.showSettingsError(state, error, response);
            }
            MethodBeat.o(69065);
        }

        @Override
        public void showDiff(boolean loadSuccess, boolean saveSuccess, NoticeSettingDiff diff) {
            MethodBeat.i(69066);
            if (presenter != null) {
                presenter.showDiff(loadSuccess, saveSuccess, diff);
            }
            MethodBeat.o(69066);
        }

        @Override
        public void setSaveEnabled(boolean enabled) {
            MethodBeat.i(69067);
            if (presenter != null) {
                presenter.setSaveEnabled(enabled);
            }
            MethodBeat.o(69067);
        }

        @Override
        public void showDetail(NoticeSettingResponse response) {
            MethodBeat.i(69068);
            if (presenter != null) {
                presenter.showDetail(response);
            }
            MethodBeat.o(69068);
        }

        @Override
        public void showDetailResponseError(int state, String error, NoticeSettingResponse response) {
            MethodBeat.i(69069);
            if (presenter != null) {
                presenter.showDetailResponseError(state, error, response);
            }
            MethodBeat.o(69069);
        }

        @Override
        public void showItemResult(SettingResponse response) {
            MethodBeat.i(69070);
            if (presenter != null) {
                presenter.showItemResult(response);
            }
            MethodBeat.o(69070);
        }

        @Override
        public void showItemError(int state, String error, SettingResponse response) {
            MethodBeat.i(69071);
            if (presenter != null) {
                presenter.showItemError(state, error, response);
            }
            MethodBeat.o(69071);
        }

        @Override
        public void showItem(TypesettingResponse response) {
            MethodBeat.i(69072);
            if (presenter != null) {
                presenter.showItem(response);
            }
            MethodBeat.o(69072);
        }

        @Override
        public void showError(int state, String error) {
            MethodBeat.i(69073);
            if (presenter != null) {
                presenter.showError(state, error);
            }
            MethodBeat.o(69073);
        }

        @Override
        public void setVisible(boolean visible) {
            MethodBeat.i(69074);
            if (presenter != null) {
                presenter.setVisible(visible);
            }
            MethodBeat.o(69074);
        }

        /**
         * The view goes to the current presenter only; a presenter assigned later does not receive
         * it, so setPresenter must be called again after the field changes.
         */
        @Override
        public void setPresenter(UserSettingView view) {
            MethodBeat.i(69075);
            if (presenter != null) {
                presenter.setPresenter(view);
            }
            MethodBeat.o(69075);
        }

    }
}
