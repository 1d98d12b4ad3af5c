package app.calculator.ui

/** A discount or tip of a sale: none offered (NoneSaleMode), offered but not set (NotSetState), or set (SetState). */
abstract class SaleMode

object NoneSaleMode : SaleMode()
