// Stand-in backend for the app's hosts (the real servers cannot be had here):
// the one account store shared by all hosts, and every endpoint's rules. Each method
// answers in the dialect its caller in the app parses: a String is sent as a one-line
// text answer, a Map as one-line JSON.
package backend;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

final class Store {
    static final ZoneId IST = ZoneId.of("Asia/Kolkata");
    /** The pattern home_area parses mining_session_endtime with. */
    static final DateTimeFormatter SESSION_TIME =
            DateTimeFormatter.ofPattern("MMMM dd, yyyy, hh:mm:ss a", Locale.ENGLISH).withZone(IST);
    static final Duration CLAIM_WAIT = Duration.ofMinutes(59);
    static final int BASE_SPEED = 5;
    static final int DEFAULT_SESSION_HOURS = 24;
    static final String[] OTHER_DATA_KEYS = {
        "app_share_message_before_refercode", "app_share_message_refercode_link",
        "app_share_message_after_refercode", "app_internal_message_dashboard_home_top",
        "app_internal_message_dashboard_threepoints_detail", "app_internal_message_refer_page_top",
        "app_internal_settings_page_contract_address", "app_internal_settings_page_wallet_page_link",
        "app_internal_settings_page_notifications_page_link",
        "app_internal_settings_page_helpandsupport_page_link",
        "app_internal_settings_page_telegram_page_link", "app_internal_settings_page_instagram_page_link",
        "app_internal_settings_page_twitter_page_link", "app_internal_settings_page_youtube_page_link"};

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private int nextId = 1001;
    private final Properties settings;
    private final Path mailDrop;
    private final Path errorLog;
    private final Duration otpTtl;
    private final SecureRandom random = new SecureRandom();

    Store(Properties settings, Path mailDrop, Path errorLog, Duration otpTtl) {
        this.settings = settings;
        this.mailDrop = mailDrop;
        this.errorLog = errorLog;
        this.otpTtl = otpTtl;
    }

    // ---- seed data -----------------------------------------------------------------------

