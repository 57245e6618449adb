/*
 * Signals a wrong operation by carrying the ERROR_WRONG_OPERATION code.
 */
package it.elvotia.android.microboxlib.exception;

public class InvalidOperationException extends MicroBoxException {

    public InvalidOperationException() {
        super(InvalidOperationException.ERROR_WRONG_OPERATION);
    }
}
