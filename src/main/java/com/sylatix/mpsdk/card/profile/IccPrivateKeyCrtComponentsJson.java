package com.sylatix.mpsdk.card.profile;

import flexjson.JSON;

/**
 * The ICC private key's CRT components, encrypted with the ICC KEK (hex).
 */
public class IccPrivateKeyCrtComponentsJson {
    @JSON(name = "p")
    public String p;

    @JSON(name = "q")
    public String q;

    @JSON(name = "dp")
    public String dp;

    @JSON(name = "dq")
    public String dq;

    @JSON(name = "u")
    public String u;
}
