/*
 * Holds article UI settings built from a Context and a quick-option provider, with every factory
 * type parameter set to Unit.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import com.welrolix.convesationui.views.ArticleUIConfig

class ArticleUIProvider(context: Context): UIProvider<Unit, Unit, Unit>() {

    override var overrideFactory: Unit = Unit
    val channelsUIProvider = QuickOptionUIProvider()

    var articleUIConfig: ArticleUIConfig? = ArticleUIConfig(context)
}
