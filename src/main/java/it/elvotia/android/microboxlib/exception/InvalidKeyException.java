/*
 * Signals an invalid key by carrying the ERROR_INVALID_KEY code.
 */
package it.elvotia.android.microboxlib.exception;

public class InvalidKeyException extends MicroBoxException {

    public InvalidKeyException() {
        super(InvalidKeyException.ERROR_INVALID_KEY);
    }
}
