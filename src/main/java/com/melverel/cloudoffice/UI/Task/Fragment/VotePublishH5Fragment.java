package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts a page-driven vote editor; picks one image, uploads it and hands its sha1 and file name
 * back to the page callback.
 */
public class VotePublishH5Fragment extends H5PostBaseFragment {
    // The publisher's user id and the count given by the host; the base form does not keep them.
    String userId;
    int resultCount;
    List<LocalPhoto> selectedImages = new ArrayList<>();
    BatchUploader adapter;

    /**
     * Fields are assigned directly rather than through arguments, so they are not restored if the
     * fragment is recreated from saved state.
     */
    public static VotePublishH5Fragment newInstance(String gid, String uid, int count) {
        MethodBeat.i(82208);
        VotePublishH5Fragment fragment = new VotePublishH5Fragment();
        fragment.groupId = gid;
        fragment.userId = uid;
        fragment.resultCount = count;
        MethodBeat.o(82208);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle state) {
        MethodBeat.i(82209);
        super.onActivityCreated(state);
        // The page's show-image request is what starts the photo flow; without this listener no
        // image can be picked.
        jsInterface.setOnShowImageListener(this::onShowImage);
        MethodBeat.o(82209);
    }

    public void onPageLoaded(String url) {

    }

    @Override
    protected void onPageReady() {
        MethodBeat.i(82210);
        MethodBeat.o(82210);
    }

    @Override
    public int getFormType() {
        return 6;
    }

    @Override
    public TaskPostView.PostData createPostData() {
        MethodBeat.i(82211);
        TaskPostView.LinkData linkData = new TaskPostView.LinkData();
        linkData.scdType = getFormType();
        MethodBeat.o(82211);
        return linkData;
    }

    /**
     * The vote form has no manager, so a picked member is not stored.
     */
    @Override
    public void onMemberPicked(String member) {

    }

    protected void onShowImage(String originalUrl, String readyName) {
        MethodBeat.i(82212);
        if (getActivity() instanceof TaskPublishActivity) {
            // The bridge may call in off the main thread; the callback name and picker listener
            // are set on the UI thread.
            getActivity().runOnUiThread(() -> setTemplateName(readyName));
        }
        MethodBeat.o(82212);
    }

    private List<MessageItem> createUploadItems(LocalPhoto photo) {
        MethodBeat.i(82213);
        List<MessageItem> items = new ArrayList<>();
        MessageItem messageItem;
        // Builds a single upload item for the chosen photo in this fragment's group.
        messageItem = new MessageItem(groupId, "-1", photo.path,
                photo.getFileName());
        messageItem.setOriginal(photo.original);
        items.add(messageItem);
        MethodBeat.o(82213);
        return items;
    }

    public void selectTags(String data) {
        MethodBeat.i(82214);
        try {
            JSONObject json = new JSONObject();
            // Commas are stripped from the returned hash before it is sent to the page.
            String file_sha1 = data.replace(",", "");
            json.put("sha1", file_sha1);
            // Assumes startUpload has already stored exactly one image; an empty list throws
            // IndexOutOfBoundsException.
            json.put("picName", selectedImages.get(0).getFileName());
            invokeJsCallback(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(82214);
    }

    private void setTemplateName(String jsCallbackName) {
        MethodBeat.i(82215);
        // Remembered so the upload result can be returned to the matching page callback.
        this.jsCallbackName = jsCallbackName;
        ((TaskPublishActivity) getActivity()).setPhotoPickedListener(this::startUpload);
        MethodBeat.o(82215);
    }

    private void startUpload(LocalPhoto photo) {
        MethodBeat.i(82216);
        // Only one image is kept at a time; a new pick replaces the previous one.
        selectedImages.clear();
        selectedImages.add(photo);
        List<MessageItem> items = createUploadItems(photo);
        adapter = new BatchUploader(getActivity(), items);
        adapter.setListener(new BatchUploader.Listener() {
            @Override
            public void onProgress(int total, int why) {
                MethodBeat.i(83223);
                MethodBeat.o(83223);
            }

            @Override
            public void onItem(MessageItem model) {
                MethodBeat.i(83221);
                // On an item failure the item's content is shown as a toast before the player
                // state is reset.
                ToastUtils.show(getActivity(), model.getContent());
                if (getActivity() instanceof TaskPublishActivity) {
                    ((TaskPublishActivity) getActivity()).resetPlayerState();
                }
                MethodBeat.o(83221);
            }

            @Override
            public void onComplete(String picId, String sha1) {
                MethodBeat.i(83222);
                if (getActivity() instanceof TaskPublishActivity) {
                    ((TaskPublishActivity) getActivity()).resetPlayerState();
                }
                // The upload's sha1 goes back to the page; picId is not used.
                selectTags(sha1);
                MethodBeat.o(83222);
            }
        });
        adapter.start();
        MethodBeat.o(82216);
    }
}
