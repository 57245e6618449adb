package it.elvotia.android.microboxlib.connection;

/**
 * The MQTT client named by OuterCapture. Nothing in the library creates or calls one.
 */
class MqttManager {
}
