package app.events

/** Publishes events to the components that subscribe to them. */
interface Publisher
