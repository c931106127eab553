/*
 * Stand-in for the vendor's API server (not available): its reference data, read from the plain data file
 * catalog.json beside this class (bike models with their BLE model code and feature codes, the names and gear
 * and light lists of the feature codes, repair guides per fault code, the FAQ, the firmware versions offered
 * and the lines of the PDF manual). ApiServer seeds the models at start and a test may add more with
 * ApiServer.addModel(...). Nothing here holds a code a test reads: those are read through
 * ApiServer.lastCode(phoneOrEmail), lastCaptcha() and captchaCode(uuid).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    private Catalog() {}

    private static final JsonObject DATA;

    static {
        try (InputStreamReader in = new InputStreamReader(Catalog.class.getResourceAsStream("catalog.json"),
                StandardCharsets.UTF_8)) {
            DATA = JsonParser.parseReader(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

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

    /**
     * The models seeded at start. "AB" is the code the notes use for a scanned name "LQ-AB1xxxx"
     * (code = the two characters after the first '-', type = the third); "L2" makes the app's
     * isL/isL2 paths reachable ("LQ-L21xxxx"); "A5" is what any "Hi-" name containing its hm
     * ("Hi-A5") maps to.
     */
    static List<Model> seedModels() {
        List<Model> models = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("models")) {
            JsonObject m = e.getAsJsonObject();
            models.add(new Model(str(m, "id"), str(m, "code"), str(m, "name"), str(m, "brand"), str(m, "hm"),
                    str(m, "modelType"), m.get("minSpeed").getAsInt(), m.get("maxSpeed").getAsInt(),
                    str(m, "wheelSize"), str(m, "battery"), str(m, "voltage"), str(m, "motor"),
                    new Gson().fromJson(m.get("features"), int[].class)));
        }
        return models;
    }

    static String featureName(int code) {
        String name = str(DATA.getAsJsonObject("features"), String.valueOf(code));
        return name == null ? "Feature " + code : name;
    }

    /** gearList of a feature (code 5: L/M/H as meter gears 1-3), else null. */
    static List<Map<String, Object>> gearList(int code) {
        return levels("gearList", code);
    }

    /** lightList of a feature (15: light modes 0-2; 17: ambient colours 0-7), else null. */
    static List<Map<String, Object>> lightList(int code) {
        return levels("lightList", code);
    }

    /** {def, viewGear, computerGear} of each level of a feature in the named list, else null. */
    private static List<Map<String, Object>> levels(String list, int code) {
        JsonElement levels = DATA.getAsJsonObject(list).get(String.valueOf(code));
        if (levels == null) return null;
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonElement e : levels.getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            Map<String, Object> level = new LinkedHashMap<>();
            level.put("def", g.get("def").getAsInt());
            level.put("viewGear", str(g, "viewGear"));
            level.put("computerGear", g.get("computerGear").getAsInt());
            result.add(level);
        }
        return result;
    }

    /** {code, desc (zh), descEn, solve (HTML)}; a code without a guide gets the general one naming it. */
    static Map<String, Object> guideFor(String code) {
        String key = code == null ? "" : code.trim().toUpperCase();
        JsonObject g = guide(key);
        if (g == null && key.matches("E[0-9A-F]")) g = guide("E0" + key.substring(1));
        if (g == null) g = DATA.getAsJsonObject("otherGuide");
        String en = str(g, "descEn").replace("%s", key);
        StringBuilder html = new StringBuilder("<p>").append(en).append("</p><ol>");
        for (JsonElement s : g.getAsJsonArray("steps")) html.append("<li>").append(s.getAsString()).append("</li>");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", key);
        m.put("desc", str(g, "desc").replace("%s", key));
        m.put("descEn", en);
        m.put("solve", html.append("</ol>").toString());
        return m;
    }

    private static JsonObject guide(String code) {
        for (JsonElement e : DATA.getAsJsonArray("guides")) {
            if (code.equals(str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** {id, title} of each FAQ entry. */
    static final String[][] FAQ = rows("faq", "id", "title");

    /** Firmware parts sys/version offers: {field of BikeVersionResult, versionCode, versionName}. */
    static final Object[][] FIRMWARE = firmware();

    static final int FIRMWARE_SIZE = DATA.get("firmwareSize").getAsInt();

    /** The lines of a model's PDF manual in a language ("zh" or "en"). */
    static String[] manualLines(Model m, String lang) {
        String[] lines = new Gson().fromJson(DATA.get("manual"), String[].class);
        for (int i = 0; i < lines.length; i++) {
            lines[i] = lines[i].replace("%name%", m.name).replace("%code%", m.code).replace("%lang%", lang);
        }
        return lines;
    }

    private static String[][] rows(String list, String... fields) {
        List<String[]> rows = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray(list)) {
            String[] row = new String[fields.length];
            for (int i = 0; i < fields.length; i++) row[i] = str(e.getAsJsonObject(), fields[i]);
            rows.add(row);
        }
        return rows.toArray(new String[0][]);
    }

    private static Object[][] firmware() {
        List<Object[]> parts = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("firmware")) {
            JsonObject f = e.getAsJsonObject();
            parts.add(new Object[]{str(f, "field"), f.get("versionCode").getAsInt(), str(f, "versionName")});
        }
        return parts.toArray(new Object[0][]);
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
