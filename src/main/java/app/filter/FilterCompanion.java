/*
 * Class with no members; CreateReportFragment.Companion is declared with this type.
 */
package app.filter;

public class FilterCompanion {}
