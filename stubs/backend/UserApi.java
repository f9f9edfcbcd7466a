// Stand-in for the courier's backend (see BackendServer): the user centre's account calls
// (nickname, photo, password change and setting, phone unbinding, e-mail binding and activation
// through the stand-in's own link, closing the account) and the update server's release check
// and package download (ApiServer.updateUrl).
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves the user-centre account calls and the update server on a BackendServer: install registers
 * each handler, and most handlers take the signed-in account from requireUser, change it in place
 * and answer ok or fail. Passwords are accepted only as 32 hex digits and kept lower-case. A
 * mailed activation key stays in activations until activate removes it, through either the link
 * page or the app call, and a passed unbinding check stays in unbindVerified until useUnbindCheck
 * takes it. publish, first called from install, builds a zip package, registers its download path
 * and replaces the version-check answer with that package's size and MD5.
 */
public class UserApi implements BackendServer.Area {
    /** Host of the links the stand-in mails (reached through the proxy like the API hosts). */
    static final String LINK_HOST = "http://cc-uat.example/";
    /** Host of the update server in ApiServer.UAT. */
    static final String UPDATE_HOST = "http://cc-test.example/";

    private BackendServer server;
    /** Activation keys mailed and not yet used: key to account id. */
    private final Map<String, Long> activations = new HashMap<>();
    /** Accounts whose current phone passed the unbinding check. */
    private final Set<Long> unbindVerified = new HashSet<>();
    private JsonObject release;
    private byte[] releaseFile;

    @Override
    public void install(BackendServer server) {
        this.server = server;
        server.register("uc/account/updatename", this::updateName);
        server.register("uc/account/bindportrait", this::bindPortrait);
        server.register("uc/account/sendchangepwdcode", this::sendChangePwdCode);
        server.register("uc/account/changepassword", this::changePassword);
        server.register("account/setpassword", this::setPassword);
        server.register("uc/account/sendunbindingmessage", this::sendUnbindingMessage);
        server.register("uc/account/unbindphonevalidation", this::unbindPhoneValidation);
        server.register("uc/account/bindmail", this::bindMail);
        server.register("account/sendactivationemail", this::sendActivationEmail);
        server.register("account/activate", this::activate);
        server.register("express-cc/register/removeUserAppInfo", this::removeUserAppInfo);
        server.register("appupdate/version", c -> BackendServer.Reply.raw("application/json; charset=utf-8",
                BackendServer.GSON.toJson(release).getBytes(StandardCharsets.UTF_8)));
        publish(197, "1.42.0", false, "Faster order tracking.");
    }

    // ---------------------------------------------------------------- profile

    private BackendServer.Reply updateName(BackendServer.Call c) {
        Account a = c.requireUser();
        String name = c.string("newName");
        if (name == null || name.trim().isEmpty()) return BackendServer.Reply.fail("Please enter a name");
        a.name = name.trim();
        return BackendServer.Reply.ok(null);
    }

    private BackendServer.Reply bindPortrait(BackendServer.Call c) {
        Account a = c.requireUser();
        BackendServer.Part part = c.parts.get("req");
        if (part == null || part.bytes.length == 0) return BackendServer.Reply.fail("Please choose a picture");
        if (!isJpegOrPng(part.bytes)) return BackendServer.Reply.fail("The picture must be a JPEG or PNG image");
        a.portraitUrl = server.storeFile(part.filename, part.contentType, part.bytes);
        return BackendServer.Reply.ok(a.portraitUrl);
    }

    static boolean isJpegOrPng(byte[] b) {
        boolean jpeg = b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
        boolean png = b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        return jpeg || png;
    }

    // ---------------------------------------------------------------- password

    private static boolean isMd5(String s) {
        return s != null && s.matches("[0-9a-fA-F]{32}");
    }

    private BackendServer.Reply sendChangePwdCode(BackendServer.Call c) {
        Account a = c.requireUser();
        if (a.phone == null || a.phone.isEmpty()) return BackendServer.Reply.fail("Please bind a phone number first");
        server.sendCode(a.phone, "changepwd");
        return BackendServer.Reply.ok("");
    }

    private BackendServer.Reply changePassword(BackendServer.Call c) {
        Account a = c.requireUser();
        String newPassword = c.string("newPassword");
        if (!isMd5(newPassword)) return BackendServer.Reply.fail("Please enter a new password");
        if (c.integer("mode", 0) == 1) {
            if (!server.useCode(a.phone, "changepwd", c.string("verifyCode"))) {
                return BackendServer.Reply.fail("The verification code is wrong or has expired");
            }
        } else {
            String old = c.string("originalPassword");
            if (!a.hasPassword() || old == null || !a.passwordMd5.equalsIgnoreCase(old)) {
                return BackendServer.Reply.fail("The old password is wrong");
            }
        }
        a.passwordMd5 = newPassword.toLowerCase(Locale.ROOT);
        a.failedLogins = 0;
        return BackendServer.Reply.ok("");
    }

