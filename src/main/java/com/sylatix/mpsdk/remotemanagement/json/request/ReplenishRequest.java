/*
 * Holds the data for a replenish call of the remote management API and turns it into a JSON string
 * with flexjson. The constructor or the chained setters fill in the request id, the token
 * reference and an array of SingleUseKeyStatus entries, and each setter returns this. buildAsJson
 * then serializes the three annotated fields under their @JSON names. The class property is left
 * out, and null fields are passed to SuppressNullTransformer.
 */
package com.sylatix.mpsdk.remotemanagement.json.request;

import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONSerializer;

import java.util.Arrays;

public class ReplenishRequest
{

   // log utils
   private final LogUtils       mLogUtils      = LogUtils.getInstance("REMOTE MANAGEMENT");

   @JSON (name="requestId")
   private String               requestId;

   @JSON (name="tokenUniqueReference")
   private String               tokenUniqueReference;

   /**
    * Stored and returned as the same array reference that was passed in, so later changes to that
    * array also change what buildAsJson writes.
    */
   @JSON (name="transactionCredentialsStatus")
   private SingleUseKeyStatus[] transactionCredentialsStatus;


   /**
    * None of the arguments is checked here, so null values are kept as they are.
    */
   public ReplenishRequest (final String requestId, final String tokenUniqueReference,
            final SingleUseKeyStatus[] transactionCredentialsStatus)
   {
      this.requestId = requestId;
      this.tokenUniqueReference = tokenUniqueReference;
      this.transactionCredentialsStatus = transactionCredentialsStatus;
   }


   /**
    * Builds the JSON string of this request
    * 
    * @return JSON string of the request
    */
   public String buildAsJson()
   {
      final JSONSerializer serializer = new JSONSerializer();
      // Excludes flexjson's class property from the output.
      serializer.exclude(new String[] { "*.class" });
      // flexjson treats null values as void.class, so a null field goes through
      // SuppressNullTransformer.
      serializer.transform(new SuppressNullTransformer(), void.class);
      return serializer.serialize(this);
   }


   /**
    * @return the requestId
    */
   public String getRequestId ()
   {
      return requestId;
   }


   /**
    * @return the tokenUniqueReference
    */
   public String getTokenUniqueReference ()
   {
      return tokenUniqueReference;
   }


   /**
    * @return the transactionCredentialsStatus
    */
   public SingleUseKeyStatus[] getTransactionCredentialsStatus ()
   {
      // Returns the internal array itself, so callers can change this request's contents through
      // it.
      return transactionCredentialsStatus;
   }


   /**
    * @param requestId
    *           the requestId to set
    */
   public ReplenishRequest setRequestId (final String requestId)
   {
      this.requestId = requestId;
      return this;
   }


   /**
    * @param tokenUniqueReference
    *           the tokenUniqueReference to set
    */
   public ReplenishRequest setTokenUniqueReference (final String tokenUniqueReference)
   {
      this.tokenUniqueReference = tokenUniqueReference;
      return this;
   }


   /**
    * @param transactionCredentialsStatus
    *           the transactionCredentialsStatus to set
    */
   public ReplenishRequest setTransactionCredentialsStatus (final SingleUseKeyStatus[] transactionCredentialsStatus)
   {
      this.transactionCredentialsStatus = transactionCredentialsStatus;
      return this;
   }


   @Override
   public String toString ()
   {
      Arrays.toString(transactionCredentialsStatus);
      // Only the simple class name is returned; the contents of the status array are not part of
      // the string.
      return getClass().getSimpleName();
   }
}
