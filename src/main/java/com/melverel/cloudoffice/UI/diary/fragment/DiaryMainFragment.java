package com.melverel.cloudoffice.UI.diary.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.SecurityInfo;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarMainFragment;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Me.Activity.UpdateSecretKeyActivity;
import com.melverel.cloudoffice.UI.Me.Activity.UpdateSecretKeyValidateActivity;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.UI.diary.activty.DiaryEditorActivity;
import com.melverel.cloudoffice.UI.diary.activty.DiarySearchActivity;
import com.melverel.cloudoffice.UI.diary.events.EventPoster;
import com.melverel.cloudoffice.UI.diary.events.ListRefreshEvent;
import com.melverel.cloudoffice.UI.diary.events.RefreshEvent;
import com.melverel.cloudoffice.UI.diary.events.SearchEvent;
import com.melverel.cloudoffice.UI.diary.events.ShowStateEvent;
import com.melverel.cloudoffice.UI.diary.model.DayModel;
import com.melverel.cloudoffice.UI.diary.model.ToggleResponse;
import com.melverel.cloudoffice.UI.diary.util.AccountSafeHelper;
import com.melverel.cloudoffice.UI.diary.util.CalendarMonthLoader;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeOptionSwitchActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.e.CancelEvent;
import com.melverel.cloudoffice.UI.user2.activity.BindMobileActivity;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.UI.user2.event.StatusEvent;
import com.melverel.cloudoffice.UI.user2.model.UsageCount;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.config.SafeKeySettings;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * desc : 主界面 view
 */
public class DiaryMainFragment extends DiaryBaseFragment implements DiaryCalendarChooseFragment.Callback {

