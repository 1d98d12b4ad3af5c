package app.model

/** An update of the reset flow, relayed unchanged by its producer (HomeStateCollector type 5). */
class ResetStateUpdate
