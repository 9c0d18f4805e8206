package com.melverel.cloudoffice.plugin.gallery.album.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionManager;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.filelog.AlbumFileLogHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.CameraIntentHelper;
import com.melverel.cloudoffice.plugin.gallery.GalleryPreferences;
import com.melverel.cloudoffice.plugin.gallery.ImageFileUtils;
import com.melverel.cloudoffice.plugin.gallery.album.adapter.LocalAlbumAdapter;
import com.melverel.cloudoffice.plugin.gallery.album.adapter.LocalAlbumDirAdapter;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumFolder;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumIndex;
import com.melverel.cloudoffice.plugin.gallery.album.model.ChoiceParams;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.plugin.gallery.album.e.a.AlbumPresenter;
import com.melverel.cloudoffice.plugin.gallery.album.e.a.AlbumPresenterImpl;
import com.melverel.cloudoffice.plugin.gallery.album.e.b.AlbumView;
import com.melverel.cloudoffice.plugin.gallery.album.view.LocalAlbumDirDividerItemDecoration;
import com.melverel.cloudoffice.plugin.gallery.album.view.LocalAlbumGridSpacesItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.List;

public abstract class AbsMediaChoiceFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, LocalAlbumAdapter.OnItemActionListener, LocalAlbumDirAdapter.OnDirClickListener, AlbumView {
    @BindView(R.id.open_gallery)
    TextView mOpenAlbumDirTv;

    @BindView(R.id.preview_text)
    TextView mPreviewTv;

    @BindView(R.id.rbtn_original)
    CheckBox mOriginView;

    @BindView(R.id.dir_container)
    View mDirListContainer;

    @BindView(R.id.dir_list)
    RecyclerView mDirRecyclerView;

    @BindView(android.R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading_layout)
    @Nullable
    View mLoading;

    protected AlbumPresenter presenter;
    protected LocalAlbumDirAdapter dirAdapter;
    protected LocalAlbumAdapter albumAdapter;
    protected GalleryPreferences preferences;
    protected ChoiceParams choiceParams;
    GridLayoutManager layoutManager;
    protected AlbumIndex albumIndex;
    protected Callback callback;
    protected String sign;
    protected Uri outputUri;
    protected AlbumFileLogHelper logHelper;

    private AnimatorSet animatorSet;
    private int dirListHeight;
    private boolean previewPending = false;

    /**
     * Runs the deferred refresh from onAlbumLoaded once scrolling settles, so photos are not
     * replaced while the user is still flinging.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            MethodBeat.i(90991);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this);
                refreshSelection();
            }

            MethodBeat.o(90991);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The callback is kept only when the activity implements Callback. It is cleared in
        // onDetach.
        if (activity instanceof Callback) {
            this.callback = (Callback) activity;
        }
    }

    public static class Builder {
        private final ChoiceParams choiceParams;
        private String sign;
        private Uri outputUri;

        public Builder() {
            MethodBeat.i(91003);
            choiceParams = new ChoiceParams();
            MethodBeat.o(91003);
        }

        // sign
        public Builder setSign(String sign) {
            this.sign = sign;
            return Builder.this;
        }

        // choice params

        public void copyFrom(ChoiceParams params) {
            MethodBeat.i(91004);

            choiceParams.copyFrom(params);

            MethodBeat.o(91004);
        }

        public Builder setOutputUri(Uri uri) {
            this.outputUri = uri;
            return Builder.this;
        }

        /**
         * The keys here must match those read in initArguments.
         */
        public Bundle toBundle() {
            MethodBeat.i(91005);

            Bundle args = new Bundle();
            args.putString("choice_sign", sign);
            args.putParcelable("gallery_output_uri", outputUri);
            args.putSerializable("local_album_choice_params", choiceParams);

            MethodBeat.o(91005);

            return args;
        }

