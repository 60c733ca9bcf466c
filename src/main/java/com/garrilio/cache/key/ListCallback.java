/*
 * Response listener whose result type is a list of any element type.
 */
package com.garrilio.cache.key;

import com.welrolix.sdkcore.utils.response.ResponseListener2;

import java.util.List;

public interface ListCallback extends ResponseListener2<List<?>> {
}
