package com.clj.fastble.scan;

/**
 * Stand-in for FastBle (com.clj.fastble:FastBleLib, not served): the scan rule given to
 * BleManager.initScanRule. Only the scan timeout is set by the app (default 10 s).
 */
public class BleScanRuleConfig {
    private final long scanTimeOut;

    private BleScanRuleConfig(long scanTimeOut) {
        this.scanTimeOut = scanTimeOut;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private long scanTimeOut = 10000;

        public Builder setScanTimeOut(long timeOut) {
            this.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(scanTimeOut);
        }
    }
}
