package app.search;

import app.name.FirstNameTextChanged;
import app.name.LastNameTextChanged;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each edit of a name field to the owning fragment's view model, and kind picks which
 * action is sent.
 */
public final class SearchTextWatcher implements TextWatcher {
  /**
   * 0 routes edits as first-name changes; any other value, such as 1, routes them as last-name
   * changes.
   */
  public final int kind;
  public final ChangeNameFragment owner;

  private void textEdited(CharSequence s, int start, int before, int count) {
  }

  private void beforeTextEdited(CharSequence s, int start, int before, int count) {
  }

  private void afterTextCleared(Editable s) {
  }

  private void afterTextEdited(Editable s) {
  }

  public SearchTextWatcher(ChangeNameFragment owner, int kind) {
    super();
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Nothing to do after the text changes.
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Nothing to do before the text changes.
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The view model is fetched from the owner's delegate on every change, so each keystroke sends
    // the field's full current text as a new action.
    switch (kind) {
      case 0:
        ((ChangeNameViewModel) owner.viewModelDelegate.getValue()).onAction(new FirstNameTextChanged(String.valueOf(s)));
        break;
      default:
        ((ChangeNameViewModel) owner.viewModelDelegate.getValue()).onAction(new LastNameTextChanged(String.valueOf(s)));
        break;

    }
  }
}
