package shared.sdk.mitm;

import com.peltara.commonplatform.Component;

/** Gives the MITM service. */
public interface MitmComponent extends Component {
    MitmService mitmService();
}
