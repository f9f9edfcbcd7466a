// Stand-in for the Facebook SDK's com.facebook.Profile: the logged-in user's id and name.
package com.facebook;

public final class Profile {
    private static volatile Profile current;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }
}
