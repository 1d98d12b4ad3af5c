package executor.di

import B2.c
import H1.e
import H1.t_2
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

// Wraps the executor registered under the qualifier selected by [type] as a coroutine dispatcher.
class ExecutorFactory(
    val type: Int,
    ):e{
    /**
     * Types 0, 1 and 2 pick their own qualifier; any other value, including 3 for uiExecutor,
     * falls to C1.d. The !! throws if no Executor is registered for that qualifier.
     */
    override fun c(container: c):Any {
        return when(type){
            0->container.e(t_2(C1.a_2::class.java,
                Executor::class.java))!!
                .asCoroutineDispatcher()

            1->container.e(t_2(C1.c::class.java,
                Executor::class.java))!!
                .asCoroutineDispatcher()

            2->container.e(t_2(C1.b_2::class.java,
                Executor::class.java))!!
                .asCoroutineDispatcher()

            else->container.e(t_2(C1.d::class.java, Executor::class.java))!!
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
