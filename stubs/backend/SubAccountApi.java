// Stand-in for the courier's backend (see BackendServer): sub-accounts of a main account. The main account
// sends a sign-up SMS code to the new phone (uc/account/sendsignupcode, type 1, in AccountApi), then signs
// the sub-account up (uc/account/signUpSubAccount); it lists (uc/account/getSubAccountList) and deletes
// (express-cc/user/deleteSubAccount) its own sub-accounts. A sub-account logs in like any account, with
// level 2.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Registers three handlers on the server that list, sign up and close sub-accounts of the calling
 * account. Sign-up refuses a caller of level 2 and checks the phone, a non-blank nickname, a
 * 32-hex-digit password, that the phone is unused and a sign-up code consumed through
 * server.useCode. It then adds the account with level 2 and the caller's id as parent. Listing and
 * deletion match only open level-2 accounts whose parent is the caller, and deletion marks the
 * account closed instead of removing it.
 */
public class SubAccountApi implements BackendServer.Area {
    private BackendServer server;

    @Override
    public void install(BackendServer server) {
        this.server = server;
        server.register("uc/account/getSubAccountList", this::list);
        server.register("uc/account/signUpSubAccount", this::signUp);
        server.register("express-cc/user/deleteSubAccount", this::delete);
    }

    private BackendServer.Reply list(BackendServer.Call c) {
        Account main = c.requireUser();
        JsonArray list = new JsonArray();
        for (Account a : server.accounts()) {
            if (a.closed || a.level != 2 || a.parentId != main.id) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("userName", a.name);
            o.addProperty("phone", a.phone);
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        return BackendServer.Reply.ok(r);
    }

    private BackendServer.Reply signUp(BackendServer.Call c) {
        Account main = c.requireUser();
        if (main.level == 2) return BackendServer.Reply.fail("A sub-account cannot add sub-accounts");
        String phone = c.string("phone");
        String userName = c.string("userName");
        String password = c.string("password");
        if (!AccountApi.isPhone(phone)) return BackendServer.Reply.fail("Please enter a valid phone number");
        if (userName == null || userName.trim().isEmpty()) return BackendServer.Reply.fail("Please enter a nickname");
        if (password == null || !password.matches("[0-9a-fA-F]{32}")) {
            return BackendServer.Reply.fail("Please enter a password");
        }
        if (server.findAccount(phone) != null) return BackendServer.Reply.fail("This phone number is already registered");
        if (!server.useCode(phone, AccountApi.signupKind(1), c.string("verificationCode"))) {
            return BackendServer.Reply.fail("The verification code is wrong or has expired");
        }
        Account a = server.addAccount(phone, null, password);
        a.name = userName.trim();
        a.level = 2;
        a.parentId = main.id;
        return BackendServer.Reply.ok(a.id);
    }

    private BackendServer.Reply delete(BackendServer.Call c) {
        Account main = c.requireUser();
        long id = c.integer("id", -1);
        for (Account a : server.accounts()) {
            if (a.id == id && !a.closed && a.level == 2 && a.parentId == main.id) {
                a.closed = true;
                return BackendServer.Reply.ok(true);
            }
        }
        return BackendServer.Reply.fail("No such sub-account");
    }
}
