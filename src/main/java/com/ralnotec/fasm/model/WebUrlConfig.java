/*
 * A base URL string plus a list of whitelisted URL strings.
 */
package com.ralnotec.fasm.model;

import java.util.List;

public class WebUrlConfig {
  public String baseUrl;
  public List<String> whitelistingUrls;
}
