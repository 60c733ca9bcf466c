/*
 * Marker interface for system message models, adding nothing to ElementModel.
 */
package com.welrolix.convesationui.structure.elements

interface SystemMessageElementModel : ElementModel
