/*
 * Callback listener for card and wallet management events that takes no action on any event; every
 * callback ignores its arguments and returns false.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.interfaces.CardManagerEventListener;

public class MPSdkCardManagerEventListener implements CardManagerEventListener {

    /**
     * Failure callbacks here carry a card id, an optional numeric code, a reason, details and an
     * exception; none of them changes the returned value.
     */
    @Override
    public boolean onCardPinChangeFailed(
            String pCardId,
            int pReasonSpecific,
            String pReason,
            String pReasonDetails,
            Exception pReasonException) {

        return false;
    }

    /**
     * Completion callbacks receive only the card id; like all methods here, this one returns
     * false.
     */
    @Override
    public boolean onCardPinChangeCompleted(String pCardId) {

        return false;
    }

    @Override
    public boolean onCardMobilePinResetCompleted(String pCardId) {

        return false;
    }

    /**
     * The second argument arrives alongside the card id when a mobile PIN change begins; it is not
     * read.
     */
    @Override
    public boolean onChangeCardMobilePinStarted(String pCardId, String pekArg1) {

        return false;
    }

    @Override
    public boolean onCardPinSetFailed(
            String pCardId,
            int pReasonSpecific,
            String pReason,
            String pReasonDetails,
            Exception pReasonException) {

        return false;
    }

    @Override
    public boolean onCardProvisionCompleted(String pCardId) {

        return false;
    }

    /**
     * Provisioning failure provides reason text and an exception but no details string; it is
     * ignored like the others.
     */
    @Override
    public boolean onCardProvisionFailure(String pCardId, String pReason, Exception pReasonException) {

        return false;
    }

    @Override
    public boolean onCardPinSetCompleted(String pCardId) {

        return false;
    }

    @Override
    public boolean onDeleteCardCompleted(String pCardId) {

        return false;
    }

    @Override
    public boolean onDeleteCardFailed(
            String pCardId,
            String pReason,
            String pReasonDetails,
            Exception pReasonException) {

        return false;
    }

    /**
     * pNumAddedAVC reports how many items a replenishment added; the count is not used in the
     * result.
     */
    @Override
    public boolean onReplenishCompleted(String pCardId, int pNumAddedAVC) {

        return false;
    }

    @Override
    public boolean onReplenishFailed(
            String pCardId,
            String pReason,
            String pReasonDetails,
            Exception pReasonException) {

        return false;
    }

    @Override
    public boolean onTaskStatusCompleted(String pCardId) {

        return false;
    }

    @Override
    public boolean onTaskStatusFailed(
            String pCardId,
            String pReason,
            Exception pReasonException) {

        return false;
    }

    /**
     * Session, system health and wallet callbacks take no card id because they are not tied to one
     * card.
     */
    @Override
    public boolean onRequestSessionCompleted() {

        return false;
    }

    @Override
    public boolean onRequestSessionFailed(
            String pReason,
            String pReasonDetails,
            Exception pReasonException) {

        return false;
    }

    @Override
    public boolean onSystemHealthCompleted() {

        return false;
    }

    @Override
    public boolean onSystemHealthFailure(
            String pReason,
            String pReasonDetails,
            Exception pReasonException) {

        return false;
    }


    @Override
    public boolean onSetWalletPinCompleted() {

        return false;
    }

    /**
     * Wallet PIN failures share the card failure shape minus the card id; the specific reason code
     * is ignored.
     */
    @Override
    public boolean onSetWalletPinFailed(
            int pReasonSpecific,
            String pReason,
            String pReasonDetails,
            Exception pReasonException) {

        return false;
    }

    @Override
    public boolean onChangeWalletMobilePinStarted(String pekArg0) {

        return false;
    }

    @Override
    public boolean onWalletPinChangeCompleted() {

        return false;
    }

    @Override
    public boolean onWalletPinChangeFailed(
            int pReasonSpecific,
            String pReason,
            String pReasonDetails,
            Exception pReasonException) {

        return false;
    }

    /**
     * Last callback in the set; adding real handling to any method means replacing its constant
     * false.
     */
    @Override
    public boolean onWalletMobilePinResetCompleted() {

        return false;
    }
}
