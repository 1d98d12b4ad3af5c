/*
 * Turns a card-reader kernel's transaction callbacks into app state, analytics and final outcomes.
 * Most callbacks record analytics, replace the shared Reading view state and push it into the
 * producer channel. The terminal callbacks cancel the running jobs and then hand an outcome to the
 * processor's event tracker. The constructor's Ref holders are shared with whoever creates this
 * listener, so the current state, the start time and the card, online and final jobs are read and
 * replaced here and seen there. onGoOnline stamps the start time that onCompleted later subtracts
 * to get the processing time. processCheckPosResult either restarts the transaction flow or ends
 * with a failed completed outcome.
 */
package eu.sydania.lite.common.core

import analytics.ReceiptStatus
import app.util2.TimeUtils.orFalse
import analytics.trackEvent
import app.bitmap.FormatUtils.appendMask
import app.format.formatBytes
import logging.Logger2
import app.model.AuthState
import app.model.BeepType2
import app.model.DeclineDetails
import app.model.FailedTransaction2 as FailedTransaction
import app.model.LongProcessing
import app.model.Reading
import app.model.Refund
import app.model.SaleRequest
import app.model.SuccessfulTransaction
import app.model.TransactionRequest
import app.model.TrxErrorDetails
import app.model.TrxType
import app.model.UiEvent
import app.model.UiStep
import app.model.RemoteRecord
import app.model.VoidRequest
import app.state.ViewStateEvent
import app.support.orNA
import com.pelriren.pelnelin.constants.CardType
import com.pelriren.pelnelin.interfaces.TransactionListener
import com.pelriren.pelnelin.kernel.BeepType
import com.pelriren.pelnelin.results.PelneLinError
import com.pelriren.pelnelin.results.TransactionResult
import app.commerce.Processor
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Keeps no state of its own: every change goes through the Ref holders, the producer channel or
 * the processor. The common pattern is to copy stateRef.element, store the copy and trySend it, so
 * the next callback builds on the latest Reading. trySend does not suspend, which suits these
 * plain, non-suspend callbacks. Its result is ignored, so an update that cannot be delivered just
 * has no effect.
 */
