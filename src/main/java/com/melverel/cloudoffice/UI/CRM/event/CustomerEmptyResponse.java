package com.melverel.cloudoffice.UI.CRM.event;

/**
 * Carries no fields. Only its type matters when it is posted or checked.
 */
public class CustomerEmptyResponse {
}
