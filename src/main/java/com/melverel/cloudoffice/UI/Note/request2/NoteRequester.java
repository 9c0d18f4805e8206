package com.melverel.cloudoffice.UI.Note.request2;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Note.api.NoteBatchRequest;
import com.melverel.cloudoffice.UI.Note.request.NoteDeleteCallback;
import com.melverel.cloudoffice.UI.Note.request.NoteCategorySaveCallback;
import com.melverel.cloudoffice.UI.Note.request.NoteDetailApi;
import com.melverel.cloudoffice.UI.Note.request.MoveNoteApi;
import com.melverel.cloudoffice.UI.Note.request.NoteSaveCallback;
import com.melverel.cloudoffice.UI.Note.request.DeleteNoteApi;
import com.melverel.cloudoffice.UI.Note.request.NotePadDetailApi;
import com.melverel.cloudoffice.UI.Note.request.NoteCreateCallback;
import com.melverel.cloudoffice.UI.Note.request.NoteDetailCallback;
import com.melverel.cloudoffice.UI.Note.request.NoteSearchApi;
import com.melverel.cloudoffice.UI.Note.entity.NoteTaskEvent;
import com.melverel.cloudoffice.UI.Task.Model.EmptyResult;
import com.melverel.cloudoffice.UI.Task.event.UploadTask;
import com.melverel.cloudoffice.UI.Task.presenter.TaskActionPresenter;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.AccountUtil;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NoteRequester {

    protected Handler handler = new Handler();
    private Context context;
    private NoteCallback callback;

    public NoteRequester(Context context, NoteCallback callback) {
        MethodBeat.i(35279);

        this.context = context;
        this.callback = callback;

        MethodBeat.o(35279);
    }

    /**
     * Loads one page of notes from start; queue picks request over executeRequest, and cid of -1
     * means no category filter.
     */
    public void loadNotes(int start, int cid, String keyword, boolean queue, int sort) {

        MethodBeat.i(35280);

        RequestParams params = new RequestParams();

        // The action value ends in a space, sent exactly as written.
        params.put("ac", "note_list ");
        params.putInt("start", start);
        if (cid != -1) {
            params.putInt("cid", cid);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("q", keyword);
        }
        params.put("user_id", AccountUtil.getCurrentUid());
        params.putInt("msg_note", 1);
        // Sort values of zero or below leave the type parameter out.
        if (sort > 0) {
            params.putInt("type", sort);
        }
        NoteSearchApi callback1 = new NoteSearchApi(params, callback, handler, context);
        if (queue) {
            callback1.request(HttpMethod.Get);
        } else {
            callback1.executeRequest(HttpMethod.Get);
        }

        MethodBeat.o(35280);
    }

    /**
     * Unlike loadNotes, the "no category" value here is Integer.MIN_VALUE, not -1.
     */
    public void searchNotes(int cid, String keyword, int start, String[] tags, String startTime, String endTime, int sort) {

        MethodBeat.i(35281);

        // display_list becomes 1 only with empty keyword and dates and a non-null tags array.
        boolean displayList = TextUtils.isEmpty(keyword) && !(tags == null) && TextUtils
                .isEmpty(startTime) && TextUtils.isEmpty(endTime);

        CalendarUtils.reportEvent("aaa", "sss 22222");

        RequestParams params = new RequestParams();

        params.put("ac", "search");
        if (cid != Integer.MIN_VALUE) {
            params.putInt("cid", cid);
        }
        // Keyword, start_time and end_time are always sent, even when empty or null.
        params.put("q", keyword);
        params.putInt("msg_note", 1);
        params.putInt("start", start);
        // Each tag is sent as an indexed entry built from the "tag_arr[" prefix and "]" suffix.
        CalendarUtils.forwardIndexedEntries("tag_arr[", "]", tags, params);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.putInt("display_list", displayList ? 1 : 0);
        params.put("user_id", AccountUtil.getCurrentUid());
        if (sort > 0) {
            params.putInt("type", sort);
        }

        NoteSearchApi callback1 = new NoteSearchApi(params, callback, handler, context);

        CalendarUtils.reportEvent("aaa", "sss");
        callback1.executeRequest(HttpMethod.Get);

        MethodBeat.o(35281);
    }

    /**
     * id is sent as the author parameter beside the note id.
     */
    public void loadDetail(int nid, String id) {

        MethodBeat.i(35282);

        RequestParams params = new RequestParams();
        params.put("ac", "note_detail");
        params.putInt("nid", nid);
        params.put("user_id", AccountUtil.getCurrentUid());
        params.put("author", id);
        NotePadDetailApi callback = new NotePadDetailApi(params, this.callback, handler, context);
        callback.executeRequest(HttpMethod.Get);

        MethodBeat.o(35282);
    }

    public void deleteNote(int nid) {

        MethodBeat.i(35283);

        RequestParams params = new RequestParams();
        params.put("ac", "note_delete");
        params.putInt("nid", nid);
        DeleteNoteApi callback = new DeleteNoteApi(params, this.callback, handler, context);

        callback.executeRequest(HttpMethod.Post);

        MethodBeat.o(35283);
    }

    /**
     * nid of -1 leaves the nid parameter out; tags and pick codes are added only when present.
     */
    public void saveNote(int nid, int cid, String content, String subject, int type, String[] tags,
                         int is_hmtl, int copy, Set<String> pick_code) {

        MethodBeat.i(35284);

        RequestParams params = new RequestParams();

        params.put("ac", "note_edit");
        if (nid != -1) {
            params.putInt("nid", nid);
        }
        params.putInt("cid", cid);
        params.put("content", content);
        params.put("subject", subject);
        if (pick_code != null && pick_code.size() > 0) {
            // Pick codes are joined with commas; set order decides their order.
            params.put("pickcodes", TextUtils.join(",", pick_code));
        }
        if (tags != null) {
            CalendarUtils.forwardIndexedEntries("tags[", "]", tags, params);
        }
        NoteCreateCallback callback = new NoteCreateCallback(params, this.callback, handler, context, type);
        // is_html and copy go straight onto the request object rather than into params.
        callback.putParam("is_html", is_hmtl);
        callback.putParam("copy", copy);

        callback.executeRequest(HttpMethod.Post);

        MethodBeat.o(35284);
    }

    public void createNote(String subject, String content) {

        MethodBeat.i(35285);

        RequestParams params = new RequestParams();
        params.put("subject", subject);
        params.put("content", content);
        NoteSaveCallback callback = new NoteSaveCallback(params, this.callback, handler, context);

        callback.executeRequest(HttpMethod.Post);

        MethodBeat.o(35285);
    }

    /**
     * Saves the given files under a fixed path; duplicate file ids are dropped by the set before
     * joining.
     */
    public void moveNotes(List<FileModel2> files, NoteDetailCallback.Listener listener) {

        MethodBeat.i(35286);

        RequestParams params = new RequestParams();
        params.put("path", "备忘文件");
        Set<String> fids = new HashSet<String>();
        for (FileModel2 file : files) {
            fids.add(file.getFileId());
        }
        params.put("fid", TextUtils.join(",", fids));
        // No callback or handler is passed, so results arrive only through the listener.
        NoteDetailCallback callback = new NoteDetailCallback(params, null, null, context);
        callback.setDownloadListener(listener);
        callback.executeRequest(HttpMethod.Post);

        MethodBeat.o(35286);
    }

    /**
     * key and pickcodes are kept so the result handler can record them in the shared cache on
     * success.
     */
    public void batchAction(String url, String nid, String pickcodes, String action, String key) {

        MethodBeat.i(35287);

        RequestParams params = new RequestParams();

        params.put("nid", nid);
        params.put("pickcodes", pickcodes);
        params.put("action", action);

        NoteBatchRequest request = new NoteBatchRequest(YYWCloudOfficeApplication.getInstance(),
                params);
        request.setUrl(url);
        request.setCallback(baseApiRequestCallback -> NoteRequester.handleBatchResult(key, pickcodes, action, baseApiRequestCallback));
        request.executeRequest(HttpMethod.Post);

        MethodBeat.o(35287);
    }

    /**
     * A null result posts nothing; any other result, success or not, is posted as a NoteTaskEvent.
     */
    private static void handleBatchResult(String key, String value, String action, EmptyResult baseApiRequestCallback) {

        MethodBeat.i(35292);

        if (baseApiRequestCallback != null) {
            if (baseApiRequestCallback.isSuccess()) {
                // Only a successful call stores the pick codes under key.
                TaskActionPresenter.cache.put(key, value);
                if (action.equals("save")) {
                    baseApiRequestCallback.setMessage("移动成功");
                } else {
                    // Actions other than "save" post an upload event on success.
                    EventBus.getDefault().post(new UploadTask(new MessageItem(), UploadTask.defaultType));
                }
            }
            NoteTaskEvent.postTask(baseApiRequestCallback);
        }

        MethodBeat.o(35292);
    }

    /**
     * load categories
     */
    public void loadCategories() {

        MethodBeat.i(35288);

        RequestParams params = new RequestParams();
        // The action value ends in a space, sent exactly as written.
        params.put("ac", "get_category ");
        NoteDetailApi callback = new NoteDetailApi(params, this.callback, handler, context);
        callback.executeRequest(HttpMethod.Get);

        MethodBeat.o(35288);
    }

    /**
     * pos and parentCid are not sent; they go to the request object for handling the result.
     */
    public void editCategory(int cid, String cname, String op, int pos, int parentCid) {

        MethodBeat.i(35289);

        RequestParams params = new RequestParams();
        params.put("ac", "edit_cate");
        params.putInt("cid", cid);
        params.put("cname", cname);
        params.put("op", op);
        NoteCategorySaveCallback callback = new NoteCategorySaveCallback(params, this.callback, handler, context, pos, parentCid);
        callback.executeRequest(HttpMethod.Post);

        MethodBeat.o(35289);
    }

    public void deleteCategory(int cid, String action) {

        MethodBeat.i(35290);

        RequestParams params = new RequestParams();
        params.put("ac", "del_cate");
        params.putInt("cid", cid);
        // The action argument is not sent; the parameter is always an empty string.
        params.put("action", "");
        NoteDeleteCallback callback = new NoteDeleteCallback(params, this.callback, handler, context);
        callback.executeRequest(HttpMethod.Post);

        MethodBeat.o(35290);
    }

    public void moveCategory(int cid, int to_cid) {

        MethodBeat.i(35291);

        RequestParams params = new RequestParams();
        params.put("ac", "movecate");
        params.putInt("cid", cid);
        params.putInt("to_cid", to_cid);
        MoveNoteApi callback = new MoveNoteApi(params, this.callback, handler, context);
        callback.executeRequest(HttpMethod.Post);

        MethodBeat.o(35291);
    }

}
