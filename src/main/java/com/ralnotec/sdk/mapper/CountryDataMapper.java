/*
 * Turns a country list response into business objects and makes deep copies and name-sorted copies
 * of them. getBoFromProto maps each proto country field by field through toCountryBos and
 * toCountryBo, dropping null entries. getSortedByName first copies the list through
 * getCountryListBoCopy and getCountryBoCopy, so the caller's list and its objects keep their order
 * and values. All methods are static and share no state.
 */
package com.ralnotec.sdk.mapper;

import com.torbetra.masterdata.proto.Country;
import com.torbetra.masterdata.proto.CountryListResponse;
import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.model.CountryListBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryDataMapper {

  /**
   * Returns an empty list rather than null for a null input; for example, an input of [A, null, B]
   * yields [A, B].
   */
  private static List<CountryBo> toCountryBos(final List<Country> countryList) {
    List<CountryBo> countries = new ArrayList<>();
    if (countryList != null) {
      for (Country country : countryList) {
        CountryBo countryBo = toCountryBo(country);
        if (countryBo != null) {
          countries.add(countryBo);
        }
      }
    }
    return countries;
  }

  public static CountryListBo getBoFromProto(CountryListResponse proto) {
    CountryListBo countryListBo = new CountryListBo();
    // The proto itself must not be null; its countries are mapped into a new list.
    countryListBo.countries = toCountryBos(proto.getCountryListList());
    return countryListBo;
  }

  /**
   * Builds a new object with the same field values as the source, so changing the copy's fields
   * leaves the source as it was.
   */
  public static CountryBo getCountryBoCopy(final CountryBo countryBo) {
    CountryBo countryBoCopy = new CountryBo();
    countryBoCopy.id = countryBo.id;
    countryBoCopy.name = countryBo.name;
    countryBoCopy.shortName = countryBo.shortName;
    countryBoCopy.countryCode = countryBo.countryCode;
    countryBoCopy.currencyName = countryBo.currencyName;
    countryBoCopy.currencyCode = countryBo.currencyCode;
    countryBoCopy.currencySymbol = countryBo.currencySymbol;
    countryBoCopy.mediaUrl = countryBo.mediaUrl;
    countryBoCopy.mediaType = countryBo.mediaType;
    countryBoCopy.resolutionType = countryBo.resolutionType;
    countryBoCopy.validationRegex = countryBo.validationRegex;
    return countryBoCopy;
  }

  /**
   * The source must have a non-null countries list, and a null element would throw inside
   * getCountryBoCopy.
   */
  public static CountryListBo getCountryListBoCopy(final CountryListBo countryListBo) {
    CountryListBo countryListBoCopy = new CountryListBo();
    countryListBoCopy.countries = new ArrayList<>();
    for (CountryBo countryBo : countryListBo.countries) {
      countryListBoCopy.countries.add(getCountryBoCopy(countryBo));
    }
    return countryListBoCopy;
  }

  public static CountryListBo getSortedByName(final CountryListBo countryListBo) {
    // Sorting a copy keeps the caller's list in its original order.
    CountryListBo countryListBoCopy = getCountryListBoCopy(countryListBo);
    // Collections.sort is stable, so names equal apart from case, such as "alpha" and "Alpha",
    // keep their input order.
    Collections.sort(countryListBoCopy.countries,
        (firstCountry, secondCountry) -> compareByName(firstCountry, secondCountry));
    return countryListBoCopy;
  }

  private static int compareByName(final CountryBo firstCountry, final CountryBo secondCountry) {
    // Case is ignored, so "chad" sorts before "Cuba"; a null name on either side throws.
    return firstCountry.name.compareToIgnoreCase(secondCountry.name);
  }

  private static CountryBo toCountryBo(final Country country) {
    // Null entries return null here, which toCountryBos then skips.
    if (country == null) {
      return null;
    }
    CountryBo countryBo = new CountryBo();
    countryBo.id = country.getId();
    countryBo.name = country.getName();
    countryBo.shortName = country.getShortName();
    countryBo.countryCode = country.getCountryCode();
    countryBo.currencyName = country.getCurrencyName();
    countryBo.currencyCode = country.getCurrencyCode();
    countryBo.currencySymbol = country.getCurrencySymbol();
    countryBo.mediaType = country.getMediaType();
    countryBo.mediaUrl = country.getMediaUrl();
    countryBo.resolutionType = country.getResolutionType();
    countryBo.validationRegex = country.getValidationRegex();
    return countryBo;
  }
}