class ScanProcessor(
  @JvmField val processor: PelneLinManager,
  @JvmField val transaction: TransactionRequest,
  @JvmField val stateRef: Ref.ObjectRef<Reading>,
  @JvmField val producerScope: ProducerScope<Any?>,
  @JvmField val cardJobRef: Ref.ObjectRef<Job?>,
  @JvmField val onlineJobRef: Ref.ObjectRef<Job?>,
  @JvmField val startTimeRef: Ref.ObjectRef<Instant>,
  @JvmField val transactionJob: Job,
  @JvmField val finalJobRef: Ref.ObjectRef<Job?>
) : TransactionListener {

  /**
   * Runs after a successful read: it reports the read as successful, advances the LED step and
   * starts the loading animation.
   */
  override fun onCardReadSuccess() {
    Logger2.e("yazara onCardReadSuccess")
    val analytics = processor.transactionAnalytics
    // Send card read status
    analytics.sendCardReadStatus(
      isSuccess = true,
      trxType = transaction.transactionType.trxType(),
      trxFlow = transaction.trxFlow,
      internalSessionId = transaction.internalSessionId
    )
    // Step Two follows step One, which onCardDetected sets. copy changes only ledStatus and keeps
    // the current message.
    stateRef.element = stateRef.element.copy(ledStatus = UiStep.Two)
    producerScope.trySend(stateRef.element)
    // The animation job is kept in cardJobRef so that onCardReadFail, onGoOnline, onCompleted,
    // onTimeout and onStartTransactionError can cancel it later.
    cardJobRef.element = processor.scope.launch(
      block = { producerScope.LoadingAnimationProducer(stateRef) }
    )
  }

  /**
   * Reports a failed read and resets the reader display to step Zero with a TryAgain message.
   */
  override fun onCardReadFail() {
    Logger2.e("yazara onCardReadFail")
    val analytics = processor.transactionAnalytics
    // Send card read failure status
    analytics.sendCardReadStatus(
      isSuccess = false,
      trxType = transaction.transactionType.trxType(),
      trxFlow = transaction.trxFlow,
      internalSessionId = transaction.internalSessionId
    )
    // Only the animation job and any online job are cancelled here. transactionJob keeps running
    // and no outcome is sent, unlike in the terminal callbacks.
    cardJobRef.element?.cancel()
    onlineJobRef.element?.cancel()
    stateRef.element = stateRef.element.copy(
      ledStatus = UiStep.Zero,
      message = UiEvent.TryAgain
    )
    producerScope.trySend(stateRef.element)
  }

  /**
   * Runs when a card is tapped. It sends two events for the same tap, marks authentication as
   * processing and shows step One with WaitCard.
   */
  override fun onCardDetected() {
    val analytics = processor.transactionAnalytics
    // Send analytics event
    analytics.analytics.trackEvent(
      "yazara_card_tapped",
      "trx_flow" to transaction.trxFlow.value,
      "trx_flow_type" to transaction.trxFlow.value,
      "internal_session_id" to transaction.internalSessionId
    )
    // The generic card_tapped event names the processor as a property, while the event above
    // carries it in the event name. Both carry the same session id, so the two can be matched.
    analytics.analytics.trackEvent(
      "card_tapped",
      "processor" to "yazara",
      "trx_type" to transaction.transactionType.code(),
      "trx_flow" to transaction.trxFlow.value,
      "internal_session_id" to transaction.internalSessionId
    )
    // update on the shared auth state flow sets Processing. The previous value is ignored.
    processor.contextProvider.authState.update { AuthState.Processing }
    stateRef.element = stateRef.element.copy(
      ledStatus = UiStep.One,
      message = UiEvent.WaitCard
    )
    producerScope.trySend(stateRef.element)
  }

  /**
   * Both card removal and a card still present end with the same RemoveCard message. Only the
   * analytics event name differs.
   */
  override fun onCardRemoved() {
    val analytics = processor.transactionAnalytics
    // Send analytics event
    analytics.analytics.trackEvent(
      "card_removed",
      "processor" to "yazara",
      "trx_type" to transaction.transactionType.code(),
      "trx_flow" to transaction.trxFlow.value,
      "internal_session_id" to transaction.internalSessionId
    )
    stateRef.element = stateRef.element.copy(
      message = UiEvent.RemoveCard
    )
    producerScope.trySend(stateRef.element)
  }

  /**
   * Sends the same UI message as onCardRemoved and does not change the LED step.
   */
  override fun onCardStillExists() {
    val analytics = processor.transactionAnalytics
    // Send analytics event
    analytics.analytics.trackEvent(
      "card_still_exists",
      "processor" to "yazara",
      "trx_type" to transaction.transactionType.code(),
      "trx_flow" to transaction.trxFlow.value,
      "internal_session_id" to transaction.internalSessionId
    )
    stateRef.element = stateRef.element.copy(
      message = UiEvent.RemoveCard
    )
    producerScope.trySend(stateRef.element)
  }

  /**
   * A terminal callback for a transaction that could not start. It reports the error twice and
   * then ends the session with a canceled outcome.
   */
  override fun onStartTransactionError(error: PelneLinError) {
    val analytics = processor.transactionAnalytics
    // Each accessor is read in its own try, so one that throws gives null for that field only and
    // the others are still reported. The string forms feed the trackEvent properties through orNA.
    val errorCode = try {
      error.getErrorCode().toString()
    } catch (_: Exception) {
      null
    }
    val internalErrorCode = try {
      error.getInternalErrorCode().toString()
    } catch (_: Exception) {
      null
    }
    val internalErrorSubCode = try {
      error.getInternalErrorSubCode().toString()
    } catch (_: Exception) {
      null
    }
    val errorMessage = try {
      // Caps the message at 100 characters before tracking. A 250-character message, for example,
      // is sent as its first 100.
      error.getErrorMessage()?.take(100)
    } catch (_: Exception) {
      null
    }
    // Send analytics event
    analytics.analytics.trackEvent(
      "yazara_start_transaction_error",
      "processor" to "yazara",
      "trx_type" to transaction.transactionType.code(),
      "trx_flow" to transaction.trxFlow.value,
      "internal_session_id" to transaction.internalSessionId,
      "error_code" to errorCode.orNA(),
      "internal_error_code" to internalErrorCode.orNA(),
      "internal_error_sub_code" to internalErrorSubCode.orNA(),
      "error_message" to errorMessage.orNA()
    )
    // Builds the error details from the raw values rather than the strings above, so each accessor
    // is called a second time under its own try.
    val outcome = TrxErrorDetails(
      errorCode = try {
        error.getErrorCode()
      } catch (_: Exception) {
        null
      },
      errorMessage = "Start transaction error",
      processorErrorCode = try {
        error.getInternalErrorCode()
      } catch (_: Exception) {
        null
      },
      processorErrorSubCode = try {
        error.getInternalErrorSubCode()
      } catch (_: Exception) {
        null
      },
      processorErrorMessage = try {
        error.getErrorMessage()
      } catch (_: Exception) {
        null
      }
    )
    // String templates turn a null field into the text "null" in extraParams, and the processor
    // message is cut to 100 characters again here.
    analytics.sendPaymentResult(
      receiptStatus = ReceiptStatus.Failed,
      trxErrorDetails = outcome,
      isExtraAuth = transaction.isExtraAuthentication,
      extraParams = mapOf(
        "error_code" to "${outcome.errorCode}",
        "internal_error_code" to "${outcome.processorErrorCode}",
        "internal_error_sub_code" to "${outcome.processorErrorSubCode}",
        "error_message" to "${outcome.processorErrorMessage?.take(100)}",
      )
    )
    // Cancels the transaction, animation and online jobs before emitting CanceledOutcome, so none
    // of them runs on after the outcome is handled.
    transactionJob.cancel()
    cardJobRef.element?.cancel()
    onlineJobRef.element?.cancel()
    processor.eventTracker.handleEvent(CanceledOutcome(transaction))
  }

  /**
   * The final kernel callback. It stops the running jobs, reads the PIN and outcome flags, and
   * then either launches a follow-up job or reports a final outcome through the event tracker.
   */
  override fun onCompleted(result: TransactionResult) {
    Logger2.d { LazyValue(result, 9)().toString() }
    val analytics = processor.transactionAnalytics
    // The network snapshot is taken once, before any job is cancelled. Every report below uses
    // these same byte counts.
    val networkTracker = processor.networkTracker.snapshot()
    transactionJob.cancel()
    cardJobRef.element?.cancel()
    onlineJobRef.element?.cancel()
    // Each result field below is read in its own try. A read that throws leaves the value null
    // instead of aborting completion handling.
    var userMessageId: String? = null
    try {
      userMessageId = result.getOutcomeMsgId()
    } catch (_: Exception) {}
    var scaNeededFlag: Boolean? = null
    try {
      scaNeededFlag = result.isSCANeeded()
    } catch (_: Exception) {}
    // A null SCA flag, from a throwing read or a null result, counts as false.
    val isScaNeeded = scaNeededFlag.orFalse()
    var pinErrorCode: Int? = null
    try {
      pinErrorCode = result.getPinResult()?.getPinError()?.getErrorCode()
    } catch (_: Exception) {}
    var pinInternalErrorCode: Int? = null
    try {
      pinInternalErrorCode = result.getPinResult()?.getPinError()?.getInternalErrorCode()
    } catch (_: Exception) {}
    // The timeout and cancel flags need both PIN codes together. Error code 122 with internal code
    // 124 sets only isPinTimeOut, 122 with 122 sets only isPinCancel, and a null for either code
    // sets neither.
    val isPinTimeOut = pinErrorCode == 122 && pinInternalErrorCode == 124
    val isPinCancel = pinErrorCode == 122 && pinInternalErrorCode == 122
    // The outcome message id is compared as a string, so a null id matches neither "20" nor "21".
    val isWrongPin = userMessageId == "20"
    val isPinCanceledByUser = userMessageId == "21"
    // The first true branch wins. If SCA is needed and the message id is "20", only the SCA path
    // runs. The PIN timeout and cancel flags are checked only when none of the first three
    // applies.
    when {
      // These three branches launch a follow-up on the processor scope and keep its job in
      // finalJobRef. None of them reports an outcome here, so whatever reporting follows is left
      // to the launched code.
      isScaNeeded -> finalJobRef.element = processor.scope.launch { processScanResult(result) }
      isWrongPin -> finalJobRef.element = processor.scope.launch { SeePhoneAfterDelay(this@ScanProcessor, result).run() }
      isPinCanceledByUser -> finalJobRef.element =
        processor.scope.launch { TapCardAgainContinuation(this@ScanProcessor, result).run() }

      else -> {
        // The inner when yields exactly one outcome, and handleEvent is called once with it.
        processor.eventTracker.handleEvent(
          when {
            // A PIN timeout and a PIN cancel are both reported with Cancelled status. Card details
            // are included only if converting the result does not throw.
            isPinTimeOut -> {
              Logger2.w("Pin entry timed out")
              analytics.sendPaymentResult(
                networkTracker = networkTracker,
                receiptStatus = ReceiptStatus.Cancelled,
                cardInfo = try {
                  result.toTransactionDetails()
                } catch (_: Exception) {
                  null
                },
                isExtraAuth = transaction.isExtraAuthentication
              )
              TimeoutOutcome(transaction)
            }

            isPinCancel -> {
              Logger2.w("Pin entry was canceled")
              analytics.sendPaymentResult(
                networkTracker = networkTracker,
                receiptStatus = ReceiptStatus.Cancelled,
                cardInfo = try {
                  result.toTransactionDetails()
                } catch (_: Exception) {
                  null
                },
                isExtraAuth = transaction.isExtraAuthentication
              )
              PinEntryCanceledOutcome(transaction)
            }

            else -> {
              // processCompletedTransaction decides between a failed and a successful transaction.
              // The pre-processing time comes from the request and is reported next to the
              // processing time measured here.
              val trx = processor.processCompletedTransaction(result, transaction)
              val duration = transaction.preProcessingTimeSeconds
              when (trx) {
                is FailedTransaction -> {
                  // The when over trxType has no else branch, so it compiles only while it covers
                  // every TrxType value.
                  val eventName = when (trx.trxType) {
                    TrxType.Payment -> "sale_failed_yazara"
                    TrxType.Void -> "void_failed_yazara"
                    TrxType.Refund -> "refund_failed_yazara"
                  }
                  // Measured from the instant onGoOnline stored, in whole seconds. A start at 10.2
                  // s and completion at 13.9 s gives 3.
                  val time = (Clock.System.now() - startTimeRef.element)
                    .toLong(DurationUnit.SECONDS)
                  // Falls back to "Unknown" when the failure maps to no decline reason. The label
                  // is sent in both the event and the payment result.
                  val errorLabel = trx.toDeclineReason()?.name ?: "Unknown"

                  // Track specific event for incorrect PIN
                  if (trx.toDeclineReason() == DeclineDetails.IncorrectPin) {
                    // An incorrect PIN adds two events, one processor-specific and one generic, on
                    // top of the failure event below.
                    analytics.analytics.trackEvent(
                      "yazara_pin_wrong",
                      "internal_session_id" to transaction.internalSessionId
                    )
                    analytics.analytics.trackEvent(
                      "pin_wrong",
                      "trx_type" to transaction.transactionType.code(),
                      "trx_flow" to transaction.trxFlow.value,
                      "processor" to "yazara",
                      "internal_session_id" to transaction.internalSessionId
                    )
                  }
                  // Every kernel accessor here has its own try. In this event a throwing read
                  // becomes an empty string, while the payment result below uses orNA for the same
                  // fields.
                  processor.analyticsTracker.trackEvent(
                    eventName,
                    "refusal_code" to trx.acquirerErrorCode,
                    "error_code" to trx.errorCode.toString(),
                    "internal_error_code" to trx.internalErrorCode.toString(),
                    "internal_error_sub_code" to trx.internalErrorSubCode.toString(),
                    "error_message" to trx.errorMessage.toString().take(100),
                    "internal_error_message" to trx.internalErrorMessage.toString(),
                    "trx_amount_cents" to transaction.amountCents.toString(),
                    "ya_isEMVAccepted" to try {
                      result.isEMVAccepted().toString()
                    } catch (_: Exception) {
                      ""
                    },
                    "ya_transactionId" to (try {
                      result.getTransactionId()
                    } catch (_: Exception) {
                      ""
                    } ?: ""),
                    "ya_issuerIdentificationNumber" to (try {
                      result.getIssuerIdentificationNumber()
                    } catch (_: Exception) {
                      ""
                    } ?: ""),
                    "ya_aid" to (try {
                      result.getAID()
                    } catch (_: Exception) {
                      ""
                    } ?: ""),
                    "ya_cardType" to (try {
                      result.getCardType()?.name
                    } catch (_: Exception) {
                      ""
                    } ?: ""),
                    "ya_isWithPin" to try {
                      result.isWithPin().toString()
                    } catch (_: Exception) {
                      ""
                    },
                    "is_with_pin" to try {
                      result.isWithPin().toString()
                    } catch (_: Exception) {
                      null
                    }.orNA(),
                    "ya_isPinReceived" to try {
                      result.getPinResult()?.isPinReceived().toString()
                    } catch (_: Exception) {
                      ""
                    },
                    "ya_isPinAppTimeoutOrCancelled" to try {
                      result.getPinResult()?.isPinAppTimeoutOrCancelled().toString()
                    } catch (_: Exception) {
                      ""
                    },
                    "ya_l2ErrorIndication" to (try {
                      result.getL2ErrorIndication()
                    } catch (_: Exception) {
                      ""
                    } ?: ""),
                    "ya_maskedPan" to (try {
                      result.getMaskedPan()
                    } catch (_: Exception) {
                      ""
                    } ?: ""),
                    "ya_outcomeMsgId" to (try {
                      result.getOutcomeMsgId()
                    } catch (_: Exception) {
                      ""
                    } ?: ""),
                    "ya_kernelResult" to (trx.kernelResult ?: ""),
                    "sydania_error_message" to errorLabel,
                    "ya_processingTime" to "$time",
                    "trx_card_number" to appendMask(trx.cardBinNumber.orEmpty(), trx.cardLast4Digits.orEmpty()),
                    "trx_card_4_last_digits" to trx.cardLast4Digits.orEmpty(),
                    "card_bin" to trx.cardBinNumber.orNA(),
                    "network_bytes_out" to networkTracker.byteSizeData.bytesOut.toString(),
                    "network_bytes_out_formatted" to networkTracker.byteSizeData.bytesOut.formatBytes(),
                    "network_bytes_in" to networkTracker.byteSizeData.bytesIn.toString(),
                    "network_bytes_in_formatted" to networkTracker.byteSizeData.bytesIn.formatBytes(),
                    "internal_session_id" to transaction.internalSessionId
                  )
                  // Sends the failure with the same snapshot, processing time and pre-processing
                  // time as the event above. The structured error details come from the converted
                  // transaction, not from the raw result.
                  analytics.sendPaymentResult(
                    networkTracker = networkTracker,
                    receiptStatus = ReceiptStatus.Failed,
                    cardInfo = try {
                      result.toTransactionDetails()
                    } catch (_: Exception) {
                      null
                    },
                    processingDuration = time,
                    preProcessingDuration = duration,
                    trxErrorDetails = TrxErrorDetails(
                      acquirerResponseCode = trx.acquirerErrorCode,
                      errorCode = trx.errorCode,
                      errorMessage = trx.errorMessage,
                      processorErrorCode = trx.internalErrorCode,
                      processorErrorSubCode = trx.internalErrorSubCode,
                      processorErrorMessage = trx.internalErrorMessage
                    ),
                    isExtraAuth = transaction.isExtraAuthentication,
                    extraParams = mapOf(
                      "error_code" to "${trx.errorCode}",
                      "internal_error_code" to "${trx.internalErrorCode}",
                      "internal_error_sub_code" to "${trx.internalErrorSubCode}",
                      "error_message" to trx.errorMessage.toString().take(100),
                      "internal_error_message" to "${trx.internalErrorMessage}",
                      "ya_isEMVAccepted" to try {
                        result.isEMVAccepted().toString()
                      } catch (_: Exception) {
                        null
                      }.orNA(),
                      "ya_transactionId" to try {
                        result.getTransactionId()
                      } catch (_: Exception) {
                        null
                      }.orNA(),
                      "ya_aid" to try {
                        result.getAID()
                      } catch (_: Exception) {
                        null
                      }.orNA(),
                      "ya_isWithPin" to try {
                        result.isWithPin().toString()
                      } catch (_: Exception) {
                        null
                      }.orNA(),
                      "ya_isPinReceived" to try {
                        result.getPinResult()?.isPinReceived().toString()
                      } catch (_: Exception) {
                        null
                      }.orNA(),
                      "ya_isPinAppTimeoutOrCancelled" to try {
                        result.getPinResult()?.isPinAppTimeoutOrCancelled().toString()
                      } catch (_: Exception) {
                        null
                      }.orNA(),
                      "ya_l2ErrorIndication" to try {
                        result.getL2ErrorIndication()
                      } catch (_: Exception) {
                        null
                      }.orNA(),
                      "ya_maskedPan" to try {
                        result.getMaskedPan()
                      } catch (_: Exception) {
                        null
                      }.orNA(),
                      "ya_outcomeMsgId" to try {
                        result.getOutcomeMsgId()
                      } catch (_: Exception) {
                        null
                      }.orNA(),
                      "ya_kernelResult" to (trx.kernelResult ?: ""),
                      "sydania_error_message" to errorLabel
                    )
                  )
                  // Only failures that pass isFailedCheck start a reinitialisation. It runs
                  // alongside the outcome reporting and is not awaited.
                  if (trx.isFailedCheck()) {
                    launchReinit()
                  }
                }

                is SuccessfulTransaction -> {
                  // The same whole-second processing time as in the failed branch, measured from
                  // the onGoOnline start instant.
                  val time = (Clock.System.now() - startTimeRef.element)
                    .toLong(DurationUnit.SECONDS)
                  val eventName = when (trx.trxType) {
                    TrxType.Payment -> "sale_successful_yazara"
                    TrxType.Void -> "void_successful_yazara"
                    TrxType.Refund -> "refund_successful_yazara"
                  }
                  // The success event uses the processor's transaction id and auth code from the
                  // converted transaction. Kernel fields come from the result, each guarded.
                  processor.analyticsTracker.trackEvent(
                    eventName,
                    "trx_id" to trx.processorTransactionId,
                    "trx_amount_cents" to trx.amountCents.toString(),
                    "trx_card_type" to trx.cardType,
                    "trx_card_number" to appendMask(trx.cardBinNumber.orEmpty(), trx.cardLast4Digits.orEmpty()),
                    "trx_card_4_last_digits" to (trx.cardLast4Digits ?: ""),
                    "card_bin" to (trx.cardBinNumber ?: ""),
                    "trx_auth_code" to trx.authCode,
                    "refusal_code" to trx.acquirerErrorCode,
                    "ya_isWithPin" to try {
                      result.isWithPin().toString()
                    } catch (_: Exception) {
                      null
                    }.orNA(),
                    "is_with_pin" to try {
                      result.isWithPin().toString()
                    } catch (_: Exception) {
                      null
                    }.orNA(),
                    "ya_maskedPan" to try {
                      result.getMaskedPan()
                    } catch (_: Exception) {
                      null
                    }.orNA(),
                    "ya_isEMVAccepted" to try {
                      result.isEMVAccepted().toString()
                    } catch (_: Exception) {
                      null
                    }.orNA(),
                    "ya_transactionId" to try {
                      result.getTransactionId()
                    } catch (_: Exception) {
                      null
                    }.orNA(),
                    "ya_issuerIdentificationNumber" to try {
                      result.getIssuerIdentificationNumber()
                    } catch (_: Exception) {
                      null
                    }.orNA(),
                    "ya_aid" to try {
                      result.getAID()
                    } catch (_: Exception) {
                      null
                    }.orNA(),
                    "ya_cardType" to try {
                      result.getCardType()?.name
                    } catch (_: Exception) {
                      null
                    }.orNA(),
                    "ya_preProcessingTime" to "$duration",
                    "ya_processingTime" to "$time",
                    "extra_authentication" to "${transaction.isExtraAuthentication}",
                    "trx_extra_authentication" to "${transaction.isExtraAuthentication}",
                    "network_bytes_out" to networkTracker.byteSizeData.bytesOut.toString(),
                    "network_bytes_out_formatted" to networkTracker.byteSizeData.bytesOut.formatBytes(),
                    "network_bytes_in" to networkTracker.byteSizeData.bytesIn.toString(),
                    "network_bytes_in_formatted" to networkTracker.byteSizeData.bytesIn.formatBytes(),
                    "internal_session_id" to transaction.internalSessionId
                  )
                  // A successful payment carries no error details. Only the processor transaction
                  // id is added as an extra parameter.
                  analytics.sendPaymentResult(
                    networkTracker = networkTracker,
                    receiptStatus = ReceiptStatus.Success,
                    cardInfo = try {
                      result.toTransactionDetails()
                    } catch (_: Exception) {
                      null
                    },
                    processingDuration = time,
                    preProcessingDuration = duration,
                    isExtraAuth = transaction.isExtraAuthentication,
                    extraParams = mapOf("trx_id" to trx.processorTransactionId)
                  )
                }
              }
              // Success and failure both end in a CompletedOutcome that holds the converted
              // transaction.
              CompletedOutcome(transaction, trx)
            }
          }
        )
      }
    }
  }

  /**
   * Runs when the kernel needs an online authorisation. It starts the processing clock, records
   * the reference, stops earlier jobs and launches the online request.
   */
  override fun onGoOnline(cardType: CardType) {
    // The card type name is read under try only for the log line.
    val cardTypeName = try {
      cardType.name
    } catch (_: Exception) {
      null
    }
    Logger2.e("yazara onGoOnline cardType=$cardTypeName")
    // This instant is what onCompleted subtracts to get the processing time. Completion without a
    // prior onGoOnline uses whatever instant the holder already had.
    startTimeRef.element = Clock.System.now()
    val networkTracker = processor.networkTracker.snapshot()
    val refId = transaction.getReferenceId()
    val referenceTracker = processor.eventTracker.referenceTracker
    // Logging the unresolved reference runs in the reference tracker's own scope and is not
    // awaited. Cancelling the jobs below does not affect it.
    referenceTracker.scope.launch { referenceTracker.logUnresolvedTransaction(refId) }
    val analytics = processor.transactionAnalytics

    // Send analytics event
    analytics.analytics.trackEvent(
      "yazara_processing_started",
      "network_bytes_out" to networkTracker.byteSizeData.bytesOut.toString(),
      "network_bytes_out_formatted" to networkTracker.byteSizeData.bytesOut.formatBytes(),
      "network_bytes_in" to networkTracker.byteSizeData.bytesIn.toString(),
      "network_bytes_in_formatted" to networkTracker.byteSizeData.bytesIn.formatBytes(),
      "internal_session_id" to transaction.internalSessionId
    )
    analytics.analytics.trackEvent(
      "processing_started",
      "processor" to "yazara",
      "trx_type" to transaction.transactionType.code(),
      "trx_flow" to transaction.trxFlow.value,
      "network_bytes_out" to networkTracker.byteSizeData.bytesOut.toString(),
      "network_bytes_out_formatted" to networkTracker.byteSizeData.bytesOut.formatBytes(),
      "network_bytes_in" to networkTracker.byteSizeData.bytesIn.toString(),
      "network_bytes_in_formatted" to networkTracker.byteSizeData.bytesIn.formatBytes(),
      "internal_session_id" to transaction.internalSessionId
    )
    // Cancels the animation, the transaction job and any earlier online job before a new online
    // job is stored. At most one online job is then held in onlineJobRef.
    cardJobRef.element?.cancel()
    transactionJob.cancel()
    onlineJobRef.element?.cancel()

    // Sent straight into the channel, outside the Reading state.
    producerScope.trySend(LongProcessing(false))
    // The online request runs on the processor scope. Its job is kept so that onCardReadFail,
    // onCompleted, onTimeout and onStartTransactionError can cancel it.
    onlineJobRef.element = processor.scope.launch {
      val finalResponse: FinalResponse? = try {
        processor.getTransactionDetail(transaction)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        // Any other failure is reported as Failed with the exception message and ends the session
        // as canceled. The launch then returns without sending anything to the channel.
        onFailedCancelledOnline(
          transaction = transaction,
          receiptStatus = ReceiptStatus.Failed,
          processorId = Processor.Yazara,
          errorDetails = TrxErrorDetails(errorMessage = e.message)
        )
        return@launch
      }
      // handleGoOnline turns the response into the value sent to the channel. A null response
      // still reaches it, with its status passed through orNA.
      producerScope.trySend(
        processor.handleGoOnline(
          transaction = transaction,
          goOnlineStatus = finalResponse?.goOnlineStatus.orNA(),
          response = finalResponse,
          processorId = Processor.Yazara,
        )
      )
    }
  }

  /**
   * Reports the requested beep and maps it into the Reading state so the UI can play it.
   */
  override fun onPlaySound(type: BeepType) {
    val typeName = try {
      type.name
    } catch (_: Exception) {
      null
    }
    Logger2.e("yazara onPlaySound type=$typeName")
    val analytics = processor.transactionAnalytics
    // Send analytics event
    analytics.analytics.trackEvent(
      "processor_play_sound",
      "processor" to "yazara",
      "beep_type" to type.name.lowercase(Locale.ROOT),
      "trx_type" to transaction.transactionType.code(),
      "trx_flow" to transaction.trxFlow.value,
      "internal_session_id" to transaction.internalSessionId
    )
    // The when has no else branch, so it compiles only while it covers every kernel beep type.
    // Each value maps to the app beep of the same meaning.
    val beepType = when (type) {
      BeepType.SUCCESS -> BeepType2.Success
      BeepType.FAIL -> BeepType2.Fail
      BeepType.WARN -> BeepType2.Warn
    }
    // Wrapping the beep in a ViewStateEvent gives each sound its own event object within the
    // copied state.
    stateRef.element = stateRef.element.copy(
      playSound = ViewStateEvent(beepType)
    )
    producerScope.trySend(stateRef.element)
  }

  /**
   * A terminal callback: it reports the timeout, stops all three jobs and emits TimeoutOutcome.
   */
  override fun onTimeout() {
    val analytics = processor.transactionAnalytics
    // Send analytics event
    analytics.analytics.trackEvent(
      "processor_timeout",
      "processor" to "yazara",
      "trx_type" to transaction.transactionType.code(),
      "trx_flow" to transaction.trxFlow.value,
      "internal_session_id" to transaction.internalSessionId
    )
    transactionJob.cancel()
    cardJobRef.element?.cancel()
    onlineJobRef.element?.cancel()
    processor.eventTracker.handleEvent(TimeoutOutcome(transaction))
  }

  /** A transaction whose online request failed is reported as failed and ends as canceled. */
  fun onFailedCancelledOnline(
    transaction: TransactionRequest,
    receiptStatus: ReceiptStatus,
    processorId: Processor,
    errorDetails: TrxErrorDetails,
  ) {
    // The payment result here carries only the receipt status and the error details, with no card
    // details and no network snapshot.
    processor.transactionAnalytics.sendPaymentResult(
      receiptStatus = receiptStatus,
      trxErrorDetails = errorDetails,
      isExtraAuth = transaction.isExtraAuthentication,
    )
    processor.eventTracker.handleEvent(CanceledOutcome(transaction))
  }

  /**
   * Runs the token reinitialisation on the processor scope. Its job is not kept, so none of the
   * cancel calls in this class reaches it.
   */
  fun launchReinit() {
    processor.scope.launch { processor.reinitNewToken(transaction) }
  }

  // Checks the POS service, then either restarts the transaction flow or reports a failed transaction
  suspend fun processCheckPosResult(reader: ReaderMode, result: TransactionResult) {
    // The snapshot is taken before the POS check, so the health report shows traffic up to the
    // start of the check.
    val networkTracker = processor.networkTracker.snapshot()
    val analytics = processor.transactionAnalytics
    // The event name comes from the reader mode, so each mode reports its own check under its own
    // name.
    analytics.analytics.trackEvent(
      reader.eventName,
      "processor" to "yazara",
      "trx_type" to transaction.transactionType.code(),
      "trx_flow" to transaction.trxFlow.value,
      "internal_session_id" to transaction.internalSessionId
    )
    // A monotonic mark measures the check's duration without being affected by wall-clock changes.
    val startTime = TimeSource.Monotonic.markNow()
    val checkPosResult = processor.checkPosService()
    val checkPosElapsed = startTime.elapsedNow()
    // The POS counts as healthy exactly when the check yields no result. Each error field calls
    // errorOf again, and a missing error is sent as the text "null".
    analytics.sendCheckPosHealth(
      posOk = checkPosResult.isNoResult(),
      posDuration = checkPosElapsed,
      amountCents = transaction.amountCents,
      trxType = transaction.transactionType.trxType(),
      trxFlow = transaction.trxFlow,
      posType = reader.eventName,
      networkData = networkTracker,
      internalSessionId = transaction.internalSessionId,
      errorCode = errorOf(checkPosResult)?.errorCode.toString(),
      internalErrorCode = errorOf(checkPosResult)?.internalErrorCode.toString(),
      internalErrorSubCode = errorOf(checkPosResult)?.internalErrorSubCode.toString(),
      errorMessage = errorOf(checkPosResult)?.errorMessage.toString()
        .take(100)
    )
    if (checkPosResult.isNoResult()) {
      // A healthy POS restarts the flow with the reader mode's own listener. Each emission is
      // forwarded with the suspending send, so this call returns only when the flow completes.
      processor.startTransactionFlow(
        transaction = transaction,
        transactionListener = reader.transactionListener,
        readerMode = reader.readerMode
      ).collect { producerScope.send(it) }
    } else {
      // Wall-clock milliseconds are used for the failed transaction's timestamp, separate from the
      // monotonic duration above.
      val currentTimeMillis = System.currentTimeMillis()
      val outcome = TrxErrorDetails(
        errorMessage = "Check pos service failed"
      )
      // The failure reports the result's card details along with a fixed error message.
      analytics.sendPaymentResult(
        receiptStatus = ReceiptStatus.Failed,
        cardInfo = result.toTransactionDetails(),
        trxErrorDetails = outcome,
        isExtraAuth = transaction.isExtraAuthentication
      )
      // The failure is wrapped in a CompletedOutcome holding a FailedTransaction. The when over
      // the request has no else branch, so it compiles only while Refund, SaleRequest and
      // VoidRequest cover every TransactionRequest.
      val canceledOutcome = CompletedOutcome(
        transaction,
        FailedTransaction(
          errorCode = null,
          internalErrorCode = null,
          internalErrorSubCode = null,
          errorMessage = "Check pos failed",
          internalErrorMessage = null,
          paymentProvider = result.toCardScheme(),
          acquirerTransactionId = result.transactionId,
          processorTransactionId = result.transactionId,
          trxType = when (transaction) {
            is Refund -> TrxType.Refund
            is SaleRequest -> TrxType.Payment
            is VoidRequest -> TrxType.Void
          },
          trxFlow = transaction.trxFlow,
          amountCents = transaction.amountCents,
          acquirerErrorCode = "",
          cardLast4Digits = null,
          timeEpoch = currentTimeMillis,
          cardType = "",
          authCode = "NA",
          referenceId = transaction.transactionReferenceId,
          processor = Processor.Yazara
        )
      )
      // The outcome goes to the same event tracker that the terminal callbacks use.
      processor.eventTracker.handleEvent(canceledOutcome)
    }
  }
}
