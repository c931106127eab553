/*
 * Stand-in for the vendor's API server (not available): its built-in reference data.
 * Bike models (code, id, BLE "hm" marker, feature codes of model/conf, specs), the names of the
 * feature codes (the app's ConfFunction), repair guides per fault code (bike/exception GET), the FAQ,
 * and the firmware parts offered by sys/version. ApiServer seeds three models at start and a test
 * may add more with ApiServer.addModel(...). Nothing here holds a code a test reads: those are read
 * through ApiServer.lastCode(phoneOrEmail), lastCaptcha() and captchaCode(uuid).
 */
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    private Catalog() {}

    /** A bike model; pictures holds the URLs of its pictures once the server has made them. */
    static final class Model {
        final String id, code, name, brand, hm, modelType;
        final int minSpeed, maxSpeed;
        final String wheelSize, battery, voltage, motor;
        final int[] features;
        final List<String> pictures = new ArrayList<>();

        Model(String id, String code, String name, String brand, String hm, String modelType, int minSpeed,
              int maxSpeed, String wheelSize, String battery, String voltage, String motor, int... features) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.brand = brand;
            this.hm = hm;
            this.modelType = modelType;
            this.minSpeed = minSpeed;
            this.maxSpeed = maxSpeed;
            this.wheelSize = wheelSize;
            this.battery = battery;
            this.voltage = voltage;
            this.motor = motor;
            this.features = features;
        }

        boolean has(int feature) {
            for (int f : features) if (f == feature) return true;
            return false;
        }
    }

    /** Every feature code of the app's ConfFunction enum that model/conf can carry. */
    static final int[] ALL_FEATURES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23};

    /**
     * The models seeded at start. "AB" is the code the notes use for a scanned name "LQ-AB1xxxx"
     * (code = the two characters after the first '-', type = the third); "L2" makes the app's
     * isL/isL2 paths reachable ("LQ-L21xxxx"); "A5" is what any "Hi-" name containing its hm
     * ("Hi-A5") maps to.
     */
    static List<Model> seedModels() {
        List<Model> models = new ArrayList<>();
        models.add(new Model("1001", "AB", "Aotos AB", "Aotos", null, "0", 15, 25, "20 in", "36V 10.4Ah", "36V",
                "250W hub", ALL_FEATURES));
        models.add(new Model("1002", "L2", "Aotos L2", "Aotos", null, "0", 6, 13, "12 in", "24V 5.2Ah", "24V",
                "150W hub", 1, 3, 4, 5, 6, 7, 9, 11, 12, 16));
        models.add(new Model("1003", "A5", "Aotos Hi A5", "Aotos", "Hi-A5", "0", 15, 25, "26 in", "48V 13Ah", "48V",
                "350W hub", 1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 18, 21));
        return models;
    }

    static String featureName(int code) {
        return switch (code) {
            case 1 -> "Headlight";
            case 2 -> "Auto-lock at power-off";
            case 3 -> "Speed limit";
            case 4 -> "Unit";
            case 5 -> "Gear";
            case 6 -> "Smart lock";
            case 7 -> "User manual";
            case 8 -> "Launch mode";
            case 9 -> "Cruise control";
            case 10 -> "Factory reset";
            case 11 -> "Self-check";
            case 12 -> "Battery info";
            case 13 -> "Near unlock";
            case 14 -> "Registration date";
            case 15 -> "Light mode";
            case 16 -> "Direction control";
            case 17 -> "Ambient light";
            case 18 -> "Head and tail light";
            case 19 -> "Energy recovery";
            case 20 -> "Light link";
            case 21 -> "Find my bike";
            case 22 -> "Traction control";
            case 23 -> "Auto headlight";
            default -> "Feature " + code;
        };
    }

    private static Map<String, Object> gear(int def, String view, int computer) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("def", def);
        g.put("viewGear", view);
        g.put("computerGear", computer);
        return g;
    }

    /** gearList of a feature (code 5: L/M/H as meter gears 1-3), else null. */
    static List<Map<String, Object>> gearList(int code) {
        if (code != 5) return null;
        return List.of(gear(1, "L", 1), gear(0, "M", 2), gear(0, "H", 3));
    }

    /** lightList of a feature (15: light modes 0-2; 17: ambient colours 0-7), else null. */
    static List<Map<String, Object>> lightList(int code) {
        if (code == 15) return List.of(gear(1, "off", 0), gear(0, "water", 1), gear(0, "breath", 2));
        if (code == 17) {
            String[] colours = {"off", "cyan", "red", "pink", "green", "yellow", "blue", "orange"};
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < colours.length; i++) list.add(gear(i == 1 ? 1 : 0, colours[i], i));
            return list;
        }
        return null;
    }

    /** Repair guide per fault code: {zh description, en description, steps}. */
    private static final Map<String, String[]> GUIDES = new LinkedHashMap<>();

    private static void guide(String code, String zh, String en, String... steps) {
        StringBuilder html = new StringBuilder("<p>").append(en).append("</p><ol>");
        for (String s : steps) html.append("<li>").append(s).append("</li>");
        GUIDES.put(code, new String[]{zh, en, html.append("</ol>").toString()});
    }

    static {
        guide("E01", "电机霍尔故障", "Motor hall sensor fault", "Switch the bike off and on.",
                "Check the motor cable plug.", "Contact your dealer if it persists.");
        guide("E02", "转把故障", "Throttle fault", "Release the throttle and restart.", "Check the throttle cable.");
        guide("E03", "刹车信号故障", "Brake signal fault", "Release both brake levers.", "Check the brake sensor cables.");
        guide("E04", "控制器过流保护", "Controller over-current protection", "Stop and let the bike rest for a minute.",
                "Avoid riding uphill in a high gear with a heavy load.");
        guide("E05", "电池欠压", "Battery under-voltage", "Charge the battery.");
        guide("E06", "电池过压", "Battery over-voltage", "Use the original charger only.", "Contact your dealer.");
        guide("E07", "电机过温", "Motor over-temperature", "Stop and let the motor cool down.");
        guide("E08", "控制器过温", "Controller over-temperature", "Stop and let the controller cool down.");
        guide("E09", "仪表与控制器通讯故障", "Meter to controller communication fault",
                "Switch the bike off and on.", "Check the meter cable plug.");
        guide("E0A", "电机堵转", "Motor stall", "Check nothing blocks the wheel.", "Restart the bike.");
        guide("E0B", "电池管理系统故障", "Battery management system fault", "Remove and re-insert the battery.",
                "Contact your dealer if it persists.");
    }

    /** {code, desc (zh), descEn, solve (HTML)}; a code without a guide gets a general one naming it. */
    static Map<String, Object> guideFor(String code) {
        String key = code == null ? "" : code.trim().toUpperCase();
        String[] g = GUIDES.get(key);
        if (g == null && key.matches("E[0-9A-F]")) g = GUIDES.get("E0" + key.substring(1));
        if (g == null) {
            g = new String[]{"故障 " + key, "Fault " + key,
                    "<p>Fault " + key + "</p><ol><li>Switch the bike off and on.</li><li>Contact your dealer if it persists.</li></ol>"};
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", key);
        m.put("desc", g[0]);
        m.put("descEn", g[1]);
        m.put("solve", g[2]);
        return m;
    }

    static final String[][] FAQ = {
            {"1", "How do I bind my bike?"},
            {"2", "Why can't the app find my bike?"},
            {"3", "How do I update the firmware?"},
            {"4", "How do I switch between km and miles?"},
            {"5", "I forgot my password. What can I do?"},
            {"6", "How long does a full charge take?"},
    };

    /** Firmware parts sys/version offers: {field of BikeVersionResult, versionCode, versionName}. */
    static final Object[][] FIRMWARE = {
            {"softUpdate", 2, "1.0.2"},
            {"ctrlUpdate", 3, "1.1.0"},
            {"batteryUpdate", 1, "1.0.1"},
    };

    static final int FIRMWARE_SIZE = 2048;
}
