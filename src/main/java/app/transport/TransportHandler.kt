/*
 * Serves several unrelated roles through three shared fields, source, store and shutdown, whose
 * types depend on which constructor built the object and are recovered by casts in each method.
 * The Context constructor opens a Chucker Room database once, and saveTransaction writes each
 * HttpTransaction inside a database transaction before handing stored rows to store. executeQuery
 * looks up an index, filters the documents with filterMatching, asks hasMoreResults whether to
 * retry as an unlimited query, and finishes with addEntries. getLogger caches SubstituteLogger
 * instances, and A, c, k and x queue lifecycle work on the parent held in store.
 */
package app.transport

import K5.G_2
import K5.e1_2
import K5.f
import K5.g2_2
import K5.t0
import K5.v0_2
import K5.x0_2
import K5.z0_2
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import org.slf4j.ILoggerFactory
import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledFuture

/**
 * Handler for transport transactions.
 */

open class TransportHandler : g2_2, e1_2, ILoggerFactory {

    /**
     * Methods cast this to the type they expect, so calling a method on an object built for
     * another role fails with a ClassCastException.
     */
    @JvmField
    var source: Any? = null
    @JvmField
    var store: Any? = null
    /**
     * Its meaning depends on the role: it gates forwarding in saveTransaction, marks that next has
     * run its Runnable, is passed to each SubstituteLogger, and stops setFuture from replacing
     * store.
     */
    @JvmField
    var shutdown = false

    /**
     * shutdown starts true here so saveTransaction forwards stored rows to store.
     */
    constructor(context: Context) {

        shutdown = true
        this.source = Q.d(context, 3)
        store = V.s_2(context)


        // Both a7.x_2 slots are filled from the same ChuckerDatabase, so the database is built
        // only while either slot is still empty.
        if (a7.x_2.a_3 == null || a7.x_2.b == null) {
            // Remove the database file of the old name before opening the current one
            context.getDatabasePath("chuck.db").delete()
            // With fallbackToDestructiveMigration, Room drops and recreates the tables when no
            // migration path exists, so stored transactions can be lost on schema changes.
            val database: RoomDatabase = Room.databaseBuilder(context, ChuckerDatabase::class.java, "chucker.db")
                .fallbackToDestructiveMigration()
                .build()
            val chuckerDatabase = database as ChuckerDatabase
            a7.x_2.a_3 = T.c(chuckerDatabase)
            a7.x_2.b = T.c(chuckerDatabase)
        }
    }
    /**
     * Sets shutdown before queueing the follow-up, because k requires shutdown to be true and
     * fails on an instance where A never ran.
     */
    override fun A(reason: I5.p0_2) {
        val parent = store as z0_2
        parent.j.i(2, "{0} SHUTDOWN with {1}", (source as G_2).f(), z0_2.j(reason))

        shutdown = true
        parent.k.execute(f(18, this, reason))
    }
    constructor(source: Any?) {
        this.source = source
    }

    constructor(store: Any?, source: Any?) {
        this.store = store
        shutdown = false
        this.source = source
    }

    constructor() {}

    /**
     * Starts from the backend's d result at the given offset, then inserts each matching document
     * under its a field; result is reassigned because g returns the collection that the loop keeps
     * using.
     */
    fun addEntries(
        matching: X1.f,
        query: h2.s_2,
        offset: l2.b_2
    ): X1.d {
        var result = (source as k2.e).d(query, offset, null)
        val iterator = matching.iterator() as G0.v_2
        // The loop tests the wrapped iterator b but takes elements from the outer iterator.
        while (iterator.b.hasNext()) {
            val next = iterator.next() as l2.l_2
            result = result.g(next.a, next)
        }
        return result
    }

    constructor(accumulator: M5.m_2?, fieldPath: l2.k_2?, shutdown: Boolean) {
        source = accumulator
        store = fieldPath
        this.shutdown = shutdown
    }
    /**
     * Returns the exception without throwing it. The suffix is added only when a path is present
     * and h() is false, for example " (found in field a.b)".
     */
    fun invalidData(message: String): IllegalArgumentException {
        val path = store as l2.k_2?
        val suffix: String = if (path != null && !path.h()) " (found in field " + path.c() + ")" else ""
        return IllegalArgumentException(A3.c.i("Invalid data. ", message, suffix))
    }

    /**
     * Maps b through o.f.b: results 0 to 2 give true and 3 to 4 give false. Any other result logs
     * the name for b and throws a NullPointerException.
     */
    fun isSupported(): Boolean {
        val accumulator = source as M5.m_2
        return when (o.f.b(accumulator.b)) {
            0, 1, 2 -> true
            3, 4 -> false
            else -> {
                // A b outside 1 to 5 throws here, before anything is logged.
                val name = when (accumulator.b) {
                    1 -> "Set"
                    2 -> "MergeSet"
                    3 -> "Update"
                    4 -> "Argument"
                    5 -> "ArrayArgument"
                    else -> throw NullPointerException()
                }
                k7.d.i("Unexpected case for UserDataSource: %s", name)
                throw NullPointerException()
            }
        }
    }


