package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetail;

/**
 * Contract for loading the detail of a resume.
 */
public interface TagContract {

    interface TagListener extends Destroyable {

        void loadApplyList(String token, String key, int pageNum);

    }

    interface TagView extends Callback<TagListener> {

        void onStart();

        void onDetailLoaded(ResumeDetail result);

        void onError(int code, String message);

    }

    @SuppressWarnings("unused")
    abstract class TagForwarder implements TagView {

        private TagView view;

        @Override
        public void setPresenter(TagListener listener) {
            if (view != null) {
                view.setPresenter(listener);
            }
        }

    }

}
