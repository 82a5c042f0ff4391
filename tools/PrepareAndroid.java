/*
 * Builds the app's resources and R classes in a fixed order: each main AAR is unpacked once under
 * target/aar, its class files go to target/classes, and its res folder and macro definitions are
 * gathered. Only after every library's macros are known is each res folder rewritten into
 * target/aar-res, because a macro defined in one library can be used in another. aapt then
 * compiles src/main/res with those copies as extra -S folders and writes the app's R.txt, which
 * writeLibraryR reads to give each library's symbols the app's ids. unpack and the rewrite step
 * both skip work when their output folder exists, so stale results stay until target is cleaned.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources (see pom.xml): unpacks the AAR dependencies, puts their
 * classes on the class path, compiles the app's resources with the libraries' resources as overlays
 * using Debian's aapt (v1), and writes the R classes of the app and of each library.
 * Usage: java tools/PrepareAndroid.java <target dir> <framework-res.apk>
 */
public class PrepareAndroid {
    /**
     * A library whose manifest names this package is kept out of rTxtByPackage, so no library
     * R.java is written over the app's own R from aapt.
     */
    static final String APP_PACKAGE = "app.livraria.catolica";

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        String framework = args[1];
        Path work = target.resolve("aar");
        List<Path> mainAars = list(target.resolve("aars/main"));
        // File names of main AARs, used below so an AAR that is also a test dependency is not
        // extracted a second time into test-classes.
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());

        // Several AARs can declare the same package; their R.txt files are listed together and
        // merged into one R class.
        Map<String, List<Path>> rTxtByPackage = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        Map<String, String> macros = new HashMap<>();
        for (Path aar : mainAars) {
            Path dir = unpack(aar, work);
            extractJars(dir, target.resolve("classes"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && list(res).size() > 0) {
                resDirs.add(res);
                collectMacros(res, macros);
            }
            Path rTxt = dir.resolve("R.txt");
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // An AAR needs an R.txt and a manifest package to get an R class; one without either
            // gets none.
            if (Files.exists(rTxt) && pkg != null && !pkg.equals(APP_PACKAGE)) {
                rTxtByPackage.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
            }
        }
        // Test AARs give only classes; their resources are not compiled.
        for (Path aar : list(target.resolve("aars/test"))) {
            if (!mainNames.contains(aar.getFileName().toString())) {
                extractJars(unpack(aar, work), target.resolve("test-classes"));
            }
        }

        Path fixedRes = target.resolve("aar-res");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml", "-I", framework,
                "-J", target.resolve("generated-sources/r").toString(),
                "--output-text-symbols", target.resolve("r-txt").toString(),
                "-F", target.resolve("resources.ap_").toString(), "-S", "src/main/res"));
        for (Path res : resDirs) {
            // The copy is named after the unpacked AAR folder, e.g. target/aar/foo-1.0/res is
            // rewritten to target/aar-res/foo-1.0, and an existing copy is reused, so changed
            // rewrite rules need that folder deleted.
            Path out = fixedRes.resolve(res.getParent().getFileName().toString());
            if (!Files.exists(out)) {
                rewriteRes(res, out, macros);
            }
            cmd.add("-S");
            cmd.add(out.toString());
        }
        Files.createDirectories(target.resolve("generated-sources/r"));
        Files.createDirectories(target.resolve("r-txt"));
        // aapt output goes to this console; a nonzero exit stops the build before any library R
        // class is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // The app holds its Manifest class by hand, like BR.
        Files.deleteIfExists(target.resolve("generated-sources/r/app/livraria/catolica/Manifest.java"));
        // r-txt/R.txt is the file aapt wrote through --output-text-symbols above.
        writeLibraryR(target.resolve("r-txt/R.txt"), rTxtByPackage, target.resolve("generated-sources/r"));
    }

    /**
     * Sorted so that classes overwrite, macros override and overlays are added in the same order
     * on every run; a missing folder gives an empty list, so absent aars/test or libs folders are
     * skipped.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().collect(Collectors.toList());
        }
    }

    /**
     * An existing folder is returned as it is, without checking that it matches the AAR.
     */
    static Path unpack(Path aar, Path work) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve(name);
        if (Files.exists(dir)) {
            return dir;
        }
        unzip(aar, dir, null);
        return dir;
    }

    /**
     * A null filter accepts every entry; directory entries are skipped because createDirectories
     * makes each file's parents, and a file met twice is overwritten by the later copy.
     */
    static void unzip(Path zip, Path dest, Predicate filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (filter != null && !filter.accept(e.getName()))) {
                    continue;
                }
                Path out = dest.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    interface Predicate {
        boolean accept(String name);
    }

    /**
     * Reads classes.jar and every .jar in libs; other files in libs and absent jars are skipped,
     * and class files under META-INF are left out.
     */
    static void extractJars(Path dir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        jars.add(dir.resolve("classes.jar"));
        jars.addAll(list(dir.resolve("libs")));
        for (Path jar : jars) {
            if (Files.exists(jar) && jar.toString().endsWith(".jar")) {
                unzip(jar, classes, n -> n.endsWith(".class") && !n.startsWith("META-INF/"));
            }
        }
    }

    /**
     * Returns the first package attribute the regex finds, or null when there is no manifest or no
     * match.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Matches only a macro whose body holds no tag, capturing its name and text.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    /**
     * Only folders whose names start with values are read; a macro name defined twice keeps the
     * value read last.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path values : list(res)) {
            if (!values.getFileName().toString().startsWith("values")) {
                continue;
            }
            for (Path f : list(values)) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) {
                    macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
    }

    /** Copies a library's res folder, rewriting what aapt v1 cannot read. */
    static void rewriteRes(Path res, Path out, Map<String, String> macros) throws IOException {
        // Qualifier folders such as values-v31 or drawable-v33 are dropped whole, with all their
        // files.
        for (Path typeDir : list(res)) {
            String type = typeDir.getFileName().toString();
            if (type.matches(".*-v3[0-9].*")) {
                continue;
            }
            Path outDir = out.resolve(type);
            Files.createDirectories(outDir);
            for (Path f : list(typeDir)) {
                Path dest = outDir.resolve(f.getFileName().toString());
                // Files other than XML, such as images, are copied unchanged.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String s = Files.readString(f);
                s = expandMacros(s, macros);
                // Removed from every XML file, whether in values, layouts or drawables.
                s = s.replaceAll("\\s*android:lStar=\"[^\"]*\"", "");
                if (type.startsWith("values")) {
                    s = MACRO.matcher(s).replaceAll("");
                    // Both <id name="x"/> and <id name="x"></id> become <item type="id"
                    // name="x"/>.
                    s = s.replaceAll("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
                    s = s.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                    // Drops format from an attr that redeclares an android: attribute, whether
                    // format is written after the name or before it.
                    s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    s = s.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                    // A dimen ending in a percent sign, such as <dimen name="a">50%</dimen>,
                    // becomes an item of format fraction with the same name and value.
                    s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                            "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                } else {
                    // Outside values, every @id/ reference becomes @+id/, so aapt creates an id
                    // that no values file declares.
                    s = s.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(dest, s);
            }
        }
    }

    static String expandMacros(String s, Map<String, String> macros) {
        // Up to five passes, so a macro whose value is another macro is resolved: @macro/a giving
        // @macro/b is resolved to b's value in pass two. A macro with no definition becomes @null,
        // and quoteReplacement keeps any $ or backslash in a value literal.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    /**
     * Writes an R class for each library package, holding that library's symbols with the ids that
     * aapt gave them in the app; a symbol aapt dropped (a rewritten resource) gets 0, or for a
     * styleable index the index of the attribute it stood beside.
     */
    static void writeLibraryR(Path appRTxt, Map<String, List<Path>> rTxtByPackage, Path outRoot) throws IOException {
        // Each R.txt line is "type class name value", e.g. "int attr colorPrimary 0x7f040001"; the
        // split limit of 4 keeps an int[] value such as "{ 0x7f01, 0x7f02 }" whole, and entries
        // are keyed by class and name.
        Map<String, String[]> app = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            String[] parts = line.split(" ", 4);
            app.put(parts[1] + " " + parts[2], parts);
        }
        for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet()) {
            Map<String, TreeMap<String, String>> classes = new TreeMap<>();
            for (Path rTxt : e.getValue()) {
                for (String line : Files.readAllLines(rTxt)) {
                    String[] parts = line.split(" ", 4);
                    // Lines with fewer than four fields are skipped.
                    if (parts.length < 4) {
                        continue;
                    }
                    String[] found = app.get(parts[1] + " " + parts[2]);
                    // For example, a library symbol Foo_android_lStar is looked up in the app as
                    // Foo_lStar.
                    if (found == null && parts[2].contains("_android_lStar")) {
                        found = app.get(parts[1] + " " + parts[2].replace("_android_lStar", "_lStar"));
                    }
                    // A symbol the app lacks gets the empty array "{ }" if it is int[], otherwise
                    // 0.
                    String value = found != null ? found[3] : parts[0].equals("int[]") ? "{ }" : "0";
                    // Sorted by class and then field name; a symbol present in several R.txt files
                    // of one package is written once, with the line built last.
                    classes.computeIfAbsent(parts[1], k -> new TreeMap<>())
                            .put(parts[2], "public static final " + parts[0] + " " + parts[2] + " = " + value + ";");
                }
            }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> c : classes.entrySet()) {
                sb.append("    public static final class ").append(c.getKey()).append(" {\n");
                for (String field : c.getValue().values()) {
                    sb.append("        ").append(field).append('\n');
                }
                sb.append("    }\n");
            }
            sb.append("}\n");
            // Package androidx.core, for example, is written to
            // generated-sources/r/androidx/core/R.java.
            Path out = outRoot.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }
}
