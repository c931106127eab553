package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.peripheral.Peripheral;
import com.clj.fastble.peripheral.Peripherals;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for FastBle (com.clj.fastble:FastBleLib, not served): the BleManager singleton, working against the
 * registered {@link Peripheral}s instead of a radio. Every operation runs, and every callback is delivered, on the
 * main thread, in call order (only the scan state flips, and disconnectAllDevice and destroy take the links out, at
 * once). isBlueEnable reads the (Robolectric) BluetoothAdapter.
 */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private volatile BleScanState scanState = BleScanState.STATE_IDLE;
    private int scanId;
    private BleScanCallback scanCallback;
    private List<BleDevice> scanResult = new ArrayList<>();
    private volatile int splitWriteNum = 20;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here, while FastBle's init keeps the Application and looks up the Bluetooth adapter.
     */
    public void init(Application app) {
    }

    /**
     * The flag is ignored here, while FastBle switches its log output with it.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    // ---- scan ----

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        // Nothing here checks isBlueEnable, while FastBle reports onScanStarted(false) when
        // Bluetooth is off.
        if (scanState == BleScanState.STATE_SCANNING) {
            post(() -> callback.onScanStarted(false));
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        post(() -> {
            int id = ++scanId;
            scanCallback = callback;
            scanResult = new ArrayList<>();
            callback.onScanStarted(true);
            // Every registered peripheral is reported, because the scan rule here carries none of
            // the name, mac or uuid filters that FastBle's does.
            for (Peripheral p : Peripherals.all()) {
                BleDevice device = new BleDevice(p.getMac(), p.getName());
                scanResult.add(device);
                callback.onScanning(device);
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (id == scanId) {
                    finishScan();
                }
            }, scanRule.getScanTimeOut());
        });
    }

    public void cancelScan() {
        post(this::finishScan);
    }

    private void finishScan() {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        scanId++;
        scanState = BleScanState.STATE_IDLE;
        scanCallback.onScanFinished(scanResult);
    }

    // ---- connection ----

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        post(() -> {
            callback.onStartConnect();
            Connection c = connections.get(mac);
            if (c == null) {
                Peripheral p = Peripherals.find(mac);
                if (p == null) {
                    callback.onConnectFail(new BleDevice(mac, null), new BleException("no device with mac " + mac));
                    return;
                }
                c = new Connection(p);
                connections.put(mac, c);
                p.onConnect(c);
            }
            c.gattCallback = callback;
            // The gatt argument is null and the status 0 here, where FastBle passes the
            // connection's BluetoothGatt and status.
            callback.onConnectSuccess(c.device, null, 0);
        });
        // Always null here, while FastBle returns the BluetoothGatt of the connection attempt.
        return null;
    }

    public boolean isConnected(String mac) {
        return mac != null && connections.containsKey(mac);
    }

    public boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection c : connections.values()) {
            list.add(c.device);
        }
        return list;
    }

    public void disconnect(BleDevice device) {
        post(() -> {
            Connection c = connections.get(device.getMac());
            if (c != null) {
                c.end(true);
            }
        });
    }

    /** Takes every link out at once, as the library does; each is reported to its callback on the main thread. */
    public void disconnectAllDevice() {
        for (Connection c : connections.values()) {
            if (c.close()) {
                post(() -> c.gattCallback.onDisConnected(true, c.device, null, 0));
            }
        }
    }

    /** As the library's destroy(): ends every link at once after dropping its callbacks, so the app hears of none. */
    public void destroy() {
        for (Connection c : connections.values()) {
            c.close();
        }
    }

    // ---- data ----

    public void notify(BleDevice device, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        post(() -> {
            Connection c = connections.get(device.getMac());
            if (c == null) {
                callback.onNotifyFailure(new BleException("not connected: " + device.getMac()));
                return;
            }
            // Only the callback is recorded, and any service and characteristic pair is accepted,
            // while FastBle enables notification on the device and fails for a characteristic it
            // cannot find.
            c.notifyCallbacks.put(key(uuidService, uuidNotify), callback);
            callback.onNotifySuccess();
        });
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, boolean split,
                      BleWriteCallback callback) {
        int size = splitWriteNum;
        post(() -> {
            Connection c = connections.get(device.getMac());
            if (c == null) {
                callback.onWriteFailure(new BleException("not connected: " + device.getMac()));
                return;
            }
            List<byte[]> packets = new ArrayList<>();
            if (!split || data.length <= size) {
                packets.add(data);
            } else {
                for (int from = 0; from < data.length; from += size) {
                    packets.add(Arrays.copyOfRange(data, from, Math.min(from + size, data.length)));
                }
            }
            for (int i = 0; i < packets.size(); i++) {
                c.peripheral.onWrite(uuidService, uuidWrite, packets.get(i));
                callback.onWriteSuccess(i + 1, packets.size(), packets.get(i));
            }
        });
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        post(() -> {
            if (connections.containsKey(device.getMac())) {
                // The requested mtu is echoed back here, while FastBle reports the value the
                // device negotiated.
                callback.onMtuChanged(mtu);
            } else {
                callback.onSetMTUFailure(new BleException("not connected: " + device.getMac()));
            }
        });
    }

    public void setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
    }

    private static String key(String service, String characteristic) {
        return (service + "/" + characteristic).toLowerCase(Locale.ROOT);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** One live connection; also the link handed to its peripheral. Touched only on the main thread. */
    private class Connection implements Peripheral.Link {
        final Peripheral peripheral;
        final BleDevice device;
        final Map<String, BleNotifyCallback> notifyCallbacks = new ConcurrentHashMap<>();
        BleGattCallback gattCallback;

        Connection(Peripheral peripheral) {
            this.peripheral = peripheral;
            this.device = new BleDevice(peripheral.getMac(), peripheral.getName());
        }

        boolean close() {
            if (connections.remove(device.getMac(), this)) {
                peripheral.onDisconnect();
                return true;
            }
            return false;
        }

        void end(boolean byApp) {
            if (close()) {
                gattCallback.onDisConnected(byApp, device, null, 0);
            }
        }

        @Override
        public void notify(String service, String characteristic, byte[] data) {
            post(() -> {
                BleNotifyCallback callback = notifyCallbacks.get(key(service, characteristic));
                if (connections.get(device.getMac()) == this && callback != null) {
                    callback.onCharacteristicChanged(data);
                }
            });
        }

        @Override
        public void disconnect() {
            post(() -> end(false));
        }
    }
}
