package eu.sydania.lite.common.core

/** How a bill is split: not at all, in equal shares, or in amounts the merchant types. */
enum class SplitMode { None, Equal, Custom }
