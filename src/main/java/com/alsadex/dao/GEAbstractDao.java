/*
 * Supplies the greenDAO persistence methods for the DAOs that extend it, using reflection instead
 * of per-entity code. On the first construction of each DAO class, the entity type is taken from
 * the generic superclass, and each property's getter and setter are looked up and cached; later
 * instances reuse that cache. bindValues, readEntity and readKey then walk those methods by
 * property ordinal, so column order, ordinal and accessor index must agree. The static createTable
 * and dropTable build schema SQL from a DAO's TABLENAME and Properties.
 */
package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Base of the generated DAOs: binds and reads an entity through the bean getter and setter of
 * each property of the DAO's Properties (getName/setName for property "name").
 */
public abstract class GEAbstractDao<T, K> extends AbstractDao<T, K> {

    /** Per DAO class: the entity class, then the getters and the setters by property ordinal. */
    private static final Map<Class<?>, Object[]> sAccessors = new HashMap<>();

    /**
     * These come from the shared cache, so all instances of one DAO class hold the same arrays,
     * indexed by property ordinal.
     */
    private final Class<T> mEntityClass;
    private final Method[] mGetters;
    private final Method[] mSetters;

    public GEAbstractDao(DaoConfig config) {
        this(config, null);
    }

    @SuppressWarnings("unchecked")
    public GEAbstractDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
        Object[] accessors;
        // Concurrent first constructions of one DAO class build the accessors only once. If
        // building throws, nothing is cached, and the next construction tries again.
        synchronized (sAccessors) {
            accessors = sAccessors.get(getClass());
            if (accessors == null) {
                accessors = buildAccessors();
                sAccessors.put(getClass(), accessors);
            }
        }
        mEntityClass = (Class<T>) accessors[0];
        mGetters = (Method[]) accessors[1];
        mSetters = (Method[]) accessors[2];
    }

    private Object[] buildAccessors() {
        // Reads type argument 0 of the direct superclass. A DAO must therefore extend
        // GEAbstractDao itself with a concrete entity type; for an indirect subclass this cast to
        // ParameterizedType fails.
        Class<?> entityClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Property[] properties = getProperties();
        Method[] getters = new Method[properties.length];
        Method[] setters = new Method[properties.length];
        try {
            for (Property property : properties) {
                // Upper-cases only the first letter: hbgColor gives HbgColor and mod_id gives
                // Mod_id. A name starting with an underscore is used as is, so _x gives get_x.
                String name = property.name.startsWith("_") ? property.name
                        : Character.toUpperCase(property.name.charAt(0)) + property.name.substring(1);
                getters[property.ordinal] = entityClass.getMethod("get" + name);
                // The setter parameter must be exactly property.type, so setId(long) would not
                // match a Long property. A missing public method ends construction with a
                // DaoException.
                setters[property.ordinal] = entityClass.getMethod("set" + name, property.type);
            }
        } catch (NoSuchMethodException e) {
            throw new DaoException(e);
        }
        return new Object[]{entityClass, getters, setters};
    }

    /**
     * Creates the table of a DAO class from its TABLENAME and Properties (columns in ordinal order),
     * with the SQL greenDAO generates; primitive columns are NOT NULL.
     */
    protected static void createTable(SQLiteDatabase db, boolean ifNotExists, Class<? extends AbstractDao<?, ?>> daoClass,
            boolean autoincrement) {
        // DaoConfig reads the DAO class's TABLENAME and Properties. For DesignDao with ifNotExists
        // true, the result is CREATE TABLE IF NOT EXISTS "DESIGN" ("_id" INTEGER PRIMARY KEY
        // AUTOINCREMENT ,"MOD_ID" INTEGER ,"TYPE" INTEGER ,"HBG_COLOR" TEXT ,"HTXT_COLOR" TEXT);
        DaoConfig config = new DaoConfig(db, daoClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS " : "")
                .append('"').append(config.tablename).append("\" (");
        for (Property property : config.properties) {
            Class<?> type = property.type;
            sql.append('"').append(property.columnName).append("\" ");
            if (type == String.class) {
                sql.append("TEXT");
            } else if (type == Double.class || type == double.class || type == Float.class || type == float.class) {
                sql.append("REAL");
            } else if (type == byte[].class) {
                sql.append("BLOB");
            } else {
                // Long, Integer, Boolean, Date and any other type not listed above end up here,
                // which matches bindValues storing them as longs.
                sql.append("INTEGER");
            }
            if (property.primaryKey) {
                sql.append(autoincrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            // Only primitive types get NOT NULL. The Properties shown use boxed types, so their
            // columns accept NULL.
            if (type.isPrimitive()) {
                sql.append(" NOT NULL");
            }
            // The last property is recognised by its ordinal, so ordinals must run from 0 to n-1
            // and the last one must be visited last. Otherwise the separator or the closing
            // bracket lands in the wrong place.
            sql.append(property.ordinal < config.properties.length - 1 ? " ," : ");");
        }
        db.execSQL(sql.toString());
    }

    protected static void dropTable(SQLiteDatabase db, boolean ifExists, String tablename) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + tablename + "\"");
    }

    private static Object invoke(Method method, Object entity, Object... args) {
        try {
            return method.invoke(entity, args);
        } catch (Exception e) {
            throw new DaoException(e);
        }
    }

    /** The column value as the property type, null for SQL NULL unless the type is primitive. */
    private static Object read(Cursor cursor, int index, Class<?> type) {
        // Primitive types skip the NULL check and go straight to the typed getter.
        if (!type.isPrimitive() && cursor.isNull(index)) {
            return null;
        } else if (type == String.class) {
            return cursor.getString(index);
        } else if (type == Long.class || type == long.class) {
            return cursor.getLong(index);
        } else if (type == Integer.class || type == int.class) {
            return cursor.getInt(index);
        } else if (type == Boolean.class || type == boolean.class) {
            return cursor.getShort(index) != 0;
        } else if (type == Double.class || type == double.class) {
            return cursor.getDouble(index);
        } else if (type == Float.class || type == float.class) {
            return cursor.getFloat(index);
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        return cursor.getBlob(index);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        // A null getter result binds nothing. Clearing first leaves that parameter NULL instead of
        // a value bound for an earlier entity.
        stmt.clearBindings();
        // Getter i belongs to ordinal i, and SQLite parameters count from 1, so ordinal 0 (the key
        // in these DAOs) binds to parameter 1.
        for (int i = 0; i < mGetters.length; i++) {
            Object value = invoke(mGetters[i], entity);
            if (value instanceof String) {
                stmt.bindString(i + 1, (String) value);
            } else if (value instanceof Boolean) {
                stmt.bindLong(i + 1, (Boolean) value ? 1L : 0L);
            } else if (value instanceof Double || value instanceof Float) {
                stmt.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                // Remaining numbers such as Integer and Long are bound as long. A value of an
                // unlisted type binds nothing and stays NULL.
                stmt.bindLong(i + 1, ((Number) value).longValue());
            } else if (value instanceof Date) {
                stmt.bindLong(i + 1, ((Date) value).getTime());
            } else if (value instanceof byte[]) {
                stmt.bindBlob(i + 1, (byte[]) value);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public K readKey(Cursor cursor, int offset) {
        // The key column sits at offset plus the key's ordinal and is read with the key's type: a
        // Long for _id keys, or a String for EventsLauncherModuleDao.
        return (K) read(cursor, offset + pkOrdinal, getPkProperty().type);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        T entity;
        try {
            // The entity class needs an accessible no-argument constructor; without one, the row
            // cannot be turned into an entity.
            entity = mEntityClass.newInstance();
        } catch (Exception e) {
            throw new DaoException(e);
        }
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        Property[] properties = getProperties();
        for (int i = 0; i < mSetters.length; i++) {
            // Column offset + i goes to setter i, which assumes the cursor columns follow the
            // Properties ordinal order starting at offset.
            invoke(mSetters[i], entity, read(cursor, offset + i, properties[i].type));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected K updateKeyAfterInsert(T entity, long rowId) {
        // Only Long keys take the SQLite row id: an insert returning row 42 calls the key setter
        // with 42L and returns 42. Other key types keep the value the caller set.
        if (getPkProperty().type == Long.class) {
            invoke(mSetters[pkOrdinal], entity, rowId);
            return (K) Long.valueOf(rowId);
        }
        return getKey(entity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K getKey(T entity) {
        return entity != null ? (K) invoke(mGetters[pkOrdinal], entity) : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
