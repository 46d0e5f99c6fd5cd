// Stand-in for Facebook Audience Network, which is not rebuilt here: why a load failed.
package com.facebook.ads;

/**
 * Carries only a message; the Audience Network class also has an error code.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
