package com.peltara.newsroom;

/**
 * Consumer facing API
 */
public interface SchemeRegistry {
    /**
     * Checks whether the specified scheme is supported
     *
     * @param scheme URI scheme type
     * @return True if the scheme is registered
     */
    boolean isRegistered(String scheme);

    /**
     * Checks whether the specified scheme type matches
     *
     * @param scheme   The scheme of an URI
     * @param profileType The type to check for
     * @return True if the value is matching, false otherwise
     */
    boolean isTypeMatch(String scheme, Class<?> profileType);
}
