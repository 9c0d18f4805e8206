package com.melverel.cloudoffice.plugin.emotion.presenter;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.plugin.emotion.callback.ActionCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.CategoryListCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.CategoryPageCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.EmojiItemListCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.EmojiItemPageCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.PackCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.PackDetailCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.PlainResponseCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.ResultCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.SaveCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.TimeCallback;
import com.melverel.cloudoffice.plugin.emotion.db.EmojiDetailManager;
import com.melverel.cloudoffice.plugin.emotion.loader.CustomEmotionListLoader;
import com.melverel.cloudoffice.plugin.emotion.loader.CustomEmotionPacketLoader;
import com.melverel.cloudoffice.plugin.emotion.loader.CustomEmotionSetLoader;
import com.melverel.cloudoffice.plugin.emotion.loader.EmotionInfoListLoader;
import com.melverel.cloudoffice.plugin.emotion.loader.EmotionListLoader;
import com.melverel.cloudoffice.plugin.emotion.loader.EmotionPacketAddedLoader;
import com.melverel.cloudoffice.plugin.emotion.loader.EmotionPacketDetailLoader;
import com.melverel.cloudoffice.plugin.emotion.loader.EmotionPacketLoader;
import com.melverel.cloudoffice.plugin.emotion.loader.EmotionPacketSortLoader;
import com.melverel.cloudoffice.plugin.emotion.loader.EmotionTagLoader;
import com.melverel.cloudoffice.plugin.emotion.loader.EmojiVersionLoader;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;
import com.melverel.cloudoffice.plugin.emotion.result.ActionResponse;
import com.melverel.cloudoffice.plugin.emotion.result.CategoryListResponse;
import com.melverel.cloudoffice.plugin.emotion.result.CategoryPageResponse;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiItemListResponse;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiItemPageResponse;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiPackDetailResponse;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiPackResponse;
import com.melverel.cloudoffice.plugin.emotion.result.PlainResponse;
import com.melverel.cloudoffice.plugin.emotion.result.ResultResponse;
import com.melverel.cloudoffice.plugin.emotion.result.SaveResponse;
import com.melverel.cloudoffice.plugin.emotion.result.TimeResponse;

import java.util.List;

/**
 * Presenter for the emotion screens. Each public call builds request params, starts a loader and
 * routes the reply to the view through the matching callback interface. The attached view must
 * implement every callback interface it triggers; otherwise the cast in the dispatch method throws
 * ClassCastException.
 */
public class EmotionPresenter extends MvpPresenter {

    public void loadEmotionInfoList() {
        MethodBeat.i(91102);
        RequestParams params = new RequestParams();
        params.put("type", "2");
        EmotionInfoListLoader loader = new EmotionInfoListLoader(params, getContext());
        // The loader is captured so its params can be handed back with the result, letting the
        // view match a reply to the request that produced it.
        loader.setCallback(response -> dispatchCategoryPage(loader, response));
        loader.execute(HttpMethod.Post);
        MethodBeat.o(91102);
    }

