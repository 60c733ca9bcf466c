/*
 * Exposes the feedback and article providers read from one shared chat provider.
 */
package com.welrolix.convesationui.structure.providers

class BotUiProvider(chatUIProvider: ChatUIProvider) {

    var feedbackUIProvider = chatUIProvider.chatElementsUIProvider.incomingUIProvider.feedbackUIProvider
    var articleUIProvider:ArticleUIProvider = chatUIProvider.articleUIProvider

}
