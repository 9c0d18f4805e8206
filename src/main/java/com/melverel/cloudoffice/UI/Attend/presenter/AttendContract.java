package com.melverel.cloudoffice.UI.Attend.presenter;

import android.content.Context;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Attend.model.ConfigResponse;
import com.melverel.cloudoffice.UI.Attend.model.PhotoRequirement;
import com.melverel.cloudoffice.UI.Attend.model.PostActionResponse;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

/**
 * Groups the view interfaces served by UploadPresenter; each one receives the presenter through
 * Callback.
 */
public class AttendContract {
    /**
     * View for the sign-in upload: upload progress, errors for single items, and the final result.
     */
    public interface ListView2 extends Callback<UploadView> {
        Context getContext();

        void showUploadResult(PostActionResponse response);

        void showUploadError(int position, String error);

        void showProgress(int progress, int total);

        void showUploadFailure(String error);
    }

    /**
     * Actions a view can call on the presenter: submit a sign-in with photos, or load the day's
     * photo requirement.
     */
    public interface UploadView extends Destroyable {
        void upload(String groupId, String userId, String type, AlbumGroup albumGroup, String addr1, String location, String direction, String content, String token);

        void loadDay(String groupId);
    }

    /**
     * Receives the attendance config, either on success or as the unwrapped error payload.
     */
    public interface StatusView extends Callback<UploadView> {
        void showStatus(ConfigResponse image);

        void showStatusError(ConfigResponse image);
    }

    public interface DayView extends Callback<UploadView> {
        void showDay(PhotoRequirement stats);
    }

}
