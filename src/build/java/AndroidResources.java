/*
 * Build helper run by maven-antrun-plugin (Java 11+ single-file source launch) in generate-sources.
 *
 * Does what the Android Gradle plugin would do for a Robolectric unit-test build, with Debian's aapt (v1):
 *   1. unpacks every AAR listed by maven-dependency-plugin:build-classpath (main and test scope);
 *   2. jetifies AARs whose code or XML still refers to android.support.* (old support-library era AARs);
 *   3. rewrites the few aapt2-only constructs in library res/ that aapt v1 rejects (see sanitize());
 *   4. merges the app manifest with the libraries' components (naively: no tools:node rules);
 *   5. runs aapt: R.java for the app package and a resource apk (resources.arsc + compiled XML +
 *      AndroidManifest.xml + assets); then an R class for every library package that has an R.txt,
 *      with the app's ids (like AGP), and the app's R again for each extraR package (aapt --extra-packages);
 *   6. copies the AARs' classes.jar (and libs/*.jar) contents into target/classes (main scope)
 *      or target/test-classes (test-only scope), because Maven never puts an AAR on a class path.
 *
 * Arguments are key=value pairs; see usage() below. Re-runs are skipped when no input changed.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * All members are static and hold no state between calls; the steps of main pass data to each
 * other only through files under work (merged manifest, R.txt, stamp, copied-files list) and rOut,
 * so later steps depend on the order main runs them in.
 */
