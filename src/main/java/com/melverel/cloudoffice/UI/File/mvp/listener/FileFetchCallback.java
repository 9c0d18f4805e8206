package com.melverel.cloudoffice.UI.File.mvp.listener;

import com.melverel.cloudoffice.UI.File.listener.FileBaseView;

/**
 * View callback of a screen that fetches file lists; the context comes from FileBaseView.
 */
public interface FileFetchCallback extends FileBaseView {
}
