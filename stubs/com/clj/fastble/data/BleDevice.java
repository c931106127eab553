package com.clj.fastble.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for FastBle (com.clj.fastble:FastBleLib, not served): a found or connected device, known by mac and
 * advertised name. Parcelable because the app parcels it inside BleDeviceEntity.
 */
public class BleDevice implements Parcelable {
    private final String mac;
    private final String name;

    public BleDevice(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(name);
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in.readString(), in.readString());
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
