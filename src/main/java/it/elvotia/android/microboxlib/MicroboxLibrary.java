package it.elvotia.android.microboxlib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Base64;

import it.elvotia.android.microboxlib.connection.CommunicationManager;
import it.elvotia.android.microboxlib.connection.DefaultCommunicationManager;
import com.github.kevinsawicki.http.HttpRequest;
import it.elvotia.android.microboxlib.exception.InvalidKeyException;
import it.elvotia.android.microboxlib.database.BindingRecord;
import it.elvotia.android.microboxlib.tracking.DefaultTripManager;
import it.elvotia.android.microboxlib.tracking.TrackingCallback;
import it.elvotia.android.microboxlib.storage.DatabaseManager;
import it.elvotia.android.microboxlib.storage.FileUtils;
import it.elvotia.android.microboxlib.storage.Logger;

import java.io.File;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;

/**
 * The core component of MicroBoxLibrary, this singleton provide access to all methods for interacting with the scanner.
 *  
 * 
 * @see DeviceListener
 */
public class MicroboxLibrary {
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	protected static MicroboxLibrary instance;
	protected Context context;
	protected CommunicationManager connection;
	protected ArrayList<MicroboxDevice> devices;
	protected MicroboxDevice connectedDevice;
	protected MicroboxServiceV2 service;
	private boolean configured = false;
	private int features = 0;
	protected ArrayList<DeviceListener> listeners = new ArrayList<>();
	protected ArrayList<ConnectionListener> connectionListeners = new ArrayList<>();
	private boolean busy = false;
	private TrackingCallback logger;
	protected String sdkVersion;
	boolean active = false;


	protected MicroboxLibrary() {
	}

	protected void addConnectionListener(ConnectionListener listener) {
		if (!connectionListeners.contains(listener))
			connectionListeners.add(listener);
	}

	protected void removeConnectionListener(ConnectionListener listener) {
		if (connectionListeners != null && connectionListeners.contains(listener))
			connectionListeners.remove(listener);
	}

	public static MicroboxLibrary getInstance() {
		if (instance == null) {
			instance = new MicroboxLibrary();
		}
		return instance;
	}

	/**
	 * Configures MicroBoxSDK for use. This is where the SDK checks the encrypted apiKey for permissions to use certain functionalities.
	 * 
	 * @param context
	 *            the context used by the SDK
	 * @param apiKey
	 *            the encrypted api key; if null or empty it is read from the application meta-data
	 * @throws InvalidKeyException
	 *             if the api key is not valid
	 */
	public void configure(Context context, String apiKey) throws InvalidKeyException {
		// Stored before validation, so even a rejected configure replaces the context.
		this.context = context;
		if (!validateApiKey(context, apiKey)) {
			throw new InvalidKeyException();
		}


		// Built only once; later configure calls reuse the existing manager.
		if (connection == null) {
			connection = new DefaultCommunicationManager();
			connection.initialize(context);
			connection.startDispatch(true);
		}
		// The default trip manager is installed only when feature bits 4 and 8 are both granted
		// and no logger is set. setLogger itself needs bit 4.
		if ((features & 4) != 0 && (features & 8) != 0 && logger == null) {
			setLogger(new DefaultTripManager());

		}
		configured = true;
		Logger.debug("MicroboxLibrary", "MicroBoxLibrary configured");
	}

