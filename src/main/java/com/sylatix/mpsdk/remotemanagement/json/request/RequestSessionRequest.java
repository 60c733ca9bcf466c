package com.sylatix.mpsdk.remotemanagement.json.request;

import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

/*
 * The request to the Request Session endpoint of the remote management API
 * 
 * 
 */
public class RequestSessionRequest
{

   // log utils
   private final LogUtils mLogUtils             = LogUtils.getInstance("REMOTE MANAGEMENT");

   @JSON (name="paymentAppInstanceId")
   private String         paymentAppInstanceId;

   @JSON (name="paymentAppProviderId")
   private String         paymentAppProviderId;

   @JSON (name="mobileKeysetId")
   private String         mobileKeysetId;


   /**
    * All three parameters are Strings in field order. Swapping two of them compiles and sends the
    * values under the wrong JSON names.
    */
   public RequestSessionRequest (final String paymentAppInstanceId, final String paymentAppProviderId, final String mobileKeysetId)
   {
      this.paymentAppInstanceId = paymentAppInstanceId;
      this.paymentAppProviderId = paymentAppProviderId;
      this.mobileKeysetId = mobileKeysetId;
   }


   /**
    * Converts JSON string to a RequestSessionRequest object
    */
   protected static RequestSessionRequest valueOf (final String json)
   {
      // Field values are matched to the names in the @JSON annotations, so renaming those changes
      // both what is read here and what buildAsJson writes.
      final JSONDeserializer<RequestSessionRequest> deserializer = new JSONDeserializer<RequestSessionRequest>();
      return deserializer.deserialize(json, RequestSessionRequest.class);
   }


   /**
    * Builds the JSON string of this request
    * 
    * @return JSON string of the request
    */
   public String buildAsJson()
   {
      final JSONSerializer serializer = new JSONSerializer();
      // Keeps the Java class name out of the body, so valueOf and buildAsJson use the same set of
      // field names.
      serializer.exclude(new String[] { "*.class" });
      // Null fields go through the void.class transformer, so an unset identifier is handled by
      // SuppressNullTransformer.
      serializer.transform(new SuppressNullTransformer(), void.class);
      return serializer.serialize(this);
   }


   /**
    * @return the mobileKeysetId
    */
   public String getMobileKeysetId ()
   {
      return mobileKeysetId;
   }


   /**
    * @return the paymentAppInstanceId
    */
   public String getPaymentAppInstanceId ()
   {
      return paymentAppInstanceId;
   }


   /**
    * @return the paymentAppProviderId
    */
   public String getPaymentAppProviderId ()
   {
      return paymentAppProviderId;
   }


   /**
    * @param mobileKeysetId
    *           the mobileKeysetId to set
    */
   public RequestSessionRequest setMobileKeysetId (final String mobileKeysetId)
   {
      this.mobileKeysetId = mobileKeysetId;
      return this;
   }


   /**
    * @param paymentAppInstanceId
    *           the paymentAppInstanceId to set
    */
   public RequestSessionRequest setPaymentAppInstanceId (final String paymentAppInstanceId)
   {
      this.paymentAppInstanceId = paymentAppInstanceId;
      return this;
   }


   /**
    * @param paymentAppProviderId
    *           the paymentAppProviderId to set
    */
   public RequestSessionRequest setPaymentAppProviderId (final String paymentAppProviderId)
   {
      this.paymentAppProviderId = paymentAppProviderId;
      return this;
   }


   /**
    * Returns only the simple class name, so the instance, provider and keyset identifiers stay out
    * of this string.
    */
   @Override
   public String toString ()
   {
      return getClass().getSimpleName();
   }
}
