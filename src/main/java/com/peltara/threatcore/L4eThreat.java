/*
 * Holds one threat record that Jackson reads from JSON. Top-level fields come from annotated
 * properties, and three nested types carry the classification entries, the policy violations and
 * the details object. Setters annotated with a JSON name take over their keys, so classification
 * data is copied into plain fields and date strings are parsed as they arrive. Derived getters
 * turn the action strings into an ActionType and join the violation names, and toString prints
 * every field with placeholders for missing ones. The public constructor takes a logger and the
 * build flags from the shared Components registry, so that registry must be ready before any
 * record is built.
 */
package com.peltara.threatcore;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.Iso8601Date;
import com.peltara.commonplatform.Components;

import conversion.logging.core.api.Logger2;
import conversion.logging.core.api.LoggerFactory;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Threat record whose annotated properties are filled from JSON.
 */
@JsonIgnoreProperties (ignoreUnknown = true)
public class L4eThreat
{
    // Used only by parseDate, to report a date string that fails to parse.
    final private Logger2 log;
    // Filled by setClassificationList from the first classification entry that has an
    // l4e_classification, or by its own setter, so whichever runs last wins.
    private String lesClassification;
    // Copied from that same entry's classification_enum only when it is non-null, so an entry
    // without one leaves any earlier value in place; response and description below follow the
    // same rule.
    private Integer lesClassificationEnum;
    private Integer response;
    private String description;
    // Build flags from the platform services; toString shows the file system path only when
    // isDebug is true and prints * removed * otherwise.
    private final BuildFlags privacyPolicy;

    // One entry of the classifications array; unknown JSON keys are skipped instead of failing the
    // read.
    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class Classification
    {
        @Override
        public String toString ()
        {
            // Lists every mapped field under its JSON key, and ToStringBuilder prints its own null
            // marker for fields that are absent.
            ToStringBuilder stringBuilder = new ToStringBuilder (this)
                    .append ("classification", mClassification)
                    .append ("l4e_classification", mLesClassification)
                    .append ("classification_enum", mClassificationEnum)
                    .append ("response", mResponse)
                    .append ("description", mDescription)
                    .append ("assessment_id", mAssessmentId)
                    .append ("name", mName)
                    .append ("summary", mSummary);

            return stringBuilder.build ();
        }

        @JsonProperty ("classification")
        private String mClassification;
        // The outer setClassificationList reads this field; a non-null value here marks the entry
        // whose enum, response and description get copied.
        @JsonProperty ("l4e_classification")
        private String mLesClassification;
        @JsonProperty ("classification_enum")
        private Integer mClassificationEnum;
        // Has no setter, so only the response JSON key fills it.
        @JsonProperty ("response")
        private Integer mResponse;
        @JsonProperty ("description")
        private String mDescription;
        @JsonProperty ("assessment_id")
        private Integer mAssessmentId;
        @JsonProperty ("name")
        private String mName;
        @JsonProperty ("summary")
        private String mSummary;

        public String getClassification () {
            return mClassification;
        }
        public String getLesClassification () {
            return mLesClassification;
        }
        public Integer getClassificationEnum () {
            return mClassificationEnum;
        }
        public Integer getResponse () {
            return mResponse;
        }
        public String getDescription () {
            return mDescription;
        }
        public Integer getAssessmentId () {
            return mAssessmentId;
        }
        public String getName () {
            return mName;
        }
        public String getSummary () {
            return mSummary;
        }

        public void setClassification (String classification) {
            mClassification = classification;
        }
        public void setLesClassification (String les_classification) {
            mLesClassification = les_classification;
        }
        public void setClassificationEnum (Integer classification_enum) {
            mClassificationEnum = classification_enum;
        }
        public void setDescription (String description) {
            mDescription = description;
        }
        public void setName (String name) {
            mName = name;
        }
        public void setSummary (String summary) {
            mSummary = summary;
        }
        public void setAssessmentId (Integer assessment_id) {
            mAssessmentId = assessment_id;
        }

        // Writes the same field as setClassificationEnum, so either method sets the
        // classification_enum value.
        public void setLesClassificationEnum (Integer les_classification_enum)
        {
            mClassificationEnum = les_classification_enum;
        }
    }

