package com.sylatix.mpsdk.remotemanagement.json.request;

import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONSerializer;

/*
 * The request to the Notify Provision endpoint of the remote management API
 * 
 * 
 */
public class NotifyProvisionRequest
{

   // log utils
   private final LogUtils mLogUtils             = LogUtils.getInstance("REMOTE MANAGEMENT");

   /**
    * errorCode and errorDescription may be null. Their null values go through
    * SuppressNullTransformer when the body is built.
    */
   @JSON (name="errorCode")
   private String         errorCode;

   @JSON (name="errorDescription")
   private String         errorDescription;

   @JSON (name="requestId")
   private String         requestId;

   @JSON (name="result")
   private String         result;

   @JSON (name="tokenUniqueReference")
   private String         tokenUniqueReference;


   /**
    * The parameter order differs from the field order, and every parameter is a String. A
    * misplaced argument compiles and ends up under the wrong JSON name.
    */
   public NotifyProvisionRequest (final String tokenUniqueReference, final String requestId, final String errorCode,
            final String errorDescription, final String result)
   {
      this.tokenUniqueReference = tokenUniqueReference;
      this.requestId = requestId;
      this.errorCode = errorCode;
      this.errorDescription = errorDescription;
      this.result = result;
   }


   /**
    * Builds the JSON string of this request
    * 
    * @return JSON string of the request
    */
   public String buildAsJson()
   {
      final JSONSerializer serializer = new JSONSerializer();
      // Drops the "class" entry flexjson writes for every object.
      serializer.exclude(new String[] { "*.class" });
      // Null values reach the transformer registered for void.class, so unset error fields and
      // result are handled by SuppressNullTransformer.
      serializer.transform(new SuppressNullTransformer(), void.class);
      return serializer.serialize(this);
   }


   /**
    * @return the errorCode
    */
   public String getErrorCode ()
   {
      return errorCode;
   }


   /**
    * @return the errorDescription
    */
   public String getErrorDescription ()
   {
      return errorDescription;
   }


   /**
    * @return the requestId
    */
   public String getRequestId ()
   {
      return requestId;
   }


   /**
    * @return the result
    */
   public String getResult ()
   {
      return result;
   }


   /**
    * @return the tokenUniqueReference
    */
   public String getTokenUniqueReference ()
   {
      return tokenUniqueReference;
   }


   /**
    * @param errorCode
    *           the errorCode to set
    */
   public NotifyProvisionRequest setErrorCode (final String errorCode)
   {
      this.errorCode = errorCode;
      return this;
   }


   /**
    * @param errorDescription
    *           the errorDescription to set
    */
   public NotifyProvisionRequest setErrorDescription (final String errorDescription)
   {
      this.errorDescription = errorDescription;
      return this;
   }


   /**
    * @param requestId
    *           the requestId to set
    */
   public NotifyProvisionRequest setRequestId (final String requestId)
   {
      this.requestId = requestId;
      return this;
   }


   /**
    * @param result
    *           the result to set
    */
   public NotifyProvisionRequest setResult (final String result)
   {
      this.result = result;
      return this;
   }


   /**
    * @param tokenUniqueReference
    *           the tokenUniqueReference to set
    */
   public NotifyProvisionRequest setTokenUniqueReference (final String tokenUniqueReference)
   {
      this.tokenUniqueReference = tokenUniqueReference;
      return this;
   }


   /**
    * Gives only the simple class name, so error details and identifiers stay out of this string.
    */
   @Override
   public String toString ()
   {
      return getClass().getSimpleName();
   }
}
