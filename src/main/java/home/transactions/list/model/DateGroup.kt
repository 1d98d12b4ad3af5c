package home.transactions.list.model

import app.commerce.Transaction

/** The transactions of one business day, oldest first. */
data class DateGroup(val transactions: List<Transaction>)
