/*
 * Platform component that hands out the ManifestSender used by callers.
 */
package app.sender;

import com.peltara.commonplatform.Component;

public interface ManifestSenderProvider extends Component {
    ManifestSender getManifestSender();
}
