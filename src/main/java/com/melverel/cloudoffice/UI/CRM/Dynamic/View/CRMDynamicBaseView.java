package com.melverel.cloudoffice.UI.CRM.Dynamic.View;

import com.melverel.cloudoffice.Base.ContextProvider;

/**
 * Base for dynamic views; it adds nothing beyond ContextProvider, so implementers only need to
 * supply a context.
 */
public interface CRMDynamicBaseView extends ContextProvider {
}
