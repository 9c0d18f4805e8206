package com.melverel.cloudoffice.UI.File.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileItem;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog showing a file's name, type, size, contents, times and path; the path can be tapped to
 * navigate or long-pressed to copy.
 */
public class FileAttributeFragmentDialog extends DialogFragment {
    private PathClickCallback pathListener;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    private FileItem attributeModel;
    private Context context;
    @BindView(R.id.file_create_time)
    TextView mFileCreateTime;
    @BindView(R.id.file_include)
    TextView mFileInclude;
    @BindView(R.id.file_include_layout)
    View mFileIncludeLayout;
    @BindView(R.id.file_location)
    TextView mFileLocation;
    @BindView(R.id.file_name)
    TextView mFileName;
    @BindView(R.id.file_size)
    TextView mFileSize;
    @BindView(R.id.file_type)
    TextView mFileType;
    @BindView(R.id.file_update_time)
    TextView mFileUpdateTime;
    @BindView(R.id.file_update_time_layout)
    View mFileUpdateTimeLayout;

    @OnClick({R.id.btn_ok})
    void onClickOK() {
        MethodBeat.i(49209);
        dismiss();
        MethodBeat.o(49209);
    }

    /**
     * Dismisses before opening the copy menu, so the two dialogs never overlap; a null path copies
     * an empty string.
     */
    @OnLongClick({R.id.file_location})
    boolean onLongClickLocation() {
        MethodBeat.i(49210);
        dismiss();
        showPathMenu(this.attributeModel.getStringBuilder() == null ? "" : this.attributeModel.getStringBuilder().toString());
        MethodBeat.o(49210);
        return true;
    }

    /**
     * Showing after the host has saved its state throws IllegalStateException; that exception is
     * swallowed so the dialog is simply not shown.
     */
    @Override
    public void show(FragmentManager fragmentManager, String str) {
        MethodBeat.i(49216);
        try {
            super.show(fragmentManager, str);
        } catch (IllegalStateException unused) {
        }
        MethodBeat.o(49216);
    }

