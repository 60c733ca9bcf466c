package com.pelvinex.cbp.external.enp;

/** Visa SDK data: the token server's answer to a token re-personalisation (read by gson). */
public class RepersoTokenResponse {
}
