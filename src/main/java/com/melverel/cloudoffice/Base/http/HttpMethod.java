/*
 * Names the two request methods, GET and POST.
 */
package com.melverel.cloudoffice.Base.http;

/**
 * 请求方式
 */
public enum HttpMethod {
    Get,
    Post
}
