/*
 * Prepares Android resource inputs for a build and checks resource ids against committed R
 * classes. main dispatches on its first argument. unpack opens each .aar of a folder in name
 * order. It writes the classes of its jars into one shared tree, after renaming support-library
 * references in each constant pool, and copies the manifest, R.txt and res entries into a folder
 * named after the AAR. stable-ids and verify both read R.java source through parseR into sorted
 * type-to-name-to-value maps. stable-ids writes one pin line per resource, and verify compares two
 * such maps field by field.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper for the Android resources (run by scripts/android-res.sh), three modes:
 *   unpack AAR_DIR CLASSES_DIR [RES_OUT]   AARs' classes.jar and libs/*.jar into CLASSES_DIR; their manifest, R.txt
 *                                          and res/ (less folders for API levels above 29) into RES_OUT/NAME. A class
 *                                          built against the old support library gets the AndroidX names, as
 *                                          Gradle's jetifier gives it (SUPPORT_TO_ANDROIDX)
 *   stable-ids PKG OUT R.java... --res DIR...   aapt2's --stable-ids file pinning the ids of the committed R classes
 *   verify COMMITTED_R AAPT_R               every id aapt2 gave must equal the committed one
 */
public class AndroidRes {
    /**
     * Matches a nested class and its body. The backreference to the header's indentation ends the
     * match at the brace on a line indented like the header, not at an inner one, and DOTALL lets
     * the lazy body cross lines. A class must follow a newline to match.
     */
    static final Pattern CLASS = Pattern.compile("\\n([ \\t]*)public static final class (\\w+) \\{(.*?)\\n\\1\\}", Pattern.DOTALL);
    /**
     * A name assigned a hex or decimal literal, such as abc_fade_in = 0x7f010000.
     */
    static final Pattern FIELD = Pattern.compile("(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)");
    /**
     * A styleable array, with or without new int[]; group 2 is the raw text up to the first
     * closing brace.
     */
    static final Pattern ARRAY = Pattern.compile("int\\[\\]\\s*(\\w+)\\s*=\\s*(?:new int\\[\\]\\s*)?\\{([^}]*)\\}");

