package com.pelvinex.cbp.external.common;

/** Visa SDK data: one step-up (verification) option the token server offers (read by gson). */
public class StepUpRequest {
}