        @SuppressWarnings("unchecked")
        public final <T extends AbsMediaChoiceFragment> T create(Class<T> clazz) {
            MethodBeat.i(91006);

            AbsMediaChoiceFragment result = null;
            try {
                result = clazz.newInstance();
                result.setArguments(toBundle());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MethodBeat.o(91006);

            return (T) result;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be read before anything below, because onActivityCreated dereferences
        // choiceParams without a null check.
        initArguments(getArguments(), savedInstanceState);

        presenter = new AlbumPresenterImpl(this);
        presenter.register();

        preferences = new GalleryPreferences(getActivity());

        logHelper = AlbumFileLogHelper.create(getActivity());

        EventBus.getDefault().register(this);
    }

    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (arguments != null) {
            sign = arguments.getString("choice_sign");
            outputUri = arguments.getParcelable("gallery_output_uri");
            choiceParams = (ChoiceParams) arguments.getSerializable("local_album_choice_params");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_choice;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hideLoading();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int spanCount = getResources().getInteger(R.integer.album_grid_column_count);
        int spacing = getResources().getDimensionPixelSize(R.dimen.album_grid_spacing);
        // Each cell width is the screen width minus the gaps between columns, split evenly. For
        // example, 1080 px wide with 4 columns and 6 px spacing gives (1080 - 3*6) / 4 = 265 px.
        int mPhotoSize = (getResources().getDisplayMetrics().widthPixels - (spanCount - 1) * spacing) / spanCount;

        // Adapter
        albumAdapter = new LocalAlbumAdapter(getActivity(),
                choiceParams.getChoiceMode(),
                choiceParams.getMaxCount(),
                choiceParams.getMaxFileSize(),
                choiceParams.getMaxTotalFileSize(),
                choiceParams.getPhotos(),
                mPhotoSize, choiceParams.getMediaType(),
                choiceParams.isShowCamera());
        albumAdapter.setListener(this);


        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new LocalAlbumGridSpacesItemDecoration(spanCount, spacing, false));
        mRecyclerView.setAdapter(albumAdapter);

        dirAdapter = new LocalAlbumDirAdapter(getActivity());
        dirAdapter.setOnDirClickListener(this);

        LinearLayoutManager dirLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mDirRecyclerView.setLayoutManager(dirLayoutManager);
        Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.album_dir_divider);
        mDirRecyclerView.addItemDecoration(new LocalAlbumDirDividerItemDecoration(divider, false, false));
        mDirRecyclerView.setAdapter(dirAdapter);

        // The original-image checkbox starts from the saved preference. The listener is attached
        // only after setChecked, so restoring the state does not fire onCheckedChanged.
        // setOriginalMode is then called directly instead.
        mOriginView.setChecked(preferences.isEnabled());
        mOriginView.setOnCheckedChangeListener(this);

        setOriginalMode(mOriginView.isChecked());

        notifyCountChanged();
        setupDirList();
        showLoading();

