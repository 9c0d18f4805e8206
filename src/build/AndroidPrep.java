/*
 * Prepares Android library archives and resources for a plain-JVM build in one pass driven by
 * main, which parses the command line into the shared opts map and then runs the explode,
 * class-sync, resource-rewrite, framework-extension and aapt steps in that fixed order. Every
 * stage keeps a state or stamp file under the work folder, built from paths, modification times
 * and sizes. A stage skips its work when its stamp still matches, so repeated builds touch
 * nothing. The map of exploded folders, filled first, is where every later stage reads AAR
 * contents from. After aapt, the R sources are post-processed in a required order: library R
 * classes, then app R copies, then comment stripping.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build helper run by the pom (phase generate-sources) with the JDK's single-file source launcher
 * (antrun: <java sourcefile="src/build/AndroidPrep.java" fork="true">). Uses only the JDK. It
 *  1. explodes every AAR listed in --main-aars / --test-aars (files written by dependency:build-classpath)
 *     into --work/exploded/<group.artifact-version>/ (skipped when up to date);
 *  2. copies the classes.jar + libs/*.jar contents of the main AARs into --classes (target/classes) and of the
 *     test-only AARs into --test-classes (target/test-classes): that is how javac and surefire see them.
 *     Files it copied for a previous, different AAR set are deleted first;
 *  3. rewrites each main AAR's res/ into an aapt(1)-compatible copy (--work/res/<id>/res): aapt2-only syntax
 *     (<macro>, <id>, fraction <dimen>, inline <aapt:attr>, format on android: attrs, duplicate styleable attrs),
 *     @id/ references declared up front, and -vNN folders above --framework-api dropped;
 *  4. if the resources use framework attrs newer than framework-res.apk (e.g. android:lStar, API 31), builds a
 *     tiny package "android" that holds just their public ids (read from android.R$attr in --android-all) and
 *     passes it to aapt as a second -I;
 *  5. runs Debian's aapt once: R.java for the app and, with --library-r aapt (default), for every library
 *     package via --extra-packages; with --library-r txt, per-library R classes holding only the symbols of
 *     the AAR's R.txt (ids from aapt's R.txt, as AGP does). Also the compiled resource APK (--apk) that
 *     Robolectric loads in binary-resources mode. Skipped when no input changed.
 */
public class AndroidPrep {

    /** bump when fixRes/fixValues change, so already rewritten res/ copies are redone */
    static final int REWRITE_VERSION = 4;
    /**
     * Every --key seen on the command line maps to all its values in arrival order. opt reads only
     * the last one, while res, assets, aapt-arg and app-r-packages are read as whole lists.
     */
    static final Map<String, List<String>> opts = new LinkedHashMap<>();
    /**
     * Set once from --verbose in main. It makes run echo aapt output on success, and it prints the
     * full aapt command and the dropped resource folders.
     */
    static boolean verbose;

