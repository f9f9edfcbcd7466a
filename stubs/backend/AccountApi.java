// Stand-in for the courier's backend (see BackendServer): sign-up, SMS and picture codes, login,
// logout and the profile (uc/account/..., uc/general/...).
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class AccountApi implements BackendServer.Area {
    /** Password failures in a row after which login asks for a picture code. */
    public static final int FAILS_BEFORE_PICTURE = 3;

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, String> pictures = new HashMap<>();
    private BackendServer server;
    /** Login requests answered so far (re-login attempts show here). */
    private int loginCalls;

    @Override
    public void install(BackendServer server) {
        this.server = server;
        server.register("uc/general/getlogingraphicverifycode", c -> BackendServer.Reply.ok(newPicture()));
        server.register("uc/account/sendsignupcode", this::sendSignupCode);
        server.register("uc/account/signup", this::signup);
        server.register("uc/account/sendlogincode", this::sendLoginCode);
        server.register("uc/account/login", this::login);
        server.register("uc/account/logout", this::logout);
        server.register("uc/account/getindividualinfo", this::individualInfo);
    }

    /** The code behind a picture guid, as a person reads it off the image; null when unknown. */
    public String pictureCode(String guid) {
        synchronized (server) {
            return pictures.get(guid);
        }
    }

    /** The kind of outbox message a sign-up code of this type is: 1 sign-up, 2 binding. */
    public static String signupKind(int verificationCodeType) {
        return verificationCodeType == 1 ? "signup" : verificationCodeType == 2 ? "bind" : "signup" + verificationCodeType;
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("\\d{9,11}");
    }

    private BackendServer.Reply sendSignupCode(BackendServer.Call c) {
        String phone = c.string("phoneNumber");
        int type = c.integer("verificationCodeType", 1);
        if (!isPhone(phone)) return BackendServer.Reply.fail("Please enter a valid phone number");
        if (type == 1 && server.findAccount(phone) != null) {
            // data true: the app offers to log in with this number
            return BackendServer.Reply.fail("This phone number is already registered", null, true);
        }
        server.sendCode(phone, signupKind(type));
        return BackendServer.Reply.ok(true);
    }

    private BackendServer.Reply signup(BackendServer.Call c) {
        String phone = c.string("phone");
        String password = c.string("password");
        if (!isPhone(phone)) return BackendServer.Reply.fail("Please enter a valid phone number");
        if (password == null || !password.matches("[0-9a-fA-F]{32}")) {
            return BackendServer.Reply.fail("Please enter a password");
        }
        if (server.findAccount(phone) != null) {
            return BackendServer.Reply.fail("This phone number is already registered", null, null);
        }
        if (!server.useCode(phone, "signup", c.string("verificationCode"))) {
            return BackendServer.Reply.fail("The verification code is wrong or has expired");
        }
        Account a = server.addAccount(phone, null, password);
        String token = server.openSession(a);
        JsonObject r = new JsonObject();
        r.addProperty("userName", a.name);
        r.addProperty("email", a.email);
        r.addProperty("phone", a.phone);
        r.addProperty("userId", String.valueOf(a.id));
        r.addProperty("token", token);
        r.addProperty("portraitUrl", a.portraitUrl);
        r.addProperty("activated", a.emailActivated);
        r.addProperty("mailregistered", a.email != null);
        return BackendServer.Reply.ok(r);
    }

    private BackendServer.Reply sendLoginCode(BackendServer.Call c) {
        String phone = c.string("phoneNumber");
        if (!isPhone(phone)) return BackendServer.Reply.fail("Please enter a valid phone number");
        server.sendCode(phone, "login");
        return BackendServer.Reply.ok("");
    }

    /** How many login requests the server has answered. */
    public int loginCalls() {
        synchronized (server) {
            return loginCalls;
        }
    }

    private BackendServer.Reply login(BackendServer.Call c) {
        loginCalls++;
        String account = c.string("account");
        int mode = c.integer("mode", 0);
        Account a;
        if (mode == 2) {
            String phone = account == null ? null : account.replace(" ", "");
            if (!server.useCode(phone, "login", c.string("smsVerifyCode"))) {
                return BackendServer.Reply.fail("The verification code is wrong or has expired");
            }
            a = server.findAccount(phone);
            if (a == null) {
                a = server.addAccount(phone, null, null);
                a.isNew = true;
            }
        } else {
            a = server.findAccount(account);
            if (a == null) return BackendServer.Reply.fail("This account is not registered");
            if (a.failedLogins >= FAILS_BEFORE_PICTURE) {
                String guid = c.string("graphicVerifyCodeGuid");
                String typed = c.string("picVerifyCode");
                String expected = guid == null ? null : pictures.remove(guid);
                if (expected == null || typed == null || !expected.equals(typed.trim())) {
                    return BackendServer.Reply.fail("Please enter the picture code shown", null,
                            pictureNeeded(false, false));
                }
            }
            String password = c.string("password");
            if (!a.hasPassword() || password == null || !a.passwordMd5.equalsIgnoreCase(password)) {
                a.failedLogins++;
                JsonObject data = a.failedLogins >= FAILS_BEFORE_PICTURE ? pictureNeeded(false, true) : null;
                return BackendServer.Reply.fail("Incorrect account or password", null, data);
            }
            a.failedLogins = 0;
        }
        JsonObject user = userJson(a, server.openSession(a));
        a.isNew = false;
        return BackendServer.Reply.ok(user);
    }

    /** The login answer (UserResult) for an account with a fresh token. */
    public static JsonObject userJson(Account a, String token) {
        JsonObject r = new JsonObject();
        r.addProperty("userUuid", a.uuid);
        r.addProperty("userId", String.valueOf(a.id));
        r.addProperty("id", String.valueOf(a.id));
        r.addProperty("email", a.email);
        r.addProperty("phone", a.phone);
        r.addProperty("userName", a.name);
        r.addProperty("level", a.level);
        r.addProperty("activated", a.emailActivated);
        r.addProperty("isEnable", a.enabled);
        r.addProperty("token", token);
        r.addProperty("portraitUrl", a.portraitUrl);
        r.addProperty("isNewAccount", a.isNew);
        r.addProperty("needSetPassword", !a.hasPassword());
        r.addProperty("passwordIsTrue", true);
        r.addProperty("needGraphicVerifycode", false);
        r.addProperty("verifycodeIsTrue", true);
        return r;
    }

    private JsonObject pictureNeeded(boolean passwordIsTrue, boolean verifycodeIsTrue) {
        JsonObject p = newPicture();
        JsonObject r = new JsonObject();
        r.addProperty("passwordIsTrue", passwordIsTrue);
        r.addProperty("needGraphicVerifycode", true);
        r.addProperty("verifycodeIsTrue", verifycodeIsTrue);
        r.add("graphicVerifycodeGuid", p.get("graphicVerifycodeGuid"));
        r.add("graphicVerifycodeStream", p.get("graphicVerifycodeStream"));
        return r;
    }

    /** A new picture code: its guid and the PNG in base64 (LoginVerifyPic). */
    private JsonObject newPicture() {
        String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10_000));
        String guid = UUID.randomUUID().toString();
        pictures.put(guid, code);
        JsonObject r = new JsonObject();
        r.addProperty("graphicVerifycodeGuid", guid);
        r.addProperty("graphicVerifycodeStream", Base64.getEncoder().encodeToString(PictureCode.png(code)));
        return r;
    }

    private BackendServer.Reply logout(BackendServer.Call c) {
        c.requireUser();
        server.closeSession(c.token());
        return BackendServer.Reply.ok("");
    }

    private BackendServer.Reply individualInfo(BackendServer.Call c) {
        Account a = c.requireUser();
        JsonObject r = new JsonObject();
        r.addProperty("encryptedUsername", a.name);
        r.addProperty("phone", a.phone);
        r.addProperty("email", a.email);
        r.addProperty("isEnable", a.emailActivated);
        r.addProperty("portraitUrl", a.portraitUrl);
        r.addProperty("hasSetPassword", a.hasPassword());
        return BackendServer.Reply.ok(r);
    }
}
