package com.sylatix.mpsdk.remotemanagement.json.request;

import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONSerializer;

/*
 * The request to the Get Task Status endpoint of the remote management API
 * 
 * 
 */
public class GetTaskStatusRequest
{

   // log utils
   private final LogUtils mLogUtils  = LogUtils.getInstance("REMOTE MANAGEMENT");

   @JSON (name="requestId")
   private String         requestId;

   /**
    * Both fields are plain Strings, so swapping the two constructor arguments compiles without
    * complaint.
    */
   @JSON (name="taskId")
   private String         taskId;


   public GetTaskStatusRequest (final String requestId, final String taskId)
   {
      this.requestId = requestId;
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
      // Without this exclude the output would also carry the Java class name of the request.
      serializer.exclude(new String[] { "*.class" });
      // Replaces flexjson's null handling, so an unset requestId or taskId goes through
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
    * @return the taskId
    */
   public String getTaskId ()
   {
      return taskId;
   }


   /**
    * @param requestId
    *           the requestId to set
    */
   public GetTaskStatusRequest setRequestId (final String requestId)
   {
      this.requestId = requestId;
      return this;
   }


   /**
    * @param taskId
    *           the taskId to set
    */
   public GetTaskStatusRequest setTaskId (final String taskId)
   {
      this.taskId = taskId;
      return this;
   }


   /**
    * Returns the simple class name only, never the identifiers.
    */
   @Override
   public String toString ()
   {
      return getClass().getSimpleName();
   }
}
