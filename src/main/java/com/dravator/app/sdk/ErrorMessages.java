package com.dravator.app.sdk;

import errors.ErrorCode;
import errors.ErrorInfo;
import logger.Logger2;
import app.report.StringKeys;
import utils.StringUtils;

import java.util.HashMap;

public final class ErrorMessages {
    public static final HashMap messages = new HashMap<String, String>();

    public static String errorMessage(ErrorInfo error) {
        // 应用内自定义错误消息(按错误码返回)
        String message = (String) messages.get("" + error.code);
        if (!StringUtils.isEmpty(message)) {
            return message;
        }

        if (error.code == ErrorCode.DB_DGRAPH_ERRPR.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.UNAUTHORIZED.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_500.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_501.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_502.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_503.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_504.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_505.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.NOT_EXISTS_UUID.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SERVICE_ERROR_HTML.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.AD_ERROR_REWARDED_VIDEO_VERIFY_FAILURE.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.REQUEST_INVALID.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.REWARD_STATUS_GET_FAILURE.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.AD_TIMES_UPPER_LIMIT.error.code ||
                error.code == ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.AD_ERROR_SELF_TYPE_NOT_ENABLED.error.code ||
                error.code == ErrorCode.AD_ERROR_NOT_AD.error.code ||
                error.code == ErrorCode.AD_ERROR_LOAD_FAILURE.error.code ||
                error.code == ErrorCode.NOT_CONFIG_REWARD.error.code ||
                error.code == ErrorCode.AD_ERROR_NOT_ENABLED.error.code ||
                error.code == ErrorCode.AD_ERROR_USER_DISABLED_AD.error.code) {
            if (Logger2.isDebug()) {
                return StringKeys.pick(
                        "",
                        "") +
                        error.code;
            }
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.DB_ERROR.error.code ||
                error.code == ErrorCode.DB_INSERT_ERROR.error.code ||
                error.code == ErrorCode.DB_UPDATE_ERROR.error.code ||
                error.code == ErrorCode.DB_DELETE_ERROR.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.AMOUNT_ERROR.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.RUNTIME_NOT_UNSAFE.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        } else if (error.code == ErrorCode.SYSTEM_TIMESTAMP_ERROR.error.code) {
            return StringKeys.pick(
                    "",
                    "");
        }
        return error.message;
    }
}
