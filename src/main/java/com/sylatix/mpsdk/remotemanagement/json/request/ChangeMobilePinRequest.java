/*
 * Holds the data for a Change Mobile PIN call of the remote management API and turns it into a
 * JSON string with flexjson. Callers create it with the request, token and task identifiers, then
 * add the current and new PINs through the chained setters, each of which returns this. The
 * setters keep only the encrypted bytes of each DekEncryptedData. buildAsJson should be called
 * after both PINs are set; before that the two PIN fields are still null.
 */
package com.sylatix.mpsdk.remotemanagement.json.request;

import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.utils.json.NativeByteArrayTransformer;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONSerializer;

import java.util.Arrays;

/*
 * The request to the Change Mobile PIN endpoint of the remote management API
 * 
 * 
 */
public class ChangeMobilePinRequest
{

   // log utils
   private LogUtils  mLogUtils        = LogUtils.getInstance("REMOTE MANAGEMENT");

   /**
    * Starts null; filled only by setCurrentMobilePin with the bytes from getEncryptedData.
    */
   @JSON (name="currentMobilePin")
   private byte[]     currentMobilePin;

   @JSON (name="newMobilePin")
   private byte[]     newMobilePin;

   @JSON (name="requestId")
   private String     requestId;

   @JSON (name="tokenUniqueReference")
   private String     tokenUniqueReference;

   @JSON (name="taskId")
   private String     taskId;


   /**
    * The PIN fields are not set here, so a fresh instance has both of them null.
    */
   public ChangeMobilePinRequest (final String requestId, final String tokenUniqueReference, final String taskId)
   {
      this.requestId = requestId;
      this.tokenUniqueReference = tokenUniqueReference;
      this.taskId = taskId;
   }


   /**
    * Builds the JSON string of this request
    * 
    * @return JSON string of the request
    */
   public String buildAsJson()
   {
      final JSONSerializer serializer = new JSONSerializer();
      // Leaves flexjson's class property out of the output, so only the annotated fields are
      // written.
      serializer.exclude(new String[] { "*.class" });
      // The two PIN arrays are named in include so they are part of the serialized object.
      serializer.include("currentMobilePin");
      serializer.include("newMobilePin");
      // Both byte arrays are written by NativeByteArrayTransformer rather than by flexjson's own
      // array handling.
      serializer.transform(new NativeByteArrayTransformer(), byte[].class);
      // flexjson treats null values as void.class, so any field still null goes through
      // SuppressNullTransformer.
      serializer.transform(new SuppressNullTransformer(), void.class);
      return serializer.serialize(this);
   }


   public byte[] getCurrentMobilePin ()
   {
      return this.currentMobilePin;
   }


   public byte[] getNewMobilePin ()
   {
      return this.newMobilePin;
   }


   /**
    * @return the requestId
    */
   public String getRequestId ()
   {
      return requestId;
   }


   /**
    * @return the taskId
    */
   public String getTaskId ()
   {
      return taskId;
   }


   /**
    * @return the tokenUniqueReference
    */
   public String getTokenUniqueReference ()
   {
      return tokenUniqueReference;
   }


   public ChangeMobilePinRequest setCurrentMobilePin (final DekEncryptedData currentMobilePin)
   {
      // Throws NullPointerException if the argument is null, because getEncryptedData is called on
      // it.
      this.currentMobilePin = currentMobilePin.getEncryptedData();
      return this;
   }


   public ChangeMobilePinRequest setNewMobilePin (final DekEncryptedData newMobilePin)
   {
      this.newMobilePin = newMobilePin.getEncryptedData();
      return this;
   }


   /**
    * @param requestId
    *           the requestId to set
    */
   public ChangeMobilePinRequest setRequestId (final String requestId)
   {
      this.requestId = requestId;
      return this;
   }


   public ChangeMobilePinRequest setTaskId (final String taskId)
   {
      this.taskId = taskId;
      return this;
   }


   /**
    * @param tokenUniqueReference
    *           the tokenUniqueReference to set
    */
   public ChangeMobilePinRequest setTokenUniqueReference (final String tokenUniqueReference)
   {
      this.tokenUniqueReference = tokenUniqueReference;
      return this;
   }


   @Override
   public String toString ()
   {
      Arrays.toString(currentMobilePin);
      Arrays.toString(newMobilePin);
      // Only the simple class name is returned, so the PIN bytes never show up where this object
      // is printed or logged.
      return getClass().getSimpleName();
   }
}
