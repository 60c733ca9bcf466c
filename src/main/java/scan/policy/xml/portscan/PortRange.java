package scan.policy.xml.portscan;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Pair of port bounds given in either order. equals and hashCode compare the bounds as given, so
 * <20,15> and <15,20> are different ranges.
 */
public class PortRange {

    private int startPort;
    private int endPort;

    /**
     * Helper class to represent a port range
     * @param startPort start port
     * @param endPort end port
     */
    public PortRange(int startPort, int endPort) {
        this.startPort = startPort;
        this.endPort = endPort;
    }

    /**
     * Determines the number of ports in the port range
     * 
     * @return overall Number of ports in the port range
     */
    public int getPortCount() {
        // Inclusive count that ignores order: <15,20> and <20,15> both give 6.
        return Math.abs(endPort - startPort) + 1;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || PortRange.class != other.getClass()) {
            return false;
        }

        PortRange portRange = (PortRange) other;

        return startPort == portRange.startPort && endPort == portRange.endPort;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(737, 327).append(startPort).append(endPort).build();
    }

    @Override
    public String toString() {
        return "PortRange{startPort=" + startPort + ", endPort=" + endPort + '}';
    }
}
