package scan.policy.xml.portscan;

import java.util.ArrayList;
import java.util.List;

/**
 * Ports drawn from ranges, of which noOfPortsToSelect are to be chosen, plus an assessment value.
 */
public class PortRangeBinding {

    private List<PortRange> portRanges;
    private int noOfPortsToSelect;
    private int assessment;

    /**
     * Helper class to represent the Port Range Bindings format
     * @param noOfPortsToSelect No of ports to select
     * @param portRangeList Port ranges
     * @param assessment Assessment value
     */
    public PortRangeBinding(int noOfPortsToSelect, List<PortRange> portRangeList, int assessment) {
        // Null becomes an empty list; a non-null list is kept as given, not copied.
        portRanges = new ArrayList<PortRange>();
        if (portRangeList != null) {
            portRanges = portRangeList;
        }
        this.assessment = assessment;
        // countPorts reads portRanges, so the list must be set first.
        int overallNoOfPorts = countPorts();
        // Selection is capped at the total port count: ranges <15,20> and <80,80> total 7, so a
        // request of 10 stores 7. An empty list stores 0.
        if (noOfPortsToSelect > overallNoOfPorts) {
            this.noOfPortsToSelect = overallNoOfPorts;
        }
        else {
            this.noOfPortsToSelect = noOfPortsToSelect;
        }
    }

    /**
     * Determines the total number of ports in port range list
     * 
     * @return overall Number of ports in the port range list
     */
    private int countPorts() {
        int overallNumberOfPorts = 0;
        for (PortRange portRange : portRanges) {
            overallNumberOfPorts += portRange.getPortCount();
        }
        return overallNumberOfPorts;
    }

    @Override
    public String toString() {
        return "PortScanBindingPortsRange{noOfPortsToSelect=" + noOfPortsToSelect + ", portRangeList="
                + portRanges + ", assessment=" + assessment + '}';
    }
}
