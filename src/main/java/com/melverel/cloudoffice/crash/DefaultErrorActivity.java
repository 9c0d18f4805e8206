package com.melverel.cloudoffice.crash;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 *
 * <p>默认的奔溃页面</p>
 *
 */

public final class DefaultErrorActivity extends Activity {
    /**
     * Holds the binding made in onCreate; nothing in this class releases it.
     */
    private Unbinder unbinder;

    @BindView(R.id.btn_clear_data)
    Button clearDataButton;

    @BindView(R.id.btn_restart_app)
    Button restartButton;

    @BindView(R.id.iv_crash_error_help)
    ImageView crashHelp;

    private String errorDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(91539);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bn);

        // Must run right after setContentView and before any listener is set, since the three
        // bound fields are null until bind fills them from the inflated layout.
        unbinder = ButterKnife.bind(this);

        // With a restart class in the intent, the button starts that activity; otherwise the app
        // is restarted through the helper. Both paths pass the same restart config.
        final Class<? extends Activity> restartActivityClass = CrashIntentHelper.getRestartActivityClass(getIntent());
        final CrashIntentHelper.RestartConfig restartConfig = CrashIntentHelper.getRestartConfig(getIntent());
        if (restartActivityClass != null) {
            restartButton.setOnClickListener(view -> restartWithActivity(restartActivityClass, restartConfig, view));
        } else {
            restartButton.setOnClickListener(view -> restartApp(restartConfig, view));
        }

        clearDataButton.setOnClickListener(view -> openAppSettings(view));

        // Details are read only when the intent asks for them; otherwise errorDetails stays null.
        if (CrashIntentHelper.shouldShowErrorDetails(getIntent())) {
            errorDetails = CrashIntentHelper.getErrorDetails(this, getIntent());
        }

        crashHelp.setOnClickListener(view -> openHelpPage(view));

        final int imageResource = CrashIntentHelper.getErrorImageResource(getIntent());

        ImageView errorImageView = (ImageView) findViewById(R.id.customactivityoncrash_error_activity_image);

        // The two-argument getDrawable with a theme exists only from Lollipop on; older devices
        // use the themeless form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            errorImageView.setImageDrawable(getResources().getDrawable(imageResource, getTheme()));
        } else {
            errorImageView.setImageDrawable(getResources().getDrawable(imageResource));
        }
        MethodBeat.o(91539);
    }

    /**
     * The view argument is unused; it only lets the method fit the click listener.
     */
    private void restartWithActivity(Class<? extends Activity> activityClass, CrashIntentHelper.RestartConfig config, View view) {
        MethodBeat.i(91543);
        CrashIntentHelper.restartApplicationWithIntent(this, new Intent(this, activityClass), config);
        MethodBeat.o(91543);
    }

    private void restartApp(CrashIntentHelper.RestartConfig config, View view) {
        MethodBeat.i(91542);
        CrashIntentHelper.restartApplication(this, config);
        MethodBeat.o(91542);
    }

    /**
     * Targets the system Settings app-details screen for this package by explicit component, so
     * the user can clear data there.
     */
    private void openAppSettings(View view) {
        MethodBeat.i(91541);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails");
        intent.setComponent(cn);
        intent.setData(Uri.parse("package:" + getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            intent.setComponent(null);
            startActivity(intent);
        }
        MethodBeat.o(91541);
    }

    private void openHelpPage(View view) {
        MethodBeat.i(91540);
        Uri uri = Uri.parse("http://q.support.example/help-all.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        MethodBeat.o(91540);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Forwards focus changes to the tracer after the normal handling.
        MethodBeat.at(this, hasFocus);
    }
}
