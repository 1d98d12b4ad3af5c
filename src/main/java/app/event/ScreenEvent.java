/*
 * Abstract base that makes screen events ViewState values, adding no members.
 */
package app.event;

import app.state.ViewState;

public abstract class ScreenEvent implements ViewState {}
