package vela.fornax.lupus.trace;

public class PlaceholderTwo {
}