    @BindView(R.id.key_layout)
    View key_layout;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.check_key)
    RoundedButton check_key_btn;

    DiaryListFragment diaryListFragment;
    DiaryMonthlListFragment monthlyListFragment;
    DiaryCalendarChooseFragment calendarChooseFragment;
    boolean listMode;
    CalendarDay selectedDate;
    AlertDialog lockDialog;
    TextView lockInfoText;
    RoundedButton settingButton;
    ImageView lockCloseButton;
    boolean calendarShowing;
    boolean keyOpen = false;
    boolean keyLocked = false;
    boolean openEditorPending = false;
    private boolean openSafeOptionPending = false;
    private ProfileContract.ProfileView keyInfo;
    /**
     * Callback for the account presenter; it routes usage checks to validation or an error dialog
     * and mirrors the lock state as a progress indicator.
     */
    private ProfileContract.ProfilePresenter keyCallback = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            MethodBeat.i(88685);
            keyInfo = view;
            MethodBeat.o(88685);
        }

        @Override
        public void showCurrentGroup(UsageCount usage) {
            MethodBeat.i(88686);

            // When the error-count check passes the user goes straight to key validation; otherwise
            // the server message is shown with an option to update the key.
            if (usage.isState()) {
                startSecretKeyValidation();
            } else {
                showKeyErrorDialog(usage.getMessage());
            }
            MethodBeat.o(88686);
        }

        @Override
        public void showNotice(String error, int errorCode) {
            MethodBeat.i(88687);

            // A dialog built on a finishing activity cannot be shown, so the error is dropped in
            // that case.
            if (getActivity() == null || getActivity().isFinishing()) {
                MethodBeat.o(88687);
                return;
            }

            new AlertDialog.Builder(getContext()).setMessage(error).setPositiveButton(getString(R.string.cog), (dlg, w) -> onUpdateConfirmed(dlg, w)).setCancelable(true).setNegativeButton(getString(R.string.a6l), (dlg, w) -> dismissDialog(dlg, w)).setCancelable(true).create().show();
            MethodBeat.o(88687);
        }

        private void onUpdateConfirmed(DialogInterface d, int w) {
            MethodBeat.i(88691);
            // With a bound mobile the update goes through SMS validation first; without one,
            // startSecretKeyUpdate decides whether setting a key is allowed at all.
            if (!TextUtils.isEmpty(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().getMobile())) {
                new UpdateSecretKeyValidateActivity.UpdateSecretKeyValidateBuilder(getContext()).setUpdateSecretKey(true).setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().getMobile()).setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId()).setTargetClass(UpdateSecretKeyValidateActivity.class).start();
            } else {
                startSecretKeyUpdate();
            }
            MethodBeat.o(88691);
        }

        private void dismissDialog(DialogInterface d, int w) {
            MethodBeat.i(88690);
            d.dismiss();
            MethodBeat.o(88690);
        }

        @Override
        public void setInfoLoading(boolean isLocked) {
            MethodBeat.i(88688);
            // A locked state shows the progress indicator and an unlocked one hides it.
            if (isLocked) {
                showProgress();
            }else {
                hideProgress();
            }
            MethodBeat.o(88688);
        }
    };

    public DiaryMainFragment() {
        MethodBeat.i(88488);
        MethodBeat.o(88488);
    }

    @Override
    public int getLayoutId() {
        return R.layout.t0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(88489);
        // The stored safe key is dropped before anything else runs, so every new instance starts
        // locked until validated again.
        SafeKeySettings.clearSafeKey();
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        FallbackCloudService fallbackCloudService = new FallbackCloudService(new DataRepository(getContext()), new StubDataApi(getContext()));
        // The presenter is built only for its side effect: it calls attachView on keyCallback,
        // which is how keyInfo gets set; onKeyButtonClicked relies on that having happened.
        new AccountPresenter(keyCallback, fallbackCloudService);
        MethodBeat.o(88489);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodBeat.i(88490);
        super.setUserVisibleHint(isVisibleToUser);
        // content is null until views are bound, so a visibility change before that schedules
        // nothing; onActivityCreated covers the first load.
        if (isVisibleToUser && content != null) {
            // Any earlier delayed load is removed first so rapid tab switches end in one status
            // request, 200 ms after the last one.
            if (pendingLoadTask != null) {
                content.removeCallbacks(pendingLoadTask);
                pendingLoadTask = null;
            }
            pendingLoadTask = () -> loadKeyStatus();
            content.postDelayed(pendingLoadTask, 200);
        }
        MethodBeat.o(88490);
    }

    @Override
    public void onStop() {
        MethodBeat.i(88491);
        super.onStop();
        // The safe key survives a stop inside the app but is cleared once the whole app goes to
        // the background.
        if (!YYWCloudOfficeApplication.getInstance().isForeground()) {
            SafeKeySettings.clearSafeKey();
        }
        MethodBeat.o(88491);
    }

    private Runnable pendingLoadTask;

    @Override
    public void onDestroy() {
        MethodBeat.i(88492);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(88492);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(88493);
        Log.d("gw", "DiaryMainFragment---onActivityCreated: ");
        super.onActivityCreated(savedInstanceState);
        selectedDate = CalendarDay.today();
        // Months around today are fetched ahead so the calendar has data when it first slides in.
        CalendarMonthLoader.getInstance().prefetchMonths(selectedDate);
        // The lock dialog must exist before any event calls updateLockText, showLockDialog or
        // hideLockDialog, which dereference it without null checks.
        createLockDialog();
        check_key_btn.setBackgroundAndTextColor(ContextCompat.getColor(getActivity(), R.color.q2));
        setupFragments();
        CalendarUtils.onThrottledClick(check_key_btn, v -> onKeyButtonClicked(v));

        // The first key status load waits 500 ms, which lets the child fragments added by
        // setupFragments attach before showKeyView reloads the list.
        content.postDelayed(() -> loadKeyStatus(), 500);
        MethodBeat.o(88493);
    }

    private void onKeyButtonClicked(Void v) {
        MethodBeat.i(88538);
        if (!CalendarUtils.checkNetworkAvailable(getActivity())) {
            MethodBeat.o(88538);
            return;
        }
        keyInfo.onSaveFailed();
        MethodBeat.o(88538);
    }

    private Subscription loadSubscription;

    private void cancelKeyLoad() {
        MethodBeat.i(88494);
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
        MethodBeat.o(88494);
    }

    private void loadKeyStatus() {
        MethodBeat.i(88495);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(88495);
            return;
        }
        // Only one status request is kept in flight; a newer call cancels the older subscription
        // so a stale reply cannot overwrite state.
        cancelKeyLoad();
        // Errors are swallowed, leaving keyLocked and keyOpen at their last values.
        loadSubscription = AccountSafeHelper.getInstance().loadDiaryItem(getActivity(), "diary").subscribe(s -> applyKeyStatus(s), e -> ignoreError(e));
        MethodBeat.o(88495);
    }

    private static void ignoreError(Throwable error) {
    }

    private void applyKeyStatus(ToggleResponse status) {
        MethodBeat.i(88537);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(88537);
            return;
        }

        // Despite its name this flag means the lock state changed; the view is rebuilt only on a
        // change, so repeated equal replies do not reload the list.
        boolean wasLocked = keyLocked != status.isKeyLocked();
        keyLocked = status.isKeyLocked();
        keyOpen = status.isKeyOpen();
        CalendarUtils.reportEvent("", " isOpenKey " + keyOpen);
        // Listeners learn the open state on every reply, even when the lock state is unchanged.
        ShowStateEvent.post(keyOpen);
        if (wasLocked) {
            showKeyView(keyLocked);
        }
        MethodBeat.o(88537);
    }

    void setupFragments() {
        MethodBeat.i(88496);
        if (diaryListFragment == null) {
            diaryListFragment = (DiaryListFragment) DiaryListFragment.newInstance(CalendarDay.today());
        }
        if (monthlyListFragment == null) {
            monthlyListFragment = (DiaryMonthlListFragment) DiaryMonthlListFragment.newInstance(selectedDate);
        }
        if (calendarChooseFragment == null) {
            calendarChooseFragment = DiaryCalendarChooseFragment.newInstance(selectedDate);
            calendarChooseFragment.setCallback(this);
            // The calendar chooser lives in the activity's root layout, not in this fragment, so
            // it can overlay the whole screen; its tag C_FRAGMENT is what hideCalendarChooser
            // looks up.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.main_activity_root_layout, calendarChooseFragment, "C_FRAGMENT").commitAllowingStateLoss();
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Children are added only once; both share R.id.content and are switched with show and
        // hide, never replaced.
        if (!diaryListFragment.isAdded()) {
            fragmentTransaction.add(R.id.content, diaryListFragment, "listFragment");
        }
        if (!monthlyListFragment.isAdded()) {
            // commit is called only inside this branch, so the list fragment's add is committed
            // only when the monthly fragment is also being added.
            fragmentTransaction.add(R.id.content, monthlyListFragment, "DiaryMonthlListFragment").commit();
        }
        showListFragment(true);
        MethodBeat.o(88496);
    }

    void showListFragment(boolean show) {
        MethodBeat.i(88497);
        // Both children must exist; otherwise the mode is left unchanged and only a message is
        // printed.
        if (diaryListFragment != null && monthlyListFragment != null) {
            listMode = show;
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            if (listMode) {
                fragmentTransaction.show(diaryListFragment);
                fragmentTransaction.hide(monthlyListFragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.show(monthlyListFragment);
                fragmentTransaction.hide(diaryListFragment).commitAllowingStateLoss();
            }
            MethodBeat.o(88497);
            return;
        }
        System.out.println(" fragment is null Pleas check the reason  ");
        MethodBeat.o(88497);
    }

    private void toggleCalendar() {
        MethodBeat.i(88498);
        if (!calendarShowing) {
            calendarShowing = true;
            if (calendarChooseFragment != null)
                calendarChooseFragment.slideIn();
        } else {
            hideCalendarChooser();
        }
        MethodBeat.o(88498);
    }

    @Override
    public void onDismiss() {
        hideCalendarChooser();
    }

    public void hideCalendarChooser() {
        MethodBeat.i(88499);
        DiaryCalendarChooseFragment diaryCalendarChooseFragment = (DiaryCalendarChooseFragment) getActivity().getSupportFragmentManager().findFragmentByTag("C_FRAGMENT");
        // The slide-out runs only if the chooser is showing, but the flag is cleared in every case
        // so the next toggle slides in.
        if (diaryCalendarChooseFragment != null && calendarShowing) {
            diaryCalendarChooseFragment.slideOut();
        }
        calendarShowing = false;
        MethodBeat.o(88499);
    }

    public void notifyParentKeyState() {
        MethodBeat.i(88500);
        if (getParentFragment() instanceof CalendarMainFragment) {
            ((CalendarMainFragment) getParentFragment()).setToolsVisible(!keyLocked);
        }
        MethodBeat.o(88500);
    }

    private void startSecretKeyValidation() {
        MethodBeat.i(88501);
        new ValidateSecretKeyActivity.Builder(getContext()).setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().getMobile()).setModel(5).setTokenCallback((success, key, account) -> onSecretKeyValidated(success, key, account)).start(ValidateSecretKeyActivity.class);
        MethodBeat.o(88501);
    }

    private void onSecretKeyValidated(boolean success, String secretKey, String account) {
        MethodBeat.i(88535);
        if (success) {
            // The value passed as account is what gets stored as the diary secret key, not
            // secretKey.
            SettingManager.getInstance().getDiarySettings().setSecretKey(account);
            SettingManager.getInstance().getDiarySettings().save();
            // At most one pending action runs after validation: the editor first, then the safe
            // option screen; each flag is cleared before acting.
            if (openEditorPending) {
                openEditorPending = false;
                DiaryEditorActivity.launch(getActivity());
                // The list is told to refresh two seconds after the editor opens, on the main
                // thread.
                RxUtils.run(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> postRefreshEvent(s));
            } else if (openSafeOptionPending) {
                openSafeOptionPending = false;
                AccountSafeOptionSwitchActivity.launch(getActivity(), secretKey);
                // Event value 4 means unlocked; the handler below shows the list and reloads it.
                ListRefreshEvent.post(4);
            }else {
                ListRefreshEvent.post(4);
            }
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(88535);
    }

    private static void postRefreshEvent(Integer s) {
        MethodBeat.i(88536);
        ListRefreshEvent.post(4);
        MethodBeat.o(88536);
    }

    void showListAndReload() {
        MethodBeat.i(88502);
        showListFragment(true);
        diaryListFragment.loadDiaries(0);
        MethodBeat.o(88502);
    }

    private void showKeyView(boolean locked) {
        MethodBeat.i(88503);
        Log.d("gw", "showKeyView: show=" + locked);
        // keyLocked is set here as well as in applyKeyStatus, since events call this method
        // directly.
        keyLocked = locked;
        if (key_layout != null){
            key_layout.setVisibility(keyLocked ? View.VISIBLE : View.GONE);
        }
        if (content != null) content.setVisibility(keyLocked ? View.GONE : View.VISIBLE);
        notifyParentKeyState();
        // Locking hides the chooser and lock dialog; unlocking shows the list and reloads from
        // page 0, which needs diaryListFragment to be non-null.
        if (locked) {
            hideCalendarChooser();
            hideLockDialog();
        } else {
            showListFragment(true);
            diaryListFragment.loadDiaries(0);
        }
        MethodBeat.o(88503);
    }

    public FloatingActionButtonMenu getParentFloatingMenu() {
        MethodBeat.i(88504);
        if (getParentFragment() instanceof CalendarMainFragment) {
            FloatingActionButtonMenu fab = ((CalendarMainFragment) getParentFragment()).getMenuLayout();
            MethodBeat.o(88504);
            return fab;
        }
        MethodBeat.o(88504);
        return null;
    }

    public void setSelectedDate(CalendarDay date) {
        MethodBeat.i(88505);
        selectedDate = date;
        CalendarMonthLoader.getInstance().prefetchMonths(selectedDate);
        MethodBeat.o(88505);
    }

    @Override
    public void refreshData() {
        MethodBeat.i(88506);
        DiarySearchActivity.start(getActivity());
        MethodBeat.o(88506);
    }

    @Override
    public void onDaySelected(DayModel event) {
        MethodBeat.i(88507);
        selectedDate = event.getCalendarDay();
        showListFragment(false);
        monthlyListFragment.showDayFragment(event.getCalendarDay());
        MethodBeat.o(88507);
    }

    public void resetToList() {
        MethodBeat.i(88508);
        showListFragment(true);
        hideCalendarChooser();
        calendarChooseFragment.resetToToday();
        diaryListFragment.loadDiaries(0);
        MethodBeat.o(88508);
    }

    @Override
    public void initData() {
        MethodBeat.i(88509);
        toggleCalendar();
        MethodBeat.o(88509);
    }

    public void onEventMainThread(RefreshEvent event) {
        MethodBeat.i(88510);
        loadKeyStatus();
        MethodBeat.o(88510);
    }

    /**
     * Event values: 4 unlocks, 3 clears the stored key and locks, 5 reposts all events when the
     * key feature is open.
     */
    public void onEventMainThread(ListRefreshEvent event) {
        MethodBeat.i(88511);
        if (event != null) {
            switch (event.getValue()) {
                case 4:
                    // Unlock is handled only while locked, so repeated value-4 events do not
                    // reload the list twice.
                    if (!isActivityFinishing() && keyLocked) {
                        showKeyView(false);
                        showListAndReload();
                    }
                    break;
                case 3:
                    // An empty stored key marks the diary as locked until validated again.
                    SettingManager.getInstance().getDiarySettings().setSecretKey("");
                    SettingManager.getInstance().getDiarySettings().save();
                    showKeyView(true);
                    onKeyDisabled();
                    break;
                case 5:
                    CalendarUtils.reportEvent("", " isOpen " + keyOpen);
                    if (keyOpen) {
                        EventPoster.postAll();
                    }
                    break;
            }
        }
        MethodBeat.o(88511);
    }

    public void onEventMainThread(CancelEvent event) {
        MethodBeat.i(88512);
        if (event != null) {
            if (getParentFragment() instanceof CalendarMainFragment) {
                ((CalendarMainFragment) getParentFragment()).selectTab(2);
            }
            ListRefreshEvent.post(4);
        }
        MethodBeat.o(88512);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(88513);
        // The status subscription is dropped with the views because applyKeyStatus touches them
        // through showKeyView.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
        super.onDestroyView();
        MethodBeat.o(88513);
    }

    private void onKeyDisabled() {
        MethodBeat.i(88514);
        calendarChooseFragment.resetToToday();
        showListFragment(true);
        if (getParentFloatingMenu() != null) {
            getParentFloatingMenu().show();
        }
        if (diaryListFragment != null) {
            diaryListFragment.refreshList();
        }
        // When the editor is open after the key is disabled, every activity except MainActivity is
        // closed.
        if (AppManager.getInstance().findActivity(DiaryEditorActivity.class) != null) {
            AppManager.getInstance().finishOthers(MainActivity.class);
        }
        MethodBeat.o(88514);
    }

    public void onEventMainThread(SearchEvent event) {
        MethodBeat.i(88515);
        if (event != null) {
            if (event.getKeyword().equals("diary")) {
                keyOpen = event.getFlag();
                updateLockText(keyOpen);
                loadKeyStatus();
            }
        }
        MethodBeat.o(88515);
    }

    public void onEventMainThread(StatusEvent event) {
        MethodBeat.i(88516);
        if (event != null) {
            // The same flag is passed to updateLockText, which reads it as the open state.
            keyLocked = event.isSuccess();
            updateLockText(keyLocked);
            loadKeyStatus();
        }
        MethodBeat.o(88516);
    }

    @Override
    public void onDataChanged() {
        MethodBeat.i(88517);
        super.onDataChanged();
        if (monthlyListFragment != null) monthlyListFragment.refreshTheme();
        if (calendarChooseFragment != null) calendarChooseFragment.refreshTheme();
        // The lock dialog is rebuilt so it picks up the new theme; its texts follow the current
        // keyOpen.
        createLockDialog();
        MethodBeat.o(88517);
    }

    @Override
    public boolean isEditable() {
        MethodBeat.i(88518);
        // While the calendar is showing, the first call only closes it and reports not editable.
        if (calendarShowing) {
            hideCalendarChooser();
            MethodBeat.o(88518);
            return false;
        }
        MethodBeat.o(88518);
        return true;
    }

    @Override
    public void initView() {
        MethodBeat.i(88519);
        // When locked, the editor opens only after validation succeeds, through openEditorPending.
        if (keyLocked) {
            openEditorPending = true;
            startSecretKeyValidation();
        } else {
            DiaryEditorActivity.launch(getActivity());
        }
        MethodBeat.o(88519);
    }

    private void createLockDialog() {
        MethodBeat.i(88520);
        // Old references are cleared before inflating so a rebuild never leaves fields pointing at
        // the previous dialog.
        lockInfoText = null;
        settingButton = null;
        lockCloseButton = null;
        lockDialog = null;

        View customView = View.inflate(getActivity(), R.layout.abl, null);
        lockInfoText = (TextView) customView.findViewById(R.id.lock_info);
        settingButton = (RoundedButton) customView.findViewById(R.id.setting_btn);
        lockCloseButton = (ImageView) customView.findViewById(R.id.lock_close);
        lockInfoText.setText(getStringSafely(keyOpen ? R.string.awp : R.string.ax6));
        settingButton.setText(getStringSafely(keyOpen ? R.string.ax1 : R.string.dd6));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ul);
        builder.setView(customView);
        lockDialog = builder.create();
        lockDialog.setCancelable(true);
        lockDialog.setCanceledOnTouchOutside(true);

        CalendarUtils.onThrottledClick(settingButton, v -> onKeyInfoClicked(v));
        CalendarUtils.onThrottledClick(lockCloseButton, v -> onLockReset(v));
        MethodBeat.o(88520);
    }

    private void onKeyInfoClicked(Void v) {
        MethodBeat.i(88531);
        if (!CalendarUtils.checkNetworkAvailable(getActivity())) {
            MethodBeat.o(88531);
            return;
        }
        // The dialog is hidden right away; the account reply arrives later.
        AccountSafeHelper.getInstance().loadAccountInfo(getActivity()).subscribe(s -> handleKeyResult(s), e -> handleKeyError(e));
        hideLockDialog();
        MethodBeat.o(88531);
    }

    private void handleKeyResult(SecurityInfo securityInfo) {
        MethodBeat.i(88533);
        // Validation is asked for only when a secret key exists and is not yet verified; otherwise
        // the switch screen opens directly.
        if (!(securityInfo.isVerified()) && securityInfo.hasSecretKey()) {
            new ValidateSecretKeyActivity.Builder(getContext()).setSuccessCallback((success, key) -> onKeyValidatedForResult(securityInfo, success, key)).start(ValidateSecretKeyActivity.class);
        } else {
            AccountSafeHelper.openSafeKeySwitch(getActivity(), securityInfo);
        }
        MethodBeat.o(88533);
    }

    private void onKeyValidatedForResult(SecurityInfo securityInfo, boolean success, String token) {
        MethodBeat.i(88534);
        // The switch screen opens and the list is unlocked only when validation reported
        // success.
        if (success) {
            AccountSafeHelper.openSafeKeySwitchWithTag(getActivity(), securityInfo, token);
            ListRefreshEvent.post(4);
        }
        MethodBeat.o(88534);
    }

    private void handleKeyError(Throwable e) {
        MethodBeat.i(88532);
        Object error = RxSimpleThrowable.unwrap(e);
        // A toast appears only when the error carries a SecurityInfo; other errors are ignored.
        if (error instanceof SecurityInfo) {
            ToastUtils.show(getActivity(), ((SecurityInfo) error).getMessage());
        }
        MethodBeat.o(88532);
    }

    private void onLockReset(Void v) {
        MethodBeat.i(88530);
        if (lockDialog != null && lockDialog.isShowing()) {
            hideLockDialog();
        }
        MethodBeat.o(88530);
    }

    public void showLockDialog() {
        MethodBeat.i(88521);
        lockDialog.show();
        MethodBeat.o(88521);
    }

    public void hideLockDialog() {
        MethodBeat.i(88522);
        lockDialog.dismiss();
        MethodBeat.o(88522);
    }

    public void updateLockText(boolean keyOpen) {
        MethodBeat.i(88523);
        lockInfoText.setText(getStringSafely(keyOpen ? R.string.awp : R.string.ax6));
        settingButton.setText(getStringSafely(keyOpen ? R.string.ax1 : R.string.dd6));
        MethodBeat.o(88523);
    }

    public void showKeyErrorDialog(String error) {
        MethodBeat.i(88524);
        new AlertDialog.Builder(getContext())
                .setMessage(error).setPositiveButton(
                        getString(R.string.cog), (dlg, w) -> onKeyResetConfirm(dlg, w)).setCancelable(true).setNegativeButton(getString(R.string.a6l), (dlg, w) -> dismissDialog(dlg, w)).setCancelable(true).create().show();
        MethodBeat.o(88524);
    }

    private void onKeyResetConfirm(DialogInterface d, int w) {
        MethodBeat.i(88529);
        if (!TextUtils.isEmpty(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().getMobile())) {
            new UpdateSecretKeyValidateActivity.UpdateSecretKeyValidateBuilder(getContext()).setUpdateSecretKey(true).setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().getMobile()).setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId()).setTargetClass(UpdateSecretKeyValidateActivity.class).start();
        } else {
            startSecretKeyUpdate();
        }
        MethodBeat.o(88529);
    }

    private static void dismissDialog(DialogInterface d, int w) {
        MethodBeat.i(88528);
        d.dismiss();
        MethodBeat.o(88528);
    }

    private void startSecretKeyUpdate() {
        MethodBeat.i(88525);
        // Without the right to set a key, the user is offered binding a mobile first.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().isSecretKeySet()) {
            UpdateSecretKeyActivity.launch(getContext(), true);
        } else {
            new AlertDialog.Builder(getContext()).setMessage(getString(R.string.db7)).setPositiveButton(getString(R.string.c0_), (dlg, w) -> onBindMobileClicked(dlg, w)).setNegativeButton(getString(R.string.a6l), (dlg, w) -> dismissDialogStatic(dlg, w)).setCancelable(true).create().show();
        }
        MethodBeat.o(88525);
    }

    private void onBindMobileClicked(DialogInterface d, int w) {
        MethodBeat.i(88527);
        new BindMobileActivity.BindMobileBuilder(getActivity()).setActivityClass(BindMobileActivity.class).start();
        MethodBeat.o(88527);
    }

    private static void dismissDialogStatic(DialogInterface d, int w) {
        MethodBeat.i(88526);
        d.dismiss();
        MethodBeat.o(88526);
    }
}
