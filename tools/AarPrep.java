// Build step run by exec-maven-plugin (java source-launcher, JDK only, no dependencies).
// 1. unpacks every AAR (direct + transitive, as listed by dependency:build-classpath -DincludeTypes=aar)
//    into target/aar/NNN-name/ (res/, AndroidManifest.xml, R.txt, assets/)
// 2. copies classes.jar + libs/*.jar of every AAR into target/classes, so javac/kotlinc/surefire see them
// 3. rewrites a few aapt2-only resource constructs that Debian's aapt (v1, API 29) rejects
// 4. runs aapt: the app R.java + resource apk (.ap_), then library R classes, either per library from R.txt
//    (--lib-r rtxt, default in the pom) or as full copies via aapt --extra-packages (--lib-r extra-packages)
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarPrep {
  public static void main(String[] args) throws Exception {
    Map<String, String> options = new HashMap<>();
    for (int i = 0; i < args.length; i++) {                  // --key value | --key=value | --verbose
      int eq = args[i].indexOf('=');
      // Only the first '=' splits, so a value may itself contain '='. Any other argument takes the
      // next one as its value, and a trailing key with no value throws.
      if (eq > 0) options.put(args[i].substring(0, eq), args[i].substring(eq + 1));
      else if (args[i].equals("--verbose")) options.put("--verbose", "true");
      else options.put(args[i], args[++i]);
    }
    // --work, --classes, --gen and --apk are required; a missing one gives a NullPointerException
    // in Paths.get.
    Path work = Paths.get(options.get("--work")), classes = Paths.get(options.get("--classes"));
    Path gen = Paths.get(options.get("--gen")), apk = Paths.get(options.get("--apk"));
    String aars = options.getOrDefault("--aars", "");
    // Outputs are cleared first so R classes of a library dropped since the last run do not
    // linger. For a gen folder "r", the symbols folder is "r-symbols".
    deleteTree(work); deleteTree(gen); deleteTree(gen.resolveSibling(gen.getFileName() + "-symbols"));
    Files.createDirectories(work); Files.createDirectories(gen); Files.createDirectories(classes);
    Files.createDirectories(apk.toAbsolutePath().getParent());

    List<String> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>();
    LinkedHashMap<String, Path> pkgs = new LinkedHashMap<>();   // library package -> its R.txt
    int n = 0;
    for (String s : aars.split(File.pathSeparator)) {
      if (s.isBlank() || !s.endsWith(".aar")) continue;
      Path aar = Paths.get(s.trim());
      // The running index keeps two AARs with the same file name in separate folders. Zero-padding
      // keeps folders in unpack order up to 999, e.g. "007-core".
      Path dir = work.resolve(String.format("%03d-%s", n++, aar.getFileName().toString().replace(".aar", "")));
      unpackAar(aar, dir, classes);
      Path res = dir.resolve("res"), rtxt = dir.resolve("R.txt"), man = dir.resolve("AndroidManifest.xml");
      if (Files.isDirectory(res)) { fixRes(res); resDirs.add(res.toString()); }
      if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets").toString());
      if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(man)) {
        Matcher m = Pattern.compile("\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(man));
        // The first AAR that declares a package keeps it. A later AAR with the same package gets
        // no R of its own.
        if (m.find()) pkgs.putIfAbsent(m.group(1), rtxt);
      }
    }
    List<String> cmd = new ArrayList<>(List.of(options.getOrDefault("--aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "-M", options.get("--manifest"), "-I", options.get("--framework"),
        "-J", gen.toString(), "-F", apk.toString()));
    // --res must be given, though the folder itself may be absent.
    if (Files.isDirectory(Paths.get(options.get("--res")))) { cmd.add("-S"); cmd.add(options.get("--res")); }
    for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
    String appAssets = options.get("--assets");
    if (appAssets != null && Files.isDirectory(Paths.get(appAssets))) { cmd.add("-A"); cmd.add(appAssets); }
    // aapt v1 takes a single -A; library assets are rarely needed for tests (add them by merging if so)
    // Library R classes. "extra-packages": aapt writes a full copy of the app's R for each library package
    // (simple, but ~27 copies of a 2 MB R.java cost ~7 s of javac). "rtxt": aapt writes R.txt and we emit,
    // per library, an R with only the symbols of that library's R.txt, valued from the app's R.txt.
    boolean rtxtMode = "rtxt".equals(options.getOrDefault("--lib-r", "extra-packages"));
    Path symbols = gen.resolveSibling(gen.getFileName() + "-symbols");
    List<String> extra = new ArrayList<>();                // own packages besides the manifest's (full R copies)
    if (!options.getOrDefault("--extra-packages", "").isBlank()) extra.add(options.get("--extra-packages"));
    // In rtxt mode the library packages are left out here; writeLibraryR emits their R classes
    // instead.
    if (!pkgs.isEmpty() && !rtxtMode) extra.addAll(pkgs.keySet());
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
    if (rtxtMode) { Files.createDirectories(symbols); cmd.add("--output-text-symbols"); cmd.add(symbols.toString()); }
    System.out.println("[aar-prep] " + n + " aars, " + resDirs.size() + " res dirs, R (" + (rtxtMode ? "rtxt" : "extra-packages")
        + ") for: app + " + pkgs.keySet());
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output is drained before waitFor so a full pipe cannot stall aapt. Stderr is merged in, so
    // one stream covers both.
    String out = new String(p.getInputStream().readAllBytes());
    int rc = p.waitFor();
    if (rc != 0 || options.containsKey("--verbose")) System.out.println(String.join(" ", cmd) + "\n" + out);
    if (rc != 0) { System.err.println("[aar-prep] aapt failed, exit " + rc); System.exit(rc); }
    if (rtxtMode) {
      Map<String, String> app = new HashMap<>();           // "type name" -> value text, from the app's R.txt
      for (String l : Files.readAllLines(symbols.resolve("R.txt"))) {
        // A limit of 4 keeps a styleable value such as "{ 0x1, 0x2 }" whole in f[3].
        String[] f = l.split(" ", 4);
        if (f.length == 4) app.put(f[1] + " " + f[2], f[3]);
      }
      for (Map.Entry<String, Path> e : pkgs.entrySet()) writeLibraryR(e.getKey(), e.getValue(), app, gen);
    }
  }

  static void writeLibraryR(String pkg, Path libRtxt, Map<String, String> app, Path gen) throws IOException {
    // TreeMap orders the nested classes by type name, so the generated file is the same on every
    // run.
    Map<String, StringBuilder> byType = new TreeMap<>();
    for (String l : Files.readAllLines(libRtxt)) {
      String[] f = l.split(" ", 4);                         // int attr foo 0x7f01... | int[] styleable Bar { ... }
      if (f.length < 4) continue;
      String v = app.get(f[1] + " " + f[2]);
      if (v == null) continue;                              // symbol dropped from the merged resources
      byType.computeIfAbsent(f[1], k -> new StringBuilder())
          .append("    public static ").append(f[0].equals("int[]") ? "final int[] " : "final int ")
          .append(f[2]).append(" = ").append(v).append(";\n");
    }
    StringBuilder src = new StringBuilder("/* generated from R.txt by AarPrep */\npackage " + pkg + ";\n\npublic final class R {\n");
    for (Map.Entry<String, StringBuilder> t : byType.entrySet())
      src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, src.append("}\n"));
  }

  static void unpackAar(Path aar, Path dir, Path classes) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String name = e.getName();
        if (e.isDirectory()) continue;
        boolean jar = name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"));
        if (jar) { try (InputStream in = z.getInputStream(e)) { unpackJar(in, classes); } continue; }
        if (name.startsWith("res/") || name.startsWith("assets/") || name.equals("AndroidManifest.xml") || name.equals("R.txt")) {
          Path t = dir.resolve(name).normalize();
          // An entry whose normalized path leaves dir, such as "res/../../x", is skipped.
          if (!t.startsWith(dir)) continue;
          Files.createDirectories(t.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
        }
      }
    }
  }

  static void unpackJar(InputStream jarStream, Path classes) throws IOException {
    ZipInputStream zin = new ZipInputStream(jarStream);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String name = e.getName();
      // Every jar is merged into one folder, where each jar's manifest and signature files would
      // overwrite one another.
      if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
      if (name.equals("module-info.class") || name.startsWith("META-INF/versions/")) continue;
      Path t = classes.resolve(name).normalize();
      if (!t.startsWith(classes)) continue;
      Files.createDirectories(t.getParent());
      // Reads only the current entry. A class present in several jars ends up as the copy from the
      // last AAR unpacked.
      Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  // aapt2-only constructs found in AndroidX/Material AARs, rewritten into aapt v1 syntax.
  static final Pattern SHORT_ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern ANDROID_ATTR_FORMAT_1 = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
  static final Pattern ANDROID_ATTR_FORMAT_2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern ID_REF = Pattern.compile("\"@id/");

  static void fixRes(Path res) throws IOException {
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
      for (Path d : ds) {
        String dn = d.getFileName().toString();
        // startsWith also matches qualified folders such as values-v21 or layout-land.
        boolean values = dn.startsWith("values"), layoutish = dn.startsWith("layout") || dn.startsWith("xml");
        if (!values && !layoutish) continue;
        try (DirectoryStream<Path> fs = Files.newDirectoryStream(d, "*.xml")) {
          for (Path f : fs) {
            String s = Files.readString(f), t = s;
            if (values) {
              // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
              t = SHORT_ID.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");      // lifecycle>=2.3, savedstate>=1.1 ...
              t = ANDROID_ATTR_FORMAT_1.matcher(t).replaceAll("<attr name=\"$1\"");        // constraintlayout 2.x
              t = ANDROID_ATTR_FORMAT_2.matcher(t).replaceAll("<attr name=\"$1\"");
              // For example, <dimen name="x">50%</dimen> becomes an item typed dimen with format
              // fraction.
              t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>"); // material>=1.6
            } else {
              t = ID_REF.matcher(t).replaceAll("\"@+id/");                                   // material>=1.3 forward id refs
            }
            // Files are rewritten only when a pattern matched, so untouched files keep their
            // timestamps.
            if (!t.equals(s)) Files.writeString(f, t);
          }
        }
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order deletes children before their directory, since a directory must be empty to be
    // removed. Failed deletes are ignored because File.delete only returns false.
    try (var w = Files.walk(p)) { w.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
}
