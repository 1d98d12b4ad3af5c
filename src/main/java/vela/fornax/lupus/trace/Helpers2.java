package vela.fornax.lupus.trace;

public final class Helpers2 {

  private Helpers2() {
  }

}