    private void dispatchCategoryPage(EmotionInfoListLoader loader, CategoryPageResponse response) {
        MethodBeat.i(91130);
        // A null view means the screen has gone away. The response is then dropped without any
        // callback.
        CategoryPageCallback callback = (CategoryPageCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onCategoryPageLoaded(response, loader.prepareRequest());
            } else {
                callback.onCategoryPageLoadError(response.getErrorCode(), response.getMessage());
            }
        }
        MethodBeat.o(91130);
    }

    public void loadEmojiVersion() {
        MethodBeat.i(91103);
        RequestParams params = new RequestParams();
        EmojiVersionLoader loader = new EmojiVersionLoader(params, getContext());
        loader.setCallback(response -> dispatchTime(response));
        loader.execute(HttpMethod.Get);
        MethodBeat.o(91103);
    }

    private void dispatchTime(TimeResponse response) {
        MethodBeat.i(91129);
        TimeCallback callback = (TimeCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onTimeLoaded(response);
            } else {
                callback.onTimeLoadError(response.getErrorCode(), response.getMessage());
            }
        }
        MethodBeat.o(91129);
    }

    public void loadFacePage(String faceId) {
        MethodBeat.i(91104);
        RequestParams params = new RequestParams();
        params.put("face_id", faceId);
        EmotionListLoader loader = new EmotionListLoader(params, getContext());
        loader.setCallback(response -> dispatchFacePage(loader, response));
        loader.execute(HttpMethod.Post);
        MethodBeat.o(91104);
    }

    private void dispatchFacePage(EmotionListLoader loader, EmojiItemPageResponse response) {
        MethodBeat.i(91128);
        EmojiItemPageCallback callback = (EmojiItemPageCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onItemsPageLoaded(response, loader.prepareRequest());
            } else {
                callback.onItemsPageLoadError(response.getErrorCode(), response.getMessage());
            }
        }
        MethodBeat.o(91128);
    }

    public void loadCustomEmotionSets() {
        MethodBeat.i(91105);
        // Same offline short-circuit as sendRequest: no request is made and the view gets error
        // code 0 with a local message.
        if (getContext() != null && NetworkUtils.isNetworkAvailable(getContext())) {
            RequestParams params = new RequestParams();
            CustomEmotionSetLoader loader = new CustomEmotionSetLoader(params, getContext());
            loader.setCallback(response -> dispatchCategoryList(response));
            loader.execute(HttpMethod.Get);
        } else {
            CategoryListCallback callback = (CategoryListCallback) getView();
            // getString needs a live context, so a detached presenter silently drops the failure.
            if (callback != null && getContext() != null) {
                callback.onCategoryListError(0, getContext().getString(R.string.bt_));
            }
        }
        MethodBeat.o(91105);
    }

    private void dispatchCategoryList(CategoryListResponse response) {
        MethodBeat.i(91127);
        CategoryListCallback callback = (CategoryListCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.showItems(response);
            } else {
                callback.onCategoryListError(response.getErrorCode(), response.getMessage());
            }
        }
        MethodBeat.o(91127);
    }

    public void loadPacketDetail(String cateId) {
        MethodBeat.i(91106);
        RequestParams params = new RequestParams();
        params.put("cate_id", cateId);
        params.put("type", "1");
        EmotionPacketDetailLoader loader = new EmotionPacketDetailLoader(params, getContext());
        loader.setCallback(response -> dispatchEmojiPack(response));
        loader.execute(HttpMethod.Get);
        MethodBeat.o(91106);
    }

    private void dispatchEmojiPack(EmojiPackResponse response) {
        MethodBeat.i(91126);
        PackCallback callback = (PackCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onPackLoaded(response);
            } else {
                callback.onPackLoadError(response.getErrorCode(), response.getMessage());
            }
        }
        MethodBeat.o(91126);
    }

    public void addEmotion(String fileData, String fileName) {
        MethodBeat.i(91107);
        RequestParams params = new RequestParams();
        // The file name is optional, but file_data is always sent, even when null or empty.
        if (!TextUtils.isEmpty(fileName)) {
            params.put("file_name", fileName);
        }
        params.put("file_data", fileData);
        sendRequest(params);
        MethodBeat.o(91107);
    }

    public void updateEmotion(String fileId, String fileData) {
        MethodBeat.i(91108);
        RequestParams params = new RequestParams();
        // Both fields are optional. If both are empty, the request goes out with no params.
        if (!TextUtils.isEmpty(fileId)) {
            params.put("file_id", fileId);
        }
        if (!TextUtils.isEmpty(fileData)) {
            params.put("file_data", fileData);
        }
        sendRequest(params);
        MethodBeat.o(91108);
    }

    public void saveEmotion(String fileId, String fileData, String fileName) {
        MethodBeat.i(91109);
        RequestParams params = new RequestParams();
        // Any combination of the three fields may be sent. Empty ones are left out rather than
        // sent blank.
        if (!TextUtils.isEmpty(fileId)) {
            params.put("file_id", fileId);
        }
        if (!TextUtils.isEmpty(fileData)) {
            params.put("file_data", fileData);
        }
        if (!TextUtils.isEmpty(fileName)) {
            params.put("file_name", fileName);
        }
        sendRequest(params);
        MethodBeat.o(91109);
    }

    /**
     * Unlike the other upload calls, both values are put unconditionally, including when empty.
     */
    public void addEmotionToCategory(String fileData, String cateId) {
        MethodBeat.i(91110);
        RequestParams params = new RequestParams();
        params.put("file_data", fileData);
        params.put("cate_id", cateId);
        sendRequest(params);
        MethodBeat.o(91110);
    }

    /**
     * Shared by addEmotion, updateEmotion, saveEmotion and addEmotionToCategory. All four use the
     * same loader and report through PackDetailCallback, so the view cannot tell from the callback
     * which of them produced a result.
     */
    private void sendRequest(RequestParams params) {
        MethodBeat.i(91111);
        // Offline or detached presenters never start a request. The failure is reported locally
        // with error code 0 instead.
        if (getContext() != null && NetworkChecker.isConnected(getContext())) {
            EmotionPacketAddedLoader loader = new EmotionPacketAddedLoader(params, getContext());
            loader.setCallback(response -> dispatchPackDetail(response));
            loader.execute(HttpMethod.Post);
        } else {
            PackDetailCallback callback = (PackDetailCallback) getView();
            // The context is checked again because the error text is read from resources. Without
            // a context nothing is reported at all.
            if (callback != null && getContext() != null) {
                callback.onPackDetailLoadError(0, getContext().getString(R.string.bt8));
            }
        }
        MethodBeat.o(91111);
    }

    private void dispatchPackDetail(EmojiPackDetailResponse response) {
        MethodBeat.i(91125);
        PackDetailCallback callback = (PackDetailCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onPackDetailLoaded(response);
            } else {
                callback.onPackDetailLoadError(response.getErrorCode(), response.getMessage());
            }
        }
        MethodBeat.o(91125);
    }

    /**
     * Unlike sendRequest, this call does not check the network first; failures come back through
     * the response.
     */
    public void loadCustomEmotionList(String fileData) {
        MethodBeat.i(91112);
        RequestParams params = new RequestParams();
        params.put("file_data", fileData);
        CustomEmotionListLoader loader = new CustomEmotionListLoader(params, getContext());
        loader.setCallback(response -> dispatchEmojiItemList(response));
        loader.execute(HttpMethod.Post);
        MethodBeat.o(91112);
    }

    private void dispatchEmojiItemList(EmojiItemListResponse response) {
        MethodBeat.i(91124);
        EmojiItemListCallback callback = (EmojiItemListCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onItemsLoaded(response);
            } else {
                callback.onItemsLoadError(response.getErrorCode(), response.getMessage());
            }
        }
        MethodBeat.o(91124);
    }

    public void loadCustomEmotionPacket(String cfid) {
        MethodBeat.i(91113);
        RequestParams params = new RequestParams();
        params.put("cfid", cfid);
        CustomEmotionPacketLoader loader = new CustomEmotionPacketLoader(params, getContext());
        loader.setCallback(response -> dispatchPlainResponse(response));
        loader.execute(HttpMethod.Post);
        MethodBeat.o(91113);
    }

    private void dispatchPlainResponse(PlainResponse response) {
        MethodBeat.i(91123);
        PlainResponseCallback callback = (PlainResponseCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onPlainLoaded(response);
            } else {
                callback.onPlainLoadError(response.getErrorCode(), response.getMessage());
            }
        }
        MethodBeat.o(91123);
    }

    /**
     * The server receives the packs in list order, so the caller's list order is the order being
     * saved.
     */
    public void sortEmotionPackets(List<EmojiPack> list) {
        MethodBeat.i(91114);
        RequestParams params = new RequestParams();
        params.put("data", joinEmotionIds(list));
        EmotionPacketSortLoader loader = new EmotionPacketSortLoader(params, getContext());
        loader.setCallback(response -> dispatchSaveResponse(response));
        loader.execute(HttpMethod.Post);
        MethodBeat.o(91114);
    }

    private void dispatchSaveResponse(SaveResponse response) {
        MethodBeat.i(91122);
        SaveCallback callback = (SaveCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onSaved(response);
            } else {
                callback.onError(response.getErrorCode(), response.getMessage());
            }
        }
        MethodBeat.o(91122);
    }

    // Joins the pack codes with commas, appending the type when it is non-zero.
    private String joinEmotionIds(List<EmojiPack> list) {
        MethodBeat.i(91115);
        StringBuilder builder = new StringBuilder();
        // A null or empty list yields "", so the "data" param is sent as an empty string rather
        // than left out.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                String code = list.get(i).getCode();
                int type = list.get(i).getType();
                // Only the last element gets no trailing comma. The type is appended straight
                // after the code with no separator, so codes "a" and "b" with types 0 and 2 give
                // "a,b2".
                if (i < list.size() - 1) {
                    if (type == 0) {
                        builder.append(code + ",");
                    } else {
                        builder.append(code + type + ",");
                    }
                } else {
                    if (type == 0) {
                        builder.append(code);
                    } else {
                        builder.append(code + type);
                    }
                }
            }
            // MethodBeat.o must run on each return path with the same id as MethodBeat.i, which is
            // why it is repeated before both returns.
            String result = builder.toString();
            MethodBeat.o(91115);
            return result;
        }
        MethodBeat.o(91115);
        return "";
    }

    public void updateEmotionTag(String cateId, String cateName) {
        MethodBeat.i(91116);
        RequestParams params = new RequestParams();
        params.put("cate_id", cateId);
        params.put("cate_name", cateName);
        EmotionTagLoader loader = new EmotionTagLoader(params, getContext());
        loader.setCallback(response -> dispatchActionResponse(response));
        loader.execute(HttpMethod.Post);
        MethodBeat.o(91116);
    }

    private void dispatchActionResponse(ActionResponse response) {
        MethodBeat.i(91121);
        ActionCallback callback = (ActionCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onActionLoaded(response);
            } else {
                callback.onActionLoadError(response.getErrorCode(), response.getMessage());
            }
        }
        MethodBeat.o(91121);
    }

    public void setEmotionPacketState(String cateId, int state) {
        MethodBeat.i(91117);
        RequestParams params = new RequestParams();
        params.put("cate_id", cateId);
        // The state is sent as an int param, unlike the string values used elsewhere.
        params.putInt("state", state);
        EmotionPacketLoader loader = new EmotionPacketLoader(params, getContext());
        loader.setCallback(response -> dispatchResultResponse(response));
        loader.execute(HttpMethod.Post);
        MethodBeat.o(91117);
    }

    private void dispatchResultResponse(ResultResponse response) {
        MethodBeat.i(91120);
        ResultCallback callback = (ResultCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onResultLoaded(response);
            } else {
                callback.onResultLoadError(response.getErrorCode(), response.getMessage());
            }
        }
        MethodBeat.o(91120);
    }

    /**
     * Drops the stored items of a face (its local rows) and loads the face again; the fresh page
     * reaches the view's EmojiItemPageCallback, which saves it.
     */
    public void deleteFace(String faceId) {
        EmojiDetailManager.getInstance().removeByFaceId(faceId);
        reloadFacePage(faceId);
    }

    /**
     * This issues the same request as loadFacePage with the same params. The reply reaches the
     * same EmojiItemPageCallback methods, so the view sees no difference between a load and a
     * reload.
     */
    public void reloadFacePage(String faceId) {
        MethodBeat.i(91118);
        RequestParams params = new RequestParams();
        params.put("face_id", faceId);
        EmotionListLoader loader = new EmotionListLoader(params, getContext());
        loader.setCallback(response -> dispatchDeletedFacePage(loader, response));
        loader.execute(HttpMethod.Post);
        MethodBeat.o(91118);
    }

    /**
     * Identical handling to dispatchFacePage; only the MethodBeat id differs.
     */
    private void dispatchDeletedFacePage(EmotionListLoader loader, EmojiItemPageResponse response) {
        MethodBeat.i(91119);
        EmojiItemPageCallback callback = (EmojiItemPageCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onItemsPageLoaded(response, loader.prepareRequest());
            } else {
                callback.onItemsPageLoadError(response.getErrorCode(), response.getMessage());
            }
        }
        MethodBeat.o(91119);
    }
}
