package com.sylatix.mpsdk.remotemanagement.json.request;

import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONSerializer;

import java.util.Arrays;

/*
 * The request to the Delete Token endpoint of the remote management API
 * 
 * 
 */
public class DeleteTokenRequest
{

   // log utils
   private final LogUtils       mLogUtils      = LogUtils.getInstance("REMOTE MANAGEMENT");

   @JSON (name="requestId")
   private String               requestId;

   @JSON (name="tokenUniqueReference")
   private String               tokenUniqueReference;

   /**
    * The array passed in is stored as given, not copied.
    */
   @JSON (name="transactionCredentialsStatus")
   private SingleUseKeyStatus[] transactionCredentialsStatus;


   /**
    * The status array is kept by reference. Later changes made by the caller to its elements show
    * up in this request.
    */
   public DeleteTokenRequest (final String requestId, final String tokenUniqueReference,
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
      // Removes the "class" property flexjson emits for each object, leaving only the named
      // fields.
      serializer.exclude(new String[] { "*.class" });
      // Null values go through the void.class transformer, so a null identifier or status array is
      // handled by SuppressNullTransformer.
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
      // Returns the same array instance the request holds.
      return transactionCredentialsStatus;
   }


   /**
    * @param requestId
    *           the requestId to set
    */
   public DeleteTokenRequest setRequestId (final String requestId)
   {
      this.requestId = requestId;
      return this;
   }


   /**
    * @param tokenUniqueReference
    *           the tokenUniqueReference to set
    */
   public DeleteTokenRequest setTokenUniqueReference (final String tokenUniqueReference)
   {
      this.tokenUniqueReference = tokenUniqueReference;
      return this;
   }


   /**
    * @param transactionCredentialsStatus
    *           the transactionCredentialsStatus to set
    */
   public DeleteTokenRequest setTransactionCredentialsStatus (final SingleUseKeyStatus[] transactionCredentialsStatus)
   {
      this.transactionCredentialsStatus = transactionCredentialsStatus;
      return this;
   }


   /**
    * Only the simple class name is returned, so the status array never appears in this string.
    */
   @Override
   public String toString ()
   {
      Arrays.toString(transactionCredentialsStatus);
      return getClass().getSimpleName();
   }
}
