/*
 * Declares the Java side of a set of native libraries, which are loaded in a static initializer
 * the first time the class is initialized. Instance methods need a Luci object, and only code in
 * this package can create one. The static methods need no instance.
 */
package com.peltara.net;

import com.peltara.net.proxy.ProxyHandler;

import org.json.JSONObject;

import thirdparty.logging.Logger;
import thirdparty.logging.LoggerFactory;

public class Luci {
  private static final String className = Luci.class.getName();
  private static final Logger logger = LoggerFactory.getLogger(Luci.class);

  static {
    try {
      // Libraries load in the listed order. If any one cannot be linked, the error is logged with
      // the class name and rethrown, so class initialization fails and later uses of Luci throw
      // NoClassDefFoundError instead of reaching a native method.
      System.loadLibrary("luci-jni");
      System.loadLibrary("luci-core");
      System.loadLibrary("luci-artemis");
      System.loadLibrary("luci-httpparser");
      System.loadLibrary("luci-tins");
      System.loadLibrary("luci-net");
    } catch (UnsatisfiedLinkError error) {
      logger.error("{} {}", className, error);
      throw error;
    }
  }

  /**
   * Package-private, so only code in com.peltara.net can create an instance.
   */
  Luci() {}

  native boolean jniAddVirtualDnsAddress(int internal, String standard, String replacement);

  native void jniService();

  native void jniSetFd(int fd);

  native void jniStopService();

  native void jniSetDnsServers(String[] dnsServers, int[] dnsSocketTypes);

  /**
   * Static, so a descriptor can be closed without creating a Luci instance.
   */
  static native int jniCloseFd(int fd);

  native void jniHandleDnsResponse(int numDnsResponsesReceived, String traceId, int client_id, String hostname, int protocol, byte[] serviceDnsAddress, boolean isEncryptedVpnProfileEnabled);

  native void jniSetSafebrowsingStatus(long value, boolean isDomainReportingAllowed);

  native long jniCreate(int flag1, int flag2, ProxyHandler proxyHandler);

  native void jniDestroy();

  native void jniVpnInitialize();

  native void jniVpnConnected();

  native void jniVpnDisconnected();

  native void jniSetVpnDeconflictionValues(byte[] hosts, int hostsLen, byte[] blockMode, int blockModeLen, int numPort);

  native boolean jniEnableArpSpoofDetection(long blockMode);

  native boolean jniEnablePortScanDetection(long blockMode);

  native boolean jniDisableArpSpoofDetection(long blockMode);

  native boolean jniDisablePortScanDetection(long blockMode);

  native boolean jniResetArpSpoofDetection(long blockMode);

  native boolean jniResetPortScanDetection(long blockMode);

  native boolean jniPortScanDetectionSetPortLists(long blockMode, int[] ports, int[] modes);

  native boolean jniSetPortScanDetectionProbeThreshold(long blockMode, int value);

  /**
   * Static like the two methods below it, so statistics can be read or reset without an instance.
   */
  native static JSONObject jniGetNetworkStatisticsJson();

  native static void jniResetNetworkStatistics();

  native static void jniSetPrivateDnsInteropMode(int value);
}
