package com.dravator.sdk.api;

import org.json.JSONObject;

import app.error.ErrorInfo;

/**
 * A parsed server response. For GraphQL, {@code json} and {@code data} are both the GraphQL
 * {@code data} object; for REST, {@code json} is the whole body and {@code data} its "data" object.
 */
public final class ApiResponse {
    public ErrorInfo error;
    public JSONObject json;
    public JSONObject data;
}
