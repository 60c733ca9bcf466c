/*
 * Maps an enum of feature permissions to Android manifest permission strings and either requests
 * them or reads their current state. askPermission converts the enum through toAndroidPermission,
 * starts a PermissionHandler request and returns res at once, before any answer exists. When the
 * handler's listener fires, dispatchResult looks up the requested permission in the result map,
 * passes its code to res through onNext and then calls onComplete. getPermissionStatus skips the
 * request and asks the Context directly.
 */
package com.ralnotec.sdk.web.helper.util;

import android.Manifest;
import android.content.Context;

import com.ralnotec.permissionhelper.PermissionHandler;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.web.constants.FlutterPermissionEnum;

import j.d.k0.b;

import java.util.HashMap;

public class PermissionUtil {

    private static void dispatchResult(String permission, b<Integer> subject, HashMap<String, Integer> it){
        if(!BasicUtils.isNullOrEmpty(it)){
            // Only the codes -2, 0 and -1 are forwarded; any other code, or a map judged empty,
            // emits nothing, but onComplete below still runs.
            switch (it.get(permission)){
                case -2: subject.onNext(-2); break;
                case 0: subject.onNext(0); break;
                case -1: subject.onNext(-1); break;
            }
        }
        subject.onComplete();
    }

    public static b<Integer> askPermission(FlutterPermissionEnum val, Context context) {
        b<Integer> res = b.d();
        String permission = toAndroidPermission(val);
        PermissionHandler.request(context,permission)
                .setListener(it -> dispatchResult(permission,res,it));
        return res;
    }

    public static int getPermissionStatus(Context context, FlutterPermissionEnum val){
        // Per the Context API this yields PackageManager.PERMISSION_GRANTED (0) or
        // PERMISSION_DENIED (-1).
        return context.checkCallingOrSelfPermission(toAndroidPermission(val));
    }

    private static String toAndroidPermission(FlutterPermissionEnum val){
        String permission;
        switch (val){
            case READ_CONTACT:
                permission = Manifest.permission.READ_CONTACTS;
                break;
            case READ_STORAGE:
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                break;
            case WRITE_STORAGE:
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            case LOCATION:
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            // Enum values without a mapping fall through to an empty permission string.
            default:
                permission = "";
        }
        return permission;
    }

}
