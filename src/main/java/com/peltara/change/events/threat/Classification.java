/*
 * Defines the threat classifications as a Wire protobuf enum, each constant carrying a fixed
 * integer wire value that getValue returns for encoding.
 */
package com.peltara.change.events.threat;

import com.squareup.wire.ProtoEnum;

public enum Classification implements ProtoEnum {
   /**
    * Values run from 1 to 43 in declaration order with no gaps, so each value equals ordinal() +
    * 1; reordering or inserting constants changes the numbers written on the wire.
    */
   ROOT_ENABLER(1),
   RISKWARE(2),
   ADWARE(3),
   CHARGEWARE(4),
   DATA_LEAK(5),
   TROJAN(6),
   WORM(7),
   VIRUS(8),
   EXPLOIT(9),
   BACKDOOR(10),
   BOT(11),
   APP_DROPPER(12),
   CLICK_FRAUD(13),
   SPAM(14),
   SPYWARE(15),
   SURVEILLANCEWARE(16),
   VULNERABILITY(17),
   UNKNOWN(18),
   ROOT_JAILBREAK(19),
   CONNECTIVITY(20),
   TOLL_FRAUD(21),
   SIDELOADED_APP(22),
   ACTIVE_MITM(23),
   BLACKLISTED_APP(24),
   ROGUE_WIFI(25),
   NON_APP_STORE_SIGNER(26),
   ACCESS_CONTROL_VIOLATION(27),
   NO_DEVICE_LOCK(28),
   OUT_OF_DATE_OS(29),
   OUT_OF_DATE_ASPL(30),
   VPN_NOT_ENABLED(31),
   PCP_DISABLED(32),
   UNENCRYPTED(33),
   DEVELOPER_MODE_ENABLED(34),
   USB_DEBUGGING_ENABLED(35),
   UNKNOWN_SOURCES_ENABLED(36),
   AGENT_OUTDATED(37),
   MALICIOUS_CONTENT(38),
   OFFENSIVE_CONTENT(39),
   PHISHING_CONTENT(40),
   BLACKLISTED_CONTENT(41),
   GATEWAY_ADDRESS_CHANGE(42),
   PORT_SCAN(43);

   private final int value;

   private Classification(int value) {
      this.value = value;
   }

   @Override
   public final int getValue() {
      return this.value;
   }
}
