package com.clj.fastble.data;

/**
 * Stand-in for FastBle (com.clj.fastble:FastBleLib, not served): whether BleManager is scanning.
 */
public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
