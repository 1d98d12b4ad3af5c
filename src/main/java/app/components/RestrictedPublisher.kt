package app.components

import app.events.Publisher

/** The publisher a restricted container hands out: it may publish only the event types in [allowedEvents], through [delegate]. */
class RestrictedPublisher(val allowedEvents: Set<*>, val delegate: Publisher) : Publisher
