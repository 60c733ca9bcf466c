package com.sylatix.mchipengine.qrc;

import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.errors.TransactionException;

/**
 * {@link TransactionHandler} is a common base class for types that can process transactions.
 */
public abstract class TransactionHandler
{
    /**
     * @return the credentials this handler works on
     */
    public abstract CredentialsBase getContext();

    /**
     * This method is called to check if all preconditions are met.
     * @return true if all the preconditions are met, else false
     * @throws TransactionException
     */
    public abstract boolean arePreconditionsMet()
            throws TransactionException;

    /**
     * Releases any resources held by this transaction-handler
     * */
    public void release()
    {
    }
}