    public static FileAttributeFragmentDialog newInstance(FileItem fileItem) {
        MethodBeat.i(49211);
        FileAttributeFragmentDialog fileAttributeFragmentDialog = new FileAttributeFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("file_attribute_model", fileItem);
        fileAttributeFragmentDialog.setArguments(bundle);
        MethodBeat.o(49211);
        return fileAttributeFragmentDialog;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(49212);
        super.onAttach(context);
        // The context is kept for inflating the layout and for the copy menu, whose builder needs
        // it to be an Activity.
        this.context = context;
        MethodBeat.o(49212);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        MethodBeat.i(49213);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.rs, null);
        this.attributeModel = (FileItem) getArguments().getParcelable("file_attribute_model");
        Dialog create = new AlertDialog.Builder(this.context).setView(inflate).setCancelable(true).create();
        // Views are bound before bindFileInfo, because bindFileInfo writes into them.
        ButterKnife.bind(this, inflate);
        bindFileInfo(this.attributeModel);
        MethodBeat.o(49213);
        return create;
    }

    /**
     * A null item leaves the layout's default text and height unchanged.
     */
    private void bindFileInfo(FileItem fileItem) {
        MethodBeat.i(49214);
        if (fileItem == null) {
            MethodBeat.o(49214);
            return;
        }
        this.mFileName.setText(fileItem.getFileName());
        this.mFileType.setText(fileItem.getFileType());
        this.mFileSize.setText(fileItem.getFileSize());
        this.mFileInclude.setText(fileItem.getFileInclude());
        this.mFileCreateTime.setText(fileItem.getPTime());
        this.mFileUpdateTime.setText(fileItem.getUTime());
        // The clickable path is stored back on the item so the long-press copy can read the same
        // text.
        fileItem.setStringBuilder(new PathText(fileItem.getPath()));
        this.mFileLocation.setText(fileItem.getStringBuilder());
        this.mFileLocation.setMovementMethod(LinkMovementMethod.getInstance());
        // Scroll height in units for SizeUtil.convert: 105 to start, 125 for a folder (its
        // contents row is shown), plus 20 when the update time differs from the create time. A
        // folder with edited times gets 145.
        int i = 105;
        if (fileItem.isFolder()) {
            this.mFileIncludeLayout.setVisibility(View.VISIBLE);
            i = 125;
        } else {
            this.mFileIncludeLayout.setVisibility(View.GONE);
        }
        // Calls equals on getPTime, so a null create time throws here.
        if (fileItem.getPTime().equals(fileItem.getUTime())) {
            this.mFileUpdateTimeLayout.setVisibility(View.GONE);
        } else {
            i += 20;
        }
        setViewHeight(this.scroll_view, i);
        MethodBeat.o(49214);
    }

    private void setViewHeight(View view, int i) {
        MethodBeat.i(49215);
        int convert = SizeUtil.convert(i);
        // The layout-params class must match the parent's type, or the cast fails; a parent of any
        // other type leaves the height unchanged.
        if (view.getParent() instanceof ScrollView) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = convert;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams2.height = convert;
            view.setLayoutParams(layoutParams2);
            view.requestLayout();
        } else if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams3.height = convert;
            view.setLayoutParams(layoutParams3);
            view.requestLayout();
        }
        MethodBeat.o(49215);
    }

    /**
     * Builds the path as names joined by " > ", with one span covering the whole text, so a tap
     * anywhere reports the full path list.
     */
    public class PathText extends SpannableStringBuilder {
        public PathText(ArrayList<FilePathModel> arrayList) {
            super();
            MethodBeat.i(49193);
            // A null or empty list gives empty text and no span.
            if (arrayList == null || arrayList.size() <= 0) {
                MethodBeat.o(49193);
                return;
            }
            String string = YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.b54);
            for (int i = 0; i < arrayList.size(); i++) {
                append(new SpannableString(arrayList.get(i).getName()));
                if (i != arrayList.size() - 1) {
                    append(" > ");
                }
            }
            // Text added at either end later is not clickable.
            setSpan(new PathSpan(new PathClickListener(arrayList)), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            MethodBeat.o(49193);
        }

        class PathClickListener implements View.OnClickListener {
            List<FilePathModel> paths;

            public PathClickListener(List<FilePathModel> list) {
                this.paths = list;
            }

            @Override
            public void onClick(View view) {
                MethodBeat.i(49765);
                // A non-null tag on the view makes this click consumed without notifying anyone,
                // and the tag is cleared so the next click goes through.
                if (view.getTag() != null) {
                    view.setTag(null);
                    MethodBeat.o(49765);
                    return;
                }
                Logger.debug("devuser PathClickListener  " + this.paths.toString());
                if (FileAttributeFragmentDialog.this.pathListener != null) {
                    FileAttributeFragmentDialog.this.pathListener.onPathClick(this.paths);
                }
                MethodBeat.o(49765);
            }
        }

        private class PathSpan extends ClickableSpan implements View.OnClickListener {
            private final View.OnClickListener clickDelegate;

            public PathSpan(View.OnClickListener onClickListener) {
                this.clickDelegate = onClickListener;
            }

            @Override
            public void onClick(View view) {
                MethodBeat.i(49747);
                this.clickDelegate.onClick(view);
                MethodBeat.o(49747);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                MethodBeat.i(49748);
                super.updateDrawState(textPaint);
                // Path text has no underline and uses a fixed link colour.
                textPaint.setUnderlineText(false);
                textPaint.setColor(Color.parseColor("#4f74aa"));
                MethodBeat.o(49748);
            }
        }
    }

    private void showPathMenu(final String str) {
        MethodBeat.i(49217);
        // Nothing is shown when the context is no longer valid for a dialog.
        if (!DisplayUtil.isContextValid(this.context)) {
            MethodBeat.o(49217);
            return;
        }
        new MessageDialogs.ListDialogBuilder((Activity) this.context).setItems(new CharSequence[]{getString(R.string.ap7)},
                (dialogInterface, i) -> copyPath(str, dialogInterface, i)).setCancelable(true).buildListDialog().show();
        MethodBeat.o(49217);
    }

    private void copyPath(String str, DialogInterface dialogInterface, int i) {
        MethodBeat.i(49218);
        DisplayUtil.copyToClipboard(str, this.context);
        MethodBeat.o(49218);
    }

    public void setPathClickListener(PathClickCallback pathClickCallback) {
        this.pathListener = pathClickCallback;
    }

    public interface PathClickCallback {
        void onPathClick(List<FilePathModel> list);
    }
}
