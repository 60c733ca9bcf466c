/*
 * Component contract that exposes the rest client factory, discovery URLs, environment settings
 * and user-agent configuration.
 */
package com.peltara.restclient;

import com.peltara.commonplatform.Component;
import com.peltara.restclient.discoveryapi.DiscoveryUrls;
import com.peltara.restclient.discoveryapi.EnvironmentSettings;

public interface RestClientComponent extends Component {
  RestClientFactory getRestClientProvider();
  DiscoveryUrls getTokenStore();
  EnvironmentSettings getCacheStore();
  UserAgentConfig getUserAgentConfig();
}
