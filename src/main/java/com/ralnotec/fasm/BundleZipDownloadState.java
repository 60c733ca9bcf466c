/*
 * States of a bundle zip download, pushed to the manager's URL-loading subject.
 */
package com.ralnotec.fasm;

public enum BundleZipDownloadState {
    STARTED,
    SUCCESS,
    FAILED,
    NETWORK_ERROR

}
