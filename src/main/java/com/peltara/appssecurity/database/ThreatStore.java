package com.peltara.appssecurity.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.security.AppIntel;

import com.peltara.appssecurity.security.DatedAppIntel;
import com.peltara.scan.IScannableResource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import threat.model.Assessment;
import threat.model.AssessmentStore;
import threat.model.Category;
import threat.model.Classification;

/**
 * The app-security database ("security.db"): the scanned resources, their active and resolved
 * threats, the assessments they carry and the monitored incidents, each kept by its table class.
 */
public class ThreatStore extends SQLiteOpenHelper {

    private static final int VERSION = 10;
    private static ThreatStore instance;

    public ThreatStore(Context context) {
        super(context, "security.db", null, VERSION);
    }

    public static synchronized ThreatStore getInstance() {
        if (instance == null) {
            instance = new ThreatStore(AppSecurity.getInstance().getContext());
        }
        return instance;
    }

    public static synchronized void setInstance(ThreatStore store) {
        instance = store;
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ResourceDataTable.createTable(db);
        ActiveThreatsTable.createTable(db);
        ResolvedThreatsTable.createTable(db);
        AssessmentTable.createTable(db);
        MonitoredThreatsTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ResourceDataTable.onUpgrade(db, oldVersion, newVersion);
        ActiveThreatsTable.onUpgrade(db, oldVersion, newVersion);
        ResolvedThreatsTable.onUpgrade(db, oldVersion, newVersion);
        AssessmentTable.onUpgrade(db, oldVersion);
        MonitoredThreatsTable.onUpgrade(db, oldVersion, newVersion);
    }

    /** The stored record of a scanned resource, or null. */
    public AppIntel getThreat(String uri) {
        return ResourceDataTable.findByUri(uri);
    }

    /**
     * Stores the resource's record and each assessment it carries; a record with a primary
     * assessment is an active threat as well.
     */
    public boolean insertThreat(AppIntel threat) {
        for (Assessment assessment : threat.getAssessments()) {
            AssessmentTable.insertAssessment(assessment);
        }
        boolean stored = ResourceDataTable.replaceResource(threat);
        if (threat.getPrimaryAssessment() != null) {
            ActiveThreatsTable.saveResource(threat);
        }
        return stored;
    }

    /** The primary assessment stored for the resource, or null. */
    public Assessment getAnalysis(String uri) {
        AppIntel threat = getThreat(uri);
        return threat == null ? null : threat.getPrimaryAssessment();
    }

    /** The assessment stored for the id, else the loaded policy's (its knowledge base), else null. */
    public Assessment getAnalysisForId(long id) {
        Assessment stored = AssessmentTable.getAssessment(id);
        return stored != null ? stored : AssessmentStore.getInstance().get(id);
    }

    /** Drops the resource's record and its active threat. */
    public boolean removeThreat(String uri) {
        boolean active = ActiveThreatsTable.deleteByUri(uri);
        return ResourceDataTable.deleteResource(uri) || active;
    }

    public List<AppIntel> listActiveThreats() {
        return ActiveThreatsTable.listAll(getDatabase());
    }

    /** Keeps the newer copy of an assessment that a record carries. */
    public boolean removeAnalysis(Assessment assessment) {
        return AssessmentTable.insertAssessment(assessment);
    }

    public List<AppIntel> listThreatsForType(Category category, Assessment.Severity minSeverity) {
        return ActiveThreatsTable.listActiveThreats(category, minSeverity, null);
    }

    public List<AppIntel> listAllThreats() {
        return ResourceDataTable.getAllResources(getDatabase());
    }

    /** The records whose resource hash is the given one. */
    public List<AppIntel> getThreatsByName(String hash) {
        ResourceDataCursor cursor = ResourceDataTable.findByHash(hash);
        if (cursor == null) {
            return new ArrayList<AppIntel>();
        }
        try {
            return cursor.readAll();
        } finally {
            cursor.close();
        }
    }

    public int countThreats(Category category) {
        return ActiveThreatsTable.listActiveThreats(category, Assessment.Severity.NONE, null).size();
    }

