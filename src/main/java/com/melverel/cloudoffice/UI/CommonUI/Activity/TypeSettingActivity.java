package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.SettingHapleDialogFragment;
import com.melverel.cloudoffice.UI.CommonUI.event.ListNameEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.SelectionEvent;
import com.melverel.cloudoffice.UI.Me.event.NotifyEvent;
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

/**
 * Screen for typesetting options: five on/off switches plus summary rows for the auto, half-width
 * and full-width lists. Each change writes the value into currentSetting and hands it to the
 * presenter.
 */
public class TypeSettingActivity extends BaseActivity {
    @BindView(R.id.auto_space_switch)
    CustomSwitchSettingView autoSpaceSwitch;
    @BindView(R.id.auto_line_switch)
    CustomSwitchSettingView autoLineSwitch;
    @BindView(R.id.indent_switch)
    CustomSwitchSettingView indentSwitch;
    @BindView(R.id.indent_line_switch)
    CustomSwitchSettingView indentLineSwitch;
    @BindView(R.id.csv_traffic_button)
    CustomSwitchSettingView trafficSwitch;
    @BindView(R.id.lr_auto_space)
    FrameLayout mFrameLayoutAutoSpace;
    @BindView(R.id.lr_auto_text)
    TextView mAutoTextView;
    @BindView(R.id.lr_full)
    FrameLayout mFrameLayoutFull;
    @BindView(R.id.lr_full_text)
    TextView mFullTextView;
    @BindView(R.id.lr_half)
    FrameLayout mFrameLayoutHalf;
    @BindView(R.id.lr_half_text)
    TextView mHalfTextView;

    /**
     * Stays null until showItem gets a response with a true state. Until then the update methods
     * do nothing, and the half and full screens get an empty list.
     */
    private TypesettingResponse.TypesettingConfig currentSetting;
    private SettingPresenter presenter;
    private UserSettingContract.UserSettingPresenter listener;

