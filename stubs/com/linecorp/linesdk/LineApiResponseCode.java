// Stand-in for the LINE SDK's com.linecorp.linesdk.LineApiResponseCode (the SDK is not served and its login needs the LINE app).
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR
}
