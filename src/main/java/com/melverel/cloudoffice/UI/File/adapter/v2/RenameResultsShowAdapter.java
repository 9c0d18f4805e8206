package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.RenameItem;
import com.melverel.cloudoffice.UI.File.view.NewInputDialog;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.GlideCookieUrl;
import com.melverel.cloudoffice.Util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each file's name before and after a batch rename, side by side, and lets the user ignore a
 * row or edit its new name. oldItems and newItems are matched by index, so newItems must be at
 * least as long as oldItems.
 */
public class RenameResultsShowAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RenameItem> oldItems;
    private List<RenameItem> newItems;
    private OnShowItemChangeListener listener;

    public RenameResultsShowAdapter(Context context, ArrayList<RenameItem> oldItems,
            List<RenameItem> newItems) {
        this.context = context;
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    /**
     * Inflates with a null parent, so the root view's layout params from the item layout are not
     * applied.
     */
    public ShowDataViewHolder createShowDataViewHolder(ViewGroup viewGroup, int viewType) {
        MethodBeat.i(42381);
        ShowDataViewHolder viewHolder = new ShowDataViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rename_results_show, null));
        MethodBeat.o(42381);
        return viewHolder;
    }

    /**
     * The ignore and modify handlers capture pos at bind time. They rely on the row being rebound
     * after any insert or remove, or they act on a stale index.
     */
    public void bindItem(ShowDataViewHolder holder, int pos) {
        MethodBeat.i(42382);
        FileModel2 oldFileEntity = oldItems.get(pos).getFileEntity();
        holder.tvOldName.setText(oldFileEntity.getName());

        RenameItem newRenameItem = newItems.get(pos);
        FileModel2 newFileEntity = newRenameItem.getFileEntity();
        holder.tvNewName.setText(newFileEntity.getName());
        loadFileIcon(holder.ivOldFileIcon, oldFileEntity);
        loadFileIcon(holder.ivNewFileIcon, newFileEntity);
        holder.tvIgnore.setText(newRenameItem.isChecked() ? R.string.rename_cancel_ignore : R.string.rename_ignore);
        holder.tvIgnore.setOnClickListener(v -> toggleIgnore(newRenameItem, pos, v));
        holder.tvModify.setOnClickListener(v -> showModifyDialog(newFileEntity, oldFileEntity, newRenameItem, pos, v));
        MethodBeat.o(42382);
    }

    /**
     * The toast reads the flag before it flips, so it reports the new state. The listener fires on
     * every toggle, because ignoring always changes the result.
     */
    private void toggleIgnore(RenameItem newRenameItem, int pos, View v) {
        MethodBeat.i(42389);
        ToastUtil.show(context, context.getString(newRenameItem.isChecked() ? R.string.rename_ignore_cancelled : R.string.rename_ignored), 1);
        newRenameItem.setChecked(!newRenameItem.isChecked());
        notifyItemChanged(pos);
        if (listener != null) {
            listener.onShowItemChange();
        }
        MethodBeat.o(42389);
    }

    /**
     * The dialog is prefilled with the current new name minus its extension, for example
     * "Report.PDF" with extension "pdf" gives "report". The prefill is lowercased, so the original
     * case is not shown.
     */
    private void showModifyDialog(FileModel2 newFileEntity, FileModel2 oldFileEntity, RenameItem newRenameItem,
                                  int pos, View v) {
        MethodBeat.i(42387);
        String fileExtension = newFileEntity.getExtension();
        String oldName = newFileEntity.getName();
        NewInputDialog newInputDialog = new NewInputDialog(context, s ->
                applyModify(fileExtension, newFileEntity, oldName, oldFileEntity, newRenameItem, pos, s))
                .setTitleText(context.getString(R.string.rename_modify_title))
                .setConfirmEnabled(true).setMaxLength(255);
        // replace removes every case-insensitive match of ".ext", not only the trailing one.
        if (!TextUtils.isEmpty(fileExtension)) {
            newInputDialog.setContent(oldName.toLowerCase().replace("." + fileExtension.toLowerCase(), ""));
        } else {
            newInputDialog.setContent(oldName);
        }
        newInputDialog.show();
        MethodBeat.o(42387);
    }

    /**
     * Writes the edited name into the new entity and flags the item as modified only when the
     * result differs from the old name. The listener is told only when that flag changes.
     */
    private void applyModify(String fileExtension, FileModel2 newFileEntity, String oldName, FileModel2 oldFileEntity,
                             RenameItem newRenameItem, int pos, String s) {
        MethodBeat.i(42388);
        if (!TextUtils.isEmpty(fileExtension)) {
            // Replace only the part before the extension so the extension is kept
            String oldNameWithoutExt = oldName.substring(0, oldName.toLowerCase().indexOf("." + fileExtension.toLowerCase()));
            // replace swaps every occurrence of the base, not just the prefix. If the base repeats
            // later in the name, that part changes too.
            String newName = oldName.replace(oldNameWithoutExt, s);
            newFileEntity.setName(newName);
        } else {
            newFileEntity.setName(s);
        }
        // Comparison is case-sensitive, so a change only in letter case still counts as modified.
        boolean isNameChanged = !newFileEntity.getName().equals(oldFileEntity.getName());
        if (newRenameItem.isEnabled() != isNameChanged) {
            newRenameItem.setEnabled(isNameChanged);
            if (listener != null) {
                listener.onShowItemChange();
            }
        }
        notifyItemChanged(pos);
        MethodBeat.o(42388);
    }

    /**
     * Order of preference: the folder icon for a folder, then a thumbnail when the extension supports
     * one and a URL exists, then the generic icon for the extension. The extension icon is also
     * the placeholder and error image for the thumbnail.
     */
    private void loadFileIcon(ImageView imageView, FileModel2 fileEntity) {
        MethodBeat.i(42383);
        if (fileEntity.isFolder()) {
            imageView.setImageResource(fileEntity.getIconResId());
        } else if (FileUtils.isImageFile("." + fileEntity.getExtension()) && !TextUtils.isEmpty(fileEntity.getThumbUrl())) {
            Glide.with(context)
                    .load(new GlideCookieUrl(fileEntity.getThumbUrl(), GlideCookieUrl.buildCookieHeaders(), fileEntity.getFileKey()))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(FileUtils.getIconByExtension("." + fileEntity.getExtension()))
                    .error(FileUtils.getIconByExtension("." + fileEntity.getExtension()))
                    .into(imageView);
        } else {
            imageView.setImageResource(FileUtils.getIconByExtension("." + fileEntity.getExtension()));
        }
        MethodBeat.o(42383);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(42384);
        // Row count follows oldItems only.
        int size = oldItems.size();
        MethodBeat.o(42384);
        return size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(42386);
        ShowDataViewHolder viewHolder = createShowDataViewHolder(parent, viewType);
        MethodBeat.o(42386);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(42385);
        bindItem((ShowDataViewHolder) holder, position);
        MethodBeat.o(42385);
    }

    /**
     * At most one listener is kept; setting one replaces the previous. Pass null to stop
     * notifications.
     */
    public void setOnShowItemChangeListener(OnShowItemChangeListener listener) {
        this.listener = listener;
    }

    public interface OnShowItemChangeListener {
        void onShowItemChange();
    }

    /**
     * Views are bound by ButterKnife through BaseViewHolder. The video text views and llContent
     * are bound but never set here.
     */
    static class ShowDataViewHolder extends BaseRecycleViewHolder {

        @BindView(R.id.iv_old_file_icon)
        ImageView ivOldFileIcon;
        @BindView(R.id.tv_old_video_text)
        TextView tvOldVideoText;
        @BindView(R.id.tv_old_name)
        TextView tvOldName;
        @BindView(R.id.iv_new_file_icon)
        ImageView ivNewFileIcon;
        @BindView(R.id.tv_new_video_text)
        TextView tvNewVideoText;
        @BindView(R.id.tv_new_name)
        TextView tvNewName;
        @BindView(R.id.tv_ignore)
        TextView tvIgnore;
        @BindView(R.id.tv_modify)
        TextView tvModify;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        ShowDataViewHolder(View view) {
            super(view);
        }
    }
}
