package scan.policy.xml.portscan;

import java.util.ArrayList;
import java.util.List;

public class PortSampleBinding {

    private List<Integer> ports;
    private int noOfPortsToSelect;
    private int assessment;

    /**
     * Helper class to represent port sample Bindings format
     * @param noOfPortsToSelect No of ports to select
     * @param ports List of ports
     * @param assessment Assessment value
     */
    public PortSampleBinding(int noOfPortsToSelect, List<Integer> ports, int assessment) {
        // Null becomes an empty list; a non-null list is kept as given, not copied.
        this.ports = new ArrayList<Integer>();
        if (ports != null) {
            this.ports = ports;
        }

        int overallNoOfPorts = this.ports.size();
        // Capped at the number of samples, duplicates included: 3 ports and a request of 5 stores
        // 3; an empty list stores 0.
        if (noOfPortsToSelect > overallNoOfPorts) {
            this.noOfPortsToSelect = overallNoOfPorts;
        }
        else {
            this.noOfPortsToSelect = noOfPortsToSelect;
        }
        this.assessment = assessment;
    }

    @Override
    public String toString() {
        return "PortScanBindingPortsSample{ports=" + ports + ", noOfPortsToSelect=" + noOfPortsToSelect +
                ", assessment=" + assessment + '}';
    }
}
