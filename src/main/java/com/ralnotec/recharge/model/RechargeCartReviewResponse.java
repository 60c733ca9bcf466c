/*
 * Binds CartReviewResponse's type parameter to RechargeDetails and marks the type Serializable,
 * adding no members.
 */
package com.ralnotec.recharge.model;

import com.ralnotec.sdk.model.CartReviewResponse;

import java.io.Serializable;

public class RechargeCartReviewResponse extends CartReviewResponse<RechargeDetails> implements Serializable
{
}
