package it.elvotia.android.microboxlib;

import it.elvotia.android.microboxlib.data.PacketHeader;

import java.util.List;

/**
 * Device events listener.
 * 
 * @see MicroboxLibrary#getListeners()
 * 
 */
public interface DeviceListener {
	/**
	 * Called when device packets are read from the device.
	 * 
	 * @param packets
	 *            a list of read {@link PacketHeader} packets
	 */
	public void onDataRead(MicroboxDevice device, List<PacketHeader> packets);

	/**
	 * Called when a new device has been found.
	 * 
	 * @param device
	 *            the found device
	 */
	public void onDeviceFound(MicroboxDevice device);

	/**
	 * Called when the device is connecting.
	 * 
	 * @param device
	 *            the affected device
	 */
	public void onConnecting(MicroboxDevice device);

	/**
	 * Called when the device change state to disconnected.
	 * 
	 * @param device
	 *            the affected device
	 */
	public void onDisconnected(MicroboxDevice device);

	/**
	 * Called when the device is disconnecting.
	 *
	 * @param device
	 *            the affected device
	 */
	public void onDisconnecting(MicroboxDevice device);
	
	/**
	 * Called when the connection state with a device has changed.
	 * 
	 * @param device
	 *            the target device
	 * @param state
	 *            the new state for the device
	 */
	public void onStateChanged(MicroboxDevice device, MicroboxDevice.ConnectionState state);

	/**
	 * Called on device statuses.
	 * 
	 * @param device
	 *            the affected device
	 * @param status
	 *            the status value
	 */
	public void onStatus(MicroboxDevice device, int status);

	/**
	 * Called when an error occurs.
	 * 
	 * @param errorCode
	 *            the error code
	 */
	public void onError(MicroboxDevice device, int errorCode, String message);

	/**
	 * Called when an error occurs, with a sub code.
	 *
	 * @param errorCode
	 *            the error code
	 */
	public void onErrorCode(MicroboxDevice device, int errorCode, String message, int subcode);


	/**
	 * Called when the device actively sent a packet to the service.
	 *
	 * @param device The device
	 * @param timestamp The timestamp when the packet was received
	 */
	public void onLastSeen(MicroboxDevice device, long timestamp);

	/**
	 * Called with a text message for the listeners.
	 *
	 * @param text the message
	 */
	public void onMessage(String text);

	/**
	 * Called when the device reports its time.
	 * @param device the device
	 * @param deviceTime the device time
	 */
	void onTimeUpdate(MicroboxDevice device, long deviceTime);

	/**
	 * Called with the progress of an ongoing operation.
	 * @param progress from 0 to 100.
	 */
	void onProgress(int progress);
}
