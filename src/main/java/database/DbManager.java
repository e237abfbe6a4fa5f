package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velritra.jianao.app.VelritraApplication;

import java.util.HashMap;
import java.util.Map;

import cn.vonce.sql.android.helper.SqlBeanHelper;
import cn.vonce.sql.android.service.SqlBeanServiceImpl;

/**
 * The app's local database: one SQLite file, one table per entity class (made when first used).
 */
public class DbManager {
    private static final String DB_NAME = "velritra.db";
    private static final int DB_VERSION = 1;
    private static DbManager instance;

    private final Context context;
    private final SQLiteOpenHelper openHelper;
    private final Map<Class<?>, SqlBeanServiceImpl> services = new HashMap<>();

    private DbManager(Context context) {
        this.context = context;
        this.openHelper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The manager of the running application's database. */
    public static synchronized DbManager getInstance() {
        Context app = VelritraApplication.getInstance();
        if (instance == null || instance.context != app) {
            instance = new DbManager(app);
        }
        return instance;
    }

    /** The table of the entity class. */
    public synchronized SqlBeanServiceImpl getService(Class<?> clazz) {
        SqlBeanServiceImpl service = services.get(clazz);
        if (service == null) {
            service = new SqlBeanServiceImpl(openHelper, clazz);
            services.put(clazz, service);
        }
        return service;
    }

    /** The table of the entity class, typed. */
    @SuppressWarnings("unchecked")
    public <T> SqlBeanHelper<T> getHelper(Class<T> clazz) {
        return (SqlBeanHelper<T>) (SqlBeanHelper<?>) getService(clazz);
    }
}