        presenter.loadAlbum(choiceParams.getMediaType());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2015 must match the request code passed to CameraIntentHelper in requestCamera. The uri
        // comes from the field set when the camera was launched, because the result intent is not
        // read.
        if (requestCode == 2015 && resultCode == Activity.RESULT_OK && pendingCameraUri != null) {
            handleCameraResult(pendingCameraUri);
        }
    }

    @Override
    public final Context getContext() {
        return getActivity();
    }

    @Override
    public final void onAlbumLoaded(AlbumIndex index) {
        hideLoading();

        if (index == null) {
            return;
        }

        // When the same index arrives again while the grid is still scrolling, the refresh is
        // deferred to the scroll listener so the adapter data is not swapped mid-fling; once idle,
        // the listener is removed and the refresh runs at once.
        if (albumIndex != null && albumIndex.equals(index)) {
            if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                mRecyclerView.removeOnScrollListener(scrollListener);
                mRecyclerView.addOnScrollListener(scrollListener);
            } else {
                mRecyclerView.removeOnScrollListener(scrollListener);
                refreshSelection();
            }
        } else {
            albumIndex = index;
            refreshSelection();
        }
    }

    private void refreshSelection() {
        refreshFolderHeader();
        refreshAlbumList();
        // A pending select-all is reapplied after every refresh, because setting new photos on the
        // adapter would otherwise drop the selection made through selectAllFolder.
        if (previewPending) {
            selectAllFolder();
        }
    }

    /**
     * Unregisters from EventBus, which was registered in onCreate, and stops the presenter so no
     * load result arrives after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.unregister();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * 单选模式下有效
     */
    @Override
    public void onItemChecked(LocalAlbumAdapter.ViewHolder holder, final LocalPhoto item, int adapterPosition, boolean checked) {
        if (!isSingleMode()) {
            return;
        }

        updateOriginalView();
        notifyCountChanged();
    }

    /**
     * 单选模式下有效
     */
    @Override
    public void onSelectAllChanged(boolean checked) {
        if (!isSingleMode()) {
            return;
        }

        updateOriginalView();
        notifyCountChanged();
    }

    @Override
    public void onItemClicked(LocalAlbumAdapter.ViewHolder holder, final LocalPhoto item, int adapterPosition) {
        if (albumAdapter.isCameraItem(item)) {
            YYWCloudOfficeApplication.getInstance().setPickingPhoto(true);
            requestCamera();
        } else {
            // When the camera tile occupies adapter position 0, photo indexes are shifted down by
            // one, so position 5 becomes photo 4.
            int position = albumAdapter.shouldShowCamera() ? adapterPosition - 1 : adapterPosition;
            openPhoto(item, position);
        }
    }

    @Override
    public void onMaxReached(int limitCount) {
        if (!isSingleMode()) {
            return;
        }

        ToastUtils.showWithType(getActivity(), getString(R.string.album_max_count_hint, limitCount), 3);
    }

    @Override
    public void onOversize(LocalPhoto item, long maxFileSize) {
        // Media type 2 uses the video wording. Every other type uses the image wording.
        if (this.choiceParams.getMediaType() == 2) {
            ToastUtils.show(getActivity(), getString(R.string.album_video_oversize_hint, ImageFileUtils.formatFileSize(maxFileSize)));
        } else {
            ToastUtils.show(getActivity(), getString(R.string.album_image_oversize_hint, ImageFileUtils.formatFileSize(maxFileSize)));
        }
    }

    @Override
    public void onOriginalOversize(LocalPhoto item, long maxFileSize) {
        showOversizeToast(item, maxFileSize);
    }

    @Override
    public final void onAlbumSelected(LocalAlbumDirAdapter.ViewHolder holder, AlbumFolder item, int adapterPosition) {
        if (item == null) {
            return;
        }

        if (item.isCamera) {
            return;
        }

        // 点击不同文件夹
        albumIndex.selectFolder(item.folderId);
        dirAdapter.notifyDataSetChanged();
        refreshFolderHeader();

        toggleAlbumDirList();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final int id = buttonView.getId();
        if (id == R.id.rbtn_original) {
            setOriginalMode(isChecked);
            updateOriginalView();
        }
    }

    private Uri pendingCameraUri;

    protected void requestCamera() {
        PermissionRequester.PermissionTask task = new PermissionRequester.PermissionTask.PermissionTaskBuilder(getActivity(), Manifest.permission.CAMERA)
                .setRationale(getString(R.string.album_camera_permission_hint)).build();
        // The five-argument callback comes after the grant, the four-argument one on a denial.
        PermissionManager.getInstance(getActivity()).requestPermissions(
                new PermissionRequester.PermissionDeniedListener() {
                    @Override
                    public boolean onDenied(PermissionRequester dialogs, String[] deniedPermissions, int dontAskPos, int handlerPos, boolean hasPermission) {
                        MethodBeat.i(91007);
                        // The target uri is kept in pendingCameraUri until onActivityResult
                        // delivers the capture result.
                        pendingCameraUri = CameraIntentHelper.openCameraForFragment(AbsMediaChoiceFragment.this, 2015);
                        MethodBeat.o(91007);
                        return false;
                    }

                    @Override
                    public boolean onDenied(PermissionRequester dialogs, String[] permissions, int dontAskPos, int handlerPos) {
                        return false;
                    }

                }, task
        );
    }

    /**
     * Only a uri with a non-empty path is scanned and handed to subclasses.
     */
    private void handleCameraResult(Uri uri) {
        if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
            notifyMediaScanner(uri);
            onOutputUriReady(uri);
        }
    }

    private void notifyMediaScanner(Uri uri) {
        ImageFileUtils.notifyMediaScanner(getActivity(), uri);
    }

    private void setupDirList() {
        // The list height is only known after the first layout, so it is measured here and the
        // list is parked one full height below its resting place, then hidden. The listener
        // removes itself so it runs only once.
        mDirRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @SuppressLint("ObsoleteSdkInt")
            @Override
            public void onGlobalLayout() {
                MethodBeat.i(90990);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mDirRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mDirRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                dirListHeight = mDirRecyclerView.getHeight();
                mDirRecyclerView.setTranslationY(dirListHeight);
                mDirRecyclerView.setVisibility(View.GONE);
                mDirListContainer.setVisibility(View.GONE);

                MethodBeat.o(90990);
            }
        });
    }

    /**
     * Choice mode 0 is treated as single mode throughout this class.
     */
    private boolean isSingleMode() {
        return choiceParams.getChoiceMode() == 0;
    }

    private void refreshFolderHeader() {
        if (albumIndex == null) {
            return;
        }

        AlbumFolder folder = albumIndex.getSelectedFolder();
        if (folder != null) {
            mOpenAlbumDirTv.setText(folder.name);
            mOpenAlbumDirTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.drawable.album_dir_arrow), null);
            albumAdapter.refresh(albumIndex.getPhotosByFolder().get(folder.folderId), folder);

            if (callback != null) {
                callback.onAlbumChanged(folder);
            }
        }
    }

    private void refreshAlbumList() {
        if (albumIndex != null) {
            dirAdapter.updateAlbums(albumIndex.getFolders());
        }
    }

    public void showLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    private void showOversizeToast(LocalPhoto item, long maxFileSize) {
        // Same split as onOversize, but non-video types get the original-image wording.
        if (this.choiceParams.getMediaType() == 2) {
            ToastUtils.show(getActivity(), getString(R.string.album_video_oversize_hint, ImageFileUtils.formatFileSize(maxFileSize)));
        } else {
            ToastUtils.show(getActivity(), getString(R.string.album_original_oversize_hint, ImageFileUtils.formatFileSize(maxFileSize)));
        }
    }

    private void notifyCountChanged() {
        if (callback != null) {
            callback.onCountChanged(albumAdapter.selectedCount());
        }
    }

    /**
     * Warns before applying the mode if any current selection is larger than the single-file
     * limit. The adapter is then given the limit, the mode and a state refresh, and the choice is
     * saved for the next launch.
     */
    private void setOriginalMode(boolean isSet) {
        long maxFileSize = this.choiceParams.getMaxFileSize();
        // 设置为原图超出了单个最大图片限制
        if (isSet && albumAdapter.removeOversized(maxFileSize)) {
            showOversizeToast(null, maxFileSize);
        }

        updateOriginalView();

        albumAdapter.setOriginalSizeLimit(maxFileSize);
        albumAdapter.setOriginalMode(isSet);
        albumAdapter.updateOriginalFlags(isSet, maxFileSize);
        preferences.setEnabled(isSet);
    }

    private void updateOriginalView() {
        // The original toggle appears only when enabled, in single mode, and for media type 1. In
        // every other case it is hidden and its text is left unchanged.
        if (choiceParams.isOriginalEnabled() && isSingleMode() && choiceParams.getMediaType() == 1) {
            mOriginView.setVisibility(View.VISIBLE);
        } else {
            mOriginView.setVisibility(View.GONE);
            return;
        }

        // The size suffix is shown only when original is checked, something is selected and the
        // total is positive. Otherwise the plain label is used.
        if (mOriginView.isChecked()) {
            if (albumAdapter.selectedCount() > 0) {
                long selectSize = albumAdapter.getTotalSize();
                if (selectSize > 0) {
                    mOriginView.setText(getString(R.string.album_original_with_size, FileUtils.formatFileSize(selectSize)));
                } else {
                    mOriginView.setText(R.string.album_original_image);
                }
            } else {
                mOriginView.setText(R.string.album_original_image);
            }
        } else {
            mOriginView.setText(R.string.album_original_image);
        }
    }

    @OnClick(R.id.open_gallery)
    public final void toggleAlbumDirList() {
        float transY = mDirRecyclerView.getTranslationY();
        // Translation is exactly dirListHeight when hidden and exactly 0 when shown. Any other
        // value means an animation is running, and the tap is ignored.
        if (transY == dirListHeight) { // hidden
            showDirList();
        } else if (transY == 0) { // shown
            hideDirList();
        }
        mDirRecyclerView.setTranslationY(mDirRecyclerView.getHeight());
    }

    @OnClick(R.id.dir_container)
    public final void onDirContainerClick() {
        toggleAlbumDirList();
    }

    @Deprecated
    @OnClick(R.id.preview_text)
    public final void onPreviewAlbum() {
        onPreviewAlbumAction();
    }

    private void showDirList() {
        final float showYTo = 0;
        ObjectAnimator objectAnim = ObjectAnimator.ofFloat(mDirRecyclerView, View.TRANSLATION_Y, dirListHeight, showYTo);

        // The container background fades from alpha 0 to 220 over the same 200 ms as the slide.
        // hideDirList reverses both.
        ValueAnimator bgAlphaAnimator = ValueAnimator.ofInt(0, 220);
        bgAlphaAnimator.addUpdateListener(this::applyShowAlpha);

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(objectAnim, bgAlphaAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                MethodBeat.i(91008);

                mDirListContainer.setVisibility(View.VISIBLE);
                mDirRecyclerView.setVisibility(View.VISIBLE);

                MethodBeat.o(91008);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MethodBeat.i(91009);

                // Clearing the set marks that no animation is in progress.
                animatorSet = null;

                MethodBeat.o(91009);
            }
        });
        animatorSet.start();
    }

    private void applyShowAlpha(ValueAnimator animation) {
        // This listener skips null animated values. applyHideAlpha casts without checking.
        if (animation.getAnimatedValue() != null) {
            Integer alpha = (Integer) animation.getAnimatedValue();
            mDirListContainer.getBackground().setAlpha(alpha);
        }
    }

    /**
     * Returns true when the back press was consumed: either the list was shown and now animates
     * away, or an animation is in flight. It returns false only when the list is already fully
     * hidden.
     */
    private boolean hideDirList() {
        float transY = mDirRecyclerView.getTranslationY();
        if (transY == dirListHeight) { // hidden
            return false;
        } else if (transY != 0) {
            return true;
        }

        final float showYTo = dirListHeight;
        ObjectAnimator objectAnim = ObjectAnimator.ofFloat(mDirRecyclerView, View.TRANSLATION_Y, 0, showYTo);

        ValueAnimator bgAlphaAnimator = ValueAnimator.ofInt(220, 0);
        bgAlphaAnimator.addUpdateListener(this::applyHideAlpha);

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(objectAnim, bgAlphaAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MethodBeat.i(91002);

                // Views are hidden only after the slide-out finishes, so the list stays visible
                // while it animates down.
                mDirListContainer.setVisibility(View.GONE);
                mDirRecyclerView.setVisibility(View.GONE);
                animatorSet = null;

                MethodBeat.o(91002);
            }
        });
        animatorSet.start();
        return true;
    }

    private void applyHideAlpha(ValueAnimator animation) {
        Integer alpha = (Integer) animation.getAnimatedValue();
        mDirListContainer.getBackground().setAlpha(alpha);
    }

    public boolean onBackPressed() {
        return hideDirList();
    }

    // Interface

    protected abstract void onPreviewAlbumAction();

    protected abstract void openPhoto(LocalPhoto photo, int position);

    protected abstract void onOutputUriReady(Uri uri);

    public List<LocalPhoto> getSelectedPhotos() {
        return albumAdapter.getSelectedItems();
    }

    /**
     * Relies on the adapter already existing. Calling it before onActivityCreated dereferences a
     * null albumAdapter.
     */
    public boolean hasSelectedPhotos() {
        return !getSelectedPhotos().isEmpty();
    }

    /**
     * Returns the current folder id, or null when no index is loaded yet. In that case nothing is
     * selected and no select-all stays pending.
     */
    public String selectAllFolder() {
        AlbumFolder folder = getCurrentFolder();
        if (folder == null) {
            return null;
        }

        albumAdapter.selectAll();
        previewPending = true;
        return folder.folderId;
    }

    /**
     * Also clears the pending flag, so later refreshes no longer reselect everything.
     */
    public String deselectAllFolder() {
        AlbumFolder folder = getCurrentFolder();
        if (folder == null) {
            return null;
        }
        albumAdapter.clearSelection();
        previewPending = false;
        return folder.folderId;
    }

    public AlbumFolder getCurrentFolder() {
        return albumIndex != null ? albumIndex.getSelectedFolder() : null;
    }

    /**
     * Counts selected items belonging to the current folder. Returns 0 before an index is loaded.
     */
    public int getFolderSelectCount() {
        AlbumFolder albumFolder = getCurrentFolder();
        return albumFolder != null ? albumAdapter.countMatching(albumFolder.folderId) : 0;
    }

    /**
     * Both counters return 0 before the adapter is created in onActivityCreated.
     */
    public int getSelectedCount() {
        return albumAdapter != null ? albumAdapter.getSelectedItems().size() : 0;
    }

    public int getSelectableCount() {
        return albumAdapter != null ? albumAdapter.getSelectableItems().size() : 0;
    }

    /**
     * The hosting activity implements this to be told about folder and count changes, and to
     * approve each selection change.
     */
    public interface Callback {
        void onAlbumChanged(AlbumFolder folder);

        void onCountChanged(int count);

        boolean deliverItem(LocalPhoto photo, List<LocalPhoto> photos, String folderId, boolean isSingleMode);

        boolean interceptItemPreview(LocalPhoto photo, List<LocalPhoto> photos, String folderId, boolean isSingleMode);

        boolean interceptListPreview(int limitCount, List<LocalPhoto> photos, List<LocalPhoto> selectedPhotos, String folderId, int selectedCount, int totalCount, long totalFileSize, long maxTotalFileSize, boolean isSingleMode);
    }

    /**
     * Without an attached Callback, every deliver and preview-intercept hook answers false.
     */
    protected boolean deliverItem(LocalPhoto photo, List<LocalPhoto> photos, String folderId, boolean isSingleMode) {
        return callback != null && callback.deliverItem(photo, photos, folderId, isSingleMode);
    }

    protected boolean interceptListPreview(int limitCount, List<LocalPhoto> photos, List<LocalPhoto> selectedPhotos, String folderId, int selectedCount, int totalCount, long totalFileSize, long maxTotalFileSize, boolean isSingleMode) {
        return callback != null && callback.interceptListPreview(limitCount, photos, selectedPhotos, folderId, selectedCount, totalCount, totalFileSize, maxTotalFileSize, isSingleMode);
    }

    protected boolean interceptItemPreview(LocalPhoto photo, List<LocalPhoto> photos, String folderId, boolean isSingleMode) {
        return callback != null && callback.interceptItemPreview(photo, photos, folderId, isSingleMode);
    }
}
