package com.melverel.error;

import com.tencent.matrix.trace.core.MethodBeat;

public class TracedException extends Throwable{

  private TracedException(String message, Throwable cause){
    super(message,cause);
  }

  /**
   * The cause's toString() is put on the first line of the message. A null cause shows up as the
   * text "null" there.
   */
  public static TracedException create(String message, Throwable cause){
    // MethodBeat.i and MethodBeat.o surround the body with the same id, so they have to stay
    // paired.
    MethodBeat.i(33244);
    String causeInfo = cause == null? null : cause.toString();
    TracedException e = new TracedException(causeInfo+"\n"+message, cause);
    MethodBeat.o(33244);
    return e;
  }
}
