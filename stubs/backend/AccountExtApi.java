// Stand-in for the courier's backend (see BackendServer): the rest of uc/account that the account screens use: password
// retrieval by phone or e-mail, binding (activating) a phone with its welcome coupon (granted in CouponApi) or, after the
// unbinding check (UserApi), changing it, third-party login (Google, Facebook, LINE) and binding a third-party account to a
// phone.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.internal.AccessTokenCache;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AccountExtApi implements BackendServer.Area {
    /** Days a welcome coupon stays valid. */
    public static final int COUPON_DAYS = 30;
    /** Baht off of the welcome coupon given for a first phone binding. */
    public static final double COUPON_DISCOUNT = 20;

    private BackendServer server;
    /** Third-party identity ("google:sub", "facebook:id", "line:userId") to its account. */
    private final Map<String, Account> thirdUsers = new HashMap<>();

    @Override
    public void install(BackendServer server) {
        this.server = server;
        server.register("uc/account/sendpwdretrievalcode", this::sendRetrievalCode);
        server.register("uc/account/retrievepassword", this::retrievePassword);
        server.register("uc/account/sendactivationmessage", this::sendActivationMessage);
        server.register("uc/account/activatephone", this::activatePhone);
        server.register("uc/account/thirdPartyLogin", this::thirdPartyLogin);
        server.register("uc/account/bindThirdUser", this::bindThirdUser);
    }

    static String normal(String account) {
        return account == null ? null : account.replace(" ", "").trim();
    }

    /** MD5 (lower-case hex) as the app sends it; a plain password is hashed first. */
    static String md5Lower(String password) {
        if (password == null || password.isEmpty()) return null;
        if (password.matches("[0-9a-fA-F]{32}")) return password.toLowerCase(Locale.ROOT);
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- retrieve a password

    private BackendServer.Reply sendRetrievalCode(BackendServer.Call c) {
        String account = normal(c.string("account"));
        Account a = server.findAccount(account);
        JsonObject data = new JsonObject();
        if (a == null) {
            data.addProperty("notregistered", true);
            return BackendServer.Reply.fail("This account is not registered", null, data);
        }
        server.sendCode(account, "retrieve");
        data.addProperty("notregistered", false);
        return BackendServer.Reply.ok(data);
    }

    private BackendServer.Reply retrievePassword(BackendServer.Call c) {
        String account = normal(c.string("account"));
        String password = c.string("password");
        Account a = server.findAccount(account);
        if (a == null) return BackendServer.Reply.fail("This account is not registered");
        if (password == null || !password.matches("[0-9a-fA-F]{32}")) {
            return BackendServer.Reply.fail("Please enter a password");
        }
        if (!server.useCode(account, "retrieve", c.string("verificationCode"))) {
            return BackendServer.Reply.fail("The verification code is wrong or has expired");
        }
        a.passwordMd5 = password.toLowerCase(Locale.ROOT);
        a.failedLogins = 0;
        return BackendServer.Reply.ok("");
    }

    // ---------------------------------------------------------------- bind (activate) a phone

    private Account phoneOwner(String phone, Account besides) {
        Account owner = server.findAccount(phone);
        return owner != null && owner != besides ? owner : null;
    }

    private BackendServer.Reply sendActivationMessage(BackendServer.Call c) {
        Account a = c.requireUser();
        String phone = normal(c.string("phoneNumber"));
        if (!AccountApi.isPhone(phone)) return BackendServer.Reply.fail("Please enter a valid phone number");
        if (phoneOwner(phone, a) != null) {
            return BackendServer.Reply.fail("This phone number is already bound to another account");
        }
        server.sendCode(phone, "activate");
        return BackendServer.Reply.ok("");
    }

    private BackendServer.Reply activatePhone(BackendServer.Call c) {
        Account a = c.requireUser();
        String phone = normal(c.string("phoneNumber"));
        if (!AccountApi.isPhone(phone)) return BackendServer.Reply.fail("Please enter a valid phone number");
        if (phoneOwner(phone, a) != null) {
            return BackendServer.Reply.fail("This phone number is already bound to another account");
        }
        if (!server.useCode(phone, "activate", c.string("verifyCode"))) {
            return BackendServer.Reply.fail("The verification code is wrong or has expired");
        }
        boolean hadPhone = a.phone != null && !a.phone.isEmpty();
        // a bound phone is replaced only after its unbinding check (used up here)
        if (hadPhone && !server.area(UserApi.class).useUnbindCheck(a)) {
            return BackendServer.Reply.fail("Please verify your current phone number first");
        }
        a.phone = phone;
        JsonObject data = new JsonObject();
        Instant now = Instant.now();
        data.add("coupon", hadPhone ? null : CouponApi.json(server.area(CouponApi.class).grant(a,
                "Welcome coupon " + (int) COUPON_DISCOUNT + " THB", COUPON_DISCOUNT, now, now.plus(COUPON_DAYS, ChronoUnit.DAYS)), now));
        data.addProperty("originalPhoneUnbound", false);
        return BackendServer.Reply.ok(data);
    }

    // ---------------------------------------------------------------- third-party login

    /** The identity a sign-in proves: Google's id token subject, Facebook's user id, the LINE user id of the token. */
    static String identity(int mode, String idToken, String userId) {
        if (mode == 1) {
            if (idToken == null) return null;
            String[] parts = idToken.split("\\.");
            if (parts.length < 2) return null;
            try {
                JsonElement claims = JsonParser.parseString(
                        new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                if (!claims.isJsonObject() || !claims.getAsJsonObject().has("sub")) return null;
                return "google:" + claims.getAsJsonObject().get("sub").getAsString();
            } catch (RuntimeException e) {
                return null;
            }
        }
        if (mode == 2) return userId == null || userId.isEmpty() ? null : "facebook:" + userId;
        if (mode == 3) {
            // LINE's profile API names the user the access token was issued to
            LineProfile p = idToken == null ? null : AccessTokenCache.profileOf(idToken);
            return p == null ? null : "line:" + p.getUserId();
        }
        return null;
    }

    private BackendServer.Reply thirdPartyLogin(BackendServer.Call c) {
        int mode = c.integer("mode", 0);
        String id = identity(mode, c.string("idToken"), c.string("userId"));
        if (id == null) return BackendServer.Reply.fail("The sign-in could not be verified");
        Account a = thirdUsers.get(id);
        if (a == null || a.closed) {
            a = server.addAccount(null, null, null);
            a.enabled = false;
            a.name = id.substring(0, id.indexOf(':')) + " user";
            thirdUsers.put(id, a);
        }
        // not enabled: the app binds a phone first (bindThirdUser with this uuid); no session yet
        return BackendServer.Reply.ok(AccountApi.userJson(a, a.enabled ? server.openSession(a) : null));
    }

    private BackendServer.Reply bindThirdUser(BackendServer.Call c) {
        String uuid = c.string("uuid");
        String phone = normal(c.string("phone"));
        String password = md5Lower(c.string("password"));
        Account pending = null;
        for (Account a : server.accounts()) {
            if (!a.closed && a.uuid.equals(uuid)) pending = a;
        }
        if (pending == null) return BackendServer.Reply.fail("The sign-in has expired, please sign in again");
        if (!AccountApi.isPhone(phone)) return BackendServer.Reply.fail("Please enter a valid phone number");
        if (password == null) return BackendServer.Reply.fail("Please enter a password");
        if (!server.useCode(phone, AccountApi.signupKind(2), c.string("verificationCode"))) {
            return BackendServer.Reply.fail("The verification code is wrong or has expired");
        }
        Account target = pending;
        Account owner = phoneOwner(phone, pending);
        if (owner != null) {
            // the phone already has an account: its password joins the sign-in to it
            if (!owner.hasPassword() || !owner.passwordMd5.equals(password)) {
                return BackendServer.Reply.fail("Incorrect password for the account of this phone number");
            }
            for (Map.Entry<String, Account> e : thirdUsers.entrySet()) {
                if (e.getValue() == pending) e.setValue(owner);
            }
            pending.closed = true;
            target = owner;
        } else {
            pending.phone = phone;
            pending.name = phone;
            pending.passwordMd5 = password;
            pending.enabled = true;
        }
        return BackendServer.Reply.ok(AccountApi.userJson(target, server.openSession(target)));
    }
}
