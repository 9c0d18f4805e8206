package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileChoiceParams;
import com.melverel.cloudoffice.UI.File.callback2.FileSelectListener;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 文件单选、多选列表适配器
 */

public class FileListChoiceAdapter extends FileListBaseAdapter {
    protected FileChoiceParams options;
    protected ArrayList<FileModel2> selectedFiles = new ArrayList<>();
    protected Set<String> selectedIds = new HashSet<>();
    protected FileSelectListener choiceListener;

    /**
     * Seeds both selection stores from the preselected files, so an item counts as selected on
     * first bind. A listener is attached only when the hosting context implements
     * FileSelectListener.
     */
    public FileListChoiceAdapter(Context context, FileChoiceParams options) {
        super(context);
        this.options = options;
        if (options.getSelectedFiles().size() > 0) {
            Stream.of(options.getSelectedFiles()).forEach(this::addSelectedId);
            selectedFiles.addAll(options.getSelectedFiles());
        }
        if (context instanceof FileSelectListener) {
            choiceListener = (FileSelectListener) context;
        }
    }

    private void addSelectedId(FileModel2 file) {
        selectedIds.add(file.getKey());
    }

    @Override
    public int setLoadedCount(int type) {
        // Maps choice mode to an item layout. Modes 3, 4 and 5 share one layout; any other mode
        // falls back to the base layout.
        switch (options.getChoiceMode()) {
        case 1:
            return R.layout.p9;
        case 2:
            return R.layout.p_;
        case 3:
        case 4:
        case 5:
            return R.layout.p8;
        }
        return super.setLoadedCount(type);
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        long sizeLimit = options.getFileSizeLimit();
        // Every choice holder gets the size limit from options. Modes 4 and 5 both get the
        // check-box holder; unknown modes use the base holder.
        switch (options.getChoiceMode()) {
        case 1:
            return new ChoiceSingleViewHolder(view, sizeLimit);
        case 2:
            return new ChoiceSingleWithCheckedViewHolder(view, sizeLimit);
        case 3:
            return new ChoiceMultiViewHolder(view, sizeLimit);
        case 4:
        case 5:
            return new ChoiceMultiCheckViewHolder(view, sizeLimit);
        }
        return super.createHolder(view, viewType);
    }

    public String formatProgressText(Context context, FileModel2 file, int percent) {
        // A zero percent is shown as 1, so an item that has started playing never reads as 0%.
        percent = (percent == 0) ? 1 : percent;
        String durationText = "";
        if (file != null) {
            if (file.isPlayedEnd()) {
                durationText = context.getString(R.string.br0);
            } else {
                long duration = file.getCurrentTime();
                if (duration <= 0) {
                    durationText = context.getString(R.string.br0);
                } else {
                    durationText = formatDurationWithPercent(context, (int) duration, percent);
                }
            }
        }
        return durationText;
    }

    /**
     * Splits seconds into hours, minutes and seconds and picks the string that leaves out zero
     * parts. For example, 3725 gives 1 hour, 2 minutes and 5 seconds. 3605 gives 1 hour and 5
     * seconds, with no minutes part.
     */
    private static String formatDurationWithPercent(Context context, int duration, int percent) {
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        int hoursLeft = duration % (3600);
        if (duration >= 3600) {// 时
            hours = duration / (3600);
            if (hoursLeft != 0) {
                if (hoursLeft < 60) {// 分
                    seconds = hoursLeft;
                } else {
                    minutes = hoursLeft / 60;
                    int minuteLeft = hoursLeft % 60;
                    if (minuteLeft != 0) {
                        seconds = minuteLeft;
                    }
                }
            }
        } else if (duration < 3600) {
            minutes = duration / 60;
            int minuteLeft = duration % 60;
            if (minuteLeft != 0) {
                seconds = minuteLeft;
            }
        }
        // 时分秒
        if (hours > 0 && minutes > 0 && seconds > 0) {
            return context.getString(R.string.br3, percent + "%", hours, minutes, seconds);
        } else
            // 时分0秒
            if (hours > 0 && minutes > 0 && seconds == 0) {
            return context.getString(R.string.br2, percent + "%", hours, minutes);
        } else if (hours > 0 && minutes == 0 && seconds > 0) {
            return context.getString(R.string.br4, percent + "%", hours, seconds);
        } else if (hours > 0 && minutes == 0 && seconds == 0) {
            return context.getString(R.string.br1, percent + "%", hours);
        } else
            // 分0秒
            if (minutes > 0 && seconds == 0) {
            return context.getString(R.string.br5, percent + "%", minutes);
        } else
            // 分秒
            if (minutes > 0 && seconds > 0) {
            return context.getString(R.string.br6, percent + "%", minutes, seconds);
        } else {
            return context.getString(R.string.br7, percent + "%", seconds);
        }
    }