    // One entry of policy_violations; its name feeds getPolicyViolationsNames on the outer record.
    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class PolicyViolations
    {
        @Override
        public String toString ()
        {
            // The labels differ from the JSON keys: name and description print as policy_name and
            // policy_description.
            ToStringBuilder stringBuilder = new ToStringBuilder (this)
                    .append ("policy_name", mPolicyViolationName)
                    .append ("policy_description", mPolicyViolationDescription)
                    .append ("policy_guid", mPolicyViolationGuid);
            return stringBuilder.build ();
        }

        @JsonProperty ("name")
        private String mPolicyViolationName;
        @JsonProperty ("description")
        private String mPolicyViolationDescription;
        @JsonProperty ("policy_guid")
        private String mPolicyViolationGuid;

        public String getPolicyViolationDescription ()
        {
            return mPolicyViolationDescription;
        }

        public String getPolicyViolationGuid ()
        {
            return mPolicyViolationGuid;
        }

        public String getPolicyViolationName ()
        {
            return mPolicyViolationName;
        }

        public void setPolicyViolationDescription (String policy_description)
        {
            mPolicyViolationDescription = policy_description;
        }

        public void setPolicyViolationGuid (String policy_guid)
        {
            mPolicyViolationGuid = policy_guid;
        }

        public void setPolicyViolationName (String policy_name)
        {
            mPolicyViolationName = policy_name;
        }
    }

    // The details object of a threat; it carries both OS-version fields and application fields
    // such as package name, path and signer, and any of them may be absent.
    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class ClassificationDetails
    {
        @Override
        public String toString ()
        {
            // Builds a JSON string from the seven version, reason, response and url fields only;
            // categories, package name, count, version, app name, path and signer are left out.
            // org.json's put drops a key whose value is null, so absent fields do not appear.
            JSONObject reasonJsonObj = new JSONObject ();
            try
            {
                // Ignore Categories
                reasonJsonObj.put ("device_os_version", mDeviceOsVersion);
                reasonJsonObj.put ("latest_os_version", mLatestOsVersion);
                reasonJsonObj.put ("minimum_os_version", mMinimumOsVersion);
                reasonJsonObj.put ("version_type", mVersionType);
                reasonJsonObj.put ("reason", mReason);
                reasonJsonObj.put ("response", mResponse);
                reasonJsonObj.put ("url", mUrl);
            }
            catch (JSONException e)
            {
                // A failed put only prints the stack trace; keys added before it still appear in
                // the returned string.
                e.printStackTrace ();
            }
            return reasonJsonObj.toString ();
        }

        @JsonProperty ("device_os_version")
        private String mDeviceOsVersion;
        @JsonProperty ("latest_os_version")
        private String mLatestOsVersion;
        @JsonProperty ("minimum_os_version")
        private String mMinimumOsVersion;
        @JsonProperty ("version_type")
        private String mVersionType;
        @JsonProperty ("reason")
        private String mReason;
        // Held as a string here, unlike the Integer response in Classification.
        @JsonProperty ("response")
        private String mResponse;
        @JsonProperty ("url")
        private String mUrl;
        @JsonProperty ("categories")
        private List <Object> mCategories;
        @JsonProperty ("package_name")
        private String mPackageName;
        @JsonProperty ("count")
        private Integer mCount;
        @JsonProperty ("version")
        private String mVersion;
        @JsonProperty ("app_name")
        private String mAppName;
        @JsonProperty ("path")
        private String mPath;
        @JsonProperty ("signer")
        private String mSigner;

        public String getVersionType () {
            return mVersionType;
        }
        public String getReason () {
            return mReason;
        }
        public String getResponse () {
            return mResponse;
        }
        public String getUrl () {
            return mUrl;
        }
        public List <Object> getCategories () {
            return mCategories;
        }
        public String getPackageName () {
            return mPackageName;
        }
        public String getVersion () {
            return mVersion;
        }
        public String getAppName ()
        {
            return mAppName;
        }
        public String getPath ()
        {
            return mPath;
        }
        public String getSigner ()
        {
            return mSigner;
        }

        // The three OS-version fields have setters but no getters, so toString is the only place
        // in this class that reads them.
        public void setDeviceOsVersion (String device_os_version)
        {
            mDeviceOsVersion = device_os_version;
        }
        public void setLatestOsVersion (String latest_os_version)
        {
            mLatestOsVersion = latest_os_version;
        }
        public void setMinimumOsVersion (String minimum_os_version)
        {
            mMinimumOsVersion = minimum_os_version;
        }
        public void setVersionType (String version_type)
        {
            mVersionType = version_type;
        }
        public void setVersion (String version)
        {
            mVersion = version;
        }
        public void setSigner (String signer)
        {
            mSigner = signer;
        }
        public void setAppName (String appName)
        {
            mAppName = appName;
        }
        public void setPackageName (String packageName)
        {
            mPackageName = packageName;
        }
        public void setPath (String path)
        {
            mPath = path;
        }
    }

