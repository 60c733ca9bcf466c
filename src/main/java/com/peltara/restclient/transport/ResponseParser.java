/*
 * Turns an OkHttp Response into a LookoutRestResponse holding the body bytes, status code and
 * headers. Successful responses are wrapped directly. Unsuccessful ones go through handleResponse,
 * where, when a theme is given, a 429 or 503 status builds a load-shed policy from the headers and
 * body. That policy is recorded in the registry and LoadShedException is thrown. Other failures
 * are returned, not thrown, so callers must check the code.
 */
package com.peltara.restclient.transport;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.loadshed.LoadShedException;
import com.peltara.restclient.loadshed.LoadShedPolicy;
import com.peltara.restclient.loadshed.LoadShedRegistry;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseParser
{
  private final LoadShedRegistry throttler;

  public ResponseParser(LoadShedRegistry throttler)
  {
    this.throttler = throttler;
  }

  /**
   * Keeps one value per header name: Headers.get returns the last value, so two Set-Cookie headers
   * yield only the later one. The result cannot be modified.
   */
  private static Map<String, String> headersToMap(Headers headers)
  {
    Map<String, String> headersMap = new HashMap<>();

    for (String key : headers.names())
    {
      String value = headers.get(key);
      if (value != null)
      {
        headersMap.put(key, value);
      }
    }
    return Collections.unmodifiableMap(headersMap);
  }

  /**
   * Reads the whole body into memory and closes it in every case. An IOException is rethrown as
   * LookoutRestException.
   */
  private static byte[] readBody(Response response) throws LookoutRestException
  {
    byte[] body;
    ResponseBody responseBody = null;

    try 
	{
		responseBody = response.body();
		body = responseBody.bytes();
	} 
	catch (IOException e)
	{
      throw new LookoutRestException("Unable to parse response", e);
	}
	finally 
	{
      if (responseBody != null)
	  {
        responseBody.close();
      }
	  
    }
    return body;
  }

  private LookoutRestResponse handleResponse(Response response, String theme)
          throws LookoutRestException, LoadShedException
  {

    byte[] body = readBody(response);
    Map<String, String> headers = headersToMap(response.headers());
    int code = response.code();

    // Without a theme, load-shed handling is skipped and the error response is returned as is.
    if (theme == null)
    {
      return new LookoutRestResponse(body, code, headers);
    }
    else if (code == 429 || code == 503)
    {
      // The body is decoded as UTF-8 so the registry can read it along with the headers when
      // building the policy.
      LoadShedPolicy loadshedPolicy = throttler.createPolicy(theme, headers, new String(body, Charsets2.UTF8));
      throttler.recordPolicy(loadshedPolicy);

      throw new LoadShedException(
              loadshedPolicy, "Service " + theme + " unavailable. Try again after " + loadshedPolicy.getRemainingDuration() + " ms.");
    }
    else
    {
      return new LookoutRestResponse(body, code, headers);
    }
  }

  public final LookoutRestResponse parse(Response response, String theme)
          throws LookoutRestException, LoadShedException
  {

    if (!response.isSuccessful())
    {
      return handleResponse(response, theme);
    }
    else
    {
      byte[] body = readBody(response);
      Map<String, String> headers = headersToMap(response.headers());
      return new LookoutRestResponse(body, response.code(), headers);
    }
  }
}