	protected boolean validateApiKey(Context context, String apiKey) {
		KeyFactory kf;
		RSAPublicKey key;
		Cipher c;
		try {
			// The public key comes from the pk string resource as Base64 of an X.509 encoding.
			byte[] encodedKey = Base64.decode(context.getString(MicroboxResources.StringRes.pk), Base64.DEFAULT);
			kf = KeyFactory.getInstance("RSA");
			key = (RSAPublicKey) kf.generatePublic(new X509EncodedKeySpec(encodedKey));
			// The api key is decrypted with the public key, so only the holder of the matching
			// private key can produce one that passes.
			c = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
			c.init(Cipher.DECRYPT_MODE, key);

			// If apiKey is null or empty, we search it in the AndroidManifest.xml file
			if (apiKey == null || apiKey.length() == 0) {
				String apiKeyEnc;
				PackageManager manager = context.getPackageManager();
				ApplicationInfo inf = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				// If the manifest has no meta-data, metaData is null, and the resulting exception
				// is caught below and returns false.
				apiKeyEnc = inf.metaData.getString("microbox_sdk_apikey");
				apiKey = apiKeyEnc;
			}
			byte[] key_bytes = Base64.decode(apiKey, Base64.DEFAULT);
			byte[] valide_key = c.doFinal(key_bytes);
			// Decrypted key format: packagePrefix;features;microboxlib;version
			String[] tokens = (new String(valide_key, "UTF-8")).trim().split(";", -1);
			if (tokens.length != 4)
				return false;

			String packageName = tokens[0];
			if ("microboxlib".equals(tokens[2]) == false)
				return false;

			// The check is a prefix match either way, so "com.example" and "com.example*" both
			// accept "com.example.app".
			if (packageName.endsWith("*"))
				packageName = packageName.substring(0, packageName.length() - 1);

			if (context.getPackageName().startsWith(packageName) == false)
				return false;

			// Bit 1 allows debuggable builds and bit 2 allows release builds. A features value of
			// 3 allows both.
			boolean debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
			// A non-decimal token throws NumberFormatException, which is caught below and returns
			// false.
			int features = Integer.parseInt(tokens[1], 10);
			if (debug && (features & 1) == 0)
				return false;

			if (!debug && (features & 2) == 0)
				return false;

			String version = tokens[3].trim();
			if (version.endsWith("*"))
				version = version.substring(0, version.length() - 1);

			// The version token must be a prefix of "2.0.10". "2.0", "2.0.1" and an empty token
			// pass, but "2.1" fails.
			if ("2.0.10".startsWith(version) == false)
				return false;

			// Features are stored only on success; a failed check leaves the previous value.
			this.features = features;
			return true;
		} catch (Exception ex) {
			// apiKey is invalid. Fail on any exception
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns true if this SDK is configured (only the {@link #configure} method must have been called previously).
	 */
	public boolean isConfigured() {
		return configured;
	}

	/**
	 * Starts the background service for handling connection to the device(s) and communication
	 */
	public void startService() {
		Intent serviceIntent = new Intent(context, MicroboxServiceV2.class);
		// On Android 8 and later, the service must call startForeground shortly after starting, or
		// the system stops it.
		ContextCompat.startForegroundService(context, serviceIntent);
	}

	/**
	 * Returns a list of the devices paired to this device and stored in the local database.
	 * 
	 * @param forceFetch
	 *            true to reload the list from the local database
	 * @return a list of the device paired. An empty list will be returned if no devices are paired.
	 */
	public synchronized List<MicroboxDevice> getDevices(boolean forceFetch) {
		// The cached list is reused unless forceFetch is set. Each call wraps the same backing
		// list, so all callers share it.
		if (devices == null || forceFetch) {
			ArrayList<BindingRecord> devices = DatabaseManager.getInstance(context).listTracks();
			ArrayList<MicroboxDevice> newlist = new ArrayList<>();

			synchronized (newlist) {
				for (BindingRecord device : devices) {
					MicroboxDevice microboxDevice = MicroboxDevice.fromRecord(device);
					newlist.add(microboxDevice);
				}
			}
			this.devices = newlist;
		}
		return Collections.synchronizedList(devices);
	}

	/**
	 * Returns a device by its device id.
	 * 
	 * @param deviceId
	 *            the id of the device to get
	 * @return the details of the requested device.
	 */
	public MicroboxDevice getDeviceById(int deviceId) {
		BindingRecord device = DatabaseManager.getInstance(context).findTrack(deviceId);
		if (device == null) return null;
		MicroboxDevice microboxDevice = MicroboxDevice.fromRecord(device);
		return microboxDevice;
	}

	/** Returns a device object from a physical Bluetooth address */
	public MicroboxDevice getDeviceByAddress(String address) {
		if (address == null || address.isEmpty())
			return null;

		try {
			// The address is passed to findTrackByName.
			BindingRecord device = DatabaseManager.getInstance(context).findTrackByName(address);
			if (device == null) return null;
			MicroboxDevice microboxDevice = MicroboxDevice.fromRecord(device);
			return microboxDevice;
		}
		catch (Exception ex)
		{
			// On any failure, the database is closed and its singleton cleared, so the next
			// getInstance opens a fresh one.
			Logger.error("MicroboxLibrary", "Error fetching device by address:" + address, ex);
			DatabaseManager.getInstance(context).close();
			DatabaseManager.clearInstance();
			return null;
		}
	}

	/** Returns the array of the registered device listeners. */
	public ArrayList<DeviceListener> getListeners() {
		return listeners;
	}

	/** Returns the currently active device, if any */
	public MicroboxDevice getConnectedDevice() {
		return connectedDevice;
	}

	public boolean isConnected() {
		if (connectedDevice == null) {
			// With no connected device, this falls back to the service's status listener, so
			// service must be set.
			return service.statusListener != null && service.statusListener.isConnected();
		}
		return connectedDevice.isActive();
	}

	/**
	 * Returns the service used to manage communications with the devices managed by this library
	 **/
	public MicroboxServiceV2 getService() {
		return service;
	}

	/**
	 * Send a message to all listeners
	 * 
	 * @param message
	 *            the message to send
	 */
	public void notifyMessage(String message) {
		for (DeviceListener listener : listeners) {
			listener.onMessage(message);
		}
	}

	/**
	 * Notify all listeners that a device is connecting; ignored while already busy
	 */
	public void notifyConnecting(MicroboxDevice device) {
		// busy blocks repeated connecting notifications. Only notifyDisconnected and notifyError
		// clear it.
		if (busy)
			return;
		busy = true;
		for (DeviceListener listener : listeners) {
			listener.onConnecting(device);
		}
	}

	/**
	 * Notify all listeners of the progress as a percentage
	 */
	public void notifyProgress(int current, int total) {
		// Integer division truncates, so 3 of 8 gives 300 / 8 = 37. A total of 0 throws
		// ArithmeticException, and current * 100 overflows once current is above about 21 million.
		int perc = (current * 100) / total;
		for (DeviceListener listener : listeners) {
			listener.onProgress(perc);
		}
	}

	/**
	 * Notify all listeners that the device is disconnected and we are not busy anymore
	 */
	public void notifyDisconnected(MicroboxDevice device) {
		busy = false;
		// Requires service to be set, as in notifyError.
		service.firmwareUpdateActive = false;
		for (DeviceListener listener : listeners) {
			listener.onDisconnected(device);
		}
	}


	/**
	 * Notify all listeners of an error, clear the busy state and reset the service state
	 */
	public void notifyError(MicroboxDevice device, int error, String message) {
		busy = false;
		service.firmwareUpdateActive = false;
		for (DeviceListener listener : listeners) {
			listener.onError(device, error, message);
		}

		// The reset runs after the listeners, so they still see the state from before the reset.
		service.resetState();

	}

	public TrackingCallback getLogger() {
		return logger;
	}

	public void setLogger(TrackingCallback logger) throws InvalidKeyException {
		// Bit 4 is required even to clear the logger with null.
		if ((features & 4) == 0)
			throw new InvalidKeyException();
		this.logger = logger;
		if (logger != null)
			logger.attach(context);
	}

	public CommunicationManager getConnection() {
		return this.connection;
	}

	/**
	 * Returns the SDK version.
	 */
	public String getSdkVersion() {
		return sdkVersion;
	}

	/**
	 * packageName is used as a directory path. Only .txt files are read, in sorted order, joined
	 * by blank lines, then gzipped and encoded. An empty string is returned when there is nothing
	 * to send.
	 */
	public String uploadLogs(String packageName) throws Exception {
		File dir = new File(packageName);
		File[] logFiles = dir.listFiles();

		if (logFiles == null || logFiles.length == 0) {
			return "";
		}

		Arrays.sort(logFiles);
		StringBuilder sb = new StringBuilder();

		for (File f : logFiles) {
			if (f.getName().endsWith(".txt")) {
				String fn = f.getAbsolutePath();
				String contents = FileUtils.readFile(context, fn);
				sb.append(contents);
				sb.append("\r\n\r\n");
			}
		}
		if (sb.length() == 0) {
			return "";
		}

		MicroboxDevice device = this.connectedDevice;
		if (device != null) {
			device.getDeviceId();
		}
		else {
			List<MicroboxDevice> devices = getDevices(true);
			if (devices != null && devices.size() > 0)
				devices.get(0).getDeviceId();
		}

		byte[] raw = null;
		try {
			raw = DefaultTripManager.gzipCompress(sb.toString());
		}
		catch (IOException ioException) {
			ioException.printStackTrace();
		}
		String encoded = raw != null ? HttpRequest.Base64.encodeBytes(raw) : "";
		return encoded;
	}

	public void deleteLogs(String packageName) {
		Logger.debug("MicroboxLibrary", "deleting log files from " + packageName);
		File dir = new File(packageName);
		File[] logFiles = dir.listFiles();

		if (logFiles == null || logFiles.length == 0) {
			Logger.debug("MicroboxLibrary", "No log files to delete");
			return;
		}

		int deleted = 0;
		for (File f : logFiles) {
			if (f.getName().endsWith(".txt")) {
				// The count includes files whose deletion failed, because the result of delete()
				// is not checked.
				f.delete();
				deleted++;
			}
		}

		Logger.debug("MicroboxLibrary", "Deleted " + deleted + " log files");
	}


	/**
	 * Callbacks for connection events, visible only within this package and its subclasses.
	 */
	protected interface ConnectionListener {
		void onReady();

		void onProgress(int total);

		void onData(long firstTs, byte[] data);

		void onMessage(String message);

		void onStatusUpdate(boolean move, boolean one, boolean two, int battery, int distance, int crash, int angle, int calibration, int gsmLevel);

		void onClosed();

	}
}
