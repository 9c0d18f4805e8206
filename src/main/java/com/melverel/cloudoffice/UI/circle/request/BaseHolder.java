package com.melverel.cloudoffice.UI.circle.request;

/**
 * Empty base type for holders.
 */
public class BaseHolder {

    public BaseHolder(){
    
    }
}
