package com.melverel.cloudoffice.UI.user.contact.entity;

/**
 * Declares nothing of its own and carries only the fields BaseResponse defines.
 */
public class SimpleResult extends BaseResponse {

}