    /**
     * An unknown mode throws with its name; no arguments at all fails on a[0].
     */
    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "unpack" -> unpack(Path.of(a[1]), Path.of(a[2]), a.length > 3 ? Path.of(a[3]) : null);
            case "stable-ids" -> stableIds(a);
            case "verify" -> verify(Path.of(a[1]), Path.of(a[2]));
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    static void unpack(Path aars, Path classes, Path resOut) throws IOException {
        if (!Files.isDirectory(aars)) return;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorted so that runs repeat exactly: when two AARs hold the same path, the one later
            // by file name overwrites the earlier.
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                                extractJar(in, classes);
                            }
                        } else if (resOut != null && !e.isDirectory() && (n.equals("AndroidManifest.xml") || n.equals("R.txt")
                                || (n.startsWith("res/") && !aboveApi29(n)))) {
                            // The entry keeps its path under a folder per AAR, e.g.
                            // res/values/values.xml of core.aar lands at
                            // resOut/core/res/values/values.xml.
                            copy(zip.getInputStream(e), resOut.resolve(name).resolve(n));
                        }
                    }
                }
            }
        }
    }

    static boolean aboveApi29(String resPath) {
        // Tests only the folder name, the second path segment, with a slash appended so a trailing
        // -vNN matches like one followed by another qualifier. For example, res/values-v31/a.xml
        // gives values-v31/, finds 31 and returns true; res/layout-v21/a.xml gives false;
        // res/drawable/a.png has no -v qualifier and gives false.
        Matcher m = Pattern.compile("-v(\\d+)(/|-)").matcher(resPath.split("/")[1] + "/");
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    static void extractJar(ZipInputStream in, Path out) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directories are skipped because parent folders are created per file; module
            // descriptors, multi-release copies and each jar's manifest are left out of the shared
            // tree.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
                    || n.equals("META-INF/MANIFEST.MF")) continue;
            if (n.endsWith(".class") && replacedByStub(n)) continue;
            if (n.endsWith(".class")) {
                Path to = out.resolve(n);
                Files.createDirectories(to.getParent());
                Files.write(to, jetify(in.readAllBytes()));
            } else {
                copy(in, out.resolve(n));
            }
        }
    }

    /** A class (or an inner class of one) that a stand-in in stubs/ replaces is left out of a served library. */
    static boolean replacedByStub(String classFile) {
        String outer = classFile.replaceAll("(\\$.*)?\\.class$", "");
        // The stubs path is relative, so this holds only when run from the folder that contains
        // stubs/.
        return Files.exists(Path.of("stubs", outer + ".java"));
    }

    /** The support library's classes that the AARs use, and their AndroidX names. */
    static final Map<String, String> SUPPORT_TO_ANDROIDX = Map.ofEntries(
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));

    /**
     * An internal name under android/support/, including $ for inner classes, e.g.
     * android/support/v4/view/ViewCompat$Impl.
     */
    static final Pattern SUPPORT_NAME = Pattern.compile("android/support/[\\w/$]+");

    /** Rewrites the support library's names in a class file's constant pool. */
    static byte[] jetify(byte[] cls) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this is a cheap byte search; a class that
        // never mentions the package comes back as the same array, unparsed.
        if (!new String(cls, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) return cls;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(in.readLong()); // magic and version
        // The count is one more than the number of pool slots, since slots are numbered from 1, as
        // the loop below follows.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is Utf8. readUTF and writeUTF use the class file's own length-prefixed
                // modified UTF-8, so the rewritten string gets a fresh length. Every match inside
                // the text is mapped, so descriptors like Landroid/support/v4/view/ViewCompat;
                // change too, and quoteReplacement keeps $ literal.
                case 1 -> {
                    Matcher m = SUPPORT_NAME.matcher(in.readUTF());
                    out.writeUTF(m.replaceAll(r -> Matcher.quoteReplacement(androidx(r.group()))));
                }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // Long and Double take two pool slots, so the index skips one.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                // An unknown tag has no known length, so the rest of the pool cannot be walked.
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool refers to constants by index, and the rewrite keeps every
        // index, so the rest is copied unchanged.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    /**
     * Returns the mapping of the first key that prefixes the name. Map.ofEntries gives no
     * iteration order, so no key may be a prefix of another. E.g.
     * android/support/v4/view/NestedScrollingChild becomes
     * androidx/core/view/NestedScrollingChild.
     */
    static String androidx(String name) {
        for (var e : SUPPORT_TO_ANDROIDX.entrySet()) {
            if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
        }
        return name; // AndroidX keeps a few android/support names of its own (e.g. core's INotificationSideChannel)
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    /** type -> name -> id, styleable arrays under "styleable[]" and their indices under "styleable". */
    static Map<String, Map<String, Object>> parseR(Path r) throws IOException {
        String src = Files.readString(r);
        Map<String, Map<String, Object>> out = new TreeMap<>();
        Matcher c = CLASS.matcher(src);
        while (c.find()) {
            String type = c.group(2), body = c.group(3);
            Map<String, Object> fields = out.computeIfAbsent(type, k -> new TreeMap<>());
            if (type.equals("styleable")) {
                Matcher arr = ARRAY.matcher(body);
                while (arr.find()) {
                    // Elements are trimmed and empty pieces dropped, so a trailing comma or an
                    // empty {} adds no bogus entry.
                    int[] ids = Arrays.stream(arr.group(2).split(",")).map(String::trim).filter(x -> !x.isEmpty())
                            .mapToInt(AndroidRes::num).toArray();
                    out.computeIfAbsent("styleable[]", k -> new TreeMap<>()).put(arr.group(1), ids);
                }
                body = ARRAY.matcher(body).replaceAll("");
            }
            Matcher f = FIELD.matcher(body);
            while (f.find()) fields.put(f.group(1), num(f.group(2)));
        }
        return out;
    }

    static int num(String s) {
        // Hex is parsed as a long and narrowed, so ids with the top bit set fit: 0xffffffff
        // becomes -1 instead of failing parseInt.
        return s.startsWith("0x") ? (int) Long.parseLong(s.substring(2), 16) : Integer.parseInt(s);
    }

    static void stableIds(String[] a) throws IOException {
        String pkg = a[1];
        Path out = Path.of(a[2]);
        List<Path> rs = new ArrayList<>(), resDirs = new ArrayList<>();
        boolean res = false;
        // Arguments before --res are R.java paths; everything after it is a resource folder.
        for (int i = 3; i < a.length; i++) {
            if (a[i].equals("--res")) res = true;
            else (res ? resDirs : rs).add(Path.of(a[i]));
        }
        Map<String, String> realNames = realNames(resDirs);
        Map<String, Integer> pins = new TreeMap<>();
        for (Path r : rs) {
            Map<String, Map<String, Object>> parsed = parseR(r);
            parsed.forEach((type, fields) -> {
                if (type.startsWith("styleable")) return;
                // Keys are type/name, with R's underscored name turned back into the dotted one
                // where values XML declared it, e.g. style/Theme_App pins as style/Theme.App. A
                // later R file overwrites an earlier one's pin.
                fields.forEach((name, id) -> pins.put(type + "/" + realNames.getOrDefault(type + "/" + name, name), (Integer) id));
            });
            Map<String, Object> arrays = parsed.getOrDefault("styleable[]", Map.of());
            // Pairs each index field with each array whose name, plus an underscore, starts it.
            // Array View = {0x7f010001, 0x7f010002} and field View_color = 1 pin attr/color to
            // 0x7f010002.
            parsed.getOrDefault("styleable", Map.of()).forEach((field, index) -> arrays.forEach((st, ids) -> {
                if (!field.startsWith(st + "_")) return;
                String attr = field.substring(st.length() + 1);
                int[] arr = (int[]) ids;
                // Framework attributes (android_ prefix) get no pin, and an index past the array's
                // end is ignored; putIfAbsent below keeps an id already pinned.
                if (attr.startsWith("android_") || (Integer) index >= arr.length) return;
                pins.putIfAbsent("attr/" + attr, arr[(Integer) index]);
            }));
        }
        Files.createDirectories(out.getParent());
        // One line per key in sorted order, e.g. PKG:attr/color = 0x7f010002, with unpadded hex.
        Files.write(out, pins.entrySet().stream()
                .map(e -> pkg + ":" + e.getKey() + " = 0x" + Integer.toHexString(e.getValue())).toList());
        System.out.println("AndroidRes: " + pins.size() + " stable ids");
    }

    /** "style/Theme_App" -> "Theme.App", for the names R.java writes with '_' in place of '.'. */
    static Map<String, String> realNames(List<Path> resDirs) throws IOException {
        Map<String, String> names = new HashMap<>();
        Pattern p = Pattern.compile("<(style|declare-styleable|attr|string|color|dimen|item)\\b[^>]*?name=\"([^\"]+)\"");
        for (Path dir : resDirs) {
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                // Only XML files directly inside folders whose names start with values are read,
                // e.g. values or values-night.
                for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values")
                        && x.toString().endsWith(".xml")).toList()) {
                    Matcher m = p.matcher(Files.readString(f));
                    while (m.find()) {
                        String tag = m.group(1).equals("declare-styleable") ? "styleable" : m.group(1);
                        if (m.group(2).contains(".")) names.put(tag + "/" + m.group(2).replace('.', '_'), m.group(2));
                    }
                }
            }
        }
        return names;
    }

    static void verify(Path committed, Path aapt) throws IOException {
        Map<String, Map<String, Object>> want = parseR(committed), got = parseR(aapt);
        int same = 0, absent = 0;
        List<String> wrong = new ArrayList<>();
        // Only fields of the committed R are checked; ids found only in aapt2's output are
        // ignored.
        for (var t : want.entrySet()) {
            Map<String, Object> g = got.getOrDefault(t.getKey(), Map.of());
            for (var f : t.getValue().entrySet()) {
                Object v = g.get(f.getKey());
                // A field aapt2 did not produce counts as not defined yet and does not fail the
                // check.
                if (v == null) absent++;
                else if (v instanceof int[] arr ? Arrays.equals(arr, (int[]) f.getValue()) : v.equals(f.getValue())) same++;
                else wrong.add(t.getKey() + "." + f.getKey());
            }
        }
        System.out.println("AndroidRes: " + committed + ": " + same + " ids match aapt2's, " + absent + " not defined yet");
        if (!wrong.isEmpty()) throw new IllegalStateException("ids differ from the committed R: " + wrong);
    }
}
