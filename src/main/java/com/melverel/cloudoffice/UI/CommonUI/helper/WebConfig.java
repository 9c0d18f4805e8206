package com.melverel.cloudoffice.UI.CommonUI.helper;

/**
 * Has no fields or methods.
 */
public class WebConfig {

}
