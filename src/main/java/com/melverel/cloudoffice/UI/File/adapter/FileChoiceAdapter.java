package com.melverel.cloudoffice.UI.File.adapter;

import android.content.Context;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.user.contact.export.ContactConverter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public class FileChoiceAdapter extends FileListAdapter {

    private OnSelectionChangeListener listener;
    /**
     * Selection is capped at 115 items; the same number is shown in the toast when the cap is hit.
     */
    final int maxCount = 115;

    public FileChoiceAdapter(Context context, OnSelectionChangeListener listener) {
        super(context, listener);
        this.listener = listener;
    }


    @Override
    public BindableViewHolder createHolder(View convertView, int viewType) {
        MethodBeat.i(48747);

        FileChoiceViewHolder choiceViewHolder = new FileChoiceViewHolder(convertView);
        MethodBeat.o(48747);
        return choiceViewHolder;
    }

    @Override
    public void toggleItemSelection(FileModel2 model2) {
        MethodBeat.i(48748);

        // Deselecting is always allowed, even when full; the listener is told of the change even
        // if a full selection rejected the add.
        if (selectedItems.contains(model2)) {
            selectedItems.remove(model2);
        } else {
            if (isFull()) {
                String info = String.format(ContactConverter.getAppResources().getString(R.string.b6h), maxCount);
                ToastUtils.showWithType(context, info, 2);
            } else {
                selectedItems.add(model2);
            }
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(selectedItems);
        }
        MethodBeat.o(48748);
    }

    public boolean isFull() {
        MethodBeat.i(48749);

        // Uses >= so the check still holds if more than maxCount items were added some other way.
        boolean isFull = selectedItems.size() >= maxCount;
        MethodBeat.o(48749);
        return isFull;
    }

    @Override
    public int setLoadedCount(int i) {
        // This override returns the row layout id for the single view type declared below.
        return R.layout.p4;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

}
