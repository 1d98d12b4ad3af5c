package transactions

/** The argument of the transaction summary screen (MultiCallback kind 5 hands it to TransactionSummaryViewModel). */
class TransactionSummary
