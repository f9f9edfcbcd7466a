// Stand-in for the Facebook SDK's com.facebook.FacebookException (the SDK's login needs the Facebook app or web flow).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
