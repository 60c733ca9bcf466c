/*
 * Carries one replenished key into the database's wipe-and-save call as a
 * TransactionCredentialInfo. The card id, credential id and timestamp come from the constructor,
 * and the ATC comes from the wrapped key.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.database.TransactionCredentialInfo;

/**
 * Transaction credential info for a newly replenished SingleUseKey, always reported as unused and active.
 */
final class TransactionCredentialRecord implements TransactionCredentialInfo
{
    private String cardId;
    private String id;
    private SingleUseKey key;
    private String timeStamp;
    private CardManagerImpl owner;

    TransactionCredentialRecord(CardManagerImpl owner, String cardId, String id,
                                SingleUseKey key,
                                String timeStamp)
    {
        this.owner = owner;
        this.cardId = cardId;
        this.id = id;
        this.key = key;
        this.timeStamp = timeStamp;
    }

    @Override
    public int getAtc()
    {
        return key.getAtc();
    }

    @Override
    public String getCardId()
    {
        return cardId;
    }

    @Override
    public byte[] getSerializedTransactionCredential()
    {
        // The key is serialized again through SingleUseKeyData.toJson on every call; no bytes are
        // cached in this record.
        return SingleUseKeyData.toJson(key);
    }

    @Override
    public String getTimeStamp()
    {
        return timeStamp;
    }

    @Override
    public String getTransactionCredentialId()
    {
        return id;
    }

    @Override
    public int getTransactionCredentialStatus()
    {
        return SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue();
    }
}
