// Stand-in for the courier's backend (see BackendServer): one customer account in its memory.
package backend;

public class Account {
    public long id;
    public String uuid;
    public String phone;
    public String email;
    /** MD5 hex of the password, lower case; null while none is set. */
    public String passwordMd5;
    public String name;
    public String portraitUrl;
    /** 1 a main account, 2 a sub-account (UserManager.isSubAccount). */
    public int level = 1;
    /** The id of the main account of a sub-account, else 0. */
    public long parentId;
    public boolean emailActivated;
    /** Made by an SMS-code login and not logged in since: the app offers to set a password. */
    public boolean isNew;
    /** False for a third-party account not yet bound to a phone. */
    public boolean enabled = true;
    public boolean closed;
    /** Password failures in a row; from 3 on a picture code is asked for. */
    public int failedLogins;

    public boolean hasPassword() {
        return passwordMd5 != null && !passwordMd5.isEmpty();
    }
}
