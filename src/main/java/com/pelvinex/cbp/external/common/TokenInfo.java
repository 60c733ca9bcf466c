package com.pelvinex.cbp.external.common;

/** Visa SDK data: the token's details in a token status update (read by gson). */
public class TokenInfo {
}
