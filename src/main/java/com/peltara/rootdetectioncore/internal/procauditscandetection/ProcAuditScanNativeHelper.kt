package com.peltara.rootdetectioncore.internal.procauditscandetection

import com.peltara.rootdetectioncore.internal.RootDetectionNatives

class ProcAuditScanNativeHelper (){

    fun nativePidForProcess(processPath: String): Int = RootDetectionNatives.pidForProcess(processPath)
    fun nativeParentPid(): Int = RootDetectionNatives.parentPid()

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

    private fun nativeProcessInfo(path: String?) : Int = RootDetectionNatives.processInfo(path!!)

}
