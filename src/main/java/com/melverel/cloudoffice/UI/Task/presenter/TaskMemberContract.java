package com.melverel.cloudoffice.UI.Task.presenter;

import com.melverel.cloudoffice.UI.Task.Model.ContactSection;
import com.melverel.cloudoffice.UI.circle.presenter.LoadingView;
import com.melverel.cloudoffice.UI.circle.presenter.Refreshable;

import java.util.List;
import java.util.Map;

public interface TaskMemberContract {
    /**
     * Marker type that adds nothing to Refreshable.
     */
    interface MemberPresenter extends Refreshable {
    }

    /**
     * Receives sections keyed by a display title.
     */
    interface MemberView extends LoadingView<MemberPresenter> {
        /**
         * 查询到成员
         *
         * @param data
         */
        void showMembers(Map<String, List<ContactSection>> data);
    }

}
