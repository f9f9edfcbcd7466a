/*
 * Supported countries, each with a two-letter value used in requests and an English display name
 * that toString returns.
 */
package com.ixvoro.android.teddyuser.model.delivery;

public enum CountryEnum {
    MY("MY", "Malaysia"),
    CN("CN", "China"),
    TH("TH", "Thailand");
    private final String name;
    private final String value;

    /**
     * Takes the value first and the name second, the reverse of the field declarations.
     */
    CountryEnum(String value, String name) {
        this.name = name;
        this.value = value;
    }

    /**
     * Linear, case-sensitive search by value. Unknown or null keys fall back to TH, so "XX", "my"
     * and null all return TH.
     */
    public static CountryEnum indexOf(String key) {
        for (CountryEnum h : CountryEnum.values()) {
            if (h.getValue().equals(key)) {
                return h;
            }
        }
        return TH;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * @return 国家名称
     */
    public String toString() {
        return name;
    }
}
