package api

/** The contract the calculator screen's scoped service is also bound under (CalculatorKey). */
interface ServiceApi
