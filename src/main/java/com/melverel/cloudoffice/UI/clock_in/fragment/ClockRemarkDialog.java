package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.clock_in.activity.WorkOutsideActivity;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockRemarkContract;
import com.melverel.cloudoffice.UI.clock_in.model2.RemarkModel;
import com.melverel.cloudoffice.UI.clock_in.model.impl.ClockRemarkModelImpl;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockStatusForwarder;
import com.melverel.cloudoffice.UI.clock_in.presenter.impl.ClockInDetailLoadPresenter;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactPictureBrowserActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Dialog for adding or viewing the remark on one clock-in record. In view mode (remarkLook) it is
 * read-only; in edit mode it submits text plus an optional photo, uploading the photo first.
 */
public class ClockRemarkDialog extends BaseDialogFragment implements BatchUploader.Listener {

    @BindView(R.id.clock_time)
    TextView clockTime;
    @BindView(R.id.clock_address)
    TextView clockAddress;
    @BindView(R.id.clock_remark_content)
    EditText clockRemarkContent;
    @BindView(R.id.clock_remark_number)
    TextView clockRemarkNumber;
    @BindView(R.id.clock_remark_carema)
    ImageView clockRemarkCarema;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.remark_title)
    TextView remarkTitle;
    @BindView(R.id.clock_address_message)
    TextView clockAddressMmessage;
    @BindView(R.id.remark_delete)
    ImageView remarkDelete;
    @BindView(R.id.carema_layout)
    FrameLayout caremaLayout;
    @BindView(R.id.clock_remark_photo)
    ImageView clockRemarkPhoto;
    @BindView(R.id.carema_delete_layout)
    RelativeLayout caremaDeleteLayout;

    private long timeMillis;
    private String replaceAddress;
    private String wifiName;
    private int clockId;
    private String remarkText;
    private String remarkImage;
    private boolean remarkLook;
    private ClockInDetailLoadPresenter submitPresenter;
    private ClockInFragment.OnCameraClickListener caremaListener;
    private WorkOutsideActivity.CameraClickListener workOutsideListener;
    private String groupId;
    private CancelListener cancelListener;
    private DismissListener dismissListener;

    public ClockRemarkDialog() {
        MethodBeat.i(84583);
        MethodBeat.o(84583);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * The group id goes into the arguments so it survives recreation; the clock data set through
     * setClockInfo or setClockLocation does not, and is kept only through onSaveInstanceState.
     */
    public static ClockRemarkDialog newInstance(String gid) {
        MethodBeat.i(84584);
        ClockRemarkDialog clockRemarkDialog = new ClockRemarkDialog();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        clockRemarkDialog.setArguments(bundle);
        MethodBeat.o(84584);
        return clockRemarkDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(84585);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        MethodBeat.o(84585);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(84586);
        super.onActivityCreated(savedInstanceState);
        // Registered here so onEventMainThread gets the picked photo; onDestroy unregisters. A
        // second onActivityCreated without onDestroy would register twice.
        EventBus.getDefault().register(this);
        // Saved state wins over arguments, because the setters' values exist only in the saved
        // bundle after recreation.
        if (savedInstanceState != null) {
            timeMillis = savedInstanceState.getLong("time");
            replaceAddress = savedInstanceState.getString("replace");
            wifiName = savedInstanceState.getString("wifi");
            clockId = savedInstanceState.getInt("clock_id");
            remarkText = savedInstanceState.getString("remark");
            remarkImage = savedInstanceState.getString("remarkImage");
            remarkLook = savedInstanceState.getBoolean("remarkLook");
            groupId = savedInstanceState.getString("gid");
        } else if (getArguments() != null) {
            groupId = getArguments().getString("gid");
        }
        // Runs before the watcher is attached, so the setText of the initial remark inside it does
        // not update the counter.
        setLocationData();
        editedRemark = clockRemarkContent.getText().toString();
        ClockStatusForwarder proxy = new ClockStatusForwarder(new ClockRemarkModelImpl());
        submitPresenter = new ClockInDetailLoadPresenter(submitCallback, proxy);
        clockRemarkContent.addTextChangedListener(new TextWatcher() {
            public int selectionStart;
            public int selectionEnd;
            public CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(84551);
                // Kept so save and onComplete submit the text as typed, not the remarkText the
                // dialog was opened with.
                editedRemark = s.toString();
                selectionStart = clockRemarkContent.getSelectionStart();
                selectionEnd = clockRemarkContent.getSelectionEnd();
                // The counter shows the length before the edit, not after; it lags one change
                // behind, with a limit of 115.
                clockRemarkNumber.setText(previousText.length() + "/" + 115);
                // Over 115 characters, one character before the cursor is deleted. For example,
                // typing at position 116 deletes index 115 to 116 and puts the cursor at 115.
                if (previousText.length() > 115) {
                    s.delete(selectionStart - 1, selectionEnd);
                    // setText re-enters this watcher, so keep the cursor position first
                    int tempSelection = selectionStart - 1;
                    clockRemarkContent.setText(s);
                    clockRemarkContent.setSelection(tempSelection);
                }
                MethodBeat.o(84551);
            }
        });
        // Replaces any dismiss listener already set on the Dialog, so the fragment's own dismiss
        // handling is called from onDialogDismissed before DismissListener.
        this.getDialog().setOnDismissListener(dialog -> onDialogDismissed(dialog));
        MethodBeat.o(84586);
    }

    private void onDialogDismissed(DialogInterface dialog) {
        MethodBeat.i(84596);
        onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        MethodBeat.o(84596);

    }

    /**
     * Sets up the views for view mode or edit mode, then fills in time, address and text. Every
     * view must be bound before this is called.
     */
    private void setLocationData() {
        if (remarkLook) {
            remarkTitle.setText(getResources().getString(R.string.aep));
            clockRemarkContent.clearFocus();
            clockRemarkContent.setFocusableInTouchMode(false);
            clockRemarkContent.setFocusable(false);
            clockRemarkContent.setEnabled(false);
            clockRemarkNumber.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            sure.setText(getResources().getString(R.string.af4));
            remarkDelete.setVisibility(View.GONE);
            clockRemarkCarema.setVisibility(View.GONE);
            // In view mode the photo only shows when a remark image exists; the camera button
            // stays hidden either way.
            if (!TextUtils.isEmpty(remarkImage)) {
                GlideApp.with(this).asBitmap().load(remarkImage).dontAnimate().into(clockRemarkPhoto);
                clockRemarkPhoto.setVisibility(View.VISIBLE);
                caremaDeleteLayout.setVisibility(View.VISIBLE);
            } else {
                caremaDeleteLayout.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(remarkText)) {
                clockRemarkContent.setHint("");
            }
        } else {
            remarkTitle.setText(getResources().getString(R.string.ae5));
            clockRemarkContent.requestFocus();
            clockRemarkContent.setFocusableInTouchMode(true);
            clockRemarkContent.setFocusable(true);
            clockRemarkContent.setMaxLines(115);
            clockRemarkContent.setEnabled(true);
            clockRemarkNumber.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
            sure.setText(getResources().getString(R.string.c0_));
            clockRemarkContent.setHint(R.string.aen);
            remarkDelete.setVisibility(View.GONE);
            clockRemarkCarema.setVisibility(View.VISIBLE);
            clockRemarkPhoto.setVisibility(View.GONE);
            caremaDeleteLayout.setVisibility(View.VISIBLE);
        }
        clockTime.setText(DateFormatUtil.getInstance().formatTimestampTime(timeMillis));
        // A replacement address, when present, is shown with its own label; otherwise the WiFi
        // name is shown under the WiFi label.
        if (!TextUtils.isEmpty(replaceAddress)) {
            clockAddressMmessage.setText(replaceAddress);
            clockAddress.setText(getResources().getString(R.string.aeo));
        } else {
            clockAddressMmessage.setText(wifiName);
            clockAddress.setText(getResources().getString(R.string.aeh));
        }
        clockRemarkContent.setText(remarkText);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        MethodBeat.i(84587);
        super.onSaveInstanceState(outState);
        outState.putLong("time", timeMillis);
        outState.putString("replace", replaceAddress);
        outState.putString("wifi", wifiName);
        outState.putInt("clock_id", clockId);
        outState.putString("remark", remarkText);
        outState.putString("remarkImage", remarkImage);
        outState.putBoolean("remarkLook", remarkLook);
        outState.putString("gid", groupId);
        MethodBeat.o(84587);
    }

    public void setRemarkLook(boolean remarkLook) {
        this.remarkLook = remarkLook;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(84588);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(84588);
    }

    @OnClick(R.id.clock_remark_carema)
    public void clockCarema() {
        MethodBeat.i(84589);
        if (remarkLook) {
            // In view mode the camera button opens the current image in the picture browser. The
            // image path also serves as the shared-element transition name.
            ViewCompat.setTransitionName(clockRemarkCarema, remarkImage);
            ContactPictureBrowserActivity.launch(getActivity(), clockRemarkCarema, remarkImage, remarkImage);
        } else {
            // Both listeners are called if both are set; the host sets whichever one applies.
            if (caremaListener != null) {
                caremaListener.onCaremaClick();
            }
            if (workOutsideListener != null) {
                workOutsideListener.onCaremaClick();
            }
        }
        MethodBeat.o(84589);
    }

    @OnClick(R.id.clock_remark_photo)
    public void clockPhoto() {
        MethodBeat.i(84590);
        if (remarkLook) {
            ViewCompat.setTransitionName(clockRemarkCarema, remarkImage);
            ContactPictureBrowserActivity.launch(getActivity(), clockRemarkCarema, remarkImage, remarkImage);
        }
        MethodBeat.o(84590);
    }

    public void setCaremaListener(ClockInFragment.OnCameraClickListener listener) {
        caremaListener = listener;
    }

    public void setWorkOutsideListener(WorkOutsideActivity.CameraClickListener listener) {
        workOutsideListener = listener;
    }

    /**
     * EventBus delivers this on the main thread. Only the first picked photo is used; an empty
     * path puts the camera button back.
     */
    public void onEventMainThread(MediaSelectEvent event) {
        MethodBeat.i(84591);
        if (event == null) {
            MethodBeat.o(84591);
            return;
        }
        // This assumes the event holds at least one LocalPhoto; an empty list throws here.
        remarkImage = ((LocalPhoto) event.getItem().getAlbums().get(0)).getPath();
        Logger.debug("path: " + remarkImage);
        if (!TextUtils.isEmpty(remarkImage)) {
            clockRemarkCarema.setVisibility(View.GONE);
            GlideApp.with(this)
                    .asBitmap()
                    .load(remarkImage)
                    .dontAnimate()
                    .placeholder(R.drawable.aca)
                    .into(clockRemarkPhoto);
            clockRemarkPhoto.setVisibility(View.VISIBLE);
            remarkDelete.setVisibility(View.VISIBLE);
        } else {
            clockRemarkPhoto.setVisibility(View.GONE);
            clockRemarkCarema.setVisibility(View.VISIBLE);
            remarkDelete.setVisibility(View.GONE);
        }
        MethodBeat.o(84591);
    }

    @OnClick(R.id.sure)
    public void save() {
        MethodBeat.i(84592);
        // The dialog is dismissed before the submit starts, so the result callbacks can run after
        // it is detached. showError checks isAdded for this reason.
        dismiss();
        if (remarkLook) {
            MethodBeat.o(84592);
            return;
        }
        // Nothing is sent when both the trimmed text and the image are empty.
        if (TextUtils.isEmpty(clockRemarkContent.getText().toString().trim()) && TextUtils.isEmpty(remarkImage)) {
            MethodBeat.o(84592);
            return;
        }
        if (remarkImage == null || remarkImage.length() == 0) {
            // Without an image, the text is submitted at once with an empty image value.
            submitPresenter.load(getContext(), groupId, clockId, editedRemark, "");
        } else {
            List<MessageItem> picList = new ArrayList<>();
            MessageItem message = new MessageItem();
            File file = new File(remarkImage);
            // If the file has gone, the item is still uploaded, but without a path or name.
            if (file.exists()) {
                message.setPath(file.getPath());
                message.setFileName(file.getName());
            }
            message.setUid(AccountUtil.getSessionUid());
            picList.add(message);
            BatchUploader uploader = new BatchUploader(getContext(), picList);
            // Upload mode 1. The upload result arrives in onComplete, which submits the remark.
            uploader.setMode(1);
            uploader.setListener(this);
            uploader.start();
        }
        MethodBeat.o(84592);
    }

    @OnClick(R.id.remark_delete)
    public void remarkDelete() {
        MethodBeat.i(84593);
        clockRemarkPhoto.setVisibility(View.GONE);
        clockRemarkCarema.setVisibility(View.VISIBLE);
        // Cleared to an empty string rather than null. save treats both the same way.
        remarkImage = "";
        remarkDelete.setVisibility(View.GONE);
        MethodBeat.o(84593);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        MethodBeat.i(84594);
        dismiss();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        MethodBeat.o(84594);
    }

    public void setClockInfo(long timeMillis, String replaceAddress, String wifiName, int clockId, String remarkText, String remarkImage) {
        this.timeMillis = timeMillis;
        this.replaceAddress = replaceAddress;
        this.wifiName = wifiName;
        this.clockId = clockId;
        this.remarkText = remarkText;
        this.remarkImage = remarkImage;

    }

    public void setClockLocation(long timeMillis, String replaceAddress, String wifiName, int clockId) {
        this.timeMillis = timeMillis;
        this.replaceAddress = replaceAddress;
        this.wifiName = wifiName;
        this.clockId = clockId;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onProgress(int progress, int total) {

    }

    @Override
    public void onItem(MessageItem item) {

    }

    @Override
    public void onComplete(String fail, String success) {
        MethodBeat.i(84595);
        // The uploaded result string from the uploader is passed on as the image value. The
        // failure string is ignored, so a failed upload still submits.
        submitPresenter.load(getContext(), groupId, clockId, editedRemark, success);
        MethodBeat.o(84595);
    }

    /**
     * Starts empty and is set from the shown text once the dialog is set up, so a remark that was
     * never edited is submitted with the text it was opened with.
     */
    private String editedRemark = "";
    ClockRemarkContract.ClockRemarkView submitCallback = new ClockRemarkContract.ClockRemarkView() {

        @Override
        public void showError(int code, String error) {
            MethodBeat.i(84499);
            if (isAdded()) {
                ToastUtils.showWithType(getContext(), error, 2);
            }
            MethodBeat.o(84499);
        }

        @Override
        public void showRemark(RemarkModel t) {
            // On success CancelListener is called, the same as on cancel, so the host can react to
            // both in one place.
            MethodBeat.i(84498);
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            MethodBeat.o(84498);
        }

    };

    @Override
    public int getLayoutResId() {
        return R.layout.js;
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface DismissListener {
        void onDismiss();
    }


}
