/*
 * Persists at most one threat record in a private SharedPreferences file, one key per field. The
 * network context and the anomalous property list are stored as Gson JSON, and enums are stored by
 * name. saveThreat writes all fields together, loadThreat rebuilds a StoredThreat and treats a
 * missing network name or guid as no threat, and clearThreat wipes the whole file. All three
 * methods are synchronized on the store instance, so callers sharing an instance never interleave
 * a read and a write.
 */
package app.veltavia.mitm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.NetworkType;
import com.peltara.bluffdale.enums.Response;
import com.peltara.bluffdale.messages.security.NetworkContext;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Manages the threat detection state
 */
public final class ThreatStateStore {

    /**
     * -1 marks a missing long. loadThreat maps it back to null, so a value actually saved as -1
     * also reads as null.
     */
    private static final Long DEFAULT_ASSESSMENT_ID = -1L;
    private static final Long DEFAULT_POLICY_VERSION = -1L;
    private static final Long DEFAULT_DETECTION_TIMESTAMP = -1L;

    private final SharedPreferences preferences;
    private final Gson gson;

    /**
     * Creates a new instance backed by private shared preferences
     * 
     * @param context application context
     */
    public ThreatStateStore(final Context context) {
        // Stores opened with the same context use the same named preferences file, so separate
        // instances see each other's writes.
        this(context.getSharedPreferences("veltavia-threats", Context.MODE_PRIVATE));
    }

    private ThreatStateStore(final SharedPreferences prefs) {
        this.preferences = prefs;
        this.gson = new Gson();
    }

    /**
     * Gets the currently active threat, or <code>null</code> if no threat is active
     * 
     * @return active threat
     */
    public final synchronized StoredThreat loadThreat() {
        final String name = preferences.getString("network_name", null);
        final String guid = preferences.getString("guid", null);
        // A partial record, such as a guid with no name, is discarded: the whole file is wiped and
        // null is returned.
        if (name == null || guid == null) {
            // No ThreatState retrieval without network_name and guid present in shared prefs
            clearThreat();
            return null;
        }

        final Long assessmentId = preferences.getLong("assessment_id", DEFAULT_ASSESSMENT_ID);
        final Long policyVersion = preferences.getLong("policy_version", DEFAULT_POLICY_VERSION);
        final String clientResponse = preferences.getString("client_response", null);
        final Long detectionTimestamp = preferences.getLong("detection_timestamp", DEFAULT_DETECTION_TIMESTAMP);
        final String networkType = preferences.getString("network_type", null);
        final String networkContextValue = preferences.getString("network_context", null);
        final String anomalousPropertiesList = preferences.getString("anomalous_properties_list", null);

        Response clientResponseValue = null;
        if (clientResponse != null && !clientResponse.isEmpty()) {
            // Enum.valueOf throws IllegalArgumentException for a name that is not a Response
            // constant; an empty or absent string yields null.
            clientResponseValue = Response.valueOf(clientResponse);
        }

        // Example: an assessment id saved as 42 loads as 42, while a missing key loads the default
        // -1 and becomes null.
        final Long assessmentIdValue = DEFAULT_ASSESSMENT_ID.equals(assessmentId) ? null : assessmentId;
        final Long policyVersionValue = DEFAULT_POLICY_VERSION.equals(policyVersion) ? null : policyVersion;
        final Long detectionTimestampValue = DEFAULT_DETECTION_TIMESTAMP.equals(detectionTimestamp) ? null
                : detectionTimestamp;
        NetworkType networkTypeValue = null;
        if (networkType != null && !networkType.isEmpty()) {
            try {
                // An unknown type name falls back to null rather than failing the load.
                networkTypeValue = NetworkType.valueOf(networkType);
            } catch (IllegalArgumentException e) {
                networkTypeValue = null;
            }
        }

        NetworkContext networkContextRestored = null;
        if (networkContextValue != null && !networkContextValue.isEmpty()) {
            try {
                // Malformed JSON leaves the context null, and the rest of the threat still loads.
                networkContextRestored = gson.fromJson(networkContextValue, NetworkContext.class);
            } catch (JsonSyntaxException e) {
                networkContextRestored = null;
            }
        }
        List<AnomalousProperties> anomalousProperties = null;
        if (anomalousPropertiesList != null && !anomalousPropertiesList.isEmpty()) {
            try {
                // The TypeToken keeps the element type List<AnomalousProperties>, so Gson produces
                // enum values.
                Type type = new TypeToken<List<AnomalousProperties>>() {
                }.getType();
                anomalousProperties = gson.fromJson(anomalousPropertiesList, type);
            } catch (JsonSyntaxException e) {
                anomalousProperties = null;
            }
        }

        return new StoredThreat(name, guid, assessmentIdValue, clientResponseValue, policyVersionValue,
                detectionTimestampValue, networkTypeValue, networkContextRestored, anomalousProperties);
    }

    /**
     * Updates the stored threat state.
     * 
     * @param threat A data object with non-null values for guid and networkName.
     */
    public final synchronized void saveThreat(final StoredThreat threat) {
        
        // putLong unboxes its argument, so assessment id, policy version and detection timestamp
        // must be non-null. A null string passed to putString removes its key, which loadThreat
        // then reads as absent.
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("guid", threat.guid);
        editor.putString("network_name", threat.networkName);
        editor.putLong("assessment_id", threat.assessmentId);
        editor.putString("client_response", threat.clientResponse != null ? threat.clientResponse.name() : null);
        editor.putLong("policy_version", threat.policyVersion);
        editor.putLong("detection_timestamp", threat.detectionTimestamp);
        editor.putString("network_type", threat.networkType != null ? threat.networkType.name() : null);
        editor.putString("network_context", threat.networkContext != null ? gson.toJson(threat.networkContext) : null);
        editor.putString("anomalous_properties_list",
                threat.anomalousProperties != null ? gson.toJson(threat.anomalousProperties) : null);
        // apply updates memory at once and writes to disk in the background, so a loadThreat right
        // after this sees the new values.
        editor.apply();
    }

    /**
     * Clears the stored threat information
     */
    public final synchronized void clearThreat() {
        // Removes every key in the file, not just the threat fields.
        preferences.edit().clear().apply();
    }

    /**
     * Immutable holder of one threat. networkName and guid identify it, and every other field may
     * be null after a load.
     */
    public static final class StoredThreat {

        public StoredThreat(final String networkName, final String guid, final Long assessmentId,
                final Response clientResponse, final Long policyVersion, final Long detectionTimestamp,
                final NetworkType networkType, final NetworkContext networkContext,
                final List<AnomalousProperties> anomalousProperties) {
            this.networkName = networkName;
            this.guid = guid;
            this.assessmentId = assessmentId;
            this.clientResponse = clientResponse;
            this.policyVersion = policyVersion;
            this.detectionTimestamp = detectionTimestamp;
            this.networkType = networkType;
            this.networkContext = networkContext;
            this.anomalousProperties = anomalousProperties;
        }

        final String networkName;
        final String guid;
        final Long assessmentId;
        final Response clientResponse;
        final Long policyVersion;
        final Long detectionTimestamp;
        final NetworkType networkType;
        final NetworkContext networkContext;
        final List<AnomalousProperties> anomalousProperties;
    }

}
