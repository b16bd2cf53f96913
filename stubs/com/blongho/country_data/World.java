// Stand-in for country-data's World (com.blongho.country_data): the countries of java.util.Locale,
// named in the app's language and sorted by name; every flag is one placeholder image.
package com.blongho.country_data;

import android.content.Context;

import com.tortator.ourtalk.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class World {
    private static List<Country> countries;

    public static void init(Context context) {
        load(context.getResources().getConfiguration().getLocales().get(0));
    }

    /** A new list, which the caller may change. */
    public static List<Country> getAllCountries() {
        return new ArrayList<>(countries());
    }

    /** The country of an alpha-2 code; for an unknown code, one with an empty code and name. */
    public static Country getCountryFrom(String alpha2) {
        int position = getCountryPosition(alpha2);
        return position < 0 ? new Country("", "", R.drawable.country_flag_placeholder) : countries().get(position);
    }

    /** The index in getAllCountries of the country of an alpha-2 code, or -1. */
    public static int getCountryPosition(String alpha2) {
        List<Country> all = countries();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAlpha2().equalsIgnoreCase(alpha2)) {
                return i;
            }
        }
        return -1;
    }

    private static synchronized List<Country> countries() {
        if (countries == null) {
            load(Locale.getDefault());
        }
        return countries;
    }

    private static synchronized void load(Locale language) {
        List<Country> list = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            list.add(new Country(code, new Locale("", code).getDisplayCountry(language), R.drawable.country_flag_placeholder));
        }
        list.sort(Comparator.comparing(Country::getName));
        countries = list;
    }
}
