/*
 * Hands out one shared UploadFileClientImpl, created when the class loads, so every caller uses
 * the same task registry.
 */
package com.melverel.cloudoffice.Upload;

public class UploadFileClientFactory
{
  private static UploadFileClientImpl client = new UploadFileClientImpl();

  public static UploadFileClient getClient()
  {
    return client;
  }
}
