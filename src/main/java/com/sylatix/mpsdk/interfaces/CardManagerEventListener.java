/*
 * Declares one boolean-returning callback per card management outcome. Card-level callbacks name
 * the card by pCardId; wallet PIN, request session and system health callbacks take no card id.
 * Most failure callbacks carry a reason, details and the exception, and PIN failures put an int
 * pReasonSpecific in front of these.
 */
package com.sylatix.mpsdk.interfaces;

/** The wallet's callbacks on card management outcomes (provision, replenish, PIN, delete). */
public interface CardManagerEventListener {
    boolean onCardPinChangeFailed(String pCardId, int pReasonSpecific, String pReason, String pReasonDetails, Exception pReasonException);

    boolean onCardPinChangeCompleted(String pCardId);

    boolean onCardMobilePinResetCompleted(String pCardId);

    boolean onChangeCardMobilePinStarted(String pCardId, String pekArg1);

    boolean onCardPinSetFailed(String pCardId, int pReasonSpecific, String pReason, String pReasonDetails, Exception pReasonException);

    boolean onCardProvisionCompleted(String pCardId);

    /**
     * Unlike most failure callbacks, this one and onTaskStatusFailed have no pReasonDetails.
     */
    boolean onCardProvisionFailure(String pCardId, String pReason, Exception pReasonException);

    boolean onCardPinSetCompleted(String pCardId);

    boolean onDeleteCardCompleted(String pCardId);

    boolean onDeleteCardFailed(String pCardId, String pReason, String pReasonDetails, Exception pReasonException);

    /**
     * Passes the int count pNumAddedAVC alongside the card id.
     */
    boolean onReplenishCompleted(String pCardId, int pNumAddedAVC);

    boolean onReplenishFailed(String pCardId, String pReason, String pReasonDetails, Exception pReasonException);

    boolean onTaskStatusCompleted(String pCardId);

    boolean onTaskStatusFailed(String pCardId, String pReason, Exception pReasonException);

    boolean onRequestSessionCompleted();

    boolean onRequestSessionFailed(String pReason, String pReasonDetails, Exception pReasonException);

    boolean onSystemHealthCompleted();

    boolean onSystemHealthFailure(String pReason, String pReasonDetails, Exception pReasonException);

    boolean onSetWalletPinCompleted();

    boolean onSetWalletPinFailed( int pReasonSpecific, String pReason, String pReasonDetails, Exception pReasonException);

    /**
     * The wallet-level start notice takes a single string and no card id, unlike
     * onChangeCardMobilePinStarted.
     */
    boolean onChangeWalletMobilePinStarted(String pekArg0);

    boolean onWalletPinChangeCompleted();

    boolean onWalletPinChangeFailed( int pReasonSpecific, String pReason, String pReasonDetails, Exception pReasonException);

    boolean onWalletMobilePinResetCompleted();
}
