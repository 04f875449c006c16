// Stand-in for androidx.room.guava.GuavaRoom (androidx.room:room-guava, not served here): runs a DAO's
// callable on the database's query executor, in a transaction when asked, as a Guava ListenableFuture.
package androidx.room.guava;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;

public final class GuavaRoom {

    private GuavaRoom() {
    }

    public static <T> ListenableFuture<T> createListenableFuture(RoomDatabase roomDatabase, boolean inTransaction,
                                                                 Callable<T> callable) {
        // Room runs a callable with inTransaction on its transaction executor and does not wrap
        // it. This stub instead always uses the query executor and wraps the callable in
        // runInTransaction itself.
        ListenableFutureTask<T> task = ListenableFutureTask.create(
                inTransaction ? () -> roomDatabase.runInTransaction(callable) : callable);
        roomDatabase.getQueryExecutor().execute(task);
        return task;
    }

    public static <T> ListenableFuture<T> createListenableFuture(RoomDatabase roomDatabase, boolean inTransaction,
                                                                 Callable<T> callable, RoomSQLiteQuery query,
                                                                 boolean releaseQuery,
                                                                 CancellationSignal cancellationSignal) {
        ListenableFuture<T> future = createListenableFuture(roomDatabase, inTransaction, callable);
        future.addListener(() -> {
            if (future.isCancelled() && cancellationSignal != null) {
                cancellationSignal.cancel();
            }
            if (releaseQuery) {
                query.release();
            }
        }, MoreExecutors.directExecutor());
        return future;
    }
}