    public void toggleItem(FileModel2 file) {
        // Files larger than a positive limit can't be toggled. Folders are never size-limited, and
        // a limit of zero or less turns the check off.
        if (!file.isFolder() && options.getFileSizeLimit() > 0 && file.getSize() > options.getFileSizeLimit()) {
            return;
        }
        boolean isSelected = isSelected(file);
        if (isSelected) {
            selectedIds.remove(file.getKey());
            selectedFiles.remove(file);
        } else {
            // isMultiSelect() is true for the single-choice modes 1 and 2: the selection is cleared
            // before the new item is added, so at most one item stays selected.
            if (this.options.isMultiSelect()) {
                selectedFiles.clear();
                selectedIds.clear();
            }
            selectedFiles.add(file);
            selectedIds.add(file.getKey());
        }
        if (choiceListener != null) {
            // Passes the new state of the toggled file (true means now selected) along with the
            // live list, not a copy.
            choiceListener.onSelectionChanged(selectedFiles, file, !isSelected);
        }
        notifyDataSetChanged();
    }

    public ArrayList<FileModel2> getSelectedFiles() {
        return selectedFiles;
    }

    public boolean isSelected(FileModel2 file) {
        // Membership goes by the list's equals(), not by selectedIds. Keep both stores in step
        // whenever either one changes.
        return file != null && selectedFiles.contains(file);
    }

    public void clearSelection(boolean isClick) {
        selectedFiles.clear();
        selectedIds.clear();
        // Listeners are told only when the clear comes from a click. Clearing from code just
        // refreshes the list.
        if (choiceListener != null && isClick) {
            choiceListener.onSelectionChanged(selectedFiles, null, false);
        }
        notifyDataSetChanged();
    }

