package com.welrolix.nanoengine.model

/**
 * A token of a bot answer (a number swapped by the StatementTokenizer).
 */
class NRToken {
    var token: String = ""
}
