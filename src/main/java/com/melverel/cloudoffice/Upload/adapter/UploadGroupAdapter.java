package com.melverel.cloudoffice.Upload.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.activeandroid.util.Log;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Download.New.View.FileCircleProgressView;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.View.ThemeCheckView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分组适配器
 */
public class UploadGroupAdapter extends PinnedListAdapter implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Callbacks the host implements for task control and multi-selection.
     */
    public interface ActionListener {
        void pauseTask(MessageItem item);

        void startTask(MessageItem item);

        void openTask(MessageItem item);

        void onSelectionStart();

        void onSelectionCountChanged(int selectionCount);
    }

    protected Context context;
    private List<String> groupTitles;
    private List<List<MessageItem>> groupItems;
    private LayoutInflater inflater;
    private TextView groupNameView;
    private int totalCount;
    /**
     * Public and mutated here; it must mirror each item's checked flag.
     */
    public ArrayList<MessageItem> selectedItems = new ArrayList<MessageItem>();
    public boolean noThumbnail = false;
    ActionListener listener;
    boolean selectMode = false;
    private int currentGroupSize, groupCount;
    private String groupName;

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean b) {
        selectMode = b;
    }

    /**
     * This flips selectMode rather than clearing it, so calling it twice restores the mode.
     */
    public void clearSelection() {
        MethodBeat.i(95631);
        selectMode = !selectMode;
        for (MessageItem item : selectedItems)
            item.setChecked(false);
        selectedItems.clear();
        notifyDataSetChanged();
        MethodBeat.o(95631);
    }

    public UploadGroupAdapter(Context context, List<String> groupTitles, List<List<MessageItem>> groupItems, ActionListener listener) {
        MethodBeat.i(95630);
        this.context = context;
        this.groupTitles = groupTitles;
        this.groupItems = groupItems;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        // Appends four spaces; separator is declared further down but is initialised before the
        // constructor body runs.
        separator += " ";
        separator += " ";
        separator += " ";
        separator += " ";
        MethodBeat.o(95630);
    }

    public String getGroupTitle(int position) {
        MethodBeat.i(95632);
        String title = groupTitles.get(position);
        MethodBeat.o(95632);
        return title;
    }

    public MessageItem getItemAt(int groupPos, int childPos) {
        MethodBeat.i(95633);
        MessageItem item = null;
        // Out-of-range or null groups or children return null instead of throwing.
        if (groupItems != null && groupItems.size() > groupPos) {
            List<MessageItem> items = groupItems.get(groupPos);
            if (items != null && items.size() > childPos)
                item = items.get(childPos);
        }
        MethodBeat.o(95633);
        return item;
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(95634);
        ChildViewHolder holder = (ChildViewHolder) v.getTag();
        MessageItem item = null;
        try {
            // A stale holder position makes the lookup throw; that case is swallowed and handled
            // as a null item.
            item = groupItems.get(holder.groupPosition).get(holder.childPosition);
        } catch (Exception ignored) {
        }

        if (null == item) {
            MethodBeat.o(95634);
            return;
        }

        // The progress control acts on its current visual state: start resumes, pause or wait
        // pauses.
        if (v.getId() == R.id.circle_progress) {
            FileCircleProgressView progressView = holder.circleProgress;
            FileCircleProgressView.ProgressState state = progressView.getCurrentState();
            if (state == FileCircleProgressView.ProgressState.start) {
                listener.startTask(item);
                notifyDataSetChanged();
            } else if (state == FileCircleProgressView.ProgressState.pause || state == FileCircleProgressView.ProgressState.wait) {
                listener.pauseTask(item);
                notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.item_layout || v.getId() == R.id.checkbox) {
            if (selectMode) {
                item.toggleChecked();
                holder.checkBox.setChecked(item.isChecked());
                if (item.isChecked())
                    selectedItems.add(item);
                else
                    selectedItems.remove(item);

                listener.onSelectionCountChanged(selectedItems.size());
            } else if (item.getFinishTime() == 0) {
                FileCircleProgressView progressView = holder.circleProgress;
                FileCircleProgressView.ProgressState state = progressView.getCurrentState();
                if (state == FileCircleProgressView.ProgressState.start) {
                    listener.startTask(item);
                    notifyDataSetChanged();
                } else if (state == FileCircleProgressView.ProgressState.pause || state == FileCircleProgressView.ProgressState.wait) {
                    listener.pauseTask(item);
                    notifyDataSetChanged();
                }
            } else
                listener.openTask(item);

        }
        MethodBeat.o(95634);
    }

    @Override
    public boolean onLongClick(View v) {
        MethodBeat.i(95635);
        if (v.getId() == R.id.item_layout) {
            if (!selectMode) {
                listener.onSelectionStart();
                ChildViewHolder holder = (ChildViewHolder) v.getTag();
                // Unlike onClick, this lookup is not guarded and throws for a stale position.
                MessageItem item = groupItems.get(holder.groupPosition).get(holder.childPosition);
                item.toggleChecked();
                // Uses setSelected, whereas onClick uses setChecked on the checkbox.
                holder.checkBox.setSelected(item.isChecked());
                if (item.isChecked())
                    selectedItems.add(item);
                else
                    selectedItems.remove(item);
                listener.onSelectionCountChanged(selectedItems.size());

            } else
                listener.onSelectionStart();

            MethodBeat.o(95635);
            // Consumes the long press for rows so no click follows it.
            return true;

        }

        MethodBeat.o(95635);
        return false;
    }

    public void loadThumbnail(String path, int resId, final ImageView fileIcon, FrameLayout iconFrame, ImageView defIcon, int uploadState, String uploadInfo) {
        MethodBeat.i(95636);
        // Loads via a custom target so a loaded image is cropped and a placeholder is fitted,
        // because the row may have left CENTER_INSIDE set.
        ImageLoader.load(context, path, resId, new DrawableImageViewTarget(fileIcon) {
            @Override
            protected void setResource(@Nullable Drawable resource) {
                MethodBeat.i(95648);
                applyDrawable(resource);
                MethodBeat.o(95648);
            }

            protected void applyDrawable(@Nullable Drawable drawable) {
                MethodBeat.i(95646);
                fileIcon.setImageDrawable(drawable);
                fileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                MethodBeat.o(95646);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                MethodBeat.i(95647);
                super.onLoadStarted(placeholder);
                fileIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                MethodBeat.o(95647);
            }
        });
        MethodBeat.o(95636);
    }

    /**
     * 多文件上传失败的情况
     **/
    private boolean isImageType(String uploadingAndErrorInfo, int uploadState) {
        MethodBeat.i(95637);
        boolean result = !TextUtils.isEmpty(uploadingAndErrorInfo) && uploadingAndErrorInfo.contains(context.getString(R.string.b76)) && uploadState == 4;
        MethodBeat.o(95637);
        return result;
    }

    public boolean isImageFile(String fileName) {
        MethodBeat.i(95638);
        // MimeTypes.getCategory must return non-null for any name passed here.
        boolean image = MimeTypes.getCategory(fileName).startsWith("image", 0);
        MethodBeat.o(95638);
        return image;
    }

    private void resetIcon(FrameLayout iconFrame, ImageView defIcon) {
        MethodBeat.i(95639);
        iconFrame.setBackgroundResource(0);
        defIcon.setVisibility(View.INVISIBLE);
        MethodBeat.o(95639);
    }

    private void resetLayout(FrameLayout iconFrame) {
    }

    @Override
    public int getGroupCount() {
        MethodBeat.i(95640);
        int size = groupTitles.size();
        MethodBeat.o(95640);
        return size;
    }

    @Override
    public int getChildCount(int groupPosition) {
        MethodBeat.i(95641);
        int size = groupItems.get(groupPosition).size();
        MethodBeat.o(95641);
        return size;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Callers must use getItemAt, because getChild always returns null.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(95642);
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();

            convertView = inflater.inflate(R.layout.a2x, null);

            childViewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            childViewHolder.iconFrame = (FrameLayout) convertView.findViewById(R.id.icon_frame);
            childViewHolder.defIcon = (ImageView) convertView.findViewById(R.id.def_icon);
            childViewHolder.fileIcon = (ImageView) convertView.findViewById(R.id.file_icon);
            childViewHolder.fileName = (TextView) convertView.findViewById(R.id.file_name);
            childViewHolder.speedText = (TextView) convertView.findViewById(R.id.speed);
            childViewHolder.sizeText = (TextView) convertView.findViewById(R.id.size);
            childViewHolder.playTimeText = (TextView) convertView.findViewById(R.id.play_time);
            childViewHolder.videoTimeText = (TextView) convertView.findViewById(R.id.file_video_time);
            childViewHolder.errorText = (TextView) convertView.findViewById(R.id.error_msg);
            childViewHolder.circleProgress = ((FileCircleProgressView) convertView.findViewById(R.id.circle_progress));
            childViewHolder.checkBox = ((ThemeCheckView) convertView.findViewById(R.id.checkbox));
            childViewHolder.divider = convertView.findViewById(R.id.line);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        List<MessageItem> items = groupItems.get(groupPosition);
        currentGroupSize = items.size();
        // Hides the divider after the last row of the first group only.
        if (groupPosition == 0 && (items != null && items.size() == childPosition + 1))
            childViewHolder.divider.setVisibility(View.GONE);
        else
            childViewHolder.divider.setVisibility(View.VISIBLE);
        childViewHolder.groupPosition = groupPosition;
        childViewHolder.childPosition = childPosition;
        MessageItem item = getItemAt(groupPosition, childPosition);

        childViewHolder.itemLayout.setTag(childViewHolder);
        childViewHolder.checkBox.setTag(childViewHolder);
        // The click listener is bound again on every call because the holder tag changes with
        // reuse.
        childViewHolder.checkBox.setOnClickListener(this);

        if (null != item) {
            childViewHolder.fileName.setText(item.getFileName());
            childViewHolder.errorText.setVisibility(View.GONE);
            File f = new File(item.getFilePath());
            // Reset first so a recycled row does not keep the crop set for an image.
            childViewHolder.fileIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            if (isImageFile(item.getFileName()) && f.exists()) {
                //图片类型文件
                childViewHolder.defIcon.setVisibility(View.VISIBLE);
                resetLayout(childViewHolder.iconFrame);
                String path = "file://" + item.getFilePath();
                // The tag is the path string here but a resource id in the other branches, so
                // readers must check its type.
                childViewHolder.fileIcon.setTag(path);

                if (noThumbnail == false) {
                    // Any exception from the thumbnail load is logged so one bad row cannot break
                    // list rendering.
                    try {
                        loadThumbnail(path, FileUtils.getIconByExtension(item.getFileName()), childViewHolder.fileIcon, childViewHolder.iconFrame, childViewHolder.defIcon, item.getState(), item.getInfo());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    childViewHolder.fileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (isErrorItem(item)) {
                //上传失败的文件，设置文件图标为错误类型
                childViewHolder.fileIcon.setTag(FileUtils.getIconByExtension(item.getFileName()));
                childViewHolder.defIcon.setVisibility(View.INVISIBLE);
                childViewHolder.fileIcon.setVisibility(View.VISIBLE);
                childViewHolder.fileIcon.setImageResource(R.mipmap.v2);
            } else {
                //普通文件
                childViewHolder.fileIcon.setTag(FileUtils.getIconByExtension(item.getFileName()));
                resetIcon(childViewHolder.iconFrame, childViewHolder.defIcon);
                childViewHolder.fileIcon.setVisibility(View.VISIBLE);
                childViewHolder.fileIcon.setImageResource(FileUtils.getIconByExtension(item.getFileName()));
            }
            // Progress controls are shown only in the first group, when there are two groups or
            // the sole group has the in-progress title.
            if (groupPosition == 0 && (2 == groupTitles.size() || (1 == groupTitles.size() && context.getString(R.string.d7e).equals(groupTitles.get(0))))) {
                childViewHolder.circleProgress.setVisibility(View.VISIBLE);
                childViewHolder.circleProgress.setTag(childViewHolder);
                childViewHolder.circleProgress.setOnClickListener(this);
                int progress = (int) (item.getProgress() * 100.0);
                childViewHolder.sizeText.setText(item.getSizeText());
                childViewHolder.circleProgress.setProgress(progress);
                childViewHolder.speedText.setText(item.getSpeedText());
                // 上传状态
                switch (item.getState()) {
                    case 1:
                        if (TextUtils.isEmpty(childViewHolder.speedText.getText())) {
                            childViewHolder.speedText.setText(context.getString(R.string.d6u));
                        }
                        childViewHolder.circleProgress.setState(FileCircleProgressView.ProgressState.pause);
                        break;
                    case 2:
                        childViewHolder.speedText.setText(context.getString(R.string.d6s));
                        childViewHolder.circleProgress.setState(FileCircleProgressView.ProgressState.start);
                        break;
                    case 3:
                        if (NetworkChecker.getNetworkType() == -1) {
                            childViewHolder.speedText.setText(R.string.d7i);
                        } else if (!NetworkChecker.isWifiConnected(context) && item.getNetworkMode() != 1) {
                            childViewHolder.speedText.setText(R.string.d7l);
                        } else {
                            childViewHolder.speedText.setText(context.getString(R.string.d7k));
                        }
                        childViewHolder.circleProgress.setState(FileCircleProgressView.ProgressState.wait);
                        break;
                    case 4:
                        if (NetworkChecker.getNetworkType() == -1) {
                            childViewHolder.speedText.setText(R.string.d7i);
                            // With no network, a failure is rewritten to waiting (3) on the item
                            // itself, so drawing the row changes the model.
                            item.setState(3);
                            childViewHolder.circleProgress.setState(FileCircleProgressView.ProgressState.wait);
                            childViewHolder.errorText.setVisibility(View.GONE);
                        } else {
                            childViewHolder.circleProgress.setState(FileCircleProgressView.ProgressState.start);
                            childViewHolder.speedText.setText("");
                            childViewHolder.errorText.setVisibility(View.VISIBLE);
                            childViewHolder.errorText.setText(item.getInfo());
                            // An empty info falls back to the default error text.
                            if (TextUtils.isEmpty(item.getInfo())) {
                                childViewHolder.errorText.setText(context.getString(R.string.d78));
                            } else {
                                childViewHolder.errorText.setText(item.getInfo());
                            }
                        }

                        break;
                }
            } else {
                childViewHolder.circleProgress.setVisibility(View.GONE);
                childViewHolder.speedText.setText("");
                // Finished rows show size, four spaces, then the finish time span.
                childViewHolder.sizeText.setText(item.getSizeText() + separator + DateFormatUtil.getInstance().formatDateTimeSpan(item.getFinishTime()).toString());
                DisplayUtil.showVideoTime(item.getFilePlayTime(), childViewHolder.videoTimeText);
            }
            // Select mode overrides the progress control for every row.
            if (selectMode) {
                childViewHolder.circleProgress.setVisibility(View.GONE);
                childViewHolder.checkBox.setVisibility(View.VISIBLE);
                childViewHolder.checkBox.setChecked(item.isChecked());
            } else
                childViewHolder.checkBox.setVisibility(View.GONE);

        }
        MethodBeat.o(95642);
        return convertView;
    }

    /**
     * Assigned before the constructor body, so the appends there start from an empty string.
     */
    private String separator = "";

    private boolean isErrorItem(MessageItem item) {
        MethodBeat.i(95643);
        boolean error = isImageType(item.getInfo(), item.getState());
        MethodBeat.o(95643);
        return error;
    }

    public int computeTotalCount() {
        MethodBeat.i(95644);
        // Recomputed from scratch each call; a null group inside the list would throw.
        totalCount = 0;
        if (groupItems != null) {
            for (List<MessageItem> groupItem : groupItems) {
                totalCount += groupItem.size();
            }
        }
        Log.d("counts", "" + totalCount);
        int count = totalCount;
        MethodBeat.o(95644);
        return count;
    }

    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(95645);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.a2z, null);
        }
        // Looked up on every call because group views are not given a holder.
        groupNameView = (TextView) convertView.findViewById(R.id.groupname);
        groupName = getGroupTitle(groupPosition);
        groupCount = groupItems.get(groupPosition).size();
        // Shows the title followed by the item count, for example "Done(3)".
        groupNameView.setText(groupName + "(" + groupCount + ")");
        groupNameView.getText().toString();
        MethodBeat.o(95645);
        return convertView;
    }

    class ChildViewHolder {

        RelativeLayout itemLayout;
        FrameLayout iconFrame;
        ImageView fileIcon;
        ImageView defIcon;
        TextView fileName;
        TextView speedText;
        TextView sizeText;
        TextView playTimeText;
        TextView videoTimeText;
        FileCircleProgressView circleProgress;
        ThemeCheckView checkBox;
        TextView errorText;
        int groupPosition;
        int childPosition;
        View divider;

    }

}
