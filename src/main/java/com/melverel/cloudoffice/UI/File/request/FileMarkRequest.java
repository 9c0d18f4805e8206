package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;

public class FileMarkRequest extends FileRequestBase<FileDetailResult> {

    private Context context9;
    private FileModel2 selectedFile;
    private ArrayList<FileModel2> selectedFiles;
    private int markFlag;

    @Override
    protected Object parseFailureResponse(int code, String response) {
        return newEmptyResult(code, response);
    }

    @Override
    protected Object parseError(int code, String response) {
        return buildResult(code, response);
    }

    public FileMarkRequest(Context context, String cookies) {
        super(context, cookies);
        this.context9 = context;
    }

    /**
     * For a single file the star is flipped locally and the message follows the new state; for a
     * list every item takes markFlag.
     */
    protected FileDetailResult buildResult(int code, String response) {
        FileDetailResult result = (FileDetailResult) new FileDetailResult().parse(response);
        if (result.isSuccess()) {
            if (selectedFile != null) {
                selectedFile.setStar(selectedFile.isStarred() ? 0 : 1);
                result.setMessage(selectedFile.isStarred() ? context9.getString(R.string.b30) : context9.getString(R.string.aoj));
                result.setFileItem(selectedFile);
            } else if (selectedFiles != null) {
                com.annimon.stream.Stream.of(selectedFiles).forEach(itr -> {
                    applyMark(itr);
                });
                // A new list is handed to the result so that later changes to the caller's list do
                // not reach it.
                ArrayList<FileModel2> items = new ArrayList<>();
                items.addAll(selectedFiles);
                result.setFileItems(items);
                result.setMessage(markFlag == 1 ? context9.getString(R.string.b30) : context9.getString(R.string.aoj));


            }


        }
        return result;
    }

    private void applyMark(FileModel2 itr) {
        itr.setStar(markFlag);
    }

    protected FileDetailResult newEmptyResult(int code, String response) {
        FileDetailResult result = new FileDetailResult(false, code, response);
        if (selectedFile != null) {
            result.setFileItem(selectedFile);
        } else if (selectedFiles != null) {
            result.setFileItems(selectedFiles);
        }
        return result;
    }

    @Override
    public String detach() {
        return buildPathFromIds(new int[]{R.string.m2});
    }

    /**
     * is_mark asks for the opposite of the current state: a starred file sends 0 and an unstarred
     * one sends 1.
     */
    public void submit(FileModel2 item) {
        selectedFile = item;
        putParam("file_id", item.getFileId());
        putParam("is_mark", item.isStarred() ? 0 : 1);
        super.executeRequest(HttpMethod.Post);
    }

    public void submitList(ArrayList<FileModel2> items, int markFlag) {
        selectedFiles = items;
        this.markFlag = markFlag;
        // Every id gets a trailing comma, so two files give "a,b,"; the server is sent that comma
        // as well.
        String ids = com.annimon.stream.Stream.of(items).map(itr -> toIdString(itr)).collect(com.annimon.stream.Collectors.joining()).toString();
        putParam("file_id", ids);
        putParam("is_mark", markFlag);
        super.executeRequest(HttpMethod.Post);
    }

    private static String toIdString(FileModel2 itr) {
        return itr.getFileId() + ",";
    }
}
