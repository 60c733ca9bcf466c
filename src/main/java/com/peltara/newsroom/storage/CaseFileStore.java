package com.peltara.newsroom.storage;

import java.net.URI;

/**
 * Interface for storing and retrieving CaseFile instances.
 */
public interface CaseFileStore {
    /**
     * Find CaseFile instances by URI prefix.  Only CaseFiles with URIs starting with the given prefix will be
     * returned.
     *
     * @param uriPrefix starting portion of URI
     * @return CaseFile instances stored under URIs having uriPrefix as a prefix
     */
    ProfileMap loadByPrefix(String uriPrefix);

    /**
     * Find CaseFile instances by URI prefix.  Only CaseFiles defined under the given URI will be returned.
     * For example, if the uri argument points to a directory and a case file was created for a file beneath that URI,
     * the file would be returned by this call.
     *
     * @param uri URI of the thing to load
     * @return CaseFile instances stored under the given URI
     */
    ProfileMap loadByUri(URI uri);

    /**
     * Get the number of CaseFile instances for the given URI prefix
     * @param uriPrefix starting portion of URIs
     * @return number of CaseFile instances
     */
    int countByPrefix(String uriPrefix);

    /**
     * Save all CaseFile instances.
     *
     * @param caseData CaseFiles to save
     */
    void saveAll(ProfileMap caseData);

    /**
     * Delete all CaseFiles with the given URI.
     *
     * @param uri URI of the CaseFiles to remove
     */
    void deleteByUri(URI uri);
}
