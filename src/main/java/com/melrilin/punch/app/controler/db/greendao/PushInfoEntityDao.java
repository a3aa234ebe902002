/*
 * Maps PushInfoEntity records to the PUSH_INFO_ENTITY table for greenDAO's AbstractDao. Four
 * nullable TEXT columns carry the content and three time strings, and IS_SHOW stores the entity's
 * boolean as a NOT NULL INTEGER of 0 or 1. Writes go through the two bindValues overloads and
 * reads through readKey and readEntity, all keyed by the same column positions, which must match
 * the Property ordinals.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;
import unnamed.PushInfoEntity;

/**
 * DAO for table "PUSH_INFO_ENTITY".
 */
public class PushInfoEntityDao extends AbstractDao<PushInfoEntity, Long> {

    public static final String TABLENAME = "PUSH_INFO_ENTITY";

    public PushInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Time values are plain TEXT, so SQLite does no date handling, and any ordering or
        // comparison in a query works on the strings as stored.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"START_TIME\" TEXT," + // 2: start_time
                "\"END_TIME\" TEXT," + // 3: end_time
                "\"TIME\" TEXT," + // 4: time
                "\"IS_SHOW\" INTEGER NOT NULL );"); // 5: isShow
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to the statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, PushInfoEntity entity) {
        // Cleared first so that a null string below, whose binding is skipped, is written as NULL
        // rather than as a value left over from an earlier use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        // The column and the local keep the underscored name start_time while the entity getter is
        // getStartTime, and both refer to the same value.
        String start_time = entity.getStartTime();
        if (start_time != null) {
            stmt.bindString(3, start_time);
        }

        String end_time = entity.getEndTime();
        if (end_time != null) {
            stmt.bindString(4, end_time);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        // A boolean has no SQLite type, so true is stored as 1 and false as 0; this bind always
        // runs because the column is NOT NULL.
        stmt.bindLong(6, entity.isShow() ? 1L: 0L);
    }

    /** Binds the entity's columns to the statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, PushInfoEntity entity) {
        // This mirrors the DatabaseStatement overload for Android's SQLiteStatement, so a change
        // to one must be copied to the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String start_time = entity.getStartTime();
        if (start_time != null) {
            stmt.bindString(3, start_time);
        }
 
        String end_time = entity.getEndTime();
        if (end_time != null) {
            stmt.bindString(4, end_time);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.isShow() ? 1L: 0L);
    }

    /** Reads the primary key from the cursor row. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Reads an entity from the cursor row. */
    @Override
    public PushInfoEntity readEntity(Cursor cursor, int offset) {
        // Each TEXT column is null-checked so that NULL reads back as a Java null, and the values
        // are passed by position, so their order must follow the PushInfoEntity constructor.
        // isShow treats any nonzero value as true, so a stored 2 also reads as true.
        PushInfoEntity entity = new PushInfoEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // start_time
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // end_time
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
                cursor.getShort(offset + 5) != 0 // isShow
        );
        return entity;
    }

    /** Stores the row id assigned on insert as the entity's key. */
    @Override
    public final Long updateKeyAfterInsert(PushInfoEntity entity, long rowId) {
        // Stores the SQLite row id on the entity so the object carries the key it was inserted
        // under.
        entity.setId(rowId);
        return rowId;
    }

    /** Properties of entity PushInfoEntity, referencing its column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        /**
         * The Java constants are Start_time and End_time, underscore included, so query code must
         * refer to them by those names.
         */
        public final static Property Start_time = new Property(2, String.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(3, String.class, "end_time", false, "END_TIME");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        /**
         * Declared as boolean.class, which matches the 0/1 encoding done in bindValues and
         * readEntity.
         */
        public final static Property IsShow = new Property(5, boolean.class, "isShow", false, "IS_SHOW");
    }

}