    public static final String UNKNOWN_OR_INVALID_CLASSIFICATION = "unknown_threat";
    public static final String OS_THREAT_TYPE = "os";
    public static final String NETWORK_THREAT_TYPE = "network";
    public static final String CONFIG_THREAT_TYPE = "configuration";

    public static final String TYPE_OUT_OF_DATE_OS = "out_of_date_os";
    public static final String TYPE_OUT_OF_DATE_ASPL = "out_of_date_aspl";
    public static final String TYPE_UNENCRYPTED_DEVICE = "unencrypted";
    public static final String TYPE_NO_PASSCODE_SET = "no_device_lock";
    public static final String TYPE_UNKNOWN_APP_SOURCES = "unknown_sources_enabled";
    public static final String TYPE_USB_DEBUGGING_ENABLED = "usb_debugging_enabled";
    public static final String TYPE_DEVELOPER_MODE_ENABLED = "developer_mode_enabled";
    public static final String TYPE_MITM = "active_mitm";
    public static final String TYPE_ACTIVE_MITM_ARP_SPOOF = "active_mitm_arp_spoof";
    public static final String TYPE_PORT_SCAN = "port_scan";
    public static final String TYPE_WEB_CONTENT = "web_content";
    public static final String TYPE_AGENT_OUTDATED = "agent_outdated";
    public static final String TYPE_SIDELOADED_APP = "sideloaded_app";
    public static final String TYPE_BLACKLISTED_APP = "blacklisted_app";
    public static final String TYPE_ROOT_DETECTION = "root_jailbreak";
    public static final String TYPE_VPN_DISABLED = "vpn_not_enabled";
    public static final String TYPE_PCP_DISABLED = "pcp_disabled";
    public static final String TYPE_ACCESS_CONTROL_VIOLATION= "access_control_violation";

    public static final String SEVERITY_NONE = "none";
    public static final String SEVERITY_LOW = "low";
    public static final String SEVERITY_MEDIUM = "medium";
    public static final String SEVERITY_HIGH = "high";

    // getActionType looks for these three strings in the actions list, and it checks
    // QUARANTINE_SELECTIVE first.
    public static final String ACTION_TYPE_NOTIFY = "notify";
    public static final String ACTION_TYPE_QUARANTINE = "quarantine";
    public static final String ACTION_TYPE_QUARANTINE_SELECTIVE = "quarantine_selective";

    // isIgnored, isResolved and isOpen compare mState with these values.
    public static final String IGNORED_STATE = "ignored";
    public static final String RESOLVED_STATE = "resolved";
    public static final String OPEN_STATE = "open";

    public static final String FILE_TYPE = "file";
    public static final String APPLICATION_TYPE = "application";

    // These four names equal the JSON keys mapped in ClassificationDetails for the OS-version
    // fields.
    public static final String OPTIONAL_PARAMETER_LATEST_OS_VERSION = "latest_os_version";
    public static final String REQUIRED_PARAMETER_MINIMUM_OS_VERSION = "minimum_os_version";
    public static final String REQUIRED_PARAMETER_DEVICE_OS_VERSION = "device_os_version";
    public static final String REQUIRED_PARAMETER_VERSION_TYPE = "version_type";