public class AndroidResources {
  /**
   * VERSION is hashed ahead of the options in fingerprint(), so changing it changes every
   * fingerprint and the next run cannot match stamp.txt.
   */
  static final String VERSION = "2"; // bump to invalidate the up-to-date check
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  /** One unpacked AAR. */
  record Aar(String name, Path dir, String pkg, boolean testOnly, boolean jetified) {
    Path res() { return dir.resolve("res"); }
    /**
     * An existing but empty res directory counts as no resources, so such an AAR is neither
     * sanitized nor passed to aapt with -S.
     */
    boolean hasRes() throws IOException {
      if (!Files.isDirectory(res())) return false;
      try (Stream<Path> s = Files.list(res())) { return s.findAny().isPresent(); }
    }
    /**
     * A zero-length R.txt counts as missing, so that library gets no R class of its own and is not
     * added to extraPackages.
     */
    boolean hasRTxt() throws IOException {
      Path r = dir.resolve("R.txt");
      return Files.isRegularFile(r) && Files.size(r) > 0;
    }
  }

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    Map<String, String> o = new LinkedHashMap<>();
    for (String a : args) {
      // Each argument is split at its first '=', so a value may itself contain '='; a repeated key
      // keeps the last value.
      int i = a.indexOf('=');
      // fail() exits the JVM, so the substring below never runs with i = -1.
      if (i < 0) usage("bad argument " + a);
      o.put(a.substring(0, i), a.substring(i + 1));
    }
    String aapt = o.getOrDefault("aapt", "aapt");
    Path framework = Paths.get(o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
    String pkg = req(o, "package");
    Path manifest = Paths.get(req(o, "manifest"));
    Path res = Paths.get(req(o, "res"));
    Path assets = Paths.get(req(o, "assets"));
    Path work = Paths.get(req(o, "work"));
    Path rOut = Paths.get(req(o, "rOut"));
    Path classes = Paths.get(req(o, "classes"));
    Path testClasses = Paths.get(req(o, "testClasses"));
    // packages of the app's own code that use R unqualified: aapt --extra-packages writes the app's R there too
    String extraR = o.getOrDefault("extraR", "");
    // readList gives an empty list when the list file is absent; testAars is read as the full set
    // of AARs, and any AAR not also in mainAars becomes test-only.
    List<Path> mainAars = readList(Paths.get(req(o, "mainAars")));
    List<Path> allAars = readList(Paths.get(req(o, "testAars")));

    if (!Files.isRegularFile(framework)) {
      fail(framework + " not found: run .ci/run (apt-get install aapt android-framework-res)");
    }

    // ---- up-to-date check -------------------------------------------------------------------
    List<Path> inputs = new ArrayList<>(List.of(manifest, res, assets, framework));
    if (o.containsKey("self")) inputs.add(Paths.get(o.get("self"))); // this file: edits re-run the step
    String fingerprint = fingerprint(o, allAars, inputs);
    Path stamp = work.resolve("stamp.txt");
    Path apk = work.resolve("resources.ap_");
    // Skipping needs a matching stamp and also the outputs still on disk, so deleting the apk,
    // rOut or the classes directory forces a full rerun even when no input changed.
    if (Files.isRegularFile(stamp) && Files.readString(stamp).equals(fingerprint)
        && Files.isRegularFile(apk) && Files.isDirectory(rOut) && Files.isDirectory(classes)) {
      log("Android resources up to date (" + apk + ")");
      return;
    }
    // AAR classes copied by an earlier run (an AAR may have been removed or changed version since)
    Path copiedList = work.resolve("copied-files.txt");
    // The list is stored inside work, so it must be read before deleteTree(work); the files it
    // names sit in classes/testClasses, which deleteTree(work) would not touch.
    if (Files.isRegularFile(copiedList)) {
      for (String f : Files.readAllLines(copiedList)) Files.deleteIfExists(Paths.get(f));
    }
    deleteTree(work);
    deleteTree(rOut);
    Files.createDirectories(work);
    Files.createDirectories(rOut);

    // ---- 1+2+3: unpack, jetify, sanitize -------------------------------------------------------
    Set<Path> mainSet = new LinkedHashSet<>(mainAars);
    // Main AARs come first in their given order, then the AARs found only in the test list;
    // mainSet stops a main AAR from being handled twice.
    List<Path> ordered = new ArrayList<>(mainAars);
    for (Path p : allAars) if (!mainSet.contains(p)) ordered.add(p);
    List<Aar> aars = new ArrayList<>();
    Set<String> names = new LinkedHashSet<>();
    Processor jetifier = null;
    for (Path file : ordered) {
      String base = file.getFileName().toString().replaceFirst("\\.aar$", "");
      String name = base;
      // Two AARs with the same file name from different directories get distinct unpack
      // directories, e.g. foo.aar, foo.aar, foo.aar become foo, foo-2, foo-3.
      for (int n = 2; !names.add(name); n++) name = base + "-" + n;
      Path dir = work.resolve("aar").resolve(name);
      Path src = file;
      boolean jetified = false;
      if (needsJetifier(file)) {
        // The jetifier Processor is built only when the first AAR needs it and is then reused for
        // the rest.
        if (jetifier == null) {
          Config config = ConfigParser.INSTANCE.loadDefaultConfig();
          // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing,
          // allowAmbiguousPackages, stripSignatures, dataBindingVersion, timestampsPolicy
          jetifier = Processor.Companion.createProcessor4(
              config, false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        }
        // The jetified copy keeps the original file name under work/jetified and takes the
        // original's place as the source for unzip below.
        Path out = work.resolve("jetified").resolve(file.getFileName());
        Files.createDirectories(out.getParent());
        jetifier.transform2(Set.of(new FileMapping(file.toFile(), out.toFile())), true, false);
        src = out;
        jetified = true;
      }
      unzip(src, dir, e -> true);
      // Null when the AAR has no manifest or no package attribute; such a library then gets no R
      // class and is never an extra package.
      String aarPkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      // Scope is decided by the original file path, not the jetified copy, because mainSet holds
      // the original paths.
      Aar aar = new Aar(name, dir, aarPkg, !mainSet.contains(file), jetified);
      if (aar.hasRes()) sanitize(aar.res());
      aars.add(aar);
    }

    // ---- 4: manifest ---------------------------------------------------------------------------
    List<Aar> mainLibs = aars.stream().filter(a -> !a.testOnly()).toList();
    Path mergedManifest = work.resolve("AndroidManifest.xml");
    mergeManifest(manifest, mainLibs, pkg, mergedManifest);

    // ---- 5: aapt -------------------------------------------------------------------------------
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", mergedManifest.toString(), "-I", framework.toString(),
        "-J", rOut.toString(), "-F", apk.toString(), "--output-text-symbols", work.toString()));
    // First -S wins: app first, then libraries in Maven's dependency order.
    if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
    Set<String> extraPackages = new LinkedHashSet<>();
    for (Aar a : aars) {
      // Test-only AARs add no resources, so their R classes and resource ids are not in the apk.
      if (a.testOnly()) {
        if (a.hasRes()) log("WARNING: test-scope AAR " + a.name() + " has res/, not merged");
        continue;
      }
      if (a.hasRes()) { cmd.add("-S"); cmd.add(a.res().toString()); }
      // This condition must match the skip test in writeLibraryRClasses. rPackages is built from
      // this set, and keepClassEntry uses rPackages to decide whose bundled R classes get dropped.
      // If the two tests drift apart, a library can end up with no R class or with two.
      if (a.hasRTxt() && a.pkg() != null && !a.pkg().equals(pkg)) extraPackages.add(a.pkg());
    }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // Passed to aapt as given; usage() shows a colon-separated package list.
    if (!extraR.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(extraR);
    }
    // The exact command line is kept in work so an aapt failure can be rerun by hand.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    // run() ends the process on a non-zero exit, so work/R.txt exists whenever the next line runs.
    run(cmd);
    writeLibraryRClasses(work.resolve("R.txt"), mainLibs, pkg, rOut);