    fun saveTransaction(transaction: HttpTransaction) {

        // Without the repository set up by the Context constructor, error throws an
        // IllegalStateException.
        val repository = a7.x_2.a_3
            ?: error("You can't access the transaction repository if you don't initialize it!")
        val dao = repository.a.b()
        val database = dao.b as RoomDatabase
        // Room rejects this blocking call inside a suspending transaction. endTransaction runs in
        // finally, and setTransactionSuccessful is reached only when handle returns, so a throw
        // rolls the write back.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val handle: Int
        try {
            handle = (dao.d_2 as U.d).handle(transaction)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        // A handle of 0 or less skips forwarding. A handle of 5 with shutdown true reaches
        // store.a.
        if (!shutdown || handle <= 0) return

        if (shutdown) {
            (store as V.s_2).a(transaction)
        }
    }

    /**
     * Returns null when query.g() is true or the index type is 1.
     */
    fun executeQuery(query: h2.s_2): X1.d? {
        if (query.g()) {
            return null
        }
        val target = query.h()

        val indexType = (store as k2.t_2).g(target)

        if (o.f.a(indexType, 1)) {
            return null
        }

        // A limited query on a partial index is run again without the limit
        if (query.g != -1L && o.f.a(indexType, 2)) {
            // Recursion ends only if the rebuilt query reports g as -1, since this branch and
            // hasMoreResults both stop retrying in that case.
            return executeQuery(h2.s_2(query.e, query.f_2, query.d_2, query.a, -1L, 1, query.i, query.j))
        }

        // Partial and full index types must yield a list here, and the later cast to ArrayList
        // depends on it.
        val list = (store as k2.t_2).d(target)
        k7.d.w(list != null, "index manager must return results for partial and full indexes.")
        val documents = (source as k2.e).b(list)
        val offset = (store as k2.t_2).h(target)
        val matching = filterMatching(query, documents)
        // count is the number of entries the index returned. For example, 10 entries with 8
        // matches triggers the unlimited retry.
        if (hasMoreResults(query, (list as ArrayList<*>).size, matching, offset.a)) {
            return executeQuery(h2.s_2(query.e, query.f_2, query.d_2, query.a, -1L, 1, query.i, query.j))
        }
        return addEntries(matching, query, offset)
    }

    /**
     * Runs the Runnable in source on the first call only, using shutdown as the has-run flag. It
     * then polls the nested ArrayDeque, which yields null when empty.
     */
    override fun next(): InputStream? {
        if (!shutdown) {
            (source as Runnable).run()
            shutdown = true
        }
        var inputStreamListener = ((((store as p2.f).c_2 as U.h_2).c_2 as ArrayDeque<*>).poll()) as InputStream?
        return inputStreamListener
    }

    /**
     * Synchronized so that concurrent calls for the same name, null included, share one
     * SubstituteLogger. All loggers share the queue held in store.
     */
    @Synchronized
    override fun getLogger(name: String?): org.slf4j.Logger {
        val slf4jLogger = (source as HashMap<String?, org.slf4j.helpers.SubstituteLogger>)[name]
        if (slf4jLogger == null) {
                val impl = org.slf4j.helpers.SubstituteLogger(name, store as LinkedBlockingQueue<org.slf4j.event.SubstituteLoggingEvent>, shutdown)
                (source as HashMap<String?, org.slf4j.helpers.SubstituteLogger>)[name] = impl
                return impl
        }
        return slf4jLogger;
    }

    override fun x(inUse: Boolean) {
        val transport = source as v0_2
        val parent = store as z0_2
        parent.k.execute(t0(0, parent, inUse, transport))
    }

    override fun c() {
        val parent = store as z0_2
        parent.j.h(2, "READY")
        parent.k.execute(x0_2(this, 0))
    }

    /**
     * Removes the transport's key from parent.h.c, then queues t0 with inUse false ahead of
     * x0_2(this, 1) on parent.k, so they are submitted in that order.
     */
    override fun k() {
        w1.b_2.w(shutdown, "transportShutdown() must be called before transportTerminated().")
        val parent = store as z0_2
        val transport = source as G_2
        parent.j.i(2, "{0} Terminated", transport.f())
        parent.h.c.remove(transport.f().c)
        val executor = parent.k
        executor.execute(t0(0, parent, false, transport as v0_2))
        executor.execute(x0_2(this, 1))
    }

    companion object {

        /**
         * Starts empty with query.b() as its second argument and adds each entry value that
         * query.f accepts. The map keys are ignored.
         */
        @JvmStatic
        fun filterMatching(query: h2.s_2, documents: X1.d): X1.f {
            var result = X1.f(Collections.emptyList(), query.b())
            val iterator: Iterator<*> = documents.iterator()
            while (iterator.hasNext()) {
                val document = (iterator.next() as Map.Entry<*, *>).value as l2.l_2
                if (query.f(document)) {
                    result = result.a(document)
                }
            }
            return result
        }

        /**
         * Returns false for g == -1 and true when count differs from the filtered size. Otherwise
         * it checks the boundary document, e() when h is 1 and f() otherwise, and returns true
         * unless that document has c() false, f_2 not equal to 2, and c at or before version.
         */
        @JvmStatic
        fun hasMoreResults(
            queryData: h2.s_2,
            count: Int,
            filtered: X1.f,
            version: l2.o_2
        ): Boolean {
            val result : Boolean
            val last : l2.l_2?
            if (queryData.g == -1L) {
                result = false
            } else if (count != filtered.a.size()) {
                result = true
            } else {
                if (queryData.h == 1) {
                    last = filtered.a.e() as l2.l_2?
                } else {
                    last = filtered.a.f() as l2.l_2?
                }
                // An empty filtered set gives false.
                if (last == null) {
                     result  = false
                } else if (!last.c() && !o.f.a(last.f_2, 2) && last.c.a(version) <= 0) {
                      result = false
                } else {
                     result = true
                }
            }
            return result
        }
    }

    /**
     * Locks on source, which must be non-null or !! throws. Once shutdown is true, later futures
     * are dropped and store keeps its earlier value.
     */
    fun setFuture(future: ScheduledFuture<*>?) {
        synchronized(source!!) {
            if (!shutdown) {
                store = future
            }
        }
    }
}
