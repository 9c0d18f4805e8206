package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.SelectionEvent;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.SettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;
import com.melverel.cloudoffice.UI.user.setting.presenter.SettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.presenter.UserSettingContract;
import com.melverel.cloudoffice.UI.user.setting.repository.CompositeSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.ContextSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.LocalSettingRepository;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen with six switches for punctuation marks. The chosen marks are sent as the
 * line-wrap setting when the screen is paused.
 */
public class AutoSpaceActivity extends BaseActivity {
  @BindView(R.id.auto_space_switch)
  CustomSwitchSettingView autoSpaceSwitch;
  @BindView(R.id.exclamatory_mark)
  CustomSwitchSettingView exclamatoryMarkSwitch;
  @BindView(R.id.full_stop)
  CustomSwitchSettingView fullStopSwitch;
  @BindView(R.id.semicolon)
  CustomSwitchSettingView semicolonSwitch;
  @BindView(R.id.comma)
  CustomSwitchSettingView commaSwitch;
  @BindView(R.id.colon)
  CustomSwitchSettingView colonSwitch;
  private MenuItem saveMenuItem;
  private SettingPresenter presenter;
  private boolean allSelected = true;
  private List<String> checkedTags = new ArrayList<>();
  private TypesettingResponse.TypesettingConfig currentSetting;
  private List<CustomSwitchSettingView> switchViews = new ArrayList<>();
  private UserSettingContract.UserSettingPresenter settingCallback = new UserSettingContract.PresenterWrapper() {
    @Override
    public void setBusy(boolean visible) {
      MethodBeat.i(73565);
      super.setBusy(visible);
      MethodBeat.o(73565);
    }

    @Override
    public void showItem(TypesettingResponse typesettingResponse) {
      MethodBeat.i(73566);
      if (typesettingResponse.isState()) {
        currentSetting = typesettingResponse.getData();
        // Each switch is turned on if its full-width mark appears in the joined setting. Switches
        // are only ever set on here, never off.
        String lineWrap = currentSetting.joinPLineWrap();
        if (lineWrap.contains("？")) {
          autoSpaceSwitch.setChecked(true);
        }
        if (lineWrap.contains("！")) {
          exclamatoryMarkSwitch.setChecked(true);
        }
        if (lineWrap.contains("。")) {
          fullStopSwitch.setChecked(true);
        }
        if (lineWrap.contains("；")) {
          semicolonSwitch.setChecked(true);
        }
        if (lineWrap.contains("，")) {
          commaSwitch.setChecked(true);
        }
        if (lineWrap.contains("：")) {
          colonSwitch.setChecked(true);
        }
        // Rebuilds the menu so the select-all/clear title matches the switches just restored.
        AutoSpaceActivity.this.supportInvalidateOptionsMenu();
      }
      MethodBeat.o(73566);
    }

    @Override
    public void showSettingsError(int state, String desp, DisplaySettings data) {

    }

    @Override
    public void showCombinedSettings(boolean isPost, boolean isSyncUpdate, DisplaySettings currentData, DisplaySettings newData) {
    }

    @Override
    public void showItemResult(SettingResponse response) {

    }

    @Override
    public void setSaveEnabled(boolean success) {
    }

    @Override
    public void showError(int state, String msg) {
      MethodBeat.i(73567);
      ToastUtils.showWithType(AutoSpaceActivity.this, msg, 2);
      MethodBeat.o(73567);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    MethodBeat.i(73252);
    super.onCreate(savedInstanceState);
    switchViews.add(autoSpaceSwitch);
    switchViews.add(exclamatoryMarkSwitch);
    switchViews.add(fullStopSwitch);
    switchViews.add(semicolonSwitch);
    switchViews.add(commaSwitch);
    switchViews.add(colonSwitch);
    autoSpaceSwitch.setOnCheckedChangeListener(this::onAutoSpaceChanged);
    exclamatoryMarkSwitch.setOnCheckedChangeListener(this::onExclamatoryMarkChanged);
    fullStopSwitch.setOnCheckedChangeListener(this::onFullStopChanged);
    semicolonSwitch.setOnCheckedChangeListener(this::onSemicolonChanged);
    commaSwitch.setOnCheckedChangeListener(this::onCommaChanged);
    colonSwitch.setOnCheckedChangeListener(this::onColonChanged);
    CompositeSettingRepository settingRepository = new CompositeSettingRepository(
        new ContextSettingRepository(this),
        new LocalSettingRepository());
    presenter = new SettingPresenter(settingCallback, settingRepository);
    // Online, the presenter loads settings; offline, the last cached JSON is used, and when there
    // is no cache the switches stay as laid out.
    if (NetworkUtils.isConnected(this)) {
      presenter.showSettingsItem(new TypesettingResponse.TypesettingConfig());
    } else {
      if (!TextUtils.isEmpty(SettingManager.getInstance().getChatReplySettings().getJson())) {
        settingCallback.showItem(TypesettingResponse.fromJson(SettingManager.getInstance().getChatReplySettings().getJson()));
      }
    }
    MethodBeat.o(73252);
  }

  private void onAutoSpaceChanged(boolean checked) {
    MethodBeat.i(73265);
    // Without a network the toggle is reverted at once. The revert presumably calls this listener
    // again; that call also fails the check and flips it back, so the state may not settle.
    if (!NetworkUtil.isNetworkAvailable((Context) this)) {
      ToastUtils.showNoNetwork(this);
      this.autoSpaceSwitch.setChecked(!checked);
      MethodBeat.o(73265);
      return;
    }
    supportInvalidateOptionsMenu();
    MethodBeat.o(73265);
  }

  private void onExclamatoryMarkChanged(boolean checked) {
    MethodBeat.i(73264);
    if (!NetworkUtil.isNetworkAvailable((Context) this)) {
      ToastUtils.showNoNetwork(this);
      this.exclamatoryMarkSwitch.setChecked(!checked);
      MethodBeat.o(73264);
      return;
    }
    supportInvalidateOptionsMenu();
    MethodBeat.o(73264);
  }

  private void onFullStopChanged(boolean checked) {
    MethodBeat.i(73263);
    if (!NetworkUtil.isNetworkAvailable((Context) this)) {
      ToastUtils.showNoNetwork(this);
      this.fullStopSwitch.setChecked(!checked);
      MethodBeat.o(73263);
      return;
    }
    supportInvalidateOptionsMenu();
    MethodBeat.o(73263);
  }

  private void onSemicolonChanged(boolean checked) {
    MethodBeat.i(73262);
    if (!NetworkUtil.isNetworkAvailable((Context) this)) {
      ToastUtils.showNoNetwork(this);
      this.semicolonSwitch.setChecked(!checked);
      MethodBeat.o(73262);
      return;
    }
    supportInvalidateOptionsMenu();
    MethodBeat.o(73262);
  }

  private void onCommaChanged(boolean checked) {
    MethodBeat.i(73261);
    if (!NetworkUtil.isNetworkAvailable((Context) this)) {
      ToastUtils.showNoNetwork(this);
      this.commaSwitch.setChecked(!checked);
      MethodBeat.o(73261);
      return;
    }
    supportInvalidateOptionsMenu();
    MethodBeat.o(73261);
  }

  private void onColonChanged(boolean checked) {
    MethodBeat.i(73260);
    if (!NetworkUtil.isNetworkAvailable((Context) this)) {
      ToastUtils.showNoNetwork(this);
      this.colonSwitch.setChecked(!checked);
      MethodBeat.o(73260);
      return;
    }
    supportInvalidateOptionsMenu();
    MethodBeat.o(73260);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MethodBeat.i(73253);
    getMenuInflater().inflate(R.menu.c7, menu);
    saveMenuItem = menu.findItem(R.id.save_language);
    // The menu title is "select all" unless every switch is on, in which case it becomes "clear".
    // allSelected stores which of these the next tap will do.
    if (autoSpaceSwitch.isChecked() || exclamatoryMarkSwitch.isChecked() || fullStopSwitch.isChecked() || semicolonSwitch.isChecked() || commaSwitch.isChecked() || colonSwitch.isChecked()) {
      if (autoSpaceSwitch.isChecked() && exclamatoryMarkSwitch.isChecked() && fullStopSwitch.isChecked() && semicolonSwitch.isChecked() && commaSwitch.isChecked() && colonSwitch
          .isChecked()) {
        saveMenuItem.setTitle(R.string.crh);
        allSelected = false;
        checkedTags.clear();
      } else {
        saveMenuItem.setTitle(R.string.cr7);
        allSelected = true;
      }
    } else {
      // Only reachable when no switch is on, so this branch always picks the select-all title and
      // the else below cannot run.
      if (!autoSpaceSwitch.isChecked() && !exclamatoryMarkSwitch.isChecked() && !fullStopSwitch.isChecked() && !semicolonSwitch.isChecked() && !commaSwitch.isChecked() && !colonSwitch
          .isChecked()) {
        saveMenuItem.setTitle(R.string.cr7);
        allSelected = true;
      } else {
        saveMenuItem.setTitle(R.string.crh);
        allSelected = false;
        checkedTags.clear();
      }
    }
    boolean created = super.onCreateOptionsMenu(menu);
    MethodBeat.o(73253);
    return created;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    MethodBeat.i(73254);
    if (item.getItemId() == R.id.save_language) {
      // Setting each switch fires its change listener, which also asks for the menu to be rebuilt.
      if (allSelected) {
        if (NetworkUtils.isConnected(this)) {
          autoSpaceSwitch.setChecked(true);
          exclamatoryMarkSwitch.setChecked(true);
          fullStopSwitch.setChecked(true);
          semicolonSwitch.setChecked(true);
          commaSwitch.setChecked(true);
          colonSwitch.setChecked(true);
          AutoSpaceActivity.this.supportInvalidateOptionsMenu();
        } else {
          ToastUtils.showNoNetwork(this);
        }
      } else {
        if (NetworkUtils.isConnected(this)) {
          autoSpaceSwitch.setChecked(false);
          exclamatoryMarkSwitch.setChecked(false);
          fullStopSwitch.setChecked(false);
          semicolonSwitch.setChecked(false);
          commaSwitch.setChecked(false);
          colonSwitch.setChecked(false);
          AutoSpaceActivity.this.supportInvalidateOptionsMenu();
        } else {
          ToastUtils.showNoNetwork(this);
        }
      }
    }
    boolean handled = super.onOptionsItemSelected(item);
    MethodBeat.o(73254);
    return handled;
  }

  public static void start(Context context) {
    MethodBeat.i(73255);
    Intent intent = new Intent(context, AutoSpaceActivity.class);
    context.startActivity(intent);
    MethodBeat.o(73255);
  }

  @Override
  protected void onPause() {
    MethodBeat.i(73256);
    super.onPause();
    // The list is cleared first, so each pause collects only the currently checked tags.
    checkedTags.clear();
    Stream.of(switchViews)
        .filter(AutoSpaceActivity::isSwitchOn)
        .forEach(this::addCheckedTag);
    // Nothing is saved until settings have loaded, and currentSetting is only set when the
    // response state is true.
    if (currentSetting != null) {
      currentSetting.setPLineWrap(checkedTags);
      currentSetting.setPost(true);
      presenter.showSettingsItem(currentSetting);
    }
    MethodBeat.o(73256);
  }

  private void addCheckedTag(CustomSwitchSettingView switchSettingView) {
    MethodBeat.i(73258);
    // Each switch's view tag is expected to hold its punctuation string; a missing tag is sent as
    // "null".
    checkedTags.add(String.valueOf(switchSettingView.getTag()));
    MethodBeat.o(73258);
  }

  private static boolean isSwitchOn(CustomSwitchSettingView switchSettingView) {
    MethodBeat.i(73259);
    boolean checked = switchSettingView.isChecked();
    MethodBeat.o(73259);
    return checked;
  }

  @Override
  protected void onDestroy() {
    MethodBeat.i(73257);
    super.onDestroy();
    // Sends the last collected tags after the screen is destroyed, so other screens see what was
    // saved on pause.
    SelectionEvent.post(checkedTags);
    MethodBeat.o(73257);
  }


  @Override
  public int getLayoutResId() {
    return R.layout.aj;
  }


  @Override
  protected int getTitleResId() {
    return R.string.clm;
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    MethodBeat.at(this, hasFocus);
  }
}
