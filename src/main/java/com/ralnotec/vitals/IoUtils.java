package com.ralnotec.vitals;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class IoUtils {

  private static final String TAG = IoUtils.class.getName();

    /**
     * Returns the Cache directory of the app
     *
     * @param context The {@link Context} to use to get the cache directory path.
     */
    public static File getCacheDir(Context context){
      File dir = getExternalCacheDir(context);
      // getExternalCacheDir signals failure with a File named _null_; a match falls back to the
      // internal cache.
      if(dir.getName().equals(new File("_null_").getName())){
        dir = getDefaultCacheDir(context);
      }
      return dir;
    }

    /**
     * Returns the default cache directory of the app
     *
     * @param context The {@link Context} to use to get the cache directory path.
     */
    public static File getDefaultCacheDir(Context context) {
      File dir = null;
      try {
        dir = context.getCacheDir();
        if(dir != null){
          return dir;
        }
      } catch (Exception e) {
      }
      // Exceptions and a null cache directory both end here.
      return new File("");
    }

    public static File getExternalCacheDir(Context context) {
      File dir = null;
      final String state = Environment.getExternalStorageState();
      // A null state counts as mounted; startsWith also accepts MEDIA_MOUNTED_READ_ONLY
      // ("mounted_ro").
      if (state == null || state.startsWith(Environment.MEDIA_MOUNTED)) {
        try {
          dir = context.getExternalCacheDir();
          if(dir != null){
            return dir;
          }
        } catch (Exception e) {
        }
      }
      return new File("_null_");
    }
}