    // Jackson fills this through setDetectedAt, which parses the string, so the field holds null
    // when parsing fails.
    @JsonProperty ("detected_at")
    private Iso8601Date mDetectedAt;

    // Filled through setClosedAt: a null string is skipped, so any earlier value stays, and a
    // string that fails to parse stores null.
    @JsonProperty ("closed_at")
    private Iso8601Date mClosedAt;

    // threat related properties
    @JsonProperty ("state")
    private String mState;

    // application related properties
    @JsonProperty ("app_name")
    private String mAppName;

    @JsonProperty ("package_name")
    private String mPackageName;

    // toString hides this path unless the build is a debug build.
    @JsonProperty ("file_system_path")
    private String mFileSystemPath;

    // descriptive fields
    @JsonProperty ("severity")
    private String mSeverity;

    @JsonProperty ("threat_id")
    private Long mThreatId;

    @JsonProperty ("threat_guid")
    private String mThreatGuid;

    @JsonProperty ("type")
    private String mType;

    // The raw action strings; getActionType reduces them to one ActionType.
    @JsonProperty ("actions")
    private List <String> mActions;

    // Filled from the details object and exposed as getLesClassificationDetails.
    @JsonProperty ("details")
    private ClassificationDetails mThreatDetailsJson;

    // Jackson routes this key through setClassificationList, which also fills the plain
    // classification fields.
    @JsonProperty ("classifications")
    private List <Classification> mClassificationList;

    @JsonProperty ("policy_violations")
    private List <PolicyViolations> mPolicyViolations;

    // Jackson needs this no-argument constructor; it looks up the build flags again each time a
    // record is created.
    public L4eThreat ()
    {
        this (LoggerFactory.getLogger (L4eThreat.class),
              Components.get (PlatformServices.class).getBuildFlags ());
    }

    // Private, so every instance goes through the public constructor.
    private L4eThreat (Logger2 logger, BuildFlags privacyPolicyProperties)
    {
        log = logger;
        privacyPolicy = privacyPolicyProperties;
    }

    // Returns null instead of throwing when the string does not parse, after logging it; the
    // callers store that null as the date.
    private Iso8601Date parseDate (String isoDateStr)
    {
        Iso8601Date date = null;
        try
        {
            date = new Iso8601Date (isoDateStr);
        }
        catch (ParseException e)
        {
            log.error ("Unable to parse isodate: " + isoDateStr);
        }
        return date;
    }

    // A null list gives null and an empty list gives UNSPECIFIED, so the two cases stay apart.
    // Otherwise the strongest action present wins: for actions [notify, quarantine] the selective
    // check fails, the quarantine check matches and QUARANTINE is returned, while a list of only
    // unknown strings gives NOTHING.
    public ActionType getActionType ()
    {
        if (mActions == null)
        {
            return null;
        }

        if (mActions.size () == 0)
        {
            return ActionType.UNSPECIFIED;
        }
        else if (mActions.contains (ACTION_TYPE_QUARANTINE_SELECTIVE))
        {
            return ActionType.QUARANTINE_SELECTIVE;
        }
        else if (mActions.contains (ACTION_TYPE_QUARANTINE))
        {
            return ActionType.QUARANTINE;
        }
        else if (mActions.contains (ACTION_TYPE_NOTIFY))
        {
            return ActionType.NOTIFY;
        }
        else
        {
            return ActionType.NOTHING;
        }
    }

    // Returns the stored list object itself, so changes made through it also change what
    // getActionType sees.
    public List <String> getActions ()
    {
        return mActions;
    }

    public String getAppName ()
    {
        return mAppName;
    }

    public List<Classification> getClassificationList ()
    {
        return  mClassificationList;
    }

    public Iso8601Date getClosedAt ()
    {
        return mClosedAt;
    }

    public String getDescription ()
    {
        return description;
    }

