/*
 * Base checked exception for the library that carries a numeric error code rather than a message.
 * Each subclass passes one of the constants below.
 */
package it.elvotia.android.microboxlib.exception;

public class MicroBoxException extends Exception {

    protected int errorCode = ERROR_UNKNOWN;

    /**
     * With no argument, errorCode keeps ERROR_UNKNOWN and getMessage has no text.
     */
    public MicroBoxException() {
        super();
    }

    public MicroBoxException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    /**
     * The codes run on from 0x000F0000: unknown, then not configured at +1, invalid key at +2 and
     * wrong operation at +3.
     */
    public static final int ERROR_UNKNOWN = 0x000F0000;
    public static final int ERROR_NOT_CONFIG = ERROR_UNKNOWN + 1;
    public static final int ERROR_INVALID_KEY = ERROR_UNKNOWN + 2;
    public static final int ERROR_WRONG_OPERATION = ERROR_UNKNOWN + 3;
}
