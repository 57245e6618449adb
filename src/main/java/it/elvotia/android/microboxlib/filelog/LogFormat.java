package it.elvotia.android.microboxlib.filelog;

/**
 * printf-style formatting of log messages. Callers with nothing to format pass no arguments or a
 * single null, and then the message is used as it is.
 */
class LogFormat {

    static String format(String string, Object[] args) {
        if (string == null || args == null || args.length == 0 || (args.length == 1 && args[0] == null))
            return string;
        return String.format(string, args);
    }
}
