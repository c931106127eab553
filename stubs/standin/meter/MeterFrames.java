/*
 * Stand-in for the bike's meter (a device, not available here): the meter's side of the frame codec the
 * app's ble/packet/CommonPacker speaks. It keeps only the bytes of a frame not yet complete, and answers
 * nothing itself; SimulatedMeter feeds it what the app writes and packs its replies with it.
 *   V1: 55 | CMD | LEN | DATA[LEN] | CS,            CS = ~(XOR of every earlier byte)
 *   V2: H | B | LEN | DATA[n] | R | CS,             H = ~(XOR of the 6 MAC bytes), B = CMD - R, LEN = n + 1,
 *                                                   CS = ~(XOR of every earlier byte ^ K0 ^ K1 ^ K2)
 */
package standin.meter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class MeterFrames {
    static final int V1 = 1;
    static final int V2 = 2;
    static final int V1_HEAD = 0x55;
    /** CommonPacker's CHECK_RANDOM before the key swap of the V2 authentication. */
    static final byte[] DEFAULT_KEY = {0x0A, 0x0B, 0x0C};

    private MeterFrames() {
    }

    /** One checked frame from the app: its framing, command and payload (V2: without the random byte). */
    static final class Frame {
        final int framing;
        final int cmd;
        final byte[] data;

        Frame(int framing, int cmd, byte[] data) {
            this.framing = framing;
            this.cmd = cmd;
            this.data = data;
        }
    }

    /** The V2 header byte: the inverted XOR of the MAC's bytes ("AA:BB:CC:DD:EE:FF" gives 0xEE). */
    static int v2Header(String mac) {
        String hex = mac.replace(":", "");
        if ((hex.length() & 1) == 1) {
            hex = "0" + hex;
        }
        int x = 0;
        for (int i = 0; i < hex.length(); i += 2) {
            x ^= Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return ~x & 0xFF;
    }

    static byte[] packV1(int cmd, byte[] data) {
        byte[] f = new byte[data.length + 4];
        f[0] = (byte) V1_HEAD;
        f[1] = (byte) cmd;
        f[2] = (byte) data.length;
        System.arraycopy(data, 0, f, 3, data.length);
        f[f.length - 1] = (byte) ~xor(f, f.length - 1);
        return f;
    }

    static byte[] packV2(int header, int cmd, byte[] data, int random, byte[] key) {
        byte[] f = new byte[data.length + 5];
        f[0] = (byte) header;
        f[1] = (byte) (cmd - random);
        f[2] = (byte) (data.length + 1);
        System.arraycopy(data, 0, f, 3, data.length);
        f[f.length - 2] = (byte) random;
        f[f.length - 1] = (byte) ~(xor(f, f.length - 1) ^ key[0] ^ key[1] ^ key[2]);
        return f;
    }

    private static int xor(byte[] b, int count) {
        int x = 0;
        for (int i = 0; i < count; i++) {
            x ^= b[i] & 0xFF;
        }
        return x;
    }

    /**
     * Reassembles the app's frames from the packets it writes, in either framing. At the head of the
     * buffer: a V1 header (0x55) or the V2 header of this meter's MAC; a frame whose length or checksum
     * fails loses its first byte and the search goes on, as the app's own decoder does.
     */
    static final class Decoder {
        private final int v2Header;
        private byte[] buf = new byte[0];

        Decoder(int v2Header) {
            this.v2Header = v2Header;
        }

        void clear() {
            buf = new byte[0];
        }

        /** Adds one written packet; returns the frames it completed, checked (V2) with key. */
        List<Frame> feed(byte[] packet, byte[] key) {
            byte[] joined = Arrays.copyOf(buf, buf.length + packet.length);
            System.arraycopy(packet, 0, joined, buf.length, packet.length);
            buf = joined;
            List<Frame> out = new ArrayList<>();
            while (buf.length > 0) {
                int head = buf[0] & 0xFF;
                boolean incomplete = false;
                Frame frame = null;
                int size = 0;
                if (head == V1_HEAD) {
                    if (buf.length < 4) {
                        incomplete = true;
                    } else {
                        int len = buf[2] & 0xFF;
                        size = len + 4;
                        if (len <= 0x80) {
                            if (buf.length < size) {
                                incomplete = true;
                            } else if ((byte) ~xor(buf, size - 1) == buf[size - 1]) {
                                frame = new Frame(V1, buf[1] & 0xFF, Arrays.copyOfRange(buf, 3, size - 1));
                            }
                        }
                    }
                }
                if (frame == null && head == v2Header) {
                    if (buf.length < 5) {
                        incomplete = true;
                    } else {
                        int len = buf[2] & 0xFF;
                        size = len + 4;
                        if (len >= 1) {
                            if (buf.length < size) {
                                incomplete = true;
                            } else if ((byte) ~(xor(buf, size - 1) ^ key[0] ^ key[1] ^ key[2]) == buf[size - 1]) {
                                int random = buf[size - 2] & 0xFF;
                                frame = new Frame(V2, ((buf[1] & 0xFF) + random) & 0xFF,
                                        Arrays.copyOfRange(buf, 3, size - 2));
                            }
                        }
                    }
                }
                if (frame != null) {
                    out.add(frame);
                    buf = Arrays.copyOfRange(buf, size, buf.length);
                } else if (incomplete) {
                    break;
                } else {
                    buf = Arrays.copyOfRange(buf, 1, buf.length);
                }
            }
            return out;
        }
    }
}