    // ---- 6: AAR classes onto the class paths --------------------------------------------------
    Set<String> rPackages = new LinkedHashSet<>(extraPackages);
    // The app package is included too, so an AAR that bundles R classes in the app's package has
    // them dropped in favour of the one aapt wrote.
    rPackages.add(pkg);
    List<Path> copiedFiles = new ArrayList<>();
    for (Aar a : aars) {
      Path dest = a.testOnly() ? testClasses : classes;
      List<Path> jars = new ArrayList<>();
      if (Files.isRegularFile(a.dir().resolve("classes.jar"))) jars.add(a.dir().resolve("classes.jar"));
      Path libs = a.dir().resolve("libs");
      if (Files.isDirectory(libs)) {
        try (Stream<Path> s = Files.list(libs)) {
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) {
        copiedFiles.addAll(unzip(jar, dest, e -> keepClassEntry(e, rPackages)));
      }
    }
    // Written even when empty, so the next run can delete exactly these files before copying
    // again.
    Files.write(copiedList, copiedFiles.stream().map(Path::toString).toList());
    int copied = copiedFiles.size();

    // The stamp is written last: if any earlier step exits through fail(), there is no stamp and
    // the next run starts over.
    Files.writeString(stamp, fingerprint);
    log(String.format("Android resources: %d AARs (%d jetified: %s), %d res dirs, R for %d packages, "
            + "%d class files copied, %d ms -> %s",
        aars.size(), aars.stream().filter(Aar::jetified).count(),
        aars.stream().filter(Aar::jetified).map(Aar::name).collect(Collectors.joining(",")),
        cmd.stream().filter("-S"::equals).count(), rPackages.size(), copied,
        System.currentTimeMillis() - t0, apk));
  }

  // ------------------------------------------------------------------------------------------------

  static final Pattern R_LINE = Pattern.compile("^(int(?:\\[\\])?) (\\w+) (\\w+) (.+)$");

