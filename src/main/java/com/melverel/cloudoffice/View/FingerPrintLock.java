package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.Me.entity.SecureImage;
import com.melverel.cloudoffice.UI.Me.presenter.MeCardPresenter;
import com.melverel.cloudoffice.UI.Me.view2.RecordView;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen-sized image view meant to cover an activity's content frame. Its picture arrives through
 * loadImage, called by the MeCardPresenter it creates.
 */
public class FingerPrintLock extends ImageView implements RecordView {

    /**
     * True until an attach succeeds. While false, a repeat attach does nothing until
     * detachFromParent or clearSecureBitmap sets it back.
     */
    private boolean needsAttach = true;
    private FrameLayout attachActivity;
    private String gid;
    private BaseActivity activity;
    private AccountManager2 account;
    private MeCardPresenter loader;
    private FrameLayout.LayoutParams layoutParams;
    private boolean openFingerPrint = true;//默认开启手机应用锁

    public FingerPrintLock(Context context) {
        super(context);
    }

    public void setOpenFingerPrint(boolean openFingerPrint) {
        this.openFingerPrint = openFingerPrint;
    }

    public void attachActivity(BaseActivity activity) {
        MethodBeat.i(93740);
        // An empty gid makes the group lookup fall back to the account's current group.
        attachActivityByGid("", activity);
        MethodBeat.o(93740);
    }

    public void attachActivityByGid(String gid, BaseActivity activity) {
        MethodBeat.i(93741);
        this.activity = activity;
        this.gid = gid;
        this.account = YYWCloudOfficeApplication.getInstance().getAccount();
        Logger.debug("attachActivityByGid openFingerPrint=" + openFingerPrint);
        // Nothing is loaded, and needsAttach stays true, if there is no account, or the group is
        // missing, disabled or unlabeled, or openFingerPrint is false.
        if (account != null) {
            AccountManager2.AccountGroup current;
            if (!TextUtils.isEmpty(this.gid)) {
                current = account.findGroup(this.gid);
            } else {
                current = account.getCurrentGroup();
            }
            setScaleType(ScaleType.FIT_XY);
            if (current != null && current.isEnabled() &&
                    needsAttach &&
                    openFingerPrint &&
                    !TextUtils.isEmpty(current.getLabel())) {
                loader = new MeCardPresenter(this);
                loader.loadAvatar(current.getLabel());
                // The content frame and screen-sized params are kept for later use; this method
                // does not add the view itself.
                attachActivity = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                layoutParams = new FrameLayout.LayoutParams(
                        DisplayUtil.getScreenWidth(activity),
                        DisplayUtil.getScreenHeight(activity)
                );
                // Cleared last, so if any condition above fails the next call can still try.
                needsAttach = false;
            }
        }
        MethodBeat.o(93741);
    }

    @Override
    public void loadImage(SecureImage secureImage) {
        MethodBeat.i(93742);
        // Empty paths are filtered out, so they never reach decode or showDrawable. subscribeOn
        // moves the decode to the computation pool even though it comes after observeOn; only the
        // result is delivered on the main thread.
        Observable.just(secureImage.filePath)
            .filter(FingerPrintLock::hasText)
            .map(FingerPrintLock::decodeDrawable)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe(bitmapDrawable -> showDrawable(secureImage, bitmapDrawable));
        MethodBeat.o(93742);
    }

    private static Boolean hasText(String text) {
        MethodBeat.i(93750);
        Boolean valueOf = Boolean.valueOf(!TextUtils.isEmpty(text));
        MethodBeat.o(93750);
        return valueOf;
    }

    private static BitmapDrawable decodeDrawable(String filePath) {
        MethodBeat.i(93749);
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        // 1080f / 2160f is a factor of 0.5.
        Bitmap scaleBitmap = BitmapUtils.scaleBitmap(bitmap, 1080f / 2160f);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(scaleBitmap);
        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bitmapDrawable.setDither(true);
        bitmapDrawable.setFilterBitmap(true);
        MethodBeat.o(93749);
        return bitmapDrawable;
    }

    private void showDrawable(SecureImage secureImage, BitmapDrawable bitmapDrawable) {
        MethodBeat.i(93748);
        setImageDrawable(bitmapDrawable);
        // The tag keeps the SecureImage so clearSecureBitmap can find and delete its file.
        setTag(secureImage);
        MethodBeat.o(93748);
    }

    /**
     * Loads the lock picture for the current group and lays this view over the content frame.
     */
    public void attach(BaseActivity activity) {
        attachActivity(activity);
        if (attachActivity != null && getParent() == null) {
            attachActivity.addView(this, layoutParams);
        }
    }

    /**
     * Like attach, with the tip text kept as the view's description.
     */
    public void attachWithTip(String tip, BaseActivity activity) {
        setContentDescription(tip);
        attach(activity);
    }

    public void start() {
        refresh();
    }

    public void stop() {
        stopLoading();
    }

    public void hide() {
        detachFromParent();
    }

    public void destroy() {
        stopLoading();
        detachFromParent();
        activity = null;
    }

    public void refresh() {
        MethodBeat.i(93743);
        if (attachActivity != null && activity != null) {
            // If the view is not found under the content frame, attach again directly. If it is
            // found, detach first, which resets needsAttach, so the attach guard lets the reload
            // through.
            if (attachActivity.findViewById(this.getId()) == null) {
                attachActivityByGid(gid, activity);
            } else {
                detachFromParent();
                if (activity != null) {
                    attachActivityByGid(gid, activity);
                }
            }
        }
        MethodBeat.o(93743);
    }

    public void detachFromParent() {
        MethodBeat.i(93744);
        setImageDrawable(null);
        if (attachActivity != null) {
            attachActivity.removeView(this); // 销毁锁屏背景
            // Reset only when there was a frame to remove from.
            needsAttach = true;
        }
        MethodBeat.o(93744);
    }

    public void stopLoading() {
        MethodBeat.i(93745);
        if (loader != null) loader.stop();
        MethodBeat.o(93745);
    }

    public void clearSecureBitmap() {
        MethodBeat.i(93746);
        detachFromParent();
        if (getTag() != null) {
            SecureImage secureImage = (SecureImage) getTag();
            File file = new File(secureImage.filePath);
            // Deletes the source image file; the result of delete is ignored.
            file.delete();
        }
        needsAttach = true;
        // With activity null, refresh does nothing until an attach method is called again.
        activity = null;
        setImageDrawable(null);
        if (attachActivity != null) attachActivity.removeView(this);
        // Drops the cached copy under the "secure_bitmap" key.
        MemoryCache.getInstance().remove("secure_bitmap");
        MethodBeat.o(93746);
    }

    @Override
    public Context getActivityContext() {
        MethodBeat.i(93747);
        Context context = getContext();
        MethodBeat.o(93747);
        return context;
    }
}
