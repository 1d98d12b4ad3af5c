package app.providers

/** Gives a component on request. */
interface Provider
