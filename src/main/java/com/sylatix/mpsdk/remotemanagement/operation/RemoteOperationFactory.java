package com.sylatix.mpsdk.remotemanagement.operation;

import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.remotemanagement.session.SessionStore;
import com.sylatix.mpsdk.remotemanagement.command.ChangeMobilePinOperation;
import com.sylatix.mpsdk.remotemanagement.command.DeleteTokenOperation;
import com.sylatix.mpsdk.remotemanagement.command.GetSystemHealthOperation;
import com.sylatix.mpsdk.remotemanagement.command.GetTaskStatusCommand;
import com.sylatix.mpsdk.remotemanagement.command.NotifyProvisioningResultCommand;
import com.sylatix.mpsdk.remotemanagement.command.ProvisionCommand;
import com.sylatix.mpsdk.remotemanagement.command.ReplenishCommand;
import com.sylatix.mpsdk.remotemanagement.command.RequestSessionCommand;
import com.sylatix.mpsdk.remotemanagement.command.SetMobilePinOperation;

/**
 * The remote operations factory interface.
 */
public interface RemoteOperationFactory {
    /**
     * Create a request session command.
     *
     * @return request session command
     */
    RequestSessionCommand getUrl();

    /**
     * Create a provisioning command.
     *
     * @param session provisioning session data
     * @return provisioning command
     */
    ProvisionCommand createOperation(RemoteSession session);

    /**
     * Create a replenish single use keys command.
     *
     * @param tokenId token identifier
     * @param statusList keys statuses
     * @return replenish single use keys command
     */
    ReplenishCommand createUpdateSingleUseKeys(String tokenId, SingleUseKeyStatus[] statusList);

    /**
     * Create a set Pin command.
     *
     * @param tokenId token identifier
     * @param pinDataProvider PIN data provider
     * @return set Pin command
     */
    SetMobilePinOperation createPinChange(String tokenId, PinDataProvider pinDataProvider);

    /**
     * Create a delete Token command.
     *
     * @param tokenId Pass ID
     * @param statusList keys statuses
     * @return delete Token command
     */
    DeleteTokenOperation createDeleteToken(String tokenId, SingleUseKeyStatus[] statusList);

    /**
     * Create a notify provisioning result command.
     *
     * @param sessionStore sessionStore
     * @param tokenUniqueReference token unique reference
     * @param serializedSecureData serialized secure data
     * @return notify provisioning result command
     */
    NotifyProvisioningResultCommand createTokenRegistration(SessionStore sessionStore,
                                                           String tokenUniqueReference, String serializedSecureData);

    /**
     * Create a change mPin command.
     *
     * @param tokenUniqueReference token unique reference
     * @param pinDataProvider mPIN block provider
     * @return change mPin command
     */
    ChangeMobilePinOperation createPinRequest(String tokenUniqueReference,
                                            PinDataProvider pinDataProvider);

    /**
     * Create a get status command.
     *
     * @param sessionStore sessionStore
     * @param resumptionToken resumption token
     * @return get status command
     */
    GetTaskStatusCommand createCardActivation(SessionStore sessionStore, String resumptionToken);

    /**
     * Create a Get System Health operation.
     * @return get system health operation
     */
    GetSystemHealthOperation cancel();
}
