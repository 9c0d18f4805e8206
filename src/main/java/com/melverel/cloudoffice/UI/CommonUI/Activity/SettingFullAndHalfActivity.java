package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.ListNameEvent;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.SettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;
import com.melverel.cloudoffice.UI.user.setting.presenter.SettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.presenter.UserSettingContract;
import com.melverel.cloudoffice.UI.user.setting.repository.CompositeSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.ContextSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.LocalSettingRepository;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

import java.util.ArrayList;
import java.util.List;

/**
 * This screen edits which of four character categories (sign, letter, number, bracket) are
 * switched on. The result is sent back through ListNameEvent.
 */
public class SettingFullAndHalfActivity extends BaseActivity {
    private MenuItem allLanguageItem;
    private String content;
    private boolean selectAll = true;
    private List<String> checkedTags = new ArrayList<>();
    private String currentItem;
    private List<String> selectedItems = new ArrayList<>();
    private String[] contentItems;

    @BindView(R.id.sign_switch)
    CustomSwitchSettingView signSwitch;
    @BindView(R.id.english_switch)
    CustomSwitchSettingView englishSwitch;
    @BindView(R.id.number_switch)
    CustomSwitchSettingView numberSwitch;
    @BindView(R.id.bracket_switch)
    CustomSwitchSettingView bracketSwitch;
    private List<CustomSwitchSettingView> switchViews = new ArrayList<>();

    private TypesettingResponse.TypesettingConfig currentSetting;
    /**
     * When true, the next successful showItem posts the checked tags and closes the screen.
     */
    private boolean saveRequested; // 点击保存时，在加载完数据后，自动退出。
    private SettingPresenter presenter;
    private UserSettingContract.UserSettingPresenter settingListener = new UserSettingContract.PresenterWrapper() {
        @Override
        public void setVisible(boolean visible) {
            MethodBeat.i(73461);
            super.setVisible(visible);

            MethodBeat.o(73461);
        }

        @Override
        public void showItem(TypesettingResponse s) {
            MethodBeat.i(73462);
            // A response whose state is false is ignored. Switches start unchecked and are only
            // ever set to true here, never cleared.
            if (s.isState()) {
                currentSetting = s.getData();
                // This is a substring test on the joined string, so any tag that contains "sign"
                // also turns on the sign switch.
                String list = joinCheckedList(currentSetting);

                if (list.contains("sign")) {
                    signSwitch.setChecked(true);
                }
                if (list.contains("letter")) {
                    englishSwitch.setChecked(true);
                }
                if (list.contains("number")) {
                    numberSwitch.setChecked(true);
                }
                if (list.contains("bracket")) {
                    bracketSwitch.setChecked(true);
                }
                // Each successful load appends every content item again, so after loading twice
                // the list holds duplicates.
                loadSelectedItems();

                supportInvalidateOptionsMenu();
                // Posting and finishing happen only after the server confirms the save, not when
                // the button is tapped.
                if (saveRequested) {
                    ListNameEvent.post(checkedTags, resultTag());
                    finish();
                }
            }
            MethodBeat.o(73462);
        }

        @Override
        public void showItemResult(SettingResponse res) {

        }

        @Override
        public void showSettingsError(final int status, final String msg, final DisplaySettings setting) {

        }

        @Override
        public void setBusy(boolean busy) {
        }

        @Override
        public void showCombinedSettings(boolean success, boolean fromCache, DisplaySettings request, DisplaySettings error) {

        }

        @Override
        public void showError(final int status, final String msg) {
            MethodBeat.i(73463);
            ToastUtils.showWithType(SettingFullAndHalfActivity.this, msg, 2);
            MethodBeat.o(73463);
        }
    };

    public SettingFullAndHalfActivity() {
        MethodBeat.i(73234);
        MethodBeat.o(73234);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73235);
        super.onCreate(savedInstanceState);
        content = getIntent().getStringExtra("content");
        // TextUtils.split returns an empty array for an empty string, but a null extra would throw
        // here.
        contentItems = TextUtils.split(content, ",");

