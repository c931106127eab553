package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Stand-in for FastBle (com.clj.fastble:FastBleLib, not served): result of BleManager.write, one onWriteSuccess
 * per packet written (current is 1-based), delivered on the main thread.
 */
public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
