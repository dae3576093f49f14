// A replacement of the app's backend for tests and the start command: the RuoYi-style /prod-api API the app calls, on the JDK HttpServer with Gson, all state in memory.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.math.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.regex.*;

import javax.imageio.ImageIO;

/** Rules, test methods and the endpoints made up for the screens the code lacks: README.md beside this file. */
public class Backend {
  static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  static final List<String> LISTS = Arrays.asList("greenFoodCertification", "geographicalIndicationProductCertificate",
      "originEnvironmentTestReport", "agriculturalResidueDrugResidueReport", "environmentImage");
  static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
      "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

  interface Handler { Object handle(Req r) throws Exception; }

  static final class Route {
    final String method; final Pattern path; final boolean open; final Handler h;
    Route(String method, String path, boolean open, Handler h) {
      this.method = method; this.path = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")); this.open = open; this.h = h;
    }
  }

  /** A whole response body, sent as it is rather than as data. */
  static final class Body extends LinkedHashMap<String, Object> { }

  /** A record: rows of every table are plain maps. */
  public static final class Row extends LinkedHashMap<String, Object> {
    Row() { }
    Row(Map<String, ?> m) { super(m); }
  }

  static final class Raw {
    final String type; final byte[] bytes;
    Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
  }

  static final class Fail extends RuntimeException {
    final int code;
    Fail(int code, String msg) { super(msg); this.code = code; }
  }

  static final class Req {
    final Row p = new Row();
    Matcher path; Row user; String token, fileName, fileType; byte[] fileBytes;
    String s(String k) { Object v = p.get(k); return v == null || "null".equals(v) ? "" : String.valueOf(v).trim(); }
    String any(String... ks) { for (String k : ks) if (!s(k).isEmpty()) return s(k); return ""; }
    String g(int i) { return path.group(i); }
  }

  private final List<Route> routes = new ArrayList<>();
  private final Map<String, List<Row>> tables = new LinkedHashMap<>();
  private final Map<String, String> tokens = new HashMap<>(), smsCodes = new HashMap<>(), captchas = new HashMap<>(), config = new HashMap<>();
  private final Map<String, LinkedList<String>> history = new HashMap<>();
  private final Map<String, Raw> files = new HashMap<>();
  private final Random random = new SecureRandom();
  private Row version;
  private String lastCaptcha;
  private long seq = 1000;
  private HttpServer server;
  private ExecutorService pool;

  // --- public API (tests, start command)

  /** Starts on 127.0.0.1 on a free port. */
  public static Backend start() { return start(0); }