    public static void main(String[] args) throws Exception {
        // A flag takes the next argument as its value unless that argument starts with --, in
        // which case the flag gets true. For example, --verbose --work w gives verbose=true and
        // work=w. Repeating a flag appends, so --res a --res b keeps both.
        for (int i = 0; i < args.length; i++) {
            // Any bare word not consumed as a value is rejected, which also catches a flag given
            // two values.
            if (!args[i].startsWith("--")) throw new IllegalArgumentException("bad arg " + args[i]);
            String k = args[i].substring(2);
            String v = (i + 1 < args.length && !args[i + 1].startsWith("--")) ? args[++i] : "true";
            opts.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        verbose = Boolean.parseBoolean(opt("verbose", "false"));
        long t0 = System.currentTimeMillis();

        // work, main-aars, classes, manifest, gen and apk have no default, so opt throws
        // IllegalArgumentException naming the missing flag.
        Path work = Paths.get(opt("work", null));
        Path localRepo = Paths.get(opt("local-repo", System.getProperty("user.home") + "/.m2/repository"));
        List<Path> mainAars = readList(opt("main-aars", null));
        List<Path> testAars = opts.containsKey("test-aars") ? readList(opt("test-aars", null)) : List.of();
        Files.createDirectories(work);

        Map<Path, Path> exploded = new LinkedHashMap<>();
        // Test AARs are exploded into the same map, because the test-classpath syncClasses call
        // reads their folders from it.
        for (Path aar : concat(mainAars, testAars)) exploded.put(aar, explode(aar, work.resolve("exploded"), localRepo));

        // Only main AARs feed the resource and R steps below; test AARs contribute classes only.
        syncClasses(mainAars, exploded, Paths.get(opt("classes", null)), work.resolve("classes-main.state"));
        if (opts.containsKey("test-classes"))
            syncClasses(testAars, exploded, Paths.get(opt("test-classes", null)), work.resolve("classes-test.state"));

        // ---- resources ----
        int fwApi = Integer.parseInt(opt("framework-api", "29"));
        Path fixedRoot = work.resolve("res");
        List<Path> libResDirs = new ArrayList<>();
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        String appPackage = manifestPackage(Paths.get(opt("manifest", null)));

        // The rewritten res/ copies depend on the main AAR set (path, time, size), the framework
        // API level that decides which -vNN folders survive, and the rewrite rules. A change in
        // any of these forces a full redo.
        String resStamp = stampOf(mainAars) + "|api" + fwApi + "|rewrite-v" + REWRITE_VERSION;
        Path resState = work.resolve("res.state");
        boolean resUpToDate = Files.exists(resState) && Files.readString(resState).equals(resStamp);
        // The whole rewritten tree is wiped rather than patched, so copies of AARs no longer
        // listed cannot linger and reach aapt.
        if (!resUpToDate) deleteTree(fixedRoot);

        Map<String, String> macros = new HashMap<>();
        // Macros are gathered from all main AARs before any rewriting, so a @macro/ reference
        // resolves even when its definition lives in another AAR. When the copies are up to date,
        // the map stays empty because fixRes is not called.
        if (!resUpToDate) for (Path aar : mainAars) collectMacros(exploded.get(aar).resolve("res"), macros);

        for (Path aar : mainAars) {
            Path dir = exploded.get(aar);
            Path res = dir.resolve("res");
            boolean hasRes = Files.isDirectory(res) && hasFiles(res);
            boolean hasSymbols = Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0;
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // A library gets an R package when it has resources or a non-empty R.txt, but not when
            // it shares the app's package. This runs on every build, because the aapt command
            // needs the list even when the res copies are reused.
            if (pkg != null && (hasRes || hasSymbols) && !pkg.equals(appPackage)) packages.add(pkg);
            if (!hasRes) continue;
            // Each copy sits under its exploded folder's name, which is distinct per AAR. The -S
            // list is rebuilt the same way whether or not the copy was just regenerated.
            Path out = fixedRoot.resolve(dir.getFileName()).resolve("res");
            if (!resUpToDate) fixRes(res, out, fwApi, macros);
            libResDirs.add(out);
        }
        // Written only after every fixRes has succeeded, so a failure leaves no new stamp and the
        // next build redoes the rewrite.
        if (!resUpToDate) Files.writeString(resState, resStamp);

        // App res directories that do not exist are dropped rather than passed to aapt. App
        // directories come before library directories in the -S order.
        List<Path> appRes = opts.getOrDefault("res", List.of()).stream().map(Paths::get)
                .filter(Files::isDirectory).collect(Collectors.toList());
        List<Path> allRes = concat(appRes, libResDirs);

        // ---- framework attrs newer than framework-res.apk ----
        Path framework = Paths.get(opt("framework", "/usr/share/android-framework-res/framework-res.apk"));
        if (!Files.isRegularFile(framework))
            throw new IllegalStateException(framework + " missing (Debian: apt-get install android-framework-res)");
        String aapt = opt("aapt", "aapt");
        List<Path> includes = new ArrayList<>(List.of(framework));
        // Returns null when the framework APK already defines every android: attr that the
        // resources use.
        Path ext = frameworkExtension(aapt, framework, allRes, work);
        if (ext != null) includes.add(ext);

        // ---- aapt ----
        Path gen = Paths.get(opt("gen", null));
        Path apk = Paths.get(opt("apk", null));
        Files.createDirectories(apk.getParent());
        // -f overwrites existing output and -m creates package folders under the -J directory for
        // R.java. --auto-add-overlay lets later -S directories add resources, not only override
        // existing ones.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", opt("manifest", null)));
        for (Path r : allRes) { cmd.add("-S"); cmd.add(r.toString()); }
        for (Path i : includes) { cmd.add("-I"); cmd.add(i.toString()); }
        for (String a : opts.getOrDefault("assets", List.of()))
            if (Files.isDirectory(Paths.get(a))) { cmd.add("-A"); cmd.add(a); }
        cmd.addAll(List.of("-m", "-J", gen.toString(), "-F", apk.toString()));
        // library R classes: "aapt" = aapt --extra-packages (every library R holds every symbol);
        // "txt" = only the symbols listed in the AAR's R.txt, values from aapt's R.txt (what AGP does; much less code)
        String libraryR = opt("library-r", "aapt");
        Path symbols = work.resolve("symbols");
        // txt mode asks aapt for its merged R.txt instead of the library package list, and
        // writeLibraryRs later turns it into library R classes. Any other value passes the
        // packages joined with colons.
        if (libraryR.equals("txt")) {
            Files.createDirectories(symbols);
            cmd.addAll(List.of("--output-text-symbols", symbols.toString()));  // slow together with --extra-packages
        } else if (!packages.isEmpty()) {
            cmd.add("--extra-packages"); cmd.add(String.join(":", packages));
        }
        // Extra --aapt-arg values go last, after every generated option.
        for (String extra : opts.getOrDefault("aapt-arg", List.of())) cmd.add(extra);
        if (verbose) System.out.println("[android-prep] " + String.join(" ", cmd));
        // skip aapt (and leave R.java untouched, so javac can skip too) when no input changed
        Path aaptState = work.resolve("aapt.state");
        // The stamp includes the command line itself, so a changed flag, package list or include
        // reruns aapt even when no file changed.
        String aaptStamp = inputsStamp(cmd, allRes, includes);
        // Skipping also requires the apk and the app's R.java to exist, so deleting either output
        // forces a rerun.
        if (Files.exists(aaptState) && Files.readString(aaptState).equals(aaptStamp) && Files.exists(apk)
                && Files.exists(gen.resolve(appPackage.replace('.', '/')).resolve("R.java"))) {
            System.out.printf("[android-prep] resources unchanged, aapt skipped (%d ms)%n", System.currentTimeMillis() - t0);
            return;
        }
        // The old stamp is removed before running, so if aapt fails there is no stamp and the next
        // build retries instead of skipping.
        Files.deleteIfExists(aaptState);
        // gen is emptied so that R classes of packages that dropped out of the build do not
        // survive.
        deleteTree(gen);
        Files.createDirectories(gen);
        run(cmd, work.resolve("aapt.log"));
        // The order matters here. Library Rs need aapt's R.txt, the app R copies need the app
        // R.java just written, and stripComments runs last so it also reaches the copies.
        if (libraryR.equals("txt")) writeLibraryRs(mainAars, exploded, appPackage, symbols.resolve("R.txt"), gen);
        writeAppRCopies(appPackage, gen);
        stripComments(gen);
        Files.writeString(aaptState, aaptStamp);
        // The +1 counts the app's own R package.
        System.out.printf("[android-prep] %d main AARs (%d with res), %d test AARs, %d R packages, aapt OK -> %s (%d ms)%n",
                mainAars.size(), libResDirs.size(), testAars.size(), packages.size() + 1, apk,
                System.currentTimeMillis() - t0);
    }

    /** Packages of the app's own tree that import an R of their own (--app-r-packages a.b:c.d) get a copy of the app's R. */
    static void writeAppRCopies(String appPackage, Path gen) throws IOException {
        // Needs the app's R.java that aapt just wrote. Each listed package gets the same text with
        // only the first package declaration replaced, so all copies hold identical ids. The flag
        // may be repeated, and blank entries from stray colons are skipped.
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        for (String list : opts.getOrDefault("app-r-packages", List.of()))
            for (String pkg : list.split(":")) {
                if (pkg.isBlank()) continue;
                Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
                Files.createDirectories(out.getParent());
                Files.writeString(out, Files.readString(appR).replaceFirst("package [\\w.]+;", "package " + pkg + ";"));
            }
    }

    // ------------------------------------------------------------------ AAR explode / classes

    static Path explode(Path aar, Path root, Path localRepo) throws IOException {
        // Builds a folder name that stays the same for the same AAR across builds.
        String id;
        Path abs = aar.toAbsolutePath().normalize();
        Path repo = localRepo.toAbsolutePath().normalize();
        // Inside the local repository the layout is group path / artifact / version / file, so at
        // least four name parts are needed. Example: androidx/core/core/1.9.0/core-1.9.0.aar has
        // five parts; the first two form the group androidx.core, and the id becomes
        // androidx.core.core-1.9.0.
        if (abs.startsWith(repo) && repo.relativize(abs).getNameCount() >= 4) {
            Path rel = repo.relativize(abs);
            int n = rel.getNameCount();
            String group = IntStream.range(0, n - 3).mapToObj(i -> rel.getName(i).toString()).collect(Collectors.joining("."));
            String file = rel.getFileName().toString();
            id = group + "." + file.substring(0, file.length() - 4);  // group.artifact-version[-classifier]
        } else {
            String file = abs.getFileName().toString();
            // Outside the repository a bare file name could collide, so the hex hash of the
            // absolute path is appended. The substring drops the four-character extension.
            id = file.substring(0, file.length() - 4) + "-" + Integer.toHexString(abs.toString().hashCode());
        }
        Path dir = root.resolve(id);
        Path stamp = dir.resolve(".exploded");
        // The .exploded file holds this AAR's path, time and size stamp. It is written only after
        // every entry is extracted, so an interrupted extraction is redone.
        if (Files.exists(stamp) && Files.readString(stamp).equals(stampOf(List.of(aar)))) return dir;
        // The folder is cleared so entries removed in a newer AAR version do not survive.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
                ZipEntry ze = e.nextElement();
                Path target = dir.resolve(ze.getName()).normalize();
                // An entry whose normalized path would land outside the folder, for example
                // through ../, aborts the extraction.
                if (!target.startsWith(dir)) throw new IOException("bad entry " + ze.getName());
                if (ze.isDirectory()) { Files.createDirectories(target); continue; }
                Files.createDirectories(target.getParent());
                try (InputStream in = z.getInputStream(ze)) { Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
        Files.writeString(stamp, stampOf(List.of(aar)));
        return dir;
    }

    /** Copies classes.jar + libs/*.jar of the given AARs into dest; removes what a previous, different set put there. */
    static void syncClasses(List<Path> aars, Map<Path, Path> exploded, Path dest, Path state) throws IOException {
        String stamp = stampOf(aars);
        // The state file's first line is the stamp of the AAR set; the remaining lines are the
        // dest-relative paths this method wrote last time.
        List<String> previous = Files.exists(state) ? Files.readAllLines(state) : List.of();
        if (!previous.isEmpty() && previous.get(0).equals(stamp)) {
            // For a matching stamp, only the first 50 recorded files are checked. This catches a
            // cleaned classes directory without walking every file.
            boolean allThere = previous.stream().skip(1).limit(50).allMatch(f -> Files.exists(dest.resolve(f)));
            if (allThere) return;
        }
        // Only files recorded in the state are removed, so javac output in the same directory is
        // left alone. Parent folders that become empty are then pruned upward, stopping at dest.
        for (String f : previous.stream().skip(1).collect(Collectors.toList())) {
            Path p = dest.resolve(f);
            Files.deleteIfExists(p);
            for (Path d = p.getParent(); d != null && !d.equals(dest) && isEmptyDir(d); d = d.getParent()) Files.delete(d);
        }
        Files.createDirectories(dest);
        LinkedHashSet<String> written = new LinkedHashSet<>();
        Map<String, StringBuilder> services = new TreeMap<>();
        for (Path aar : aars) {
            Path dir = exploded.get(aar);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            for (Path jar : jars) {
                try (ZipFile z = new ZipFile(jar.toFile())) {
                    for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
                        ZipEntry ze = e.nextElement();
                        String name = ze.getName();
                        // Jar manifests, signature files and module descriptors describe a single
                        // jar, so they are left out of the merged directory.
                        if (ze.isDirectory() || name.equals("META-INF/MANIFEST.MF")
                                || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)") || name.endsWith("module-info.class")) continue;
                        // Service files are merged rather than first-wins. The contents of every
                        // same-named file are concatenated, each followed by a newline, so
                        // providers from all jars stay listed.
                        if (name.startsWith("META-INF/services/")) {
                            try (InputStream in = z.getInputStream(ze)) {
                                services.computeIfAbsent(name, k -> new StringBuilder())
                                        .append(new String(in.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                            }
                            continue;
                        }
                        if (!written.add(name)) continue;  // first AAR wins, like a classpath
                        Path target = dest.resolve(name).normalize();
                        // Same containment check as in explode, so no entry can write outside
                        // dest.
                        if (!target.startsWith(dest)) throw new IOException("bad entry " + name);
                        Files.createDirectories(target.getParent());
                        try (InputStream in = z.getInputStream(ze)) { Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
        }
        // Service files are written once, after all jars, and recorded so that a later changed run
        // deletes them too.
        for (Map.Entry<String, StringBuilder> s : services.entrySet()) {
            Path target = dest.resolve(s.getKey());
            Files.createDirectories(target.getParent());
            Files.writeString(target, s.getValue().toString());
            written.add(s.getKey());
        }
        List<String> lines = new ArrayList<>();
        lines.add(stamp);
        lines.addAll(written);
        // Written last, so a run that fails midway leaves no state carrying the new stamp and is
        // repeated.
        Files.write(state, lines);
        System.out.printf("[android-prep] copied %d files from %d AARs into %s%n", written.size(), aars.size(), dest);
    }

    // ------------------------------------------------------------------ resource rewriting

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * A matched reference is replaced by the stored macro body; names may contain dots and
     * underscores.
     */
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    /**
     * Accepts an id item with type before name or name before type. Exactly one of the two groups
     * is set per match.
     */
    static final Pattern ID_DECL = Pattern.compile("<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");
    /**
     * A lazy DOTALL match runs from one declare-styleable opening tag to its own closing tag,
     * across lines.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * Example: values-v31 and drawable-night-v31 both give 31. The digits must be followed by
     * another qualifier or the end of the name.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");

    /**
     * A later definition of the same macro name, in any file or AAR, overwrites an earlier one;
     * bodies are stored trimmed.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        for (Path f : xmlFiles(res))
            if (f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
    }

    /**
     * Walks one level of qualifier folders. Non-XML files are copied unchanged, and XML gets macro
     * inlining plus either fixValues or inline-XML extraction. Along the way it gathers id
     * references and declarations for a generated ids file.
     */
    static void fixRes(Path res, Path out, int fwApi, Map<String, String> macros) throws Exception {
        // ids is a TreeSet, so the generated file lists names in a sorted, stable order.
        Set<String> ids = new TreeSet<>(), declared = new HashSet<>();
        List<String> dropped = new ArrayList<>();
        try (DirectoryStream<Path> qdirs = Files.newDirectoryStream(res)) {
            for (Path qdir : qdirs) {
                if (!Files.isDirectory(qdir)) continue;
                String q = qdir.getFileName().toString();
                Matcher v = VERSION_QUALIFIER.matcher(q);
                // With the default API 29, values-v31 is skipped whole while values-v28 is kept.
                if (v.find() && Integer.parseInt(v.group(1)) > fwApi) { dropped.add(q); continue; }
                boolean values = q.startsWith("values");
                try (DirectoryStream<Path> files = Files.newDirectoryStream(qdir)) {
                    for (Path f : files) {
                        Path target = out.resolve(q).resolve(f.getFileName().toString());
                        Files.createDirectories(target.getParent());
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING); continue; }
                        String t = Files.readString(f);
                        // An unknown macro name stops the build with a NullPointerException naming
                        // it. quoteReplacement keeps any $ or backslash in the body literal.
                        t = MACRO_REF.matcher(t).replaceAll(m -> Matcher.quoteReplacement(
                                Objects.requireNonNull(macros.get(m.group(1)), "unknown macro " + m.group(1))));
                        // References are collected from every kept XML file, values and layouts
                        // alike. Collection happens after macro inlining, so ids inside macro
                        // bodies count.
                        Matcher im = ID_REF.matcher(t);
                        while (im.find()) ids.add(im.group(1));
                        if (values) {
                            t = fixValues(t);
                            // Declarations are read after fixValues, so <id name="x"/> entries
                            // rewritten to items count as declared.
                            Matcher dm = ID_DECL.matcher(t);
                            while (dm.find()) declared.add(dm.group(1) != null ? dm.group(1) : dm.group(2));
                            Files.writeString(target, t);
                        } else if (t.contains("http://schemas.android.com/aapt")) {
                            extractInlineXml(t, target);
                        } else {
                            Files.writeString(target, t);
                        }
                    }
                }
            }
        }
        // Only ids that are referenced but never declared in this AAR's values are emitted.
        // Example: a layout using @+id/title with no matching id item yields one entry for title.
        ids.removeAll(declared);
        if (!ids.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated: ids referenced with @id/ (aapt1 needs them declared) -->\n<resources>\n");
            for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.createDirectories(out.resolve("values"));
            // Written into the unqualified values folder, so the ids exist in every configuration.
            Files.writeString(out.resolve("values").resolve("zz_aapt1_ids.xml"), sb.append("</resources>\n").toString());
        }
        if (verbose && !dropped.isEmpty()) System.out.println("[android-prep] " + res + ": dropped " + dropped);
    }

    /**
     * Applies text rewrites in a fixed order and returns the changed values XML. Macro references
     * must already be inlined, because their definitions are deleted here.
     */
    static String fixValues(String t) {
        // aapt2-only <macro> definitions (references were inlined above)
        t = t.replaceAll("(?s)[ \\t]*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>[ \\t]*\\r?\\n?", "");
        // aapt2-only <overlayable>/<staging-public-group*> blocks
        t = t.replaceAll("(?s)<overlayable\\b.*?</overlayable>", "");
        // Both the plain and the -final form of the staging block are removed, together with
        // everything inside.
        t = t.replaceAll("(?s)<staging-public-group(?:-final)?\\b.*?</staging-public-group(?:-final)?>", "");
        // <id name="x"/>  ->  <item type="id" name="x"/>
        t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // The empty open/close form of <id> is handled separately from the self-closing form.
        t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // <dimen>30%</dimen> (aapt2 allows fractions in dimen)
        t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // <attr name="android:foo" format="..."/>: aapt1 refuses to re-declare a framework attr's format
        t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        // Both attribute orders are covered. Only the format is removed and the android: name is
        // kept, so the attr remains a use of the framework attr.
        t = t.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        // duplicate <attr name="x"/> inside one declare-styleable
        Matcher m = STYLEABLE.matcher(t);
        // Rebuilds the text with appendReplacement, changing only the styleable blocks. When no
        // block matches, appendTail copies the whole text unchanged.
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            StringBuilder body = new StringBuilder();
            // Splitting with limit -1 keeps trailing empty pieces. Appending a newline after every
            // piece and then cutting the last one therefore rebuilds the block exactly, minus the
            // dropped lines.
            for (String line : m.group().split("\n", -1)) {
                Matcher a = Pattern.compile("^\\s*<attr\\s+name=\"([^\"]+)\"\\s*/>\\s*$").matcher(line);
                // Only whole-line, self-closing attrs count. The first occurrence of a name stays
                // and later ones are skipped, while attrs with a format or a body are kept
                // untouched.
                if (a.find() && !seen.add(a.group(1))) continue;
                body.append(line).append('\n');
            }
            body.setLength(body.length() - 1);
            m.appendReplacement(sb, Matcher.quoteReplacement(body.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** aapt2 inline resources: <aapt:attr name="android:x"><child/></aapt:attr> -> separate file + reference. */
    static void extractInlineXml(String text, Path target) throws Exception {
        // Namespace awareness is needed to find aapt:attr elements by URI and to resolve the
        // prefix of the attribute they set.
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        // Example: res/drawable-v24/ic_x.xml gives base ic_x and type drawable. The extracted
        // files are then named aapt1_ic_x__0.xml, aapt1_ic_x__1.xml and so on, and referenced as
        // @drawable/aapt1_ic_x__0.
        String base = target.getFileName().toString().replaceAll("\\.xml$", "");
        String type = target.getParent().getFileName().toString().split("-")[0];
        int[] counter = {0};
        List<Element> inline = new ArrayList<>();
        // The live NodeList is copied first, because removing elements below would change it
        // during iteration.
        NodeList all = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        for (int i = 0; i < all.getLength(); i++) inline.add((Element) all.item(i));
        // The list comes back in document order, so reversing it visits a nested aapt:attr before
        // the one containing it. By the time the outer one is extracted, its child already holds
        // the inner reference instead of the inner XML.
        Collections.reverse(inline);  // innermost first
        Element root = doc.getDocumentElement();
        for (Element a : inline) {
            Element child = null;
            // Only the first element child becomes the extracted resource; text and comment nodes
            // are ignored.
            for (Node n = a.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element) { child = (Element) n; break; }
            Element parent = (Element) a.getParentNode();
            parent.removeChild(a);
            // An aapt:attr with no element child is removed without replacement.
            if (child == null) continue;
            String name = "aapt1_" + base + "__" + (counter[0]++);
            Document d = f.newDocumentBuilder().newDocument();
            Element c = (Element) d.importNode(child, true);
            d.appendChild(c);
            NamedNodeMap rootAttrs = root.getAttributes();
            // The original root's namespace declarations are copied to the new root unless already
            // present, so prefixes such as android: still resolve in the separate file.
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                Attr ra = (Attr) rootAttrs.item(i);
                if ("http://www.w3.org/2000/xmlns/".equals(ra.getNamespaceURI()) && !c.hasAttribute(ra.getName()))
                    c.setAttributeNS(ra.getNamespaceURI(), ra.getName(), ra.getValue());
            }
            write(d, target.resolveSibling(name + ".xml"));
            String attr = a.getAttribute("name");
            String prefix = attr.contains(":") ? attr.substring(0, attr.indexOf(':')) : null;
            String ns = prefix == null ? null : root.lookupNamespaceURI(prefix);
            // The attribute named by aapt:attr is set on the former parent, in whatever namespace
            // its prefix maps to on the root. An unprefixed name gets no namespace.
            parent.setAttributeNS(ns, attr, "@" + type + "/" + name);
        }
        // The rewritten main document is written last, over the same target path.
        write(doc, target);
    }

    /**
     * Serializes with the JDK's identity transformer as UTF-8, replacing the contents of p.
     */
    static void write(Document d, Path p) throws Exception {
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream o = Files.newOutputStream(p)) { t.transform(new DOMSource(d), new StreamResult(o)); }
    }

    // ------------------------------------------------------------------ framework attrs newer than framework-res.apk

    static final Pattern ANDROID_ATTR_USE = Pattern.compile(
            "<attr\\s+name=\"android:([A-Za-z0-9_]+)\"|<item\\s+name=\"android:([A-Za-z0-9_]+)\"|\\sandroid:([A-Za-z0-9_]+)\\s*=|\\?android:(?:attr/)?([A-Za-z0-9_]+)|@android:attr/([A-Za-z0-9_]+)");

    /**
     * Collects every android: attr name the resources use and subtracts those the framework APK
     * defines. For the remainder it builds a small package holding only their public ids, and
     * returns its path, or null when nothing is missing.
     */
    static Path frameworkExtension(String aapt, Path framework, List<Path> resDirs, Path work) throws Exception {
        Set<String> used = new TreeSet<>();
        for (Path r : resDirs)
            for (Path f : xmlFiles(r)) {
                Matcher m = ANDROID_ATTR_USE.matcher(Files.readString(f));
                while (m.find()) for (int g = 1; g <= 5; g++) if (m.group(g) != null) used.add(m.group(g));
            }
        Set<String> known = frameworkAttrs(aapt, framework, work);
        used.removeAll(known);
        if (used.isEmpty()) return null;
        String androidAll = opt("android-all", null);
        if (androidAll == null) throw new IllegalStateException("framework lacks attrs " + used + "; pass --android-all");
        Map<String, Integer> ids = new TreeMap<>();
        // The parent class loader is null, so android.R$attr comes only from the given jar and not
        // from this build's own classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            Class<?> rAttr = Class.forName("android.R$attr", false, cl);
            for (String a : used) {
                // Attrs that the jar does not expose as public fields are warned about and left
                // out, which can leave ids empty.
                try { ids.put(a, rAttr.getField(a).getInt(null)); }
                catch (NoSuchFieldException e) { System.out.println("[android-prep] WARNING: android:" + a + " is not a public framework attr"); }
            }
        }
        if (ids.isEmpty()) return null;
        Path dir = work.resolve("framework-ext");
        Path apk = dir.resolve("framework-ext.apk");
        // The stamp is the text of the sorted name-to-id map, so the APK is rebuilt only when the
        // missing attrs or their ids change.
        String desc = ids.toString();
        Path stamp = dir.resolve("attrs.txt");
        if (Files.exists(apk) && Files.exists(stamp) && Files.readString(stamp).equals(desc)) return apk;
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        // The package is named android so that android: references resolve against it when aapt
        // receives it as a second -I.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        StringBuilder attrs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            attrs.append("  <attr name=\"").append(e.getKey())
                 .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
            // public.xml pins each attr to the id read from the jar, written in hex.
            pub.append("  <public type=\"attr\" name=\"").append(e.getKey()).append("\" id=\"0x")
               .append(Integer.toHexString(e.getValue())).append("\"/>\n");
        }
        Files.writeString(dir.resolve("res/values/attrs.xml"), attrs.append("</resources>\n").toString());
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n").toString());
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), dir.resolve("aapt.log"));
        Files.writeString(stamp, desc);
        System.out.println("[android-prep] framework-res lacks " + ids.keySet() + ": added their public ids via " + apk);
        return apk;
    }

    /**
     * Lists the attr names that framework-res defines by parsing aapt's resource dump. The result
     * is cached in the work folder, keyed by the APK's path, time and size.
     */
    static Set<String> frameworkAttrs(String aapt, Path framework, Path work) throws Exception {
        Path cache = work.resolve("framework-attrs.txt");
        String key = framework + " " + Files.getLastModifiedTime(framework).toMillis() + " " + Files.size(framework);
        if (Files.exists(cache)) {
            List<String> l = Files.readAllLines(cache);
            // Cache layout: the key on the first line, then one attr name per line.
            if (!l.isEmpty() && l.get(0).equals(key)) return new HashSet<>(l.subList(1, l.size()));
        }
        Process p;
        try {
            p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run " + aapt + " (Debian: apt-get install aapt android-framework-res)", e);
        }
        Set<String> attrs = new TreeSet<>();
        // Matches dump lines of the form spec resource 0x... android:attr/NAME:, one per declared
        // attr.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):");
        // Output is read to the end before waitFor, so a full pipe cannot stall the child process.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        // An empty result also counts as failure, so an empty attr cache is never written.
        if (p.waitFor() != 0 || attrs.isEmpty()) throw new IllegalStateException("aapt dump resources " + framework + " failed");
        List<String> lines = new ArrayList<>();
        lines.add(key);
        lines.addAll(attrs);
        Files.write(cache, lines);
        return attrs;
    }

    // ------------------------------------------------------------------ R classes

    /** aapt's R.java is mostly javadoc (88 MB for 37 packages here); dropping it halves javac time. */
    static void stripComments(Path gen) throws IOException {
        // Removes every block comment from each R.java under gen, covering aapt's files, library R
        // files and app R copies.
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path f : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                String t = Files.readString(f);
                StringBuilder sb = new StringBuilder(t.length() / 3);
                int i = 0, n = t.length();
                while (i < n) {                       // R.java has no string literals: plain scan is enough
                    int c = t.indexOf("/*", i);
                    if (c < 0) { sb.append(t, i, n); break; }
                    sb.append(t, i, c);
                    int e = t.indexOf("*/", c + 2);
                    i = e < 0 ? n : e + 2;
                    while (i < n && (t.charAt(i) == ' ' || t.charAt(i) == '\t')) i++;
                    if (i < n && t.charAt(i) == '\n' && (sb.length() == 0 || sb.charAt(sb.length() - 1) == '\n' || sb.charAt(sb.length() - 1) == ' ')) i++;
                }
                Files.writeString(f, sb.toString());
            }
        }
    }

