package com.peltara.rootdetectioncore.internal.procauditscandetection

class ProcAuditScanNativeHelper (){

    internal external fun nativePidForProcess(processPath: String): Int
    internal external fun nativeParentPid():Int

    /**
     * Runs the native process audit for the given file path.
     *
     * @param path - file path to audit
     *
     * @return the result code of the native call
     */
    fun getProcessInfo(path: String): Int {
        return nativeProcessInfo(path)
    }

    private external fun nativeProcessInfo(path: String?) : Int

}
