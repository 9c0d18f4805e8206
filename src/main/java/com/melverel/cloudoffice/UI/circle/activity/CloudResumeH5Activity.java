/*
 * Adds CloudResumeH5Fragment, built from the url and fromTag extras, into R.id.content of its
 * layout, and connects an AlbumHelper registered with the fragment manager under a fixed key. On
 * recreation both the helper and the fragment are looked up instead of created again, and the
 * helper's callback is set again on both paths. The menu title lives only in this activity and is
 * read each time the options menu is rebuilt.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.fragment.CloudResumeH5Fragment;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Hosts the cloud resume page (CloudResumeH5Fragment). The page sets the title of the menu
 * button, whose tap runs the page's callback, and asks for a picture through openMediaChoice;
 * the picked file's path goes back to the page's callback.
 */
public class CloudResumeH5Activity extends BaseActivity implements AlbumHelper.Callback {

    /**
     * Protected so subclasses, such as the edit screen, reach the same page.
     */
    protected CloudResumeH5Fragment resumeFragment;
    /**
     * Read by onCreateOptionsMenu; null or empty means no menu button.
     */
    private String menuTitle;
    private AlbumHelper albumHelper;

    public static void launch(Context context, String url, String fromTag) {
        Intent intent = new Intent(context, CloudResumeH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("fromTag", fromTag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The key ties the helper to the fragment manager, so restore below finds the same
            // instance; both calls must use this exact string.
            albumHelper = AlbumHelper.create(getSupportFragmentManager(), "CloudResumeH5Activity_AlbumHelper");
            resumeFragment = CloudResumeH5Fragment.newInstance(getIntent().getStringExtra("url"), getIntent().getStringExtra("fromTag"));
            // commitAllowingStateLoss lets the add proceed even if the state has already been
            // saved, in which case the transaction can be lost on recreation.
            getSupportFragmentManager().beginTransaction().add(R.id.content, resumeFragment).commitAllowingStateLoss();
        } else {
            albumHelper = AlbumHelper.restore(getSupportFragmentManager(), "CloudResumeH5Activity_AlbumHelper");
            resumeFragment = (CloudResumeH5Fragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
        // Set on both paths so picker results reach this activity instance.
        albumHelper.setCallback(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cb;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /** Shows the page's menu button with the given title; an empty title hides it. */
    public void setMenuTitle(String title) {
        menuTitle = title;
        // invalidateOptionsMenu makes the framework call onCreateOptionsMenu again with the new
        // title.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!TextUtils.isEmpty(menuTitle)) {
            menu.add(Menu.NONE, R.id.action_more, Menu.NONE, menuTitle).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Also needs the fragment; before it exists, the tap falls through to the base handling.
        if (item.getItemId() == R.id.action_more && resumeFragment != null) {
            resumeFragment.invokeCallback();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Opens the picker for one picture (camera or album), cropped square like the circle avatar. */
    public void openMediaChoice() {
        MediaChoiceActivity.MediaChoiceBuilder mediaChoiceBuilder = new MediaChoiceActivity.MediaChoiceBuilder(this);
        mediaChoiceBuilder
                .setMultiSelect(false)
                .setShowVideo(false)
                .setCrop(true);
        // The helper key connects the picker's result back to albumHelper and from there to
        // onReady; the output goes under the app's external cache directory.
        mediaChoiceBuilder
                .setHelperKey(albumHelper.getHelperKey())
                .setMaxCount(-1)
                .setMaxSize(-1L)
                .setMinSize(-1L)
                .setAlbumData((AlbumGroup) null)
                .setMode(3)
                .setCropWidth(640)
                .setCropHeight(640)
                .setOutputUri(Uri.fromFile(getExternalCacheDir()))
                .setShowOriginal(false)
                .setTargetActivity(MediaChoiceActivity.class);
        mediaChoiceBuilder.start();
    }

    @Override
    public void onReady(String outputPath, AlbumGroup group) {
        // An empty path is dropped, so the page is only called with a non-empty path.
        if (resumeFragment != null && !TextUtils.isEmpty(outputPath)) {
            resumeFragment.callJsWithArg(outputPath);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showTaskList(LocalPhoto item) {

    }
}
