package com.melverel.cloudoffice.UI.CommonUI.presenter;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CommonUI.Model.ApiResponse;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.CommonUI.helper.WebConfig;
import com.melverel.cloudoffice.UI.CommonUI.helper.WebParams;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.CommonView;
import com.melverel.cloudoffice.UI.CommonUI.api.ServerConfigRequest;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResult2;
import com.melverel.cloudoffice.UI.News.model.NewsTypeResult;
import com.melverel.cloudoffice.UI.News.request.NewsDetailRequest;
import com.melverel.cloudoffice.UI.News.request.NewsStatusRequest;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

/**
 * Sends a compose draft either as a reply to a news item (when newsId is set) or as a new feedback
 * topic, uploading local images first when there are any.
 */
public class ComposePresenter implements ComposeContract {
    private BatchUploader uploader;
    private CommonView view;
    WebConfig sender;
    private WebParams dataLoader;
    ParamBundle model;

    public ComposePresenter(CommonView commonView, ParamBundle paramBundle) {
        MethodBeat.i(73057);
        this.sender = new WebConfig() {
        };
        this.view = commonView;
        this.dataLoader = new WebParams(commonView.getActivity(), this.sender);
        this.model = paramBundle;
        MethodBeat.o(73057);
    }

    /**
     * Refreshes the draft from the view and returns false when there is nothing to send; the view
     * is told "empty" in both failure cases.
     */
    private boolean validateDraft(Draft draft, String newsId) {
        MethodBeat.i(73058);
        if (draft == null) {
            this.view.showEmpty();
            MethodBeat.o(73058);
            return false;
        }
        draft.content = this.view.getSearchInput().getText().toString();
        draft.albumBundle = this.view.getAdapter().buildAlbum();
        // Sha1s from an earlier attempt are cleared so a retry does not send stale or duplicated
        // image hashes.
        draft.sha1.delete(0, draft.sha1.length());
        // A reply to a news item may have empty text; a new topic may not.
        if (TextUtils.isEmpty(draft.content) && TextUtils.isEmpty(newsId)) {
            this.view.showEmpty();
            MethodBeat.o(73058);
            return false;
        }
        MethodBeat.o(73058);
        return true;
    }

    @Override
    public void post(final Draft draft, final String newsId, final int newsDetailType, final String cId) {
        MethodBeat.i(73059);
        // No network means nothing is sent and the draft is not refreshed from the view.
        if (!NetworkUtils.isNetworkAvailable(this.view.getActivity())) {
            this.view.showContent();
            MethodBeat.o(73059);
        } else if (!validateDraft(draft, newsId)) {
            MethodBeat.o(73059);
        } else if (draft.albumBundle == null || draft.albumBundle.isAlbumsEmpty()) {
            if (!TextUtils.isEmpty(newsId)) {
                postNewsReply(newsId, draft, "", newsDetailType, cId);
            } else {
                postTopic(draft);
            }
            MethodBeat.o(73059);
        } else {
            uploadImages(draft, newsId, newsDetailType, cId);
            MethodBeat.o(73059);
        }
    }

    public void loadNews() {
        MethodBeat.i(73060);
        NewsStatusRequest newsStatusRequest = new NewsStatusRequest(this.view.getActivity(), AccountUtil.getSessionUid());
        newsStatusRequest.setCallback(new NetPresenter.FinishCallback() {
            @Override
            public void onFinish(Object result) {
                MethodBeat.i(73100);
                handleNews((NewsTypeResult) result);
                MethodBeat.o(73100);
            }

            public void handleNews(NewsTypeResult newsTypeResult) {
                MethodBeat.i(73099);
                ComposePresenter.this.view.showNews(newsTypeResult);
                MethodBeat.o(73099);
            }
        });
        newsStatusRequest.executeRequest(HttpMethod.Get);
        MethodBeat.o(73060);
    }

    @Override
    public void cancelUpload() {
        MethodBeat.i(73061);
        // Safe to call before any upload; nothing happens when no uploader exists.
        if (this.uploader != null) {
            this.uploader.cancel();
        }
        MethodBeat.o(73061);
    }

