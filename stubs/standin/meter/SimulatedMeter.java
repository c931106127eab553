/*
 * Stand-in for the bike's meter (a device, not available here): a plain simulated meter that the FastBle
 * stand-in scans and connects to as a Peripheral. Written from the app's protocol code (ble/packet/CommonPacker,
 * ble/sender/CommonMeterSender, ble/process/CommonMeterProcessor) and notes/jobs.md section 8.
 * It keeps: a stable MAC and an advertised name the app's scan accepts; the link state of one connection
 * (framing, V2 check key, authenticated); the ride data of parameter group 1, the settings of group 2, the
 * speed limits of group 3 and the battery details of group 4; TCS, auto light, joystick, near-unlock
 * distance and clock; firmware versions of meter, controller and battery; a standing fault code and the
 * charging state; stored trips not yet synced; the firmware image of a running and of the last finished
 * update per part.
 * It answers, from that state, every frame the app writes (service FFF0, write characteristic FFF2) on the
 * notify characteristic FFF1, in the framing the app used, split into notifications of at most 20 bytes:
 * 0x0C -> 0x0D version, 0x02 -> 0x03 auth result (pairs checked against raw/authentication), 0x06 -> 0x07,
 * 0x04 -> 0x05 versions, 0x37 [g] -> 0x38 group g, 0x32 control -> applied
 * and 0x33 [item, value] (item 3: [3, gear, km/h]), 0x34 -> 0x35 self-check bits, 0x70 -> 0x71, 0x20 -> 0x21,
 * OTA 0x22 -> 0x23, 0x24 -> 0x25, 0x26 -> 0x27; acks 0x09, 0x0B, 0x63, 0x65 move its reports on.
 * Before a successful authentication only 0x0C and 0x02 are answered.
 */
package standin.meter;

import android.content.Context;

