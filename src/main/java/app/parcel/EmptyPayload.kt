package app.parcel

/** A record with no fields, read by ParcelCreator(2). */
class EmptyPayload
