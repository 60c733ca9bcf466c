/*
 * Exposes the queue component provider taken from a shared chat provider.
 */
package com.welrolix.convesationui.structure.providers

class BoldUiProvider(chatUIProvider: ChatUIProvider) {

    var queueCmpUIProvider: QueueCmpUIProvider = chatUIProvider.queueCmpUIProvider


}
