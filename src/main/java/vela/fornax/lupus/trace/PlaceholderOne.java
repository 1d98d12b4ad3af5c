package vela.fornax.lupus.trace;

public class PlaceholderOne {
}
