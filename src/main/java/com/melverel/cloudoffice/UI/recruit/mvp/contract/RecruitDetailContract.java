package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import android.content.Context;

import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.AnnotationResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarInfoResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.FavorAddResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.FavorCancelResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeOperationResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeNote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;

/**
 * Splits the resume detail screen into several narrow view interfaces, one for each consumer.
 */
@SuppressWarnings("ALL")
public interface RecruitDetailContract {

    /**
     * Every loaded result type has its own Loaded callback and most have a matching Updated one;
     * getContext supplies the Context for requests.
     */
    interface RecruitDetailDataView {
        default void onValueLoaded(ValueResult valueResult) {
        }

        void onDetailLoaded(ResumeDetailResult detail);

        void onAllowLoaded(RecruitAllowResult allowResult);

        default void onNoteLoaded(ResumeNote note) {
        }

        void onStatusListLoaded(ResumeStatusList statusList);

        default void onIdLoaded(IdResult idResult) {
        }

        default void onStringLoaded(StringResult stringResult) {
        }

        default void onLinkLoaded(LinkResult linkResult) {
        }

        void onResponseLoaded(BaseResponse baseResponse);

        default void onValueUpdated(ValueResult valueResult) {
        }

        void onDetailUpdated(ResumeDetailResult detailResult);

        default void onAllowUpdated(RecruitAllowResult allowResult) {
        }

        default void onNoteUpdated(ResumeNote note) {
        }

        default void onIdUpdated(IdResult idResult) {
        }

        void onResponseUpdated(BaseResponse baseResponse);

        Context getContext();

        /**
         * Callbacks of the resume detail screen's own requests (favourites, state changes,
         * managers, calendar text, annotations); the other views ignore them.
         */
        default void onOperationResult(ResumeOperationResult result) {
        }

        default void onFavorAdded(FavorAddResult result) {
        }

        default void onFavorAddFailed(FavorAddResult result) {
        }

        default void onFavorCanceled(FavorCancelResult result) {
        }

        default void onFavorCancelFailed(FavorCancelResult result) {
        }

        default void onManagerInfoFailed(RecruitAllowResult result) {
        }

        default void onCalendarInfoLoaded(CalendarInfoResult result) {
        }

        default void onCalendarInfoFailed(CalendarInfoResult result) {
        }

        default void onAnnotationAdded(AnnotationResult result) {
        }
    }

    /**
     * A view that needs only string results.
     */
    interface RecruitDetailModelView {

        void onStringLoaded(StringResult stringResult);

        Context getContext();

        void onStringUpdated(StringResult stringResult);
    }

    /**
     * Reply side: a reply and a second-level reply each have their own success callback; a
     * failed one goes to onDetailUpdated.
     */
    interface RecruitDetailAdapterView {

        void onReplySuccess(ResumeDetailResult detailResult);

        Context getContext();

        void onDetailUpdated(ResumeDetailResult detailResult);

        void onSecondReplySuccess(ResumeDetailResult detailResult);

        void onReplyCompleted(ResumeDetailResult detailResult);
    }

    /**
     * List side; it receives the same detail result type as the adapter.
     */
    interface RecruitDetailListView {

        void onListLoaded(ResumeDetailResult detailResult);

        Context getContext();

        void onListUpdated(ResumeDetailResult detailResult);
    }

    /**
     * Adds annotations, loads the secondary detail of one, and is destroyed with the screen.
     */
    interface RecruitDetailPresenterView extends Destroyable {

        void addAnnotation(RecruitDetailActivity.Annotation2 annotation);

        void loadSecondaryDetail(RecruitDetailActivity.Annotation2 annotation);
    }

    /**
     * Comment actions take the Context as an argument instead of asking the view for it.
     */
    interface RecruitDetailCommentView extends Destroyable {

        void reply(Context context, RecruitDetailActivity.ReplyParams annotation);

        void replySecond(Context context, RecruitDetailActivity.ReplyParams annotation);
    }

    /**
     * Empty markers that only carry Destroyable.
     */
    interface RecruitDetailViewMarker extends Destroyable {

    }

    interface RecruitDetailViewMarkerTwo extends Destroyable {

    }
}
