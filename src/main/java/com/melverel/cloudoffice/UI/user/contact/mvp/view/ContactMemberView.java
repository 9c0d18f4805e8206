package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.FaceResult;

/**
 * View for face results; clearFaces empties them and showEmpty covers the no-result case.
 */
public interface ContactMemberView extends ContactBaseView {
    default void clearFaces() {
        // optional: views that do not show this ignore it
    }

    void showEmpty();

    default void showFace(FaceResult faceResult) {
        // optional: views that do not show this ignore it
    }

    void updateFace(FaceResult faceResult);

    default void hideProgress() {
        // optional: views that do not show this ignore it
    }

    default void showFailure(FaceResult faceResult) {
        // optional: views that do not show this ignore it
    }

    default void showProgress() {
        // optional: views that do not show this ignore it
    }

    default void showSuccess(FaceResult faceResult) {
        // optional: views that do not show this ignore it
    }
}
