// Stand-in for Play Integrity's IntegrityServiceException: an integrity request failed with an error code.
package com.google.android.play.core.integrity;

public class IntegrityServiceException extends Exception {
    public IntegrityServiceException(int errorCode, Throwable cause) {
        // The code is kept only in the message, with no getErrorCode as in Play's class.
        super("Integrity API error (" + errorCode + ").", cause);
    }
}
