// Stand-in for country-data's Country (com.blongho.country_data): a country's code, name and flag.
package com.blongho.country_data;

public class Country {
    private final String alpha2;
    private final String name;
    private final int flagResource;

    Country(String alpha2, String name, int flagResource) {
        this.alpha2 = alpha2;
        this.name = name;
        this.flagResource = flagResource;
    }

    public String getAlpha2() {
        return alpha2;
    }

    public String getName() {
        return name;
    }

    public int getFlagResource() {
        return flagResource;
    }
}