  /**
   * One R class per library package, holding the symbols listed in the library's own R.txt with the
   * ids aapt assigned for the whole app (final R.txt). Same result as AGP's library R generation.
   */
  static void writeLibraryRClasses(Path finalRTxt, List<Aar> libs, String appPkg, Path rOut) throws IOException {
    // If the same type/name appears twice, the later line wins.
    Map<String, String[]> values = new LinkedHashMap<>(); // "type/name" -> {javaType, value}
    for (String line : Files.readAllLines(finalRTxt)) {
      Matcher m = R_LINE.matcher(line);
      if (m.matches()) values.put(m.group(2) + "/" + m.group(3), new String[] {m.group(1), m.group(4)});
    }
    // AARs that share a package merge their symbols into one R class; the set removes duplicates
    // and keeps first-seen order.
    Map<String, Set<String>> byPackage = new LinkedHashMap<>();
    for (Aar a : libs) {
      // Same test as the extraPackages check in main.
      if (!a.hasRTxt() || a.pkg() == null || a.pkg().equals(appPkg)) continue;
      Set<String> keys = byPackage.computeIfAbsent(a.pkg(), k -> new LinkedHashSet<>());
      for (String line : Files.readAllLines(a.dir().resolve("R.txt"))) {
        Matcher m = R_LINE.matcher(line);
        if (m.matches()) keys.add(m.group(2) + "/" + m.group(3));
      }
    }
    for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
      Map<String, StringBuilder> types = new LinkedHashMap<>();
      List<String> missing = new ArrayList<>();
      for (String key : e.getValue()) {
        String[] v = values.get(key);
        // Symbols the final table lacks are dropped rather than given invented ids.
        if (v == null) { missing.add(key); continue; }
        String type = key.substring(0, key.indexOf('/'));
        String name = key.substring(key.indexOf('/') + 1);
        // The value is copied as written, so the styleable line above becomes "public static final
        // int[] Bar = { 0x7f010000, 0x7f010001 };", a valid Java array initializer.
        types.computeIfAbsent(type, t -> new StringBuilder())
            .append("    public static final ").append(v[0]).append(' ').append(name).append(" = ").append(v[1])
            .append(";\n");
      }
      if (!missing.isEmpty()) {
        // Normal: a library's R.txt also lists what the versions it was built against had (e.g. material
        // 1.4.0 lists appcompat 1.1.0 drawables that appcompat 1.3.1 no longer has). Its code does not use them.
        log("note: " + missing.size() + " symbols of " + e.getKey() + "'s R.txt are not in the app's resources"
            + " and are left out of its R, e.g. " + missing.subList(0, Math.min(3, missing.size())));
      }
      StringBuilder java = new StringBuilder("/* Generated by AndroidResources.java from R.txt files. */\n")
          .append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      types.forEach((type, body) -> java.append("\n  public static final class ").append(type)
          .append(" {\n    private ").append(type).append("() {}\n").append(body).append("  }\n"));
      java.append("}\n");
      // Package dots become directories, e.g. com.x.lib is written to rOut/com/x/lib/R.java,
      // replacing any file already there.
      Path file = rOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, java.toString());
    }
  }

  /**
   * Applied to every entry of an AAR's jars before copying: jar manifests, module-info and
   * multi-release version trees are never copied.
   */
  static boolean keepClassEntry(String entry, Set<String> rPackages) {
    if (entry.equals("META-INF/MANIFEST.MF") || entry.endsWith("module-info.class")) return false;
    if (entry.startsWith("META-INF/versions/")) return false;
    // An old AAR may ship its own R classes: the ones generated by aapt (with the app's ids) must win.
    int slash = entry.lastIndexOf('/');
    String simple = entry.substring(slash + 1);
    // Example: "com/x/lib/R$id.class" has simple name "R$id.class" and package com.x.lib, so it is
    // dropped if com.x.lib is in rPackages. Entries at the jar root (slash is -1) are always kept.
    if (slash > 0 && (simple.equals("R.class") || simple.startsWith("R$"))) {
      return !rPackages.contains(entry.substring(0, slash).replace('/', '.'));
    }
    return true;
  }

  /**
   * True if the AAR's code or XML uses the pre-AndroidX support library and nothing of AndroidX.
   * AndroidX AARs must not be jetified: androidx.core, for one, keeps android.support.v4.os.ResultReceiver
   * and other android.support.* names on purpose (parcelable/AIDL compatibility).
   */
  static boolean needsJetifier(Path aar) throws IOException {
    // The slash forms match internal class names inside .class files; the dot forms match class
    // names written in XML and in string constants.
    byte[][] support = {bytes("android/support/"), bytes("android.support.")};
    byte[][] androidx = {bytes("androidx/"), bytes("androidx.")};
    boolean usesSupport = false;
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : java.util.Collections.list(z.entries())) {
        String n = e.getName();
        List<byte[]> contents = new ArrayList<>();
        if (n.endsWith(".jar")) {
          // Nested jars are copied to a temp file because ZipFile needs a file, not a stream; the
          // finally block removes the temp file even if reading fails.
          Path tmp = Files.createTempFile("aar-inner", ".jar");
          try (InputStream in = z.getInputStream(e)) {
            Files.copy(in, tmp, StandardCopyOption.REPLACE_EXISTING);
            try (ZipFile inner = new ZipFile(tmp.toFile())) {
              for (ZipEntry ie : java.util.Collections.list(inner.entries())) {
                if (ie.getName().endsWith(".class")) contents.add(inner.getInputStream(ie).readAllBytes());
              }
            }
          } finally {
            Files.deleteIfExists(tmp);
          }
        } else if (n.endsWith(".xml") && (n.startsWith("res/") || n.equals("AndroidManifest.xml"))) {
          contents.add(z.getInputStream(e).readAllBytes());
        }
        for (byte[] c : contents) {
          // Any AndroidX reference ends the scan with false at once, even if support references
          // were seen earlier, so the order of entries cannot change the answer.
          for (byte[] x : androidx) if (contains(c, x)) return false;
          for (byte[] x : support) if (contains(c, x)) usesSupport = true;
        }
      }
    }
    return usesSupport;
  }

  static byte[] bytes(String s) {
    return s.getBytes(StandardCharsets.US_ASCII);
  }

  /**
   * Naive byte search. A needle longer than hay never enters the loop and gives false; an empty
   * needle gives true at i = 0.
   */
  static boolean contains(byte[] hay, byte[] needle) {
    outer:
    for (int i = 0; i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return true;
    }
    return false;
  }

  /**
   * Matches only <id name="x"/> or <id name="x"></id> with whitespace between the tags, and only
   * when name is the sole attribute; group 1 is the name.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * Matches the whole opening tag of any attr whose name starts with "android:", wherever it
   * appears in a values file.
   */
  static final Pattern ANDROID_ATTR_TAG = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^\"]*\"[^>]*>");
  /**
   * Takes the leading whitespace too, so removing it leaves no double space inside the tag.
   */
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  /**
   * Rewrites, in the unpacked copy, what AARs built for aapt2 contain and aapt v1 rejects:
   *  - values: {@code <id name="x"/>} (aapt2 shorthand) becomes {@code <item type="id" name="x"/>};
   *  - values: {@code <attr name="android:foo" format="..."/>} inside a declare-styleable loses the format
   *    (aapt v1: "Attribute android:foo has already been defined");
   *  - other XML: forward references {@code "@id/x"} become {@code "@+id/x"} (aapt v1 needs the id to exist).
   * None of these change the resulting resource table.
   */
  static void sanitize(Path resDir) throws IOException {
    try (Stream<Path> s = Files.walk(resDir)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
        // The parent directory name picks the rule: values and qualified values-* directories get
        // the tag rewrites, while every other directory (layout, drawable, xml, ...) gets only the
        // id rewrite.
        String dir = f.getParent().getFileName().toString();
        String text = Files.readString(f, StandardCharsets.UTF_8);
        String out = text;
        if (dir.equals("values") || dir.startsWith("values-")) {
          out = ID_TAG.matcher(out).replaceAll("<item type=\"id\" name=\"$1\"/>");
          Matcher m = ANDROID_ATTR_TAG.matcher(out);
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(FORMAT.matcher(m.group()).replaceAll("")));
          m.appendTail(sb);
          out = sb.toString();
        } else {
          // Only an "@id/ that follows a quote is rewritten, so "@android:id/x" and "@+id/x" are
          // left alone.
          out = out.replace("\"@id/", "\"@+id/");
        }
        // Unchanged files are not rewritten.
        if (!out.equals(text)) Files.writeString(f, out, StandardCharsets.UTF_8);
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.isRegularFile(manifest)) return null;
    // Returns the first package attribute found anywhere in the text, without parsing the XML.
    Matcher m = Pattern.compile("\\bpackage=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  /** App manifest + libraries' uses-permission and application components; ${applicationId} replaced. */
  static void mergeManifest(Path appManifest, List<Aar> libs, String pkg, Path out) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document doc = f.newDocumentBuilder().parse(appManifest.toFile());
    Element root = doc.getDocumentElement();
    // The app's package is filled in only when its manifest lacks one.
    if (root.getAttribute("package").isEmpty()) root.setAttribute("package", pkg);
    // getElementsByTagName searches all descendants and takes the first application element; if
    // there is none, an empty one is appended so library components have a parent.
    Element app = (Element) root.getElementsByTagName("application").item(0);
    if (app == null) { app = doc.createElement("application"); root.appendChild(app); }
    Set<String> present = new LinkedHashSet<>();
    // Every element of the app manifest is keyed, so a library element is skipped when the app
    // already has one with the same tag and android:name (e.g. "activity|com.x.Main"); the app's
    // entries always win, and among libraries the first one wins.
    collectNames(root, present);
    for (Aar lib : libs) {
      Path m = lib.dir().resolve("AndroidManifest.xml");
      if (!Files.isRegularFile(m)) continue;
      Element libRoot = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
      for (Element e : children(libRoot)) {
        if (e.getLocalName().equals("uses-permission") && present.add(key(e))) {
          // Inserted before the application element so permissions stay ahead of it in the output.
          root.insertBefore(doc.importNode(e, true), app);
        }
        if (e.getLocalName().equals("application")) {
          for (Element c : children(e)) {
            // Only these component tags are copied from a library's application element; any other
            // child there, and any top-level library element other than uses-permission, is
            // dropped.
            if (Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data")
                    .contains(c.getLocalName()) && present.add(key(c))) {
              app.appendChild(doc.importNode(c, true));
            }
          }
        }
      }
    }
    // Runs after the import so that tools attributes and placeholders that came from libraries are
    // handled as well.
    cleanup(root, pkg);
    // Whitespace-only text is removed first so the transformer's own indentation does not mix with
    // the original spacing.
    stripWhitespace(root);
    var t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.transform(new DOMSource(doc), new StreamResult(out.toFile()));
  }

  static void collectNames(Element e, Set<String> into) {
    into.add(key(e));
    for (Element c : children(e)) collectNames(c, into);
  }

  static String key(Element e) {
    // DOM returns "" for a missing attribute, so all unnamed elements of one tag share the key
    // "tag|" and only the first of them is kept.
    return e.getLocalName() + "|" + e.getAttributeNS(ANDROID_NS, "name");
  }

  /** Drops tools:* attributes and replaces ${applicationId}. */
  static void cleanup(Element e, String pkg) {
    NamedNodeMap attrs = e.getAttributes();
    // Iterates backwards because the NamedNodeMap is live; removing an attribute while going
    // forward would skip the one after it.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      // With namespace-aware parsing the xmlns:tools declaration is itself an attribute with
      // prefix xmlns, so it is removed together with the tools:* attributes.
      if (TOOLS_NS.equals(a.getNamespaceURI())
          || ("xmlns".equals(a.getPrefix()) && TOOLS_NS.equals(a.getValue()))) {
        e.removeAttributeNode(a);
      } else if (a.getValue().contains("${applicationId}")) {
        a.setValue(a.getValue().replace("${applicationId}", pkg));
      }
    }
    for (Element c : children(e)) cleanup(c, pkg);
  }

  static void stripWhitespace(Node n) {
    NodeList nl = n.getChildNodes();
    // Backwards for the same reason: the child NodeList is live and shrinks as nodes are removed.
    for (int i = nl.getLength() - 1; i >= 0; i--) {
      Node c = nl.item(i);
      if (c.getNodeType() == Node.TEXT_NODE && c.getTextContent().isBlank()) n.removeChild(c);
      else stripWhitespace(c);
    }
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    NodeList nl = e.getChildNodes();
    // Copied into a plain list, so the result is not live and the DOM can be changed while callers
    // loop over it.
    for (int i = 0; i < nl.getLength(); i++) if (nl.item(i) instanceof Element c) l.add(c);
    return l;
  }

  // ---- small utilities ---------------------------------------------------------------------------

  static List<Path> unzip(Path zip, Path dest, java.util.function.Predicate<String> filter) throws IOException {
    List<Path> written = new ArrayList<>();
    try (ZipFile z = new ZipFile(zip.toFile())) {
      for (ZipEntry e : java.util.Collections.list(z.entries())) {
        // Directory entries are skipped; parent directories are created per file instead.
        if (e.isDirectory() || !filter.test(e.getName())) continue;
        Path target = dest.resolve(e.getName()).normalize();
        // An entry whose normalized path lands outside dest (e.g. "../x") aborts the whole run
        // with an IOException.
        if (!target.startsWith(dest.normalize())) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(target.getParent());
        try (InputStream in = z.getInputStream(e)) {
          // REPLACE_EXISTING lets a later jar overwrite a file from an earlier one, so the
          // returned list can hold the same path more than once.
          Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
        written.add(target);
      }
    }
    return written;
  }

  static List<Path> readList(Path file) throws IOException {
    if (!Files.isRegularFile(file)) return List.of();
    // Splits on the platform path separator and keeps only .aar entries; an empty file yields "",
    // which is filtered out, giving an empty list.
    return Arrays.stream(Files.readString(file).trim().split(java.io.File.pathSeparator))
        .map(String::trim).filter(s -> s.endsWith(".aar")).map(Paths::get).toList();
  }

  static String fingerprint(Map<String, String> opts, List<Path> aars, List<Path> trees) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    // The options map's toString is hashed in argument order, so passing the same arguments in
    // another order changes the fingerprint.
    md.update((VERSION + opts).getBytes(StandardCharsets.UTF_8));
    List<Path> files = new ArrayList<>(aars);
    for (Path t : trees) {
      if (Files.isDirectory(t)) {
        // Directory trees are sorted so the hash does not depend on walk order; a missing input
        // contributes nothing.
        try (Stream<Path> s = Files.walk(t)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
      } else if (Files.isRegularFile(t)) {
        files.add(t);
      }
    }
    for (Path p : files) {
      // Each file adds its path, size and modification time.
      md.update((p + "|" + Files.size(p) + "|" + Files.getLastModifiedTime(p).toMillis() + "\n")
          .getBytes(StandardCharsets.UTF_8));
    }
    return HexFormat.of().formatHex(md.digest());
  }

  static void run(List<String> cmd) throws Exception {
    Process p;
    try {
      // stderr is merged into stdout so that aapt's error messages show up in the failure text.
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      fail("cannot run " + cmd.get(0) + " (" + e.getMessage()
          + "): run .ci/run (apt-get install aapt android-framework-res)");
      // fail() exits the JVM; the return is only there so p counts as definitely assigned below.
      return;
    }
    // The output is read fully before waitFor, so aapt cannot block on a full pipe while this
    // thread waits for it to exit.
    String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) fail("aapt failed (exit " + rc + "):\n" + output);
    if (!output.isBlank()) log(output.strip());
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children before their parents, so each directory is already empty when
      // it is deleted.
      for (Path x : s.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(x);
    }
  }

  static String req(Map<String, String> o, String k) {
    String v = o.get(k);
    // An empty value counts as missing.
    if (v == null || v.isEmpty()) usage("missing " + k + "=");
    return v;
  }

  static void usage(String msg) {
    // Never returns normally, because fail() exits.
    fail(msg + "\nusage: AndroidResources package=P manifest=F res=D assets=D mainAars=F testAars=F work=D rOut=D"
        + " classes=D testClasses=D [aapt=aapt] [framework=framework-res.apk]"
        + " [extraR=package:package] [self=path of this file]");
  }

  static void log(String s) { System.out.println("[android-resources] " + s); }

  static void fail(String s) {
    System.err.println("[android-resources] ERROR: " + s);
    // Exit status 1; main relies on this never returning, e.g. after a bad argument.
    System.exit(1);
  }
}
