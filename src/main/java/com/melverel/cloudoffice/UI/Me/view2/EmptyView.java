package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.ActivityProvider;

/**
 * This declares no methods. EmptyPresenter uses it only for its activity.
 */
public interface EmptyView extends ActivityProvider {

}
