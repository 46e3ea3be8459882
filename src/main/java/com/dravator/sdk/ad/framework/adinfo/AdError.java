/*
 * Holds an ad SDK error's code and message as given; toString prints both as AdError{code=...,
 * message='...'}.
 */
package com.dravator.sdk.ad.framework.adinfo;

/** An error the ad SDK reported. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message='" + message + "'}";
    }
}
