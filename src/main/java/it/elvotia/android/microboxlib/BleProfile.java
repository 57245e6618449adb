/*
 * Holds the GATT UUIDs used with the device as constants, along with a single connection state.
 * isConnected reads that state against the platform's connected value.
 */
package it.elvotia.android.microboxlib;

import android.bluetooth.BluetoothProfile;

import java.util.UUID;

/**
 * Bluetooth GATT profile: characteristic UUIDs and connection state of the device.
 * It is not meant for public use.
 */
class BleProfile {

	/**
	 * Each UUID places a 16-bit value into the Bluetooth Base UUID pattern, so the constants
	 * differ only in the four hex digits after the leading 0000.
	 */
	private static final UUID uuidFd10 = UUID.fromString("0000fd10-0000-1000-8000-00805f9b34fb");
	private static final UUID uuidFd11 = UUID.fromString("0000fd11-0000-1000-8000-00805f9b34fb");

	private static final UUID uuidFe10 = UUID.fromString("0000fe10-0000-1000-8000-00805f9b34fb");
	private static final UUID uuidFe11 = UUID.fromString("0000fe11-0000-1000-8000-00805f9b34fb");
	private static final UUID uuidFe13 = UUID.fromString("0000fe13-0000-1000-8000-00805f9b34fb");
	private static final UUID uuidFe16 = UUID.fromString("0000fe16-0000-1000-8000-00805f9b34fb");
	/** Client characteristic configuration descriptor */
	private static final UUID uuidCccDescriptor = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private static final UUID uuidFe15 = UUID.fromString("0000fe15-0000-1000-8000-00805f9b34fb");
	private static final UUID uuidFe19 = UUID.fromString("0000fe19-0000-1000-8000-00805f9b34fb");

	private static final UUID uuidFc10 = UUID.fromString("0000fc10-0000-1000-8000-00805f9b34fb");
	private static final UUID uuidFc11 = UUID.fromString("0000fc11-0000-1000-8000-00805f9b34fb");
	private static final UUID uuidFc12 = UUID.fromString("0000fc12-0000-1000-8000-00805f9b34fb");

	private static final UUID uuidFf11 = UUID.fromString("0000ff11-0000-1000-8000-00805f9b34fb");

	private static final UUID uuidF910 = UUID.fromString("0000f910-0000-1000-8000-00805f9b34fb");
	private static final UUID uuidF911 = UUID.fromString("0000f911-0000-1000-8000-00805f9b34fb");
	private static final UUID uuidF912 = UUID.fromString("0000f912-0000-1000-8000-00805f9b34fb");

	private static final UUID uuidFb10 = UUID.fromString("0000fb10-0000-1000-8000-00805f9b34fb");
	private static final UUID uuidFb11 = UUID.fromString("0000fb11-0000-1000-8000-00805f9b34fb");

	/** Connection status */
	private int state;

	/** Checks if the BLE device is connected. */
	public boolean isConnected() {
		// Only STATE_CONNECTED counts, so connecting and disconnecting both give false. The
		// field's default of 0, which equals STATE_DISCONNECTED, also gives false.
		return (state == BluetoothProfile.STATE_CONNECTED);
	}
}
