package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.UI.File.callback.FileSendResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.List;

public class FileSendRequest extends FileRequestBase<FileSendResult> {


    ArrayList<FileModel2> selectedFiles;

    ArrayList<String> userIds;

    ArrayList<String> groupIds;

    @Override
    protected Object parseFailureResponse(int code, String response) {
        return newEmptyResult(code, response);
    }

    @Override
    protected Object parseError(int code, String response) {
        return buildResult(code, response);
    }

    public FileSendRequest(Context context, String cookie) {
        super(context, cookie);
    }


    /**
     * The first selected file is added before parsing, so the parsed response can complete it; an
     * empty list adds none.
     */
    protected FileSendResult buildResult(int code, String response) {
        FileSendResult result = new FileSendResult();
        result.fileModels = selectedFiles;
        if (selectedFiles != null && !selectedFiles.isEmpty()) {
            result.setFileItem(selectedFiles.get(0));
        }
        result.parse(response);
        if (result.isSuccess()) {
            Logger.debug("FileSendResult" + result.toString());
        }
        return result;
    }

    protected FileSendResult newEmptyResult(int code, String response) {
        return new FileSendResult(false, code, response);
    }

    @Override
    public String detach() {
        return buildPathFromIds(new int[]{R.string.m0});
    }

    public void submit(ArrayList<FileModel2> selectedItems, ArrayList<String> userids, ArrayList<String> gids,
                       ArrayList<String> ggids) {
        selectedFiles = selectedItems;
        attachTargets(null, selectedFiles, userids, gids, ggids);
        super.executeRequest(HttpMethod.Post);
    }

    /**
     * Ids are joined with commas and no trailing comma, for example "a,b,c"; each id also becomes
     * a bare FileModel2 so the result has items to refer to. from is fixed at 3.
     */
    public void submitFromSelection(List<MessageItem> items, String gid) {
        selectedFiles = new ArrayList<>();

        StringBuilder sbuilder = new StringBuilder();

        for (int i = 0; i < items.size(); i++) {
            MessageItem fitem = items.get(i);
            sbuilder.append(fitem.getId());
            if (i < items.size() - 1) {
                sbuilder.append(",");
            }

            FileModel2 item = new FileModel2();
            item.setFileId(fitem.getId());
            selectedFiles.add(item);
        }

        putParam("to_group_id", gid);
        if (sbuilder.length() > 0) {
            putParam("file_id", sbuilder.toString());
        }

        putParam("from", 3);

        super.executeRequest(HttpMethod.Post);
    }

    /**
     * ids are taken from the items when extractIds gives a list; otherwise fids is sent, which is
     * null on the only shown call.
     */
    private void attachTargets(String fids, ArrayList<FileModel2> selectedItems, ArrayList<String> userIds,
                               ArrayList<String> groupIds, ArrayList<String> ggIds) {

        this.userIds = userIds;
        this.groupIds = groupIds;

        ArrayList<String> ids = extractIds(selectedItems);
        putParam("file_id", ids != null ? joinIds(ids) : fids);

        if (selectedItems != null && selectedItems.size() > 0) {
            DownloadParams dp = selectedItems.get(0).toDownloadParams();
            if (dp != null) {

                // the source of the first file decides which extra ids are sent
                putParam("from", dp.getFrom());
                if (dp.getFrom() == 1) {
                    putParam("sch_id", dp.getSchId());
                    putParam("sch_type", dp.getSchType());
                } else if (dp.getFrom() == 6) {
                    putParam("sch_id", dp.getSchId());
                } else if (dp.getFrom() == 5) {
                    putParam("group_id", dp.getChatGroupId());
                } else if (dp.getFrom() == 7) {
                    putParam("cal_id", dp.getThumbUrl());
                    putParam("create_user_id", dp.getExtra());
                    putParam("cal_reply_id", dp.getToken());


                    for (FileModel2 item : selectedFiles) {
                        item.setSearchId(dp.getThumbUrl());
                        item.setCalId(dp.getThumbUrl());
                        item.setCreateUserId(dp.getExtra());
                        item.setCalReplyId(dp.getToken());
                    }

                } else if (dp.getFrom() == 8) {

                    putParam("sch_id", dp.getSchId());
                }
            }

        }

        // A null target list leaves out its parameter entirely, while a non-null empty list still
        // sends it.
        if (userIds != null) {
            putParam("to_user_id", joinIds(userIds));
        }
        if (groupIds != null) {
            putParam("to_group_id", joinIds(groupIds));
        }
        if (ggIds != null) {
            putParam("to_cross_group_id", joinIds(ggIds));
        }
    }

}
