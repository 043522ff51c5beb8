/*
 * Main unpacks every AAR with unpack, which pulls class files out through unjar, copies res
 * entries and gathers manifest package names, then runs aapt once over what it gathered. The
 * resDirs and packages lists filled during main-AAR unpacking are the state shared with the aapt
 * command, so all unpacking must finish before aapt starts.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step, run by the JDK's java from pom.xml at generate-sources. Maven puts no AAR on a class path, so this
 * unpacks each AAR: its classes (classes.jar and libs/*.jar) go to the class output folder, its res/ folder is kept,
 * and Debian's aapt links the app's resources with every AAR's into the resource package that Robolectric loads and
 * the R sources that javac compiles.
 * Arguments: main AAR list, test AAR list (':'-separated, from dependency:build-classpath), target folder,
 * manifest, app res folder, framework-res.apk.
 */
public class AarPrep {
    public static void main(String[] args) throws Exception {
        // Classes go under target/classes or target/test-classes; every AAR's res goes under
        // target/aar/<name>/res.
        Path target = Path.of(args[2]);
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (String aar : read(Path.of(args[0]))) {
            unpack(new File(aar), target.resolve("classes"), target.resolve("aar"), resDirs, packages);
        }
        for (String aar : read(Path.of(args[1]))) {
            // Fresh lists are thrown away, so test AARs add classes to test-classes but none of
            // their res folders or packages reach aapt.
            unpack(new File(aar), target.resolve("test-classes"), target.resolve("aar"), new ArrayList<>(), new ArrayList<>());
        }
        Path generated = target.resolve("generated-sources/r");
        Files.createDirectories(generated);
        // The app's res folder is the first -S, followed by one -S per main AAR;
        // --auto-add-overlay lets resources that only an AAR defines be added.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", args[3], "-I", args[5], "-S", args[4]));
        for (String res : resDirs) {
            command.add("-S");
            command.add(res);
        }
        // Each gathered package gets its own R class, with the names joined by ':'; for example,
        // a.b and c.d give "a.b:c.d".
        command.addAll(List.of("--extra-packages", String.join(":", packages), "-J", generated.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // A nonzero exit fails the build step and reports the whole command.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + command);
        }
    }

    static List<String> read(Path list) throws IOException {
        List<String> paths = new ArrayList<>();
        // The trim drops a trailing newline, and blank pieces such as those from an empty list
        // file are skipped.
        for (String path : Files.readString(list).trim().split(File.pathSeparator)) {
            if (!path.isEmpty()) {
                paths.add(path);
            }
        }
        return paths;
    }

    static void unpack(File aar, Path classes, Path aarDir, List<String> resDirs, List<String> packages) throws IOException {
        // For example, lib-1.0.aar gives target/aar/lib-1.0/res.
        Path res = aarDir.resolve(aar.getName().replace(".aar", "")).resolve("res");
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry entry : zip.stream().toList()) {
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // Only the top-level classes.jar and jars under libs/ are unpacked; other jars are
                // ignored.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        unjar(in, classes);
                    }
                } else if (name.startsWith("res/")) {
                    // Dropping "res/" turns res/values/values.xml into <res>/values/values.xml.
                    Path out = res.resolve(name.substring(4));
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(entry)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                } else if (name.equals("AndroidManifest.xml")) {
                    // The first package attribute in the manifest text is used, and a manifest
                    // without one adds no package.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(entry).readAllBytes()));
                    if (m.find()) {
                        packages.add(m.group(1));
                    }
                }
            }
        }
        if (Files.isDirectory(res)) {
            resDirs.add(res.toString());
        }
    }

    static void unjar(InputStream jar, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        // Files.copy reads only the current entry, because the stream stops at its end; a later
        // class with the same name replaces an earlier one.
        for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
            if (!entry.isDirectory() && entry.getName().endsWith(".class")) {
                Path out = classes.resolve(entry.getName());
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