import com.clj.fastble.peripheral.Peripheral;
import com.clj.fastble.peripheral.Peripherals;
import com.dt.smart.aotos.R;
import com.jalrofen.lib_common.ContextKeeper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimulatedMeter implements Peripheral {
    public static final String DEFAULT_MAC = "A4:C1:38:00:00:01";
    /** "LQ-" + model code "AB" (known to the API stand-in) + type "1" + serial. */
    public static final String DEFAULT_NAME = "LQ-AB10001";
    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static final int METER = 0;
    public static final int CONTROLLER = 1;
    public static final int BATTERY = 2;
    private static final int NOTIFY_SIZE = 20;

    /** One stored ride, as the 0x64 history report carries it. */
    public static final class Trip {
        public final long date;
        public final int ridingTime;
        public final int maxSpeed;
        public final int timePeriod;
        public final int mileage;

        /** date: Unix seconds; timePeriod 0..4 (early morning .. evening); the rest raw u16 as the meter sends them. */
        public Trip(long date, int ridingTime, int maxSpeed, int timePeriod, int mileage) {
            this.date = date;
            this.ridingTime = ridingTime;
            this.maxSpeed = maxSpeed;
            this.timePeriod = timePeriod;
            this.mileage = mileage;
        }
    }

    private final String mac;
    private final String name;
    private List<String> authTokens;
    private final int v2Header;
    private final MeterFrames.Decoder decoder;
    private final Random random = new Random(0x5EED);

    // ---- one connection ----
    private Link link;
    private int protocolVersion = 1;
    private int framing = MeterFrames.V1;
    private byte[] key = MeterFrames.DEFAULT_KEY;
    private boolean authenticated;
    private boolean reportedOnConnect;
    private final List<Integer> received = new ArrayList<>();
    private final List<Integer> sent = new ArrayList<>();

    // ---- group 1: ride data (distances 0.1 km, speeds 0.1 km/h, times s) ----
    private int totalDistance = 12345;
    private int totalTime = 7 * 3600 + 1800;
    private int tripMileage = 52;
    private int tripTime = 900;
    private int tripAvgSpeed = 208;
    private int avgSpeed = 186;
    private int battery = 86;
    private int remainDistance = 420;
    private int realPower;
    private int ratedPower = 250;
    private int voltage = 396;
    private int current;
    private int speed;

    // ---- group 2: settings ----
    private int headLamp;
    private int autoPowerOff = 3;
    private int unit;
    private int gear = 1;
    private int lock;
    private int backlight = 80;
    private int bootMode;
    private int cruise;
    private int energyRecovery = 1;
    private int moodLight;
    private int autoLockOfPowerOff;
    private int lightColor = 1;
    private int lightMode;

    // ---- group 3: speed limit per gear (km/h) ----
    private final int[] limits = {15, 20, 25};

    // ---- group 4: battery details ----
    private int remainCapacity = 8600;
    private int dischargeRate = 12;
    private int producedYear = 2023;
    private int producedMonth = 5;
    private int producedDay = 20;
    private int dischargeCapacity = 10400;
    private int dischargeEnergy = 123456;
    private int cycleIndex = 42;
    private int extremeChargeTime = 3600;
    private int extremeStorageTime = 7200;
    private int overDischargeCount = 1;
    private int temperature = 25;

    // ---- settings no group carries ----
    private int tcs;
    private int autoLight;
    private int joystickDirection = -1;
    private int joystickStrength = -1;
    private int nearUnlockDistance = -1;
    private String clock;
    private int clockZone = -1;
    private byte[] lastControl;
    private int controlsWithoutValue;
    private int selfCheckBits;
    private byte[] pairPin;

    // ---- reports ----
    private int faultCode;
    private int faultAcks;
    private boolean charging;
    private int chargeAcks;
    private final List<Trip> trips = new ArrayList<>();
    private final List<Trip> syncedTrips = new ArrayList<>();
    private boolean historyAsked;
    private Trip tripInFlight;

    // ---- firmware: [major, minor, patch] per part, meter version code, controller/battery hardware ----
    private final String product;
    private final int[][] soft = {{1, 0, 0}, {1, 0, 0}, {1, 0, 0}};
    private int meterVersionCode = 1;
    private final int[][] hard = {null, {1, 0, 0}, {1, 0, 0}};
    private final boolean[] otaRunning = new boolean[3];
    private final int[] otaSize = new int[3];
    private final int[] otaCrc = new int[3];
    private final int[] otaNext = new int[3];
    private final int[] otaResult = {-1, -1, -1};
    private final ByteArrayOutputStream[] otaData = new ByteArrayOutputStream[3];
    private final byte[][] firmware = new byte[3][];
    private int failPacks;
    private ToIntFunction<byte[]> crc8 = appCrc8();

    /** DEFAULT_MAC, DEFAULT_NAME; the auth dictionary is the app's packaged raw/authentication, read on first use. */
    public SimulatedMeter() {
        this(DEFAULT_MAC, DEFAULT_NAME, null);
    }

    public SimulatedMeter(String mac, String name) {
        this(mac, name, null);
    }

    /** authTokens: the hex tokens of res/raw/authentication.txt (null: read the app's packaged resource). */
    public SimulatedMeter(String mac, String name, List<String> authTokens) {
        this.mac = mac;
        this.name = name;
        this.authTokens = authTokens;
        this.v2Header = MeterFrames.v2Header(mac);
        this.decoder = new MeterFrames.Decoder(v2Header);
        String serial = name.contains("-") ? name.substring(name.indexOf('-') + 1) : name;
        this.product = (serial + "MTR").substring(0, 3);
        trips.add(new Trip(1717214400L, 1260, 248, 1, 520));
        trips.add(new Trip(1717236000L, 840, 221, 3, 310));
        trips.add(new Trip(1717304400L, 2100, 256, 0, 905));
    }

    /** The tokens of an authentication.txt file (hex bytes separated by spaces). */
    public static List<String> readAuthTokens(Path file) throws IOException {
        return Arrays.asList(Files.readString(file, StandardCharsets.US_ASCII).trim().split("\\s+"));
    }

    public void register() {
        Peripherals.register(this);
    }

    public void unregister() {
        Peripherals.unregister(this);
    }

    /** The model code the app derives from the advertised name (BleSearchVM): "LQ-AB1.." gives "AB", "Hi-.." gives "A5". */
    public String modelCode() {
        if (name.contains("Hi-")) {
            return "A5";
        }
        String[] parts = name.split("-");
        return parts.length > 1 && parts[1].length() >= 3 ? parts[1].substring(0, 2) : null;
    }

    // ---------------------------------------------------------------- Peripheral

    @Override
    public String getMac() {
        return mac;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public synchronized void onConnect(Link link) {
        this.link = link;
        decoder.clear();
        framing = MeterFrames.V1;
        key = MeterFrames.DEFAULT_KEY;
        authenticated = false;
        reportedOnConnect = false;
        historyAsked = false;
        tripInFlight = null;
    }

    @Override
    public synchronized void onDisconnect() {
        link = null;
        authenticated = false;
        historyAsked = false;
        tripInFlight = null;
        Arrays.fill(otaRunning, false);
    }

    @Override
    public synchronized void onWrite(String service, String characteristic, byte[] data) {
        if (!SERVICE.equalsIgnoreCase(service) || !WRITE.equalsIgnoreCase(characteristic)) {
            return;
        }
        for (MeterFrames.Frame f : decoder.feed(data, key)) {
            handle(f);
        }
    }

    // ---------------------------------------------------------------- commands

    private void handle(MeterFrames.Frame f) {
        received.add(f.cmd);
        framing = f.framing;
        byte[] d = f.data;
        if (f.cmd == 0x0C) {
            send(0x0D, u16(protocolVersion));
            return;
        }
        if (f.cmd == 0x02) {
            authenticate(d);
            return;
        }
        if (!authenticated) {
            return;
        }
        switch (f.cmd) {
            case 0x06 -> setClock(d);
            case 0x04 -> send(0x05, versions());
            case 0x37 -> {
                if (d.length > 0) {
                    paramsRequested(d[0] & 0xFF);
                }
            }
            case 0x32 -> control(d);
            case 0x34 -> send(0x35, new byte[]{(byte) selfCheckBits});
            case 0x09 -> faultAcks++;
            case 0x0B -> chargeAcks++;
            case 0x63 -> {
                if (historyAsked) {
                    historyAsked = false;
                    sendNextTrip();
                }
            }
            case 0x65 -> {
                if (tripInFlight != null) {
                    trips.remove(tripInFlight);
                    syncedTrips.add(tripInFlight);
                    tripInFlight = null;
                    sendNextTrip();
                }
            }
            case 0x70 -> {
                if (d.length >= 2) {
                    nearUnlockDistance = d[1] & 0xFF;
                    send(0x71, new byte[]{0});
                } else {
                    send(0x71, new byte[]{1});
                }
            }
            case 0x20 -> send(0x21, new byte[0]);
            case 0x22 -> upgradeRequest(d);
            case 0x24 -> upgradePack(d);
            case 0x26 -> upgradeDone(d);
            case 0x72 -> pairPin = d.clone();
            default -> {
            }
        }
    }

    /**
     * V1: [i0, D[i0], i1, D[i1], i2, D[i2]] -> [status]. V2: [sort, pairs...] -> [status, sort, k0, k1, k2];
     * from sort 3 on the meter checks and frames with k (the reply itself still with the key before).
     */
    private void authenticate(byte[] d) {
        int off = d.length == 7 ? 1 : 0;
        boolean ok = d.length == 6 || d.length == 7;
        List<String> dict = ok ? dictionary() : null;
        for (int i = 0; ok && i < 3; i++) {
            int index = d[off + 2 * i] & 0xFF;
            ok = dict != null && index < dict.size()
                    && Integer.parseInt(dict.get(index).trim(), 16) == (d[off + 2 * i + 1] & 0xFF);
        }
        if (!ok) {
            send(0x03, new byte[]{1});
            return;
        }
        authenticated = true;
        if (off == 0) {
            send(0x03, new byte[]{0});
            return;
        }
        int sort = d[0] & 0xFF;
        if (sort < 3 || key == MeterFrames.DEFAULT_KEY) {
            byte[] next = sort >= 3 ? new byte[]{(byte) (1 + random.nextInt(255)), (byte) random.nextInt(256),
                    (byte) random.nextInt(256)} : key;
            send(0x03, new byte[]{0, (byte) sort, next[0], next[1], next[2]});
            key = next;
        } else {
            send(0x03, new byte[]{0, (byte) sort, key[0], key[1], key[2]});
        }
    }

    private List<String> dictionary() {
        if (authTokens == null) {
            Context context = ContextKeeper.INSTANCE.getAppCxt();
            try (InputStream in = context.getResources().openRawResource(R.raw.authentication)) {
                authTokens = Arrays.asList(new String(in.readAllBytes(), StandardCharsets.US_ASCII).trim().split("\\s+"));
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
        return authTokens;
    }

    /** [tz, yy, MM, dd, hh, mm, ss] -> 0x07 [0] when it is a date and time, else [1]. */
    private void setClock(byte[] d) {
        boolean ok = d.length == 7 && between(d[2], 1, 12) && between(d[3], 1, 31) && between(d[4], 0, 23)
                && between(d[5], 0, 59) && between(d[6], 0, 59);
        if (ok) {
            clockZone = d[0] & 0xFF;
            clock = String.format(Locale.ROOT, "20%02d-%02d-%02d %02d:%02d:%02d", d[1] & 0xFF, d[2] & 0xFF,
                    d[3] & 0xFF, d[4] & 0xFF, d[5] & 0xFF, d[6] & 0xFF);
        }
        send(0x07, new byte[]{(byte) (ok ? 0 : 1)});
    }

    private static boolean between(byte b, int min, int max) {
        int v = b & 0xFF;
        return v >= min && v <= max;
    }

    /** product (3 ASCII), 0, meter soft a.b.c, u16 version code, controller soft + hw, battery soft + hw: 21 bytes. */
    private byte[] versions() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(product.getBytes(StandardCharsets.US_ASCII));
        out.write(0);
        writeVersion(out, soft[METER]);
        out.writeBytes(u16(meterVersionCode));
        writeVersion(out, soft[CONTROLLER]);
        writeVersion(out, hard[CONTROLLER]);
        writeVersion(out, soft[BATTERY]);
        writeVersion(out, hard[BATTERY]);
        return out.toByteArray();
    }

    private static void writeVersion(ByteArrayOutputStream out, int[] v) {
        out.write(v[0]);
        out.write(v[1]);
        out.write(v[2]);
    }

    /**
     * 0x37 [g] -> 0x38 group g. The first request of a connection also brings the standing reports: fault,
     * charging, history.
     */
    private void paramsRequested(int g) {
        if (g < 1 || g > 4) {
            return;
        }
        send(0x38, group(g));
        if (!reportedOnConnect) {
            reportedOnConnect = true;
            if (faultCode != 0) {
                send(0x08, new byte[]{0, (byte) faultCode});
            }
            if (charging) {
                send(0x0A, new byte[]{1});
            }
            if (!trips.isEmpty()) {
                syncHistory();
            }
        }
    }

    private byte[] group(int g) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(g);
        switch (g) {
            case 1 -> {
                out.writeBytes(u32(totalDistance));
                out.writeBytes(u32(totalTime));
                out.writeBytes(u32(tripMileage));
                out.writeBytes(u32(tripTime));
                out.writeBytes(u16(tripAvgSpeed));
                out.writeBytes(u16(avgSpeed));
                out.write(battery);
                out.writeBytes(u16(remainDistance));
                out.writeBytes(u16(realPower));
                out.writeBytes(u16(ratedPower));
                out.writeBytes(u16(voltage));
                out.writeBytes(u16(current));
                out.writeBytes(u16(speed));
            }
            case 2 -> {
                for (int v : new int[]{headLamp, autoPowerOff, unit, gear, lock, backlight, bootMode, cruise,
                        energyRecovery, moodLight, autoLockOfPowerOff, lightColor, lightMode}) {
                    out.write(v);
                }
            }
            case 3 -> {
                out.write(limits[0]);
                out.write(limits[1]);
                out.write(limits[2]);
            }
            default -> {
                out.writeBytes(u16(remainCapacity));
                out.write(dischargeRate);
                out.writeBytes(u16(producedYear));
                out.write(producedMonth);
                out.write(producedDay);
                out.writeBytes(u16(dischargeCapacity));
                out.writeBytes(u32(dischargeEnergy));
                out.writeBytes(u16(cycleIndex));
                out.writeBytes(u32(extremeChargeTime));
                out.writeBytes(u32(extremeStorageTime));
                out.writeBytes(u16(overDischargeCount));
                out.write(temperature + 50);
            }
        }
        return out.toByteArray();
    }

    /**
     * [item, value] applied to the state, answered 0x33 [item, u16 value now held]; [3, gear, km/h] sets a
     * limit, answered 0x33 [3, gear, km/h]; [15, direction, strength] (joystick) is kept, not answered. A value
     * out of range is not applied (item 3: not answered). [item] alone carries nothing to apply: it is
     * counted (controlsWithoutValue) and not answered.
     */
    private void control(byte[] d) {
        if (d.length == 0) {
            return;
        }
        lastControl = d.clone();
        int item = d[0] & 0xFF;
        if (d.length < 2) {
            controlsWithoutValue++;
            return;
        }
        int v = d[1] & 0xFF;
        int now;
        switch (item) {
            case 1 -> now = headLamp = v == 0 ? 0 : 1;
            case 3 -> {
                int kmh = d.length > 2 ? d[2] & 0xFF : 0;
                if (v >= 1 && v <= 3 && kmh > 0) {
                    limits[v - 1] = kmh;
                    send(0x33, new byte[]{3, (byte) v, (byte) kmh});
                }
                return;
            }
            case 4 -> now = unit = v == 0 ? 0 : 1;
            case 5 -> now = gear = v >= 1 && v <= 3 ? v : gear;
            case 6 -> now = lock = v == 0 ? 0 : 1;
            case 8 -> now = bootMode = v;
            case 9 -> now = cruise = v;
            case 10 -> now = energyRecovery = v >= 1 && v <= 3 ? v : energyRecovery;
            case 11 -> now = moodLight = v == 0 ? 0 : 1;
            case 12 -> {
                if (v != 0) {
                    factoryReset();
                }
                now = v;
            }
            case 13 -> now = autoLockOfPowerOff = v <= 5 ? v : autoLockOfPowerOff;
            case 14 -> now = lightColor = v <= 7 ? v : lightColor;
            case 15 -> {
                joystickDirection = v;
                joystickStrength = d.length > 2 ? d[2] & 0xFF : 0;
                return;
            }
            case 16 -> now = lightMode = v <= 2 ? v : lightMode;
            case 18 -> now = tcs = v == 0 ? 0 : 1;
            case 19 -> now = autoLight = v == 0 ? 0 : 1;
            default -> {
                return;
            }
        }
        send(0x33, new byte[]{(byte) item, (byte) (now >> 8), (byte) now});
    }

    /** Item 12: the settings back to their first values; ride data, versions and trips stay. */
    private void factoryReset() {
        headLamp = 0;
        autoPowerOff = 3;
        unit = 0;
        gear = 1;
        lock = 0;
        backlight = 80;
        bootMode = 0;
        cruise = 0;
        energyRecovery = 1;
        moodLight = 0;
        autoLockOfPowerOff = 0;
        lightColor = 1;
        lightMode = 0;
        limits[0] = 15;
        limits[1] = 20;
        limits[2] = 25;
        tcs = 0;
        autoLight = 0;
    }

    // ---------------------------------------------------------------- history

    private void sendNextTrip() {
        if (trips.isEmpty() || link == null) {
            return;
        }
        Trip t = trips.get(0);
        tripInFlight = t;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(u32((int) t.date));
        out.writeBytes(u16(t.ridingTime));
        out.writeBytes(u16(t.maxSpeed));
        out.write(t.timePeriod);
        out.writeBytes(u16(t.mileage));
        send(0x64, out.toByteArray());
    }

    // ---------------------------------------------------------------- firmware update

    /** [type, crc8, size32] (battery: [type, size32]) -> 0x23 [type, allowed]: the meter says 1 for yes, the others 0. */
    private void upgradeRequest(byte[] d) {
        if (d.length < 5) {
            return;
        }
        int type = d[0] & 0xFF;
        boolean withCrc = d.length >= 6;
        int size = u32(d, withCrc ? 2 : 1);
        boolean allow = type <= BATTERY && size > 0;
        if (allow) {
            otaRunning[type] = true;
            otaSize[type] = size;
            otaCrc[type] = withCrc ? d[1] & 0xFF : -1;
            otaNext[type] = 0;
            otaResult[type] = -1;
            otaData[type] = new ByteArrayOutputStream();
        }
        int status = type == METER ? (allow ? 1 : 0) : (allow ? 0 : 1);
        send(0x23, new byte[]{(byte) type, (byte) status});
    }

    /**
     * [type, idx32, data] -> 0x25 [type, 0] when idx is the next pack (stored) or the one before (a resend,
     * already stored); [type, 1] for a pack out of order, past the announced size, or one failNextPacks marks
     * bad. The app sends the same pack again 3 s after a reply that is not ok.
     */
    private void upgradePack(byte[] d) {
        if (d.length < 5) {
            return;
        }
        int type = d[0] & 0xFF;
        int index = u32(d, 1);
        byte[] chunk = Arrays.copyOfRange(d, 5, d.length);
        boolean ok;
        if (type > BATTERY || !otaRunning[type]) {
            ok = false;
        } else if (index == otaNext[type] - 1) {
            ok = true;
        } else if (index != otaNext[type] || chunk.length == 0
                || otaData[type].size() + chunk.length > otaSize[type]) {
            ok = false;
        } else if (failPacks > 0) {
            failPacks--;
            ok = false;
        } else {
            otaData[type].writeBytes(chunk);
            otaNext[type]++;
            ok = true;
        }
        send(0x25, new byte[]{(byte) type, (byte) (ok ? 0 : 1)});
    }

    /**
     * [type] -> 0x27 [type, 0] when the image has the announced size and its CRC-8 (the app's CrcUtil.calcCrc8,
     * or the one given to setCrc8) is the one announced; the part then holds the new version. Else [type, 1].
     */
    private void upgradeDone(byte[] d) {
        if (d.length < 1) {
            return;
        }
        int type = d[0] & 0xFF;
        if (type > BATTERY) {
            send(0x27, new byte[]{(byte) type, 1});
            return;
        }
        if (otaRunning[type]) {
            otaRunning[type] = false;
            byte[] image = otaData[type].toByteArray();
            boolean ok = image.length == otaSize[type]
                    && (otaCrc[type] < 0 || crc8 == null || (crc8.applyAsInt(image) & 0xFF) == otaCrc[type]);
            if (ok) {
                firmware[type] = image;
                installed(type, image);
            }
            otaResult[type] = ok ? 0 : 1;
        }
        send(0x27, new byte[]{(byte) type, (byte) (otaResult[type] == 0 ? 0 : 1)});
    }

    /** The new version: "a.b.c" ending the image's first line ("STANDIN-FW softUpdate-1.0.2"), else one patch up. */
    private void installed(int type, byte[] image) {
        int end = 0;
        while (end < image.length && end < 80 && image[end] != '\n') {
            end++;
        }
        Matcher m = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)$")
                .matcher(new String(image, 0, end, StandardCharsets.ISO_8859_1));
        if (m.find()) {
            soft[type] = new int[]{Integer.parseInt(m.group(1)) & 0xFF, Integer.parseInt(m.group(2)) & 0xFF,
                    Integer.parseInt(m.group(3)) & 0xFF};
        } else {
            soft[type] = new int[]{soft[type][0], soft[type][1], (soft[type][2] + 1) & 0xFF};
        }
        if (type == METER) {
            meterVersionCode++;
        }
    }

    /** CrcUtil.calcCrc8 of the app (com.dt.smart.aotos.utils), if the build has it; else null (no CRC check). */
    private static ToIntFunction<byte[]> appCrc8() {
        try {
            Class<?> c = Class.forName("com.dt.smart.aotos.utils.CrcUtil");
            Method m = c.getMethod("calcCrc8", byte[].class);
            Object target = Modifier.isStatic(m.getModifiers()) ? null : c.getField("INSTANCE").get(null);
            return data -> {
                try {
                    return ((Number) m.invoke(target, (Object) data)).intValue();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            };
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- sending

    /** Packs cmd + data in the framing the app used last and notifies it in pieces of at most 20 bytes. */
    private void send(int cmd, byte[] data) {
        if (link == null) {
            return;
        }
        byte[] frame = framing == MeterFrames.V2
                ? MeterFrames.packV2(v2Header, cmd, data, random.nextInt(255), key)
                : MeterFrames.packV1(cmd, data);
        sent.add(cmd);
        for (int from = 0; from < frame.length; from += NOTIFY_SIZE) {
            link.notify(SERVICE, NOTIFY, Arrays.copyOfRange(frame, from, Math.min(from + NOTIFY_SIZE, frame.length)));
        }
    }

    private static byte[] u16(int v) {
        return new byte[]{(byte) (v >> 8), (byte) v};
    }

    private static byte[] u32(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static int u32(byte[] d, int from) {
        return (d[from] & 0xFF) << 24 | (d[from + 1] & 0xFF) << 16 | (d[from + 2] & 0xFF) << 8 | (d[from + 3] & 0xFF);
    }

    // ---------------------------------------------------------------- a test's side: set and report

    /** What 0x0D answers: 0 keeps the app on V1 framing, above 0 moves it to V2 (default 1). */
    public synchronized void setProtocolVersion(int version) {
        protocolVersion = version;
    }

    /** Realtime speed in 0.1 km/h (above 0 the app counts the bike as riding). */
    public synchronized void setSpeed(int tenthKmh) {
        speed = tenthKmh;
    }

    /** The bike locked or unlocked at the bike itself (its key or button). */
    public synchronized void setLocked(boolean locked) {
        lock = locked ? 1 : 0;
    }

    /** Battery percent 0..100. */
    public synchronized void setBattery(int percent) {
        battery = percent;
    }

    /** Odometer (0.1 km) and total ride time (s). */
    public synchronized void setTotals(int distanceTenthKm, int rideSeconds) {
        totalDistance = distanceTenthKm;
        totalTime = rideSeconds;
    }

    /** Remaining range in 0.1 km. */
    public synchronized void setRemainDistance(int tenthKm) {
        remainDistance = tenthKm;
    }

    /** Bits of the 0x35 self-check answer (bit 0 HMI .. bit 7 cell over-voltage; 1 = fault). */
    public synchronized void setSelfCheckBits(int bits) {
        selfCheckBits = bits & 0xFF;
    }

    /** Keeps code as the standing fault and reports it now: 0x08 [0, code] (0 = none). The app acks with 0x09. */
    public synchronized void reportFault(int code) {
        faultCode = code & 0xFF;
        if (authenticated) {
            send(0x08, new byte[]{0, (byte) faultCode});
        }
    }

    /** Keeps the charging state and reports it now: 0x0A [1 or 0]. The app acks with 0x0B. */
    public synchronized void setCharging(boolean on) {
        charging = on;
        if (authenticated) {
            send(0x0A, new byte[]{(byte) (on ? 1 : 0)});
        }
    }

    /** Stores a trip to report at the next history sync. */
    public synchronized void addTrip(Trip trip) {
        trips.add(trip);
    }

    /** Forgets the stored trips not yet synced. */
    public synchronized void clearTrips() {
        trips.clear();
    }

    /**
     * Asks the app to take the stored trips: 0x62; on its 0x63 each trip goes as one 0x64 [date32, record],
     * the next after each 0x65. Done by itself on the first 0x37 of a connection when trips are stored.
     */
    public synchronized void syncHistory() {
        if (authenticated && !trips.isEmpty() && tripInFlight == null) {
            historyAsked = true;
            send(0x62, new byte[0]);
        }
    }

    /** The next n firmware packs in order get 0x25 [type, 1] (not stored), as a pack that arrived damaged. */
    public synchronized void failNextPacks(int n) {
        failPacks = n;
    }

    /** The CRC-8 the firmware image is checked with (default: the app's CrcUtil.calcCrc8; null: none). */
    public synchronized void setCrc8(ToIntFunction<byte[]> crc) {
        crc8 = crc;
    }

    /** The versions 0x05 reports: part METER, CONTROLLER or BATTERY, soft version a.b.c. */
    public synchronized void setSoftVersion(int part, int major, int minor, int patch) {
        soft[part] = new int[]{major, minor, patch};
    }

    public synchronized void setMeterVersionCode(int code) {
        meterVersionCode = code;
    }

    /** The device drops the connection. */
    public synchronized void disconnect() {
        if (link != null) {
            link.disconnect();
        }
    }

    // ---------------------------------------------------------------- a test's side: read

    public synchronized boolean isConnected() {
        return link != null;
    }

    public synchronized boolean isAuthenticated() {
        return authenticated;
    }

    /** MeterFrames.V1 (1) or V2 (2): the framing of the app's last frame. */
    public synchronized int framing() {
        return framing;
    }

    /** The V2 check key in use (0A 0B 0C until the key swap). */
    public synchronized byte[] checkKey() {
        return key.clone();
    }

    /** Command bytes of the app's frames, in order of arrival. */
    public synchronized List<Integer> receivedCommands() {
        return new ArrayList<>(received);
    }

    /** Command bytes the meter sent, in order. */
    public synchronized List<Integer> sentCommands() {
        return new ArrayList<>(sent);
    }

    public synchronized boolean isLocked() {
        return lock == 1;
    }

    public synchronized int getGear() {
        return gear;
    }

    public synchronized boolean isHeadLampOn() {
        return headLamp == 1;
    }

    public synchronized boolean isMoodLightOn() {
        return moodLight == 1;
    }

    public synchronized int getLightColor() {
        return lightColor;
    }

    public synchronized int getLightMode() {
        return lightMode;
    }

    /** 0 km, 1 mile. */
    public synchronized int getUnit() {
        return unit;
    }

    public synchronized int getCruise() {
        return cruise;
    }

    public synchronized int getBootMode() {
        return bootMode;
    }

    public synchronized int getEnergyRecovery() {
        return energyRecovery;
    }

    public synchronized int getAutoLockOfPowerOff() {
        return autoLockOfPowerOff;
    }

    public synchronized boolean isTcsOn() {
        return tcs == 1;
    }

    /** Item 19 (auto headlight; the app's find-car button sends the same item). */
    public synchronized boolean isAutoLightOn() {
        return autoLight == 1;
    }

    /** Speed limit of gear 1..3 in km/h. */
    public synchronized int getLimit(int gear) {
        return limits[gear - 1];
    }

    public synchronized int getSpeed() {
        return speed;
    }

    public synchronized int getBattery() {
        return battery;
    }

    /** Last joystick direction (0..4) and strength (0..100); -1 before any. */
    public synchronized int[] getJoystick() {
        return new int[]{joystickDirection, joystickStrength};
    }

    /** The last 0x32 payload, or null. */
    public synchronized byte[] getLastControl() {
        return lastControl == null ? null : lastControl.clone();
    }

    /** How many 0x32 frames came with an item and no value. */
    public synchronized int getControlsWithoutValue() {
        return controlsWithoutValue;
    }

    /** Distance of the last 0x70 near-unlock, -1 before any. */
    public synchronized int getNearUnlockDistance() {
        return nearUnlockDistance;
    }

    /** The time of the last 0x06 as "20yy-MM-dd hh:mm:ss", or null. */
    public synchronized String getClock() {
        return clock;
    }

    /** The zone byte of the last 0x06, -1 before any. */
    public synchronized int getClockZone() {
        return clockZone;
    }

    public synchronized byte[] getPairPin() {
        return pairPin == null ? null : pairPin.clone();
    }

    public synchronized int getFaultCode() {
        return faultCode;
    }

    public synchronized int getFaultAcks() {
        return faultAcks;
    }

    public synchronized boolean isCharging() {
        return charging;
    }

    public synchronized int getChargeAcks() {
        return chargeAcks;
    }

    /** Trips not yet synced. */
    public synchronized List<Trip> getTrips() {
        return new ArrayList<>(trips);
    }

    /** Trips the app acknowledged (0x65). */
    public synchronized List<Trip> getSyncedTrips() {
        return new ArrayList<>(syncedTrips);
    }

    /** "Va.b.c" of part METER, CONTROLLER or BATTERY, as the app shows it. */
    public synchronized String getSoftVersion(int part) {
        return "V" + soft[part][0] + "." + soft[part][1] + "." + soft[part][2];
    }

    public synchronized int getMeterVersionCode() {
        return meterVersionCode;
    }

    /** The image of the last finished update of a part, or null. */
    public synchronized byte[] getFirmware(int part) {
        return firmware[part] == null ? null : firmware[part].clone();
    }

    /** The packs stored so far of a running (or the last) update of a part. */
    public synchronized int getFirmwarePacks(int part) {
        return otaNext[part];
    }

    /** 0x27 status of the last finished update of a part: 0 ok, 1 failed, -1 none. */
    public synchronized int getUpgradeResult(int part) {
        return otaResult[part];
    }
}
