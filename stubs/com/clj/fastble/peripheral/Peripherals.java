package com.clj.fastble.peripheral;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for FastBle (com.clj.fastble:FastBleLib, not served): the devices "in range". Scan lists them and
 * connect looks them up by mac. Unregistering does not end a connection already made.
 */
public final class Peripherals {
    private static final List<Peripheral> ALL = new CopyOnWriteArrayList<>();

    private Peripherals() {
    }

    public static void register(Peripheral p) {
        if (!ALL.contains(p)) {
            ALL.add(p);
        }
    }

    public static void unregister(Peripheral p) {
        ALL.remove(p);
    }

    public static List<Peripheral> all() {
        return ALL;
    }

    public static Peripheral find(String mac) {
        for (Peripheral p : ALL) {
            if (p.getMac().equals(mac)) {
                return p;
            }
        }
        return null;
    }
}
