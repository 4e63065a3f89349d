/*
 * Defines the Room database with the GenericSupply and SaleDocument tables and keeps one instance
 * of it for the whole process. Callers get it through getInstance(context), which builds it on
 * first use, and then reach the queries through dao(). The plain getInstance() and setInstance()
 * read and replace the shared field directly, so after setInstance(null) the next
 * getInstance(context) builds a new database.
 */
@file:JvmName("CustomerAreaDBKt")

package it.britevex.customerarea.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import it.britevex.customerarea.data.model.GenericSupply
import it.britevex.customerarea.data.model.SaleDocument
import java.util.concurrent.Executors

const val DATABASE_VERSION = 1

@Database(entities = [GenericSupply::class, SaleDocument::class], version = DATABASE_VERSION, exportSchema = false)
abstract class CustomerAreaDB : RoomDatabase() {

    abstract fun dao(): CustomerAreaDao

    companion object {
        private const val DATABASE_NAME = "CustomerAreaDB"

        /**
         * Volatile, so a database set on one thread is seen by reads on other threads.
         */
        @Volatile
        private var instance: CustomerAreaDB? = null

        fun getInstance() : CustomerAreaDB? {
            return instance
        }

        fun setInstance(db: CustomerAreaDB?) {
            instance = db
        }

        /**
         * Builds the database on the first call only, using the application context so no Activity
         * is retained; later calls ignore the context argument. Synchronized, so two first calls
         * at once build one database.
         */
        @Synchronized
        fun getInstance(context: Context): CustomerAreaDB {
            if (getInstance() == null) {
                setInstance(Room.databaseBuilder(
                    context.applicationContext,
                    CustomerAreaDB::class.java,
                    DATABASE_NAME
                ).addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)

                        Executors.newSingleThreadExecutor().execute {
                            getInstance(context)?.let {
                                it.dao()
                            }
                        }
                    }
                }).build())
            }

            return getInstance() as CustomerAreaDB
        }
    }
}
