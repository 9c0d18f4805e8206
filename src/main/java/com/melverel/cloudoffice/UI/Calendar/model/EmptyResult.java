package com.melverel.cloudoffice.UI.Calendar.model;

/**
 * A response that carries no payload beyond the common fields.
 */
public class EmptyResult extends ApiResponse {
  public EmptyResult() {

  }

  public EmptyResult(int code, String message) {
    super(code, message);
  }
}