    public TypeSettingActivity() {
        MethodBeat.i(73390);
        // The callback is built in the constructor, before onCreate, so the presenter created
        // there can be given it.
        listener = new UserSettingContract.PresenterWrapper() {
            @Override
            public void setVisible(boolean visible) {
                MethodBeat.i(73568);
                super.setVisible(visible);
                MethodBeat.o(73568);
            }

            @Override
            public void showItem(TypesettingResponse response) {
                MethodBeat.i(73569);
                // When the state is false, all views keep their previous contents.
                if (response.isState()) {
                    currentSetting = response.getData();
                    // A switch is on only when its value is exactly 1. Any other number shows as
                    // off.
                    autoSpaceSwitch.setChecked(currentSetting.getDelSpaces() == 1);
                    autoLineSwitch.setChecked(currentSetting.getDelRow() == 1);
                    indentSwitch.setChecked(currentSetting.getParagraphSpaces() == 1);
                    indentLineSwitch.setChecked(currentSetting.getParagraphRow() == 1);
                    trafficSwitch.setChecked(currentSetting.getAutoTypesetting() == 1);
                    String autoTexts = currentSetting.joinPLineWrap();
                    if (!TextUtils.isEmpty(autoTexts)) {
                        StringBuilder sb = new StringBuilder();
                        // A comma-separated list is shown with single spaces between items plus
                        // one trailing space. For example "a,b" shows "a b ".
                        if (autoTexts.contains(",")) {
                            String[] lists = TextUtils.split(autoTexts, ",");
                            for (int i = 0; i < lists.length; i++) {
                                sb.append(lists[i]);
                                sb.append(" ");
                                // The text is set again on each pass, so the final text is the one
                                // from the last item.
                                mAutoTextView.setText(sb.toString());
                            }
                        } else {
                            mAutoTextView.setText(autoTexts);
                        }
                    } else {
                        mAutoTextView.setText(R.string.cae);
                    }
                    String halfs = currentSetting.joinPDbc2sbc();
                    if (!TextUtils.isEmpty(halfs)) {
                        // Each item is mapped to a label and joined with the ideographic comma. An
                        // item that matches no keyword adds an empty label, which can leave two
                        // separators next to each other.
                        String[] lists = halfs.split(",");
                        StringBuilder sb = new StringBuilder();
                        if (lists.length > 1) {
                            for (String str : lists) {
                                if (sb.length() > 0) {
                                    sb.append("\u3001");
                                }
                                sb.append(getLabel(str));
                            }
                            mHalfTextView.setText(sb.toString());
                        } else {
                            // With a single item the whole string is labelled directly. A value
                            // ending in a comma also gives one item from split, so it takes this
                            // path too.
                            mHalfTextView.setText(getLabel(halfs));
                        }
                    } else {
                        mHalfTextView.setText(R.string.cae);
                    }
                    String fulls = currentSetting.joinPSbc2dbc();
                    if (!TextUtils.isEmpty(fulls)) {
                        String[] lists = fulls.split(",");
                        StringBuilder sb = new StringBuilder();
                        if (lists.length > 1) {
                            for (String str : lists) {
                                if (sb.length() > 0) {
                                    sb.append("\u3001");
                                }
                                sb.append(getLabel(str));
                            }
                            mFullTextView.setText(sb.toString());
                        } else {
                            mFullTextView.setText(getLabel(fulls));
                        }
                    } else {
                        mFullTextView.setText(R.string.cae);
                    }
                }
                MethodBeat.o(73569);
            }

            @Override
            public void showItemResult(SettingResponse response) {

            }

            @Override
            public void setBusy(boolean isBusy) {

            }

            @Override
            public void showError(int actionId, String msg) {
                MethodBeat.i(73570);
                ToastUtils.showWithType(TypeSettingActivity.this, msg, 2);
                MethodBeat.o(73570);
            }

            @Override
            public void showSettingsError(int actionId, String msg, DisplaySettings settings) {

            }

            @Override
            public void showCombinedSettings(boolean switchStatus, boolean showVip, DisplaySettings dflsettings, DisplaySettings currentSettings) {

            }

        };
        MethodBeat.o(73390);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73391);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        CompositeSettingRepository repository = new CompositeSettingRepository(new ContextSettingRepository(this), new LocalSettingRepository());
        presenter = new SettingPresenter(listener, repository);
        // With a network, a blank config is handed to the presenter. Offline, the stored JSON is
        // parsed directly, and nothing is shown if it is empty.
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.showSettingsItem(new TypesettingResponse.TypesettingConfig());
        } else {
            if (!TextUtils.isEmpty(SettingManager.getInstance().getChatReplySettings().getJson())) {
                listener.showItem(TypesettingResponse.fromJson(SettingManager.getInstance().getChatReplySettings().getJson()));
            }
        }
        // Listeners are attached after the first load has been requested. A switch that flips
        // before showItem sets currentSetting is dropped by the null check.
        autoSpaceSwitch.setOnCheckedChangeListener((value) -> {
            updateAutoSpace(value);
        });
        autoLineSwitch.setOnCheckedChangeListener((value) -> {
            updateAutoLine(value);
        });
        indentSwitch.setOnCheckedChangeListener((value) -> {
            updateIndent(value);
        });
        indentLineSwitch.setOnCheckedChangeListener((value) -> {
            updateIndentLine(value);
        });
        trafficSwitch.setOnCheckedChangeListener((value) -> {
            updateTraffic(value);
        });
        MethodBeat.o(73391);
    }

    private void updateAutoSpace(boolean value) {
        MethodBeat.i(73407);
        if (currentSetting != null) {
            currentSetting.setDelSpaces(value ? 1 : 0);
            // Marks the config so the presenter sends it as a change rather than only reading it.
            currentSetting.setPost(true);
            presenter.showSettingsItem(currentSetting);
        }
        MethodBeat.o(73407);
    }

    private void updateAutoLine(boolean value) {
        MethodBeat.i(73406);
        if (currentSetting != null) {
            currentSetting.setDelRow(value ? 1 : 0);
            currentSetting.setPost(true);
            // Auto line and paragraph line are kept exclusive: turning this one on clears
            // paragraph line in the sent config whenever that switch is on. The other switch's
            // view is not updated here.
            if (value && indentLineSwitch.isChecked()) {
                currentSetting.setParagraphRow(0);
            }
            presenter.showSettingsItem(currentSetting);
        }
        MethodBeat.o(73406);
    }

    private void updateIndent(boolean value) {
        MethodBeat.i(73405);
        if (currentSetting != null) {
            currentSetting.setParagraphSpaces(value ? 1 : 0);
            currentSetting.setPost(true);
            presenter.showSettingsItem(currentSetting);
        }
        MethodBeat.o(73405);
    }

    private void updateIndentLine(boolean value) {
        MethodBeat.i(73404);
        if (currentSetting != null) {
            currentSetting.setParagraphRow(value ? 1 : 0);
            currentSetting.setPost(true);
            // This mirrors updateAutoLine: turning this one on clears del-row whenever the auto
            // line switch is checked.
            if (value && autoLineSwitch.isChecked()) {
                currentSetting.setDelRow(0);
            }
            presenter.showSettingsItem(currentSetting);
        }
        MethodBeat.o(73404);
    }

    private void updateTraffic(boolean value) {
        MethodBeat.i(73403);
        if (currentSetting != null) {
            currentSetting.setAutoTypesetting(value ? 1 : 0);
            currentSetting.setPost(true);
            presenter.showSettingsItem(currentSetting);
        }
        MethodBeat.o(73403);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(73392);
        // The first more item is reused as this screen's help entry and forced visible.
        getMenuInflater().inflate(R.menu.b5, menu);
        MenuItem menuItem = menu.findItem(R.id.msg_more_item1);
        menuItem.setIcon(R.mipmap.q4);
        menuItem.setVisible(true);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(73392);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(73393);
        if (item.getItemId() == R.id.msg_more_item1) {
            // The help dialog needs a network; without one a no-network toast is shown instead.
            if (NetworkUtils.isNetworkAvailable(this)) {
                SettingHapleDialogFragment settingHapleDialogFragment = new SettingHapleDialogFragment();
                settingHapleDialogFragment.show(this.getSupportFragmentManager(), SettingHapleDialogFragment.class.getSimpleName());
            } else {
                ToastUtils.showNoNetwork(this);
            }
            MethodBeat.o(73393);
            // Returning true stops the base class from also handling the item.
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(73393);
        return result;
    }

    public static void start(Context context) {
        MethodBeat.i(73394);
        context.startActivity(new Intent(context, TypeSettingActivity.class));
        MethodBeat.o(73394);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hd;
    }

    @Override
    protected int getTitleResId() {
        return R.string.d88;
    }

    @OnClick(R.id.lr_half)
    public void halfOnClick() {
        MethodBeat.i(73395);
        // Passes an empty list when nothing has loaded yet, so the next screen always gets a
        // non-null string.
        SettingHalfAndFullActivity.start(this, currentSetting != null ? currentSetting.joinPSbc2dbc() : "");
        MethodBeat.o(73395);
    }

    @OnClick(R.id.lr_full)
    public void fullfOnClick() {
        MethodBeat.i(73396);
        // Each row passes the other row's list: the editor's switches set its own list and it keeps
        // the list passed in, less the items switched on, as the other one.
        SettingFullAndHalfActivity.launch(this, currentSetting != null ? currentSetting.joinPDbc2sbc() : "");
        MethodBeat.o(73396);
    }

    @OnClick(R.id.lr_auto_space)
    public void autoSpaceClick() {
        MethodBeat.i(73397);
        AutoSpaceActivity.start(this);
        MethodBeat.o(73397);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(73398);
        super.onDestroy();
        // Unregistering balances the register in onCreate. Without it the bus keeps this destroyed
        // activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
        MethodBeat.o(73398);
    }

    /**
     * After the half or full list is edited elsewhere, the config is reloaded after 500 ms. Any
     * tag other than those two is ignored.
     */
    public void onEventMainThread(ListNameEvent event) {
        MethodBeat.i(73399);
        if (event != null) {
            if ("half".equals(event.getTag())) {
                if (mHalfTextView != null) {
                    // Posting through the text view ties the delay to the view's handler. The null
                    // check on presenter guards the run after the delay.
                    mHalfTextView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MethodBeat.i(73898);
                            if (presenter != null) {
                                presenter.showSettingsItem(new TypesettingResponse.TypesettingConfig());
                            }
                            MethodBeat.o(73898);
                        }
                    }, 500);
                }
            } else if ("full".equals(event.getTag())) {
                if (mFullTextView != null) {
                    mFullTextView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MethodBeat.i(73564);
                            if (presenter != null) {
                                presenter.showSettingsItem(new TypesettingResponse.TypesettingConfig());
                            }
                            MethodBeat.o(73564);
                        }
                    }, 500);
                }
            }
        }
        MethodBeat.o(73399);
    }

    /**
     * Maps an item to its label by substring, checking sign, letter, number, then bracket. The
     * first match wins, and anything else gives an empty string.
     */
    private String getLabel(String str) {
        MethodBeat.i(73400);
        if (str.contains("sign")) {
            String res = getResources().getString(R.string.bqg);
            MethodBeat.o(73400);
            return res;
        } else if (str.contains("letter")) {
            String res = getResources().getString(R.string.bqd);
            MethodBeat.o(73400);
            return res;
        } else if (str.contains("number")) {
            String res = getResources().getString(R.string.bqe);
            MethodBeat.o(73400);
            return res;
        } else if (str.contains("bracket")) {
            String res = getResources().getString(R.string.bqc);
            MethodBeat.o(73400);
            return res;
        } else {
            String s = "";
            MethodBeat.o(73400);
            return s;
        }
    }

    /**
     * Any selection event reloads the whole config after 500 ms, whatever the event holds.
     */
    public void onEventMainThread(SelectionEvent event) {
        MethodBeat.i(73401);
        if (mAutoTextView != null) {
            mAutoTextView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(73871);
                    if (presenter != null) {
                        presenter.showSettingsItem(new TypesettingResponse.TypesettingConfig());
                    }
                    MethodBeat.o(73871);
                }
            }, 500);
        }
        MethodBeat.o(73401);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(73402);
        super.onPause();
        // Sent on every pause, not only after a change, so listeners get it each time the screen
        // is left or covered.
        NotifyEvent.send();
        MethodBeat.o(73402);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
