/*
 * Holds an environment string and a domain, where the domain setter substitutes "com" whenever
 * m_2.x accepts the given value.
 */
package com.garrilio;

import kotlin.g0.d.l_2;
import kotlin.m0.m_2;

public final class ServerConfig {
    private String domain;
    private String env;

    public ServerConfig(String env, String domain) {
        l_2.f(env, "env");
        l_2.f(domain, "domain");
        this.env = env;
        // Seeds the domain with "com" before setDomain runs, which then keeps a value such as
        // "net" or replaces it with "com".
        this.domain = "com";
        this.setDomain(domain);
    }

    public final String getDomain() {
        return this.domain;
    }

    public final String getEnv() {
        return this.env;
    }

    public final void setDomain(String value) {
        l_2.f(value, "value");
        // blank values fall back to the default domain
        if (m_2.x(value)) {
            value = null;
        }
        if (value == null) {
            value = "com";
        }
        this.domain = value;
    }
}
