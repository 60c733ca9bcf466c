package com.ibm.mobilepush.cordova;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper for plugin method invocation result:
 * - status: used to create plugin result status
 * - value: invocation result, if any
 * - message: error message, if any
 * - failed: true if this call was unsuccessful
 */
public class ApiResult {
   public enum ResultStatus {
      OK, INVALID_ACTION, ERROR, NO_RESULT, JSON_EXCEPTION
   }


   private static final Set<ResultStatus> errorStatuses = new HashSet<ResultStatus>();

   static {
      errorStatuses.add(ResultStatus.ERROR);
      errorStatuses.add(ResultStatus.INVALID_ACTION);
      errorStatuses.add(ResultStatus.JSON_EXCEPTION);
   }

   private String message;
   private ResultStatus status;
   private Object value;
   private boolean failed;

   public ApiResult(ResultStatus status, Object value, String message) {
      this.status = status;
      this.value = value;
      this.message = message;
      failed = errorStatuses.contains(status);
   }

   public String getMessage() {
      return message;
   }

   public ResultStatus getStatus() {
      return status;
   }

   public Object getValue() {
      return value;
   }

   public boolean isFailed() {
      return failed;
   }
}