    public AppIntel getActiveThreat(String uri) {
        return ActiveThreatsTable.getByUri(uri);
    }

    public boolean hasResource(String uri) {
        return getThreat(uri) != null;
    }

    /** True when the resource's active threat carries this assessment. */
    public boolean isActiveFor(IScannableResource resource, Assessment assessment) {
        AppIntel active = getActiveThreat(resource.getUri());
        return active != null && assessment != null && active.getAssessments().contains(assessment);
    }

    public boolean insertResolvedThreat(AppIntel threat) {
        return threat != null && ResolvedThreatsTable.saveResolvedThreat(new DatedAppIntel(threat, new Date()));
    }

    /** Moves an active threat to the resolved ones. */
    public boolean resolveThreat(AppIntel threat) {
        boolean saved = insertResolvedThreat(threat);
        ActiveThreatsTable.deleteByUri(threat.getUri());
        return saved;
    }

    /** True when the incident was already reported. */
    public boolean isPresent(long incidentId) {
        return MonitoredThreatsTable.existsIncident(incidentId);
    }

    /** Records the incident as reported. */
    public long lookupEntry(long incidentId) {
        return MonitoredThreatsTable.addIncident(incidentId);
    }

    /** Drops a removed file's record unless it is still an active threat. */
    public boolean deleteIfResolved(String uri) {
        if (getActiveThreat(uri) != null) {
            return false;
        }
        return ResourceDataTable.deleteResource(uri);
    }

    /** Moves a file's record (and active threat) to its new path. */
    public void updateMovedFile(String fromUri, String toUri) {
        AppIntel record = getThreat(fromUri);
        AppIntel active = getActiveThreat(fromUri);
        removeThreat(fromUri);
        if (record != null) {
            record.setUri(toUri);
            ResourceDataTable.replaceResource(record);
        }
        if (active != null) {
            active.setUri(toUri);
            ActiveThreatsTable.saveResource(active);
        }
    }

    /** Empties every table. */
    public boolean clear() {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            ResourceDataTable.recreateTable(db);
            ActiveThreatsTable.recreateTable(db);
            ResolvedThreatsTable.recreateTable(db);
            AssessmentTable.recreateTable(db);
            MonitoredThreatsTable.recreateTable(db);
            db.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /** Active threats of the category, at least this severe, classified under the classification. */
    public int countThreatsMatching(Category category, Classification classification, Assessment.Severity minSeverity) {
        return countClassified(ActiveThreatsTable.listActiveThreats(category, minSeverity, null), classification);
    }

    /** Resolved threats of the category, at least this severe, with when each was resolved. */
    public List<DatedAppIntel> getResolvedThreats(Category category, Assessment.Severity minSeverity) {
        return ResolvedThreatsTable.getResolvedThreats(category, minSeverity);
    }

    /** Resolved threats of the category, at least this severe, classified under the classification. */
    public int countAllThreats(Category category, Classification classification, Assessment.Severity minSeverity) {
        List<AppIntel> resolved = new ArrayList<AppIntel>();
        for (DatedAppIntel dated : ResolvedThreatsTable.getResolvedThreats(category, minSeverity)) {
            resolved.add(dated.getAppIntel());
        }
        return countClassified(resolved, classification);
    }

    private static int countClassified(List<AppIntel> threats, Classification classification) {
        int count = 0;
        for (AppIntel threat : threats) {
            Assessment primary = threat.getPrimaryAssessment();
            if (primary != null && primary.getClassification() != null
                    && classification.equals(primary.getClassification().getParent())) {
                count++;
            }
        }
        return count;
    }

    /** The highest severity among the category's active threats; null when it has none. */
    public Assessment.Severity getMatchType(Category category) {
        Assessment.Severity worst = null;
        for (AppIntel threat : ActiveThreatsTable.listActiveThreats(category, Assessment.Severity.NONE, null)) {
            Assessment primary = threat.getPrimaryAssessment();
            if (primary != null && primary.getSeverity() != null
                    && (worst == null || !worst.isAtLeast(primary.getSeverity()))) {
                worst = primary.getSeverity();
            }
        }
        return worst;
    }
}
