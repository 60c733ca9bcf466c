/*
 * Pairs a list of ad models with a cache time value.
 */
package com.ralnotec.sdk.dfp.model

class AdsAndCacheModel(val listOfAds: List<DfpAdModel>, val cacheTime: Long)
