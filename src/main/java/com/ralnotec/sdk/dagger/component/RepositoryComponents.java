/*
 * Exposes the country data repository, the only accessor this interface declares.
 */
package com.ralnotec.sdk.dagger.component;

import com.ralnotec.sdk.db.daowrapper.CountryDataRepository;

public interface RepositoryComponents {

    CountryDataRepository getCountryRepo();

}
