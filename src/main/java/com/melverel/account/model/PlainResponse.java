package com.melverel.account.model;

/**
 * Plain carrier of the shared fields, used as the target of DetailedResponse.toPlain.
 */
public class PlainResponse extends BaseResponse {

}
