/*
 * Asks the system for a set of permissions and reports the outcome through PermissionEvent.
 * onCreate reads the request from the saved state or the intent extras and checks which
 * permissions are still missing. If none are missing it reports a grant at once; otherwise it
 * shows the rationale dialog or asks the system. The system's answer leads either to a grant or to
 * the deny dialog, whose settings button opens the app's system settings. Coming back from
 * settings re-checks and reports what is still missing without asking again. Each path that ends
 * the activity posts its result first and then finishes with no transition animation.
 */
package com.melverel.cloudoffice.TedPermission;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melverel.cloudoffice.TedPermission.event.PermissionEvent;

import java.util.ArrayList;

/**
 * Window-less activity that PermissionLauncher starts: it asks the system for the permissions in
 * its extras, shows the rationale and the deny message, and posts the outcome as a PermissionEvent.
 */
public class TedPermissionActivity extends AppCompatActivity {

    /**
     * The two request codes tell the system permission request apart from the return from the
     * settings screen, which onActivityResult handles.
     */
    public static final int REQ_CODE_PERMISSION_REQUEST = 10;
    public static final int REQ_CODE_SYSTEM_SETTING = 30;

    /**
     * The same keys serve the launching intent's extras and the saved-state bundle, so onCreate
     * reads either one with the same calls.
     */
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_RATIONALE_MESSAGE = "rationale_message";
    public static final String EXTRA_DENY_MESSAGE = "deny_message";
    public static final String EXTRA_PACKAGE_NAME = "package_name";
    public static final String EXTRA_SETTING_BUTTON = "setting_button";
    public static final String EXTRA_DENIED_DIALOG_CLOSE_TEXT = "denied_dialog_close_text";
    public static final String EXTRA_RATIONALE_CONFIRM_TEXT = "rationale_confirm_text";

    private String[] permissions;
    private String rationaleMessage;
    private String denyMessage;
    private String packageName;
    private boolean hasSettingButton;
    private String deniedCloseButtonText;
    private String rationaleConfirmText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, because window features must be requested before any
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the extras, so a recreated activity keeps its values.
        // With neither present, an empty bundle makes every read below fall back to its default.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        permissions = bundle.getStringArray(EXTRA_PERMISSIONS);
        rationaleMessage = bundle.getString(EXTRA_RATIONALE_MESSAGE);
        denyMessage = bundle.getString(EXTRA_DENY_MESSAGE);
        // The package defaults to this app's own package, and the setting button defaults to
        // shown.
        packageName = bundle.getString(EXTRA_PACKAGE_NAME, getPackageName());
        hasSettingButton = bundle.getBoolean(EXTRA_SETTING_BUTTON, true);
        deniedCloseButtonText = bundle.getString(EXTRA_DENIED_DIALOG_CLOSE_TEXT);
        rationaleConfirmText = bundle.getString(EXTRA_RATIONALE_CONFIRM_TEXT);
        // A missing array becomes empty, so deniedPermissions returns nothing and checkPermissions
        // reports a grant straight away.
        if (permissions == null) {
            permissions = new String[0];
        }
        // Runs on every creation, including recreation, so a request cut short by recreation is
        // made again here.
        checkPermissions(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putStringArray(EXTRA_PERMISSIONS, permissions);
        outState.putString(EXTRA_RATIONALE_MESSAGE, rationaleMessage);
        outState.putString(EXTRA_DENY_MESSAGE, denyMessage);
        outState.putString(EXTRA_PACKAGE_NAME, packageName);
        outState.putBoolean(EXTRA_SETTING_BUTTON, hasSettingButton);
        outState.putString(EXTRA_DENIED_DIALOG_CLOSE_TEXT, deniedCloseButtonText);
        outState.putString(EXTRA_RATIONALE_CONFIRM_TEXT, rationaleConfirmText);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns the permissions that are not currently granted, in array order. The list is empty
     * when every permission is granted or the array is empty.
     */
    private ArrayList<String> deniedPermissions() {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void permissionGranted() {
        PermissionEvent.post(true, null);
        finish();
        // Called after finish to suppress the closing animation, so the activity leaves as
        // invisibly as it came.
        overridePendingTransition(0, 0);
    }

    private void permissionDenied(ArrayList<String> deniedPermissions) {
        // The denied list reaches event subscribers exactly as the caller built it.
        PermissionEvent.post(false, deniedPermissions);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * When fromOnActivityResult is true the user is back from settings, so missing permissions are
     * reported as denied with no rationale and no new system request.
     */
    private void checkPermissions(boolean fromOnActivityResult) {
        ArrayList<String> needPermissions = deniedPermissions();
        if (needPermissions.isEmpty()) {
            permissionGranted();
        } else if (fromOnActivityResult) {
            permissionDenied(needPermissions);
        } else {
            // A single missing permission that qualifies is enough. For example, with two
            // permissions missing and only one refused before, showRationale becomes true.
            boolean showRationale = false;
            for (String permission : needPermissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    showRationale = true;
                    break;
                }
            }
            // An empty rationale message skips the dialog even when the system would show one.
            if (showRationale && !TextUtils.isEmpty(rationaleMessage)) {
                showRationaleDialog(needPermissions);
            } else {
                requestPermissions(needPermissions);
            }
        }
    }

    private void requestPermissions(ArrayList<String> needPermissions) {
        ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), REQ_CODE_PERMISSION_REQUEST);
    }

    private void showRationaleDialog(final ArrayList<String> needPermissions) {
        // The dialog is not cancelable, so its only way out is the button, which always goes on to
        // the system request.
        new AlertDialog.Builder(this)
                .setMessage(rationaleMessage)
                .setCancelable(false)
                .setNegativeButton(rationaleConfirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        requestPermissions(needPermissions);
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions or results array ends the method with no report.
        if (permissions.length == 0 || grantResults.length == 0) {
            // interrupted request: the request made again from onCreate delivers the outcome
            return;
        }
        // Results are matched to permissions by index. Any permission without a matching result
        // entry counts as denied.
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults.length <= i || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            permissionGranted();
        } else {
            // A denial triggers no second system request; the deny dialog or an immediate report
            // follows.
            showPermissionDenyDialog(denied);
        }
    }

    private void showPermissionDenyDialog(final ArrayList<String> deniedPermissions) {
        if (TextUtils.isEmpty(denyMessage)) {
            // no deny message: report the denial at once
            permissionDenied(deniedPermissions);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(denyMessage)
                .setCancelable(false)
                .setNegativeButton(deniedCloseButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        permissionDenied(deniedPermissions);
                    }
                });
        // Without the setting button, the close button is the dialog's only way out.
        if (hasSettingButton) {
            // The positive button is labelled with the rationale confirm text.
            builder.setPositiveButton(rationaleConfirmText, new DialogInterface.OnClickListener() {
                @TargetApi(Build.VERSION_CODES.GINGERBREAD)
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the details screen for packageName. If no activity handles that
                    // intent, it falls back to the list of applications. Either way, the return
                    // arrives in onActivityResult.
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.parse("package:" + packageName));
                        startActivityForResult(intent, REQ_CODE_SYSTEM_SETTING);
                    } catch (android.content.ActivityNotFoundException e) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivityForResult(intent, REQ_CODE_SYSTEM_SETTING);
                    }
                }
            });
        }
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the return from settings is handled here; checkPermissions(true) then reports a
        // grant or a denial and finishes the activity.
        if (requestCode == REQ_CODE_SYSTEM_SETTING) {
            checkPermissions(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
