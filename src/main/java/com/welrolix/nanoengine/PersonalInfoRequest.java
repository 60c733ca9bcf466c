/*
 * Parses request arguments into one of two forms. If every argument contains a colon, each
 * "key:value" pair goes into a user info map. Otherwise the raw arguments are kept as method args.
 * With null or empty args, both forms stay null.
 */
package com.welrolix.nanoengine;

import java.util.HashMap;
import java.util.Map;

public class PersonalInfoRequest {

    public interface Callback {

        void onInfoReady(String infoId, NRAction action);
    }

    private String[] mMethodArgs;
    private String id;
    private Map<String,String> userInfo;

    public PersonalInfoRequest(String id, String[] args) {

        this.id = id;
        if (args!=null && args.length>0){

            boolean success = true;
            for (String arg :
                    args) {
                // A single argument without a colon makes the whole array count as method args.
                if (!arg.contains(":")){
                    success = false;
                    break;
                }
            }

            if (success){
                createUserInfo(args);
            }else {
                mMethodArgs = args;
            }

        }
    }

    private void createUserInfo(String[] args) {
        userInfo = new HashMap<>();

        for (String arg : args){
            // With "name:Bob" the map gets name=Bob. With "name:" or "a:b:c" the value is an empty
            // string. An argument made only of colons, such as ":", splits to an empty array and
            // is skipped.
            String[] argArr = arg.split(":");

            if (argArr.length>= 1){
                // A key that repeats overwrites its earlier value.
                userInfo.put(argArr[0], argArr.length == 2 ? argArr[1] : "");
            }
        }
    }

    public String getId() {
        return id;
    }

    public String[] getMethodArgs() {
        return mMethodArgs;
    }

    public Map<String, String> getUserInfo() {
        return userInfo;
    }

}
