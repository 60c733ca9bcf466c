/*
 * Upload element model whose file type defaults to "DEFAULT" and size to 0.
 */
package com.welrolix.convesationui.structure.elements

interface UploadElementModel : ElementModel {

    val elemFileType
        get() = "DEFAULT"

    val elemSize
        get() = 0
}
