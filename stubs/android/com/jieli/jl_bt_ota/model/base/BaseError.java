// Stand-in for the JieLi OTA SDK (not served): an upgrade error.
package com.jieli.jl_bt_ota.model.base;

public class BaseError {
    private int code;
    private String message;

    public BaseError() {
    }

    public BaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", message='" + message + "'}";
    }
}
