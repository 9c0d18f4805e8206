package com.melverel.cloudoffice.UI.user.setting.helper;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSettingDiff;
import com.melverel.cloudoffice.UI.user.setting.model.SettingResponse;
import com.melverel.cloudoffice.UI.user.setting.presenter.SettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.presenter.UserSettingContract;
import com.melverel.cloudoffice.UI.user.setting.repository.CompositeSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.ContextSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.LocalSettingRepository;

/**
 * 用于在Activity中
 */
public class SettingHelper extends Fragment{
    /**
     * The field names are swapped relative to their types: callback holds the presenter-side
     * listener and presenter holds the view contract.
     */
    private UserSettingContract.UserSettingPresenter callback;
    private UserSettingContract.UserSettingView presenter;

    /**
     * The listener removes this headless fragment on any diff or error, and restarts the app to
     * the splash screen once a setting response arrives.
     */
    public SettingHelper() {
        MethodBeat.i(69230);
        this.callback = new UserSettingContract.PresenterWrapper() {

            @Override
            public void showDiff(boolean changed, boolean hasGroupChanged, NoticeSettingDiff diff) {
                MethodBeat.i(69241);
                removeIfAlive();
                MethodBeat.o(69241);
            }

            @Override
            public void showDetailError(int stateCode, String message, NoticeSetting noticeSetting) {
                MethodBeat.i(69242);
                removeIfAlive();
                MethodBeat.o(69242);
            }

            @Override
            public void showSaveError(int stateCode, String message, DisplaySettings displaySettings) {
                MethodBeat.i(69243);
                removeIfAlive();
                MethodBeat.o(69243);
            }

            @Override
            public void showItemResult(SettingResponse response) {
                MethodBeat.i(69244);
                // getActivity() can be null here if the fragment has already been detached.
                AppManager.restartToSplash(getActivity());
                MethodBeat.o(69244);
            }
        };
        MethodBeat.o(69230);
    }

    /**
     * The transaction is committed asynchronously, so the fragment is not attached yet when this
     * returns; call loadWhenReady() rather than loading directly.
     */
    public static SettingHelper show(FragmentManager fm, String tag) {
        MethodBeat.i(69231);
        SettingHelper me = new SettingHelper();
        fm.beginTransaction().add(me, tag).commit();
        MethodBeat.o(69231);
        return me;
    }

    /**
     * This returns null when no fragment carries the tag, and the cast throws if a fragment of
     * another type uses it.
     */
    public static SettingHelper find(FragmentManager fm, String tag) {
        MethodBeat.i(69232);
        SettingHelper me = (SettingHelper) fm.findFragmentByTag(tag);
        MethodBeat.o(69232);
        return me;
    }

    /**
     * Null arguments are ignored. commitAllowingStateLoss lets removal happen from async callbacks
     * after the host has saved its state.
     */
    public static void remove(FragmentManager fm, SettingHelper helper) {
        MethodBeat.i(69233);
        if (fm == null || helper == null) {
            MethodBeat.o(69233);
            return;
        }
        fm.beginTransaction().remove(helper).commitAllowingStateLoss();
        MethodBeat.o(69233);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(69234);
        super.onCreate(savedInstanceState);
        // This needs getActivity(), so it cannot be built in the constructor, before the fragment
        // is attached.
        CompositeSettingRepository repository = new CompositeSettingRepository(
                new ContextSettingRepository(getActivity()),
                new LocalSettingRepository());
        presenter = new SettingPresenter(callback, repository);
        MethodBeat.o(69234);
    }

    /**
     * These flags defer a load requested before the host activity exists until onActivityCreated
     * runs.
     */
    private boolean activityCreated;
    private boolean pendingShow;

    // activity的创建会在提交事务后的那个msg中，因此在此之前需要保存状态
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(69235);
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        if (pendingShow) {
            loadWhenReady();
        }
        MethodBeat.o(69235);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(69236);
        super.onDestroy();
        // Clearing the flag means a later loadWhenReady() only queues again instead of refreshing
        // a destroyed presenter.
        activityCreated = false;
        presenter.destroy();
        MethodBeat.o(69236);
    }

    private void loadSettings() {
        MethodBeat.i(69237);
        presenter.refresh();
        MethodBeat.o(69237);
    }

    /**
     * Removal is skipped when the fragment is detached or the activity is finishing, since the
     * fragment goes away with it.
     */
    private void removeIfAlive() {
        MethodBeat.i(69238);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(69238);
            return;
        }
        remove(getActivity().getSupportFragmentManager(), this);
        MethodBeat.o(69238);
    }

    /**
     * If called before onActivityCreated, the request is remembered and replayed from there
     * exactly once.
     */
    public void loadWhenReady() {
        MethodBeat.i(69239);
        if (!activityCreated) {
            pendingShow = true;
            MethodBeat.o(69239);
            return;
        }
        pendingShow = false;
        loadSettings();
        MethodBeat.o(69239);
    }
}
