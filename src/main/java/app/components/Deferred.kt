package app.components

/** A component that may become available later. */
interface Deferred
