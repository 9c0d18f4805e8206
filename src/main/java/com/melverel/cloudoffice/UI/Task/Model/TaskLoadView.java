package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.Base.ContextProvider;

/**
 * Marker for loading views; it adds nothing to ContextProvider.
 */
public interface TaskLoadView extends ContextProvider {

}
