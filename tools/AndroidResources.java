// Build step (run by exec-maven-plugin in generate-sources as `java tools/AndroidResources.java TARGET FRAMEWORK_RES`):
// unpacks the AARs that maven-dependency-plugin copied to TARGET/aars (classes into TARGET/classes, or
// TARGET/test-classes for test-only AARs), makes their resources linkable by Debian's aapt v1 against API 29,
// runs aapt once for the app (R for com.jalvitro.doiap and com.jalvitro, TARGET/resources.ap_) and writes one
// R class per library package with the final ids.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidResources {
    /**
     * Artifact names, meaning the file name with its version suffix cut off, whose classes go to
     * the test output directory instead of the main one.
     */
    static final Set<String> TEST_ONLY = Set.of("monitor", "espresso-idling-resource");

    public static void main(String[] args) throws Exception {
        // args[0] is the build output directory and args[1] the framework passed to aapt with -I;
        // a missing argument ends the run with an ArrayIndexOutOfBoundsException.
        Path target = Paths.get(args[0]);
        String framework = args[1];
        Path aars = target.resolve("aars");
        Path unpacked = target.resolve("aar");
        Path resCopies = target.resolve("aar-res");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        List<Path> aarFiles = new ArrayList<>();
        if (Files.isDirectory(aars)) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) {
                for (Path p : ds) aarFiles.add(p);
            }
        }
        // Sorting by file name keeps the order of the -S directories, and the insertion order of
        // libRTxt, the same from run to run whatever order the directory listing returns.
        Collections.sort(aarFiles);
        List<Path> libRes = new ArrayList<>();
        Map<String, Path> libRTxt = new LinkedHashMap<>();
        // Filled by copyPatched across every library; the TreeSet drops duplicates and sorts
        // names, so the generated ids.xml is stable.
        Set<String> referencedIds = new TreeSet<>();
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // An existing unpacked directory is reused as is, so a changed AAR with an unchanged
            // file name is not extracted again until that directory is removed.
            if (!Files.isDirectory(dir)) unzip(aar, dir);
            // Cuts from the first hyphen followed by a digit, e.g. "core-1.9.0" becomes "core" and
            // "espresso-idling-resource-3.5.1" becomes "espresso-idling-resource".
            String artifact = name.replaceAll("-\\d.*$", "");
            Path out = TEST_ONLY.contains(artifact) ? testClasses : classes;
            Path jar = dir.resolve("classes.jar");
            if (Files.exists(jar)) extractClasses(jar, out);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                    for (Path p : ds) extractClasses(p, out);
                }
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                Path copy = resCopies.resolve(name);
                // The copy is rebuilt each run because copyPatched copies non-XML files without
                // REPLACE_EXISTING, which fails when the file is already there.
                deleteTree(copy);
                copyPatched(res, copy, referencedIds);
                libRes.add(copy);
            }
            Path rtxt = dir.resolve("R.txt");
            // An empty R.txt produces no R class; if two AARs declare the same package, the later
            // one in sorted order replaces the earlier in the map.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                if (pkg != null) libRTxt.put(pkg, rtxt);
            }
        }
        // ids referenced before they are defined: declare them all in an extra values file
        Path extra = resCopies.resolve("zz-extra-ids/values");
        Files.createDirectories(extra);
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : referencedIds) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        ids.append("</resources>\n");
        Files.writeString(extra.resolve("ids.xml"), ids.toString());
        // The parent "zz-extra-ids" is what gets added, since each -S argument must be a res
        // directory that contains the values folder.
        libRes.add(extra.getParent());

        Path gen = target.resolve("generated-sources/r");
        // Cleared first so R classes of libraries that are no longer present do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // The src/main paths are relative, so the tool must run from the project root;
        // --output-text-symbols writes the merged R.txt into target, which writeLibraryRs reads
        // back, and --auto-add-overlay lets later -S directories add resources instead of only
        // overriding them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml", "-I", framework,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString(), "--extra-packages", "com.jalvitro",
                "-S", "src/main/res"));
        for (Path p : libRes) {
            cmd.add("-S");
            cmd.add(p.toString());
        }
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            cmd.add("-A");
            cmd.add("src/main/assets");
        }
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the run before writeLibraryRs, which depends on the merged R.txt
        // that aapt writes.
        if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed");
        writeLibraryRs(target.resolve("R.txt"), libRTxt, gen);
    }

    /**
     * Keeps a res directory holding only empty subfolders out of the -S inputs.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (var s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Each entry path is normalized and must stay below dir; entries that would land
                // outside it are skipped.
                Path p = dir.resolve(e.getName()).normalize();
                if (!p.startsWith(dir)) continue;
                if (e.isDirectory()) Files.createDirectories(p);
                else {
                    Files.createDirectories(p.getParent());
                    Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void extractClasses(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // The manifest, module-info and versioned folders are skipped so they are not
                // merged into the shared output; later jars overwrite classes with the same path.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.startsWith("META-INF/versions/")) continue;
                Path p = out.resolve(n).normalize();
                if (!p.startsWith(out)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Matches a trailing version qualifier, e.g. "values-v31" gives 31.
     */
    static final Pattern QUALIFIER_V = Pattern.compile("-v(\\d+)$");
    /**
     * Captures the name and body of a macro written on one element; a body containing a nested tag
     * does not match.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    static final Pattern ID_REF = Pattern.compile("@id/([A-Za-z0-9_]+)");

    static void copyPatched(Path res, Path copy, Set<String> referencedIds) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        try (var s = Files.walk(res)) {
            s.filter(Files::isRegularFile).forEach(files::add);
        }
        // A first pass collects the macros of all values files, so a reference is replaced even
        // when its definition sits in another file.
        for (Path f : files) {
            if (f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = QUALIFIER_V.matcher(folder);
            // Folders with a version qualifier of 30 or more are left out of the copy, e.g.
            // "layout-v31" is skipped and "values-v29" is kept.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            Path dest = copy.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dest);
                continue;
            }
            String text = Files.readString(f);
            // Both uses and declarations of the lStar attribute are stripped; styleable later adds
            // its index entry back.
            text = text.replaceAll("\\s*android:lStar=\"[^\"]*\"", "");
            text = text.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
            // Macro definitions are removed, then each "@macro/name" is replaced literally by the
            // trimmed body.
            text = MACRO.matcher(text).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) {
                text = text.replace("@macro/" + e.getKey(), e.getValue());
            }
            // The short id form is rewritten as an explicit id item.
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // The format of an android: attribute is removed whether it comes after the name or,
            // in the next line, before it.
            text = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            text = text.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            // A dimen whose value ends in % becomes a fraction item, e.g. a dimen "x" of 50% turns
            // into an item of type dimen with format fraction.
            text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // Only "@id/" references are collected, after all rewriting; "@+id/" does not match
            // the pattern.
            Matcher m = ID_REF.matcher(text);
            while (m.find()) referencedIds.add(m.group(1));
            Files.writeString(dest, text);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package attribute anywhere in the manifest text; returns null when the
        // file or the attribute is missing.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** One R per library package, holding the symbols of its own R.txt with the final ids of the app. */
    static void writeLibraryRs(Path mergedTxt, Map<String, Path> libs, Path gen) throws IOException {
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(mergedTxt)) {
            // A limit of 4 keeps the array body, which contains spaces, whole in p[3]; lines are
            // keyed by type and name, e.g. "styleable View".
            String[] p = line.split(" ", 4);
            if (p.length == 4) merged.put(p[1] + " " + p[2], line);
        }
        for (Map.Entry<String, Path> lib : libs.entrySet()) {
            String pkg = lib.getKey();
            // These two packages are skipped because aapt already generated their R classes into
            // gen.
            if (pkg.equals("com.jalvitro.doiap") || pkg.equals("com.jalvitro")) continue;
            Map<String, List<String>> byType = new TreeMap<>();
            List<String> lines = Files.readAllLines(lib.getValue());
            List<String> arrays = new ArrayList<>();
            for (String line : lines) {
                String[] p = line.split(" ", 4);
                // Array names are collected first so that each index entry can be assigned to its
                // array in the next pass.
                if (p.length == 4 && p[0].equals("int[]")) arrays.add(p[2]);
            }
            Map<String, List<String>> styleableEntries = new HashMap<>();
            for (String line : lines) {
                String[] p = line.split(" ", 4);
                if (p.length == 4 && p[0].equals("int") && p[1].equals("styleable")) {
                    // Index entries are grouped under their longest matching array; an entry
                    // matching none is filed under "".
                    styleableEntries.computeIfAbsent(parentStyleable(p[2], arrays), k -> new ArrayList<>()).add(p[2]);
                }
            }
            for (String line : lines) {
                String[] p = line.split(" ", 4);
                if (p.length != 4) continue;
                String type = p[1], name = p[2];
                List<String> out = byType.computeIfAbsent(type, k -> new ArrayList<>());
                if (p[0].equals("int[]")) {
                    // The array and its index constants come together from styleable, which is why
                    // plain styleable ints are skipped below.
                    out.addAll(styleable(name, styleableEntries.getOrDefault(name, List.of()), merged));
                } else if (p[0].equals("int") && type.equals("styleable")) {
                    continue;
                } else {
                    String m = merged.get(type + " " + name);
                    // A symbol absent from the merged table gets the value 0.
                    String value = m != null ? m.split(" ", 4)[3] : "0";
                    out.add("    public static final int " + name + " = " + value + ";");
                }
            }
            // byType is a TreeMap, so the inner classes come out in alphabetical order of resource
            // type.
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> t : byType.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String l : t.getValue()) sb.append(l).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.toString());
        }
    }

    /** The longest styleable array name that the entry's name starts with. */
    static String parentStyleable(String entry, List<String> arrays) {
        // Example: with arrays "View" and "View_Bar", the entry "View_Bar_color" picks "View_Bar";
        // with no match the result stays "".
        String best = "";
        for (String array : arrays) {
            if (entry.startsWith(array + "_") && array.length() > best.length()) {
                best = array;
            }
        }
        return best;
    }

    static final int L_STAR = 0x01010647;

    /** The styleable array with its index constants; an android:lStar entry that aapt never saw is added. */
    static List<String> styleable(String name, List<String> entries, Map<String, String> merged) {
        String m = merged.get("styleable " + name);
        List<Integer> ids = new ArrayList<>();
        if (m != null) {
            // Strips braces and whitespace, so "{ 0x7f010001, 0x7f010002 }" gives two ids through
            // Integer.decode.
            String body = m.split(" ", 4)[3].replaceAll("[{}\\s]", "");
            for (String s : body.split(",")) if (!s.isEmpty()) ids.add(Integer.decode(s));
        }
        Map<String, Integer> attrOf = new LinkedHashMap<>();
        for (String e : entries) {
            String me = merged.get("styleable " + e);
            // The merged value of an index entry is a position in that array, turned here into the
            // attribute id it points at.
            if (me != null) attrOf.put(e, ids.get(Integer.parseInt(me.split(" ", 4)[3].trim())));
            else if (e.equals(name + "_android_lStar")) attrOf.put(e, L_STAR);
        }
        // The array is the union of entry ids and merged ids, deduplicated and ascending; e.g.
        // merged {0x7f010001, 0x7f010002} plus L_STAR puts L_STAR at index 0 and shifts the others
        // to 1 and 2.
        List<Integer> sorted = new ArrayList<>(new TreeSet<>(attrOf.values()));
        for (Integer id : ids) if (!sorted.contains(id)) sorted.add(id);
        Collections.sort(sorted);
        List<String> out = new ArrayList<>();
        StringBuilder arr = new StringBuilder("    public static final int[] " + name + " = {");
        for (int i = 0; i < sorted.size(); i++) arr.append(i == 0 ? " " : ", ").append(String.format("0x%08x", sorted.get(i)));
        out.add(arr.append(" };").toString());
        for (Map.Entry<String, Integer> e : attrOf.entrySet()) {
            // Indices are recomputed against the new order, so each constant points at its
            // attribute's new position.
            out.add("    public static final int " + e.getKey() + " = " + sorted.indexOf(e.getValue()) + ";");
        }
        return out;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse path order deletes children before their parents; a failed File.delete is
            // ignored.
            s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
