package com.melverel.cloudoffice.Download.New;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.View.EllipsizeText;
import com.melverel.cloudoffice.Download.New.View.FileCircleProgressView;
import com.melverel.cloudoffice.Download.New.View.FileCircleProgressView.ProgressState;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.io.File;
import java.util.ArrayList;

/**
 * Expandable list of transfers. Group 0 holds running transfers with a progress control; other
 * groups hold finished items showing size and date. In edit mode, rows show checkboxes and checked
 * files are collected in selectedFiles.
 */
public class TransferAdapter extends BaseExpandableListAdapter implements View.OnClickListener, View.OnLongClickListener {
    protected Context context;
    private LayoutInflater inflater;
    private ArrayList<String> groupNames;
    private ArrayList<ArrayList<TransferFile>> childFiles;
    /**
     * Mirrors the files whose checked flag is set. onClick and onLongClick keep it in sync, and
     * toggleEditMode clears it.
     */
    public ArrayList<TransferFile> selectedFiles = new ArrayList<>();

    boolean editMode;
    TransferActionListener listener;
    public boolean showGroupHeader = true;

    private String indentText = "";

    public TransferAdapter(Context context, ArrayList<String> groupNames, ArrayList<ArrayList<TransferFile>> childFiles, TransferActionListener listener) {
        MethodBeat.i(91858);
        this.editMode = false;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.groupNames = groupNames;
        this.childFiles = childFiles;
        this.listener = listener;
        // Four spaces separate size and date in finished rows.
        indentText = " " + " " + " " + " ";
        MethodBeat.o(91858);
    }

