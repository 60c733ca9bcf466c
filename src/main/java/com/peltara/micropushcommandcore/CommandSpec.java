/*
 * Describes one command: its name, the certificate channel it belongs to, and how to execute it
 * with JSON parameters.
 */
package com.peltara.micropushcommandcore;

import com.peltara.micropush.CertificateKey;

import org.json.JSONObject;

public interface CommandSpec {
    CertificateKey DEFAULT_CHANNEL =
            new CertificateKey("l4e",
                    "device_comm");

    String getName();

    CertificateKey getChannel();

    void execute(JSONObject params);
}