    public Iso8601Date getDetectedAt ()
    {
        return mDetectedAt;
    }

    public String getFileSystemPath ()
    {
        return mFileSystemPath;
    }

    public String getLesClassification () {
        return lesClassification;
    }
    public ClassificationDetails getLesClassificationDetails () {
        return mThreatDetailsJson;
    }

    public Integer getLesClassificationEnum ()
    {
        return lesClassificationEnum;
    }

    public String getPackageName ()
    {
        return mPackageName;
    }

    // Returns null when no policy_violations were given, and an empty string for an empty list.
    // Names are joined with a comma and a space, so the names A and B give "A, B";
    // StringUtils.join writes a null name as an empty string.
    public String getPolicyViolationsNames ()
    {
        if (mPolicyViolations == null)
        {
            return null;
        }

        List <String> policiesNameList = new ArrayList <> ();
        for (PolicyViolations policyViolation : mPolicyViolations)
        {
            policiesNameList.add (policyViolation.getPolicyViolationName ());
        }

        String prettifiedList = StringUtils.join (policiesNameList, ", ");
        return prettifiedList;
    }

    public Integer getResponse () {
        return response;
    }

    public String getSeverity ()
    {
        return mSeverity;
    }

    public String getState ()
    {
        return mState;
    }

    public String getThreatGuid ()
    {
        return mThreatGuid;
    }

    public Long getThreatId ()
    {
        return mThreatId;
    }

    public String getType ()
    {
        return mType;
    }

    // A null state makes all three state checks false.
    public boolean isIgnored ()
    {
        return IGNORED_STATE.equals (mState);
    }

    // Ignores letter case, so OPEN also counts as open.
    public boolean isOpen ()
    {
        return OPEN_STATE.equalsIgnoreCase (mState);
    }

    public boolean isResolved ()
    {
        return RESOLVED_STATE.equalsIgnoreCase (mState);
    }

    public void setActions (List <String> actions)
    {
        mActions = actions;
    }

    public void setAppName (String appName)
    {
        mAppName = appName;
    }

    // Stores the list, then scans it in order for the first entry with a non-null l4e
    // classification; only that entry is used and the loop stops there. Example: entries
    // [{classification_enum 2}, {l4e_classification x, response 5}] skip the first entry, set
    // lesClassification to x and response to 5, and leave the enum and description as they were.
    @JsonProperty ("classifications")
    public void setClassificationList (List <Classification> classificationList)
    {
        mClassificationList = classificationList;

        // A null list still replaces the stored list, but the derived fields keep their earlier
        // values.
        if (classificationList == null)
        {
            return;
        }

        for (Classification classification : classificationList)
        {
            if (classification.getLesClassification () != null)
            {
                lesClassification = classification.getLesClassification ();
                if (classification.getClassificationEnum () != null)
                {
                    lesClassificationEnum = classification.getClassificationEnum ();
                }
                if (classification.getResponse () != null)
                {
                    response = classification.getResponse ();
                }
                if (classification.getDescription () != null)
                {
                    description = classification.getDescription ();
                }
                break;
            }
        }
    }

