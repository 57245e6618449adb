/*
 * Checked exception carrying no message, cause or fields of its own.
 */
package com.zennevel.drivekit.registration;

public class PhoneNumberVerificationException extends Exception {
}
