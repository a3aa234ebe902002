/*
 * Maps CoinEntity objects to the COIN_ENTITY SQLite table for greenDAO's AbstractDao, which calls
 * these overrides to write rows, read them back and record generated keys. Column position is the
 * shared contract. The CREATE TABLE order, the 1-based bind indexes, the cursor offsets 0 to 4 and
 * the Property ordinals must all line up, so adding or reordering a column means changing every
 * one of them together.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.CoinEntity;
import unnamed.DaoSession;

/**
 * DAO for table "COIN_ENTITY".
 */
public class CoinEntityDao extends AbstractDao<CoinEntity, Long> {

    public static final String TABLENAME = "COIN_ENTITY";

    public CoinEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only AMOUNT is NOT NULL, and the other text columns accept NULL; because the key is
        // AUTOINCREMENT, SQLite assigns _id whenever none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"COIN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_TASK\" TEXT," + // 1: fromTask
                "\"DESC\" TEXT," + // 2: desc
                "\"AMOUNT\" INTEGER NOT NULL ," + // 3: amount
                "\"CREATE_TIME\" TEXT);"); // 4: createTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COIN_ENTITY\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to the statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, CoinEntity entity) {
        // Clearing first matters because the null checks below skip binding, and a skipped
        // parameter then stays NULL instead of keeping the previous entity's value on a reused
        // statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fromTask = entity.getFromTask();
        if (fromTask != null) {
            stmt.bindString(2, fromTask);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
        // Amount is a primitive int, so it has no null case and is always bound, which the NOT
        // NULL column requires.
        stmt.bindLong(4, entity.getAmount());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    /** Binds the entity's columns to the statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, CoinEntity entity) {
        // This overload takes Android's SQLiteStatement directly, and its body must stay identical
        // to the DatabaseStatement version above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fromTask = entity.getFromTask();
        if (fromTask != null) {
            stmt.bindString(2, fromTask);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
        stmt.bindLong(4, entity.getAmount());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    /** Reads the primary key from the cursor row. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is the index of this entity's first column in the cursor row, so with an offset
        // of 3 the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Reads an entity from the cursor row. */
    @Override
    public CoinEntity readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull so that NULL becomes a Java null, while
        // amount is read with getInt unchecked, relying on the NOT NULL constraint.
        CoinEntity entity = new CoinEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromTask
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
                cursor.getInt(offset + 3), // amount
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // createTime
        );
        return entity;
    }

    /** Stores the row id assigned on insert as the entity's key. */
    @Override
    public final Long updateKeyAfterInsert(CoinEntity entity, long rowId) {
        // Copies the generated row id into the entity, so the caller's object carries the key
        // SQLite assigned.
        entity.setId(rowId);
        return rowId;
    }

    /** Properties of entity CoinEntity, referencing its column names. */
    public static class Properties {
        /**
         * Id is flagged as the primary key (true) and maps to the _id column rather than to ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FromTask = new Property(1, String.class, "fromTask", false, "FROM_TASK");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Amount = new Property(3, int.class, "amount", false, "AMOUNT");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
    }

}
