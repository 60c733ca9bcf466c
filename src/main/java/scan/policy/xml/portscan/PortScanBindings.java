package scan.policy.xml.portscan;

import app.io.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Bindings from one blob, split by protocol and by range or sample form. Each call to read appends
 * to the existing lists in blob order.
 */
public class PortScanBindings {

    private static final p.d.b log = p.d.c.f(PortScanBindings.class);

    private List<PortSampleBinding> tcpRequiredPortSamples = new ArrayList<PortSampleBinding>();
    private List<PortSampleBinding> udpRequiredPortSamples = new ArrayList<PortSampleBinding>();
    private List<PortRangeBinding> tcpPortRanges = new ArrayList<PortRangeBinding>();
    private List<PortRangeBinding> udpPortRanges = new ArrayList<PortRangeBinding>();

    /**
     * Layout is a count, then start and end port per range, all varlongs narrowed to int.
     */
    private static List<PortRange> readPortRanges(InputStream input) throws IOException {
        List<PortRange> portRanges = new ArrayList<PortRange>();

        int numberOfPortRanges = (int) ByteUtils.readVarLong(input);
        for (int i = 0; i < numberOfPortRanges; i++) {
            int startPort = (int) ByteUtils.readVarLong(input);
            int endPort = (int) ByteUtils.readVarLong(input);
            portRanges.add(new PortRange(startPort, endPort));
        }

        return portRanges;
    }

    /**
     * Layout is a count followed by that many ports, each a varlong narrowed to int; duplicates
     * are kept.
     */
    private static List<Integer> readPortSamples(InputStream input) throws IOException {
        int numberOfPorts = (int) ByteUtils.readVarLong(input);
        List<Integer> ports = new ArrayList<Integer>();
        for (int i = 0; i < numberOfPorts; i++) {
            ports.add((int) ByteUtils.readVarLong(input));
        }

        return ports;
    }

    /**
     * Communication blob is a buffer that is packed with the following fields:
     * noOfProtocols (varlong) && 
     * ( protocol [TCP/UDP (3 bytes)]
     * && noOfPortsToSelect (varlong)
     * && isPortRange (varlong)
     * && portRanges (list) || portSamples (list)
     * && assessment (varlong)
     * ) * noOfProtocols
     * 
     * isPortRange == true (value: 1) indicates port Ranges are present. Look for 
     * portRanges (list of ranges) after this field.
     * ----------
     * 
     * any other value indicates that port samples are present. Look for
     * portSamples (list) after this field.
     * ----------
     * 
     * Port Range: A contiguous set of ports. Example: <15,20>, includes 15 to 20
     * 
     * Port Samples: A set of possible ports, from which noOfPortsToSelect are selected.
     * 
     * Protocols other than TCP and UDP are ignored.
     * 
     * @param input - bytes to read from
     * @throws IOException if data cannot be read
     */
    public void read(InputStream input) throws IOException {
        // Example: 1, "TCP", 2, 1, then one range <15,20>, then assessment 3 gives one TCP range
        // binding selecting 2 of 6 ports.
        int noOfProtocols = (int) ByteUtils.readVarLong(input);

        for (int i = 0; i < noOfProtocols; i++) {
            // The protocol is a fixed 3-byte field decoded as UTF-8, so only exact "TCP" or "UDP"
            // are kept; "tcp" falls to the ignored branch.
            byte[] protocol = new byte[3];
            input.read(protocol);
            String protocolString = new String(protocol, StandardCharsets.UTF_8);
            int noOfPortsToSelect = (int) ByteUtils.readVarLong(input);
            // Only exactly 1 selects ranges; 0 or any other value means samples.
            boolean isPortRange = ByteUtils.readVarLong(input) == 1;

            if (isPortRange) {
                List<PortRange> portRangeList = readPortRanges(input);
                // The assessment follows the list in both forms, so the list must be read first to
                // stay aligned with the stream.
                int assessment = (int) ByteUtils.readVarLong(input);
                PortRangeBinding portRangeBinding = new PortRangeBinding(noOfPortsToSelect, portRangeList, assessment);
                // Entries for other protocols are still read in full before being dropped, which
                // keeps the following entries aligned.
                addToPortRangesForProtocol(portRangeBinding, protocolString);
            }
            else {
                List<Integer> portSamples = readPortSamples(input);
                int assessment = (int) ByteUtils.readVarLong(input);
                PortSampleBinding portSampleBinding =
                        new PortSampleBinding(noOfPortsToSelect, portSamples, assessment);
                addToRequiredPortSamplesForProtocol(portSampleBinding, protocolString);
            }
        }
    }

    /**
     * Bindings are appended, so their order within each protocol list follows the blob.
     */
    private void addToRequiredPortSamplesForProtocol(PortSampleBinding portSampleBinding, String protocolString) {
        switch (protocolString) {
            case "TCP":
                tcpRequiredPortSamples.add(portSampleBinding);
                break;
            case "UDP":
                udpRequiredPortSamples.add(portSampleBinding);
                break;
            default:
                log.warn("addToRequiredPortSamplesForProtocol: Protocol {} other than TCP and UDP " +
                        "will be ignored", protocolString);
                break;
        }
    }

    private void addToPortRangesForProtocol(PortRangeBinding portRangeBinding, String protocolString) {
        switch (protocolString) {
            case "TCP":
                tcpPortRanges.add(portRangeBinding);
                break;
            case "UDP":
                udpPortRanges.add(portRangeBinding);
                break;
            default:
                log.warn("addToPortRangesForProtocol: Protocol {} other than TCP and UDP " +
                        "will be ignored", protocolString);
                break;
        }
    }

    @Override
    public String toString() {
        return "PortScanBindings{" +
                "tcpRequiredPortSamples=" + tcpRequiredPortSamples +
                ", udpRequiredPortSamples=" + udpRequiredPortSamples +
                ", tcpPortRanges=" + tcpPortRanges +
                ", udpPortRanges=" + udpPortRanges +
                '}';
    }

}
