/*
 * Singleton that loads countries through CountryDataFetcher and forwards the result or failure to
 * the callback given in the latest loadCountries call. Along the way it fills a map from each
 * country's short name to the country. getDescriptiveName reads that map statically to turn a
 * short name into a display name.
 */
package com.ralnotec.sdk.universaltravellerprofile.country.util;

import com.ralnotec.sdk.datafetcher.CountryDataFetcher;
import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.model.CountryListBo;

import j.d.c0.a;

import java.util.HashMap;

public class CountryApiUtil implements CountryDataFetcher.Callback {

    private CountryDataFetcher.Callback callback;
    private HashMap<String, CountryBo> countriesByShortName = new HashMap<>();
    private static CountryApiUtil instance;

    private CountryApiUtil() {
    }

    /**
     * Returns the literal text "null" in three cases: the singleton was never created, no data has
     * loaded yet, or the short name is unknown.
     */
    public static String getDescriptiveName(String shortName) {

        if(instance != null && instance.countriesByShortName != null){
            CountryBo country = instance.countriesByShortName.get(shortName);
            if (country != null) {
                return country.name;
            }
        }
        return "null";
    }

    public static CountryApiUtil getInstance() {
        if (instance == null) {
            instance = new CountryApiUtil();

        }

        return instance;
    }

    public void loadCountries(CountryDataFetcher.Callback callback, a disposable) {
        this.callback = callback;
        CountryDataFetcher dataFetcher = new CountryDataFetcher(this, disposable);
        dataFetcher.fetchThroughRpcOrDbOrLocalFile("name");
    }

    /**
     * A later load overwrites entries that have the same short name rather than adding duplicates.
     */
    @Override
    public void onCountryDataAvailable(CountryListBo countries) {
        for (CountryBo country : countries.countries) {
            countriesByShortName.put(country.shortName, country);
        }
        callback.onCountryDataAvailable(countries);

    }

    @Override
    public void onCountryDataFailed() {
        callback.onCountryDataFailed();
    }
}
