package com.melverel.cloudoffice.UI.user.contact.entity;

/**
 * Declares no fields or parsing beyond BaseResponse.
 */
public class ContactDetail3 extends BaseResponse {

}
