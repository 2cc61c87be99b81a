/* Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry serves: requests go through OkHttp. */
package com.androidnetworking.error;

/** A failed request: errorDetail says which kind (connection, server response, parse, cancelled). */
public class ANError extends Exception {
    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";
    public static final String REQUEST_CANCELLED_ERROR = "requestCancelledError";

    private final String errorDetail;
    private final int errorCode;
    private final String errorBody;

    public ANError(String errorDetail, Throwable cause) {
        this(errorDetail, 0, null, cause);
    }

    public ANError(String errorDetail, int errorCode, String errorBody, Throwable cause) {
        super(cause != null ? cause.getMessage() : errorDetail, cause);
        this.errorDetail = errorDetail;
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public String getErrorDetail() { return errorDetail; }

    public int getErrorCode() { return errorCode; }

    public String getErrorBody() { return errorBody; }
}
