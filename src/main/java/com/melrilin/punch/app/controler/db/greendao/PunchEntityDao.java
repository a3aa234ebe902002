/*
 * Maps PunchEntity records to the PUNCH_ENTITY table for greenDAO's AbstractDao, which drives
 * these overrides for inserts, reads and key assignment. Every column except _id is a NOT NULL
 * INTEGER backed by a Java primitive, so apart from the id no value is ever skipped when binding.
 * Table column order, bind indexes 1 to 5, cursor offsets and Property ordinals have to change
 * together.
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
import unnamed.PunchEntity;

/**
 * DAO for table "PUNCH_ENTITY".
 */
public class PunchEntityDao extends AbstractDao<PunchEntity, Long> {

    public static final String TABLENAME = "PUNCH_ENTITY";

    public PunchEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PUNCH_TIME is stored as INTEGER and read as a long, so it holds a 64-bit value, while
        // the other three columns fit in Java ints.
        db.execSQL("CREATE TABLE " + constraint + "\"PUNCH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PUNCH_TYPE\" INTEGER NOT NULL ," + // 1: punchType
                "\"PUNCH_TIME\" INTEGER NOT NULL ," + // 2: punchTime
                "\"PUNCH_STATUS\" INTEGER NOT NULL ," + // 3: punchStatus
                "\"PUNCH_AWARD\" INTEGER NOT NULL );"); // 4: punchAward
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUNCH_ENTITY\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to the statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, PunchEntity entity) {
        // Clearing bindings first leaves index 1 NULL when the entity has no id yet, which lets
        // SQLite generate one on insert.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These four values are primitives with no null case, so they are bound unconditionally;
        // int values widen to bindLong without loss.
        stmt.bindLong(2, entity.getPunchType());
        stmt.bindLong(3, entity.getPunchTime());
        stmt.bindLong(4, entity.getPunchStatus());
        stmt.bindLong(5, entity.getPunchAward());
    }

    /** Binds the entity's columns to the statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, PunchEntity entity) {
        // Binds the same values as the overload above but on Android's SQLiteStatement, so keep
        // both in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPunchType());
        stmt.bindLong(3, entity.getPunchTime());
        stmt.bindLong(4, entity.getPunchStatus());
        stmt.bindLong(5, entity.getPunchAward());
    }

    /** Reads the primary key from the cursor row. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Reads an entity from the cursor row. */
    @Override
    public PunchEntity readEntity(Cursor cursor, int offset) {
        // Only the id is null-checked, and the remaining columns are read directly on the strength
        // of their NOT NULL constraints; punchTime uses getLong to keep its full range.
        PunchEntity entity = new PunchEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // punchType
                cursor.getLong(offset + 2), // punchTime
                cursor.getInt(offset + 3), // punchStatus
                cursor.getInt(offset + 4) // punchAward
        );
        return entity;
    }

    /** Stores the row id assigned on insert as the entity's key. */
    @Override
    public final Long updateKeyAfterInsert(PunchEntity entity, long rowId) {
        // Copies the generated row id into the entity so the in-memory object matches its stored
        // row.
        entity.setId(rowId);
        return rowId;
    }

    /** Properties of entity PunchEntity, referencing its column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties.PunchType is a column descriptor for query building and has nothing to do
         * with the PunchType enum despite the shared name.
         */
        public final static Property PunchType = new Property(1, int.class, "punchType", false, "PUNCH_TYPE");
        public final static Property PunchTime = new Property(2, long.class, "punchTime", false, "PUNCH_TIME");
        public final static Property PunchStatus = new Property(3, int.class, "punchStatus", false, "PUNCH_STATUS");
        public final static Property PunchAward = new Property(4, int.class, "punchAward", false, "PUNCH_AWARD");
    }

}
