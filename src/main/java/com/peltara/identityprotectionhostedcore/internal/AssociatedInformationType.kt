/*
 * Enumerates associated information kinds, from country codes to routing numbers.
 */
package com.peltara.identityprotectionhostedcore.internal

enum class AssociatedInformationType {
    MedicalProviderName,
    CountryCode,
    NumericCountryCode,
    BankRoutingNumber,
    SocialMediaType,
    Unknown
}
