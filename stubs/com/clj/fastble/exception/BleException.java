package com.clj.fastble.exception;

/**
 * Stand-in for FastBle (com.clj.fastble:FastBleLib, not served): the error handed to failure callbacks; callers
 * read only its description.
 */
public class BleException {
    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{description='" + description + "'}";
    }
}