    private BackendServer.Reply setPassword(BackendServer.Call c) {
        Account a = c.requireUser();
        if (a.hasPassword()) return BackendServer.Reply.fail("A password is already set");
        String password = c.string("password");
        if (!isMd5(password)) return BackendServer.Reply.fail("Please enter a password");
        a.passwordMd5 = password.toLowerCase(Locale.ROOT);
        return BackendServer.Reply.ok("");
    }

    // ---------------------------------------------------------------- phone unbinding

    private BackendServer.Reply sendUnbindingMessage(BackendServer.Call c) {
        Account a = c.requireUser();
        if (a.phone == null || a.phone.isEmpty()) return BackendServer.Reply.fail("No phone number is bound");
        server.sendCode(a.phone, "unbind");
        return BackendServer.Reply.ok("");
    }

    private BackendServer.Reply unbindPhoneValidation(BackendServer.Call c) {
        Account a = c.requireUser();
        if (!server.useCode(a.phone, "unbind", c.string("verifyCode"))) {
            return BackendServer.Reply.fail("The verification code is wrong or has expired");
        }
        unbindVerified.add(a.id);
        return BackendServer.Reply.ok("");
    }

    /** True when the account's current phone passed the unbinding check; the check is then used up. */
    boolean useUnbindCheck(Account a) {
        synchronized (server) {
            return unbindVerified.remove(a.id);
        }
    }

    // ---------------------------------------------------------------- e-mail

    private BackendServer.Reply bindMail(BackendServer.Call c) {
        Account a = c.requireUser();
        String email = c.string("email");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return BackendServer.Reply.fail("Please enter a valid e-mail address");
        }
        email = email.trim();
        Account owner = server.findAccount(email);
        if (owner != null && owner != a) return BackendServer.Reply.fail("This e-mail is already bound to another account");
        a.email = email;
        a.emailActivated = false;
        return BackendServer.Reply.ok("");
    }

    private BackendServer.Reply sendActivationEmail(BackendServer.Call c) {
        Account a = c.requireUser();
        if (a.email == null || a.email.isEmpty()) return BackendServer.Reply.fail("Please bind an e-mail address first");
        if (a.emailActivated) return BackendServer.Reply.fail("The e-mail address is already activated");
        String key = server.sendCode(a.email, "activation");
        activations.put(key, a.id);
        return BackendServer.Reply.ok("");
    }

    /** The activation link mailed to this address last, or null. */
    public String activationLink(String email) {
        String key = server.lastCode(email);
        synchronized (server) {
            return key == null || !activations.containsKey(key) ? null : LINK_HOST + "account/activate?key=" + key;
        }
    }

    /** The mailed link (opened in a browser: a page) or the app's activate call (the envelope). */
    private BackendServer.Reply activate(BackendServer.Call c) {
        boolean link = c.query.containsKey("key");
        String key = link ? c.query.get("key") : c.string("key");
        Long id = key == null ? null : activations.remove(key.trim());
        Account a = null;
        if (id != null) for (Account x : server.accounts()) if (x.id == id && !x.closed) a = x;
        if (a != null) a.emailActivated = true;
        if (!link) {
            return a == null ? BackendServer.Reply.fail("The activation link is invalid or used") : BackendServer.Reply.ok("");
        }
        String text = a == null ? "The activation link is invalid or was already used."
                : "Your e-mail address " + a.email + " is activated.";
        return BackendServer.Reply.page("E-mail activation", text);
    }

    // ---------------------------------------------------------------- closing the account

    private BackendServer.Reply removeUserAppInfo(BackendServer.Call c) {
        Account a = c.requireUser();
        a.closed = true;
        server.closeSession(c.token());
        return BackendServer.Reply.ok("");
    }

    // ---------------------------------------------------------------- app update

    /**
     * Publishes a release on the update server: its info answers the version check and its
     * package file (built here) is served at the download address.
     */
    public void publish(int versionCode, String versionName, boolean forceUpdate, String description) {
        synchronized (server) {
            String name = "teddyuser-" + versionCode + ".apk";
            releaseFile = packageFile(versionName, versionCode);
            String path = "appupdate/download/" + name;
            byte[] bytes = releaseFile;
            server.register(path, c -> BackendServer.Reply.raw("application/vnd.android.package-archive", bytes));
            release = new JsonObject();
            release.addProperty("versionCode", versionCode);
            release.addProperty("versionName", versionName);
            release.addProperty("forceUpdate", forceUpdate);
            release.addProperty("description", description);
            release.addProperty("url", UPDATE_HOST + path);
            release.addProperty("size", bytes.length);
            release.addProperty("md5", md5(bytes));
        }
    }

    /** The package file of the published release. */
    public byte[] releaseFile() {
        synchronized (server) {
            return releaseFile;
        }
    }

    /** A small zip standing for the package: a manifest line naming the version, and filler. */
    private static byte[] packageFile(String versionName, int versionCode) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\nVersion-Name: " + versionName + "\nVersion-Code: " + versionCode + "\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry("classes.dex"));
                zip.setLevel(0);
                byte[] filler = new byte[64 * 1024];
                for (int i = 0; i < filler.length; i++) filler[i] = (byte) (i * 31 + versionCode);
                zip.write(filler);
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
