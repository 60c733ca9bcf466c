package com.peltara.sdkappsecurity;

import java.util.List;

/**
 * Encapsulate App-Security scan detection status.
 */
public interface SdkAppSecurityStatus
{
    /**
     * The kind of response reported for a detected app or file through getResponseKind().
     */
    enum ResponseKind
    {
        NONE,
        REMOVE,
        UPDATE
    }

    /**
     * Constants are declared from least to most severe. ordinal() and compareTo() follow this
     * order, so reordering them changes the result of any severity comparison. This type is
     * separate from the threat model's Assessment.Severity used to filter stored threats.
     */
    enum Severity
    {
        /**
         * Non-hostile severity.
         */
        NONE,

        /**
         * Low severity hazards, user intervention unlikely to be required.
         */
        LOW,

        /**
         * Medium severity hazards, user intervention is highly recommended.
         */
        MEDIUM,

        /**
         * High severity hazards, user intervention is required.
         */
        HIGH
    }

    /**
     * getClassifications() returns a list, so one app or file can carry several of these. Renaming
     * or reordering constants changes name() and ordinal() for any caller that stores or compares
     * them.
     */
    enum Classification
    {
        /**
         * Threat which is an unwesnted or unauthorized application or service.
         */
        RISKWARE,

        /**
         * Threat which enables unauthorized rooting of the handset.
         */
        ROOT_ENABLER,

        /**
         * Threat which serves unsolicited advertising.
         */
        ADWARE,

        /**
         * Threat which charges users for unauthorized services.
         */
        CHARGEWARE,

        /**
         * Threat which is capable of leaking users data via either user initiation or without user interaction.
         */
        DATA_LEAK,

        /**
         * Threat which resides as a valid object, but one which can be used to harm the device, depending on
         * how it is used.
         */
        TROJAN,

        /**
         * Threat which is a self-contained application which replicates, usually for the purpose of additional
         * malicious capabilities like Root.Exploit, Botware, SMS propagation, etc.
         */
        WORM,

        /**
         * Threat which is a self-contained application which attaches itself to trusted applications to
         * replicate and execute, usually for the purpose of exploitation of some other vector, but this
         * classification is usually due to interference with the legitimate application by using a hook.
         */
        VIRUS,

        /**
         * Threat which uses a flaw in the devices security in order to gain access to functionality it
         * otherwise would not have.  Exploits often do other malicious actions after exploitation, for the
         * purpose of exfiltrating data. We classify the purpose here and not all exploits
         * that provide 'su' access.
         */
        EXPLOIT,

        /**
         * Threat which is an application that backdoors itself into the handset, allowing an attacker to
         * access data on the handset.
         */
        BACKDOOR,

        /**
         * Threat which is designed for allowing remote execution of commands, theft, or other malicious
         * actions.
         */
        BOT,

        /**
         * Threat which dials a toll premium number, often without the user knowing about it.
         */
        TOLL_FRAUD,

        /**
         * Threat which can be used to launch applications which harm the device.
         */
        APP_DROPPER,

        /**
         * Threat which is used to generate money from advertising, by 'clicking' ads, hence generating
         * revenue for the operator of the Trojan.
         */
        CLICK_FRAUD,

        /**
         * Threat which is used to propogate unwanted SMS, email, or other messages.
         */
        SPAM,

        /**
         * Threat which surreptitously monitors device activity in order to steal information like passwords.
         */
        SPYWARE,

        /**
         * Threat which gathers information off user devices or monitors user activity outside of intended
         * purpose and sends collected data to a remote server
         */
        SURVEILLANCEWARE,

        /**
         * Threat which is suspected of being used by mobile security firms to store malware samples for
         * research or analysis.
         */
        VULNERABILITY,

        /**
         * Threat which is an app or service in a software distribution platform that has been
         * banned or blacklisted from general use for malicious behavior
         */
        BLACKLISTED_APP,

        /**
         * Threat that represent are highly ambigous. Similar  detections may appear pre-mobile, although
         * these do not necessarily impact the mobile ecosystem. Examples include Downloaders, Riskware
         * etc.
         */
        UNKNOWN_RISKWARE
    }

    /**
     * Information pertaining to an application which has been detected as being malicious on the system.
     */
    interface App
    {
        /**
         * App name considered potentially malicious.
         * @return String
         */
        String getAppName();

        /**
         * Package name considered potentially malicious.
         * @return String - App package name.
         */
        String getPackageName();

        /**
         * Commercial store uri that refers to the application.
         * @return String
         */
        String getUri();

        /**
         * Identifying hashes of the application's signatures in HEX.
         * Multiple hashes are delimited by ';'
         * @return Hex-encoded signature hashes
         */
        String getSigner();

        /**
         * On-system path to the suspect application package.
         * @return String - On-system path to application package on device
         */
        String getPath();

        /**
         * Returns Version Name String
         * @return version name string
         */
        String getVersion();

        /**
         * Indicates if the assessment is known or not.
         * @return boolean - Indicates if the app is known or not.
         */
        boolean isKnown();

        /**
         * Returns the time at which the threat was resolved.
         * @return Resolution timestamp of the threat.
         */
        long getResolvedAt();

        /**
         * Returns the date associated with the incident or warning.
         * For incidents this will mean first detection, while for warnings this will mean timestamp of the event.
         * @return Date associated with this warning or incident.
         */
        long getDetectedAt();

        /**
         * Severity of the Threat.
         * @return Severity
         */
        Severity getSeverity();

        /**
         * Threat GUID used as an ID for the assessment.
         * @return Threat ID string.
         */
        String getGuid();

        /**
         * Returns response kind.
         * @return Response kind.
         */
        ResponseKind getResponseKind();

        /**
         * A collection of detected Classifications for this MaliciousApp
         * @see Classification
         * @return List<Classification>
         */
        List<Classification> getClassifications();
    }

    /**
     * Information pertaining to an File which has been detected as being malicious on the system.
     */
    interface File
    {
        /**
         * File's display name or filename
         * @return String File name
         */
        String getFileName();

        /**
         * On-system path to the suspect file.
         * @return String - On-system path to the file on device
         */
        String getFilePath();

        /**
         * Indicates if the assessment is known or not.
         * @return boolean - Indicates if the file is known or not.
         */
        boolean isKnown();

        /**
         * Returns the time at which the threat was resolved.
         * @return Resolution timestamp of the threat.
         */
        long getResolvedAt();

        /**
         * Returns the date associated with the incident or warning.
         * For incidents this will mean first detection, while for warnings this will mean timestamp of the event.
         * @return Date associated with this warning or incident.
         */
        long getDetectedAt();

        /**
         * Severity of the Threat.
         * @return Severity severity of the threat
         */
        Severity getSeverity();

        /**
         * Threat GUID used as an ID for the assessment.
         * @return Threat ID string.
         */
        String getGuid();

        /**
         * Returns response kind.
         * @return Response kind.
         */
        ResponseKind getResponseKind();

        /**
         * A collection of detected Classifications for this MaliciousFile
         * @see Classification
         * @return List<Classification>
         */
        List<Classification> getClassifications();
    }


    /**
     * @return - {@code boolean} indicating whether the system is in an overall safe state or not.
     * It is possible that the user must take further action based on threats detection.
     * True means that there are no active threats on the system.
     */
    boolean isSafe();

    /**
     * @return - {@code List<App>} containing only the malicious "apps" on the system
     */
    List<App> getMaliciousApps();

    /**
     * @return - {@code List<File>} containing only the malicious "files" on the system
     */
    List<File> getMaliciousFiles();
}
