package app.action

/** An action of the transactions list screen, handed to TransactionsListViewModel.handleAction. */
abstract class ActionEvent
