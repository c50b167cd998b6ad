/*
 * Lists the four outcomes a biometric check can report.
 */
package com.melsatro.csma.login.biometric;

public enum BiometricResponseEnum {
    SUCCESS,
    ERROR,
    USER_CANCELED,
    NONE_ENROLLED
}
