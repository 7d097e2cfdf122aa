// Android build steps for Maven (no Gradle, no Android SDK), run by exec-maven-plugin as
//   java tools/AndroidResources.java key=value ...       (keys: see the pom's <arguments>)
// 1. unzips each AAR (copied by maven-dependency-plugin) and its classes.jar + libs/*.jar into
//    target/classes (test-scope AARs into target/test-classes), optionally "jetified" (jetify=);
// 2. makes AAR resources digestible for Debian's aapt (v1): <macro>, <id>, fraction <dimen>,
//    format= on android: attrs, @id/x used before @+id/x;
// 3. runs aapt over the app's res + every AAR's res, and the AARs' assets merged under the app's, into one resources.ap_;
//    with pinFrom=R.java,...: a 2nd pass with a generated public.xml that pins the hand-kept ids;
// 4. writes each library's R class (the names in its R.txt, the ids aapt gave them); the app's
//    own R is NOT generated (the project keeps its R.java);
// 5. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
  /**
   * Parsed key=value arguments, read by every method. Insertion order is kept because stamp()
   * begins with opt.toString(), so the same arguments give the same stamp only when given in the
   * same order.
   */
  static final Map<String, String> opt = new LinkedHashMap<>();

  public static void main(String[] args) throws Exception {
    long t0 = System.nanoTime();
    // Splits at the first '='; an argument with nothing after it, such as jetify=, is left out, so
    // containsKey treats an empty value as an unset key.
    for (String s : args) { int i = s.indexOf('='); if (i < s.length() - 1) opt.put(s.substring(0, i), s.substring(i + 1)); }
    Path work = Path.of(opt.get("work"));
    // Runs only when srcOut is given; committedRs below still walks src itself.
    if (opt.containsKey("srcOut")) mirrorSources(Path.of(opt.get("src")), Path.of(opt.get("notBuilt")), Path.of(opt.get("srcOut")));
    // Main-scope AARs feed classes, resources, assets and R classes; of the test-scope ones on the
    // next line only the jars are used, so that result is dropped.
    List<Path> aars = unpack(Path.of(opt.get("aars")), work.resolve("aars"), Path.of(opt.get("classes")));
    unpack(Path.of(opt.get("testAars")), work.resolve("test-aars"), Path.of(opt.get("testClasses")));

    if (opt.containsKey("jetifyProcessor"))      // jetified processor, given to kapt as apclasspath
      jetifyJar(Path.of(opt.get("jetifyProcessor")), work.resolve("apt-jetified"));

    Path manifest = Path.of(opt.get("manifest")), appRes = Path.of(opt.get("res"));
    Path appAssets = Path.of(opt.get("assets")), apk = work.resolve("resources.ap_");
    Path assets = mergeAssets(appAssets, aars, work.resolve("assets"));
    List<Path> resDirs = new ArrayList<>(List.of(appRes));
    for (Path aar : aars) {
      Path r = aar.resolve("res");
      // Only AARs whose res folder holds at least one entry add a resource dir; unpack returns
      // them sorted by file name.
      if (Files.isDirectory(r) && Files.list(r).findAny().isPresent()) resDirs.add(r);
    }
    // The generated ids dir comes last: in the aapt (v1) command it has the lowest precedence, and
    // in aapt2 it is linked just before the app's res.
    resDirs.add(declareIds(resDirs, work.resolve("ids-res")));   // aapt (v1) can't forward-reference @id/x
    Path genDir = Path.of(opt.get("gen"));
    List<Path> pinFrom = opt.containsKey("pinFrom")
        ? Arrays.stream(opt.get("pinFrom").split(",")).map(String::trim).map(Path::of).toList() : committedRs();
    List<Path> stampInputs = new ArrayList<>(aars);
    stampInputs.addAll(pinFrom);
    List<Path> stampDirs = new ArrayList<>(resDirs);
    if (Files.isDirectory(appAssets)) stampDirs.add(appAssets);
    // The stamp covers the arguments, the manifest, every res file, the app's assets, each AAR's
    // .unpacked marker and the pinned R files; AAR assets count only through that marker, which
    // changes when the AAR is unpacked again.
    String stamp = stamp(stampDirs, manifest, stampInputs);
    Path stampFile = work.resolve("aapt.stamp");
    // Rebuilds when the resource apk or the stamp file is missing, the stamp differs, or genDir
    // was removed; otherwise aapt and the library R writing are skipped entirely.
    if (!(Files.exists(apk) && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.isDirectory(genDir))) {
      if (opt.containsKey("aapt2")) {
        aapt2(resDirs, manifest, assets, apk, work, pinFrom);
        writeLibraryRs(work.resolve("R.txt"), aars, genDir);
        // Must follow writeLibraryRs, which deletes genDir before writing; the other order would
        // erase these full R classes.
        writeFullRs(work.resolve("R.txt"), genDir);
        // Written only after every step succeeded; a failing step throws first, so the next run
        // tries again.
        Files.writeString(stampFile, stamp);
        resDirs.clear();                                   // done: skip the aapt (v1) branch below
      }
      if (!resDirs.isEmpty()) {
      // --output-text-symbols writes work/R.txt, which writeLibraryRs and checkPins read
      // afterwards.
      List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f",
          "--auto-add-overlay", "--no-version-vectors", "-M", manifest.toString(),
          "-A", assets.toString(), "-F", apk.toString(),
          "--output-text-symbols", work.toString(),
          "-J", work.resolve("app-r-unused").toString()));   // needed for R.txt; this R.java is never compiled
      for (String fw : opt.get("framework").split(",")) { cmd.add("-I"); cmd.add(fw); }
      if (opt.containsKey("extraFrameworkAttrs")) { cmd.add("-I"); cmd.add(frameworkExtension(work).toString()); }
      if (opt.containsKey("maxResVersion")) cmd.addAll(List.of("--max-res-version", opt.get("maxResVersion")));
      // With several -S dirs aapt (v1) lets the first match win, so the app's res, first in
      // resDirs, overrides the libraries.
      for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
      Files.createDirectories(work.resolve("app-r-unused"));
      run(cmd);
      System.out.printf("[android-res] aapt: %s%n", apk);
      if (!pinFrom.isEmpty()) {          // 2nd pass: pin the ids of the hand-kept R classes (public.xml)
        // resourceNames reads the first pass's apk to map R field names back to names with dots;
        // pin-res is then appended to the same command, so the second run differs only by that
        // dir.
        Map<String, Integer> pins = pinIds(pinFrom, resourceNames(apk), work.resolve("pin-res"));
        cmd.addAll(List.of("-S", work.resolve("pin-res").toString()));
        run(cmd);
        // Reads the R.txt the second pass wrote and throws if any pinned id came out different.
        checkPins(pins, work.resolve("R.txt"));
      }
      writeLibraryRs(work.resolve("R.txt"), aars, genDir);
      Files.writeString(stampFile, stamp);
      }
    }
    // Holds the stamp of the last compiled R classes; a different stamp or a missing file
    // recompiles them.
    Path rStamp = Path.of(opt.get("classes"), "META-INF/aar-stamps/R-classes");   // gone when target/classes is wiped
    if (!(Files.exists(rStamp) && Files.readString(rStamp).equals(stamp)) && Files.isDirectory(genDir)) {
      // genDir exists only if some R class was written; without it nothing is compiled.
      compileRs(genDir, Path.of(opt.get("classes")));
      Files.createDirectories(rStamp.getParent());
      Files.writeString(rStamp, stamp);
    }
    System.out.printf("[android-res] done in %d ms%n", (System.nanoTime() - t0) / 1_000_000);
    // Rewritten on every run, even when aapt and javac were skipped, so Robolectric always gets
    // the current paths.
    Path cfg = Path.of(opt.get("testClasses"), "com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
        + "android_custom_package=" + opt.get("package") + "\n");
  }

  /** One assets folder as an APK build merges it: each AAR's assets, then the app's own (which win on a clash). */
  static Path mergeAssets(Path appAssets, List<Path> aars, Path out) throws IOException {
    // Rebuilt from scratch each run, so an asset removed from an AAR or the app disappears here
    // too.
    deleteTree(out);
    Files.createDirectories(out);
    List<Path> from = new ArrayList<>();
    for (Path aar : aars) from.add(aar.resolve("assets"));
    from.add(appAssets);
    for (Path dir : from) {
      if (!Files.isDirectory(dir)) continue;
      try (Stream<Path> s = Files.walk(dir)) {
        for (Path f : s.filter(Files::isRegularFile).toList()) {
          Path o = out.resolve(dir.relativize(f).toString());
          Files.createDirectories(o.getParent());
          // Later sources overwrite earlier ones: AARs in file-name order, then the app. Example:
          // if a.aar and b.aar both hold fonts/x.ttf, b's copy is kept unless the app has its own.
          Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    return out;
  }

  /** srcOut = src less the files (or folders, ending in /) that notBuilt lists, as hard links. */
  static void mirrorSources(Path src, Path notBuilt, Path out) throws IOException {
    Set<String> skip = new HashSet<>(), skipDirs = new HashSet<>();
    if (Files.exists(notBuilt))
      for (String l : Files.readAllLines(notBuilt)) {
        l = l.strip();
        if (l.isEmpty() || l.startsWith("#")) continue;
        (l.endsWith("/") ? skipDirs : skip).add(l);
      }
    if (opt.containsKey("alsoBuild") && Files.exists(Path.of(opt.get("alsoBuild"))))
      for (String l : Files.readAllLines(Path.of(opt.get("alsoBuild")))) skip.remove(l.strip());
    Set<Path> wanted = new HashSet<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).toList()) {
        String rel = src.relativize(f).toString();
        // Matching is on the relative path string, so a folder entry foo/ also covers
        // foo/bar/x.java.
        if (skip.contains(rel) || skipDirs.stream().anyMatch(rel::startsWith)) continue;
        Path o = out.resolve(rel);
        wanted.add(o);
        // A link that already points at this file is left alone; otherwise the old entry is
        // deleted first because createLink fails on an existing path.
        if (Files.exists(o) && Files.isSameFile(o, f)) continue;
        Files.createDirectories(o.getParent());
        Files.deleteIfExists(o);
        Files.createLink(o, f);
      }
    }
    if (Files.isDirectory(out))
      try (Stream<Path> s = Files.walk(out)) {
        // Files in out that are no longer wanted, because they left src or were newly listed in
        // notBuilt, are deleted; emptied folders stay.
        for (Path f : s.filter(Files::isRegularFile).toList()) if (!wanted.contains(f)) Files.delete(f);
      }
    System.out.printf("[android-res] %d source files in the build%n", wanted.size());
  }

  /** The R.java files committed under src (their ids are pinned). */
  static List<Path> committedRs() throws IOException {
    if (!opt.containsKey("src")) return List.of();
    try (Stream<Path> s = Files.walk(Path.of(opt.get("src")))) {
      // Sorted so the pin order, and the stamp built from these paths, are the same on every run.
      return s.filter(f -> f.getFileName().toString().equals("R.java")).sorted().toList();
    }
  }

  /** fullR=pkg,...: an R class with every symbol of R.txt, for packages whose R the sources use but don't hold. */
  static void writeFullRs(Path rtxt, Path genDir) throws IOException {
    if (!opt.containsKey("fullR")) return;
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String l : Files.readAllLines(rtxt)) {
      // An R.txt line is "TYPE CLASS NAME VALUE", e.g. "int id title 0x7f0a0012" or "int[]
      // styleable View { 0x1010000, 0x7f040001 }"; the limit of 4 keeps the array's spaces inside
      // VALUE, which becomes an initializer after new int[].
      String[] p = l.split(" ", 4);
      types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static ").append(p[0]).append(' ').append(p[2])
          .append(" = ").append(p[0].equals("int[]") ? "new int[]" + p[3] : p[3]).append(";\n");
    }
    for (String pkg : opt.get("fullR").split(",")) {
      StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
      // Every listed package gets the same class with all symbols, inner classes sorted by type
      // name; the fields are not final.
      types.forEach((t, b) -> java.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
      Path out = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, java.append("}\n"));
    }
  }

  /** The generated R classes are compiled here, not by kotlinc: Java sources in a library's package
   *  (androidx.core.R ...) hide that package's compiled nested classes from kotlinc. */
  static void compileRs(Path genDir, Path classes) throws IOException {
    List<String> args = new ArrayList<>(List.of("-nowarn", "-d", classes.toString()));
    try (Stream<Path> s = Files.walk(genDir)) { s.filter(f -> f.toString().endsWith(".java")).forEach(f -> args.add(f.toString())); }
    // Output goes into classes next to the unpacked AAR classes; a non-zero javac exit aborts the
    // build.
    if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0)
      throw new IllegalStateException("javac failed on the generated R classes");
  }

  /** Unzips each *.aar of dir into out/NAME (once per AAR version) and its jars into classes. */
  static List<Path> unpack(Path dir, Path out, Path classes) throws IOException {
    List<Path> result = new ArrayList<>();
    if (!Files.isDirectory(dir)) return result;
    List<Path> files;
    try (Stream<Path> s = Files.list(dir)) { files = s.filter(f -> f.toString().endsWith(".aar")).sorted().toList(); }
    for (Path aar : files) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dest = out.resolve(name), st = dest.resolve(".unpacked");
      // Size and modification time stand for the AAR's version: a different file re-unpacks it,
      // and so does merely touching it.
      String sig = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
      // The unpacked copy is rewritten for aapt (v1) once, right after unzipping, and the marker
      // is written last, so an interrupted run unzips again.
      if (!(Files.exists(st) && Files.readString(st).equals(sig))) {
        deleteTree(dest);
        unzip(aar, dest, e -> true);
        if (Files.isDirectory(dest.resolve("res"))) fixResForAapt1(dest.resolve("res"));
        Files.writeString(st, sig);
      }
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dest.resolve("classes.jar"))) jars.add(dest.resolve("classes.jar"));
      if (Files.isDirectory(dest.resolve("libs")))
        try (Stream<Path> s = Files.list(dest.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
      Path marker = classes.resolve("META-INF/aar-stamps/" + name);     // gone when target/classes is wiped
      if (!(Files.exists(marker) && Files.readString(marker).equals(sig))) {
        // Only non-META-INF entries are taken, except Kotlin module files and service
        // registrations: META-INF/MANIFEST.MF is dropped but META-INF/services/x is kept. A later
        // jar overwrites a class of the same name.
        for (Path jar : jars) unzip(jar, classes, e -> !e.startsWith("META-INF/") || e.endsWith(".kotlin_module") || e.startsWith("META-INF/services/"));
        // Jetifying rewrites the classes just unzipped; since they are unzipped afresh whenever
        // the marker is stale, it runs again each time too.
        if (opt.containsKey("jetify")) jetifyTree(classes, jars);
        Files.createDirectories(marker.getParent());
        Files.writeString(marker, sig);
      }
      // Every AAR is returned, whether unpacked now or earlier, in file-name order.
      result.add(dest);
    }
    return result;
  }

  /**
   * Captures a macro's name and body; DOTALL with the lazy .*? lets a body span lines without
   * running into the next macro.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Matches one opening or self-closing attr tag, so its attributes can be edited without touching
   * its body.
   */
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");

  /** aapt (v1) predates these aapt2 features: inline macros, <id> tags, format= on android: attrs. */
  static void fixResForAapt1(Path res) throws IOException {
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).toList(); }
    Map<String, String> macros = new HashMap<>();
    Map<Path, String> text = new LinkedHashMap<>();
    for (Path f : xmls) {
      String t = Files.readString(f);
      // Macros are collected and tags rewritten only in values* folders; macro references are
      // replaced in every xml afterwards, so a layout can use a macro defined in values.
      if (f.getParent().getFileName().toString().startsWith("values")) {
        Matcher m = MACRO.matcher(t);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        t = MACRO.matcher(t).replaceAll("");
        // <id name="x"/> becomes <item type="id" name="x"/>; the required whitespace after id
        // leaves <ids> and similar tags untouched.
        t = t.replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>");
        // Only unitless numbers or p-percents match, e.g. <dimen name="w">50%p</dimen> becomes a
        // fraction item, while 12dp stays a dimen because its letters don't match.
        t = t.replaceAll("<dimen name=\"([^\"]+)\">\\s*([-0-9.]+%p?)\\s*</dimen>",
            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // format= is removed only from attrs named android:..., which redeclare a framework attr;
        // the library's own attrs keep theirs.
        t = ATTR_TAG.matcher(t).replaceAll(r -> Matcher.quoteReplacement(
            r.group().contains("name=\"android:") ? r.group().replaceAll("\\s+format=\"[^\"]*\"", "") : r.group()));
      }
      text.put(f, t);
    }
    for (Map.Entry<Path, String> e : text.entrySet()) {
      String t = e.getValue();
      // Up to five rounds resolve macros that refer to other macros; an unknown name is put back
      // unchanged, so it survives and the loop ends after five rounds. quoteReplacement keeps $
      // and \ in bodies literal.
      for (int i = 0; i < 5 && t.contains("@macro/"); i++)
        t = MACRO_REF.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      // Every xml is written back, changed or not.
      Files.writeString(e.getKey(), t);
    }
  }

  /** R class per library package: the symbols its R.txt names, with the ids aapt assigned (app R.txt). */
  static void writeLibraryRs(Path appRtxt, List<Path> aars, Path genDir) throws IOException {
    Map<String, String> ids = new HashMap<>();          // "type name" -> "int 0x7f..." or "int[] {..}"
    for (String l : Files.readAllLines(appRtxt)) {
      String[] p = l.split(" ", 4);
      // Keyed by "type name", e.g. "layout main" -> "int 0x7f0c0012", so a library symbol takes
      // the id aapt gave it in this app, not the one in the library's own R.txt.
      ids.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    // Old generated files go first, so a library dropped from the build leaves no stale R.
    deleteTree(genDir);
    // Seeded with the app's package so an AAR sharing it gets no R; of two AARs with one package,
    // only the first in file-name order is written.
    Set<String> done = new HashSet<>(Set.of(opt.get("package")));
    for (Path aar : aars) {
      Path rtxt = aar.resolve("R.txt");
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
      // The package is the first package="..." in the AAR's manifest; an AAR without one is
      // skipped.
      Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
      if (!pm.find() || !done.add(pm.group(1))) continue;
      String pkg = pm.group(1);
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String l : Files.readAllLines(rtxt)) {
        String[] p = l.split(" ", 4);
        String v = ids.get(p[1] + " " + p[2]);
        if (v == null) continue;                              // e.g. support-library names no longer present
        String[] tv = v.split(" ", 2);
        StringBuilder sb = types.computeIfAbsent(p[1], k -> new StringBuilder());
        sb.append("    public static ").append(tv[0]).append(' ').append(p[2]).append(" = ")
          .append(tv[0].equals("int[]") ? "new int[]" + tv[1] : tv[1]).append(";\n");
      }
      StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
      types.forEach((t, b) -> java.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
      Path out = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, java.append("}\n"));
    }
  }

  /** values/ids.xml declaring every @+id/NAME of all res dirs (aapt2 allows @id/x before @+id/x, aapt does not). */
  static Path declareIds(List<Path> resDirs, Path out) throws IOException {
    Set<String> names = new TreeSet<>();
    Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    for (Path r : resDirs)
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : s.filter(x -> x.toString().endsWith(".xml")).toList()) {
          // Every @+id/NAME in any xml of any res dir counts; the TreeSet drops duplicates and
          // sorts them.
          Matcher m = plusId.matcher(Files.readString(f));
          while (m.find()) names.add(m.group(1));
        }
      }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String n : names) sb.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
    Path f = out.resolve("values/ids.xml");
    Files.createDirectories(f.getParent());
    String t = sb.append("</resources>\n").toString();
    // Written only when the content changes, so the file's timestamp, and with it the stamp that
    // covers this dir, stays the same when no id was added.
    if (!Files.exists(f) || !Files.readString(f).equals(t)) Files.writeString(f, t);
    return out;
  }

  /** aapt2 (Google's, from com.android.tools.build:aapt2:VERSION:linux, an x86-64 binary; run through
   *  qemu-user on arm64): compile each res dir once, link them as overlays, pin ids with --stable-ids. */
  static void aapt2(List<Path> resDirs, Path manifest, Path assets, Path apk, Path work, List<Path> pinFrom) throws Exception {
    Path bin = work.resolve("aapt2-bin/aapt2");
    // Extracted once from the aapt2 artifact, taking only its entry named aapt2; later runs reuse
    // this binary even if the artifact changes.
    if (!Files.exists(bin)) {
      unzip(Path.of(opt.get("aapt2")), bin.getParent(), e -> e.equals("aapt2"));
      bin.toFile().setExecutable(true);
    }
    List<String> a2 = new ArrayList<>();
    // On any host that isn't x86-64 the binary runs under qemu-x86_64 with the x86-64 library
    // root.
    if (!System.getProperty("os.arch").matches("amd64|x86_64")) a2.addAll(List.of("qemu-x86_64", "-L", "/usr/x86_64-linux-gnu"));
    a2.add(bin.toString());
    Path flat = work.resolve("aapt2-flat");
    Files.createDirectories(flat);
    List<String> link = new ArrayList<>(a2);
    link.addAll(List.of("link", "--manifest", manifest.toString(), "--auto-add-overlay", "-o", apk.toString(),
        "--output-text-symbols", work.resolve("R.txt").toString(), "-A", assets.toString()));
    for (String fw : opt.get("framework").split(",")) { link.add("-I"); link.add(fw); }
    // libraries first, the app's res last: with -R (overlay) the last definition wins
    List<Path> ordered = new ArrayList<>(resDirs.subList(1, resDirs.size()));
    ordered.add(resDirs.get(0));
    int i = 0;
    for (Path r : ordered) {
      // The zip name carries the position, e.g. 0-NAME.zip for the first AAR's res, so reordering
      // the res dirs compiles under new names.
      Path zip = flat.resolve((i++) + "-" + r.getParent().getFileName() + ".zip");
      Path marker = r.getParent().resolve(".unpacked");
      // A zip is reused only when newer than its AAR's .unpacked marker; the app's res is always
      // compiled, and so is a dir with no marker beside it, such as the generated ids.
      boolean fresh = Files.exists(zip) && Files.exists(marker)
          && Files.getLastModifiedTime(zip).compareTo(Files.getLastModifiedTime(marker)) > 0 && r != resDirs.get(0);
      if (!fresh) {
        List<String> c = new ArrayList<>(a2);
        c.addAll(List.of("compile", "--dir", r.toString(), "-o", zip.toString()));
        run(c);
      }
      link.add("-R"); link.add(zip.toString());
    }
    if (!pinFrom.isEmpty()) {
      // The first run works on a copy, so --stable-ids is added only to the second link.
      List<String> first = new ArrayList<>(link);
      run(first);                                          // names (with dots) of every resource
      Map<String, Integer> pins = pinIds(pinFrom, resourceNames(apk), work.resolve("pin-res"));
      StringBuilder ids = new StringBuilder();
      Map<String, String> names = resourceNames(apk);
      // Each pin becomes a "package:type/real.name = 0x7f......" line: the key's type part is kept
      // and the name comes from resourceNames, e.g. style/Theme_App -> com.x:style/Theme.App =
      // 0x7f100005.
      pins.forEach((k, id) -> ids.append(opt.get("package")).append(':').append(k, 0, k.indexOf('/') + 1)
          .append(names.get(k)).append(String.format(" = 0x%08x%n", id)));
      Files.writeString(work.resolve("stable-ids.txt"), ids);
      link.addAll(List.of("--stable-ids", work.resolve("stable-ids.txt").toString()));
      run(link);
      checkPins(pins, work.resolve("R.txt"));
    } else {
      run(link);
    }
  }

  /** A tiny "android" package (id 0x01) declaring framework attrs that an older framework-res lacks
   *  (extraFrameworkAttrs=lStar:0x01010647,...), given to aapt as a second -I. */
  static Path frameworkExtension(Path work) throws IOException, InterruptedException {
    Path dir = work.resolve("framework-extension"), apk = dir.resolve("framework-extension.apk");
    StringBuilder sb = new StringBuilder("<resources>\n");
    // Each entry is name:id, e.g. lStar:0x01010647, giving an attr of almost any format with a
    // public id, so android:lStar resolves against it.
    for (String a : opt.get("extraFrameworkAttrs").split(",")) {
      String[] nv = a.split(":");
      sb.append("  <attr name=\"").append(nv[0]).append("\" format=\"float|integer|string|reference|color|dimension|boolean|enum|flags\"/>\n")
        .append("  <public type=\"attr\" name=\"").append(nv[0]).append("\" id=\"").append(nv[1]).append("\"/>\n");
    }
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/attrs.xml"), sb.append("</resources>\n"));
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
    // -x makes aapt give the package id 0x01, as framework ids have; this apk is rebuilt whenever
    // the aapt (v1) branch runs.
    run(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    return apk;
  }

  static void run(List<String> cmd) throws IOException, InterruptedException {
    // inheritIO shows aapt's output; any non-zero exit throws with the full command.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
  }

  /** "type/name" -> real resource name (with dots) for every resource of the package in apk. */
  static Map<String, String> resourceNames(Path apk) throws IOException, InterruptedException {
    // Always uses the aapt (v1) dump, also in the aapt2 branch; stderr is merged into the parsed
    // output and the exit code is ignored.
    Process p = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", apk.toString())
        .redirectErrorStream(true).start();
    Map<String, String> names = new HashMap<>();
    // Matches only app-package (0x7f) lines like "spec resource 0x7f100005
    // com.x:style/Theme.App:"; the key turns dots into underscores as R field names do, mapping
    // style/Theme_App to Theme.App.
    Pattern spec = Pattern.compile("spec resource 0x7f[0-9a-f]{6} [^:]+:([\\w-]+)/([^:]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        if (m.find()) names.put(m.group(1) + "/" + m.group(2).replace('.', '_'), m.group(2));
      }
    }
    p.waitFor();
    return names;
  }

  /** Writes pin-res/values/public.xml from the ids in hand-kept R.java files; returns "type/field" -> id. */
  static Map<String, Integer> pinIds(List<Path> rJavas, Map<String, String> names, Path out) throws IOException {
    // Either "class NAME", which starts a type section, or an "int NAME = VALUE;" field in hex or
    // decimal; int[] fields don't match because int must be followed by whitespace.
    Pattern tok = Pattern.compile("class\\s+(\\w+)|\\bint\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    Map<String, Integer> pins = new TreeMap<>();
    Map<Integer, String> byId = new HashMap<>();
    List<String> problems = new ArrayList<>();
    int missing = 0;
    for (Path f : rJavas) {
      String type = null;
      Matcher m = tok.matcher(Files.readString(f));
      while (m.find()) {
        if (m.group(1) != null) { type = m.group(1); continue; }
        // Fields before any nested class, and styleable ones, are not pinned.
        if (type == null || type.equals("styleable")) continue;
        String key = type + "/" + m.group(2);
        // Long.decode reads 0x.. and decimal; the cast keeps the low 32 bits.
        int id = (int) Long.decode(m.group(3)).longValue();
        if (!names.containsKey(key)) { missing++; continue; }      // name not in the resources (any more)
        // Only with aapt (v1): the type byte, bits 16-23, must be 0x01 exactly for attrs. Example:
        // 0x7f010003 is fine for attr/x but a problem for drawable/y, and 0x7f020003 is a problem
        // for attr/x.
        if (!opt.containsKey("aapt2") && (((id >> 16) & 0xff) == 1 && !type.equals("attr") || type.equals("attr") && ((id >> 16) & 0xff) != 1)) {
          problems.add(String.format("%s 0x%08x: aapt (v1) always gives type id 0x01 to attr", key, id));
          continue;
        }
        Integer old = pins.put(key, id);
        // One field with two ids in different R files, or one id on two fields, is recorded as a
        // problem.
        if (old != null && old != id) problems.add(String.format("%s: 0x%08x in one R, 0x%08x in another", key, old, id));
        String other = byId.put(id, key);
        if (other != null && !other.equals(key)) problems.add(String.format("0x%08x: both %s and %s", id, other, key));
      }
    }
    // Drops a pin whose key starts a problem line followed by a space, which is the form of the
    // type-id message.
    pins.keySet().removeIf(k -> problems.stream().anyMatch(p -> p.startsWith(k + " ")));
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    // public.xml uses the real name with dots from names; the returned pins are checked afterwards
    // in both branches.
    pins.forEach((k, id) -> sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n",
        k.substring(0, k.indexOf('/')), names.get(k), id)));
    Path f = out.resolve("values/public.xml");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.append("</resources>\n"));
    System.out.printf("[android-res] pinned %d ids from %s; %d R fields name no resource; %d problems%n",
        pins.size(), rJavas, missing, problems.size());
    problems.forEach(p -> System.out.println("[android-res]   " + p));
    // Problems fail the build unless pinProblems=warn.
    if (!problems.isEmpty() && !opt.getOrDefault("pinProblems", "fail").equals("warn"))
      throw new IllegalStateException("hand-kept R ids that aapt cannot reproduce (pinProblems=warn to go on)");
    return pins;
  }

  static void checkPins(Map<String, Integer> pins, Path rtxt) throws IOException {
    Map<String, Integer> got = new HashMap<>();
    for (String l : Files.readAllLines(rtxt)) {
      String[] p = l.split(" ", 4);
      // Only plain int entries count; a pin missing from R.txt compares against null and fails
      // like a wrong id.
      if (p[0].equals("int") && !p[1].equals("styleable")) got.put(p[1] + "/" + p[2], (int) Long.decode(p[3]).longValue());
    }
    pins.forEach((k, id) -> {
      if (!id.equals(got.get(k))) throw new IllegalStateException("aapt did not honour pin " + k + " " + Integer.toHexString(id));
    });
  }

  static String stamp(List<Path> resDirs, Path manifest, List<Path> aars) throws IOException {
    StringBuilder sb = new StringBuilder(opt.toString());
    List<Path> all = new ArrayList<>(List.of(manifest));
    // Files are sorted so the walk order doesn't change the stamp.
    for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) { s.filter(Files::isRegularFile).sorted().forEach(all::add); }
    for (Path a : aars) all.add(Files.isDirectory(a) ? a.resolve(".unpacked") : a);
    for (Path f : all) sb.append(f).append(Files.size(f)).append(Files.getLastModifiedTime(f).toMillis()).append('\n');
    // The joined text is reduced to its String hash in hex plus its length, e.g. 1a2b3c4d:5120; a
    // file changed in content but not in size or time keeps the stamp.
    return Integer.toHexString(sb.toString().hashCode()) + ":" + sb.length();
  }

  // ---- a tiny Jetifier: rewrites support-library class names in class-file constant pools -------------
  // jetify=android.support.v4.app.Fragment>androidx.fragment.app.Fragment,... (dotted and slashed forms)
  static List<String[]> jetifyMap() {
    List<String[]> m = new ArrayList<>();
    for (String pair : opt.get("jetify").split(",")) {
      // Each "a>b" pair adds a dotted and a slashed form, e.g.
      // android/support/v4/app/Fragment>androidx/fragment/app/Fragment, since class files use
      // slashes in internal names.
      String[] ab = pair.trim().split(">");
      m.add(new String[] {ab[0], ab[1]});
      m.add(new String[] {ab[0].replace('.', '/'), ab[1].replace('.', '/')});
    }
    return m;
  }

  /** Rewrites, in place, the classes of dir that came from jars and name a support-library class. */
  static void jetifyTree(Path dir, List<Path> jars) throws IOException {
    List<String[]> map = jetifyMap();
    for (Path jar : jars)
      try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
        for (ZipEntry e; (e = in.getNextEntry()) != null; )
          if (e.getName().endsWith(".class") && !e.getName().startsWith("META-INF/")) {
            // The jar is read only to list its class names; the copies already unzipped into dir
            // are rewritten, so this must run after unzip.
            Path f = dir.resolve(e.getName());
            byte[] out = jetifyClass(Files.readAllBytes(f), map);
            if (out != null) Files.write(f, out);
          }
      }
  }

  /** The jar (e.g. an annotation processor) unpacked into outDir, its classes jetified. */
  static void jetifyJar(Path jar, Path outDir) throws IOException {
    List<String[]> map = jetifyMap();
    deleteTree(outDir);
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory()) continue;
        byte[] b = in.readAllBytes(), out = e.getName().endsWith(".class") ? jetifyClass(b, map) : null;
        Path f = outDir.resolve(e.getName());
        Files.createDirectories(f.getParent());
        // Non-class entries and classes naming no mapped class are copied unchanged.
        Files.write(f, out != null ? out : b);
      }
    }
  }

  /** null if the class names none of the mapped names. */
  static byte[] jetifyClass(byte[] cls, List<String[]> map) throws IOException {
    // ISO-8859-1 maps each byte to one char, so an ASCII name in the class is found by contains; a
    // class with none is returned as null without parsing.
    String latin = new String(cls, java.nio.charset.StandardCharsets.ISO_8859_1);
    if (map.stream().noneMatch(m -> latin.contains(m[0]))) return null;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(cls.length + 64);
    DataOutputStream out = new DataOutputStream(bytes);
    // Magic number and minor/major version, copied unchanged.
    out.writeInt(in.readInt()); out.writeInt(in.readInt());
    int n = in.readUnsignedShort();
    out.writeShort(n);
    boolean changed = false;
    // Constant pool indexes run from 1 to count-1.
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1 -> {
          String v = in.readUTF(), w = v;
          // The lookahead stops a name from matching inside a longer one: a Fragment mapping
          // leaves FragmentActivity alone but renames Fragment$SavedState and
          // Landroid/support/v4/app/Fragment;.
          for (String[] m : map) w = w.replaceAll(Pattern.quote(m[0]) + "(?![A-Za-z0-9_])", Matcher.quoteReplacement(m[1]));
          changed |= !w.equals(v);
          out.writeUTF(w);
        }
        // Each tag has a fixed size: class, string, method type, module and package entries hold
        // one index, a method handle a kind byte and an index, and the 4-byte tags two indexes or
        // a number.
        case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
        case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
        case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
        // Long and double take two pool slots, so the index skips one.
        case 5, 6 -> { out.writeLong(in.readLong()); i++; }
        // The size of an unknown entry can't be known, so it throws, which aborts the build.
        default -> throw new IOException("constant pool tag " + tag);
      }
    }
    // If no Utf8 entry changed (the name was only in other bytes), null is returned.
    if (!changed) return null;
    // Everything after the pool refers to names by index, so it is copied unchanged.
    in.transferTo(out);
    return bytes.toByteArray();
  }

  /**
   * Selects archive entries by name.
   */
  interface Filter { boolean test(String entry); }

  static void unzip(Path zip, Path dest, Filter f) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !f.test(e.getName())) continue;
        Path out = dest.resolve(e.getName()).normalize();
        // An entry whose normalized path leaves dest, such as ../x, is skipped.
        if (!out.startsWith(dest)) continue;
        Files.createDirectories(out.getParent());
        // Existing files are overwritten, so of two archives with the same entry, the last
        // unzipped wins.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse path order deletes children before their folders; a failed delete is ignored.
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
}
