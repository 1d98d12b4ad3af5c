/*
 * Holds the app's shared Compose colors as static packed long values, built once when the class
 * loads by passing 32-bit ARGB integers to ColorKt.Color. Compose's Color is a value class stored
 * as a long, so these fields can be passed anywhere a Color is expected. Some fields share their
 * source value, so changing one may need a matching change to its twin.
 */
package app.receipt2;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {

   public static final int DEFAULT;
   public static final long primaryColor;
   public static final long secondaryColor;
   public static final long tertiaryColor;
   public static final long backgroundColor;
   /** The pale ground of the tap-to-review and receipt-card result screens, under their dark texts. */
   public static final long background;
   public static final long surfaceColor;
   public static final long errorColor;
   public static final long onPrimaryColor;
   public static final long onSecondaryColor;
   public static final long onSurfaceColor;
   public static final long onErrorColor;
   public static final long outlineColor;
   public static final long shadowColor;
   public static final long hoverColor;
   public static final long pressedColor;
   public static final long disabledColor;
   public static final long focusColor;
   public static final long dividerColor;
   public static final long successColor;
   public static final long warningColor;
   public static final long infoColor;
   public static final long appTitleColor;
   public static final long iconColor;

   static {
      DEFAULT = 0;
      // The color fields have no dependencies on each other and may be set in any order, with the
      // one exception of appTitleColor.
      primaryColor = ColorKt.Color(4279966116L);
      infoColor = ColorKt.Color(4292662523L);
      ColorKt.Color(4279966116L);
      secondaryColor = ColorKt.Color(4291958808L);
      tertiaryColor = ColorKt.Color(4291808717L);
      backgroundColor = ColorKt.Color(4279439142L);
      // background and outlineColor are built from the same argument, so they hold equal colors
      // until one of the two literals is edited.
      background = ColorKt.Color(4293980400L);
      surfaceColor = ColorKt.Color(4280361249L);
      errorColor = ColorKt.Color(4294923325L);
      onPrimaryColor = ColorKt.Color(4288618751L);
      onSecondaryColor = ColorKt.Color(4282341883L);
      onSurfaceColor = ColorKt.Color(4287466893L);
      onErrorColor = ColorKt.Color(4293914623L);
      outlineColor = ColorKt.Color(4293980400L);
      shadowColor = ColorKt.Color(4282992969L);
      hoverColor = ColorKt.Color(4292006143L);
      ColorKt.Color(4280336245L);
      pressedColor = ColorKt.Color(4294115314L);
      ColorKt.Color(4285714847L);
      iconColor = ColorKt.Color(4288059030L);
      // appTitleColor copies backgroundColor instead of building its own value. It must stay after
      // backgroundColor is assigned, and the two always hold the same color.
      appTitleColor = backgroundColor;
      warningColor = ColorKt.Color(4293848814L);
      ColorKt.Color(4285918124L);
      ColorKt.Color(4293621109L);
      disabledColor = ColorKt.Color(4285222655L);
      focusColor = ColorKt.Color(4293980415L);
      dividerColor = ColorKt.Color(4293322495L);
      successColor = ColorKt.Color(4280229663L);
   }
}
