package com.melverel.cloudoffice.UI.Attend.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Attend.data.AttendApi;
import com.melverel.cloudoffice.UI.Attend.model.ConfigResponse;
import com.melverel.cloudoffice.UI.Attend.model.PhotoRequirement;
import com.melverel.cloudoffice.UI.Attend.model.PostActionResponse;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * One class serves three views; each constructor sets exactly one of them and leaves the other two
 * null.
 */
public class UploadPresenter extends RxPresenter implements AttendContract.UploadView {
    /**
     * Only set by the ListView2 constructor; upload paths dereference it, so calling them from a
     * presenter built for status or day fails with NullPointerException.
     */
    @NonNull
    private final AttendContract.ListView2 listView;

    @NonNull
    private final AttendContract.StatusView statusView;

    @NonNull
    private final AttendContract.DayView dayView;

    @NonNull
    private final AttendApi model;

    /**
     * Hooks itself into the view via setPresenter as soon as the fields are assigned.
     */
    public UploadPresenter(@NonNull AttendContract.ListView2 listView, @NonNull AttendApi model) {
        this.listView = listView;
        this.model = model;
        listView.setPresenter(this);

        statusView = null;
        dayView = null;
    }

    public UploadPresenter(@NonNull AttendApi model, @NonNull AttendContract.StatusView statusView) {
        this.model = model;
        this.statusView = statusView;
        listView = null;
        dayView = null;

        statusView.setPresenter(this);
    }

    public UploadPresenter(@NonNull AttendContract.DayView dayView, @NonNull AttendApi model) {
        this.dayView = dayView;
        this.model = model;
        listView = null;
        statusView = null;

        dayView.setPresenter(this);
    }

    /**
     * Final submit step; images is null when there are no photos, and otherwise holds the
     * uploader's details string ("sha1|tag|WxH," per photo) or the size string.
     */
    public void uploadItems(String groupId, String userId, String type, String images, String addr, String location, String direction, String content, String token) {
        addSubscription(
                model.submitSign(groupId, userId, type, images, addr, location, direction, content, token)
                        .compose(ioTransformer())
                        .subscribe(new Subscriber<PostActionResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Object data = RxSimpleThrowable.unwrap(e);
                                // A failure that unwraps to a PostActionResponse reports its
                                // message; any other failure reports the error's message.
                                if (data != null && data instanceof PostActionResponse) {
                                    PostActionResponse result = (PostActionResponse) data;
                                    listView.showUploadFailure(result.getMessage());
                                } else {
                                    listView.showUploadFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onNext(PostActionResponse statsResult) {
                                // A null response is ignored.
                                if (statsResult != null) {
                                    listView.showUploadResult(statsResult);
                                }
                            }
                        })
        );
    }

    /**
     * Picks one of three paths: no albums submits at once, local albums are uploaded first,
     * cloud-only albums have their sizes fetched first.
     */
    @Override
    public void upload(String groupId, String userId, String type, AlbumGroup albumGroup, String addr, String location, String direction, String content, String token) {
        if (albumGroup == null || albumGroup.isAlbumsEmpty()) {
            uploadItems(groupId, userId, type, null, addr, location, direction, content, token);
            return;
        }

        if (albumGroup.hasLocalAlbum())
        {
            // Each local photo becomes a MessageItem for BatchUploader, which needs the list
            // view's Context.
            List<MessageItem> items = albumGroup.toMessageItems(groupId);
            BatchUploader uploader = new BatchUploader(listView.getContext(), items);
            uploader.setListener(new BatchUploader.Listener() {
                @Override
                public void onProgress(int total, int completed) {
                    // The listener receives (total, completed), but showProgress is declared as
                    // (progress, total), so the arguments arrive in that order.
                    listView.showProgress(total, completed);
                }

                @Override
                public void onComplete(String ids, String details) {
                    // The submit runs only after the batch finishes, and it sends the details
                    // string, in the form of the size string, as images.
                    uploadItems(groupId, userId, type, details, addr, location, direction, content, token);
                }

                @Override
                public void onItem(MessageItem messageItem) {
                    // Called once per failed item with its position, so the view can mark that
                    // photo.
                    listView.showUploadError(Integer.parseInt(messageItem.getPosition()), messageItem.getErrorMessage());
                }
            });
            uploader.start();
        }else {
            uploadWithSizes(groupId, userId, type, albumGroup, addr, location, direction, content, token);
        }
    }

    /**
     * Runs on computationTransformer, while the other requests here use ioTransformer.
     */
    public void loadStatus(String groupId, String userId, String token) {
        addSubscription(
                model.getAttendDetail(groupId, userId, token)
                        .compose(computationTransformer())
                        .subscribe(new Subscriber<ConfigResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Object data = RxSimpleThrowable.unwrap(e);

                                // The status error is only shown when the failure carries a
                                // ConfigResponse; any other error is ignored.
                                if (data != null && data instanceof ConfigResponse) {
                                    ConfigResponse result = (ConfigResponse) data;
                                    statusView.showStatusError(result);
                                }
                            }

                            @Override
                            public void onNext(ConfigResponse statsResult) {
                                statusView.showStatus(statsResult);
                            }
                        })
        );
    }

    /**
     * Both success and an error carrying a PhotoRequirement go through showDay, so the view has to
     * check the payload itself.
     */
    @Override
    public void loadDay(String groupId) {
        addSubscription(
                model.getAttendStat(groupId)
                        .compose(ioTransformer())
                        .subscribe(new Subscriber<PhotoRequirement>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Object data = RxSimpleThrowable.unwrap(e);
                                if (data != null && data instanceof PhotoRequirement) {
                                    PhotoRequirement result = (PhotoRequirement) data;
                                    dayView.showDay(result);
                                }
                            }

                            @Override
                            public void onNext(PhotoRequirement statsResult) {
                                dayView.showDay(statsResult);
                            }
                        })
        );
    }


    private void uploadWithSizes(String groupId, String userId, String type, AlbumGroup albumGroup, String addr, String location, String direction, String content, String token) {
        // Asynchronous: the submit happens in the callback once the sizes of the cloud albums are
        // known.
        MediaSizeHelper.fetchSizeString(listView.getContext(), albumGroup.getCloudAlbums(), (sizes)-> uploadAfterPick(groupId, userId, type, addr, location, direction, content, token, sizes));
     }

    private void uploadAfterPick(String groupId, String userId, String type, String addr, String location, String direction, String content, String token, String sizes) {
        uploadItems(groupId, userId, type, sizes, addr, location, direction, content, token);
    }

    /**
     * Cancels the requests still running; the presenter stays usable for new ones.
     */
    public void unsubscribe() {
        subscriptions.clear();
    }

    // Work runs on the computation scheduler and the result comes back on the main thread.
    private <T> Observable.Transformer<T, T> computationTransformer() {
        return observable -> observable.subscribeOn(Schedulers.computation()).observeOn(mainScheduler());
    }
}
