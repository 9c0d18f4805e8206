package com.melverel.cloudoffice.UI.News.presenter;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.view2.ErrorNotifyView;
import com.melverel.cloudoffice.UI.Me.view2.ErrorReportView;
import com.melverel.cloudoffice.UI.Me.request.NewsDetailRequest;
import com.melverel.cloudoffice.UI.Me.request.NewsSummaryRequest;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.News.event.NewsNamesEvent;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.UI.News.model.CommentListResponse;
import com.melverel.cloudoffice.UI.News.model.ManageResponse;
import com.melverel.cloudoffice.UI.News.model.NewsDraft;
import com.melverel.cloudoffice.UI.News.model.NewsActionResponse;
import com.melverel.cloudoffice.UI.News.model.NewsAttachmentList;
import com.melverel.cloudoffice.UI.News.model.NewsCateResult;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;
import com.melverel.cloudoffice.UI.News.model.NewsComment;
import com.melverel.cloudoffice.UI.News.model.NewsDeleteResponse;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResponse;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResult;
import com.melverel.cloudoffice.UI.News.model.NewsGroupList;
import com.melverel.cloudoffice.UI.News.model.NewsIdListResponse;
import com.melverel.cloudoffice.UI.News.model.NewsIdResult;
import com.melverel.cloudoffice.UI.News.model.NewsImage;
import com.melverel.cloudoffice.UI.News.model.NewsListResponse;
import com.melverel.cloudoffice.UI.News.model.NewsResponse;
import com.melverel.cloudoffice.UI.News.model.NewsSaveResult;
import com.melverel.cloudoffice.UI.News.model.NewsSimpleResponse;
import com.melverel.cloudoffice.UI.News.model.NewsTopicList;
import com.melverel.cloudoffice.UI.News.model.ReplyListResponse;
import com.melverel.cloudoffice.UI.News.model.SearchResponse;
import com.melverel.cloudoffice.UI.News.model.SuccessResponse;
import com.melverel.cloudoffice.UI.News.model.TagListResult;
import com.melverel.cloudoffice.UI.News.model.TagSearchResult;
import com.melverel.cloudoffice.UI.News.model.TopicListResponse;
import com.melverel.cloudoffice.UI.News.model.TopicListResult;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.News.callback.NewsAlbumView;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsAttachmentView;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsCategoryView;
import com.melverel.cloudoffice.UI.News.request.NewsPickcodesRequest;
import com.melverel.cloudoffice.UI.News.callback.NewsContentView;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsCombineView;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsDataView;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsDeleteView;
import com.melverel.cloudoffice.UI.News.callback.NewsDetailView;
import com.melverel.cloudoffice.UI.News.callback.NewsEditView;
import com.melverel.cloudoffice.UI.News.callback.NewsFileView;
import com.melverel.cloudoffice.UI.News.callback.NewsFolderView;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsGroupView;
import com.melverel.cloudoffice.UI.News.callback.NewsImageListener;
import com.melverel.cloudoffice.UI.News.callback.NewsLabelView;
import com.melverel.cloudoffice.UI.News.callback.NewsLikeView;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsManageView;
import com.melverel.cloudoffice.UI.News.callback.NewsMediaView;
import com.melverel.cloudoffice.UI.News.callback.NewsMoveView;
import com.melverel.cloudoffice.UI.News.callback.NewsNoteView;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsPageView;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsPostView;
import com.melverel.cloudoffice.UI.News.callback.NewsReplyView;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsResultView;
import com.melverel.cloudoffice.UI.News.callback.NewsSearchView;
import com.melverel.cloudoffice.UI.News.callback.NewsCommentView;
import com.melverel.cloudoffice.UI.News.callback.NewsShareTargetView;
import com.melverel.cloudoffice.UI.News.callback.NewsShareView;
import com.melverel.cloudoffice.UI.News.callback.NewsReviewView;
import com.melverel.cloudoffice.UI.News.callback.NewsStatusView;
import com.melverel.cloudoffice.UI.News.callback.NewsSubscribeView;
import com.melverel.cloudoffice.UI.News.callback.NewsSwipeView;
import com.melverel.cloudoffice.UI.News.callback.NewsTaskView;
import com.melverel.cloudoffice.UI.News.callback.NewsVoteView;
import com.melverel.cloudoffice.UI.News.request.CateListRequest;
import com.melverel.cloudoffice.UI.News.request.NewsActionRequest;
import com.melverel.cloudoffice.UI.News.request.NewsAdvancedSearchRequest;
import com.melverel.cloudoffice.UI.News.request.NewsCateRequest;
import com.melverel.cloudoffice.UI.News.request.NewsCategoryRequest;
import com.melverel.cloudoffice.UI.News.request.NewsCommentRequest;
import com.melverel.cloudoffice.UI.News.request.NewsDataRequest;
import com.melverel.cloudoffice.UI.News.request.NewsDeleteRequest;
import com.melverel.cloudoffice.UI.News.request.NewsDetailRequest2;
import com.melverel.cloudoffice.UI.News.request.NewsFavoriteRequest;
import com.melverel.cloudoffice.UI.News.request.NewsForwardRequest;
import com.melverel.cloudoffice.UI.News.request.NewsGroupRequest;
import com.melverel.cloudoffice.UI.News.request.NewsHashRequest;
import com.melverel.cloudoffice.UI.News.request.NewsListRequest;
import com.melverel.cloudoffice.UI.News.request.NewsListRequest2;
import com.melverel.cloudoffice.UI.News.request.NewsListRequest3;
import com.melverel.cloudoffice.UI.News.request.NewsListRequest4;
import com.melverel.cloudoffice.UI.News.request.NewsMarkRequest;
import com.melverel.cloudoffice.UI.News.request.NewsMustCateRequest;
import com.melverel.cloudoffice.UI.News.request.NewsNamesRequest;
import com.melverel.cloudoffice.UI.News.request.NewsPageRequest;
import com.melverel.cloudoffice.UI.News.request.NewsPagedRequest;
import com.melverel.cloudoffice.UI.News.request.NewsPostRequest;
import com.melverel.cloudoffice.UI.News.request.NewsPostRequest2;
import com.melverel.cloudoffice.UI.News.request.NewsRefreshRequest;
import com.melverel.cloudoffice.UI.News.request.NewsSaveRequest;
import com.melverel.cloudoffice.UI.News.request.NewsSearchRequest;
import com.melverel.cloudoffice.UI.News.request.NewsSearchRequest2;
import com.melverel.cloudoffice.UI.News.request.NewsSearchRequest3;
import com.melverel.cloudoffice.UI.News.request.NewsShareRequest;
import com.melverel.cloudoffice.UI.News.request.NewsShareRequest2;
import com.melverel.cloudoffice.UI.News.request.NewsShareTagRequest;
import com.melverel.cloudoffice.UI.News.request.NewsTaskRequest2;
import com.melverel.cloudoffice.UI.News.request.NewsTocListRequest;
import com.melverel.cloudoffice.UI.News.request.NewsTocRequest;
import com.melverel.cloudoffice.UI.News.request.NewsTypePageRequest;
import com.melverel.cloudoffice.UI.Note.request.NoteTagListApi;
import com.melverel.cloudoffice.UI.Note.request.NoteTagsUrlTask;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.request.CombineSaveRequest;
import com.melverel.cloudoffice.UI.Task.request.NewsBaseLoader;
import com.melverel.cloudoffice.UI.Task.request.NewsDetailLoader;
import com.melverel.cloudoffice.UI.Task.request.SubTaskLoader;
import com.melverel.cloudoffice.UI.Task.request.TaskTagAddRequest;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.diary.request.DiaryDetailRequest2;
import com.melverel.cloudoffice.UI.diary.request.DiaryTagsRequest;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.a.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NewsPresenter extends NewsBasePresenter implements NewsView {

    @Override
    public void addNews(String gid, String title, String htmlContent, String text, String coverFid,
                        List<String> linkedTags, List<String> linkedFiles, List<String> linkedNames,
                        int infoType, String otherInfo, int isRead) {
        // The request is sent before the loading indicator is shown, so the view must tolerate a
        // result arriving right after showPostLoading or, on a detached view, with no loading
        // shown.
        NewsPostRequest request = new NewsPostRequest(getContext(), gid, title, htmlContent, text, coverFid,
                linkedTags, linkedFiles, linkedNames, infoType, otherInfo, isRead);
        request.setDownloadListener(this::onNewsAdded);
        request.executeRequest(HttpMethod.Post);
        NewsPostView newsPostView = (NewsPostView) getView();
        if (newsPostView != null) {
            newsPostView.showPostLoading("");
        }
    }

    /**
     * Hides the loading indicator before dispatching, on success and on failure, so each
     * showPostLoading is paired with one hide.
     */
    private void onNewsAdded(NewsIdResult result) {
        NewsPostView newsPostView = (NewsPostView) getView();
        if (newsPostView == null) {
            return;
        }
        newsPostView.hidePostLoading("");
        if (result.isState()) {
            newsPostView.onNewsPosted(result);
        } else {
            newsPostView.onNewsPostFailed(result);
        }
    }

    @Override
    public void fetchNewsList(String gid, String tagName, String resultFormat, int infoType,
                              int markType, int page, boolean desc) {
        NewsListRequest4 newsListRequest4 = new NewsListRequest4(getContext(), gid);
        newsListRequest4.setDownloadListener(this::onNewsListFetched);
        newsListRequest4.requestList(tagName, resultFormat, infoType, markType, page, desc);
    }

    /**
     * Each response handler returns early when the view has detached, so late responses are
     * dropped instead of touching a destroyed screen.
     */
    private void onNewsListFetched(NewsListResponse newsListResponse) {
        NewsSearchView newsSearchView = (NewsSearchView) getView();
        if (newsSearchView == null) {
            return;
        }
        if (newsListResponse.isState()) {
            newsSearchView.onNewsListLoaded(newsListResponse);
        } else {
            newsSearchView.onLoadFailed(newsListResponse.getErrorCode(), newsListResponse.getMessage());
        }
    }

    @Override
    public void showProgress(String gid, int cateType, int page) {
        NewsGroupRequest newsGroupRequest = new NewsGroupRequest(getContext());
        newsGroupRequest.setDownloadListener(this::onNewsPageLoaded);
        // Arguments go in the order cateType, page, gid, differing from this method's own order.
        newsGroupRequest.requestByGroup(cateType, page, gid);
    }

    private void onNewsPageLoaded(CommentListResponse commentListResponse) {
        NewsFileView newsFileView = (NewsFileView) getView();
        if (newsFileView == null) {
            return;
        }
        if (commentListResponse.isState()) {
            newsFileView.onNewsLoaded(commentListResponse);
        } else {
            newsFileView.onLoadFailed(commentListResponse.getErrorCode(), commentListResponse.getMessage());
        }
    }

    @Override
    public void showCounts(String gid, int groupType, int status, int page) {
        NewsListRequest3 newsListRequest = new NewsListRequest3(getContext(), gid);
        newsListRequest.setDownloadListener(this::onNewsSorted);
        newsListRequest.listNews(groupType, status, page);
    }

    private void onNewsSorted(NewsDetailResult newsListAllResponse) {
        NewsReviewView newsSortView = (NewsReviewView) getView();
        if (newsSortView == null) {
            return;
        }
        if (newsListAllResponse.isState()) {
            newsSortView.showReviewResult(newsListAllResponse);
        } else {
            newsSortView.showReviewError(newsListAllResponse.getErrorCode(), newsListAllResponse.getMessage());
        }
    }

    @Override
    public void showMessage(String gid) {
        NewsRefreshRequest newsRefreshRequest = new NewsRefreshRequest(getContext(), gid);
        newsRefreshRequest.setDownloadListener(this::onNewsRemoved);
        newsRefreshRequest.prepareRequest();
    }

    private void onNewsRemoved(NewsCategoryList newsSubscriberListOld) {
        if (getView() instanceof NewsShareView) {
            NewsShareView newsShareView = (NewsShareView) getView();
            if (newsSubscriberListOld.isState()) {
                newsShareView.showCategories(newsSubscriberListOld);
            } else {
                newsShareView.hideCategories(newsSubscriberListOld);
            }
            return;
        }
        NewsMoveView newsMoveView = (NewsMoveView) getView();
        if (newsMoveView == null) {
            return;
        }
        if (newsSubscriberListOld.isState()) {
            newsMoveView.onCategoriesLoaded(newsSubscriberListOld);
        } else {
            newsMoveView.onCategoriesFailed(newsSubscriberListOld);
        }
    }

    @Override
    public void showPair(String tagIds, String cuids) {
        NewsCategoryRequest newsCategoryRequest = new NewsCategoryRequest(getContext(), tagIds);
        newsCategoryRequest.setDownloadListener(this::onFolderRenamed);
        newsCategoryRequest.resolveHost(cuids);
    }

    private void onFolderRenamed(NewsDetailResponse newsBaseResp) {
        NewsBaseView newsBaseView = getView();
        if (newsBaseView == null) {
            return;
        }
        if (newsBaseResp.isState()) {
            newsBaseView.onDetailResponse(newsBaseResp);
        } else {
            newsBaseView.onDetailResponseFailed(newsBaseResp);
        }
    }

    @Override
    public void showStatus(String gid, int cates) {
        CateListRequest cateListRequest = new CateListRequest(getContext(), gid);
        cateListRequest.setDownloadListener(this::onNewsStatusSet);
        cateListRequest.loadByCate(cates);
    }

    private void onNewsStatusSet(NewsSimpleResponse newsCommentsGalleryShareResp) {
        NewsStatusView newsStatusView = (NewsStatusView) getView();
        if (newsStatusView == null) {
            return;
        }
        if (newsCommentsGalleryShareResp.isState()) {
            newsStatusView.onStatusLoaded(newsCommentsGalleryShareResp);
        } else {
            newsStatusView.onStatusFailed(newsCommentsGalleryShareResp);
        }
    }

    @Override
    public void loadNewsData(String gid, String cuid) {
        NewsDataRequest newsDataRequest = new NewsDataRequest(getContext(), gid);
        newsDataRequest.setDownloadListener(this::onNewsMoved);
        newsDataRequest.resolveHost(cuid);
    }

    private void onNewsMoved(NewsActionResponse newsSubscribeMessageResp) {
        NewsDataView newsDataView = (NewsDataView) getView();
        if (newsDataView == null) {
            return;
        }
        if (newsSubscribeMessageResp.isState()) {
            newsDataView.onDataLoaded(newsSubscribeMessageResp);
        } else {
            newsDataView.onDataFailed(newsSubscribeMessageResp);
        }
    }

    @Override
    public void fetchNewsDetail(String gid, String tagNames, int cateId, int page) {
        NewsCateRequest newsCateRequest = new NewsCateRequest(getContext(), gid, tagNames, cateId, page);
        newsCateRequest.setDownloadListener(this::onNewsDetailFetched);
        newsCateRequest.executeRequest(HttpMethod.Get);
    }

    private void onNewsDetailFetched(NewsCateResult newsCateResult) {
        if (getView() instanceof NewsContentView) {
            NewsContentView newsContentView = (NewsContentView) getView();
            if (newsCateResult.isState()) {
                newsContentView.showCateResult(newsCateResult);
            } else {
                newsContentView.showLoadFailed(newsCateResult.getErrorCode(), newsCateResult.getMessage());
            }
            return;
        }
        NewsCategoryView newsCategoryView = (NewsCategoryView) getView();
        if (newsCategoryView == null) {
            return;
        }
        if (newsCateResult.isState()) {
            newsCategoryView.onCateLoaded(newsCateResult);
        } else {
            newsCategoryView.onCateFailed(newsCateResult.getErrorCode(), newsCateResult.getMessage());
        }
    }

    @Override
    public void updateNewsDetail(String gid, String tagIds, int page, int limit, String q, int infoType,
                                 int filterType, String startDate, String endDate, String keyCids) {
        NewsSearchRequest newsSearchRequest = new NewsSearchRequest(getContext(), gid);
        newsSearchRequest.setDownloadListener(this::onNewsDetailUpdated);
        newsSearchRequest.requestSearch(tagIds, page, limit, q, infoType, filterType, startDate, endDate, keyCids);
    }

    private void onNewsDetailUpdated(SearchResponse searchResponse) {
        NewsMediaView newsMediaView = (NewsMediaView) getView();
        if (newsMediaView == null) {
            return;
        }
        if (searchResponse.isState()) {
            newsMediaView.onSearchResult(searchResponse);
        } else {
            newsMediaView.onSearchFailed(searchResponse.getErrorCode(), searchResponse.getMessage());
        }
    }

    @Override
    public void uploadNewsImages(String gid, String tagIds, String cuid, AlbumGroup albumGroup) {
        // A null or empty album group still sends a post, with null content, so the caller always
        // receives one result callback.
        if (albumGroup == null || albumGroup.isAlbumsEmpty()) {
            sendNewsImages(gid, tagIds, cuid, null);
            return;
        }
        // Local pictures are uploaded first; cloud ones only need their ids resolved.
        if (albumGroup.hasLocalAlbum()) {
            // When any local album exists the whole group goes through the batch uploader,
            // converted to message items under this gid; cloud-only groups skip the upload.
            uploadNewsFiles(gid, tagIds, cuid, albumGroup.toMessageItems(gid));
        } else {
            pickNewsAlbumPhotos(gid, tagIds, cuid, albumGroup);
        }
    }

    /**
     * Posts the gathered content as the news body; htmlContent is null when there were no albums,
     * a joined file-id string after a local upload, or the size string from cloud albums.
     */
    void sendNewsImages(String gid, String tagIds, String cuid, String htmlContent) {
        NewsPostRequest2 newsPostRequest = new NewsPostRequest2(getContext(), gid);
        newsPostRequest.setDownloadListener(this::onNewsImagesSent);
        newsPostRequest.postHtmlContent(tagIds, cuid, htmlContent, 1);
    }

    private void onNewsImagesSent(NewsComment commentResp) {
        NewsVoteView newsResultView = (NewsVoteView) getView();
        if (newsResultView == null) {
            return;
        }
        if (commentResp.state) {
            newsResultView.onImagesSent(commentResp);
        } else {
            newsResultView.onSendFailed(commentResp.errorCode, commentResp.getMessage());
        }
    }

    /**
     * Uploads each item in order, reporting per-item and progress events, and posts once all items
     * finish, using the file ids the uploader returns.
     */
    void uploadNewsFiles(final String gid, final String tagIds, final String cuid,
                         List<MessageItem> messageItems) {
        BatchUploader batchUploader = new BatchUploader(getContext(), messageItems);
        batchUploader.setListener(new BatchUploader.Listener() {
            @Override
            public void onItem(MessageItem item) {
                NewsVoteView newsResultView = (NewsVoteView) getView();
                if (newsResultView == null) {
                    return;
                }
                newsResultView.onItemUploaded(item.getClientId(), item.getFileName());
            }

            @Override
            public void onComplete(String clientIds, String fileIds) {
                // A detached view ends the chain here, so no post is sent after the screen is
                // gone; the uploaded files are not used.
                if (((NewsVoteView) getView()) == null) {
                    return;
                }
                sendNewsImages(gid, tagIds, cuid, fileIds);
            }

            @Override
            public void onProgress(int msg, int progress) {
                NewsVoteView newsResultView = (NewsVoteView) getView();
                if (newsResultView == null) {
                    return;
                }
                newsResultView.onUploadProgress(msg, progress);
            }
        });
        batchUploader.start();
    }

    /**
     * Cloud photos already live on the server, so only their size string is fetched and sent as
     * the content; this callback has no view check, so the post goes out even if the view has
     * detached.
     */
    private void pickNewsAlbumPhotos(final String gid, final String tagIds, final String cuid,
                                     AlbumGroup albumGroup) {
        MediaSizeHelper.fetchSizeString(getContext(), albumGroup.getCloudAlbums(), new MediaSizeHelper.StringCallback() {
            @Override
            public void onRetrieve(String attachments) {
                sendNewsImages(gid, tagIds, cuid, attachments);
            }
        });
    }

    @Override
    public void saveNewsTags(String gid, String cuid, String values, String cate) {
        NewsCommentRequest newsCommentRequest = new NewsCommentRequest(getContext(), gid);
        newsCommentRequest.setDownloadListener(this::onNewsTagsSaved);
        newsCommentRequest.postComment(cuid, values, cate);
    }

    private void onNewsTagsSaved(NewsComment commentResp) {
        NewsVoteView newsResultView = (NewsVoteView) getView();
        if (newsResultView == null) {
            return;
        }
        if (commentResp.state) {
            newsResultView.onCommentPosted(commentResp);
        } else {
            newsResultView.onSendFailed(commentResp.errorCode, commentResp.getMessage());
        }
    }

    @Override
    public void setNewsFavorite(String gid, String cuid, boolean returnInfo) {
        NewsFavoriteRequest newsFavoriteRequest = new NewsFavoriteRequest(getContext(), gid);
        newsFavoriteRequest.setDownloadListener(this::onNewsFavoriteSet);
        newsFavoriteRequest.setFavorite(cuid, returnInfo);
    }

    private void onNewsFavoriteSet(NewsImage replyOutcomeResp) {
        NewsCategoryView newsCategoryView = (NewsCategoryView) getView();
        if (newsCategoryView == null) {
            return;
        }
        if (replyOutcomeResp.state) {
            newsCategoryView.onFavoriteSet(replyOutcomeResp);
        } else {
            newsCategoryView.onFavoriteFailed(replyOutcomeResp.errorCode, replyOutcomeResp.message);
        }
    }

    @Override
    public void shareNews(String gid, String tagIds, String cuid, String cuids) {
        NewsShareRequest newsShareRequest = new NewsShareRequest(getContext(), gid);
        newsShareRequest.setDownloadListener(this::onNewsShared);
        newsShareRequest.shareNews(tagIds, cuid, cuids);
    }

    private void onNewsShared(BaseResponse baseRet) {
        NewsCategoryView newsCategoryView = (NewsCategoryView) getView();
        if (newsCategoryView == null) {
            return;
        }
        if (baseRet.state) {
            newsCategoryView.onShareSuccess(baseRet);
        } else {
            newsCategoryView.onShareFailed(baseRet.errorCode, baseRet.message);
        }
    }

    @Override
    public void commentNews(String gid, String cuid, String values, List<String> time) {
        NewsForwardRequest newsForwardRequest = new NewsForwardRequest(getContext(), gid);
        newsForwardRequest.setDownloadListener(this::onNewsCommented);
        newsForwardRequest.forwardNews(cuid, values, time);
    }

    private void onNewsCommented(NewsIdListResponse newsSubscribeMessageResp) {
        NewsLikeView newsLikeView = (NewsLikeView) getView();
        if (newsLikeView == null) {
            return;
        }
        if (newsSubscribeMessageResp.state) {
            newsLikeView.onForwarded(newsSubscribeMessageResp);
        } else {
            newsLikeView.onForwardFailed(newsSubscribeMessageResp);
        }
    }

    @Override
    public void likeNews(String gid, int folderType) {
        NewsMustCateRequest newsMustCateRequest = new NewsMustCateRequest(getContext(), gid);
        newsMustCateRequest.setDownloadListener(this::onNewsLiked);
        newsMustCateRequest.loadMustCate(folderType);
    }

    private void onNewsLiked(SuccessResponse newsCommentsGalleryShareResp) {
        NewsImageListener newsImageListener = (NewsImageListener) getView();
        if (newsImageListener == null) {
            return;
        }
        if (newsCommentsGalleryShareResp.state) {
            newsImageListener.onMustCateLoaded(newsCommentsGalleryShareResp);
        } else {
            newsImageListener.onMustCateFailed(newsCommentsGalleryShareResp.getErrorCode(),
                    newsCommentsGalleryShareResp.getMessage());
        }
    }

    /**
     * The loading indicator is shown after the request starts; if the view is null only the
     * indicator is skipped, not the request.
     */
    @Override
    public void fetchNewsComments(String gid, int color, int page, int limit) {
        NewsTypePageRequest request = new NewsTypePageRequest(
                getContext(), gid, color, page, limit);
        request.setDownloadListener(this::onNewsCommentsFetched);
        request.executeRequest(HttpMethod.Get);
        NewsShareTargetView newsShareTargetView = (NewsShareTargetView) getView();
        if (newsShareTargetView == null) {
            return;
        }
        newsShareTargetView.showTopicLoading();
    }

    /**
     * Always hides the topic loading indicator before reporting, so success and failure both end
     * the loading state.
     */
    private void onNewsCommentsFetched(TopicListResponse holder) {
        NewsShareTargetView view = (NewsShareTargetView) getView();
        if (view == null) {
            return;
        }
        view.hideTopicLoading();
        if (holder.isState()) {
            view.onTopicsLoaded(holder);
        } else {
            view.onTopicsFailed(holder);
        }
    }

    @Override
    public void fetchNewsReplies(String gid, int tagId, int page, int limit) {
        NewsPagedRequest request = new NewsPagedRequest(getContext(), gid, tagId, page, limit);
        request.setDownloadListener(this::onNewsRepliesFetched);
        request.executeRequest(HttpMethod.Get);
    }

    private void onNewsRepliesFetched(NewsTopicList newBaseViewHolder) {
        NewsReplyView view = (NewsReplyView) getView();
        if (view == null) {
            return;
        }
        if (newBaseViewHolder.isState()) {
            view.onRepliesLoaded(newBaseViewHolder);
        } else {
            view.onRepliesFailed(newBaseViewHolder);
        }
    }

    /**
     * Each selected tag is appended in list order to a JSON array, sent as one string under
     * "tags"; an empty list sends "[]".
     */
    @Override
    public void tagNews(List<String> selectedList, String cuids) {
        RequestParams requestParams = new RequestParams();
        final JSONArray array = new JSONArray();
        com.annimon.stream.Stream.of(selectedList)
                .forEach(string -> {
                    array.put(string);
                });
        requestParams.put("tags", array.toString());
        SubTaskLoader subTaskLoader = new SubTaskLoader(getContext(), requestParams, cuids);
        subTaskLoader.setDownloadListener(result -> onNewsTagged((TopicListResponse) result));
        subTaskLoader.executeRequest(HttpMethod.Post);
    }

    private void onNewsTagged(TopicListResponse topicListResult) {
        NewsShareTargetView newsShareTargetView = (NewsShareTargetView) getView();
        if (newsShareTargetView == null) {
            return;
        }
        if (topicListResult.state) {
            newsShareTargetView.onTopicsTagged(topicListResult);
        } else {
            newsShareTargetView.onTagFailed(topicListResult.getMessage());
        }
    }

    @Override
    public void fetchTopics(String values) {
        RequestParams requestParams = new RequestParams();
        requestParams.putInt("color", 1);
        NewsBaseLoader newsBaseLoader = new NewsBaseLoader(getContext(), requestParams, values);
        newsBaseLoader.setDownloadListener(result -> onNewsDetailFetchedByTag((TopicListResponse) result));
        newsBaseLoader.executeRequest(HttpMethod.Get);
    }

    private void onNewsDetailFetchedByTag(TopicListResponse result) {
        NewsShareTargetView newsShareTargetView = (NewsShareTargetView) getView();
        if (newsShareTargetView == null) {
            return;
        }
        if (result.isState()) {
            newsShareTargetView.onTopicsLoaded(result);
        } else {
            newsShareTargetView.onTopicsFailed(result);
        }
    }

    /**
     * The page argument is sent as "limit" and cate as "start"; cate is kept so the result can be
     * stamped with the same start offset.
     */
    @Override
    public void fetchAllTopics(String cuid, int cate, int page) {
        RequestParams requestParams = new RequestParams();
        requestParams.putInt("color", 1);
        requestParams.putInt("all", 1);
        requestParams.putInt("limit", page);
        requestParams.putInt("start", cate);
        NewsDetailLoader newsDetailLoader = new NewsDetailLoader(getContext(), requestParams, cuid);
        // The lambda captures cate so the response handler knows which offset this page was
        // requested from.
        newsDetailLoader.setDownloadListener(result -> onNewsByColorFetched(cate, (NewsTopicList) result));
        newsDetailLoader.executeRequest(HttpMethod.Get);
    }

    private void onNewsByColorFetched(int cate, NewsTopicList newsTopicList) {
        if (getView() instanceof NewsCommentView) {
            NewsCommentView newsCommentView = (NewsCommentView) getView();
            if (newsTopicList.isState()) {
                newsTopicList.setStart(cate);
                newsCommentView.addComment(newsTopicList);
            } else {
                newsCommentView.removeComment(newsTopicList);
            }
            return;
        }
        NewsReplyView newsReplyView = (NewsReplyView) getView();
        if (newsReplyView == null) {
            return;
        }
        if (newsTopicList.isState()) {
            // The start offset is written back only on success, so the view can place the page,
            // e.g. cate 40 marks the list as starting at 40.
            newsTopicList.setStart(cate);
            newsReplyView.onRepliesLoaded(newsTopicList);
        } else {
            newsReplyView.onRepliesFailed(newsTopicList);
        }
    }

    /**
     * Only the first value is sent, as "tags[0]"; further entries are ignored and an empty array
     * sends nothing and triggers no callback.
     */
    @Override
    public void addNewsTags(String cuid, String[] values) {
        if (values.length == 0) {
            return;
        }
        RequestParams requestParams = new RequestParams();
        String cuids = values[0];
        requestParams.put("tags[0]", cuids);
        TaskTagAddRequest taskTagAddRequest = new TaskTagAddRequest(getContext(), requestParams, cuid, cuids);
        taskTagAddRequest.setDownloadListener(this::onNewsTagsAdded);
        taskTagAddRequest.executeRequest(HttpMethod.Post);
    }

    private void onNewsTagsAdded(NewsResponse addTopicResult) {
        NewsEditView newsEditView = (NewsEditView) getView();
        if (newsEditView == null) {
            return;
        }
        if (addTopicResult.isSuccess()) {
            newsEditView.onTagOperationResult(addTopicResult);
        } else {
            newsEditView.onTagOperationError(addTopicResult);
        }
    }

    @Override
    public void searchNewsTags(String keys, String keyword) {
        RequestParams requestParams = new RequestParams();
        requestParams.putInt("color", 1);
        requestParams.put("q", keyword);
        NewsBaseLoader newsBaseLoader = new NewsBaseLoader(getContext(), requestParams, keys);
        newsBaseLoader.setDownloadListener(result -> onNewsTagsSearched((TopicListResponse) result));
        newsBaseLoader.executeRequest(HttpMethod.Get);
    }

    private void onNewsTagsSearched(TopicListResponse result) {
        NewsShareTargetView newsShareTargetView = (NewsShareTargetView) getView();
        if (newsShareTargetView == null) {
            return;
        }
        if (result.isState()) {
            newsShareTargetView.onTopicsSearched(result);
        } else {
            newsShareTargetView.onTopicsSearchFailed(result);
        }
    }

    /**
     * Loads up to 50 note tags with an empty gid; the transformer moves the work off the main
     * thread and delivers on it, and errors are only printed, so the view gets no failure
     * callback.
     */
    @Override
    public void loadNoteTopics() {
        new NoteTagListApi(getContext(), "", 50)
                .toObservable()
                .compose(CalendarUtils.ioToMainTransformer())
                .subscribe(
                        result -> onNewsFirstPageLoaded((TopicListResponse) result),
                        throwable -> {
                            ((Throwable) throwable).printStackTrace();
                        }
                );
    }

    private void onNewsFirstPageLoaded(TopicListResponse diaryDetail) {
        NewsShareTargetView newsShareTargetView = (NewsShareTargetView) getView();
        if (newsShareTargetView == null) {
            return;
        }
        if (diaryDetail.isState()) {
            newsShareTargetView.onTopicsLoaded(diaryDetail);
        } else {
            newsShareTargetView.onTopicsFailed(diaryDetail);
        }
    }

    /**
     * Uses gid with the same limit of 50; cate and page are not sent. Errors are only printed.
     */
    @Override
    public void loadNewsByFolder(String gid, int cate, int page) {
        new NoteTagListApi(getContext(), gid, 50)
                .toObservable()
                .compose(CalendarUtils.ioToMainTransformer())
                .subscribe(result -> onNewsFolderLoaded((TopicListResponse) result), throwable -> ((Throwable) throwable).printStackTrace());
    }

    private void onNewsFolderLoaded(TopicListResponse diaryDetail) {
        NewsShareTargetView newsShareTargetView = (NewsShareTargetView) getView();
        if (newsShareTargetView == null) {
            return;
        }
        if (diaryDetail.isState()) {
            newsShareTargetView.onTopicsSearched(diaryDetail);
        } else {
            newsShareTargetView.onTopicsSearchFailed(diaryDetail);
        }
    }

    /**
     * Only the first id is deleted, as "tags[0]", on behalf of the current user; an empty array
     * returns with no request and no callback.
     */
    @Override
    public void deleteNewsTags(String gid, String[] cuids) {
        if (cuids.length == 0) {
            return;
        }
        RequestParams requestParams = new RequestParams();
        String cuid = cuids[0];
        requestParams.put("ac", "del_tags");
        // The user code is read from the application's current user at call time, so this must run
        // with a signed-in user.
        requestParams.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
        requestParams.put("tags[0]", cuid);
        NoteTagsUrlTask newsTagsUrlTask = new NoteTagsUrlTask(getContext(), requestParams, gid, cuid);
        newsTagsUrlTask.setDownloadListener(this::onNewsTagsDeleted);
        newsTagsUrlTask.executeRequest(HttpMethod.Post);
    }

    private void onNewsTagsDeleted(NewsResponse addTopicResult) {
        NewsEditView newsEditView = (NewsEditView) getView();
        if (newsEditView == null) {
            return;
        }
        if (addTopicResult.isSuccess()) {
            newsEditView.onTagOperationResult(addTopicResult);
        } else {
            newsEditView.onTagOperationError(addTopicResult);
        }
    }

    @Override
    public void loadDiaryTopics() {
        DiaryDetailRequest2 diaryDetailRequest = new DiaryDetailRequest2(
                getContext(), "", 50);
        diaryDetailRequest.setDownloadListener(result -> onDiaryListFetched((TopicTagList) result));
        diaryDetailRequest.executeRequest(HttpMethod.Get);
    }

    /**
     * The diary response is copied into a TopicListResponse so the same topic view methods serve
     * diary and news topics; state follows isSucceed.
     */
    private void onDiaryListFetched(TopicTagList result) {
        TopicListResponse topicListResult = new TopicListResponse();
        topicListResult.setErrorCode(result.getCode());
        topicListResult.setMessage(result.getMsg());
        topicListResult.setState(result.isSucceed());
        topicListResult.setDailyTopics(result.getTags());
        NewsShareTargetView newsShareTargetView = (NewsShareTargetView) getView();
        if (newsShareTargetView == null) {
            return;
        }
        if (result.isSucceed()) {
            newsShareTargetView.onTopicsLoaded(topicListResult);
        } else {
            newsShareTargetView.onTopicsFailed(topicListResult);
        }
    }

    /**
     * The page value is passed where loadDiaryTopics passes its limit of 50; infoType is not sent.
     */
    @Override
    public void loadDiaryTopicPage(String cuid, int infoType, int page) {
        DiaryDetailRequest2 diaryDetailRequest = new DiaryDetailRequest2(
                getContext(), cuid, page);
        diaryDetailRequest.setDownloadListener(result -> onDiaryPageLoaded((TopicTagList) result));
        diaryDetailRequest.executeRequest(HttpMethod.Get);
    }

    private void onDiaryPageLoaded(TopicTagList result) {
        TopicListResponse topicListResult = new TopicListResponse();
        topicListResult.setErrorCode(result.getCode());
        topicListResult.setMessage(result.getMsg());
        topicListResult.setState(result.isSucceed());
        topicListResult.setDailyTopics(result.getTags());
        NewsShareTargetView newsShareTargetView = (NewsShareTargetView) getView();
        if (newsShareTargetView == null) {
            return;
        }
        if (result.isSucceed()) {
            newsShareTargetView.onTopicsSearched(topicListResult);
        } else {
            newsShareTargetView.onTopicsSearchFailed(topicListResult);
        }
    }

    /**
     * An empty tag array returns without a request; cuid is not sent.
     */
    @Override
    public void addDiaryTags(String cuid, String[] tagIds) {
        if (tagIds.length == 0) {
            return;
        }
        DiaryTagsRequest diaryTagsRequest = new DiaryTagsRequest(getContext(), tagIds);
        diaryTagsRequest.setDownloadListener(this::onDiariesAttached);
        diaryTagsRequest.executeRequest(HttpMethod.Post);
    }

    /**
     * The diary result is wrapped in a NewsResponse so diary and news tag edits report through the
     * same view methods.
     */
    private void onDiariesAttached(TopicTagList result) {
        NewsEditView newsEditView = (NewsEditView) getView();
        if (newsEditView == null) {
            return;
        }
        if (result.isSucceed()) {
            newsEditView.onTagOperationResult(new NewsResponse(result.isSucceed(), result.getCode(), result.getMsg()));
        } else {
            newsEditView.onTagOperationError(new NewsResponse(result.isSucceed(), result.getCode(), result.getMsg()));
        }
    }

    @Override
    public void favoriteNews(String cuid, String gid, String tagName, String days) {
        NewsShareRequest2 newsShareRequest = new NewsShareRequest2(getContext(), cuid);
        newsShareRequest.setDownloadListener(result -> onNewsFavorited((BaseResponse) result));
        newsShareRequest.shareNews(gid, tagName, days);
    }

    /**
     * Inside the success branch the first argument is always 0.
     */
    private void onNewsFavorited(BaseResponse baseRet) {
        NewsShareView newsShareView = (NewsShareView) getView();
        if (newsShareView == null) {
            return;
        }
        if (baseRet.isState()) {
            newsShareView.onShareResult(!baseRet.isState() ? 1 : 0, baseRet.message);
        } else {
            newsShareView.onShareError(baseRet.errorCode, baseRet.message);
        }
    }

    /**
     * The save loading indicator is shown after the request starts; onNewsSaved hides it before
     * reporting either outcome.
     */
    @Override
    public void saveNews(String cuid, String cuids, NewsDraft tags, int limit) {
        NewsSaveRequest newsSaveRequest = new NewsSaveRequest(getContext(), cuid);
        newsSaveRequest.setDownloadListener(this::onNewsSaved);
        newsSaveRequest.saveNews(cuids, tags, limit);
        NewsFolderView newsFolderView = (NewsFolderView) getView();
        if (newsFolderView == null) {
            return;
        }
        newsFolderView.showSaveLoading("");
    }

    @Override
    public void saveNews(String gid, String newsId, String pickcodes, boolean silent) {
        NewsPickcodesRequest pickcodesRequest = new NewsPickcodesRequest(getContext(), gid);
        pickcodesRequest.setDownloadListener(result -> onPickcodesSaved((BaseResponse) result));
        pickcodesRequest.submitPickcodes(newsId, pickcodes);
    }

    private void onPickcodesSaved(BaseResponse response) {
        NewsTaskView newsTaskView = (NewsTaskView) getView();
        if (newsTaskView == null) {
            return;
        }
        if (response.isState()) {
            newsTaskView.showTaskSuccess(response.state, response.message);
        } else {
            newsTaskView.showTaskFailure(response.state, response.message);
        }
    }

    private void onNewsSaved(NewsSaveResult bookmarkSearchResult) {
        NewsFolderView newsFolderView = (NewsFolderView) getView();
        if (newsFolderView == null) {
            return;
        }
        newsFolderView.hideSaveLoading("");
        if (bookmarkSearchResult.isState()) {
            newsFolderView.onSaveSuccess(bookmarkSearchResult);
        } else {
            newsFolderView.onSaveFailed(bookmarkSearchResult.errorCode, bookmarkSearchResult.message);
        }
    }

    /**
     * The cuid parameter is sent as "gid" and the gid parameter as "news_ids"; move is not sent.
     */
    @Override
    public void reportNews(String cuid, String gid, boolean move) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("gid", cuid);
        requestParams.put("news_ids", gid);
        NewsDetailRequest newsDetailRequest = new NewsDetailRequest(getContext(), cuid, requestParams);
        newsDetailRequest.setDownloadListener(result -> onNewsReported((BaseResponse) result));
        newsDetailRequest.executeRequest(HttpMethod.Post);
    }

    /**
     * Uses checkViewAttached instead of a null check; the cast happens only after it passes.
     */
    private void onNewsReported(BaseResponse baseRet) {
        if (!isViewAttached()) {
            return;
        }
        ErrorReportView errorReportView = (ErrorReportView) getView();
        if (baseRet.state) {
            errorReportView.onDeleteSuccess(baseRet);
        } else {
            errorReportView.onDeleteFailed(baseRet.message);
        }
    }

    /**
     * Same parameter mapping as reportNews: cuid goes out as "gid" and gid as "news_ids".
     */
    @Override
    public void notifyNews(String cuid, String gid) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("gid", cuid);
        requestParams.put("news_ids", gid);
        NewsSummaryRequest newsSummaryRequest = new NewsSummaryRequest(getContext(), cuid, requestParams);
        newsSummaryRequest.setDownloadListener(result -> onNewsNotified((BaseResponse) result));
        newsSummaryRequest.executeRequest(HttpMethod.Post);
    }

    private void onNewsNotified(BaseResponse baseRet) {
        if (!isViewAttached()) {
            return;
        }
        ErrorNotifyView errorNotifyView = (ErrorNotifyView) getView();
        if (baseRet.state) {
            errorNotifyView.onRestoreSuccess(baseRet);
        } else {
            errorNotifyView.onRestoreFailed(baseRet.message);
        }
    }

    /**
     * checked is captured so the callback can choose between the mark-all and single-mark paths.
     */
    @Override
    public void markNewsRead(String key, String cuid, String values, boolean checked) {
        NewsMarkRequest newsMarkRequest = new NewsMarkRequest(getContext(), key);
        newsMarkRequest.setDownloadListener(result -> onNewsReadMarked(checked, result));
        newsMarkRequest.postAction(cuid, values);
    }

    /**
     * For mark-all the raw state is reported whether or not it succeeded; only the single path
     * splits into success and failure callbacks.
     */
    private void onNewsReadMarked(boolean checked, BaseResponse successResp) {
        NewsTaskView newsTaskView = (NewsTaskView) getView();
        if (newsTaskView == null) {
            return;
        }
        if (checked) {
            newsTaskView.onReadAllMarked(successResp.state, successResp.message);
        } else if (successResp.isState()) {
            newsTaskView.onReadMarked(successResp.state, successResp.message);
        } else {
            newsTaskView.onReadMarkFailed(successResp.errorCode, successResp.getMessage());
        }
    }

    /**
     * Arguments shift one place: tid becomes the request key, key becomes cuid and cuid becomes
     * values, with checked forced to true.
     */
    @Override
    public void markNewsReadAll(String tid, String key, String cuid) {
        markNewsRead(tid, key, cuid, true);
    }

    /**
     * A null or empty id list throws instead of sending, so callers must check first.
     */
    @Override
    public void uploadNewsFileIds(List<String> cuids, final String values) {
        if (cuids == null || cuids.isEmpty()) {
            throw new IllegalStateException("fileIDs is illegal!");
        }
        RequestParams requestParams = new RequestParams();
        // Ids are joined with commas, e.g. ["a","b"] becomes "a,b"; the count passed alongside is
        // the list size, 2.
        requestParams.put("file_ids", TextUtils.join(",", cuids));
        NewsTaskRequest2 newsTaskRequest = new NewsTaskRequest2(getContext(), values, requestParams, cuids.size());
        newsTaskRequest.setDownloadListener(result -> onFileIdsUploaded(cuids, (FileListResponse2) result));
        newsTaskRequest.executeRequest(HttpMethod.Post);
    }

    /**
     * On failure, besides telling the view, an event carrying the same id list is posted so other
     * listeners can react to the ids that were not attached.
     */
    private void onFileIdsUploaded(List fileIDs, FileListResponse2 listResponse) {
        NewsTaskView newsTaskView = (NewsTaskView) getView();
        if (newsTaskView == null) {
            return;
        }
        if (listResponse.isSuccess()) {
            newsTaskView.showTaskModel(listResponse);
        } else {
            newsTaskView.onFilesAttachFailed(listResponse.getErrorCode(), listResponse.getMessage(), listResponse.type);
            NewsNamesEvent.post(new NewsNamesEvent(fileIDs));
        }
    }

    @Override
    public void setNewsCollect(String gid, String cuid, String key, int collection) {
        NewsActionRequest newsActionRequest = new NewsActionRequest(getContext(), gid);
        newsActionRequest.setDownloadListener(result -> onNewsCollectSet((BaseResponse) result));
        // A collection value of 0 sends "add"; any other value sends "del".
        newsActionRequest.postAction(cuid, key, collection == 0 ? "add" : "del");
    }

    private void onNewsCollectSet(BaseResponse baseRet) {
        if (!isViewAttached()) {
            return;
        }
        NewsNoteView newsNoteView = (NewsNoteView) getView();
        if (baseRet.isState()) {
            newsNoteView.onCollectSet(baseRet);
        } else {
            newsNoteView.onCollectFailed(baseRet.errorCode, baseRet.message);
        }
    }

    @Override
    public void searchNews(String key, String query, String label, String resultFormat,
                           int infoType, int keywordManager, int from, String filterType,
                           String keyCids, String type, int fieldCids) {
        NewsSearchRequest3 newsSearchRequest = new NewsSearchRequest3(getContext(), key);
        newsSearchRequest.setDownloadListener(this::onNewsSearchResult);
        newsSearchRequest.searchNews(query, label, resultFormat, infoType, keywordManager, from, filterType, keyCids, type, fieldCids);
    }

    private void onNewsSearchResult(SearchResponse searchResponse) {
        NewsMediaView newsMediaView = (NewsMediaView) getView();
        if (newsMediaView == null) {
            return;
        }
        if (searchResponse.isState()) {
            newsMediaView.onSearchResult(searchResponse);
        } else {
            newsMediaView.onSearchFailed(searchResponse.getErrorCode(), searchResponse.getMessage());
        }
    }

    @Override
    public void searchNewsByCid(String fids, String resultFormat, String time, int infoType) {
        NewsSearchRequest2 newsSearchRequest2 = new NewsSearchRequest2(getContext(), fids);
        newsSearchRequest2.setDownloadListener(this::onNewsCidSearched);
        newsSearchRequest2.searchNews(resultFormat, time, infoType);
    }

    private void onNewsCidSearched(NewsAttachmentList newsAttachmentList) {
        NewsAttachmentView newsAttachmentView = (NewsAttachmentView) getView();
        if (newsAttachmentView == null) {
            return;
        }
        if (newsAttachmentList.isState()) {
            newsAttachmentView.onAttachmentsLoaded(newsAttachmentList);
        } else {
            newsAttachmentView.onAttachmentsFailed(newsAttachmentList.getErrorCode(), newsAttachmentList.getMessage());
        }
    }

    @Override
    public void submitHash(String keyTag, String cuid, String hash) {
        NewsHashRequest newsHashRequest = new NewsHashRequest(getContext(), keyTag);
        newsHashRequest.setDownloadListener(result -> onHashSubmitted((BaseResponse) result));
        newsHashRequest.submitHash(cuid, hash);
    }

    private void onHashSubmitted(BaseResponse baseRet) {
        NewsLabelView newsLabelView = (NewsLabelView) getView();
        if (newsLabelView == null) {
            return;
        }
        if (baseRet.isState()) {
            newsLabelView.onHashSuccess(baseRet);
        } else {
            newsLabelView.onHashFailed(baseRet);
        }
    }

    @Override
    public void searchAdvanced(String cuid, String resultFormat, String label, String match, String time,
                               String tagValues, String tagIds, int infoType, String keyCids) {
        NewsAdvancedSearchRequest newsAdvancedSearchRequest = new NewsAdvancedSearchRequest(getContext(), cuid);
        newsAdvancedSearchRequest.setDownloadListener(result -> onAdvancedSearched((BaseResponse) result));
        newsAdvancedSearchRequest.searchAdvanced(resultFormat, label, match, time, tagValues, tagIds, infoType, keyCids);
    }

    /**
     * Both branches make the same call; the view tells outcomes apart by the state flag it
     * receives.
     */
    private void onAdvancedSearched(BaseResponse baseRet) {
        NewsResultView newsResultView = (NewsResultView) getView();
        if (newsResultView == null) {
            return;
        }
        if (baseRet.isState()) {
            newsResultView.onSearchFinished(baseRet.state, baseRet.getMessage());
        } else {
            newsResultView.onSearchFinished(baseRet.state, baseRet.getMessage());
        }
    }

    @Override
    public void loadList(String gid, int cates, int page) {
        NewsListRequest2 newsListRequest = new NewsListRequest2(getContext(), gid);
        newsListRequest.setDownloadListener(this::onNewsListLoaded);
        // gid is given both to the constructor and to loadList.
        newsListRequest.loadList(gid, cates, page);
    }

    private void onNewsListLoaded(NewsGroupList bookmarkSearchResult) {
        NewsGroupView newsGroupView = (NewsGroupView) getView();
        if (newsGroupView == null) {
            return;
        }
        if (bookmarkSearchResult.isState()) {
            newsGroupView.onGroupListLoaded(bookmarkSearchResult);
        } else {
            newsGroupView.onGroupListFailed(bookmarkSearchResult);
        }
    }

    @Override
    public void deleteNews(String gid, String cuid, int infoType, boolean deleted) {
        NewsDeleteRequest newsDeleteRequest = new NewsDeleteRequest(getContext(), gid);
        newsDeleteRequest.setDownloadListener(this::onNewsDeleted);
        newsDeleteRequest.deleteNews(cuid, infoType, deleted);
    }

    private void onNewsDeleted(NewsDeleteResponse banner) {
        NewsDeleteView newsDeleteView = (NewsDeleteView) getView();
        if (newsDeleteView == null) {
            return;
        }
        if (banner.isState()) {
            newsDeleteView.onDeleteSuccess(banner);
        } else {
            newsDeleteView.onDeleteFailed(banner);
        }
    }

    @Override
    public void fetchNewsPage(String gid, boolean returnInfo, int cate, int page, int limit) {
        NewsPageRequest newsPageRequest = new NewsPageRequest(getContext(), gid);
        newsPageRequest.setDownloadListener(this::onNewsPageFetched);
        newsPageRequest.requestPage(returnInfo, cate, page, limit);
    }

    private void onNewsPageFetched(NewsListResponse replyList) {
        NewsPageView newsPageView = (NewsPageView) getView();
        if (newsPageView == null) {
            return;
        }
        if (replyList.isState()) {
            newsPageView.onPageLoaded(replyList);
        } else {
            newsPageView.onPageFailed(replyList);
        }
    }

    @Override
    public void fetchNewsGroup(String gid, boolean returnInfo, int cate, int page, int limit) {
        NewsListRequest requestList = new NewsListRequest(getContext(), gid);
        requestList.setDownloadListener(this::onNewsGroupFetched);
        requestList.requestList(returnInfo, cate, page, limit);
    }

    private void onNewsGroupFetched(ReplyListResponse newsReplyList) {
        NewsAlbumView newsAlbumView = (NewsAlbumView) getView();
        if (newsAlbumView == null) {
            return;
        }
        if (newsReplyList.isState()) {
            newsAlbumView.onReplyListLoaded(newsReplyList);
        } else {
            newsAlbumView.onReplyListFailed(newsReplyList.errorCode, newsReplyList.getMessage());
        }
    }

    /**
     * The tag is given to both the constructor and requestDetail before the request is prepared.
     */
    @Override
    public void fetchNewsById(String tag) {
        NewsDetailRequest2 newsDetailRequest = new NewsDetailRequest2(getContext(), tag);
        newsDetailRequest.setDownloadListener(this::onManageLoaded);
        newsDetailRequest.requestDetail(tag);
        newsDetailRequest.prepareRequest();
    }

    private void onManageLoaded(ManageResponse manageResult) {
        NewsManageView newsManageView = (NewsManageView) getView();
        if (newsManageView == null) {
            return;
        }
        if (manageResult.isState()) {
            newsManageView.onManageResult(manageResult);
        } else {
            newsManageView.onManageFailed(manageResult.errorCode, manageResult.getMessage());
        }
    }

    /**
     * Always asks for the extra info by passing returnInfo as true.
     */
    @Override
    public void fetchNewsGroupPage(String gid, String tag, int cate, int by, int sort) {
        fetchTocNews(gid, true, tag, cate, by, sort);
    }

    /**
     * The TOC loading indicator is shown after the request is sent; a detached view skips only the
     * indicator.
     */
    @Override
    public void fetchTocNews(String gid, boolean returnInfo, String name, int cate, int by, int sort) {
        NewsTocListRequest newsTocListRequest = new NewsTocListRequest(getContext(), gid, returnInfo, cate, name, by, sort);
        newsTocListRequest.setDownloadListener(this::onTocListFetched);
        newsTocListRequest.executeRequest(HttpMethod.Get);
        NewsDetailView newsDetailView = (NewsDetailView) getView();
        if (newsDetailView == null) {
            return;
        }
        newsDetailView.showDetailStart();
    }

    /**
     * Hides the TOC loading before dispatching, pairing with showTocLoading.
     */
    private void onTocListFetched(TagSearchResult topicListResult) {
        NewsDetailView newsDetailView = (NewsDetailView) getView();
        if (newsDetailView == null) {
            return;
        }
        newsDetailView.showDetailEnd();
        if (topicListResult.isState()) {
            newsDetailView.onTopicResult(topicListResult);
        } else {
            newsDetailView.onTopicFailed(topicListResult);
        }
    }

    /**
     * Shows subscribe start after sending; onTocSaved always calls showSubscribeEnd before
     * reporting.
     */
    @Override
    public void saveToc(String gid, String name, TopicTagList topicTagList) {
        NewsTocRequest newsTocRequest = new NewsTocRequest(getContext(), gid, name, topicTagList);
        newsTocRequest.setDownloadListener(this::onTocSaved);
        newsTocRequest.executeRequest(HttpMethod.Post);
        NewsSubscribeView newsSubscribeView = (NewsSubscribeView) getView();
        if (newsSubscribeView == null) {
            return;
        }
        newsSubscribeView.showSubscribeStart();
    }

    private void onTocSaved(TopicListResult topicListResult) {
        NewsSubscribeView newsSubscribeView = (NewsSubscribeView) getView();
        if (newsSubscribeView == null) {
            return;
        }
        newsSubscribeView.showSubscribeEnd();
        if (topicListResult.isState()) {
            newsSubscribeView.onTopicUpdateResult(topicListResult);
        } else {
            newsSubscribeView.onTopicErrorResult(topicListResult);
        }
    }

    /**
     * Wraps one id in a list so single and bulk updates share one request path.
     */
    @Override
    public void addNewsName(String gid, String cuid, int limit) {
        List<String> cuids = new ArrayList<>();
        cuids.add(cuid);
        setNewsNames(gid, cuids, limit);
    }

    /**
     * Swipe start is shown after sending; onNewsNamesUpdated ends it on either outcome.
     */
    public void setNewsNames(String gid, List<String> cuids, int limit) {
        NewsNamesRequest newsNamesRequest = new NewsNamesRequest(getContext(), gid, cuids, limit);
        newsNamesRequest.setDownloadListener(this::onNewsNamesUpdated);
        newsNamesRequest.executeRequest(HttpMethod.Post);
        NewsSwipeView newsDragView = (NewsSwipeView) getView();
        if (newsDragView == null) {
            return;
        }
        newsDragView.showSwipeStart();
    }

    private void onNewsNamesUpdated(TagListResult tagListResult) {
        NewsSwipeView newsDragView = (NewsSwipeView) getView();
        if (newsDragView == null) {
            return;
        }
        newsDragView.showSwipeEnd();
        if (tagListResult.isState()) {
            newsDragView.onNamesUpdated(tagListResult);
        } else {
            newsDragView.onNamesUpdateFailed(tagListResult);
        }
    }

    @Override
    public void shareNewsWith(String gid, int cid, String tagName, String cuid, int require) {
        NewsShareTagRequest share = new NewsShareTagRequest(getContext());
        share.setDownloadListener(this::onNewsTagsChanged);
        share.shareNews(gid, cid, tagName, cuid, require);
    }

    private void onNewsTagsChanged(NewsResponse addTopicResult) {
        NewsEditView newsEditView = (NewsEditView) getView();
        if (newsEditView == null) {
            return;
        }
        if (addTopicResult.isSuccess()) {
            newsEditView.onTagOperationResult(addTopicResult);
        } else {
            newsEditView.onTagOperationError(addTopicResult);
        }
    }

    /**
     * The url argument is sent as "combine_name", tags as "cates" and source as "uids".
     */
    @Override
    public void saveCombine(String gid, String url, String tags, String source) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("gid", gid);
        requestParams.put("combine_name", url);
        requestParams.put("cates", tags);
        requestParams.put("uids", source);
        CombineSaveRequest combineSaveRequest = new CombineSaveRequest(requestParams, getContext());
        combineSaveRequest.setDownloadListener(result -> onCombineSaved(result));
        combineSaveRequest.executeRequest(HttpMethod.Post);
    }

    /**
     * The raw result goes to the view with no state check, so the view must handle failures
     * itself.
     */
    private void onCombineSaved(TaskResult result) {
        NewsCombineView newsCombineView = (NewsCombineView) getView();
        if (newsCombineView == null) {
            return;
        }
        newsCombineView.onCombineResult(result);
    }

    @Override
    public void detach(NewsBaseView view) {
        detachView(view);
    }

    @Override
    public void loadNewsTypes(String gid) {
        showMessage(gid);
    }

    @Override
    public void refreshNewsTypes(String gid, int start, int limit, int type) {
        showCounts(gid, start, limit, type);
    }

    @Override
    public void loadGroupData(String gid) {
        fetchNewsById(gid);
    }

    @Override
    public void loadManageInfo(String gid) {
        fetchNewsById(gid);
    }

    @Override
    public void loadNews(String gid, String categoryId, String topicId, int start, int limit, int sortMode, boolean insertTop) {
        fetchNewsList(gid, categoryId, topicId, start, limit, sortMode, insertTop);
    }

    @Override
    public void searchNews(String gid, String keyword, int start, int limit, String tocNames, int type, int sort, String searchUserId, String t1, String t2) {
        updateNewsDetail(gid, keyword, start, limit, tocNames, type, sort, searchUserId, t1, t2);
    }

    @Override
    public void replyNews(String gid, String newsId, String content, AlbumGroup albumGroup) {
        uploadNewsImages(gid, newsId, content, albumGroup);
    }

    @Override
    public void replyComment(String gid, String newsId, String content, String commentId) {
        saveNewsTags(gid, newsId, content, commentId);
    }

    @Override
    public void setFileIds(List<String> fileIds, String gid) {
        uploadNewsFileIds(fileIds, gid);
    }
}
