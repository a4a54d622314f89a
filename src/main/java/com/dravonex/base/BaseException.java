/*
 * Error carrying an integer code and a message. Being an IOException, it can be thrown wherever
 * IOException is declared, and constructors without a code store -1.
 */
package com.dravonex.base;

import java.io.IOException;

/**
 * 接口错误：服务端返回的 code 和 message，或本地归类后的错误提示。
 */
public class BaseException extends IOException {

    private final int errorCode;
    private final String errorMsg;

    public BaseException(int code, String msg) {
        super(msg);
        this.errorCode = code;
        this.errorMsg = msg;
    }

    public BaseException(String msg) {
        this(-1, msg);
    }

    /**
     * Keeps the cause for stack traces. getErrorMsg and getMessage return the same text for every
     * constructor.
     */
    public BaseException(String msg, Throwable cause) {
        super(msg, cause);
        this.errorCode = -1;
        this.errorMsg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