    private void uploadImages(final Draft draft, final String newsId, final int newsDetailType, final String cId) {
        MethodBeat.i(73062);
        final AlbumGroup albumGroup = draft.albumBundle;
        if (albumGroup.hasLocalAlbum()) {
            // A new uploader is created for each post so its item list matches the current draft's albums.
            this.uploader = new BatchUploader(this.view.getActivity(), albumGroup.toMessageItems(this.view.getAdapter().getAlbumId()));
            this.uploader.setListener(new BatchUploader.Listener() {
                @Override
                public void onItem(MessageItem messageItem) {
                    MethodBeat.i(73113);
                    ComposePresenter.this.view.showMessage(messageItem);
                    MethodBeat.o(73113);
                }

                @Override
                public void onComplete(String key, String sha1) {
                    MethodBeat.i(73114);
                    // sha1 is appended, not replaced; validateDraft clears it before each post.
                    draft.sha1.append(sha1);
                    if (!TextUtils.isEmpty(newsId)) {
                        ComposePresenter.this.postNewsReply(newsId, draft, sha1, newsDetailType, cId);
                    } else {
                        ComposePresenter.this.postTopic(draft);
                    }
                    MethodBeat.o(73114);
                }

                @Override
                public void onProgress(int progress, int total) {
                    MethodBeat.i(73115);
                    ComposePresenter.this.view.updateCount(progress, total);
                    MethodBeat.o(73115);
                }
            });
            this.uploader.start();
            MethodBeat.o(73062);
            return;
        }
        // Cloud-only albums need no upload; their size string goes into sha1 and the draft is
        // posted as a news reply when newsId is set, otherwise as a topic.
        MediaSizeHelper.fetchSizeString(this.view.getActivity(), albumGroup.getCloudAlbums(), new MediaSizeHelper.StringCallback() {
            @Override
            public void onRetrieve(String result) {
                MethodBeat.i(73088);
                // The view may be gone by the time the size lookup returns; the post is dropped in
                // that case.
                if (ComposePresenter.this.view == null) {
                    MethodBeat.o(73088);
                    return;
                }
                draft.sha1.append(result);
                if (!TextUtils.isEmpty(newsId)) {
                    ComposePresenter.this.postNewsReply(newsId, draft, result, newsDetailType, cId);
                } else {
                    ComposePresenter.this.postTopic(draft);
                }
                MethodBeat.o(73088);
            }
        });
        MethodBeat.o(73062);
    }

    private void postNewsReply(String newsId, Draft draft, String imageSha1, int type, String cId) {
        MethodBeat.i(73063);
        this.view.showError();
        NewsDetailRequest newsDetailRequest = new NewsDetailRequest(this.view.getActivity(), cId);
        newsDetailRequest.putParam("content", draft.content);
        newsDetailRequest.putParam("news_id", newsId);
        // An empty sha1 omits the "imgs" param entirely rather than sending it blank.
        if (!TextUtils.isEmpty(imageSha1)) {
            newsDetailRequest.putParam("imgs", imageSha1);
        }
        newsDetailRequest.putParam("type", type);
        newsDetailRequest.setCallback(result -> onNewsReplied((NewsDetailResult2) result));
        newsDetailRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(73063);
    }

    private void onNewsReplied(NewsDetailResult2 newsDetailResult2) {
        MethodBeat.i(73066);
        this.view.showFiles(newsDetailResult2);
        MethodBeat.o(73066);
    }

    private void postTopic(Draft draft) {
        MethodBeat.i(73064);
        this.view.showError();
        RequestParams requestParams = new RequestParams();
        requestParams.put("title", draft.getTitle());
        requestParams.put("content", draft.content);
        // sha1 is sent only when some image produced one.
        if (!TextUtils.isEmpty(draft.sha1)) {
            requestParams.putObject("sha1", draft.sha1);
        }
        requestParams.put("project", "Acme+");
        requestParams.put("client", "Android");
        requestParams.put("c", "feedback");
        requestParams.put("m", "post_topic");
        // Extra params from the bundle are copied last, so they can override the fixed keys above.
        if (this.model != null) {
            this.model.copyParamsTo(requestParams);
        }
        ServerConfigRequest serverConfigRequest = new ServerConfigRequest(requestParams, this.view.getActivity());
        serverConfigRequest.setCallback(response -> onTopicPosted((ApiResponse) response));
        serverConfigRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(73064);
    }

    private void onTopicPosted(ApiResponse apiResponse) {
        MethodBeat.i(73065);
        this.view.showItems(apiResponse);
        MethodBeat.o(73065);
    }
}
