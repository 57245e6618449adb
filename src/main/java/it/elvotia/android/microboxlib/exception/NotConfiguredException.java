/*
 * Signals missing configuration by carrying the ERROR_NOT_CONFIG code.
 */
package it.elvotia.android.microboxlib.exception;

public class NotConfiguredException extends MicroBoxException {

    public NotConfiguredException() {
        super(NotConfiguredException.ERROR_NOT_CONFIG);
    }
}
