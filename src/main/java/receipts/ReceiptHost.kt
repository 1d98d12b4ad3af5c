package receipts

/** A screen host that shows receipt dialogs. */
interface ReceiptHost
