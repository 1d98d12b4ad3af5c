package app.session

// Collects [ThreeAction.dataFlow] and stores each emitted value in [ThreeAction.latestData].
class SessionCollector(val owner: ThreeAction) {

    suspend fun start() {
        val source = owner
        val flow: OneAction = source.dataFlow
        // This suspends until the flow completes. Type 0 stores each value in latestData.
        flow.collect(HomeStateCollector(source, 0))
    }

}
