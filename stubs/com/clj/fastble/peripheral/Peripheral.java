package com.clj.fastble.peripheral;

/**
 * Stand-in for FastBle (com.clj.fastble:FastBleLib, not served): the one link between this BleManager and a
 * device that is not a real radio (e.g. a simulated meter). Register it with {@link Peripherals}; BleManager
 * scans, connects and writes to it by mac. Every method here is called on the main thread.
 */
public interface Peripheral {
    /** Address the app connects to, e.g. "AA:BB:CC:DD:EE:FF" (matched exactly). */
    String getMac();

    /** Advertised name reported by scan (may be null). */
    String getName();

    /** The app connected; keep the link to push notifications or drop the connection. */
    void onConnect(Link link);

    /** The connection ended (by the app or by {@link Link#disconnect()}). */
    void onDisconnect();

    /** The app wrote one packet to a characteristic. */
    void onWrite(String service, String characteristic, byte[] data);

    /** Handed over in onConnect; usable from any thread, ignored once the connection has ended. */
    interface Link {
        /** Push data on a characteristic; it reaches the app only if the app subscribed to it with notify. */
        void notify(String service, String characteristic, byte[] data);

        /** The device drops the connection: the app sees onDisConnected(isActiveDisConnected = false). */
        void disconnect();
    }
}
