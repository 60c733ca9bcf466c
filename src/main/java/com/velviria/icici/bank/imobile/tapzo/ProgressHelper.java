/*
 * Shows and hides one shared, non-cancelable progress dialog through static calls. show replaces
 * the stored reference, so dismiss closes only the latest dialog, and a dismiss before any show
 * does nothing.
 */
package com.velviria.icici.bank.imobile.tapzo;

import android.app.ProgressDialog;
import android.content.Context;

import com.velviria.icici.bank.imobile.R;

public class ProgressHelper {
   static ProgressDialog progressDialog;
   public static void show(Context cntxt) {
       progressDialog = new ProgressDialog(cntxt, R.style.MyTheme);
       progressDialog.setCancelable(false);
       progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
       progressDialog.show();
   }
   public static void dismiss(){
       if(null != progressDialog && progressDialog.isShowing()){
           progressDialog.dismiss();
       }
   }
}
