package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.helper.SettingsHelper;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.UI.Me.entity.SelectableOption;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ThemeSwitchActivity extends BaseActivity {
    @BindView(R.id.gv_theme_grid)
    GridView themeGrid;

    private List<SelectableOption> themes;
    protected SettingsHelper settingsHelper;
    private LoadDialog loadingDialog;
    /**
     * Theme last tapped; kept so onThemeChanged can move the check mark to it once the change is
     * confirmed.
     */
    SelectableOption selectedTheme;

    private ThemeGridAdapter adapter;


    @Override
    public int getLayoutResId() {
        return R.layout.apr;
    }

    @Override
    protected int getTitleResId() {
        return R.string.d2v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for events here and unregisters in onDestroy; the two calls must stay paired
        // or the bus keeps this activity alive.
        EventBus.getDefault().register(this);
        settingsHelper = new SettingsHelper(this);
        themes = new ArrayList<>();
        // Each option takes a name, a color, an icon shown when not selected, the initial
        // selection state from ThemeHelper, and an icon shown when selected (read back as
        // getExtra).
        themes.add(new SelectableOption(getString(R.string.d32), ClearEvent.ThemeColor.ORANGE, R.mipmap.x1, ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.ORANGE), R.mipmap.x0));
        themes.add(new SelectableOption(getString(R.string.d31), ClearEvent.ThemeColor.LIGHT_RED, R.mipmap.x3, ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.LIGHT_RED), R.mipmap.x2));
        themes.add(new SelectableOption(getString(R.string.d30), ClearEvent.ThemeColor.LIGHT_GREEN, R.mipmap.xb, ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.LIGHT_GREEN), R.mipmap.xa));
        themes.add(new SelectableOption(getString(R.string.d2w), ClearEvent.ThemeColor.BLUE, R.mipmap.x_, ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.BLUE), R.mipmap.x9));
        themes.add(new SelectableOption(getString(R.string.d2x), ClearEvent.ThemeColor.DARKBLUE, R.mipmap.xd, ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.DARKBLUE), R.mipmap.xc));
        themes.add(new SelectableOption(getString(R.string.d2y), ClearEvent.ThemeColor.DARK_GREEN, R.mipmap.xf, ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.DARK_GREEN), R.mipmap.xe));
        themes.add(new SelectableOption(getString(R.string.d34), ClearEvent.ThemeColor.SKY_GREY, R.mipmap.x6, ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.SKY_GREY), R.mipmap.x5));
        themes.add(new SelectableOption(getString(R.string.d2z), ClearEvent.ThemeColor.GOLD, R.mipmap.x8, ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.GOLD), R.mipmap.x7));
        themes.add(new SelectableOption(getString(R.string.d33), ClearEvent.ThemeColor.PURPLE, R.mipmap.xh, ThemeHelper.isThemeSelected(this, ClearEvent.ThemeColor.PURPLE), R.mipmap.xg));

        adapter = new ThemeGridAdapter(this);
        themeGrid.setAdapter(adapter);
        // Items are handed over after the adapter is attached to the grid.
        adapter.replaceItems(themes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ThemeSwitchActivity.class));
    }

    /**
     * Reuses one dialog so repeated taps never stack several dialogs.
     */
    public void showLoading4() {
        if (loadingDialog == null) {
            loadingDialog = new LoadDialog(this);
        }
        loadingDialog.show();
    }

    protected void applyThemeColor(int position, ClearEvent.ThemeColor color) {
        settingsHelper.setMobileSkin(position, color);
    }

    @Override
    public void onCommonEvent(int actionId, String messageToShow) {
        super.onCommonEvent(actionId, messageToShow);
        // Error path: the toast shows first, then any loading dialog opened by a tap is closed.
        ToastUtils.showError(this, actionId, messageToShow);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onThemeChanged() {
        super.onThemeChanged();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (selectedTheme != null) {
            // Selection changes only after the theme change is reported, never at tap time, so a
            // failed change leaves the old mark in place.
            updateSelection(selectedTheme.getOption());
        }
    }

    public void updateSelection(ClearEvent.ThemeColor theme) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            SelectableOption option = adapter.getItem(i);
            // Compared by identity, so exactly the matching color is marked and all others
            // cleared.
            option.setSelected(option.getOption() == theme);
        }
        adapter.notifyDataSetChanged();
    }

    public class ThemeGridAdapter extends BaseListAdapter<SelectableOption> {

        public ThemeGridAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.apq;
        }

        @Override
        public View getItemView(final int position, View convertView, ViewHolder viewHolder) {
            SelectableOption option = getItem(position);

            ImageView themeImage = (ImageView) viewHolder.findView(R.id.iv_theme_icon);
            TextView themeName = (TextView) viewHolder.findView(R.id.tv_theme_name);
            ImageView selectedImage = (ImageView) viewHolder.findView(R.id.iv_selected_title);

            themeName.setText(option.getName());
            // getPosition holds the unselected icon resource, not a list position.
            themeImage.setImageResource(option.isSelected() ? option.getExtra() : option.getPosition());
            selectedImage.setVisibility(option.isSelected() ? View.VISIBLE : View.GONE);
            themeImage.setOnClickListener(v -> onThemeClicked(position, v));
            // Returns convertView as received; the base adapter supplies the reused row and its
            // holder.
            return convertView;
        }

        private void onThemeClicked(int position, View v) {
            // With no network the tap does nothing but show a toast, and selectedTheme stays
            // unchanged.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                ToastUtils.showNoNetwork(context);
                return;
            }
            // Stored before the request, so onThemeChanged can find it when the change completes.
            selectedTheme = getItem(position);
            showLoading4();
            applyThemeColor(position, selectedTheme.getOption());
        }
    }
}
