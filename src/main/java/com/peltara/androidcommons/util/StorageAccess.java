package com.peltara.androidcommons.util;

/**
 * Return if current app type/version has permission to access external storage/
 */
public interface StorageAccess {
    /**
     * @return true if app has storage access, false if permission was not granted and is not enough to have
     * storage access
     */
    boolean hasStorageAccess();

}
