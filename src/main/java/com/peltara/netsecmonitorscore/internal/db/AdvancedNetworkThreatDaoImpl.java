/*
 * Reads rows of the AdvancedNetworkThreat table back into NetworkThreat2 objects, split by whether
 * closed_at is zero. Both query methods follow one path: acquire a RoomSQLiteQuery, check that no
 * suspending transaction is running, open a cursor, resolve every column index by name, map each
 * row, then close the cursor and release the query in a finally block. The constructor also builds
 * two statements against the database it is given. One is an insert adapter that writes a
 * NetworkThreat2 with INSERT OR REPLACE. The other is a shared statement that sets closed_at for
 * one id.
 */
package com.peltara.netsecmonitorscore.internal.db;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.peltara.bluffdale.enums.Response;
import com.peltara.netsecmonitorscore.NetworkThreat2;
import com.peltara.netsecmonitorscore.types.MonitorType;
import com.peltara.netsecmonitorscore.types.NetworkType2;

import java.util.ArrayList;
import java.util.List;

public final class AdvancedNetworkThreatDaoImpl implements ThreatDao {
    /**
     * Room database that every query runs against; it is set once in the constructor.
     */
    private final RoomDatabase __db;

    public AdvancedNetworkThreatDaoImpl(RoomDatabase database) {
        this.__db = database;
        new EntityInsertionAdapter<NetworkThreat2>(database) {
            @Override // EntityInsertionAdapter
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid for a
                // new threat. A non-zero id that already exists makes OR REPLACE delete that row
                // and insert this one in its place.
                return "INSERT OR REPLACE INTO `AdvancedNetworkThreat` (`id`,`threat_guid`,`monitor_type`,`network_type`,`classification`,`network_id`,`detected_at`,`closed_at`,`assessment_id`,`client_response`,`policy_version`,`network_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, NetworkThreat2 networkThreat2) {
                // Placeholders are 1-based and are filled in order from 1 to 12. The id is a
                // primitive, so it is always bound, 0 included, and nullif then handles the 0
                // case.
                statement.bindLong(1, networkThreat2.id);
                String str = networkThreat2.networkId;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                // monitorType and networkType are dereferenced without a check, so both must be
                // non-null before binding. Only their toString() text is stored, and that text is
                // what the read methods pass to valueOf.
                String monitorTypeValue = networkThreat2.monitorType.toString();
                if (monitorTypeValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, monitorTypeValue);
                }
                String networkTypeValue = networkThreat2.networkType.toString();
                if (networkTypeValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, networkTypeValue);
                }
                String str2 = networkThreat2.threatGuid;
                if (str2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str2);
                }
                statement.bindLong(6, networkThreat2.severity);
                statement.bindLong(7, networkThreat2.detectedAt);
                statement.bindLong(8, networkThreat2.closedAt);
                // Nullable boxed Long fields are stored as SQL NULL rather than 0, so the read
                // methods can tell a missing value from a zero.
                Long assessmentId = networkThreat2.assessmentId;
                if (assessmentId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, assessmentId.longValue());
                }
                Enum<Response> clientResponse = networkThreat2.clientResponse;
                // A null clientResponse becomes SQL NULL, which ResponseConverter.fromString later
                // maps back to null.
                String clientResponseValue = clientResponse != null ? clientResponse.toString() : null;
                if (clientResponseValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, clientResponseValue);
                }
                Long policyVersion = networkThreat2.policyVersion;
                if (policyVersion == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, policyVersion.longValue());
                }
                String str3 = networkThreat2.networkName;
                if (str3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, str3);
                }
            }
        };
        new SharedSQLiteStatement(database) {
            @Override // SharedSQLiteStatement
            public String createQuery() {
                // Writing a non-zero closed_at moves the row from the getActiveThreats result to
                // getClosedThreats; writing 0 leaves it active.
                return "UPDATE AdvancedNetworkThreat SET closed_at = ? WHERE id=?";
            }
        };
    }

    @Override // com.peltara.netsecmonitorscore.internal.db.ThreatDao
    public List<NetworkThreat2> getActiveThreats() {
        // closed_at = 0 marks an open threat. A row whose closed_at is NULL matches neither this
        // query nor the != 0 one, since a comparison with NULL is never true in SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AdvancedNetworkThreat where closed_at = 0", 0);
        // Throws if a suspending transaction is open, so this blocking read is never run inside
        // one.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // getColumnIndexOrThrow throws if a column is absent, so a result missing any of these
            // twelve names fails the whole read rather than a single field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int threatGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threat_guid");
            int monitorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monitor_type");
            int networkTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_type");
            int classificationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "classification");
            int networkIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_id");
            int detectedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detected_at");
            int closedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "closed_at");
            int assessmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assessment_id");
            int clientResponseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_response");
            int policyVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "policy_version");
            int networkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_name");
            // Sized to the row count up front; an empty result returns an empty list, never null.
            List<NetworkThreat2> threats = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(threatGuidIndex);
                // valueOf throws IllegalArgumentException for a stored name with no matching
                // constant and NullPointerException for NULL, so one bad row aborts the read.
                // client_response instead goes through ResponseConverter, which yields null in
                // those cases.
                MonitorType monitorType = MonitorType.valueOf(cursor.getString(monitorTypeIndex));
                NetworkType2 networkType = NetworkType2.valueOf(cursor.getString(networkTypeIndex));
                String classification = cursor.getString(classificationIndex);
                int networkId = cursor.getInt(networkIdIndex);
                long detectedAt = cursor.getLong(detectedAtIndex);
                long closedAt = cursor.getLong(closedAtIndex);
                // Cursor.getLong returns 0 for NULL, so isNull is checked first to keep a missing
                // value as null. For example, a row with assessment_id NULL yields null here, not
                // 0L; policy_version below is handled the same way.
                Long assessmentId = cursor.isNull(assessmentIdIndex) ? null : Long.valueOf(cursor.getLong(assessmentIdIndex));
                Response clientResponse = ResponseConverter.fromString(cursor.getString(clientResponseIndex));
                Long policyVersion = cursor.isNull(policyVersionIndex) ? null : Long.valueOf(cursor.getLong(policyVersionIndex));
                // The constructor takes every column except id, which is assigned afterward from
                // the id column. A re-saved object therefore carries its row id, so the insert
                // replaces that row instead of adding a new one.
                NetworkThreat2 networkThreat2 = new NetworkThreat2(monitorType, networkType, classification, networkId, string, detectedAt, closedAt, assessmentId, clientResponse, policyVersion, cursor.getString(networkNameIndex));
                networkThreat2.id = cursor.getLong(idIndex);
                threats.add(networkThreat2);
            }
            return threats;
        } finally {
            // Runs on success and on any exception from the mapping, so the cursor is closed and
            // the pooled query released every time.
            cursor.close();
            query.release();
        }
    }

    @Override // com.peltara.netsecmonitorscore.internal.db.ThreatDao
    public List<NetworkThreat2> getClosedThreats() {
        // Same as getActiveThreats with the filter inverted: any non-zero closed_at, such as 5000,
        // lands here, while 0 stays active. The row mapping below is line for line the same, so a
        // change to one method's mapping has to be copied to the other.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AdvancedNetworkThreat where closed_at != 0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int threatGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threat_guid");
            int monitorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monitor_type");
            int networkTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_type");
            int classificationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "classification");
            int networkIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_id");
            int detectedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detected_at");
            int closedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "closed_at");
            int assessmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assessment_id");
            int clientResponseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_response");
            int policyVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "policy_version");
            int networkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_name");
            List<NetworkThreat2> threats = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(threatGuidIndex);
                MonitorType monitorType = MonitorType.valueOf(cursor.getString(monitorTypeIndex));
                NetworkType2 networkType = NetworkType2.valueOf(cursor.getString(networkTypeIndex));
                String classification = cursor.getString(classificationIndex);
                int networkId = cursor.getInt(networkIdIndex);
                long detectedAt = cursor.getLong(detectedAtIndex);
                long closedAt = cursor.getLong(closedAtIndex);
                Long assessmentId = cursor.isNull(assessmentIdIndex) ? null : Long.valueOf(cursor.getLong(assessmentIdIndex));
                Response clientResponse = ResponseConverter.fromString(cursor.getString(clientResponseIndex));
                Long policyVersion = cursor.isNull(policyVersionIndex) ? null : Long.valueOf(cursor.getLong(policyVersionIndex));
                NetworkThreat2 networkThreat2 = new NetworkThreat2(monitorType, networkType, classification, networkId, string, detectedAt, closedAt, assessmentId, clientResponse, policyVersion, cursor.getString(networkNameIndex));
                networkThreat2.id = cursor.getLong(idIndex);
                threats.add(networkThreat2);
            }
            return threats;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
