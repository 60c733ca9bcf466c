/*
 * Keeps one shared SQLite helper that opens the app database, seeding it from a bundled asset file
 * when it cannot be opened, and maps BindObject instances to table rows by reflection. The table
 * name comes from the TableAnnotation on the object's class, and the columns are the class's own
 * declared fields, minus those that TyLVCodec.isTyLVInaccessible rejects by modifiers. Writes turn
 * fields into ContentValues; reads build new instances from cursor rows; where clauses join named
 * fields with AND and bind their string values. setInstance must run once before getInstance or
 * any data call, because it sets the database handle they all use.
 */
package com.velviria.mclient.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.BitSequence;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.upgrade.UpgradeManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class AndroidSQLiteHelper.
 */
public class AndroidSQLiteHelper extends SQLiteOpenHelper {

    /**
     * Shared helper registered by the first setInstance call; getInstance returns null until then.
     */
    private static AndroidSQLiteHelper INSTANCE;

    /** The default location of the application databases. */
    private String DEFAULT_ANROID_DB_LOCATION = "/data/data/";

    /** The database name. */
    private static String DATABASE_NAME = "mclientDB";

    /** The Application database object. */
    private SQLiteDatabase applicationDatabase;

    /** The m context. */
    private Context mContext = null;

    /**
     * Instantiates a new Android sqlite helper.
     *
     * @param context
     *            the context
     */
    public AndroidSQLiteHelper(final Context context, final int dbVersion)
            throws IOException {
        // When the stored database version is lower than dbVersion, getWritableDatabase calls
        // onUpgrade.
        super(context, DATABASE_NAME, null, dbVersion);
        // Kept for the database path and assets, and cast to MClientActivity in onUpgrade, so an
        // upgrade needs the helper to be built with an MClientActivity.
        this.mContext = context;
    }

    public static void setInstance(AndroidSQLiteHelper androidSQLiteHelper) {
        // Only the first helper is kept and initialized; later calls, even with another dbVersion,
        // are ignored.
        if (INSTANCE == null) {
            INSTANCE = androidSQLiteHelper;

            try {
                INSTANCE.initDataBase();
            } catch (IOException e) {
                // Wraps the checked IOException so callers need not declare it.
                throw new TechnicalException(e);
            }
        }
    }

    public static AndroidSQLiteHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Initializes the database. Database will be created if doesn't exists.
     * @throws IOException
     */
    private void initDataBase() throws IOException {
      // The app's databases folder, for example "/data/data/a.b/databases" for package "a.b".
      final String databasePath = mContext.getDatabasePath(DATABASE_NAME).getParent();
      try {
        // Opening the file directly checks whether it exists and is readable; a SQLiteException
        // leads to copying the asset before the helper opens it.
        applicationDatabase = SQLiteDatabase.openDatabase(databasePath +"/" +DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);        
      }
      catch (SQLiteException e) {
        // Copies the bundled database into the databases folder.
        persistDatabase(databasePath);
      }
      // Overwrites the direct handle with the helper's own, so SQLiteOpenHelper compares the
      // stored version with dbVersion and runs onUpgrade if needed before any other method uses
      // the database.
      applicationDatabase = getWritableDatabase();
    }

    /**
     * Gets the table names.
     *
     * @return the table names
     */
    public ArrayList<String> getTableNames() {

        // Lists every sqlite_master row of type table. This can include Android's and SQLite's own
        // bookkeeping tables as well as application tables.
        Cursor c = applicationDatabase.query("sqlite_master", null, "type='table'", null, null, null, null);
        ArrayList<String> allTables = new ArrayList<String>();
        String temp = null;
        // A database with no tables gives an empty list.
        if (c.moveToFirst()) {
            do {
                temp = c.getString(c.getColumnIndex("name"));
                allTables.add(temp);
            } while (c.moveToNext());
        }
        return allTables;
    }

