package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Model.FileModel;
import com.melverel.cloudoffice.Util.FileUtils;

/**
 * Rows of the file records kept by FilesDBManager: the type icon from the name's extension, the
 * name, and the size followed by the date.
 */
public class FileAdapter extends SolidListAdapter<FileModel> {

    public FileAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.filemangage_item;
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        return new FileHolder(view);
    }

    class FileHolder extends BindableViewHolder {

        private final ImageView icon;
        private final TextView title;
        private final TextView info;

        FileHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.img);
            title = (TextView) view.findViewById(R.id.title);
            info = (TextView) view.findViewById(R.id.info);
        }

        @Override
        public void bindData(int position) {
            FileModel file = getItem(position);
            icon.setImageResource(FileUtils.getIconByExtension(file.getName()));
            title.setText(file.getName());
            // Either text is null when its value is unknown (negative size, no date).
            CharSequence size = file.getSizeText() == null ? "" : file.getSizeText();
            CharSequence date = file.getDateText() == null ? "" : file.getDateText();
            info.setText(TextUtils.concat(size, "  ", date));
        }
    }
}
