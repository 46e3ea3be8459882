/*
 * Turns an ErrorInfo into the text shown to the user. A stored override for the code wins first,
 * then a per-code pick from StringKeys, and otherwise the error's own message.
 */
package com.dravator.app.sdk;

import app.error.ErrorCode;
import app.error.ErrorInfo;
import logging.Logger2;
import app.report.StringKeys;
import util.StringUtils;

import java.util.HashMap;

public final class ErrorMessages {
    /**
     * Overrides keyed by the error code written as a decimal string. The map is raw, so anything
     * stored under a key must be a String or the cast in errorMessage fails.
     */
    public static final HashMap messages = new HashMap<String, String>();

    public static String errorMessage(ErrorInfo error) {
        // 应用内自定义错误消息(按错误码返回)
        String message = (String) messages.get("" + error.code);
        // An empty override counts as absent, so the per-code texts below are used instead.
        if (!StringUtils.isEmpty(message)) {
            return message;
        }

        // Each branch compares against the numeric code of an ErrorCode constant, and the first
        // match wins. Several later branches group more than one code under a single text.
        if (error.code == ErrorCode.DB_DGRAPH_ERRPR.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.UNAUTHORIZED.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_500.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_501.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_502.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_503.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_504.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_505.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.NOT_EXISTS_UUID.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_HTML.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.AD_ERROR_REWARDED_VIDEO_VERIFY_FAILURE.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.REQUEST_INVALID.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.REWARD_STATUS_GET_FAILURE.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.AD_TIMES_UPPER_LIMIT.info.code ||
                error.code == ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.AD_ERROR_SELF_TYPE_NOT_ENABLED.info.code ||
                error.code == ErrorCode.AD_ERROR_NOT_AD.info.code ||
                error.code == ErrorCode.AD_ERROR_LOAD_FAILURE.info.code ||
                error.code == ErrorCode.NOT_CONFIG_REWARD.info.code ||
                error.code == ErrorCode.AD_ERROR_NOT_ENABLED.info.code ||
                error.code == ErrorCode.AD_ERROR_USER_DISABLED_AD.info.code) {
            // In debug builds the numeric code is appended to the text. This tells apart the six
            // ad and reward codes that otherwise share one message.
            if (Logger2.isDebug()) {
                return StringKeys.pick(
                        "",
                        "") +
                        error.code;
            }
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.DB_ERROR.info.code ||
                error.code == ErrorCode.DB_INSERT_ERROR.info.code ||
                error.code == ErrorCode.DB_UPDATE_ERROR.info.code ||
                error.code == ErrorCode.DB_DELETE_ERROR.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.AMOUNT_ERROR.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.RUNTIME_NOT_UNSAFE.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SYSTEM_TIMESTAMP_ERROR.info.code) {
            return StringKeys.pick(
                    "",
                    "");
        }
        // Any code matched by no branch above falls back to the message carried by the error
        // itself.
        return error.message;
    }
}
