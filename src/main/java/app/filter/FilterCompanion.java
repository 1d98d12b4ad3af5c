package app.filter;

/**
 * Empty type with no members. CreateReportFragment.Companion is declared with this type.
 */
public final class FilterCompanion {}
