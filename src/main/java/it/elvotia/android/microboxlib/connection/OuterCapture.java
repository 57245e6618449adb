/*
 * Pairs an MqttManager reference with an int value fixed at construction.
 */
package it.elvotia.android.microboxlib.connection;

class OuterCapture {
    final MqttManager outer;
    final int value;
    OuterCapture(MqttManager outer, int param) {
        this.outer = outer;
        this.value = param;
    }
}
