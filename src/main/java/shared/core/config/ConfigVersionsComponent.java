package shared.core.config;

import com.peltara.commonplatform.Component;

/** Component through which callers read the config versions. */
public interface ConfigVersionsComponent extends Component {
    ConfigVersions getConfigVersions();
}
