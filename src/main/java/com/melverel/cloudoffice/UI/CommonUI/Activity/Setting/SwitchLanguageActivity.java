package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.SwitchLanguageAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Model.LanguageItem;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.SettingResponse;
import com.melverel.cloudoffice.UI.user.setting.presenter.SettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.presenter.UserSettingContract;
import com.melverel.cloudoffice.UI.user.setting.repository.CompositeSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.ContextSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.LocalSettingRepository;
import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

import java.util.ArrayList;
import java.util.List;

public class SwitchLanguageActivity extends BaseActivity implements SwitchLanguageAdapter.OnLanguageSelectedListener {

    @BindView(R.id.recycler_switch_language)
    RecyclerView recyclerView;

    private SwitchLanguageAdapter adapter;
    /**
     * Rows shown in the list; built once by populateLanguages and shared with the adapter, so it
     * must be mutated in place rather than reassigned.
     */
    private List<LanguageItem> languages = new ArrayList<>();
    /**
     * Index into the string array R.array.ag of the currently chosen language; set from loaded
     * settings, then overwritten by each row tap.
     */
    private int languageIndex;

    private UserSettingContract.UserSettingView controller;

    private UserSettingContract.UserSettingPresenter viewListener = new UserSettingContract.PresenterWrapper() {
        @Override
        public void showItemResult(SettingResponse response) {
            // Order matters: settings are applied and the change flag written before the app
            // restarts to the splash screen, which would otherwise start without them.
            controller.showSettings(SwitchLanguageActivity.this, response.getData());
            markLanguageChanged();
            AppManager.restartToSplash(SwitchLanguageActivity.this);
        }

        @Override
        public void showLoadedSettings(boolean success, DisplaySettings settings) {
            // Loaded settings only arrive here, so the list stays empty until this callback runs.
            languageIndex = LocaleManager.getInstance(SwitchLanguageActivity.this).languageToIndex(settings.getLanguage());
            // Each call appends to the list without clearing it, so a second load would show every
            // language twice.
            populateLanguages();
        }
    };

    private void markLanguageChanged() {
        // Writes a flag to the "languageChange" preference; apply() stores it asynchronously,
        // before the restart that follows.
        PreferenceHelper.getInstance().getPreference("languageChange").edit().putBoolean("changeLanguageSuccess", true).apply();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.apc;
    }

    @Override
    protected int getTitleResId() {
        // Zero means no title resource; the title is set from a string in onCreate instead.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.bss);
        adapter = new SwitchLanguageAdapter(this, languages);
        adapter.setOnLanguageSelectedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        CompositeSettingRepository settingRepository = new CompositeSettingRepository(
            new ContextSettingRepository(this),
            new LocalSettingRepository()
        );
        // controller must exist before any menu action, because onOptionsItemSelected and
        // onDestroy call it without a null check.
        controller = new SettingPresenter(viewListener, settingRepository);
        controller.showEmpty();
    }

    private void populateLanguages() {
        // Row position, LanguageItem index and languageIndex all equal the array position, so they
        // agree only while this array and LocaleManager's index mapping use the same order.
        String[] supportedLanguages = getResources().getStringArray(R.array.ag);
        for (int i = 0; i < supportedLanguages.length; i++) {
            LanguageItem language;
            if (languageIndex == i) {
                language = new LanguageItem(i, supportedLanguages[i], true);
            } else {
                language = new LanguageItem(i, supportedLanguages[i], false);
            }
            languages.add(language);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.c7, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_language) {
            DisplaySettings request = new DisplaySettings();
            // Saves whatever index is current, even if the user tapped nothing; that is then the
            // index loaded from settings.
            request.setLanguage(LocaleManager.getInstance(this).indexToLanguageCode(languageIndex));
            controller.onSettingSaved(request);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown so no response reaches a destroyed
        // activity.
        controller.destroy();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SwitchLanguageActivity.class));
    }

    @Override
    public void onLanguageSelected(int position) {
        Log.d("SwitchLanguageActivity", "onItemClick: position=" + position);
        // Stores the item's own index rather than the position; both are equal as
        // populateLanguages builds the list.
        this.languageIndex = languages.get(position).index;
    }

}