    public void removeOtherFolders(FileModel2 currFolder) {
        // Folders are gathered first and removed afterwards, because removing them inside the
        // for-each over selectedFiles would throw ConcurrentModificationException. Files and
        // currFolder are kept.
        List<FileModel2> selectedFolders = new ArrayList<>();
        Set<String> selectedFoldIds = new HashSet<>();
        if (selectedFiles != null) {
            for (FileModel2 model : selectedFiles) {
                if (model.isFolder() && !model.equals(currFolder)) {
                    selectedFolders.add(model);
                    selectedFoldIds.add(model.getKey());
                }
            }
        }
        for (FileModel2 model : selectedFolders) {
            if (model.isFolder()) {
                selectedFiles.remove(model);
                selectedIds.remove(model.getKey());
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedFiles(List<FileModel2> selectedFiles) {
        // A null list leaves the current selection as it is. An empty list clears it.
        if (selectedFiles != null) {
            this.selectedFiles.clear();
            this.selectedFiles.addAll(selectedFiles);
            this.selectedIds.clear();
            Stream.of(selectedFiles).forEach(this::registerSelectedId);
            notifyDataSetChanged();
        }
    }

    /** Multi choice uses mode 3, single choice mode 1. */
    public void setMultiChoice(boolean multi) {
        options.setChoiceMode(multi ? 3 : 1);
        notifyDataSetChanged();
    }

    public void clear() {
        clearItems();
    }

    private void registerSelectedId(FileModel2 file) {
        selectedIds.add(file.getKey());
    }

    /**
     * 文件选择（单选） item holder
     */
    class ChoiceSingleViewHolder extends FileBaseViewHolder {
        @BindView(R.id.content_layout)
        View contentLayout;

        private long sizeLimit;

        public ChoiceSingleViewHolder(View itemView, long sizeLimit) {
            super(itemView);
            this.sizeLimit = sizeLimit;
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
        }

        @Override
        public void bindFile(FileModel2 file) {
            super.bindFile(file);
            // With no positive limit, alpha is never set here, so a recycled view keeps whatever
            // alpha it had before.
            if (sizeLimit > 0) {
                if (!file.isFolder() && file.getSize() > sizeLimit) {
                    contentLayout.setAlpha(0.4f);
                } else {
                    contentLayout.setAlpha(1.0f);
                }
            }
        }

    }

    /**
     * 文件选择（单选）, 右侧显示选中状态 item holder
     */
    class ChoiceSingleWithCheckedViewHolder extends ChoiceSingleViewHolder {
        @BindView(R.id.check)
        ThemeCheckView checkView;

        public ChoiceSingleWithCheckedViewHolder(View itemView, long sizeLimit) {
            super(itemView, sizeLimit);
        }

        @Override
        public void bindFile(FileModel2 file) {
            super.bindFile(file);
            // The check mark is shown only for the selected row and is gone for all others.
            boolean isSelected = isSelected(file);
            checkView.setSelected(isSelected);
            checkView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 文件选择（多选） item holder
     */
    class ChoiceMultiViewHolder extends FileBaseViewHolder {
        @BindView(R.id.check)
        ThemeCheckView checkView;
        @BindView(R.id.iv_star)
        @Nullable
        ImageView ivStar;
        @BindView(R.id.videotime)
        @Nullable
        TextView videotime;
        private long sizeLimit;

        public ChoiceMultiViewHolder(View itemView, long sizeLimit) {
            super(itemView);
            this.sizeLimit = sizeLimit;
        }

        @Override
        public void bindFile(FileModel2 file) {
            super.bindFile(file);
            updateCheckState(file);
            if (file != null) {
                // ivStar is optional in the layout, so it is updated only when the view is
                // present.
                Optional.ofNullable(ivStar).ifPresent(view -> updateStarVisibility(file, view));
            }
            if (file != null && videotime != null && fileInfoTv != null) {
                if (file.isFolder()) {
                    videotime.setVisibility(View.GONE);
                } else {
                    // Disk type 3 shows playback progress. For example, 30 of 120 seconds gives
                    // 25%.
                    switch (file.getFileDiskType()) {
                    case 3:
                        videotime.setVisibility(View.VISIBLE);
                        fileInfoTv.setVisibility(View.VISIBLE);
                        double per = 0.0f;
                        if (file.getPlaySeconds() > 0) {
                            per = file.getCurrentTime() / (double) file.getPlaySeconds();
                        }
                        // Finished items, and items with no recorded position, show the fixed
                        // string in the muted color instead of a percent.
                        if (file.isPlayedEnd() || file.getCurrentTime() <= 0) {
                            videotime.setText(context.getString(R.string.br0));
                            videotime.setTextColor(context.getResources().getColor(R.color.lw));
                        } else {
                            videotime.setTextColor(context.getResources().getColor(R.color.ax));
                            videotime.setText(formatProgressText(context, file, (int) (per * 100)));
                        }
                        fileInfoTv.setText(file.getLastTimeString() + context.getString(R.string.br8));
                        break;
                    default:
                        videotime.setVisibility(View.GONE);
                        fileInfoTv.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            // Oversized files get a checked but disabled box. When the limit is off, the enabled
            // state is left untouched.
            if (sizeLimit > 0) {
                updateEnableState(file, sizeLimit);
            }
        }

        private static void updateStarVisibility(FileModel2 file, ImageView ivStar) {
            int visibility = file.isStarred() ? View.VISIBLE : View.GONE;
            ivStar.setVisibility(visibility);
        }

        protected void updateCheckState(FileModel2 file) {
            // Folders keep their space but hide the check box.
            checkView.setVisibility(file.isFolder() ? View.INVISIBLE : View.VISIBLE);
            checkView.setSelected(isSelected(file));
        }

        protected void updateEnableState(FileModel2 file, long sizeLimit) {
            if (!file.isFolder() && file.getSize() > sizeLimit) {
                checkView.setSelected(true);
                checkView.setEnabled(false);
            } else {
                checkView.setEnabled(true);
            }
        }
    }

    /**
     * 文件选择（多选）, 右侧显示选中box状态 item holder
     */
    class ChoiceMultiCheckViewHolder extends ChoiceMultiViewHolder {

        public ChoiceMultiCheckViewHolder(View itemView, long sizeLimit) {
            super(itemView, sizeLimit);
        }

        @Override
        public void bindFile(FileModel2 file) {
            super.bindFile(file);
        }

        @Override
        protected void updateCheckState(FileModel2 file) {
            // This always re-enables the box, and a tap on it toggles the row directly. Because
            // updateEnableState runs after this, it can still disable the box.
            checkView.setEnabled(true);
            checkView.setSelected(isSelected(file));
            checkView.setOnClickListener((View v) -> onCheckClick(file, v));
        }

        private void onCheckClick(FileModel2 file, View v) {
            toggleItem(file);
        }
    }

}