    /** R.java per library package holding the symbols of its R.txt, with the final ids from aapt's R.txt. */
    static void writeLibraryRs(List<Path> aars, Map<Path, Path> exploded, String appPackage, Path mergedTxt, Path gen) throws IOException {
        Map<String, String> merged = new HashMap<>();       // "type name" -> "int 0x7f..." | "int[] { ... }"
        // Example: the line int attr colorAccent 0x7f010005 splits into four parts and stores key
        // attr colorAccent with value int 0x7f010005. Styleable arrays keep their braces in the
        // fourth part.
        for (String line : Files.readAllLines(mergedTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) merged.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Map<String, Map<String, TreeMap<String, String>>> perPackage = new LinkedHashMap<>();
        int missing = 0;
        for (Path aar : aars) {
            Path dir = exploded.get(aar);
            Path txt = dir.resolve("R.txt");
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // AARs without a manifest package, with the app's own package, or without a non-empty
            // R.txt are skipped.
            if (pkg == null || pkg.equals(appPackage) || !Files.exists(txt) || Files.size(txt) == 0) continue;
            // Several AARs with the same package share one entry, so their symbols merge into one
            // R class. TreeMaps keep classes and fields sorted.
            Map<String, TreeMap<String, String>> classes = perPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(txt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String v = merged.get(p[1] + " " + p[2]);
                // Symbols the AAR lists but aapt did not emit are counted and left out rather than
                // failing the build.
                if (v == null) { missing++; continue; }
                classes.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], v);
            }
        }
        for (Map.Entry<String, Map<String, TreeMap<String, String>>> e : perPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("/* generated from aapt's R.txt by AndroidPrep */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> c : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(c.getKey()).append(" {\n");
                for (Map.Entry<String, String> f : c.getValue().entrySet()) {
                    String[] tv = f.getValue().split(" ", 2);
                    // Example: the value int[] { 0x7f010000, 0x7f010001 } is written as
                    // {0x7f010000, 0x7f010001}. Plain int values are written as they are.
                    sb.append("    public static final ").append(tv[0]).append(' ').append(f.getKey()).append(" = ")
                      .append(tv[0].equals("int[]") ? tv[1].replace("{ ", "{").replace(" }", "}") : tv[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
        System.out.printf("[android-prep] wrote %d library R classes from R.txt (%d symbols listed in AAR R.txt files are not in this build's resources)%n",
                perPackage.size(), missing);
    }

    // ------------------------------------------------------------------ helpers

    static final Pattern PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    /**
     * Takes the package attribute of the first <manifest> tag with a regex rather than an XML
     * parse. Returns null for a missing file or a missing attribute.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = PACKAGE.matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Runs cmd with stderr merged into stdout and always writes the command and full output to
     * log. Throws when the exit code is non-zero.
     */
    static void run(List<String> cmd, Path log) throws Exception {
        Process p;
        try {
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run " + cmd.get(0) + " (Debian: apt-get install aapt android-framework-res)", e);
        }
        // All output is read before waitFor, so the child cannot block on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        Files.writeString(log, String.join(" ", cmd) + "\n\n" + out);
        // libandroidfw warns about the framework extension package on every lookup; that is expected noise
        String shown = Arrays.stream(out.split("\n"))
                .filter(l -> !l.contains("entry count inconsistent") && !l.contains("is beyond type entryCount") && !l.isBlank())
                .collect(Collectors.joining("\n"));
        // The filtered output is printed only on failure or with --verbose.
        if (!shown.isEmpty() && (rc != 0 || verbose)) System.out.println(shown);
        if (rc != 0) throw new IllegalStateException(cmd.get(0) + " failed (exit " + rc + "), full log: " + log);
    }

    /**
     * Fingerprints the aapt inputs: the command line, plus path, modification time and size of
     * every resource, asset, include and manifest file. Files are sorted so walk order does not
     * matter, and the result has the form count:hash:length.
     */
    static String inputsStamp(List<String> cmd, List<Path> resDirs, List<Path> includes) throws IOException {
        StringBuilder sb = new StringBuilder(String.join(" ", cmd)).append('\n');
        List<Path> files = new ArrayList<>();
        for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) { s.filter(Files::isRegularFile).forEach(files::add); }
        for (String a : opts.getOrDefault("assets", List.of()))
            if (Files.isDirectory(Paths.get(a))) try (Stream<Path> s = Files.walk(Paths.get(a))) { s.filter(Files::isRegularFile).forEach(files::add); }
        files.addAll(includes);
        files.add(Paths.get(opt("manifest", null)));
        Collections.sort(files);
        for (Path f : files) sb.append(f).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append(' ').append(Files.size(f)).append('\n');
        return files.size() + ":" + Integer.toHexString(sb.toString().hashCode()) + ":" + sb.length();
    }

    /**
     * Returns the last value given for k, or def if there is none. A null def makes the flag
     * required.
     */
    static String opt(String k, String def) {
        List<String> v = opts.get(k);
        if (v == null || v.isEmpty()) {
            if (def == null) throw new IllegalArgumentException("missing --" + k);
            return def;
        }
        return v.get(v.size() - 1);
    }

    /**
     * The file holds paths joined by the platform path separator (a colon on Unix). Empty pieces
     * are dropped.
     */
    static List<Path> readList(String file) throws IOException {
        if (!Files.exists(Paths.get(file))) return List.of();   // build-classpath found no AAR of that scope
        String s = Files.readString(Paths.get(file)).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> !x.isEmpty())
                .map(Paths::get).collect(Collectors.toList());
    }

    /**
     * Depends on each file's path, time and size and on their order; a missing file throws.
     * Example: two AARs give a result of the form hash:2.
     */
    static String stampOf(List<Path> files) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path f : files) sb.append(f).append('@').append(Files.getLastModifiedTime(f).toMillis()).append('#').append(Files.size(f)).append(';');
        return Integer.toHexString(sb.toString().hashCode()) + ":" + files.size();
    }

    /**
     * Recursive and sorted by path, so scans and macro overwrites happen in a stable order.
     */
    static List<Path> xmlFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
    }

    /**
     * Non-directories count as not empty, so the pruning loop in syncClasses stops at them.
     */
    static boolean isEmptyDir(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.list(dir)) { return s.findAny().isEmpty(); }
    }

    /**
     * True when any regular file exists at any depth. A res folder holding only empty folders
     * counts as having no resources.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Returns a new list and leaves both inputs unchanged.
     */
    static <T> List<T> concat(List<T> a, List<T> b) {
        List<T> r = new ArrayList<>(a);
        r.addAll(b);
        return r;
    }

    /**
     * Reverse path order puts each child before its parent, so every directory is already empty
     * when it is deleted. A missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