  public static Backend start(int port) {
    Backend b = new Backend();
    try {
      b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    b.pool = Executors.newCachedThreadPool(run -> { Thread t = new Thread(run, "backend"); t.setDaemon(true); return t; });
    b.server.setExecutor(b.pool);
    b.server.createContext("/", b::serve);
    b.server.start();
    return b;
  }

  public static void main(String[] args) throws InterruptedException {
    Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Backend listening at " + b.url());
    Thread.currentThread().join();
  }

  public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

  public void stop() { server.stop(0); pool.shutdownNow(); }

  /** The last SMS code "sent" to this phone and not yet used, or null. */
  public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

  /** The digits of the last captcha image served. */
  public synchronized String lastCaptchaCode() { return lastCaptcha; }

  /** The live rows of a table (user, farm, plot, plotProduct, work, harvest, plotHarvestTrace, device, channel, sensor, ...). */
  public synchronized List<Row> table(String name) { return t(name); }

  public List<Row> users() { return table("user"); }

  public List<Row> farms() { return table("farm"); }

  /** Adds a row (key, value, ...) to a table, with an id and createTime unless given; e.g. devices' channels, sensors, readings. */
  public synchronized Row insert(String table, Object... kv) { return add(table, m(kv)); }

  /** A valid login token for this phone, registering the phone first if needed (for tests that start logged in). */
  public synchronized String signIn(String phone) {
    Row u = find("user", "phonenumber", phone);
    if (u == null) u = newUser(phone, "");
    return token(u);
  }

  /**
   * The review done by the operators: sets checkStatus "2" (passed) or "3" (failed) on a corp, plot or harvest (its trace),
   * and sends its owner a review message (bizType "1").
   */
  public synchronized void review(String table, String id, boolean pass) {
    Row row = byId(table, id);
    if (row == null) throw new IllegalArgumentException(table + " " + id);
    row.put("checkStatus", pass ? "2" : "3");
    row.put("checkRemark", pass ? "" : "审核不通过");
    Row farm = byId("farm", row.get("farmId"));
    String what = table.equals("corp") ? "认证信息" : table.equals("plot") ? "地块" + row.get("name") : row.get("productName") + "溯源";
    add("message", m("userId", farm == null ? row.get("sysUserId") : farm.get("userId"), "bizType", "1", "sendTime", now(),
        "title", what + (pass ? "审核通过" : "审核未通过"), "content", pass ? "您提交的" + what + "已审核通过" : "原因：" + row.get("checkRemark")));
  }

  /** Publishes a newer app version; until then checkVersion answers that there is none. */
  public synchronized void setVersion(String version, String build, String apkUrl, String description, boolean force) {
    this.version = m("isDeploy", true, "isForce", force, "version", version, "build", build, "description", description, "url", apkUrl);
  }

  /** A system setting, e.g. sys.android.startPageImage (start page image), sys.service.tel, sys.store.url. */
  public synchronized void config(String key, String value) { config.put(key, value); }

  // --- HTTP plumbing

  private Backend() {
    seed("dictCorp", "id,type,isLicense,name,remark", "1,1,0,个人,自然人实名认证", "2,2,1,企业,营业执照认证",
        "3,2,1,农民专业合作社,营业执照认证", "4,2,1,家庭农场,营业执照认证");
    seed("dictIndustry", "id,name,industryPlotName", "1,种植业,种植业", "2,水产养殖,水产养殖", "3,畜禽养殖,畜禽养殖");
    seed("dictPlot", "id,name,dictIndustryId", "1,耕地,1", "2,大棚,1", "3,果园,1", "4,鱼塘,2", "5,养殖场,3");
    seed("dictProductItem", "id,name,breedType,breedUnit,icon", "1,水稻,plant,斤,", "2,玉米,plant,斤,", "3,柑橘,plant,斤,",
        "4,茶叶,plant,斤,", "5,草鱼,culture,斤,", "6,小龙虾,culture,斤,", "7,生猪,livestock,头,", "8,鸡,livestock,羽,");
    seed("dictWork", "id,name", "1,播种", "2,施肥", "3,打药", "4,灌溉", "5,除草");
    seed("region", "id,areaCode,areaName,parentCode,depth", "1,430000,湖南省,0,1", "2,430100,长沙市,430000,2",
        "3,430102,芙蓉区,430100,3", "4,430121,长沙县,430100,3", "5,430600,岳阳市,430000,2", "6,430621,岳阳县,430600,3",
        "7,420000,湖北省,0,1", "8,420100,武汉市,420000,2", "9,420111,洪山区,420100,3");
    config.put("sys.service.tel", "400-000-0000");
    routes();
  }

  private void on(String method, String path, Handler h) { routes.add(new Route(method, path, false, h)); }

  private void open(String method, String path, Handler h) { routes.add(new Route(method, path, true, h)); }

  private void serve(HttpExchange ex) throws IOException {
    int status = 200;
    Object out;
    try {
      Req r = parse(ex);
      String path = ex.getRequestURI().getPath();
      if (path.startsWith("/prod-api")) path = path.substring(9);
      if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
      Route hit = null;
      for (Route rt : routes) {
        Matcher m = rt.path.matcher(path);
        if ((rt.method.equals("*") || rt.method.equals(ex.getRequestMethod())) && m.matches()) { hit = rt; r.path = m; break; }
      }
      if (hit == null) throw new Fail(404, "请求地址不存在：" + ex.getRequestMethod() + " " + path);
      synchronized (this) {
        r.user = byId("user", tokens.get(r.token));
        if (!hit.open && r.user == null) throw new Fail(401, "认证失败，无法访问系统资源");
        Object res = hit.h.handle(r);
        out = res instanceof Body || res instanceof Raw ? res : ok(res);
      }
    } catch (Fail f) {
      status = f.code == 401 || f.code == 404 ? f.code : 200;
      out = body(f.code, f.getMessage());
    } catch (Exception e) {
      e.printStackTrace();
      out = body(500, "服务器错误：" + e);
    }
    Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    ex.getResponseHeaders().set("Content-Type", raw.type);
    ex.sendResponseHeaders(status, raw.bytes.length);
    try (OutputStream os = ex.getResponseBody()) { os.write(raw.bytes); }
  }

  private static Req parse(HttpExchange ex) throws IOException {
    Req r = new Req();
    form(r.p, ex.getRequestURI().getRawQuery());
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    InputStream in = ex.getRequestBody();
    byte[] chunk = new byte[8192];
    for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
    byte[] body = buf.toByteArray();
    String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
    if (ct.toLowerCase().contains("multipart/")) multipart(r, body, ct);
    else if (body.length > 0) {
      String text = new String(body, StandardCharsets.UTF_8);
      if (ct.contains("json") || text.trim().startsWith("{")) json(r.p, text); else form(r.p, text);
    }
    String auth = ex.getRequestHeaders().getFirst("Authorization"), cookie = ex.getRequestHeaders().getFirst("Cookie");
    Matcher c = Pattern.compile("access_token=([^;\\s]+)").matcher(String.valueOf(cookie));
    r.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : c.find() ? c.group(1) : r.s("access_token");
    return r;
  }

  private static void form(Row p, String q) {
    if (q == null || q.isEmpty()) return;
    for (String kv : q.split("&")) {
      int e = kv.indexOf('=');
      String k = dec(e < 0 ? kv : kv.substring(0, e));
      if (!k.isEmpty()) p.put(k, e < 0 ? "" : dec(kv.substring(e + 1)));
    }
  }

  private static String dec(String s) {
    try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
  }

  private static void json(Row p, String text) {
    JsonElement el = JsonParser.parseString(text);
    if (!el.isJsonObject()) return;
    for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
      JsonElement v = e.getValue();
      p.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : GSON.fromJson(v, Object.class));
    }
  }

  private static void multipart(Req r, byte[] b, String ct) {
    byte[] sep = ("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
    byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
    for (int i = indexOf(b, sep, 0); i >= 0; ) {
      int start = i + sep.length, next = indexOf(b, sep, start), h = indexOf(b, crlf2, start);
      if (next < 0 || h < 0 || h > next) break;
      String head = new String(b, start, h - start, StandardCharsets.UTF_8);
      byte[] data = Arrays.copyOfRange(b, h + 4, Math.max(h + 4, next - 2));
      String name = attr(head, "name"), file = attr(head, "filename");
      if (file != null) {
        Matcher m = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
        r.fileName = file; r.fileBytes = data; r.fileType = m.find() ? m.group(1) : "application/octet-stream";
      } else if (name != null) r.p.put(name, new String(data, StandardCharsets.UTF_8));
      i = next;
    }
  }

  private static String attr(String head, String key) {
    Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
    return m.find() ? m.group(1) : null;
  }

  private static int indexOf(byte[] a, byte[] n, int from) {
    outer:
    for (int i = from; i <= a.length - n.length; i++) {
      for (int j = 0; j < n.length; j++) if (a[i + j] != n[j]) continue outer;
      return i;
    }
    return -1;
  }

  // --- helpers

  static Row m(Object... kv) {
    Row m = new Row();
    for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
    return m;
  }

  static String s(Object o) {
    if (o instanceof Double && (Double) o % 1 == 0) return String.valueOf(((Double) o).longValue());
    return o == null ? "" : String.valueOf(o);
  }

  static double num(Object o) {
    try { return Double.parseDouble(s(o).trim()); } catch (Exception e) { return 0; }
  }

  static String fmt(double d) { return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString(); }

  static String now() { return LocalDateTime.now().format(TIME); }

  static LocalDate date(String s) {
    try { return LocalDate.parse(s.trim().split(" ")[0], DateTimeFormatter.ofPattern("y-M-d")); } catch (Exception e) { return null; }
  }

  static Fail fail(String msg) { return new Fail(500, msg); }

  static Body body(int code, String msg) { Body b = new Body(); b.put("code", code); b.put("msg", msg); return b; }

  static Body msg(String msg) { return body(200, msg); }

  static Body ok(Object data) { Body b = body(200, "操作成功"); b.put("data", data); return b; }

  /** The older envelope some models read: {rstcode,message,count,data}. */
  static Body legacy(List<?> rows) { Body b = new Body(); b.putAll(m("rstcode", 200, "message", "操作成功", "count", rows.size(), "data", rows)); return b; }

  static Body page(List<?> rows, int total) { Body b = body(200, "查询成功"); b.put("total", total); b.put("rows", rows); return b; }

  /** The page of rows that pageNum (from 1) and pageSize (10 unless given) ask for. */
  static Body page(Req r, List<Row> l) {
    int size = r.s("pageSize").isEmpty() ? 10 : (int) num(r.s("pageSize")), from = Math.max(0, ((int) Math.max(1, num(r.s("pageNum"))) - 1) * size);
    return page(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())), l.size());
  }

  static List<String> split(String s) {
    List<String> out = new ArrayList<>();
    for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
    return out;
  }

  static String hash(String p) {
    try {
      return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(p.getBytes(StandardCharsets.UTF_8))));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private void seed(String table, String keys, String... rows) {
    String[] k = keys.split(",");
    for (String row : rows) {
      String[] v = row.split(",", -1);
      Row m = new Row();
      for (int i = 0; i < k.length; i++) m.put(k[i], v[i]);
      t(table).add(m);
    }
  }

  private List<Row> t(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

  private String nid() { return String.valueOf(++seq); }

  private Row add(String table, Row row) {
    row.putIfAbsent("id", nid());
    row.putIfAbsent("createTime", now());
    t(table).add(row);
    return row;
  }

  private Row find(String table, String key, Object val) {
    if (s(val).isEmpty()) return null;
    for (Row row : t(table)) if (s(row.get(key)).equals(s(val))) return row;
    return null;
  }

  private Row byId(String table, Object id) { return find(table, "id", id); }

  private List<Row> all(String table, Predicate<Row> f) {
    List<Row> out = new ArrayList<>();
    for (Row row : t(table)) if (f.test(row)) out.add(row);
    return out;
  }

  private List<Row> where(String table, String key, Object val) { return all(table, x -> s(x.get(key)).equals(s(val))); }

  private static List<Row> newest(List<Row> rows, String key) {
    rows.sort((a, b) -> s(b.get(key)).compareTo(s(a.get(key))));
    return rows;
  }

  /** Copies the given request parameters that are present into the row. */
  private static Row copy(Req r, Row row, String... keys) {
    for (String k : keys) if (r.p.containsKey(k)) row.put(k, r.p.get(k) instanceof String ? r.s(k) : r.p.get(k));
    return row;
  }

  // --- accounts

  private Row newUser(String phone, String password) {
    Row u = add("user", m("phonenumber", phone, "nickName", phone, "password", password.isEmpty() ? "" : hash(password),
        "avatar", "", "corpId", "", "farmId", ""));
    u.put("userId", u.get("id"));
    return u;
  }

  private String token(Row u) {
    String tok = UUID.randomUUID().toString().replace("-", "");
    tokens.put(tok, s(u.get("id")));
    return tok;
  }

  private Body sendSms(String phone) {
    if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
    String code = String.format("%06d", random.nextInt(1000000));
    smsCodes.put(phone, code);
    // In this stub the code is only printed to standard output and kept in memory for lastSmsCode,
    // unlike an SMS service, which delivers it to the phone by text message.
    System.out.println("[backend] SMS code for " + phone + ": " + code);
    return msg("验证码已发送");
  }

  private void checkSms(String phone, String code) {
    if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw fail("验证码错误或已失效");
    smsCodes.remove(phone);
  }

  private String captchaPng(String code) throws IOException {
    int k = 5, w = code.length() * 4 * k + 3 * k, h = 9 * k;
    BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, random.nextInt(10) == 0 ? 0xB0B4D0 : 0xF4F6FA);
    for (int c = 0; c < code.length(); c++) {
      String glyph = DIGITS[code.charAt(c) - '0'];
      for (int i = 0; i < 15; i++) {
        if (glyph.charAt(i) != '1') continue;
        for (int dx = 0; dx < k; dx++) for (int dy = 0; dy < k; dy++)
          img.setRGB(2 * k + c * 4 * k + (i % 3) * k + dx, 2 * k + (i / 3) * k + dy, 0x1A3C8C);
      }
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(img, "png", out);
    return Base64.getEncoder().encodeToString(out.toByteArray());
  }

  /** Farms a user sees: his own and those of his corp's members. */
  private boolean sees(Row u, Object farmId) {
    Row f = byId("farm", farmId);
    if (f == null || u == null) return false;
    if (s(f.get("userId")).equals(s(u.get("id")))) return true;
    Row owner = byId("user", f.get("userId"));
    return owner != null && !s(u.get("corpId")).isEmpty() && s(u.get("corpId")).equals(s(owner.get("corpId")));
  }

  private Row curFarm(Row u) {
    if (sees(u, u.get("farmId"))) return byId("farm", u.get("farmId"));
    List<Row> l = all("farm", f -> sees(u, f.get("id")));
    return l.isEmpty() ? null : l.get(0);
  }

  /** The farm of the request's farmId, or the user's current farm. */
  private Row farm(Req r) {
    String id = r.s("farmId");
    Row f = id.isEmpty() ? curFarm(r.user) : sees(r.user, id) ? byId("farm", id) : null;
    if (f == null) throw fail(id.isEmpty() ? "请先创建农场" : "农场不存在");
    return f;
  }

  /** A row of the user's farms. */
  private Row mine(Req r, String table, String id, String what) {
    Row row = byId(table, id);
    if (row == null || !sees(r.user, row.get("farmId"))) throw fail(what + "不存在");
    return row;
  }

  private Row userView(Row u) {
    Row v = new Row(u);
    v.remove("password");
    Row corp = byId("corp", u.get("corpId")), f = curFarm(u);
    v.put("cropCheckStatus", corp == null ? "0" : s(corp.get("checkStatus")));
    v.put("corpName", corp == null ? "" : s(corp.get("name")));
    v.put("farmId", f == null ? "" : f.get("id"));
    v.put("farmName", f == null ? "" : f.get("name"));
    v.put("isNewUser", f == null);
    return v;
  }

  private Row corpOf(Row farm) {
    Row owner = farm == null ? null : byId("user", farm.get("userId"));
    return owner == null ? null : byId("corp", owner.get("corpId"));
  }

  // --- farm data views

  private List<Row> active(Object plotId) {
    return all("plotProduct", x -> s(x.get("plotId")).equals(s(plotId)) && x.get("finishTime") == null);
  }

  private Row plotView(Row p) {
    Row v = new Row(p), f = byId("farm", p.get("farmId"));
    List<Object> products = new ArrayList<>(), names = new ArrayList<>();
    for (Row x : active(p.get("id"))) { products.add(productView(x)); names.add(x.get("name")); }
    v.put("productList", products);
    v.put("plotProductNames", names);
    v.put("farmName", f == null ? "" : f.get("name"));
    if (s(v.get("address")).isEmpty() && f != null) v.put("address", s(f.get("areaName")) + s(f.get("address")));
    return v;
  }

  private Row productView(Row x) {
    Row v = new Row(x);
    LocalDate d = date(s(x.get("breedTime")));
    boolean restrict = !s(x.get("allRemaining")).isEmpty();
    v.put("breedDay", d == null ? "0" : String.valueOf(Math.max(0, ChronoUnit.DAYS.between(d, LocalDate.now()))));
    v.put("restrictFlag", restrict ? "1" : "0");
    v.put("enableHarvest", d != null && !d.isAfter(LocalDate.now()) && (!restrict || num(x.get("remaining")) > 0));
    return v;
  }

  private Row work(Row u, Row plot, String name, String time, String remark, Object assets) {
    List<Object> names = new ArrayList<>();
    for (Row x : active(plot.get("id"))) names.add(x.get("name"));
    boolean hasAssets = assets instanceof List && !((List<?>) assets).isEmpty();
    return add("work", m("plotId", plot.get("id"), "farmId", plot.get("farmId"), "dictWorkName", name,
        "operateTime", time.isEmpty() ? now() : time, "operateBy", s(u.get("nickName")), "remark", remark,
        "isAssets", hasAssets ? "1" : "0", "assetsList", hasAssets ? assets : new ArrayList<>(), "productItemNames", names, "display", true));
  }

  private Row traceView(Row tr) {
    Row v = new Row(tr), plot = byId("plot", tr.get("plotId")), h = byId("harvest", tr.get("harvestId"));
    Row corp = corpOf(byId("farm", tr.get("farmId")));
    List<Row> works = new ArrayList<>();
    for (Row w : newest(where("work", "plotId", tr.get("plotId")), "operateTime"))
      works.add(m("dictWorkName", w.get("dictWorkName"), "operateBy", w.get("operateBy"), "operateTime", w.get("operateTime")));
    v.put("plot", plot == null ? null : plotView(plot));
    v.put("works", tr.get("works") instanceof List ? tr.get("works") : works); // the records FarmPerfect chose, else all
    if (s(v.get("productionCorpName")).isEmpty()) v.put("productionCorpName", corp == null ? "" : s(corp.get("name")));
    if (s(v.get("serviceTel")).isEmpty()) v.put("serviceTel", corp == null ? "" : s(corp.get("serviceTel")));
    v.put("corpQualification", corp != null && "2".equals(s(corp.get("checkStatus"))) ? "已认证" : "未认证");
    v.put("checkStatus", h == null ? "" : h.get("checkStatus"));
    int done = ((List<?>) v.get("works")).isEmpty() ? 0 : 1;
    for (String k : LISTS) if (v.get(k) instanceof List && !((List<?>) v.get(k)).isEmpty()) done++;
    for (String k : new String[]{"productionCorpName", "farmProfile"}) if (!s(v.get(k)).isEmpty()) done++;
    v.put("finishRate", (done * 100 / (LISTS.size() + 3)) + "%");
    return v;
  }

  private Row devView(Row d) {
    Row v = new Row(d), plot = byId("plot", d.get("plotId")), f = byId("farm", d.get("farmId"));
    v.put("plotName", plot == null ? "" : plot.get("name"));
    v.put("farmName", f == null ? "" : f.get("name"));
    return v;
  }

  private Row chanView(Row d, Row ch) {
    Row v = devView(d);
    v.putAll(ch);
    v.put("deviceId", d.get("id"));
    v.put("deviceName", s(ch.get("channelName")).isEmpty() ? s(d.get("deviceName")) + " 通道" + s(ch.get("channelNo")) : ch.get("channelName"));
    return v;
  }

  private List<Row> area(Req r, String table) {
    String a = r.s("areaCode");
    return all(table, x -> a.isEmpty() || s(x.get("areaCode")).isEmpty() || a.equals(s(x.get("areaCode"))));
  }

  private List<Row> tree(String parent) {
    List<Row> out = new ArrayList<>();
    for (Row row : where("region", "parentCode", parent)) {
      Row v = new Row(row);
      v.put("childAreaCode", tree(s(row.get("areaCode"))));
      out.add(v);
    }
    return out;
  }

  /** Keeps a file as an upload does; tests put the pictures that other systems make (camera snapshots) here. */
  public synchronized Row store(String name, String type, byte[] bytes) {
    String id = nid(), ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
    files.put(id + ext, new Raw(type, bytes));
    return add("oss", m("ossId", id, "id", id, "fileName", name, "size", bytes.length, "url", url() + "/prod-api/resource/oss/file/" + id + ext));
  }

  /** The application report as a one-page PDF of what this backend holds on the applicant. */
  private String report(Row a) {
    Row u = byId("user", a.get("userId"));
    List<Row> farms = all("farm", f -> sees(u, f.get("id")));
    Predicate<Row> inFarms = x -> farms.stream().anyMatch(f -> s(f.get("id")).equals(s(x.get("farmId"))));
    List<String> lines = new ArrayList<>(Arrays.asList("Loan application report No. " + a.get("id"), "Applicant phone: " + a.get("phone"),
        "Product id: " + a.get("productId"), "Created: " + a.get("createTime"), "Farms: " + farms.size()));
    if ("1".equals(a.get("corpFlag"))) lines.add("Certification status: " + userView(u).get("cropCheckStatus"));
    if ("1".equals(a.get("plotFlag"))) {
      List<Row> plots = all("plot", inFarms);
      lines.add("Plots: " + plots.size() + ", total area: " + fmt(plots.stream().mapToDouble(p -> num(p.get("area"))).sum()));
    }
    if ("1".equals(a.get("productFlag"))) lines.add("Products in breeding: " + all("plotProduct", x -> inFarms.test(x) && x.get("finishTime") == null).size());
    if ("1".equals(a.get("tradingFlag"))) {
      List<Row> hs = all("harvest", inFarms);
      lines.add("Harvests: " + hs.size() + ", total quantity: " + fmt(hs.stream().mapToDouble(x -> num(x.get("harvestNum"))).sum()));
    }
    if ("1".equals(a.get("deviceFlag"))) lines.add("Devices: " + all("device", inFarms).size());
    if ("1".equals(a.get("creditFlag"))) lines.add("Credit inquiry authorised: yes");
    if ("1".equals(a.get("pesticidePurchaseFlag")) || "1".equals(a.get("pesticideUsedFlag"))) lines.add("Farm-work records: " + all("work", inFarms).size());
    StringBuilder c = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL\n");
    for (String l : lines)
      c.append('(').append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
    c.append("ET");
    String[] obj = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
        "<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
    StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
    int[] off = new int[obj.length];
    for (int i = 0; i < obj.length; i++) { off[i] = pdf.length(); pdf.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n"); }
    int xref = pdf.length();
    pdf.append("xref\n0 ").append(obj.length + 1).append("\n0000000000 65535 f \n");
    for (int o : off) pdf.append(String.format("%010d 00000 n \n", o));
    pdf.append("trailer\n<< /Size ").append(obj.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
    return s(store("report" + a.get("id") + ".pdf", "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1)).get("url"));
  }

  // --- routes (paths after /prod-api)

  private void routes() {
    // accounts
    open("GET", "/auth/code", r -> {
      String code = String.format("%04d", random.nextInt(10000)), uuid = UUID.randomUUID().toString().replace("-", "");
      captchas.put(uuid, code);
      lastCaptcha = code;
      return m("uuid", uuid, "img", captchaPng(code), "captchaEnabled", true);
    });
    open("GET", "/resource/sms/code", r -> sendSms(r.s("phonenumber")));
    open("POST", "/code", r -> {
      if (find("user", "phonenumber", r.s("phone")) == null)
        throw new Fail(1001, "该手机号未注册，如有疑问请致电" + config.get("sys.service.tel"));
      return sendSms(r.s("phone"));
    });
    open("POST", "/auth/mobileRegister", r -> {
      String phone = r.s("phone");
      if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
      if (find("user", "phonenumber", phone) != null) throw fail("该手机号已注册");
      if (r.s("password").isEmpty()) throw fail("请输入密码");
      checkSms(phone, r.s("smsCode"));
      newUser(phone, r.s("password"));
      return msg("注册成功");
    });
    open("POST", "/auth/mobileLogin", r -> {
      Row u = find("user", "phonenumber", r.s("phone"));
      if (!r.s("password").isEmpty()) {
        String want = captchas.remove(r.s("uuid"));
        if (want == null) throw fail("验证码已失效");
        if (!want.equals(r.s("code"))) throw fail("验证码错误");
        if (u == null || !hash(r.s("password")).equals(u.get("password"))) throw fail("账号或密码错误");
      } else {
        if (u == null) throw fail("该手机号未注册");
        checkSms(r.s("phone"), r.s("smsCode"));
      }
      Row v = userView(u);
      v.put("access_token", token(u));
      v.put("expire_in", 604800);
      return v;
    });
    open("POST", "/auth/resetPassword", r -> {
      String phone = r.any("phone", "login"), pwd = r.any("newPassword", "new_password");
      Row u = find("user", "phonenumber", phone);
      if (u == null) throw fail("该手机号未注册");
      if (pwd.isEmpty()) throw fail("请输入新密码");
      checkSms(phone, r.any("smsCode", "sms_code"));
      u.put("password", hash(pwd));
      return msg("密码修改成功");
    });
    open("DELETE", "/auth/logout", r -> { tokens.remove(r.token); return msg("退出成功"); });
    on("DELETE", "/mobile/userCenter/logout", r -> {
      t("user").remove(r.user);
      tokens.values().removeIf(id -> id.equals(s(r.user.get("id"))));
      return msg("注销成功");
    });
    on("GET", "/mobile/userCenter/getUserInfo", r -> userView(r.user));
    on("PUT", "/system/user/profile", r -> {
      if (r.p.containsKey("nickName") && r.s("nickName").isEmpty()) throw fail("请输入昵称");
      copy(r, r.user, "nickName", "avatar");
      return msg("修改成功");
    });
    on("GET", "/system/user/profile/updatePhone", r -> {
      String phone = r.s("newPhone");
      if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
      if (find("user", "phonenumber", phone) != null) throw fail("该手机号已被使用");
      checkSms(phone, r.s("smsCode"));
      r.user.put("phonenumber", phone);
      return msg("修改成功");
    });
    open("GET", "/mobile/userCenter/getStartPage", r -> s(config.get(r.s("configKey"))));
    open("GET", "/mobile/userCenter/checkVersion", r -> version != null ? version
        : m("isDeploy", false, "isForce", false, "version", "", "build", "0", "description", "", "url", ""));
    on("GET", "/mobile/userCenter/customer/getToken", r -> {
      Row c = find("customerToken", "userId", r.user.get("id"));
      if (c == null) c = add("customerToken", m("userId", r.user.get("id"), "token", UUID.randomUUID().toString().replace("-", "")));
      String base = config.containsKey("sys.store.url") ? config.get("sys.store.url") : url() + "/h5/store";
      return base + "?token=" + c.get("token") + "&areaCode=" + r.s("areaCode");
    });
    on("GET", "/mobile/userCenter/getHomeData", r -> {
      Row f = farm(r);
      List<Row> plots = where("plot", "farmId", f.get("id"));
      double allArea = 0, present = 0;
      int products = 0;
      for (Row p : plots) {
        int n = active(p.get("id")).size();
        allArea += num(p.get("area"));
        present += n > 0 ? num(p.get("area")) : 0;
        products += n;
      }
      return m("farmId", f.get("id"), "farmName", f.get("name"), "areaName", f.get("areaName"), "address", f.get("address"),
          "allArea", fmt(allArea), "presentArea", fmt(present), "plotCount", plots.size(), "productCount", products,
          "deviceCount", where("device", "farmId", f.get("id")).size(), "cropCheckStatus", userView(r.user).get("cropCheckStatus"));
    });
    on("*", "/api/sugguestion", r -> {
      if (r.s("description").isEmpty()) throw fail("问题描述不可为空");
      add("suggestion", m("userId", r.user.get("id"), "contact", r.s("contact"), "description", r.s("description")));
      return msg("提交成功");
    });

    // messages: the user's review results, newest first
    on("GET", "/mobile/message/list", r -> {
      List<Row> l = where("message", "userId", r.user.get("id"));
      Collections.reverse(l);
      return page(r, l);
    });

    // certification, corp and members
    on("GET", "/mobile/dictCorp/listAll", r -> t("dictCorp"));
    on("POST", "/mobile/corp", r -> {
      if (r.s("name").isEmpty()) throw fail("请输入当前主体名称");
      Row corp = byId("corp", r.user.get("corpId"));
      if (corp == null) {
        corp = add("corp", m("sysUserId", r.user.get("id"), "serviceTel", ""));
        r.user.put("corpId", corp.get("id"));
      }
      copy(r, corp, "type", "name", "businessLicenseImg", "identityCardFront", "identityCardVerso");
      corp.put("submitPerson", r.user.get("nickName"));
      corp.put("submitTime", now());
      corp.put("checkStatus", "1");
      return msg("提交成功，请等待审核");
    });
    on("GET", "/mobile/corp/{id}", r -> {
      if (!r.g(1).equals(s(r.user.get("corpId"))) || byId("corp", r.g(1)) == null) throw fail("企业不存在");
      return byId("corp", r.g(1));
    });
    on("PUT", "/mobile/corp", r -> {
      if (!r.s("id").equals(s(r.user.get("corpId"))) || byId("corp", r.s("id")) == null) throw fail("企业不存在");
      copy(r, byId("corp", r.s("id")), "name", "serviceTel", "companyProfile");
      return msg("修改成功");
    });
    on("POST", "/mobile/corp/addCorpUser", r -> {
      String corpId = r.s("corpId"), phone = r.s("phone");
      if (corpId.isEmpty() || !corpId.equals(s(r.user.get("corpId")))) throw fail("请先进行认证");
      if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
      Row u = find("user", "phonenumber", phone);
      if (u != null && corpId.equals(s(u.get("corpId")))) throw fail("该成员已存在");
      if (u != null && !s(u.get("corpId")).isEmpty()) throw fail("该用户已加入其他企业");
      if (u == null) u = newUser(phone, "");
      if (!r.s("nickName").isEmpty()) u.put("nickName", r.s("nickName"));
      u.put("corpId", corpId);
      return msg("添加成功");
    });
    on("POST", "/api/user/db/list", r -> {
      List<Row> cities = new ArrayList<>();
      for (Row c : where("region", "depth", "2")) {
        Row prov = find("region", "areaCode", c.get("parentCode"));
        if (s(c.get("areaName")).contains(r.s("name")))
          cities.add(m("id", c.get("id"), "code", c.get("areaCode"), "name", c.get("areaName"), "city_code", c.get("areaCode"),
              "city_admin", prov == null ? "" : prov.get("areaName")));
      }
      return legacy(cities);
    });

    // farms (the farm set-up and switch screens)
    on("GET", "/mobile/region/tree", r -> tree("0"));
    on("POST", "/mobile/farm", r -> {
      if (r.s("name").isEmpty()) throw fail("请输入农场名称");
      if (r.s("areaCode").isEmpty()) throw fail("请选择所在地区");
      Row reg = find("region", "areaCode", r.s("areaCode"));
      Row f = add("farm", copy(r, m("userId", r.user.get("id"), "areaName", reg == null ? "" : reg.get("areaName")),
          "name", "areaCode", "areaName", "address", "lon", "lat"));
      r.user.put("farmId", f.get("id"));
      return f;
    });
    on("GET", "/mobile/farm/listAll", r -> {
      List<Row> l = all("farm", f -> sees(r.user, f.get("id")));
      Body b = ok(l);
      b.put("total", l.size());
      return b;
    });
    on("PUT", "/mobile/farm/changeFarm", r -> {
      Row f = farm(r);
      r.user.put("farmId", f.get("id"));
      return f;
    });
    on("PUT", "/mobile/farm", r -> {
      if (!sees(r.user, r.s("id"))) throw fail("农场不存在");
      if (r.p.containsKey("name") && r.s("name").isEmpty()) throw fail("请输入农场名称");
      copy(r, byId("farm", r.s("id")), "name", "areaCode", "areaName", "address", "lon", "lat");
      return msg("修改成功");
    });
    on("GET", "/mobile/farm/{id}", r -> {
      if (!sees(r.user, r.g(1))) throw fail("农场不存在");
      return byId("farm", r.g(1));
    });

    // dictionaries
    on("GET", "/mobile/dictPlot/listAll", r -> t("dictPlot"));
    on("GET", "/mobile/dictIndustry/getDictIndustryById", r -> {
      Row d = byId("dictIndustry", r.s("dictIndustryId"));
      if (d == null) throw fail("行业不存在");
      return d;
    });
    on("GET", "/mobile/dictWork/listAll", r -> t("dictWork"));
    on("GET", "/mobile/dictProductItem/selectProduct", r -> {
      String name = r.s("name");
      LinkedList<String> h = history.computeIfAbsent(s(r.user.get("id")), k -> new LinkedList<>());
      if (!name.isEmpty()) {
        h.remove(name);
        h.addFirst(name);
        while (h.size() > 10) h.removeLast();
      }
      List<Row> hot = all("dictProductItem", d -> !where("plotProduct", "productItemId", d.get("id")).isEmpty());
      hot.sort((a, b) -> where("plotProduct", "productItemId", b.get("id")).size() - where("plotProduct", "productItemId", a.get("id")).size());
      return m("history", new ArrayList<>(h), "hot", hot.subList(0, Math.min(8, hot.size())),
          "other", all("dictProductItem", d -> s(d.get("name")).contains(name)));
    });
    on("GET", "/mobile/dictProductItem/clearHistory", r -> { history.remove(s(r.user.get("id"))); return msg("清除成功"); });
    on("POST", "/mobile/dictProductItem", r -> {
      if (r.s("name").isEmpty()) throw fail("请输入产品名称");
      if (find("dictProductItem", "name", r.s("name")) != null) throw fail("该产品已存在");
      add("dictProductItem", copy(r, m("createBy", r.user.get("id"), "icon", ""), "name", "breedType", "breedUnit"));
      return msg("添加成功");
    });

    // plots, products, farm work, harvests, traces
    on("GET", "/mobile/plot/listAll", r -> {
      List<Row> out = new ArrayList<>();
      for (Row p : where("plot", "farmId", farm(r).get("id")))
        if (!"1".equals(r.s("filter")) || "2".equals(s(p.get("checkStatus")))) out.add(plotView(p));
      return out;
    });
    on("GET", "/mobile/plot/getChoosePlotList", r -> {
      Row x = mine(r, "plotProduct", r.s("farmPlotProductId"), "种养品种");
      List<Row> out = new ArrayList<>();
      for (Row p : where("plot", "farmId", x.get("farmId")))
        for (Row y : active(p.get("id")))
          if (s(y.get("productItemId")).equals(s(x.get("productItemId"))) && s(y.get("lotNum")).equals(s(x.get("lotNum")))) { out.add(plotView(p)); break; }
      return out;
    });
    on("GET", "/mobile/plot/{id}", r -> plotView(mine(r, "plot", r.g(1), "地块")));
    Handler savePlot = r -> {
      boolean edit = "PUT".equals(r.p.get("_method"));
      Row p = edit ? mine(r, "plot", r.s("id"), "地块") : m("farmId", farm(r).get("id"), "plotCode", "P" + LocalDate.now().toString().replace("-", "") + nid());
      if (r.s("name").isEmpty()) throw fail("请输入地块名称");
      for (Row o : where("plot", "farmId", p.get("farmId")))
        if (o != p && s(o.get("name")).equals(r.s("name"))) throw fail("地块名称已存在");
      copy(r, p, "name", "dictPlotId", "dictIndustryId", "lnglat", "proveFileUrl", "area", "plotImg", "address");
      Row type = byId("dictPlot", p.get("dictPlotId"));
      if (type != null && s(p.get("dictIndustryId")).isEmpty()) p.put("dictIndustryId", type.get("dictIndustryId"));
      Row ind = byId("dictIndustry", p.get("dictIndustryId"));
      p.put("dictPlotName", type == null ? "" : type.get("name"));
      p.put("dictIndustryName", ind == null ? "" : ind.get("name"));
      p.put("checkStatus", "1");
      p.put("checkRemark", "");
      if (!edit) add("plot", p);
      return msg(edit ? "修改成功，请等待审核" : "新增成功，请等待审核");
    };
    on("POST", "/mobile/plot", savePlot);
    on("PUT", "/mobile/plot", r -> { r.p.put("_method", "PUT"); return savePlot.handle(r); });
    on("GET", "/mobile/plotProduct/listAll", r -> {
      String farmId = s(farm(r).get("id")), plotId = r.s("plotId");
      List<Row> out = new ArrayList<>();
      for (Row x : newest(all("plotProduct", x -> farmId.equals(s(x.get("farmId"))) && x.get("finishTime") == null
          && (plotId.isEmpty() || plotId.equals(s(x.get("plotId"))))), "createTime")) out.add(productView(x));
      return out;
    });
    on("POST", "/mobile/plotProduct", r -> {
      Row item = byId("dictProductItem", r.s("productItemId"));
      if (item == null || s(item.get("breedType")).isEmpty()) throw fail("请选择产品种类");
      List<String> plotIds = split(r.s("plotId"));
      if (plotIds.isEmpty()) throw fail("请选择地块");
      for (String plotId : plotIds) {
        Row plot = mine(r, "plot", plotId, "地块");
        Row x = copy(r, m(), "plantStandard", "plantWay", "workWay", "breedTime", "breedCount", "lotNum", "dayAge");
        x.putAll(m("farmId", plot.get("farmId"), "plotId", plotId, "plotName", plot.get("name"), "plotCode", plot.get("plotCode"),
            "name", r.s("name").isEmpty() ? item.get("name") : r.s("name"), "productItemId", item.get("id"),
            "productItemName", item.get("name"), "dictProductItemName", item.get("name"), "dictProductItemIcon", item.get("icon"),
            "breedType", item.get("breedType"), "breedUnit", item.get("breedUnit"), "harvestUnit", item.get("breedUnit"),
            "plantState", "0", "remaining", r.s("breedCount"), "allRemaining", r.s("breedCount")));
        if (s(x.get("breedTime")).isEmpty()) x.put("breedTime", LocalDate.now().toString());
        add("plotProduct", x);
        work(r.user, plot, "种养", "", "添加种养品种：" + x.get("name"), null);
      }
      return msg("添加成功");
    });
    on("PUT", "/mobile/plotProduct/finishBreed", r -> {
      int n = 0;
      Row ref = byId("plotProduct", r.s("productItemId")); // EndBreed sends the breeding row's own id here
      String item = ref != null ? s(ref.get("productItemId")) : r.s("productItemId");
      for (String plotId : split(r.s("plotIds"))) {
        Row plot = mine(r, "plot", plotId, "地块");
        for (Row x : active(plotId)) {
          if (!s(x.get("productItemId")).equals(item) || !s(x.get("lotNum")).equals(r.s("lotNum"))) continue;
          x.put("finishTime", now());
          x.put("plantState", "1");
          work(r.user, plot, "结束种养", "", "结束种养：" + x.get("name"), null);
          n++;
        }
      }
      if (n == 0) throw fail("没有可结束的种养品种");
      return msg("操作成功");
    });
    on("GET", "/mobile/work/listAll", r -> newest(where("work", "plotId", mine(r, "plot", r.s("plotId"), "地块").get("id")), "operateTime"));
    on("POST", "/mobile/work", r -> {
      Row plot = mine(r, "plot", r.s("plotId"), "地块"), type = byId("dictWork", r.s("dictWorkId"));
      String name = type != null ? s(type.get("name")) : r.s("dictWorkName");
      if (name.isEmpty()) throw fail("请选择农事类型");
      return work(r.user, plot, name, r.s("operateTime"), r.s("remark"), r.p.get("assetsList"));
    });
    on("GET", "/mobile/harvest/listAll", r -> {
      String start = r.s("start"), end = r.s("end");
      Object plotId = mine(r, "plot", r.s("plotId"), "地块").get("id");
      return newest(all("harvest", h -> {
        LocalDate d = date(s(h.get("harvestTime"))), a = date(start), b = date(end);
        return s(h.get("plotId")).equals(s(plotId)) && (a == null || d != null && !d.isBefore(a)) && (b == null || d != null && !d.isAfter(b));
      }), "harvestTime");
    });
    on("POST", "/mobile/harvest", r -> {
      Row x = mine(r, "plotProduct", r.s("productId"), "种养品种");
      double n = num(r.s("harvestNum"));
      if (x.get("finishTime") != null) throw fail("该品种已结束种养");
      if (n <= 0) throw fail("请输入收获数量");
      if (!s(x.get("allRemaining")).isEmpty()) {
        if (n > num(x.get("remaining"))) throw fail("收获数量不能大于剩余数量");
        x.put("remaining", fmt(num(x.get("remaining")) - n));
      }
      Row h = add("harvest", m("plotId", x.get("plotId"), "farmId", x.get("farmId"), "productId", x.get("id"),
          "productItemId", x.get("productItemId"), "productName", x.get("name"), "dictProductItemName", x.get("dictProductItemName"),
          "dictProductItemIcon", x.get("dictProductItemIcon"), "harvestNum", fmt(n), "lotNum", x.get("lotNum"),
          "unit", r.s("unit").isEmpty() ? x.get("breedUnit") : r.s("unit"), "harvestType", r.s("harvestType"),
          "harvestTime", r.s("harvestTime").isEmpty() ? now() : r.s("harvestTime"), "checkStatus", "0"));
      work(r.user, byId("plot", x.get("plotId")), "收获", "", "收获" + x.get("name") + " " + fmt(n) + s(h.get("unit")), null);
      return h;
    });
    on("POST", "/mobile/plotHarvestTrace/generateTrace", r -> {
      Row h = mine(r, "harvest", r.s("harvestId"), "收获记录");
      Row tr = find("plotHarvestTrace", "harvestId", h.get("id"));
      if (tr == null) {
        tr = add("plotHarvestTrace", m("harvestId", h.get("id"), "plotId", h.get("plotId"), "farmId", h.get("farmId"),
            "productName", h.get("productName"), "dictProductItemName", h.get("dictProductItemName"),
            "dictProductItemIcon", h.get("dictProductItemIcon"), "harvestTime", h.get("harvestTime"), "farmProfile", ""));
        for (String k : LISTS) tr.put(k, new ArrayList<>());
      }
      h.put("checkStatus", "1");
      return ok(tr.get("id"));
    });
    on("GET", "/mobile/plotHarvestTrace/getTraceByHarvest", r -> {
      Row tr = find("plotHarvestTrace", "harvestId", r.s("harvestId"));
      if (tr == null || !sees(r.user, tr.get("farmId"))) throw fail("溯源信息不存在");
      return traceView(tr);
    });
    on("PUT", "/mobile/plotHarvestTrace", r -> {
      Row tr = mine(r, "plotHarvestTrace", r.s("id"), "溯源信息");
      for (Map.Entry<String, Object> e : r.p.entrySet())
        if (!Arrays.asList("id", "harvestId", "plotId", "farmId").contains(e.getKey()))
          tr.put(e.getKey(), LISTS.contains(e.getKey()) && e.getValue() instanceof String ? split((String) e.getValue()) : e.getValue());
      return msg("修改成功");
    });

    // devices, channels, sensors, readings, captures, camera
    on("GET", "/mobile/device/listAll", r -> {
      String farmId = s(farm(r).get("id")), plotId = r.s("plotId");
      List<Row> out = new ArrayList<>();
      for (Row d : where("device", "farmId", farmId))
        if (plotId.isEmpty() || "-1".equals(plotId) || plotId.equals(s(d.get("plotId")))) out.add(devView(d));
      return out;
    });
    on("GET", "/mobile/device/listDeviceAndChannel", r -> {
      List<Row> out = new ArrayList<>();
      for (Row d : where("device", "farmId", farm(r).get("id"))) {
        if ("1".equals(s(d.get("deviceType")))) out.add(devView(d));
        if ("2".equals(s(d.get("deviceType")))) for (Row ch : where("channel", "deviceId", d.get("id"))) out.add(chanView(d, ch));
      }
      return out;
    });
    on("GET", "/mobile/channel/listChannelAll", r -> {
      Row d = mine(r, "device", r.s("deviceId"), "设备");
      List<Row> out = new ArrayList<>();
      for (Row ch : where("channel", "deviceId", d.get("id"))) out.add(chanView(d, ch));
      return out;
    });
    on("POST", "/mobile/device", r -> {
      Row f = farm(r);
      if (r.s("deviceSerial").isEmpty()) throw fail("请输入序列号");
      if (find("device", "deviceSerial", r.s("deviceSerial")) != null) throw fail("该设备已被添加");
      Row d = copy(r, m("farmId", f.get("id"), "netStatus", "1"), "deviceBrand", "deviceSerial", "validateCode",
          "deviceName", "deviceType", "plotId", "lon", "lat", "captureTime");
      d.put("deviceCode", d.get("deviceSerial"));
      add("device", d);
      return msg("添加成功");
    });
    on("PUT", "/mobile/device", r -> {
      Row d = mine(r, "device", r.s("id"), "设备"), other = find("device", "deviceSerial", r.s("deviceSerial"));
      if (other != null && other != d) throw fail("该设备已被添加");
      copy(r, d, "deviceBrand", "deviceSerial", "validateCode", "deviceName", "deviceType", "plotId", "lon", "lat", "captureTime");
      d.put("deviceCode", d.get("deviceSerial"));
      return msg("修改成功");
    });
    on("DELETE", "/mobile/device/{id}", r -> {
      Row d = mine(r, "device", r.g(1), "设备");
      t("device").remove(d);
      t("channel").removeAll(where("channel", "deviceId", d.get("id")));
      return msg("删除成功");
    });
    on("GET", "/mobile/device/{id}", r -> devView(mine(r, "device", r.g(1), "设备")));
    on("GET", "/mobile/camera/liveAddress", r -> {
      Row d = find("device", "deviceSerial", r.s("deviceSerial"));
      if (d == null || !sees(r.user, d.get("farmId"))) throw fail("设备不存在");
      String ch = r.s("channelNo").isEmpty() ? "1" : r.s("channelNo");
      return !s(d.get("liveAddress")).isEmpty() ? d.get("liveAddress") : url() + "/prod-api/mobile/camera/live/" + d.get("deviceSerial") + "/" + ch;
    });
    open("GET", "/mobile/camera/live/{serial}/{ch}", r -> {
      Row d = find("device", "deviceSerial", r.g(1));
      if (d == null) throw new Fail(404, "设备不存在");
      // The page this stub serves has a video element with no source, so nothing plays, unlike a
      // camera's live address, which carries the stream itself.
      return new Raw("text/html;charset=utf-8", ("<html><meta charset=\"utf-8\"><video controls autoplay></video><p>" + d.get("deviceName")
          + " 通道" + r.g(2) + "</p></html>").getBytes(StandardCharsets.UTF_8));
    });
    on("GET", "/mobile/sensor/listAll", r -> {
      List<Row> l = where("sensor", "deviceCode", r.s("deviceCode"));
      l.sort(Comparator.comparingDouble(x -> num(x.get("sort"))));
      return l;
    });
    on("GET", "/mobile/sensorData/listAll", r -> newest(all("sensorData", x -> s(x.get("deviceCode")).equals(r.s("deviceCode"))
        && s(x.get("flag")).equals(r.s("flag"))), "createTime"));
    on("GET", "/mobile/sensorData/history", r -> {
      Row d = mine(r, "device", r.any("equipmentId", "deviceId"), "设备");
      List<Row> sensors = where("sensor", "deviceCode", d.get("deviceCode"));
      String flag = !r.s("flag").isEmpty() ? r.s("flag") : sensors.isEmpty() ? "" : s(sensors.get(0).get("sensorFlag"));
      Map<String, List<Double>> days = new TreeMap<>();
      for (Row x : where("sensorData", "deviceCode", d.get("deviceCode")))
        if (s(x.get("flag")).equals(flag)) days.computeIfAbsent(s(x.get("createTime")).split(" ")[0], k -> new ArrayList<>()).add(num(x.get("value")));
      List<Row> rows = new ArrayList<>();
      for (Map.Entry<String, List<Double>> e : days.entrySet())
        rows.add(m("month", e.getKey(), "real_pay", fmt(e.getValue().stream().mapToDouble(Double::doubleValue).average().orElse(0)),
            "pay_num", String.valueOf(e.getValue().size())));
      return legacy(rows);
    });
    on("GET", "/mobile/captureRecord/listAll", r -> newest(where("captureRecord", "deviceSerial", r.s("deviceSerial")), "captureTime"));
    on("GET", "/mobile/captureRecord/latest", r -> {
      List<Row> l = newest(where("captureRecord", "farmId", farm(r).get("id")), "captureTime");
      if (l.isEmpty()) return null;
      Row v = new Row(l.get(0)), d = find("device", "deviceSerial", v.get("deviceSerial"));
      v.put("deviceName", d == null ? "" : d.get("deviceName"));
      v.put("deviceId", d == null ? "" : d.get("id"));
      v.put("deviceType", d == null ? "" : d.get("deviceType"));
      return v;
    });

    // city: banners, entrances, prices, news, bank products and applications
    on("GET", "/mobile/city/banner", r -> area(r, "banner"));
    on("GET", "/mobile/city/routers", r -> {
      List<Row> out = new ArrayList<>();
      for (Row x : area(r, "router")) {
        Row v = new Row(x);
        v.put("params", m("name", x.get("name"), "icon", x.get("icon"), "isShow", s(x.get("isShow")).isEmpty() ? "1" : x.get("isShow")));
        out.add(v);
      }
      return out;
    });
    on("GET", "/mobile/city/priceRank", r -> {
      List<Row> out = new ArrayList<>();
      for (Row x : area(r, "price")) {
        Row v = new Row(x);
        double a = num(x.get("firstPrice")), b = num(x.get("secondPrice"));
        v.put("percent", a == 0 ? "0%" : BigDecimal.valueOf((b - a) * 100 / a).setScale(2, RoundingMode.HALF_UP) + "%");
        out.add(v);
      }
      out.sort(Comparator.comparingDouble(v -> -num(s(v.get("percent")).replace("%", ""))));
      return out;
    });
    on("GET", "/mobile/publish/list", r -> {
      return page(r, newest(all("publish", x -> r.s("publishType").isEmpty() || r.s("publishType").equals(s(x.get("publishType")))), "publishDate"));
    });
    on("GET", "/mobile/apply-second/productList", r -> area(r, "bank"));
    on("GET", "/mobile/apply-second/productInfo/{id}", r -> {
      if (byId("bank", r.g(1)) == null) throw fail("产品不存在");
      return byId("bank", r.g(1));
    });
    on("PUT", "/mobile/apply-second/generateReport", r -> {
      Row bank = byId("bank", r.s("productId"));
      if (bank == null) throw fail("产品不存在");
      if (r.s("applyName").isEmpty() || r.s("phone").isEmpty()) throw fail("请输入姓名和手机号码");
      Row a = add("apply", copy(r, m("userId", r.user.get("id"), "product", bank, "areaCode", bank.get("areaCode"),
          "status", "0", "firstStatus", "3", "opinion", ""), "applyName", "phone", "productId", "corpFlag", "plotFlag", "productFlag",
          "tradingFlag", "deviceFlag", "creditFlag", "pesticidePurchaseFlag", "pesticideUsedFlag"));
      a.put("fileUrl", report(a));
      return a;
    });
    on("GET", "/mobile/apply-second/applyRecord", r -> newest(all("apply", a -> s(a.get("userId")).equals(s(r.user.get("id")))
        && (r.s("areaCode").isEmpty() || s(a.get("areaCode")).isEmpty() || r.s("areaCode").equals(s(a.get("areaCode"))))), "createTime"));
    on("GET", "/mobile/apply-second/getApplyInfo", r -> {
      Row a = byId("apply", r.s("id"));
      if (a == null || !s(a.get("userId")).equals(s(r.user.get("id")))) throw fail("申请记录不存在");
      return a;
    });

    // files
    on("POST", "/resource/oss/upload", r -> {
      if (r.fileBytes == null) throw fail("上传文件不能为空");
      Row f = store(r.fileName, r.fileType, r.fileBytes);
      return m("url", f.get("url"), "fileName", f.get("fileName"), "ossId", f.get("ossId"));
    });
    open("GET", "/resource/oss/file/{key}", r -> {
      Raw f = files.get(r.g(1));
      if (f == null) throw new Fail(404, "文件不存在");
      return f;
    });
  }
}
