package com.zalverio.audio.data.response;

/**
 * The server's reply envelope: errorCode 0 is success, message explains the code, data holds the
 * payload.
 */
public class CommonResponse<T> {
    private int errorCode;
    private String message;
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CommonResponse{errorCode=" + errorCode + ", message='" + message + "', data=" + data + "}";
    }
}
