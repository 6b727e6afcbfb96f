/*
 * Pairs an error message with the HTTP status code of the failed response, which getCode reads
 * back.
 */
package com.pelmetec.watchfaces.util;

/**
 * A catalogue server answer that was not a success, with its HTTP code.
 */
public class ResponseException extends Exception {
    private final int code;

    public ResponseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