        // The order of this list matches the order in which tags are collected on save.
        switchViews.add(signSwitch);
        switchViews.add(englishSwitch);
        switchViews.add(numberSwitch);
        switchViews.add(bracketSwitch);
        signSwitch.setOnCheckedChangeListener((isChecked -> onSignSwitchChanged(isChecked)));
        englishSwitch.setOnCheckedChangeListener((isChecked -> onEnglishSwitchChanged(isChecked)));
        numberSwitch.setOnCheckedChangeListener((isChecked -> onNumberSwitchChanged(isChecked)));
        bracketSwitch.setOnCheckedChangeListener((isChecked -> onBracketSwitchChanged(isChecked)));

        CompositeSettingRepository compositeSettingRepository = new CompositeSettingRepository(
                new ContextSettingRepository(this),
                new LocalSettingRepository());
        presenter = new SettingPresenter(settingListener, compositeSettingRepository);
        // With no network, only the cached JSON is shown, and nothing happens if the cache is
        // empty. With a network, an empty config is requested.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // 无网络，加载缓存数据
            if (!TextUtils.isEmpty(SettingManager.getInstance().getChatReplySettings().getJson())) {
                settingListener.showItem(TypesettingResponse.fromJson(SettingManager.getInstance().getChatReplySettings().getJson()));
            }
        } else {
            presenter.showSettingsItem(new TypesettingResponse.TypesettingConfig());
        }

        MethodBeat.o(73235);
    }

    private void onSignSwitchChanged(boolean isChecked) {
        MethodBeat.i(73246);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            // With no network, the switch is reverted to the state before the user's change.
            signSwitch.setChecked(!isChecked);
            MethodBeat.o(73246);
            return;
        } else {
            supportInvalidateOptionsMenu();
        }
        MethodBeat.o(73246);
    }

    private void onEnglishSwitchChanged(boolean isChecked) {
        MethodBeat.i(73245);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            englishSwitch.setChecked(!isChecked);
            MethodBeat.o(73245);
            return;
        } else {
            supportInvalidateOptionsMenu();
        }
        MethodBeat.o(73245);
    }

    private void onNumberSwitchChanged(boolean isChecked) {
        MethodBeat.i(73244);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            numberSwitch.setChecked(!isChecked);
            MethodBeat.o(73244);
            return;
        } else {
            supportInvalidateOptionsMenu();
        }
        MethodBeat.o(73244);
    }


    private void onBracketSwitchChanged(boolean isChecked) {
        MethodBeat.i(73243);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            bracketSwitch.setChecked(!isChecked);
            MethodBeat.o(73243);
            return;
        } else {
            supportInvalidateOptionsMenu();
        }
        MethodBeat.o(73243);
    }

    private void loadSelectedItems() {
        MethodBeat.i(73236);
        for (int i = 0; i < contentItems.length; i++) {
            currentItem = contentItems[i];
            selectedItems.add(currentItem);
        }
        MethodBeat.o(73236);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(73237);
        getMenuInflater().inflate(R.menu.az, menu);
        allLanguageItem = menu.findItem(R.id.all_language);
        MenuItem saveItem = menu.findItem(R.id.save_language);

        if (signSwitch.isChecked() || englishSwitch.isChecked() || numberSwitch.isChecked() || bracketSwitch.isChecked()) {
            // All four checked: the toggle becomes deselect-all and clears checkedTags. Otherwise
            // it offers select-all.
            if (signSwitch.isChecked() && englishSwitch.isChecked() && numberSwitch.isChecked() && bracketSwitch.isChecked()) {
                allLanguageItem.setTitle(R.string.crh);
                selectAll = false;
                checkedTags.clear();
            } else {
                allLanguageItem.setTitle(R.string.cr7);
                selectAll = true;
            }
        } else if (!signSwitch.isChecked() && !englishSwitch.isChecked() && !numberSwitch.isChecked() && !bracketSwitch.isChecked()) {
            allLanguageItem.setTitle(R.string.cr7);
            selectAll = true;
        } else {
            allLanguageItem.setTitle(R.string.crh);
            selectAll = false;
            checkedTags.clear();
        }

        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(73237);

        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(73238);
        if (item.getItemId() == R.id.all_language) {
            if (selectAll) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    signSwitch.setChecked(true);
                    englishSwitch.setChecked(true);
                    numberSwitch.setChecked(true);
                    bracketSwitch.setChecked(true);
                } else {
                    ToastUtils.showNoNetwork(this);
                    // Setting each switch to its own value leaves the states unchanged while
                    // offline.
                    signSwitch.setChecked(signSwitch.isChecked());
                    englishSwitch.setChecked(englishSwitch.isChecked());
                    numberSwitch.setChecked(numberSwitch.isChecked());
                    bracketSwitch.setChecked(bracketSwitch.isChecked());
                }
            } else {
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showNoNetwork(this);
                    signSwitch.setChecked(signSwitch.isChecked());
                    englishSwitch.setChecked(englishSwitch.isChecked());
                    numberSwitch.setChecked(numberSwitch.isChecked());
                    bracketSwitch.setChecked(bracketSwitch.isChecked());

                } else {
                    signSwitch.setChecked(false);
                    englishSwitch.setChecked(false);
                    numberSwitch.setChecked(false);
                    bracketSwitch.setChecked(false);
                }
            }
            supportInvalidateOptionsMenu();
        } else if (item.getItemId() == R.id.save_language) {
            // This collects the tag of each checked switch into checkedTags in switchViews order.
            // It appends without clearing first, so saving twice without a menu rebuild duplicates
            // tags.
            Stream.of(switchViews).filter((Predicate<CustomSwitchSettingView>) SettingFullAndHalfActivity::isSwitchChecked).forEach(this::addCheckedTag);
            if (!TextUtils.isEmpty(content)) {
                // Items now checked as tags are removed from the other list, so the two lists
                // given to currentSetting do not share a value.
                selectedItems.removeAll(checkedTags);
            }
            // Nothing is saved before the first successful load sets currentSetting.
            if (currentSetting != null) {
                applyLists(currentSetting, checkedTags, selectedItems);
                currentSetting.setPost(true);

                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showNoNetwork(this);
                } else {
                    saveRequested = true;
                    presenter.showSettingsItem(currentSetting);
                }
            }
        }
        MethodBeat.o(73238);
        return true;
    }

    private void addCheckedTag(CustomSwitchSettingView view) {
        MethodBeat.i(73241);
        // String.valueOf turns a null tag into the text "null".
        checkedTags.add(String.valueOf(view.getTag()));
        MethodBeat.o(73241);
    }

    private static boolean isSwitchChecked(CustomSwitchSettingView v) {
        MethodBeat.i(73242);
        boolean checked = v.isChecked();
        MethodBeat.o(73242);
        return checked;
    }

    /**
     * The list the switches edit: the full-to-half list here; SettingHalfAndFullActivity edits the
     * half-to-full one.
     */
    protected String joinCheckedList(TypesettingResponse.TypesettingConfig setting) {
        return setting.joinPSbc2dbc();
    }

    protected void applyLists(TypesettingResponse.TypesettingConfig setting, List<String> checked, List<String> others) {
        setting.setPSbc2dbc(checked);
        setting.setPDbc2sbc(others);
    }

    /** The tag TypeSettingActivity tells the two result lists apart by. */
    protected String resultTag() {
        return "full";
    }

    public static void launch(Context context, String item) {
        MethodBeat.i(73239);
        Intent intent = new Intent(context, SettingFullAndHalfActivity.class);

        intent.putExtra("content", item);
        context.startActivity(intent);
        MethodBeat.o(73239);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(73240);
        super.onDestroy();
        MethodBeat.o(73240);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g8;
    }

    @Override
    protected int getTitleResId() {
        return R.string.d8x;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
