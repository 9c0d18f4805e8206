package com.melverel.client;

/**
 * A failed call still returns a Response, with isOk() false.
 */
public interface Response {
    /**
     * @return Whether the request succeeded.
     */
    boolean isOk();

    /**
     * @return Status code or error type.
     */
    int getCode();

    /**
     * @return Status message, or the error message on failure.
     */
    String getMessage();

    /**
     * @return Raw body bytes.
     */
    byte[] getBody();

    /**
     * @return Body decoded as text.
     */
    String getBodyText();


}
