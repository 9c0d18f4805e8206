package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.utils.ActionMenu;
import com.melverel.cloudoffice.prefs.ThemeHelper;

/**
 * Web detail page for a resume that adds a share menu using the picture and subject passed in by
 * start().
 */
@Deprecated
public class ResumeDetailActivity extends TaskHistoryWebActivity {
    String picUrl;
    String subject;

    /**
     * gid may be null; the other arguments are marked non-null. The title always comes from a
     * string resource, and the page's own more-menu is turned off in favor of this class's menu.
     */
    public static void start(@NonNull Context context, @NonNull String url, String gid, @NonNull String picUrl, @NonNull String subject) {
        MethodBeat.i(80725);
        Intent intent = new Intent(context, ResumeDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gid", gid);
        intent.putExtra("title", context.getString(R.string.a88));
        intent.putExtra("show_more", false);
        intent.putExtra("force_title", true);
        intent.putExtra("picurl", picUrl);
        intent.putExtra("subject", subject);
        intent.putExtra("theme", ThemeHelper.getEffectiveStyle(context));
        // startActivity needs FLAG_ACTIVITY_NEW_TASK when it is called from a
        // non-Activity context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(80725);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(80726);
        super.onCreate(savedInstanceState);
        // The extras are read only on a first create. After a restore, picUrl and subject stay
        // null unless set somewhere else, and the share dialog then falls back to the page title.
        if (savedInstanceState == null) {
            this.picUrl = getIntent().getStringExtra("picurl");
            this.subject = getIntent().getStringExtra("subject");
        }
        MethodBeat.o(80726);
    }

    @Override
    protected void onInitData() {
        MethodBeat.i(80727);
        super.onInitData();
        MethodBeat.o(80727);
    }

    /**
     * Left empty on purpose, so the listeners the parent would register are not set up.
     */
    protected void initListeners() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(80728);
        getMenuInflater().inflate(R.menu.bv, menu);
        MethodBeat.o(80728);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(80729);
        // Skips showing a dialog on an activity that is already finishing.
        if (isFinishing()) {
            MethodBeat.o(80729);
            return false;
        }
        if (item.getItemId() == R.id.more) {
            // The share title falls back to the page title when subject is null or empty; the dialog
            // adds the browser action and drops favorite, copy-link and report.
            new ActionMenu.ActionDialogBuilder(this).setShareUrl(this.mUrl).setPrimaryText(TextUtils.isEmpty(this.subject) ? this.mTitle : this.subject).setContent(this.mTitle).setShowFavorite(false).setShowCopyLink(false).setShowBrowser(true).setShowReport(false).build().show();
        }
        MethodBeat.o(80729);
        return true;
    }
}