    public ArrayList<ArrayList<TransferFile>> getChildFiles() {
        return childFiles;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Switching mode in either direction unchecks every selected file, so the new mode starts with
     * an empty selection.
     */
    public void toggleEditMode() {
        MethodBeat.i(91859);
        editMode = !editMode;
        for (TransferFile f : selectedFiles) {
            f.setChecked(false);
        }
        selectedFiles.clear();
        notifyDataSetChanged();
        MethodBeat.o(91859);
    }

    @Override
    public int getGroupCount() {
        MethodBeat.i(91860);
        int i = (groupNames == null ? 0 : groupNames.size());
        MethodBeat.o(91860);
        return i;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MethodBeat.i(91861);
        int i = 0;
        // A position past the end or a null group list counts as an empty group. childFiles itself
        // must be non-null.
        if (childFiles.size() > groupPosition && childFiles.get(groupPosition) != null) {
            i = childFiles.get(groupPosition).size();
        }
        MethodBeat.o(91861);
        return i;
    }

    @Override
    public Object getGroup(int groupPosition) {
        MethodBeat.i(91872);
        Object groupName = getGroupName(groupPosition);
        MethodBeat.o(91872);
        return groupName;
    }

    public String getGroupName(int groupPosition) {
        MethodBeat.i(91862);
        // No bounds check here, so the position must be valid.
        String group = groupNames.get(groupPosition);
        MethodBeat.o(91862);
        return group;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        MethodBeat.i(91871);
        Object childFile = getChildFile(groupPosition, childPosition);
        MethodBeat.o(91871);
        return childFile;
    }

    /**
     * Returns null instead of throwing for any out-of-range position.
     */
    public TransferFile getChildFile(int groupPosition, int childPosition) {
        MethodBeat.i(91863);
        TransferFile file = null;
        if (childFiles != null && childFiles.size() > groupPosition) {
            ArrayList<TransferFile> child = childFiles.get(groupPosition);
            if (child != null && child.size() > childPosition) {
                file = child.get(childPosition);
            }
        }
        MethodBeat.o(91863);
        return file;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and child ids repeat across groups. hasStableIds returns false,
        // so the list does not rely on them.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MethodBeat.i(91864);
        View v;
        if (showGroupHeader) {
            if (convertView == null) {
                v = inflater.inflate(R.layout.a2z, null);
            } else {
                v = convertView;
            }
            TextView groupName = (TextView) v.findViewById(R.id.groupname);
            int childrenCount = getChildrenCount(groupPosition);
            // Empty groups hide their title. Otherwise it reads, for example, name(3) for three
            // children.
            if (childrenCount == 0) {
                groupName.setVisibility(View.GONE);
            } else {
                groupName.setVisibility(View.VISIBLE);
                groupName.setText(getGroupName(groupPosition) + "(" + childrenCount + ")");
            }
        } else {
            if (convertView == null) {
                v = inflater.inflate(R.layout.a2y, null);
            } else {
                v = convertView;
            }
        }
        MethodBeat.o(91864);
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MethodBeat.i(91865);
        ViewHolder holder;
        View v;
        if (convertView == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.p0, null);
            holder.suffixName = (TextView) v.findViewById(R.id.file_suffix_name);
            holder.itemLayout = (RelativeLayout) v.findViewById(R.id.item_layout);
            holder.iconFrame = (FrameLayout) v.findViewById(R.id.icon_frame);
            holder.defIcon = (ImageView) v.findViewById(R.id.def_icon);
            holder.fileIcon = (ImageView) v.findViewById(R.id.file_icon);
            holder.fileName = (EllipsizeText) v.findViewById(R.id.file_name);
            holder.speedText = (TextView) v.findViewById(R.id.speed);
            holder.sizeText = (TextView) v.findViewById(R.id.size);
            holder.playTime = (TextView) v.findViewById(R.id.play_time);
            holder.videoTime = (TextView) v.findViewById(R.id.file_video_time);
            holder.errorMsg = (TextView) v.findViewById(R.id.error_msg);
            holder.circleProgress = (FileCircleProgressView) v.findViewById(R.id.circle_progress);
            holder.checkBox = (ThemeCheckView) v.findViewById(R.id.checkbox);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows keep the last bind's state, so the background, default icon and suffix
        // label are reset before the branches below set only some of them.
        resetBackground(holder.iconFrame);
        holder.defIcon.setVisibility(View.VISIBLE);
        holder.groupPosition = groupPosition;
        holder.childPosition = childPosition;
        TransferFile file = getChildFile(groupPosition, childPosition);
        // The holder is tagged onto each clickable view so onClick can recover the positions from
        // the bind.
        holder.itemLayout.setTag(holder);
        holder.itemLayout.setOnClickListener(this);
        holder.checkBox.setTag(holder);
        holder.checkBox.setOnClickListener(this);
        holder.itemLayout.setOnLongClickListener(this);
        holder.suffixName.setVisibility(View.GONE);
        if (file != null) {
            holder.fileName.setTextWithEndPreference(file.isFolder(), file.getFileName());
            holder.errorMsg.setVisibility(View.GONE);
            holder.fileIcon.setTag(file.getIconResId());
            Glide.with(context).clear(holder.fileIcon);
            holder.fileIcon.setScaleType(ScaleType.CENTER_INSIDE);
            if (groupPosition == 0) {
                holder.circleProgress.setVisibility(View.VISIBLE);
                holder.circleProgress.setTag(holder);
                holder.circleProgress.setOnClickListener(this);
                resetIconFrame(holder.iconFrame, holder.defIcon);
                holder.fileIcon.setImageResource(file.getIconResId());
                DisplayUtil.setVideoTime(0, holder.videoTime);

                holder.speedText.setText(file.getVelocity());
                // The fraction becomes a whole percent. For example, 0.375 gives 37, because the
                // cast truncates.
                int pro = (int) (file.getPercent() * 100.0);
                holder.circleProgress.setProgress(pro);
                // A size of zero shows a blank space instead of a size text.
                if (0 == file.getFileSize()) {
                    holder.sizeText.setText(" ");
                } else {
                    holder.sizeText.setText(file.getFileSizeStr());
                }
                // Only states 1 to 4 set a progress state. Any other state keeps whatever state
                // the recycled view last had.
                switch (file.getState()) {
                    case 1:
                        // State 1 keeps the current speed text and falls back to a fixed string
                        // only when it is empty.
                        if (TextUtils.isEmpty(holder.speedText.getText())) {
                            holder.speedText.setText(context.getString(R.string.d6t));
                        }
                        holder.circleProgress.setState(ProgressState.pause);
                        break;

                    case 2:
                        holder.speedText.setText(context.getString(R.string.d6r));
                        holder.circleProgress.setState(ProgressState.start);
                        break;

                    case 3:
                        // A network type of -1 is treated as no connection. Otherwise, wifi or a
                        // per-file allowNetwork of 1 selects one message, and anything else
                        // selects another.
                        if (NetworkChecker.getCurrentNetworkType() == -1) {
                            holder.speedText.setText(context.getString(R.string.d7i));
                        } else {
                            Logger.debug("state:" + NetworkChecker.getCurrentNetworkType());
                            Logger.debug("file state:" + file.getAllowNetwork());
                            if (NetworkChecker.isWifiConnected(context) || file.getAllowNetwork() == 1) {
                                holder.speedText.setText(context.getString(R.string.d7h));
                            } else {
                                holder.speedText.setText(context.getString(R.string.d7l));
                            }
                        }
                        holder.circleProgress.setState(ProgressState.wait);
                        break;

                    // An error row shows the start state, so tapping it calls onStart again.
                    case 4:
                        holder.circleProgress.setState(ProgressState.start);
                        holder.errorMsg.setVisibility(View.VISIBLE);
                        holder.errorMsg.setText(file.getMsg());
                        holder.speedText.setText("");
                        break;
                }
            } else {
                holder.circleProgress.setVisibility(View.GONE);
                holder.speedText.setText("");
                holder.sizeText.setText(file.getFileSizeStr() + indentText
                        + DateFormatUtil.getInstance().formatDateTimeSpan(file.getDate()).toString());
                DisplayUtil.setVideoTime(file.getTsId(), holder.videoTime);
                if (file.isFolder()) {
                    resetIconFrame(holder.iconFrame, holder.defIcon);
                    holder.fileIcon.setImageResource(R.drawable.a4f);
                } else {
                    // A thumbnail is loaded only when the extension names an image and the saved
                    // file still exists. The dot is prepended because isImageFile is given the
                    // extension in name form.
                    File fileSave = new File(file.getSavePath());
                    String icoTemp = "." + file.getIco();
                    if (FileUtils.isImageFile(icoTemp) && fileSave.exists()) {
                        loadThumbnail("file://" + file.getSavePath(), file.getIconResId(), holder.fileIcon, holder.iconFrame, holder.defIcon);
                    } else {
                        resetIconFrame(holder.iconFrame, holder.defIcon);
                        // A video named file with a dat extension gets the generic video icon,
                        // with the extension shown as a label.
                        if (FileUtils.isVideoFile(file.getFileName()) && "dat".equalsIgnoreCase(file.getIco())) {
                            holder.fileIcon.setImageResource(R.drawable.a3v);
                            holder.suffixName.setText(file.getIco());
                            holder.suffixName.setVisibility(View.VISIBLE);
                        } else {
                            holder.fileIcon.setImageResource(file.getIconResId());
                        }
                    }
                }
            }
            // Edit mode hides the progress control even in group 0 and binds the checkbox to the
            // file's checked flag.
            if (editMode) {
                holder.circleProgress.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(file.isChecked());
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
        }

        MethodBeat.o(91865);
        return v;
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(91866);
        ViewHolder holder = (ViewHolder) v.getTag();
        TransferFile file = null;
        // The positions come from the last bind and may no longer match the data. A failed lookup
        // leaves file null, and the click is ignored.
        try {
            file = childFiles.get(holder.groupPosition).get(holder.childPosition);
        } catch (Exception ignored) {
        }
        Logger.debug("file:" + file);
        if (file != null) {
            if (v.getId() == R.id.circle_progress) {
                FileCircleProgressView.ProgressState progressState = holder.circleProgress.getCurrentState();
                // The state on display decides the action: start calls onStart, and pause or wait
                // calls onPause.
                if (progressState == ProgressState.start) {
                    listener.onStart(file);
                    notifyDataSetChanged();
                } else if (progressState == ProgressState.pause || progressState == ProgressState.wait) {
                    listener.onPause(file);
                    notifyDataSetChanged();
                }
            } else if (v.getId() == R.id.item_layout || v.getId() == R.id.checkbox) {
                // The selection list must follow the checked flag, and the listener gets the new
                // count each time.
                if (editMode) {
                    file.toggleChecked();
                    holder.checkBox.setChecked(file.isChecked());
                    if (file.isChecked()) {
                        selectedFiles.add(file);
                    } else {
                        selectedFiles.remove(file);
                    }
                    listener.onSelectedCountChanged(selectedFiles.size());
                } else {
                    // In group 0, tapping the row acts like tapping the progress control. Rows in
                    // other groups are opened.
                    if (holder.groupPosition == 0) {
                        FileCircleProgressView.ProgressState progressState = holder.circleProgress.getCurrentState();
                        if (progressState == ProgressState.start) {
                            listener.onStart(file);
                            notifyDataSetChanged();
                        } else if (progressState == ProgressState.pause || progressState == ProgressState.wait) {
                            listener.onPause(file);
                            notifyDataSetChanged();
                        }
                    } else {
                        listener.onOpen(file);
                    }
                }
            }
        }
        MethodBeat.o(91866);
    }

    @Override
    public boolean onLongClick(View v) {
        MethodBeat.i(91867);
        // The first long press also toggles the pressed row, so it becomes the initial selection.
        // editMode is not changed here. Returning true consumes the press so no click follows.
        if (v.getId() == R.id.item_layout) {
            if (!editMode) {
                listener.onEditStarted();
                ViewHolder holder = (ViewHolder) v.getTag();
                TransferFile file = childFiles.get(holder.groupPosition).get(holder.childPosition);
                file.toggleChecked();
                holder.checkBox.setChecked(file.isChecked());
                if (file.isChecked()) {
                    selectedFiles.add(file);
                } else {
                    selectedFiles.remove(file);
                }
                listener.onSelectedCountChanged(selectedFiles.size());
            } else {
                listener.onEditStarted();
            }
            MethodBeat.o(91867);
            return true;
        } else {
            MethodBeat.o(91867);
            return false;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void loadThumbnail(String path, int iconResId, ImageView fileIcon, FrameLayout iconFrame, ImageView defIcon) {
        MethodBeat.i(91868);

        // The path replaces the icon id tag that getChildView set.
        fileIcon.setTag(path);
        // A loaded drawable is shown center-cropped. The c override resets the scale to FIT_CENTER
        // after the superclass call.
        ImageLoader.load(context, path, iconResId, new DrawableImageViewTarget(fileIcon) {
            @Override
            protected void setResource(Drawable o) {
                MethodBeat.i(92028);
                showDrawable(o);
                MethodBeat.o(92028);
            }

            protected void showDrawable(Drawable drawable) {
                MethodBeat.i(92026);
                fileIcon.setImageDrawable(drawable);
                fileIcon.setScaleType(ScaleType.CENTER_CROP);
                MethodBeat.o(92026);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable drawable) {
                MethodBeat.i(92027);
                super.onLoadStarted(drawable);
                fileIcon.setScaleType(ScaleType.FIT_CENTER);
                MethodBeat.o(92027);
            }
        });
        MethodBeat.o(91868);
    }

    private void resetBackground(FrameLayout iconFrame) {
        MethodBeat.i(91869);
        iconFrame.setBackgroundResource(0);
        MethodBeat.o(91869);
    }

    private void resetIconFrame(FrameLayout iconFrame, ImageView defIcon) {
        MethodBeat.i(91870);
        iconFrame.setBackgroundResource(0);
        // INVISIBLE hides the default icon but keeps its layout space.
        defIcon.setVisibility(View.INVISIBLE);
        MethodBeat.o(91870);
    }

    public interface TransferActionListener {
        void onSelectedCountChanged(int size);

        void onEditStarted();

        void onPause(TransferFile file);

        void onStart(TransferFile file);

        void onOpen(TransferFile file);
    }

    /**
     * Positions are recorded at bind time and read back by the click handlers.
     */
    class ViewHolder {
        int groupPosition;
        int childPosition;
        RelativeLayout itemLayout;
        FileCircleProgressView circleProgress;
        ImageView fileIcon;
        FrameLayout iconFrame;
        ImageView defIcon;
        EllipsizeText fileName;
        TextView videoTime;
        TextView playTime;
        TextView sizeText;
        TextView speedText;
        TextView errorMsg;
        ThemeCheckView checkBox;
        TextView suffixName;
    }
}
