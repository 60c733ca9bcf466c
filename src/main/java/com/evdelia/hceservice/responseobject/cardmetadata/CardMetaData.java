package com.evdelia.hceservice.responseobject.cardmetadata;

/**
 * A card's metadata as the wallet server returns it to GetCardMetaDataListener.onSuccess; no caller
 * reads a field of it yet.
 */
public class CardMetaData {
}