    /**
     * If an existing database is not found, Persist an instance of the
     * initialized Android database, copied from the assets.
     */
    private void persistDatabase(String databasePath) {

        try {

            // The asset must have the same name as the database; if it is missing, open throws and
            // the error is wrapped below.
            InputStream mInput = mContext.getAssets().open(DATABASE_NAME);

            File f = new File(databasePath);
            // mkdir creates only the last folder level and does nothing if the folder exists.
            f.mkdir();
            String databaseFilePath = DATABASE_NAME;
            File outFileName = new File(f, databaseFilePath);
            // Its return value does not matter: FileOutputStream creates or truncates the file
            // anyway.
            outFileName.createNewFile();
            OutputStream mOutput = new FileOutputStream(outFileName);
            byte[] mBuffer = new byte[1024];
            int mLength;
            // Copies in 1024-byte chunks until read returns -1; a 2500-byte asset is written as
            // 1024, 1024 and 452 bytes.
            while ((mLength = mInput.read(mBuffer)) > 0) {
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();
            mOutput.close();
            mInput.close();
        } catch (Exception e) {
            // Any failure while opening, creating or copying surfaces as a TechnicalException.
            throw new TechnicalException(e);
        }
    }
    
    /**
     * Does nothing: the schema comes from the copied asset or from the upgrade path.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
      // Stores the database being upgraded before the upgrade runs. Any helper method called
      // during the upgrade then uses this handle, since getWritableDatabase has not returned yet.
      applicationDatabase = db;
      // Throws ClassCastException unless the helper was built with an MClientActivity context.
      final MClientActivity mClientActivity = (MClientActivity)mContext;
      final MClientApplication mClientApplication = mClientActivity.getMClientApplication();
      final UpgradeManager upgradeManager = mClientApplication.getUpgradeManager();
      try {
        upgradeManager.upgrade(mClientActivity);
      }
      catch (Exception e) {
        // An upgrade failure escapes getWritableDatabase as a TechnicalException.
        throw new TechnicalException(e);
      }
      // Runs the empty onCreate, so nothing further happens after the upgrade.
      onCreate(applicationDatabase);
      
    }

    /**
     * Empties the whole table, then inserts one row. The two steps share no transaction, so if the
     * insert throws, the table stays empty.
     */
    public void deleteAllAndInsert(BindObject bindObject) {
      // The object's class must carry TableAnnotation, otherwise getAnnotation returns null and
      // this throws NullPointerException.
      String tableName = ((TableAnnotation)bindObject.getClass().getAnnotation(TableAnnotation.class)).tableName();    	
      applicationDatabase.delete(tableName, null, null);
      insert(bindObject);
    }
    
    /**
     * Insert.
     *
     * @param bindObject
     *            the bindObject
     */
    public void insert(BindObject bindObject) {
        // insertOrThrow raises an exception on a constraint violation, such as a duplicate key,
        // and it is wrapped below.
        try {
            /**
             * Generate the input values for the insertion
             */
            ContentValues inputValues = generateInputValues(bindObject);
            //Getting the table name and insert values to db
            applicationDatabase.insertOrThrow(((TableAnnotation)bindObject.getClass().getAnnotation(TableAnnotation.class)).tableName(), null,
                    inputValues);
        } catch (Exception e) {            
            throw new TechnicalException(e);
        }
    }

    /**
     * Insert.
     * It will insert a list of value to database.
     * @param objectList
     *            the object list
     */
    public void insert(List<? extends BindObject> objectList) {
        // Each object is inserted on its own, with no transaction. A failure stops the loop and
        // leaves earlier rows in place.
        for (int recordsIndex = 0; recordsIndex < objectList.size(); recordsIndex++) {
            insert(objectList.get(recordsIndex));
        }
    }

    /**
     * Update.
     *
     * @param bindObject
     *            the bindObject
     * @param updatableColumns
     *            the updatable columns
     */
    public void update(BindObject bindObject, String[] updatableColumns) {
        // The where clause names the key columns; their values come from the object's fields of
        // the same names.
        String whereQuery = prepareWhereQuery(bindObject, updatableColumns);

        try {
            String[] whereColumnValues = prepareColumnValues(bindObject, updatableColumns);
            // Every mapped field goes into the SET part, key columns included, so all columns of
            // matching rows are overwritten.
            ContentValues inputValues = generateInputValues(bindObject);
            //Getting table name and update the record
            applicationDatabase.update(((TableAnnotation)bindObject.getClass().getAnnotation(TableAnnotation.class)).tableName(), inputValues,
                    whereQuery, whereColumnValues);
        } catch (Exception e) {
            throw new TechnicalException(e);
        }
    }

    /**
     * Update.
     *
     * @param objectList
     *            the bindObject
     * @param updatableColumns
     *            the updatable columns
     */
    public void update(List<? extends BindObject> objectList, String[] updatableColumns) {
        for (int recordsIndex = 0; recordsIndex < objectList.size(); recordsIndex++) {
            // Each update runs alone, so an exception part-way through leaves earlier updates
            // applied.
            update(objectList.get(recordsIndex), updatableColumns);
        }
    }

    /**
     * Delete.
     *
     * @param bindObject
     *            the bindObject
     * @param columns
     *            the columns
     */
    public void delete(BindObject bindObject, String[] columns) {
        try {
            // With null or empty columns the where clause is null and every row in the table is
            // deleted.
            String whereQuery = prepareWhereQuery(bindObject, columns);
            String[] whereColumnValues = prepareColumnValues(bindObject, columns);
            //Getting table name
            applicationDatabase.delete(((TableAnnotation)bindObject.getClass().getAnnotation(TableAnnotation.class)).tableName(), whereQuery,
                    whereColumnValues);
        } catch (Exception e) {
            throw new TechnicalException(e);
        }
    }

    /**
     * Delete.
     *
     * @param objectList
     *            the object list
     * @param columns
     *            the columns
     */
    public void delete(List<? extends BindObject> objectList, String[] columns) {
        for (int recordsIndex = 0; recordsIndex < objectList.size(); recordsIndex++) {
            // Rows removed before a failing delete stay removed.
            delete(objectList.get(recordsIndex), columns);
        }
    }

    /**
     * Delete all.
     *
     * @param tableClass
     *            the table class
     */
    public void deleteAll(Class<?> tableClass) {
        try {
            //Delete the data in database
            applicationDatabase.delete(((TableAnnotation)tableClass.newInstance().getClass().getAnnotation(TableAnnotation.class)).tableName(),
                    null, null);
        } catch (Exception e) {
            throw new TechnicalException(e);
        }
    }

    public void deleteAll(String tableName) {
      try {
          // Takes the table name as given, with no annotation lookup.
          applicationDatabase.delete(tableName, null, null);
      } catch (Exception e) {
          throw new TechnicalException(e);
      }
  }

    /**
     * Gets the resultset cursor for the given query parameters.
     *
     * @param bindObject
     *            the BindObject.
     * @param queryColumns
     *            the query columns
     *
     * @return the cursor
     */
    public Cursor selectCursor(BindObject bindObject, String[] queryColumns) {
        try {
            String whereQuery = prepareWhereQuery(bindObject, queryColumns);
            String[] whereColumnValues = prepareColumnValues(bindObject, queryColumns);
            //Getting table name
            Cursor cursor = applicationDatabase.query(((TableAnnotation)bindObject.getClass().getAnnotation(TableAnnotation.class)).tableName(), null, whereQuery,
                    whereColumnValues, null, null, null);
            return cursor;
        } catch (Exception e) {
            throw new TechnicalException(e);
        }
    }

    /**
     * Gets the resultset object for the given query parameters.
     *
     * @param bindObject
     *            the bindObject
     * @param queryColumns
     *            the query columns
     *
     * @return the list of resultset object translated from query cursor
     */
    public List<? extends BindObject> select(BindObject bindObject, String[] queryColumns) {
        try {
            Cursor cursor = selectCursor(bindObject, queryColumns);
            // The conversion closes the cursor, so nothing leaks here when it succeeds.
            return prepareBindObjectFromCursor(bindObject.getClass(), cursor);
        } catch (Exception e) {
            throw new TechnicalException(e);
        }
    }

    /**
     * Gets all the table records as BindObject List.
     *
     * @param tableClass
     *            the table class
     *
     * @return List of BindObjects
     *         translated from query cursor
     */
    public List<? extends BindObject> selectAll(Class<?> tableClass) {
        try {
            // Without a where clause, every row of the annotated table is read and converted.
            Cursor cursor = applicationDatabase.query(((TableAnnotation)tableClass.newInstance().getClass().getAnnotation(TableAnnotation.class)).tableName(), null, null,
                    null, null, null, null);
            return prepareBindObjectFromCursor(tableClass, cursor);
        } catch (Exception e) {
            throw new TechnicalException(e);
        }
    }

    /** Gets the single BindObject record from table.
     *
     * @param objectClass the object class
     * @return the first BindObject of the table, or null if the table is empty
     */
    public BindObject selectSingle(Class<?> objectClass){
      BindObject bindObject = null;
    	try{
    		// With no ORDER BY, the first element is whichever row SQLite returns first; an empty
    		// table gives null.
    		List<? extends BindObject> bindObjectList = selectAll(objectClass);
    		if(bindObjectList.size()>0){
    			bindObject= bindObjectList.get(0);
    		}
    		return bindObject;
    	}catch(Exception e){
    		throw new TechnicalException(e);
    	}
    }
    
    /**
     * Gets the table data as Cursor from query cursor
     *
     * @param tableClass
     *            the table class
     *
     * @return the all records
     */
    public Cursor selectAllAsCursor(Class<?> tableClass) throws IllegalArgumentException, IllegalAccessException,
            InstantiationException {
        // Instantiation exceptions are declared rather than wrapped. The caller must close the
        // cursor.
        Cursor cursor = applicationDatabase.query(((TableAnnotation)tableClass.newInstance().getClass().getAnnotation(TableAnnotation.class)).tableName(), null, null,
                null, null, null, null);
        return cursor;
    }

    /**
     * Returns the total record count for table.
     *
     * @param tableClass
     *            the table class
     *
     * @return the record count
     */
    public int getRecordCount(Class<?> tableClass) {
        // Counts by running a full-table query and reading getCount. Unlike the other Class-based
        // methods, this needs no instance.
        Cursor cursor = applicationDatabase.query(tableClass.getAnnotation(TableAnnotation.class).tableName(), null, null, null, null,
                null, null);
        int recordsCount = cursor.getCount();
        return recordsCount;
    }

    /**
     * Gets the record count.
     *
     * @param bindObject
     *            the bindObject
     * @param columns
     *            the columns
     *
     * @return the record count
     */
    public int getRecordCount(BindObject bindObject, String[] columns) {

        // Builds every matching object just to count them, so it costs as much as select.
        return select(bindObject, columns).size();
    }

    /**
     * Prepare object from cursor.
     *
     * @param objectClass
     *            the objectClass
     * @param cursor
     *            the cursor
     *
     * @return the list
     */
    private List<? extends BindObject> prepareBindObjectFromCursor(Class<?> objectClass, Cursor cursor) {
        try {
            List<BindObject> bindObjects = new ArrayList<BindObject>();
            // A new cursor starts before the first row, so moveToNext visits every row; an empty
            // result gives an empty list.
            while (cursor.moveToNext()) {
                BindObject resultantObject = (BindObject)objectClass.newInstance();
                // Only fields declared on objectClass itself are mapped, so inherited fields keep
                // their defaults. Each mapped field name must match a column, because
                // getColumnIndex returns -1 for a missing one and the getter then throws.
                Field[] tableColumns = objectClass.getDeclaredFields();
                if (tableColumns != null && tableColumns.length > 0) {
                    for (int columnIndex = 0; columnIndex < tableColumns.length; columnIndex++) {
                        Class<?> fieldClass = tableColumns[columnIndex].getType();
                        // Same modifier test as generateInputValues, so the fields read back are
                        // exactly the fields written.
                        if (!TyLVCodec.isTyLVInaccessible(tableColumns[columnIndex].getModifiers())) {
                          if (fieldClass.equals(BigInteger.class)) {
                              // BigInteger values are stored as a 64-bit integer column, so only
                              // values in long range come back intact.
                              tableColumns[columnIndex].set(resultantObject, BigInteger.valueOf(cursor.getLong(cursor
                                      .getColumnIndex(tableColumns[columnIndex].getName()))));
                          }else if (fieldClass.equals(long.class) || fieldClass.equals(Long.class)) {
                                tableColumns[columnIndex].setLong(resultantObject, cursor.getLong(cursor
                                        .getColumnIndex(tableColumns[columnIndex].getName())));
                            }
                          else if (fieldClass.equals(short.class) || fieldClass.equals(Short.class)) {
                            tableColumns[columnIndex].setShort(resultantObject, cursor.getShort(cursor
                                    .getColumnIndex(tableColumns[columnIndex].getName())));
                        } else if (fieldClass.equals(int.class) || fieldClass.equals(Integer.class)) {
                            tableColumns[columnIndex].setInt(resultantObject, cursor.getInt(cursor
                                    .getColumnIndex(tableColumns[columnIndex].getName())));
                        } else if (fieldClass.equals(BitSequence.class)) {
                            // BitSequence values are stored as Java-serialized blobs and rebuilt
                            // here.
                            tableColumns[columnIndex].set(resultantObject,
                                    convertToObject(cursor.getBlob(cursor.getColumnIndex(tableColumns[columnIndex].getName()))));
                        } else if (fieldClass.equals(byte.class) || fieldClass.equals(Byte.class)) {
                          // Read as a short and narrowed, so a stored 300 becomes (byte)300 = 44,
                          // while a stored -56 round-trips unchanged.
                          tableColumns[columnIndex].set(resultantObject, Byte.valueOf((byte) cursor.getShort(cursor
                              .getColumnIndex(tableColumns[columnIndex].getName()))));

                        } else if (fieldClass.equals(boolean.class) || fieldClass.equals(Boolean.class)) {
                            //In android, boolean value will come as integer type.
                            int value = cursor.getInt(cursor.getColumnIndex(tableColumns[columnIndex].getName()));
                            // Only 1 maps to true. 0 and any other number map to false, as does a
                            // NULL column, which getInt reads as 0.
                            if (value == 1) {
                                tableColumns[columnIndex].set(resultantObject, new Boolean(true));
                            } else {
                                tableColumns[columnIndex].set(resultantObject, new Boolean(false));
                            }

                        } else if (fieldClass.equals(String.class)) {
                            tableColumns[columnIndex].set(resultantObject, cursor.getString(cursor
                                    .getColumnIndex(tableColumns[columnIndex].getName())));
                        } else if (fieldClass.equals(byte[].class)) {
                          // Raw byte arrays are stored and read as blobs without serialization.
                          tableColumns[columnIndex].set(resultantObject, cursor.getBlob(cursor
                              .getColumnIndex(tableColumns[columnIndex].getName())));
                        }
                        else {
                            // Any other field type is expected to be a blob written by
                            // convertToBytes.
                            tableColumns[columnIndex].set(resultantObject,
                                    convertToObject(cursor.getBlob(cursor.getColumnIndex(tableColumns[columnIndex].getName()))));
                        }
                      }
                    }
                }
                bindObjects.add(resultantObject);
            }
            // Closes the cursor it was given, so callers must not use it afterwards.
            cursor.close();
            return bindObjects;

        } catch (Exception e) {
            throw new TechnicalException(e);
        }
    }

    /**
     * Prepare query.
     *
     * @param bindObject
     *            the bindObject
     * @param queryColumns
     *            the query columns
     *
     * @return the string
     */
    private String prepareWhereQuery(BindObject bindObject, String[] queryColumns) {
        // Columns {"id","type"} give "id=? AND type=?"; each ? is bound by prepareColumnValues in
        // the same order.
        String query = "";
        if (queryColumns != null) {
            for (int counter = 0; counter < queryColumns.length; counter++) {
                if (query.length() == 0) {
                    query = query.concat(queryColumns[counter] + "=?");
                } else {
                    query = query.concat(" AND " + queryColumns[counter] + "=?");
                }
            }
        }
        // An empty clause becomes null, so SQLite applies no WHERE and matches every row.
        return query.trim().length() == 0 ? null : query;
    }

    /**
     * Prepare column values.
     *
     * @param bindObject
     *            the bindObject
     * @param queryColumns
     *            the query columns
     *
     * @return the string[]
     */
    private String[] prepareColumnValues(BindObject bindObject, String[] queryColumns) {
        try {
            String[] columnValues = null;
            if (queryColumns != null) {
                columnValues = new String[queryColumns.length];
                for (int columnIndex = 0; columnIndex < queryColumns.length; columnIndex++) {
                    // The field must be declared on the object's own class; a missing name throws
                    // NoSuchFieldException, which is wrapped.
                    Field field = bindObject.getClass().getDeclaredField(queryColumns[columnIndex]);
                    Object columnValue = field.get(bindObject);                    
                    // Values are bound as text, so id 42 becomes "42". A null field is bound as
                    // "", which matches empty strings but not NULL columns.
                    columnValues[columnIndex] = columnValue != null ? columnValue.toString() : "";
                }
            }
            return columnValues;
        } catch (Exception e) {
            throw new TechnicalException(e);
        }
    }

    /**
     * Generate input values.
     *
     * @param bindObject
     *            the bindObject
     *
     * @return the content values
     */
    private ContentValues generateInputValues(BindObject bindObject) {
        try {
            ContentValues contentValues = new ContentValues();
            // Field order from getDeclaredFields does not matter, because ContentValues is keyed
            // by field name.
            Field[] mFields = bindObject.getClass().getDeclaredFields();
            if (mFields != null && mFields.length > 0) {
                for (int columnIndex = 0; columnIndex < mFields.length; columnIndex++) {
                    Class<?> fieldClass = mFields[columnIndex].getType();
                    if (!TyLVCodec.isTyLVInaccessible(mFields[columnIndex].getModifiers())) {
                        if (fieldClass.equals(BigInteger.class)) {
                            // longValue keeps only the low 64 bits, so 2^64 + 5 is stored as 5. A
                            // null BigInteger throws NullPointerException, which is wrapped below.
                            contentValues.put(mFields[columnIndex].getName(), Long.valueOf(((BigInteger)mFields[columnIndex].get(bindObject))
                                    .longValue()));
                        } else if (fieldClass.equals(long.class) || fieldClass.equals(Long.class)) {
                            // A null wrapper field is stored as SQL NULL.
                            contentValues.put(mFields[columnIndex].getName(), (Long)mFields[columnIndex].get(bindObject));
                        }
                        else if (fieldClass.equals(short.class) || fieldClass.equals(Short.class)) {
                          contentValues.put(mFields[columnIndex].getName(), (Short)mFields[columnIndex].get(bindObject));
                      } else if (fieldClass.equals(int.class) || fieldClass.equals(Integer.class)) {
                            contentValues.put(mFields[columnIndex].getName(), (Integer)mFields[columnIndex].get(bindObject));
                        } else if (fieldClass.equals(BitSequence.class)) {
                            // Stores BitSequence as a serialized blob; even a null value is
                            // written as serialized bytes, not as SQL NULL.
                            contentValues.put(mFields[columnIndex].getName(), convertToBytes(mFields[columnIndex].get(bindObject)));
                        } else if (fieldClass.equals(byte.class) || fieldClass.equals(Byte.class)) {
                            contentValues.put(mFields[columnIndex].getName(), (Byte)mFields[columnIndex].get(bindObject));
                        } else if (fieldClass.equals(boolean.class) || fieldClass.equals(Boolean.class)) {
                            // ContentValues stores a Boolean as 1 or 0, which the reader's value
                            // == 1 check turns back into a Boolean.
                            contentValues.put(mFields[columnIndex].getName(), (Boolean)mFields[columnIndex].get(bindObject));
                        } else if (fieldClass.equals(String.class)) {
                            contentValues.put(mFields[columnIndex].getName(), (String)mFields[columnIndex].get(bindObject));
                        }
                        else if (fieldClass.equals(byte[].class)) {
                          contentValues.put(mFields[columnIndex].getName(), (byte[])mFields[columnIndex].get(bindObject));
                      }
                        else {
                            // Any other type must be Serializable; otherwise writeObject throws
                            // and the insert or update fails with a TechnicalException.
                            contentValues.put(mFields[columnIndex].getName(), convertToBytes(mFields[columnIndex].get(bindObject)));
                        }
                    }
                }
            }
            return contentValues;
        } catch (Exception e) {
            throw new TechnicalException(e);
        }
    }

    /**
     * Convert byte array to object.
     *
     * @param byteArray
     *            the serialized bytes
     *
     * @return the object
     */
    private Object convertToObject(byte[] byteArray) {
        // A NULL blob column gives null here, and the constructor's NullPointerException is
        // wrapped by the calling method's catch.
        ByteArrayInputStream bin = new ByteArrayInputStream(byteArray);
        try {
            ObjectInputStream extracter = new ObjectInputStream(bin);
            // Returns whatever object graph the blob holds; the caller's Field.set then checks
            // that its type fits the field.
            Object object = extracter.readObject();
            return object;
        } catch (IOException e) {
            throw new TechnicalException(e);
        } catch (ClassNotFoundException e) {
            throw new TechnicalException(e);
        }
    }

    /**
     * Convert object to byte array.
     *
     * @param objectValue
     *            the object value
     *
     * @return the byte[]
     */
    private byte[] convertToBytes(Object objectValue) {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            // Writes the serialization header first; flush and close push every buffered byte into
            // bout before toByteArray copies it.
            ObjectOutputStream objectWriter = new ObjectOutputStream(bout);
            objectWriter.writeObject(objectValue);
            objectWriter.flush();
            objectWriter.close();
            return bout.toByteArray();
        } catch (IOException e) {
            throw new TechnicalException(e);
        }
    }

    /**
     * Gets the application database.
     *
     * @return the applicationDatabase
     */
    public SQLiteDatabase getApplicationDatabase() {
        // Gives the raw shared handle for direct queries; it is null before setInstance.
        return applicationDatabase;
    }
}
