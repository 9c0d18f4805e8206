/*
 * Marker view type that adds nothing beyond the Context BaseView exposes.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

public interface EmptyView extends BaseView {

}