    // Jackson passes the raw string here; a null string is skipped, so mClosedAt keeps its earlier
    // value.
    @JsonProperty ("closed_at")
    public void setClosedAt (String closedAt)
    {
        if (closedAt != null)
        {
            mClosedAt = parseDate (closedAt);
        }
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    // Each call replaces mDetectedAt, which becomes null when parsing fails.
    @JsonProperty ("detected_at")
    public void setDetectedAt (String detectedAt)
    {
        mDetectedAt = parseDate (detectedAt);
    }

    public void setFileSystemPath (String fileSystemPath)
    {
        mFileSystemPath = fileSystemPath;
    }

    public void setLesClassification(String classification)
    {
        lesClassification = classification;
    }

    public void setLesClassificationDetails (ClassificationDetails details) {
        mThreatDetailsJson = details;
    }

    // Takes a primitive, so it always stores a non-null value; setResponse below works the same
    // way.
    public void setLesClassificationEnum (int classificationEnum)
    {
        lesClassificationEnum = classificationEnum;
    }

    public void setPackageName (String packageName)
    {
        mPackageName = packageName;
    }

    public void setPolicyViolations (List <PolicyViolations> policyViolations)
    {
        mPolicyViolations = policyViolations;
    }

    public void setResponse (int response)
    {
        this.response = response;
    }

    public void setSeverity (String severity)
    {
        mSeverity = severity;
    }

    public void setState (String state)
    {
        mState = state;
    }

    public void setThreatGuid (String threatGuid)
    {
        mThreatGuid = threatGuid;
    }

    public void setThreatId (Long threatId)
    {
        mThreatId = threatId;
    }

    public void setType (String type)
    {
        mType = type;
    }

    // Each constant carries a fixed number from 0 to 4, read with getNumberVal;
    // getActionTypeFromNumberValue maps a number back to its constant.
    public static enum ActionType
    {
        UNSPECIFIED (0),
        NOTHING (1),
        NOTIFY (2),
        QUARANTINE_SELECTIVE (3),
        QUARANTINE (4);

        private int numberVal;

        private ActionType (int numberVal)
        {
            this.numberVal = numberVal;
        }

        public final int getNumberVal ()
        {
            return numberVal;
        }

        /**
         * A number outside 0 to 4 gives null; for example, 5 yields null.
         */
        public static ActionType getActionTypeFromNumberValue (int numberVal_)
        {
            switch (numberVal_)
            {
                case 0:
                    return UNSPECIFIED;

                case 1:
                    return NOTHING;

                case 2:
                    return NOTIFY;

                case 3:
                    return QUARANTINE_SELECTIVE;

                case 4:
                    return QUARANTINE;

                default:
                    return null;
            }
        }

        /**
         * A null list, or one that holds neither 3 nor 4, gives NOTHING; when a list holds both,
         * the check for 3 runs first and decides the result.
         */
        public static ActionType getQuarantineAction (List<Integer> actions)
        {
            if (actions != null)
            {
                if (actions.contains (3))
                {
                    return QUARANTINE;
                }
                else if (actions.contains (4))
                {
                    return QUARANTINE_SELECTIVE;
                }
            }
            return NOTHING;
        }
    }

    // Every null field prints as (missing); details prints through ClassificationDetails.toString,
    // so it appears as that object's JSON string.
    @Override
    public String toString ()
    {
        ToStringBuilder stringBuilder = new ToStringBuilder (this);
        stringBuilder.append ("threat_id", mThreatId == null ? " (missing) " : mThreatId);
        stringBuilder.append ("threat_guid", mThreatGuid == null ? " (missing) " : mThreatGuid);
        stringBuilder.append ("detected_at", mDetectedAt == null ? " (missing) " : mDetectedAt);
        stringBuilder.append ("closed_at", mClosedAt == null ? " (missing) " : mClosedAt);
        stringBuilder.append ("state", mState == null ? " (missing) " : mState);
        stringBuilder.append ("app_name", mAppName == null ? " (missing) " : mAppName);
        stringBuilder.append ("package_name", mPackageName == null ? " (missing) " : mPackageName);
        stringBuilder.append ("file_system_path",
                              mFileSystemPath == null ? " (missing) " :
                              privacyPolicy.isDebug () ? mFileSystemPath : " * removed * ");
        stringBuilder.append ("severity", mSeverity == null ? " (missing) " : mSeverity);
        stringBuilder.append ("type", mType == null ? " (missing) " : mType);
        stringBuilder.append ("details", mThreatDetailsJson == null ? " (missing) " : mThreatDetailsJson);
        stringBuilder.append ("l4e_classification", lesClassification == null ? " (missing) " : lesClassification);
        stringBuilder.append ("l4e_classification_enum",lesClassificationEnum == null ? " (missing) " : lesClassificationEnum);
        stringBuilder.append ("classifications", mClassificationList == null ? " (missing) " : mClassificationList);
        stringBuilder.append ("policy_violations", mPolicyViolations == null ? " (missing) " : mPolicyViolations);
        return stringBuilder.build ();
    }
}
