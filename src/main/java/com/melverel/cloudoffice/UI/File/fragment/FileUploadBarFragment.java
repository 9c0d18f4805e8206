package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.New.View.FileCircleProgressView;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback2.ViewModeListener;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Upload.activity.TransferUploadActivity;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Upload bar shown inside a host fragment. It redraws itself from the upload progress callbacks it
 * registers for while its view exists.
 */
public class FileUploadBarFragment extends FileBaseFragment implements ViewModeListener {

    @BindView(R.id.pic_icon)
    ImageView picIconIv;

    @BindView(R.id.file_icon)
    ImageView fileIconIv;

    @BindView(R.id.name)
    TextView nameTv;

    @BindView(R.id.info)
    TextView infoTv;

    @BindView(R.id.progress)
    FileCircleProgressView circleProgressView;

    @BindView(R.id.tv_error)
    TextView tvError;


    /**
     * Adds at most one bar per activity identity under the host's child fragment manager, so a
     * second call with the same activity does nothing. commitAllowingStateLoss lets this run after
     * state was saved, but the add can then be lost on restore.
     */
    public static void addUploadBar(BaseActivity activity, Fragment fragment, int containerViewId) {
        String tag = IdentityUtils.identityString(activity);
        if (fragment.getChildFragmentManager().findFragmentByTag(tag) == null) {
            fragment.getChildFragmentManager().
                    beginTransaction().
                    add(containerViewId, new FileUploadBarFragment(), tag).
                    commitAllowingStateLoss();
        }
    }


    /**
     * Removes the bar added by addUploadBar. The tag must be built the same way as there, or
     * nothing is found.
     */
    public static void removeUploadBar(BaseActivity activity, Fragment fragment) {
        String tag = IdentityUtils.identityString(activity);
        Fragment exists = fragment.getChildFragmentManager().findFragmentByTag(tag);
        if (exists != null) {
            fragment.getChildFragmentManager().
                    beginTransaction().
                    remove(exists).
                    commitAllowingStateLoss();
        }
    }

    protected boolean isSwipeRefreshEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pi;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        circleProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransferUploadActivity.start(getActivity(), groupId);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with removeProgressListener in onDestroyView, so callbacks only arrive while the
        // bound views exist.
        UploadManager.addProgressListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UploadManager.removeProgressListener(this);
    }

    /**
     * Assumes MimeTypes.getCategory returns non-null for any name, since a null category would
     * throw here.
     */
    public boolean isImageFile(String file) {
        String category = MimeTypes.getCategory(file);
        return category.startsWith("image");
    }


    @Override
    public void onViewModeChanged(MessageItem currentFile, int viewMode) {

        Logger.debug("file:" + currentFile);


        // A null item leaves the bar showing whatever it showed before.
        if (currentFile != null) {
            if (isImageFile(currentFile.getFileName())) {
                fileIconIv.setVisibility(View.GONE);
                picIconIv.setVisibility(View.VISIBLE);
                String uri = "file://" + currentFile.getFilePath();
                // Glide ties the load to this fragment's lifecycle, so the load stops when the
                // fragment goes away.
                GlideApp.with(FileUploadBarFragment.this)
                        .load(uri)
                        .into(picIconIv);
            } else {
                fileIconIv.setVisibility(View.VISIBLE);
                picIconIv.setVisibility(View.GONE);
                fileIconIv.setImageResource(FileUtils.getIconByExtension(currentFile.getFileName()));
            }

            nameTv.setText(currentFile.getFileName());

            String info = currentFile.getSizeText() + " ";


            // Hidden on every update and shown again only in the failed branch, so an earlier
            // error does not linger once the item leaves that state.
            tvError.setVisibility(View.GONE);
            // Progress is a fraction scaled to a percentage. For example, 0.456 becomes 45 because
            // the cast truncates.
            circleProgressView.setProgress((int) (currentFile.getProgress() * 100.0));
            if (currentFile.isFailed()) {
                infoTv.setText(info);
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(currentFile.getErrorMessage());
                circleProgressView.setState(FileCircleProgressView.ProgressState.start);
            } else if (currentFile.isWaiting()) {
                int _networkType = NetworkChecker.getCurrentNetworkType();
                // The -1 check runs first, so it takes precedence over the Wi-Fi and network
                // policy check.
                if (_networkType == -1) {


                    info = info + getString(R.string.d7i);
                } else if (!NetworkChecker.isWifiNetwork() && currentFile.getNetworkPolicy() != 1) {
                    info = info + getString(R.string.d7l);
                } else {
                    info = info + getString(R.string.d7k);
                }
                infoTv.setText(info);
                circleProgressView.setState(FileCircleProgressView.ProgressState.wait);
            } else if (currentFile.isPaused()) {
                info = info + getString(R.string.d6s);
                infoTv.setText(info);
                circleProgressView.setState(FileCircleProgressView.ProgressState.start);
            } else {
                // A null speed text appends nothing rather than "null".
                infoTv.setText(info + (currentFile.getSpeedText() == null ? "" : currentFile.getSpeedText()));
                circleProgressView.setState(FileCircleProgressView.ProgressState.pause);
            }
        }

        if (viewMode == 0 && getActivity() != null) {
            getActivity().equals(AppManager.getInstance().getTopActivity());
        }

    }
}
