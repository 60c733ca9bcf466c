package com.ralnotec.sdk.provider;

import androidx.core.content.FileProvider;

/**
 * The FileProvider for the SDK.
 */

public class NucleiFileProvider extends FileProvider {

}