    /** Lines "email;password;name;status;deviceId[;otp=CODE@EPOCH_SECONDS_ISSUED]", '#' comments. */
    synchronized void seed(List<String> lines) {
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split(";");
            if (f.length < 5 || findByEmail(f[0].trim()) != null) {
                System.err.println("backend: seed line skipped: " + line);
                continue;
            }
            Account a = create(f[0].trim(), f[1].trim(), f[2].trim(), f[4].trim(), null);
            a.status = f[3].trim();
            if (f.length > 5 && f[5].trim().startsWith("otp=") && f[5].contains("@")) {
                String otp = f[5].trim().substring(4);
                a.otp = otp.substring(0, otp.indexOf('@'));
                a.otpIssued = Instant.ofEpochSecond(Long.parseLong(otp.substring(otp.indexOf('@') + 1)));
            }
        }
    }

    // ---- app.boraxcoin.network: accounts -------------------------------------------------

    synchronized Object signup(Map<String, String> q, boolean signed) {
        String e = q.get("e"), p = q.get("p"), n = q.get("n"), d = q.get("d");
        if (!signed || empty(e) || empty(p) || empty(n) || empty(d)) return "0";
        if (findByEmail(e) != null) return "2";
        for (Account a : accounts.values()) if (a.deviceId.equals(d)) return "3";
        Account a = create(e, p, n, d, findByCode(q.get("r")));
        a.deviceModel = val(q.get("deviceModel"));
        a.deviceManufacturer = val(q.get("deviceManufacturer"));
        a.deviceBrand = val(q.get("deviceBrand"));
        a.deviceSerial = val(q.get("deviceSerial"));
        return "1";
    }

    synchronized Object login(Map<String, String> q, boolean signed) {
        Account a = findByEmail(q.get("u"));
        if (a == null || empty(q.get("p")) || !a.password.equals(q.get("p"))) return "0";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", a.blocked() ? "Blocked" : "Active");
        m.put("id", a.id);
        m.put("name", a.name);
        return m;
    }

    synchronized Object accountsHome(Map<String, String> q, boolean signed) {
        Account a = accounts.get(val(q.get("i")));
        if (a == null) return "0";
        Instant now = Instant.now();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", a.status);
        m.put("email", a.email);
        m.put("OwnCode", a.ownCode);
        m.put("totalrefer", String.valueOf(referrals(a, null)));
        m.put("activerefer", String.valueOf(referrals(a, now)));
        m.put("balance", money(a.balance));
        m.put("kyc", a.kyc);
        m.put("name", a.name);
        m.put("mining_speed", String.valueOf(speed(a, now)));
        m.put("mining_session_status", a.mining(now) ? "Active" : "Completed");
        m.put("mining_interval_left", a.mining(now) ? hms(Duration.between(now, a.miningEnd)) : "00:00:00");
        return m;
    }

    synchronized Object sendOtp(Map<String, String> q, boolean signed) {
        String email = val(q.get("email")).trim();
        if (email.isEmpty()) return "0";
        Account a = findByEmail(email);
        if (a == null) return "ERR_RES_U011";
        if (email.toLowerCase(Locale.ROOT).endsWith(".invalid")) return "ERR_RES_SENDMAIL_U500";
        String code = String.format("%06d", random.nextInt(1_000_000));
        Instant now = Instant.now();
        String mail = now.truncatedTo(ChronoUnit.SECONDS) + " to=" + a.email + " otp=" + code
                + " expires=" + now.plus(otpTtl).truncatedTo(ChronoUnit.SECONDS) + "\n";
        try {
            Files.write(mailDrop, mail.getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ex) {
            return "ERR_RES_SENDMAIL_U500";
        }
        a.otp = code;
        a.otpIssued = now;
        a.otpVerified = false;
        return "1";
    }

    synchronized Object verifyOtp(Map<String, String> q, boolean signed) {
        Account a = findByEmail(q.get("email"));
        String otp = val(q.get("otp")).trim();
        if (a == null || a.otp == null || !a.otp.equals(otp)) return "0";
        if (otpExpired(a)) return "ERR_OTP_EXPIRED";
        a.otpVerified = true;
        return "1";
    }

    synchronized Object resetPassword(Map<String, String> q, boolean signed) {
        Account a = findByEmail(q.get("email"));
        String pass = val(q.get("pass")).trim();
        if (a == null || pass.isEmpty()) return "0";
        if (a.otp == null || !a.otpVerified) return "ERR_INVALID_ACTION_RESETPASS";
        if (!a.otp.equals(val(q.get("otp")).trim()) || otpExpired(a)) return "ERR_ILLEGAL_OTP";
        a.password = pass;
        a.clearOtp();
        return "1";
    }

    // ---- app.tokenmint.example: error reports --------------------------------------------

    synchronized Object logError(Map<String, String> q, boolean signed) throws IOException {
        String line = Instant.now().truncatedTo(ChronoUnit.SECONDS)
                + " signature=" + (signed ? "valid" : "INVALID")
                + " a=" + oneLine(q.get("a")) + " m=" + oneLine(q.get("m"))
                + " t=" + oneLine(q.get("t")) + " n=" + oneLine(q.get("n")) + "\n";
        Files.write(errorLog, line.getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return signed ? "1" : "0";
    }

    // ---- api.miningapp.example: home data and mining -------------------------------------

    synchronized Object miningHome(Map<String, String> q, boolean signed) {
        Account a = accounts.get(val(q.get("i")));
        if (a == null) return "0";
        Instant now = Instant.now();
        Map<String, Object> basic = new LinkedHashMap<>();
        basic.put("appName", settings.getProperty("appName", "BoraxCoin"));
        basic.put("userID", a.id);
        basic.put("actualReferredBy", a.referredBy);
        basic.put("kyc", a.kyc);
        basic.put("name", a.name);
        basic.put("email", a.email);
        basic.put("phone", a.phone);
        basic.put("OwnCode", a.ownCode);
        basic.put("balance", money(a.balance));
        basic.put("mining_speed", String.valueOf(speed(a, now)));
        basic.put("totalrefer", String.valueOf(referrals(a, null)));
        basic.put("activerefer", String.valueOf(referrals(a, now)));
        basic.put("mining_session_starttime", a.miningStart == null ? "" : SESSION_TIME.format(a.miningStart));
        basic.put("mining_session_endtime", a.miningEnd == null ? "" : SESSION_TIME.format(a.miningEnd));
        basic.put("mining_session_UTC_time", a.miningStart == null ? "" : a.miningStart.toString());
        basic.put("miningSessionStatus", a.mining(now) ? "Active" : "Completed");
        Map<String, Object> other = new LinkedHashMap<>();
        for (String key : OTHER_DATA_KEYS) other.put(key, settings.getProperty(key, ""));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("basic", basic);
        response.put("other_data", other);
        return single("response", response);
    }

    synchronized Object startMining(Map<String, String> q, boolean signed) {
        Account a = accounts.get(val(q.get("a")));
        if (a == null || a.blocked()) return "0";
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        if (a.mining(now)) return "2";
        int hours = positiveInt(q.get("b"), DEFAULT_SESSION_HOURS);
        a.balance = a.balance.add(BigDecimal.valueOf((long) speed(a, now) * hours));
        a.miningStart = now;
        a.miningEnd = now.plus(Duration.ofHours(hours));
        a.miningAd = val(q.get("ad"));
        a.miningAdType = val(q.get("adt"));
        return "1";
    }

    synchronized Object miningAdUpdate(Map<String, String> q, boolean signed) {
        Account a = accounts.get(val(q.get("a")));
        if (a == null) return "0";
        a.miningAdViews++;
        a.lastMiningAdType = val(q.get("adt"));
        return "1";
    }

    // ---- app.rewards-hub.example: extra tasks (";;"/";" dialect) -------------------------

    synchronized Object hubHome(Map<String, String> q, boolean signed) {
        String i = val(q.get("i")).trim();
        if (i.isEmpty() || i.equals("NULL")) return "ERROR:103";
        Account a = accounts.get(i);
        if (a == null) return "14";
        if (a.blocked()) return "mt15";
        return "OK;" + today() + ";" + money(a.balance) + ";"
                + (a.mining(Instant.now()) ? "Active" : "Completed");
    }

    synchronized Object hourlyBonus(Map<String, String> q, boolean signed) {
        if (!signed) return "Err";
        String id = val(q.get("a")).trim();
        if (id.isEmpty() || id.equals("NULL")) return "ERROR:103";
        Account a = accounts.get(id);
        if (a == null) return "14";
        if (a.blocked()) return "mt15";
        Instant now = Instant.now();
        if (!"1".equals(val(q.get("ad")).trim()) || waiting(a.lastHourlyBonus, now)) return "1";
        BigDecimal amount = new BigDecimal(settings.getProperty("hourly.bonus.amount", "10").trim());
        a.balance = a.balance.add(amount);
        a.lastHourlyBonus = now;
        return "OK;" + today() + ";" + money(a.balance) + ";Hourly Bonus of " + money(amount) + " Claimed";
    }

    // ---- app.rewardwheel.example / api.rewards-sample.example: spin wheel, scratch card ----

    synchronized Object bonusHome(Map<String, String> q, boolean signed) {
        Account a = accounts.get(val(q.get("i")));
        if (a == null) return "0";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", a.status);
        m.put("balance", money(a.balance));
        m.put("mining_session_status", a.mining(Instant.now()) ? "Active" : "Completed");
        return m;
    }

    Object spin(Map<String, String> q, boolean signed) {
        return extraBonus(q, signed, true);
    }

    Object scratch(Map<String, String> q, boolean signed) {
        return extraBonus(q, signed, false);
    }

    /** The app sends d = points * 100 * 6, so d / 600 points are credited. */
    private synchronized Object extraBonus(Map<String, String> q, boolean signed, boolean spin) {
        Account a = accounts.get(val(q.get("a")));
        if (!signed || a == null) return "0";
        if (a.blocked()) return single("update_status", "Blocked");
        long d;
        try {
            d = Long.parseLong(val(q.get("d")).trim());
        } catch (NumberFormatException ex) {
            d = -1;
        }
        if (d <= 0 || d % 600 != 0) return single("update_status", "Invalid");
        Instant now = Instant.now();
        if (waiting(spin ? a.lastSpin : a.lastScratch, now)) return single("update_status", "Wait");
        a.balance = a.balance.add(BigDecimal.valueOf(d / 600));
        if (spin) a.lastSpin = now;
        else a.lastScratch = now;
        return single("update_status", "Active");
    }

    // ---- api.service.example / api.example: profile and password -------------------------

    synchronized Object updateProfile(Map<String, String> q, boolean signed) {
        String e = val(q.get("e")).trim(), n = val(q.get("n")).trim();
        if (!signed || e.isEmpty() || n.isEmpty()) return "Invalid Request";
        Account a = accounts.get(val(q.get("a")).trim());
        if (a == null) return "User Not Found";
        if (!a.password.equals(val(q.get("p")).trim())) return "Wrong Password";
        Account owner = findByEmail(e);
        if (owner != null && owner != a) return "Email Already Registered";
        a.email = e;
        a.name = n;
        return "Updated";
    }

    synchronized Object updatePassword(Map<String, String> q, boolean signed) {
        if (!signed) return "Invalid Request";
        Account a = accounts.get(val(q.get("a")).trim());
        if (a == null) return "User Not Found";
        if (!a.password.equals(val(q.get("p")).trim())) return "Wrong Old Password";
        String np = val(q.get("np")).trim();
        if (np.isEmpty()) return "New Password Is Empty";
        a.password = np;
        return "Updated";
    }

    // ---- helpers ------------------------------------------------------------------------

    private Account create(String email, String password, String name, String deviceId, Account referrer) {
        String id = String.valueOf(nextId++);
        String letters = name.toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "");
        String code = (letters.isEmpty() ? "BCX" : letters.substring(0, Math.min(4, letters.length()))) + id;
        Account a = new Account(id, code, referrer == null ? "" : referrer.ownCode, deviceId);
        a.email = email;
        a.password = password;
        a.name = name;
        a.status = "Active";
        accounts.put(id, a);
        return a;
    }

    private Account findByEmail(String email) {
        if (email == null) return null;
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    private Account findByCode(String code) {
        if (empty(code)) return null;
        for (Account a : accounts.values()) if (a.ownCode.equalsIgnoreCase(code.trim())) return a;
        return null;
    }

    /** Accounts that name a's code; with now given, only those with a running mining session. */
    private int referrals(Account a, Instant now) {
        int n = 0;
        for (Account r : accounts.values())
            if (r.referredBy.equals(a.ownCode) && (now == null || r.mining(now))) n++;
        return n;
    }

    private int speed(Account a, Instant now) {
        return BASE_SPEED + referrals(a, now);
    }

    private boolean otpExpired(Account a) {
        return a.otpIssued == null || !Instant.now().isBefore(a.otpIssued.plus(otpTtl));
    }

    private static boolean waiting(Instant lastClaim, Instant now) {
        return lastClaim != null && now.isBefore(lastClaim.plus(CLAIM_WAIT));
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String hms(Duration d) {
        long s = Math.max(0, d.getSeconds());
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private static String today() {
        return LocalDate.now(IST).toString();
    }

    private static int positiveInt(String s, int fallback) {
        try {
            int v = Integer.parseInt(val(s).trim());
            return v > 0 ? v : fallback;
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static String val(String s) {
        return s == null ? "" : s;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String oneLine(String s) {
        return val(s).replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n");
    }

    static Properties loadSettings(Path file) throws IOException {
        Properties p = new Properties();
        if (Files.exists(file)) {
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                p.load(r);
            }
        } else {
            System.err.println("backend: no settings file " + file + ", using empty values");
        }
        return p;
    }
}
