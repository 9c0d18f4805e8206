/*
 * A single callback through which upload code reports a numeric event type together with a
 * variable list of arguments.
 */
package com.melverel.cloudoffice.Upload;

public abstract interface DisplayCallback
{
  public abstract void onDisplay(int type, Object... args);
}
