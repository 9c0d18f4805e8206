package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.UI.File.callback.BaseFileResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;

/**
 * Shared base for the file requests, with helpers that turn file lists into comma-separated id
 * strings.
 */
public abstract class FileRequestBase<T extends BaseFileResult> extends ListPresenter<T> {

    public FileRequestBase(Context context, String view) {
        super(context, view);
    }

    public FileRequestBase(RequestParams params, Context context, String view) {
        super(params, context, view);
    }

    /**
     * Null or empty entries are skipped, so ["a", "", "b"] gives "a,b". A null or empty list gives
     * "".
     */
    protected String joinIds(ArrayList<String> ids) {
        if (ids == null || ids.isEmpty())
            return "";
        StringBuilder builder = new StringBuilder();
        for (String id : ids) {
            if (TextUtils.isEmpty(id))
                continue;
            builder.append(id).append(",");
        }
        // Removes the trailing comma. It is guarded because every entry may have been skipped.
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    protected ArrayList<String> extractIds(ArrayList<FileModel2> list) {
        ArrayList<String> ids = new ArrayList<>();
        if (list == null || list.isEmpty())
            return ids;
        // Null file ids are added as they are and are dropped later by joinIds.
        for (FileModel2 l : list) {
            ids.add(l.getFileId());
        }
        return ids;
    }

    protected String joinEntityIds(ArrayList<FileModel2> targets) {
        ArrayList<String> ids = extractIds(targets);
        return joinIds(ids);
    }
}
