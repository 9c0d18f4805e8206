/*
 * Activity base for choosing pictures. onCreate attaches an AlbumHelper to the support fragment
 * manager and routes its three callbacks to overridable methods. The start methods build the
 * gallery picker with fixed settings and launch it. onReady keeps the latest chosen group in
 * selectedMedia, which a subclass can pass back as selected on the next start.
 */
package com.melverel.cloudoffice.Base;

import android.os.Bundle;
import android.widget.Toast;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

/**
 * 可以选图的页面基类：startMediaChoice 打开图库，选好的图片经 AlbumHelper 回到 onReady
 */
public abstract class BaseCaptureActivity extends BaseActivity {

    protected AlbumHelper albumHelper;

    /**
     * 上次选中的图片，下次打开图库时带上
     */
    protected AlbumGroup selectedMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // albumHelper is set only here, so the start methods must not run before super.onCreate.
        albumHelper = AlbumHelper.attach(getSupportFragmentManager(), null);
        albumHelper.setListener(new AlbumHelper.Callback() {
            @Override
            public void onReady(String outputPath, AlbumGroup group) {
                // Qualified with the outer class because a plain onReady here would call this
                // callback's own method again.
                BaseCaptureActivity.this.onReady(outputPath, group);
            }

            @Override
            public void onError(String msg) {
                onMediaChoiceError(msg);
            }

            @Override
            public void showTaskList(LocalPhoto item) {
                // The helper's showTaskList callback carries one local photo, which is passed on
                // to onLocalPhotoChosen.
                onLocalPhotoChosen(item);
            }
        });
    }

    /**
     * 打开图库，最多选 maxCount 张，selected 为已选中的图片
     */
    protected void startMediaChoice(int maxCount, AlbumGroup selected) {
        buildMediaChoice(maxCount, selected).start();
    }

    /**
     * 打开图库并指定组织
     */
    protected void startMediaChoiceWithHint(int maxCount, AlbumGroup selected, String gid) {
        // Same picker as startMediaChoice, with the gid set just before start.
        MediaChoiceActivity.MediaChoiceBuilder builder = buildMediaChoice(maxCount, selected);
        builder.setGid(gid);
        builder.start();
    }

    private MediaChoiceActivity.MediaChoiceBuilder buildMediaChoice(int maxCount, AlbumGroup selected) {
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(this);
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // The choice sign is the helper's display name. The numeric settings are passed as they
        // stand. The disk option is true only when a user is signed in and that account's current
        // group is not active, and a null account turns it off. The started screen is
        // MediaChoiceForTaskActivity.
        builder.setChoiceSign(albumHelper.getDisplayName()).setMaxCount(maxCount).setMinSize(-1L)
                .setAlbumData(selected).setAlbumType(0).setSortType(100).setFilterType(100).setOkMenuAlways(true)
                .setShow115Disk(account != null && !account.isCurrentGroupActive())
                .setActivityClass(MediaChoiceForTaskActivity.class);
        return builder;
    }

    /**
     * 图库选好图片后调用，子类先调 super 记下选中的图片
     */
    protected void onReady(String outputPath, AlbumGroup group) {
        // Overwrites selectedMedia even with null, so the next start passes whatever the picker
        // last returned.
        selectedMedia = group;
    }

    protected void onMediaChoiceError(String msg) {
        // Shows the helper's error text as a short toast; a subclass overrides this to handle
        // errors another way.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 单选模式下选中的一张本机图片
     */
    protected void onLocalPhotoChosen(LocalPhoto item) {
    }
}
