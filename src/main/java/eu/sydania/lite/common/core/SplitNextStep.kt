package eu.sydania.lite.common.core

/** Where a split bill goes after one of its payments: all paid, the next equal share, or the overview. */
enum class SplitNextStep { OrderComplete, ChargeNext, BackToOverview }
