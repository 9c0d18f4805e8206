package com.melverel.cloudoffice.UI.Calendar.model;

/**
 * Carries only the common state, code and message plus an enabled flag that callers set
 * themselves.
 */
public class FlagResult extends ApiResponse {
  private boolean enabled;

  public FlagResult() {
  }

  public FlagResult(int code, String message) {
    super(code, message);
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
