package app.api;

import app.error.ErrorInfo;

/** The outcome of a server call: its data, or the error that stopped it. */
public class ApiResult<T> {
    public T data;
    public ErrorInfo error;

    public ApiResult() {
    }

    public ApiResult(T data) {
        this.data = data;
    }

    public ApiResult(ErrorInfo error) {
        this.error = error;
    }

    /** Holds an empty result for the caller to fill. */
    public static final class ResultHolder<T> {
        public final ApiResult<T> result = new ApiResult<>();
    }

    public static <T> ResultHolder<T> createHolder() {
        return new ResultHolder<>();
    }

    public static <T> ResultHolder<T> builder() {
        return createHolder();
    }

    public static <T> ResultHolder<T> obtain() {
        return createHolder();
    }

    public static <T> ResultHolder<T> newHolder() {
        return createHolder();
    }

    public static <T> ResultHolder<T> holder() {
        return createHolder();
    }
}
