/*
 * Supplies a Firebase component factory that looks up an Executor registered under one of four
 * concurrency qualifiers and returns it wrapped as a coroutine dispatcher. The companion holds one
 * shared factory per type from 0 to 3.
 */
package executor.di

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

// Wraps the executor registered under the qualifier selected by [type] as a coroutine dispatcher.
class ExecutorFactory(
    val type: Int,
    ):ComponentFactory<Any>{
    override fun create(container: ComponentContainer):Any {
        // Types 0, 1 and 2 select Blocking, Lightweight and Background. Any other value, including
        // 3 or a negative number, falls to UiThread. The !! throws NullPointerException if the
        // container returns null.
        return when(type){
            0->container.get(Qualified(Blocking::class.java,
                Executor::class.java))!!
                .asCoroutineDispatcher()

            1->container.get(Qualified(Lightweight::class.java,
                Executor::class.java))!!
                .asCoroutineDispatcher()

            2->container.get(Qualified(Background::class.java,
                Executor::class.java))!!
                .asCoroutineDispatcher()

            else->container.get(Qualified(UiThread::class.java, Executor::class.java))!!
                .asCoroutineDispatcher()
        }
    }
companion object{
    @JvmField val blockingExecutor = ExecutorFactory(0)
    @JvmField val lightweightExecutor = ExecutorFactory(1)
    @JvmField val backgroundExecutor = ExecutorFactory(2)
    @JvmField val uiExecutor = ExecutorFactory(3)
}
}
