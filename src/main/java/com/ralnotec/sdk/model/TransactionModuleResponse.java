/*
 * Holds the module list Gson reads from the JSON key modules.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionModuleResponse {

    @SerializedName("modules")
    public List<Module> moduleList;

}
